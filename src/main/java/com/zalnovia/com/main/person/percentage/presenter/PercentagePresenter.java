/*
 * Keeps the accumulated settlement records for the screen and drives the model page by page.
 * Reloading asks for page 1, which clears the list when the result arrives. Loading more works out
 * the next page from how many records are held, appends the result, and tells the view whether the
 * held count has reached the server's total.
 */
package com.zalnovia.com.main.person.percentage.presenter;

import com.zalnovia.com.main.person.percentage.bean.PercentageLog;
import com.zalnovia.com.main.person.percentage.model.GetPercentageLogService;
import com.zalnovia.com.main.person.percentage.model.IPercentageModel;
import com.zalnovia.com.main.person.percentage.view.IPercentageView;

import java.util.ArrayList;
import java.util.List;

public class PercentagePresenter implements IPercentagePresenter {
    private IPercentageModel mGetPercentageLogService;
    private IPercentageView mView;
    private List<PercentageLog> mLogs;
    private final int REQUEST_NUMBER = 10;

    public PercentagePresenter(IPercentageView view) {
        mView = view;
        mGetPercentageLogService = new GetPercentageLogService();
        mLogs = new ArrayList<>();
    }

    @Override
    public void reloadLogs(String start, String end) {
        requestLogs(start, end, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreLogs(String start, String end) {
        // The next page is the held count divided by the page size, rounded up, plus one: 15 held
        // gives ceil(1.5)+1 = 3, 10 held gives 2, and none held gives 1.
        requestLogs(start, end, (int) (Math.ceil(mLogs.size() / (REQUEST_NUMBER * 1.0)) + 1), REQUEST_NUMBER);
    }

    public void requestLogs(String start, String end, final int page, int limit) {
        mGetPercentageLogService.requestLogs(start, end, page, limit, new IPercentageModel.Callback() {
            @Override
            public void onGetLogs(List<PercentageLog> logs, int page, int total, double totalMoney) {
                if (page == 1) {
                    mLogs.clear();
                }
                mLogs.addAll(logs);
                mView.onGetLogs(mLogs, page, mLogs.size() == total, total, totalMoney);
            }

            @Override
            public void onFailure(int code, String message) {
                mView.onGetLogsFailure(code, message);
            }
        });
    }
}
