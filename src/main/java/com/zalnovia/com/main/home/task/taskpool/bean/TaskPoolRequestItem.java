package com.zalnovia.com.main.home.task.taskpool.bean;

/**
 * One entry of a task list's time filter (all, before today, today, tomorrow): its title, the
 * request type sent to the server and the number of tasks the last answer counted for it.
 */
public class TaskPoolRequestItem {

    private String mTitle;
    private int mType;
    /**
     * Set from the statistics of the last answer; 0 until one arrives.
     */
    private int mNumber;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getNumber() {
        return mNumber;
    }

    public void setNumber(int number) {
        mNumber = number;
    }

    /**
     * Items are the same filter when their request types are equal; the count does not matter.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskPoolRequestItem)) {
            return false;
        }
        return mType == ((TaskPoolRequestItem) obj).mType;
    }

    /**
     * Hashes the type alone to stay consistent with equals: items of the same type share a hash
     * even when titles or counts differ.
     */
    @Override
    public int hashCode() {
        return mType;
    }
}
