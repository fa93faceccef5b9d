/*
 * Contract for marking a single message read by id, reporting success or failure.
 */
package com.zalnovia.com.main.message.atmessage.list.model;

public interface IReadMessage {
    void readMessage(int messageId, Callback callback);

    interface Callback {
        void onReadMessageSuccess();
        void onReadMessageFailure(int code, String message);
    }
}
