/*
 * Keeps the gathered receipt list for a view and pages through the records ten at a time.
 * reloadLogs asks for page 1, and loadMoreLogs works out the next page from how many records are
 * held. A page-1 result replaces the list, later pages are appended, and the whole list goes to
 * the view with a flag that tells whether every record is loaded.
 */
package com.zalnovia.com.main.person.proceeds.list.presenter;

import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;
import com.zalnovia.com.main.person.proceeds.list.model.GetProceedsLogService;
import com.zalnovia.com.main.person.proceeds.list.model.IProceedsModel;
import com.zalnovia.com.main.person.proceeds.list.view.IProceedsView;

import java.util.ArrayList;
import java.util.List;

public class ProceedsPresenter implements IProceedsPresenter {

    private IProceedsView    mView;

    private IProceedsModel   mGetProceedsLogService;

    private List<ProceedsLog> mLogs;

    private final int         REQUEST_NUMBER = 10;

    public ProceedsPresenter(IProceedsView view) {
        mView = view;
        mGetProceedsLogService = new GetProceedsLogService();
        mLogs = new ArrayList<>();
    }

    @Override
    public void reloadLogs(String startTime, String endTime) {
        requestLogs(startTime, endTime, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreLogs(String startTime, String endTime) {
        // The next page follows from the records held: 20 held gives ceil(2.0) + 1 = 3, and an
        // empty list gives page 1.
        int page = (int) (Math.ceil(mLogs.size() / ((double)REQUEST_NUMBER)) + 1);
        requestLogs(startTime, endTime, page, REQUEST_NUMBER);
    }

    public void requestLogs(String startTime, String endTime, int page, int limit) {
        mGetProceedsLogService.requestLogs(startTime, endTime, page, limit, new IProceedsModel.Callback() {
            @Override
            public void onGetLogs(List<ProceedsLog> logs, int page, int total, double totalMoney) {
                if (page == 1) {
                    mLogs.clear();
                }
                mLogs.addAll(logs);

                // The list counts as complete once the held count equals the server's count, e.g.
                // 30 held of 30.
                boolean isListEnd = mLogs.size() == total;
                // The view receives the presenter's own mLogs list, not a copy, so later pages
                // change what it holds.
                mView.onGetLogs(mLogs, page, isListEnd, total, totalMoney);
            }

            @Override
            public void onFailure(int code, String error) {
                mView.onGetLogsFailure(code, error);
            }
        });
    }
}
