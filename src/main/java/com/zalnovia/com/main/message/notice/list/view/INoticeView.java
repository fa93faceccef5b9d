/*
 * Callbacks the notice list screen implements to receive pages, errors and reload requests.
 */
package com.zalnovia.com.main.message.notice.list.view;

import com.zalnovia.com.main.message.notice.list.bean.Notice;

import java.util.List;

public interface INoticeView {

    void onGetNotices(List<Notice> notices, int page, boolean isLastPage);
    void onGetNoticesFailure(int errCode, String msg);
    void reloadNotices();
}
