package com.zalnovia.com.main.message.notice.create.presenter;

import com.zalnovia.com.main.message.notice.create.bean.EditNoticeItem;

import java.util.List;

/**
 * Drives the create-notice screen. Results come back through ICreateNoticeView.
 */
public interface ICreateNoticePresenter {

    /**
     * Load edit notice items.
     *
     * @return notice items.
     */
    List<EditNoticeItem> loadItems();

    /**
     * Create new notice.
     */
    void createNotice();
}
