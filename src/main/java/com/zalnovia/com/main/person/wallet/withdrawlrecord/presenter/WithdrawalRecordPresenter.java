package com.zalnovia.com.main.person.wallet.withdrawlrecord.presenter;

import com.zalnovia.com.main.person.wallet.withdrawlrecord.bean.WithdrawalRecord;
import com.zalnovia.com.main.person.wallet.withdrawlrecord.model.GetWithdrawalRecordsService;
import com.zalnovia.com.main.person.wallet.withdrawlrecord.model.IGetWithdrawalRecords;
import com.zalnovia.com.main.person.wallet.withdrawlrecord.view.IWithdrawalRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录P层: keeps every loaded page of the company or the personal wallet's withdrawals.
 */
public class WithdrawalRecordPresenter implements IWithdrawalRecordPresenter {

    private static final int REQUEST_NUMBER = 10;

    private IWithdrawalRecordView mView;
    private IGetWithdrawalRecords mService;
    private boolean mIsCompanyWallet;
    private List<WithdrawalRecord> mRecords;

    public WithdrawalRecordPresenter(IWithdrawalRecordView view, boolean isCompanyWallet) {
        mView = view;
        mIsCompanyWallet = isCompanyWallet;
        mService = new GetWithdrawalRecordsService();
        mRecords = new ArrayList<>();
    }

    @Override
    public void reloadRecords() {
        requestRecords(1);
    }

    @Override
    public void loadMoreRecords() {
        // Holding 10 records gives ceil(10 / 10) + 1 = page 2. An empty list gives page 1.
        requestRecords((int) Math.ceil(mRecords.size() / (REQUEST_NUMBER * 1.0)) + 1);
    }

    private void requestRecords(int page) {
        mService.requestRecords(mIsCompanyWallet, page, REQUEST_NUMBER, new IGetWithdrawalRecords.Callback() {
            @Override
            public void onGetRecords(List<WithdrawalRecord> records, int page, int total) {
                // Page 1 empties the list, so a reload does not duplicate records.
                if (page == 1) {
                    mRecords.clear();
                }
                mRecords.addAll(records);
                // A total of 0 marks the list last at once.
                mView.onGetRecords(mRecords, page, mRecords.size() >= total);
            }

            @Override
            public void onGetRecordsFailure(int code, String errMsg) {
                mView.onGetRecordsFailure(code, errMsg);
            }
        });
    }
}
