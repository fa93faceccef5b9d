package com.zalnovia.com.main.message.notice.detail.receiver.presenter;

public interface INoticeReceiverPresenter {

    void requestNoticeReceivers(String noticeId);
}
