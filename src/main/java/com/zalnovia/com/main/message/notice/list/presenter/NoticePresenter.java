/*
 * Keeps the accumulated notice list for one view and pages through it twenty at a time via
 * GetNoticeService. A page-1 result replaces the list and later pages append to it. The view then
 * receives the whole list plus whether the server's total has been reached.
 */
package com.zalnovia.com.main.message.notice.list.presenter;

import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.main.message.notice.list.model.GetNoticeService;
import com.zalnovia.com.main.message.notice.list.model.IGetNotice;
import com.zalnovia.com.main.message.notice.list.view.INoticeView;

import java.util.ArrayList;
import java.util.List;

public class NoticePresenter implements INoticePresenter{
    private INoticeView mView;
    private List<Notice> mNotices;
    private IGetNotice mGetNoticeService;
    private final int REQUEST_NUMBER = 10;

    public NoticePresenter(INoticeView view){
        mView = view;
        mNotices = new ArrayList<>();
        mGetNoticeService = new GetNoticeService();
    }

    @Override
    public void reloadNotices(int creatorId){
        requestNotices(creatorId, 1, REQUEST_NUMBER*2);
    }

    @Override
    public void loadMoreNotices(int creatorId){
        // The next page is derived from the loaded count: 20 notices give ceil(1.0)+1 = 2, 25 give
        // ceil(1.25)+1 = 3, and none give 1.
        requestNotices(creatorId, (int) Math.ceil((double)mNotices.size()/(REQUEST_NUMBER*2)) + 1, REQUEST_NUMBER*2);
    }

    private void requestNotices(int creatorId, int page, int limit){
        mGetNoticeService.requestNotices(creatorId, page, limit, new IGetNotice.Callback() {
            @Override
            public void onGetNotices(List<Notice> notices, int page, int totalCount) {
                if(page == 1)
                    mNotices.clear();

                mNotices.addAll(notices);
                // The view gets the same mNotices instance every time. With a totalCount of 45,
                // the third page brings the size to 45 and isLastPage becomes true.
                mView.onGetNotices(mNotices, page, mNotices.size() >= totalCount);
            }

            @Override
            public void onGetNoticesFailure(int errCode, String errMsg) {
                mView.onGetNoticesFailure(errCode, errMsg);
            }
        });
    }
}
