/*
 * Contract for submitting a new notice, with a callback that reports success or an error code and
 * message.
 */
package com.zalnovia.com.main.message.notice.create.model;

import com.zalnovia.com.main.message.notice.list.bean.Notice;

/**
 * Create notice.
 */
public interface ICreateNotice {

    public interface Callback {
        void onCreateNoticeSuccess();

        void onCreateNoticeFailure(int errorCode, String errorMessage);
    }

    void createNotice(Notice notice, Callback callback);
}
