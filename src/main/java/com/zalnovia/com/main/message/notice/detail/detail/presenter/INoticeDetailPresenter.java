/*
 * Actions a notice detail screen asks for: load one notice or delete it.
 */
package com.zalnovia.com.main.message.notice.detail.detail.presenter;

public interface INoticeDetailPresenter {
    public void requestNoticeDetail(String noticeId);
    public void deleteNotice(String noticeId);
}
