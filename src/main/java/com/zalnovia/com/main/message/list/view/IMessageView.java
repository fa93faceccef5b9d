/*
 * Callback that lets a broadcast receiver ask a message list to redraw its rows.
 */
package com.zalnovia.com.main.message.list.view;

public interface IMessageView {
    void notifyDataSetChanged();
}
