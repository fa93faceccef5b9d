package com.zalnovia.com.main.message.atmessage.list.view;

import com.zalnovia.com.main.message.atmessage.list.bean.AtMessage;

import java.util.List;

/**
 * Each load callback gets the full held list, the page that was asked for and whether everything
 * has been loaded.
 */
public interface IAtMessageView {
    void onGetUnreadMessages(List<AtMessage> messages, int page, boolean isLastPage);
    void onGetUnreadMessagesFailure(int code, String message);
    void onGetReadMessages(List<AtMessage> messages, int page, boolean isLastPage);
    void onGetReadMessagesFailure(int code, String message);
    void onReadMessagesSuccess();
    void onReadMessagesFailure(int code, String message);
    void onReadAllMessagesSuccess();
    void onReadAllMessagesFailure(int code, String message);
}
