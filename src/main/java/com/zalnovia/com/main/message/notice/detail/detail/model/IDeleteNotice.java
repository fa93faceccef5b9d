/*
 * Contract for deleting a notice by id, with success or failure reported through Callback.
 */
package com.zalnovia.com.main.message.notice.detail.detail.model;

public interface IDeleteNotice {
    public interface Callback {
        public void onDeleteNoticeSuccess();
        public void onDeleteNoticeFailure(int errorCode, String msg);
    }

    public void deleteNotice(String id, Callback callback);
}
