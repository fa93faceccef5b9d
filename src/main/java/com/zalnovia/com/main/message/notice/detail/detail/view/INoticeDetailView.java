/*
 * Callbacks a notice detail screen receives: the loaded notice or a load error, and delete success
 * or a delete error.
 */
package com.zalnovia.com.main.message.notice.detail.detail.view;

import com.zalnovia.com.main.message.notice.list.bean.Notice;

public interface INoticeDetailView {
    public void onGetNoticeDetail(Notice notice);
    public void onGetNoticeDetailFailure(int errorCode, String msg);
    public void onDeleteNoticeSuccess();
    public void onDeleteNoticeFailure(int errorCode, String msg);
}
