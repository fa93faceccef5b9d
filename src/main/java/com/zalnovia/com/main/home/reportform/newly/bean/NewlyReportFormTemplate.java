/*
 * Holds one report template row; fastjson fills the name and count through the annotated setters
 * from the "template_name" and "count" keys. The percentage is not mapped from JSON and is set by
 * the presenter once all counts are summed.
 */
package com.zalnovia.com.main.home.reportform.newly.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class NewlyReportFormTemplate {

    private String mName;
    private int mCount;
    /**
     * A fraction of the total between 0 and 1, which the adapter multiplies by 100 for display.
     */
    private float mPercentage;

    public String getName() {
        return mName;
    }

    @JSONField(name = "template_name")
    public void setName(String name) {
        mName = name;
    }

    public int getCount() {
        return mCount;
    }

    @JSONField(name = "count")
    public void setCount(int count) {
        mCount = count;
    }

    public float getPercentage() {
        return mPercentage;
    }

    public void setPercentage(float percentage) {
        mPercentage = percentage;
    }
}
