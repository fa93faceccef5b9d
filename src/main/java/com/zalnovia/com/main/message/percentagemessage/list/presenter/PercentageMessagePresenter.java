/*
 * Keeps two lists of messages held on this side, unread and read, and fills both through one
 * shared request path. That path passes the constant 2, a read-state type, a page and a page size
 * to the message service. A reply for page 1 replaces the matching list and later pages are
 * appended, then the view gets the whole list. Reading one message or all messages goes through
 * separate services. On success, the login user's unread count is adjusted, misc data is requested
 * again and both lists are fetched again before the view is told.
 */
package com.zalnovia.com.main.message.percentagemessage.list.presenter;

import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.message.atmessage.list.bean.Message;
import com.zalnovia.com.main.message.atmessage.list.model.GetMessageService;
import com.zalnovia.com.main.message.atmessage.list.model.IGetMessage;
import com.zalnovia.com.main.message.atmessage.list.model.IReadAllMessages;
import com.zalnovia.com.main.message.atmessage.list.model.IReadMessage;
import com.zalnovia.com.main.message.atmessage.list.model.ReadAllMessagesService;
import com.zalnovia.com.main.message.atmessage.list.model.ReadMessageService;
import com.zalnovia.com.main.message.percentagemessage.list.bean.PercentageMessage;
import com.zalnovia.com.main.message.percentagemessage.list.view.IPercentageMessageView;

import java.util.ArrayList;
import java.util.List;

public class PercentageMessagePresenter implements IPercentageMessagePresenter {
    /**
     * Read-state codes sent to the service; the same value routes each reply and failure to the
     * matching list.
     */
    private final int MESSAGE_TYPE_UNREAD = 1;
    private final int MESSAGE_TYPE_READ = 2;
    /**
     * Page size for first-page reloads, and the grid that the load-more methods use to derive the
     * next page from the count held.
     */
    private final int REQUEST_NUMBER = 10;

    private IPercentageMessageView mView;
    private IGetMessage mGetMessageService;
    private IReadMessage mReadService;
    private IReadAllMessages mReadAllService;
    /**
     * The same list instances are handed to the view on every reply, and they are cleared or
     * extended in place.
     */
    private List<PercentageMessage> mReadMessages;
    private List<PercentageMessage> mUnreadMessages;

    public PercentageMessagePresenter(IPercentageMessageView view) {
        mView = view;
        mGetMessageService = new GetMessageService();
        mReadAllService = new ReadAllMessagesService();
        mReadService = new ReadMessageService();
        mUnreadMessages = new ArrayList<>();
        mReadMessages = new ArrayList<>();
    }

    /**
     * Asks for page 1 sized to the count held, so the reply replaces the list at its current
     * length; with nothing held the page size sent is 0.
     */
    private void refreshUnreadMessages() {
        requestMessages(MESSAGE_TYPE_UNREAD, 1, mUnreadMessages.size());
    }

