package com.zalnovia.com.main.message.notice.detail.receiver.presenter;

import com.zalnovia.com.main.message.notice.detail.receiver.bean.NoticeReceiver;
import com.zalnovia.com.main.message.notice.detail.receiver.model.GetNoticeReceiverService;
import com.zalnovia.com.main.message.notice.detail.receiver.model.IGetNoticeReceiver;
import com.zalnovia.com.main.message.notice.detail.receiver.view.INoticeReceiverView;

import java.util.ArrayList;
import java.util.List;

public class NoticeReceiverPresenter implements INoticeReceiverPresenter {

    private INoticeReceiverView mView;

    private IGetNoticeReceiver mService;

    public NoticeReceiverPresenter(INoticeReceiverView view) {
        mView = view;

        mService = new GetNoticeReceiverService();
    }

    @Override
    public void requestNoticeReceivers(String noticeId) {
        mService.requestNoticeReceivers(noticeId, new IGetNoticeReceiver.Callback() {
            @Override
            public void onGetNoticeReceivers(List<NoticeReceiver> receivers) {
                List<NoticeReceiver> unreadReceivers = new ArrayList<>();
                List<NoticeReceiver> readReceivers = new ArrayList<>();

                for (NoticeReceiver receiver : receivers) {
                    if (receiver.isRead()) {
                        readReceivers.add(receiver);
                    } else {
                        unreadReceivers.add(receiver);
                    }
                }

                mView.onGetNoticeReceivers(unreadReceivers, readReceivers);
            }

            @Override
            public void onGetNoticeReceiversFailure(int code, String message) {
                mView.onGetNoticeReceiversFailure(code, message);
            }
        });
    }
}
