/*
 * Actions a message list screen can request: first pages and later pages of its unread and read
 * lists, and marking one or all messages read.
 */
package com.zalnovia.com.main.message.percentagemessage.list.presenter;

import com.zalnovia.com.main.message.atmessage.list.bean.Message;

public interface IPercentageMessagePresenter {
    void loadMoreUnreadMessages();
    void reloadUnreadMessages();
    void loadMoreReadMessages();
    void reloadReadMessages();
    void readAllMessages();
    void readMessage(Message message);
}
