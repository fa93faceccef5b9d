/*
 * Contract for loading one notice by id; Callback receives either the parsed Notice or an error
 * code and message.
 */
package com.zalnovia.com.main.message.notice.detail.detail.model;

import com.zalnovia.com.main.message.notice.list.bean.Notice;

public interface IGetNoticeDetail {
    public interface Callback {
        public void onGetNoticeDetail(Notice notice);
        public void onGetNoticeDetailFailure(int errorCode, String msg);
    }

    public void requestDetail(String id, Callback callback);
}
