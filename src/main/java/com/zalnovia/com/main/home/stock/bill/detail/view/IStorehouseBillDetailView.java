/*
 * Callbacks through which the bill detail presenter reports detail loading, confirm or cancel
 * results, sign photo upload progress and the final signing outcome to the screen.
 */
package com.zalnovia.com.main.home.stock.bill.detail.view;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

public interface IStorehouseBillDetailView {

    void onGetBillDetail(StorehouseBill bill);

    void onGetBillDetailFailure(int code, String message);

    void onHandleBillSuccess();

    void onHandleBillFailure(int code, String message);

    void onStartUploadingFiles(int fileCount);

    void onUploadFilesProgress(float percentage, int index, int fileSize);

    void onUploadFilesFinished();

    void onSignBillSuccess();

    void onSignBillFailure(int code, String message);

}
