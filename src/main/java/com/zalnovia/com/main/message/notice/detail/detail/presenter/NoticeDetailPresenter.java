/*
 * Connects a notice detail view to two model services. Each view request becomes a service call,
 * and that call's callback is forwarded unchanged to the matching view method. The presenter keeps
 * no state beyond the view and the services built in its constructor, so repeated calls simply
 * start new requests.
 */
package com.zalnovia.com.main.message.notice.detail.detail.presenter;

import com.zalnovia.com.main.message.notice.detail.detail.model.DeleteNoticeService;
import com.zalnovia.com.main.message.notice.detail.detail.model.GetNoticeDetailService;
import com.zalnovia.com.main.message.notice.detail.detail.model.IDeleteNotice;
import com.zalnovia.com.main.message.notice.detail.detail.model.IGetNoticeDetail;
import com.zalnovia.com.main.message.notice.detail.detail.view.INoticeDetailView;
import com.zalnovia.com.main.message.notice.list.bean.Notice;

public class NoticeDetailPresenter implements INoticeDetailPresenter {

    /**
     * The view is called from inside the service callbacks, so it must stay usable while any
     * request can still answer. Nothing here switches threads.
     */
    private INoticeDetailView mView;
    private IGetNoticeDetail mDetailService;
    private IDeleteNotice mDeleteService;

    public NoticeDetailPresenter(INoticeDetailView view) {
        this.mView = view;
        // The services are created here rather than passed in, so each presenter owns its own
        // pair.
        mDetailService = new GetNoticeDetailService();
        mDeleteService = new DeleteNoticeService();
    }

    @Override
    public void requestNoticeDetail(String noticeId) {
        mDetailService.requestDetail(noticeId, new IGetNoticeDetail.Callback() {
            @Override
            public void onGetNoticeDetail(Notice notice) {
                mView.onGetNoticeDetail(notice);
            }

            @Override
            public void onGetNoticeDetailFailure(int errorCode, String msg) {
                mView.onGetNoticeDetailFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deleteNotice(String noticeId) {
        mDeleteService.deleteNotice(noticeId, new IDeleteNotice.Callback() {
            @Override
            public void onDeleteNoticeSuccess() {
                mView.onDeleteNoticeSuccess();
            }

            @Override
            public void onDeleteNoticeFailure(int errorCode, String msg) {
                mView.onDeleteNoticeFailure(errorCode, msg);
            }
        });
    }
}
