package com.zalnovia.com.main.home.task.alltask.bean;

/**
 * One entry of the all-tasks sort menu: its title and the sort type sent to the server.
 */
public class AllTaskSortItem {

    private String mTitle;
    /**
     * Stays 0 until setSortType is called. No range is checked here.
     */
    private int mSortType;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getSortType() {
        return mSortType;
    }

    public void setSortType(int sortType) {
        mSortType = sortType;
    }
}
