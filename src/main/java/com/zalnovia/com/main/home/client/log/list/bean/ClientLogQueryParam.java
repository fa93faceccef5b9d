package com.zalnovia.com.main.home.client.log.list.bean;

/**
 * The client log list query: 0 every log or 1 the user's own, within a handle time range.
 */
public class ClientLogQueryParam {

    /**
     * 0 is every log and 1 is the user's own. The default of 0 lists every log.
     */
    private int mFilterType;
    private String mStartTime;
    private String mEndTime;

    public int getFilterType() {
        return mFilterType;
    }

    public void setFilterType(int filterType) {
        mFilterType = filterType;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }
}
