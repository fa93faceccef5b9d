/*
 * Lets a view reload a creator's first page or append the next one.
 */
package com.zalnovia.com.main.message.notice.list.presenter;

public interface INoticePresenter {

    void reloadNotices(int creatorId);
    void loadMoreNotices(int creatorId);

}
