/*
 * Plain data holder for one entry in a task's record list, either an operation record or a
 * follow-up record as marked by LOG_TYPE_OPERATION and LOG_TYPE_FOLLOW_UP. fastjson fills fields
 * through the setters, with JSONField mapping the keys id, type and create_time; the remaining
 * fields have plain setters with no key mapping.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.location.Location;
import android.text.SpannableString;

import androidx.annotation.IntDef;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;

import java.util.ArrayList;
import java.util.List;

public class TaskLog {
    // 操作记录类型
    public static final int LOG_TYPE_OPERATION = 1; // 操作记录
    public static final int LOG_TYPE_FOLLOW_UP = 2; // 跟进记录

    private int mLogId;                 // 记录ID
    private int mType;                  // 类型
    private String mTextContent;        // 文字内容
    /**
     * This class does not build the styled text from mTextContent; it is only stored and returned,
     * so the two are set separately.
     */
    private SpannableString mCompletedContent;   // 文字属性内容

    private Location mLocation;         // 位置信息
    private String mAddress;            // 位置地址
    private User mHandler;              // 处理人
    private List<User> mAtUsers;        // 被@的人
    /**
     * Kept beside mAtUsers as one comma-separated string; nothing here derives it from the list,
     * so both must be set.
     */
    private String mAtUserNames;        // 被@的人名称 逗号分割

    /**
     * Filled from create_time as raw text; no parsing happens here.
     */
    private String mTime;               // 时间

    private Task mTask;

    /**
     * Both lists start empty so getPhotos and getFiles return a non-null list until a setter
     * replaces it.
     */
    private List<Photo> mPhotos = new ArrayList<>();  // 图片
    private List<File> mFiles = new ArrayList<>();

    /**
     * Applied to setType so lint flags values other than 1 and 2.
     */
    @IntDef({LOG_TYPE_OPERATION, LOG_TYPE_FOLLOW_UP})
    @interface LogType {}

    public Task getTask() {
        return mTask;
    }

    public void setTask(Task mTask) {
        this.mTask = mTask;
    }

    public int getLogId() {
        return mLogId;
    }

    @JSONField(name = "id")
    public void setLogId(int mLogId) {
        this.mLogId = mLogId;
    }

    public int getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(@LogType int mType) {
        this.mType = mType;
    }

    public String getTextContent() {
        return mTextContent;
    }

    public void setTextContent(String mTextContent) {
        this.mTextContent = mTextContent;
    }

    public SpannableString getCompletedContent() {
        return mCompletedContent;
    }

    public void setCompletedContent(SpannableString mCompletedContent) {
        this.mCompletedContent = mCompletedContent;
    }

    public String getTime() {
        return mTime;
    }

    @JSONField(name = "create_time")
    public void setTime(String mTime) {
        this.mTime = mTime;
    }

    public Location getLocation() {
        return mLocation;
    }

    public void setLocation(Location mLocation) {
        this.mLocation = mLocation;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public User getHandler() {
        return mHandler;
    }

    public void setHandler(User mHandler) {
        this.mHandler = mHandler;
    }

    public List<User> getAtUsers() {
        return mAtUsers;
    }

    public void setAtUsers(List<User> mAtUsers) {
        this.mAtUsers = mAtUsers;
    }

    public String getAtUserNames() {
        return mAtUserNames;
    }

    public void setAtUserNames(String mAtUserNames) {
        this.mAtUserNames = mAtUserNames;
    }

    public List<Photo> getPhotos() {
        return mPhotos;
    }

    public void setPhotos(List<Photo> mPhotos) {
        this.mPhotos = mPhotos;
    }

    public List<File> getFiles() {
        return mFiles;
    }

    public void setFiles(List<File> mFiles) {
        this.mFiles = mFiles;
    }
}
