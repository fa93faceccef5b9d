/*
 * Holds one task status as parsed by fastjson. The JSONField names on the setters map the keys
 * status_id, status_name, num and sort onto the fields, and the natural ordering is by sort,
 * ascending.
 */
package com.zalnovia.com.main.home.task.tofinish.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TaskStatus implements Comparable<TaskStatus> {
    private String mStatusId;
    private String mTitle;
    private int mNumber;
    private int sort;

    public String getStatusId() {
        return mStatusId;
    }

    @JSONField(name = "status_id")
    public void setStatusId(String statusId) {
        mStatusId = statusId;
    }

    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "status_name")
    public void setTitle(String title) {
        mTitle = title;
    }

    public int getNumber() {
        return mNumber;
    }

    @JSONField(name = "num")
    public void setNumber(int number) {
        mNumber = number;
    }

    public int getSort() {
        return sort;
    }

    @JSONField(name = "sort")
    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * The result is negative when this status has the smaller sort value, so Collections.sort puts
     * sort 1 before sort 5. Equal sort values compare as 0.
     */
    @Override
    public int compareTo(TaskStatus taskStatus) {
        return this.sort - taskStatus.sort;
    }
}
