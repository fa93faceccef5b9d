/*
 * Contract for marking every message of one type read, reporting success or failure.
 */
package com.zalnovia.com.main.message.atmessage.list.model;

public interface IReadAllMessages {
    void readAllMessages(int type, Callback callback);

    interface Callback {
        void onReadMessagesSuccess();
        void onReadMessagesFailure(int code, String message);
    }
}