    @Override
    public void reloadUnreadMessages() {
        // Page 1 of 10, so the reply clears the unread list and leaves at most 10 entries.
        requestMessages(MESSAGE_TYPE_UNREAD, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreUnreadMessages() {
        // Next page from the count already held, with 10 per page: 0 held gives page 1, 10 gives
        // 2; 13 is off the page grid, so the first 30 are fetched again as page 1.
        int page = (int) (Math.ceil((double) mUnreadMessages.size() / (double) REQUEST_NUMBER) + 1.0);
        if (mUnreadMessages.size() % REQUEST_NUMBER != 0) {
            requestMessages(MESSAGE_TYPE_UNREAD, 1, page * REQUEST_NUMBER);
        } else {
            // On the grid, only the next page is asked for, and its reply is appended because its
            // page is above 1.
            requestMessages(MESSAGE_TYPE_UNREAD, page, REQUEST_NUMBER);
        }
    }

    private void refreshReadMessages() {
        // one more than before, since the message just read moves into this list
        requestMessages(MESSAGE_TYPE_READ, 1, mReadMessages.size() + 1);
    }

    @Override
    public void reloadReadMessages() {
        // Cuts the read list back to one page of 10 once the reply arrives.
        requestMessages(MESSAGE_TYPE_READ, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreReadMessages() {
        // 20 held gives ceil(2.0) + 1 = page 3; 25 held gives ceil(2.5) + 1 = page 4, so the
        // branch below asks for page 1 with 40 entries.
        int page = (int) (Math.ceil((double) mReadMessages.size() / (double) REQUEST_NUMBER) + 1.0);
        if (mReadMessages.size() % REQUEST_NUMBER != 0) {
            // held count is off the page grid, so refetch everything up to the end of the next page
            requestMessages(MESSAGE_TYPE_READ, 1, page * REQUEST_NUMBER);
        } else {
            requestMessages(MESSAGE_TYPE_READ, page, REQUEST_NUMBER);
        }
    }

    /**
     * Each fetch goes through here; the callback captures unreadType so that the reply lands in
     * the list it was asked for.
     */
    private void requestMessages(final int unreadType, final int page, final int pageSize) {
        mGetMessageService.requestMessages(2, unreadType, page, pageSize, new IGetMessage.Callback<PercentageMessage>() {
            @Override
            public void onGetMessages(List<PercentageMessage> messages, int currentPage, int totalCount) {
                if (unreadType == MESSAGE_TYPE_UNREAD) {
                    // Clearing on page 1 is what makes reloads and the off-grid refetches replace
                    // the list rather than add to it.
                    if (currentPage == 1) {
                        mUnreadMessages.clear();
                    }
                    mUnreadMessages.addAll(messages);
                    // isLastPage is true once the held count reaches the server total: for
                    // example, 20 held against a total of 20 gives true.
                    mView.onGetUnreadMessages(mUnreadMessages, currentPage, mUnreadMessages.size() >= totalCount);
                } else {
                    if (currentPage == 1) {
                        mReadMessages.clear();
                    }
                    mReadMessages.addAll(messages);
                    mView.onGetReadMessages(mReadMessages, currentPage, mReadMessages.size() >= totalCount);
                }

            }

            @Override
            public void onGetMessagesFailure(int code, String message) {
                // A failure leaves the held list as it was and is only passed on to the matching
                // view callback.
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
        // Marks every message read in one call, again passing the constant 2 to the service.
        mReadAllService.readAllMessages(2, new IReadAllMessages.Callback() {
            @Override
            public void onReadMessagesSuccess() {
                // Sets the user's unread count to zero on this side before the lists are fetched
                // again.
                DataHandler.getInstance().getUserDataHandler().getLoginUser().setUnreadPercentageMessageNumber(0);
                DataHandler.getInstance().getMiscDataHandler().requestMiscData(null);
                // Both lists go back to a single page of 10, which drops any further pages that
                // were loaded.
                reloadUnreadMessages();
                reloadReadMessages();
                // The fetches above are only started at this point, so this success call may reach
                // the view before their replies do.
                mView.onReadAllMessagesSuccess();
            }

            @Override
            public void onReadMessagesFailure(int code, String message) {
                mView.onReadAllMessagesFailure(code, message);
            }
        });
    }

    @Override
    public void readMessage(final Message message) {
        // Only the message id is sent to the service.
        mReadService.readMessage(message.getMessageId(), new IReadMessage.Callback() {
            @Override
            public void onReadMessageSuccess() {
                LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
                // The count held on this side drops by one for each successful read.
                loginUser.setUnreadPercentageMessageNumber(loginUser.getUnreadPercentageMessageNumber() - 1);
                DataHandler.getInstance().getMiscDataHandler().requestMiscData(null);
                // Refresh instead of reload, so that both lists keep the length already loaded and
                // do not shrink to one page.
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
