package com.zalnovia.com.main.message.notice.detail.receiver.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.User;

public class NoticeReceiver {

    private User mInfo;

    private String mReadTime;

    private boolean mIsRead;

    public User getInfo() {
        return mInfo;
    }

    public void setInfo(User info) {
        mInfo = info;
    }

    public String getReadTime() {
        return mReadTime;
    }

    @JSONField(name = "read_time")
    public void setReadTime(String readTime) {
        mReadTime = readTime;
    }

    public boolean isRead() {
        return mIsRead;
    }

    @JSONField(name = "is_read")
    public void setRead(boolean read) {
        mIsRead = read;
    }
}
