package com.zalnovia.com.main.message.notice.detail.receiver.model;

import com.zalnovia.com.main.message.notice.detail.receiver.bean.NoticeReceiver;

import java.util.List;

public interface IGetNoticeReceiver {

    void requestNoticeReceivers(String noticeId, Callback callback);

    interface Callback {

        void onGetNoticeReceivers(List<NoticeReceiver> receivers);

        void onGetNoticeReceiversFailure(int code, String message);
    }
}
