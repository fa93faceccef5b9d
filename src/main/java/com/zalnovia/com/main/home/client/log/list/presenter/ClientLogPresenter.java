/*
 * Loads client logs page by page from a log service, accumulates them in one shared list and
 * reports that list to the view. reloadLogs always asks for page 1. loadMoreLogs works out the
 * next page from how many logs are already held. The single callback clears the list when page 1
 * arrives, appends each batch and tells the view whether everything is loaded. Success and failure
 * reach the view only when one was supplied.
 */
package com.zalnovia.com.main.home.client.log.list.presenter;

import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.client.detail.model.GetClientLogService;
import com.zalnovia.com.main.home.client.detail.model.IGetClientLog;
import com.zalnovia.com.main.home.client.log.list.bean.ClientLogQueryParam;
import com.zalnovia.com.main.home.client.log.list.view.IClientLogView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class ClientLogPresenter implements IClientLogPresenter {
    /**
     * Page size sent with every request; loadMoreLogs also uses it to work out the next page
     * number.
     */
    private final int REQUEST_NUMBER = 10;

    private IClientLogView mView;
    private IGetClientLog mService;

    /**
     * Holds logs across pages and is handed to the view as is, so the view sees later appends
     * without a copy.
     */
    private List<ClientLog> mLogs;

    public ClientLogPresenter() {}

    /**
     * Only this constructor creates the service and the list that every other method relies on.
     */
    public ClientLogPresenter(IClientLogView view) {
        mView = view;
        mService = new GetClientLogService();
        mLogs = new ArrayList<>();
    }

    @Override
    public void reloadLogs(ClientLogQueryParam queryParam) {
        int page = 1;
        requestClientLogs(queryParam, page);
    }

    @Override
    public void loadMoreLogs(ClientLogQueryParam queryParam) {
        // Example: with 20 logs held, ceil(20/10)=2, so page 3 is requested; an empty list gives
        // page 1.
        int page = (int) Math.ceil((double) mLogs.size() / REQUEST_NUMBER) + 1;
        requestClientLogs(queryParam, page);
    }

    private void requestClientLogs(ClientLogQueryParam queryParam, final int page) {
        mService.requestClientLogs(queryParam.getFilterType(), queryParam.getStartTime(), queryParam.getEndTime(), page, REQUEST_NUMBER, new IGetClientLog.Callback() {
            @Override
            public void onGetClientLogs(List<ClientLog> logs, int index, int totalSize) {
                // A page-1 response replaces the earlier contents, so a reload does not stack on
                // top of old pages.
                if (index == 1) {
                    mLogs.clear();
                }

                mLogs.addAll(logs);
                if (mView != null) {
                    // The end flag turns true once the held count reaches the server's total.
                    mView.onGetLogs(mLogs, index, mLogs.size() >= totalSize);
                }
            }

            @Override
            public void onGetClientLogsFailure(int errCode, String errMsg) {
                if (mView != null) {
                    mView.onGetLogsFailure(errCode, errMsg);
                }
            }
        });
    }
}
