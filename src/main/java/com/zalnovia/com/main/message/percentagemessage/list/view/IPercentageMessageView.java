/*
 * Callbacks the presenter uses to report back to the screen: fetched read and unread lists, each
 * with its page and an end-of-data flag, and the success or failure of marking one or all messages
 * read. Each failure carries a code and a message from the service.
 */
package com.zalnovia.com.main.message.percentagemessage.list.view;

import com.zalnovia.com.main.message.percentagemessage.list.bean.PercentageMessage;

import java.util.List;

public interface IPercentageMessageView {
    /**
     * page is the page the server returned; isLastPage is true once the whole held list has
     * reached the server's total count.
     */
    void onGetUnreadMessages(List<PercentageMessage> messages, int page, boolean isLastPage);
    void onGetUnreadMessagesFailure(int code, String message);
    void onGetReadMessages(List<PercentageMessage> messages, int page, boolean isLastPage);
    void onGetReadMessagesFailure(int code, String message);
    void onReadMessagesSuccess();
    void onReadMessagesFailure(int code, String message);
    void onReadAllMessagesSuccess();
    void onReadAllMessagesFailure(int code, String message);
}
