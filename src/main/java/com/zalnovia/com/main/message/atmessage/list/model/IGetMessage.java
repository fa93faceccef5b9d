/*
 * Contract for fetching a page of messages filtered by message type and read state, with results
 * or a failure delivered through Callback.
 */
package com.zalnovia.com.main.message.atmessage.list.model;

import com.zalnovia.com.main.message.atmessage.list.bean.Message;

import java.util.List;

public interface IGetMessage {
    void requestMessages(int type, int unreadType, int page, int limit, Callback callback);

    interface Callback<T extends Message> {
        void onGetMessages(List<T> messages, int page, int total);
        void onGetMessagesFailure(int code, String message);
    }
}
