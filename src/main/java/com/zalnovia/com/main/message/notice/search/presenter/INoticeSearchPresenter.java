package com.zalnovia.com.main.message.notice.search.presenter;

public interface INoticeSearchPresenter {

    void searchNotices(String keyword);
}
