package com.zalnovia.com.main.message.notice.search.presenter;

import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.main.message.notice.list.model.GetNoticeService;
import com.zalnovia.com.main.message.notice.list.model.IGetNotice;
import com.zalnovia.com.main.message.notice.search.view.INoticeSearchView;

import java.util.List;

public class NoticeSearchPresenter implements INoticeSearchPresenter {

    private INoticeSearchView mView;
    private IGetNotice mService;

    public NoticeSearchPresenter(INoticeSearchView noticeListView) {
        this.mView = noticeListView;
        this.mService = new GetNoticeService();
    }

    @Override
    public void searchNotices(String keyword) {
        mService.searchNotices(keyword, new IGetNotice.Callback() {
            @Override
            public void onGetNotices(List<Notice> notices, int page, int totalCount) {
                mView.onGetNotices(notices);
            }

            @Override
            public void onGetNoticesFailure(int status, String msg) {
                mView.onGetNoticesFailure(status, msg);
            }
        });
    }
}
