package com.zalnovia.com.main.message.atmessage.list.presenter;

import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.message.atmessage.list.bean.AtMessage;
import com.zalnovia.com.main.message.atmessage.list.bean.Message;
import com.zalnovia.com.main.message.atmessage.list.model.GetMessageService;
import com.zalnovia.com.main.message.atmessage.list.model.IGetMessage;
import com.zalnovia.com.main.message.atmessage.list.model.IReadAllMessages;
import com.zalnovia.com.main.message.atmessage.list.model.IReadMessage;
import com.zalnovia.com.main.message.atmessage.list.model.ReadAllMessagesService;
import com.zalnovia.com.main.message.atmessage.list.model.ReadMessageService;
import com.zalnovia.com.main.message.atmessage.list.view.IAtMessageView;

import java.util.ArrayList;
import java.util.List;

public class AtMessagePresenter implements IAtMessagePresenter {
    /**
     * These values are sent as the "type" parameter to pick unread or read mentions.
     */
    private final int MESSAGE_TYPE_UNREAD = 1;
    private final int MESSAGE_TYPE_READ = 2;
    private final int REQUEST_NUMBER = 10;

    private IAtMessageView mView;
    private IGetMessage mGetMessageService;
    private IReadAllMessages mReadAllService;
    private IReadMessage mReadService;
    private List<AtMessage> mUnreadMessages;
    private List<AtMessage> mReadMessages;

    public AtMessagePresenter(IAtMessageView view) {
        mView = view;

        mGetMessageService = new GetMessageService();
        mReadAllService = new ReadAllMessagesService();
        mReadService = new ReadMessageService();
        mUnreadMessages = new ArrayList<>();
        mReadMessages = new ArrayList<>();
    }

    private void refreshUnreadMessages() {
        // Page 1 with limit equal to the current count reloads what is already shown in one call.
        // An empty list sends limit 0.
        requestMessages(MESSAGE_TYPE_UNREAD, 1, mUnreadMessages.size());
    }

    @Override
    public void reloadUnreadMessages() {
        requestMessages(MESSAGE_TYPE_UNREAD, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreUnreadMessages() {
        // The divisor 10 matches REQUEST_NUMBER. For example, 20 loaded messages gives page 3;
        // 23 is off the page grid, so the first (ceil(2.3)+1)*10 = 40 are fetched again as page 1.
        int page = (int) Math.ceil((double) mUnreadMessages.size() / 10.0d) + 1;
        if (mUnreadMessages.size() % REQUEST_NUMBER != 0) {
            requestMessages(MESSAGE_TYPE_UNREAD, 1, page * REQUEST_NUMBER);
        } else {
            requestMessages(MESSAGE_TYPE_UNREAD, page, REQUEST_NUMBER);
        }
    }

    private void refreshReadMessages() {
        // One more than the count, since reading a message moves it into this list.
        requestMessages(MESSAGE_TYPE_READ, 1, mReadMessages.size() + 1);
    }

    @Override
    public void reloadReadMessages() {
        requestMessages(MESSAGE_TYPE_READ, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreReadMessages() {
        int page = (int) Math.ceil((double) mReadMessages.size() / 10.0d) + 1;
        if (mReadMessages.size() % REQUEST_NUMBER != 0) {
            requestMessages(MESSAGE_TYPE_READ, 1, page * REQUEST_NUMBER);
        } else {
            requestMessages(MESSAGE_TYPE_READ, page, REQUEST_NUMBER);
        }
    }

    private void requestMessages(final int unreadType, final int page, int limit) {
        mGetMessageService.requestMessages(Message.MESSAGE_TYPE_AT_MESSAGE, unreadType, page, limit, new IGetMessage.Callback<AtMessage>() {
            @Override
            public void onGetMessages(List<AtMessage> messages, int page, int total) {
                // Page 1 replaces the list and later pages append to it. Responses that arrive out
                // of order can leave duplicates.
                if (unreadType == MESSAGE_TYPE_UNREAD) {
                    if (page == 1) {
                        mUnreadMessages.clear();
                    }

                    mUnreadMessages.addAll(messages);
                    // The flag tells the view whether everything has been loaded, meaning the
                    // loaded count has reached the server total.
                    mView.onGetUnreadMessages(mUnreadMessages, page, mUnreadMessages.size() >= total ? true : false);
                } else {
                    if (page == 1) {
                        mReadMessages.clear();
                    }

                    mReadMessages.addAll(messages);
                    mView.onGetReadMessages(mReadMessages, page, mReadMessages.size() >= total ? true : false);
                }
            }

            @Override
            public void onGetMessagesFailure(int code, String message) {
                if (unreadType == MESSAGE_TYPE_UNREAD) {
                    mView.onGetUnreadMessagesFailure(code, message);
                } else {
                    mView.onGetReadMessagesFailure(code, message);
                }
            }
        });
    }

    @Override
    public void readAllMessages() {
        mReadAllService.readAllMessages(Message.MESSAGE_TYPE_AT_MESSAGE, new IReadAllMessages.Callback() {
            @Override
            public void onReadMessagesSuccess() {
                LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
                // The local counter is cleared before misc data is requested again, so the badge
                // updates right away.
                loginUser.setUnreadAtMessageNumber(0);
                DataHandler.getInstance().getMiscDataHandler().requestMiscData(null);
                // Both lists are reloaded, because every unread message has now moved into the
                // read list.
                reloadUnreadMessages();
                reloadReadMessages();
                mView.onReadAllMessagesSuccess();
            }

            @Override
            public void onReadMessagesFailure(int code, String message) {
                mView.onReadAllMessagesFailure(code, message);
            }
        });
    }

    @Override
    public void readMessage(Message message) {
        mReadService.readMessage(message.getMessageId(), new IReadMessage.Callback() {
            @Override
            public void onReadMessageSuccess() {
                LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
                // The counter is decremented with no floor, so it can go below zero.
                loginUser.setUnreadAtMessageNumber(loginUser.getUnreadAtMessageNumber() - 1);
                DataHandler.getInstance().getMiscDataHandler().requestMiscData(null);
                // Refresh keeps the current counts so that paging is not reset after a single
                // read.
                refreshUnreadMessages();
                refreshReadMessages();
                mView.onReadMessagesSuccess();
            }

            @Override
            public void onReadMessageFailure(int code, String message) {
                mView.onReadMessagesFailure(code, message);
            }
        });
    }
}
