/*
 * Common base for list messages: a type code, server id, read flag, creation time and sender. The
 * JSONField annotations on the setters map the server's snake_case keys onto these fields when
 * fastjson converts a JSON object into a subclass. The sender has no mapping and GetMessageService
 * attaches it afterwards.
 */
package com.zalnovia.com.main.message.atmessage.list.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.User;

public abstract class Message {
    /**
     * Values of the message_type field; GetMessageService builds objects only for types 1 and 2
     * and drops the rest.
     */
    public static final int MESSAGE_TYPE_SYSTEM_MESSAGE = 0;
    public static final int MESSAGE_TYPE_AT_MESSAGE = 1;
    public static final int MESSAGE_TYPE_PERCENTAGE_MESSAGE = 2;

    private int mType;
    private int mMessageId;
    private boolean mRead;
    private String mCreateTime;
    private User mSender;

    @interface MessageType {
    }

    public int getType() {
        return mType;
    }
    @JSONField(name = "message_type")
    public void setType(int type) {
        mType = type;
    }

    public int getMessageId() {
        return mMessageId;
    }
    @JSONField(name = "msg_id")
    public void setMessageId(int messageId) {
        mMessageId = messageId;
    }

    public boolean isRead() {
        return mRead;
    }
    @JSONField(name = "is_read")
    public void setRead(boolean read) {
        mRead = read;
    }

    public String getCreateTime() {
        return mCreateTime;
    }
    @JSONField(name = "create_time")
    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public User getSender() {
        return mSender;
    }
    public void setSender(User sender) {
        mSender = sender;
    }
}
