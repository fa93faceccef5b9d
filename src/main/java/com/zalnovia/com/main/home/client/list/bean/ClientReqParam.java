package com.zalnovia.com.main.home.client.list.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The client list query: creation time range, group / tag / status filters, the owner filter
 * (0 all, 1 mine, 2 created by me) and the sort (0 by creation time, 1 by follow-up time).
 */
public class ClientReqParam {

    /**
     * Format "yyyy-MM-dd HH:mm:ss" where ClientSeaActivity sets it. An empty string counts as
     * unset, and the range is sent only when both ends are set.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Created here and never replaced, so the getters never return null. Callers add to and clear
     * these lists in place.
     */
    private List<String> mGroupIds = new ArrayList<>();
    private List<String> mTagIds = new ArrayList<>();
    private List<String> mStatusIds = new ArrayList<>();
    private int mFilterType;
    private int mSortType;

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

    public List<String> getGroupIds() {
        return mGroupIds;
    }

    public List<String> getTagIds() {
        return mTagIds;
    }

    public List<String> getStatusIds() {
        return mStatusIds;
    }

    public int getFilterType() {
        return mFilterType;
    }

    public void setFilterType(int filterType) {
        mFilterType = filterType;
    }

    public int getSortType() {
        return mSortType;
    }

    public void setSortType(int sortType) {
        mSortType = sortType;
    }
}
