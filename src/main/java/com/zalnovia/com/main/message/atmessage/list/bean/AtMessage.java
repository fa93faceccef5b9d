/*
 * Holds one @-mention message on top of the shared fields of Message: its text, a pre-colored
 * display string, order and task ids, attached photos, mentioned users and an optional address.
 * GetMessageService.parseAtMessage fills it, setting every field here through its setters except
 * the mentioned-user list, and sets the address only when a location is present.
 */
package com.zalnovia.com.main.message.atmessage.list.bean;

import android.text.SpannableString;

import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.User;

import java.util.List;

public class AtMessage extends Message {
    private String mTextContent;
    private SpannableString mSpannableString;
    private String mOrderId;
    private String mTaskId;
    private List<Photo> mPhotos;
    private List<User> mAtUsers;
    private String mAddress;

    public String getTextContent() {
        return mTextContent;
    }
    public void setTextContent(String textContent) {
        mTextContent = textContent;
    }

    public SpannableString getSpannableString() {
        return mSpannableString;
    }
    public void setSpannableString(SpannableString spannableString) {
        mSpannableString = spannableString;
    }

    public String getOrderId() {
        return mOrderId;
    }
    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getTaskId() {
        return mTaskId;
    }
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    public List<Photo> getPhotos() {
        return mPhotos;
    }
    public void setPhotos(List<Photo> photos) {
        mPhotos = photos;
    }

    public List<User> getAtUsers() {
        return mAtUsers;
    }
    public void setAtUsers(List<User> atUsers) {
        mAtUsers = atUsers;
    }

    public String getAddress() {
        return mAddress;
    }
    public void setAddress(String address) {
        mAddress = address;
    }
}
