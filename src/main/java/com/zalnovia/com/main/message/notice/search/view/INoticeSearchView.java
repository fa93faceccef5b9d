package com.zalnovia.com.main.message.notice.search.view;

import com.zalnovia.com.main.message.notice.list.bean.Notice;

import java.util.List;

public interface INoticeSearchView {

    void onGetNotices(List<Notice> notices);

    void onGetNoticesFailure(int status, String msg);
}
