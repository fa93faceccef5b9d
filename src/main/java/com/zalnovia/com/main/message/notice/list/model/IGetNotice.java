/*
 * Loads notices either by creator and page or by keyword, and reports results and failures
 * asynchronously through Callback.
 */
package com.zalnovia.com.main.message.notice.list.model;

import com.zalnovia.com.main.message.notice.list.bean.Notice;

import java.util.List;

public interface IGetNotice {


    void requestNotices(int creatorId, int page, int limit, Callback callback);
    void searchNotices(String keyword, Callback callback);

    interface Callback{
        void onGetNotices(List<Notice> notices, int page, int totalCount);
        void onGetNoticesFailure(int errCode, String errMsg);
    }
}
