package com.zalnovia.com.main.message.notice.create.view;

/**
 * Failure also receives client-side validation errors, which carry errorCode 0.
 */
public interface ICreateNoticeView {
    /**
     * Create notice success.
     */
    void onCreateNoticeSuccess();

    /**
     * Create notice failed.
     */
    void onCreateNoticeFailure(int errorCode, String errorMessage);
}
