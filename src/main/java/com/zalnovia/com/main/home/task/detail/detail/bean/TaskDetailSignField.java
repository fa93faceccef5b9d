/*
 * A signature field built on the text field, adding a flag for whether the signature is local.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;

public class TaskDetailSignField extends TaskDetailTextField {

    private boolean isLocalSign; // 是否本地签名

    public TaskDetailSignField() {
    }

    public TaskDetailSignField(Parcel in) {
        super(in);
    }

    public boolean isLocalSign() {
        return isLocalSign;
    }

    public void setLocalSign(boolean localSign) {
        isLocalSign = localSign;
    }
}
