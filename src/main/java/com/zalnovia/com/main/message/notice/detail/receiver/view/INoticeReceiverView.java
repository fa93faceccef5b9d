package com.zalnovia.com.main.message.notice.detail.receiver.view;

import com.zalnovia.com.main.message.notice.detail.receiver.bean.NoticeReceiver;

import java.util.List;

public interface INoticeReceiverView {

    void onGetNoticeReceivers(List<NoticeReceiver> unreadReceivers, List<NoticeReceiver> readReceivers);

    void onGetNoticeReceiversFailure(int code, String message);
}
