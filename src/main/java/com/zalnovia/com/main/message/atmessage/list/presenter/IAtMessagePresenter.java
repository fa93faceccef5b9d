/*
 * Actions a message list screen drives: reload or page in unread and read messages, and mark one
 * or all read.
 */
package com.zalnovia.com.main.message.atmessage.list.presenter;

import com.zalnovia.com.main.message.atmessage.list.bean.Message;

public interface IAtMessagePresenter {
    void reloadUnreadMessages();
    void loadMoreUnreadMessages();
    void reloadReadMessages();
    void loadMoreReadMessages();

    void readAllMessages();
    void readMessage(Message message);
}
