/*
 * Holds one trend point's count, read by the presenter from the "count" key of each trend item.
 */
package com.zalnovia.com.main.home.reportform.newly.bean;

public class NewlyReportFormItem {

    private int mCount;

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }
}
