/*
 * Turns a StorehouseBill into an ordered list of display fields and drives the bill's remote
 * actions for the detail screen. mBill is the shared state: every field builder reads it, and
 * requestDetail replaces it with the server's copy, so loadFields must be called again after
 * onGetBillDetail to show fresh data. Confirming or cancelling goes straight to the handle
 * service. Signing first uploads the sign photo through the bulk uploader, then calls the handle
 * service's signBill once all uploads finish. Success on either path re-requests the detail.
 */
package com.zalnovia.com.main.home.stock.bill.detail.presenter;

import android.text.TextUtils;

import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileBulkUploader;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailBaseField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailGoodsField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailSignField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailTextField;
import com.zalnovia.com.main.home.stock.bill.detail.model.GetStorehouseBillDetailService;
import com.zalnovia.com.main.home.stock.bill.detail.model.HandleStorehouseBillService;
import com.zalnovia.com.main.home.stock.bill.detail.model.IGetStorehouseBillDetail;
import com.zalnovia.com.main.home.stock.bill.detail.model.IHandleStorehouseBill;
import com.zalnovia.com.main.home.stock.bill.detail.view.IStorehouseBillDetailView;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class StorehouseBillDetailPresenter implements IStorehouseBillDetailPresenter {
    /**
     * Values passed as handleType to handleBill, matching the 1 confirm / 2 cancel codes of the
     * presenter interface.
     */
    public static final int HANDLE_BILL_TYPE_CONFIRM = 1;
    public static final int HANDLE_BILL_TYPE_CANCEL = 2;

    private IGetStorehouseBillDetail mDetailService;
    private IHandleStorehouseBill mHandleService;
    private IStorehouseBillDetailView mView;
    /**
     * Bill being shown; it starts as the one passed in and is swapped for the server's copy after
     * each successful detail request.
     */
    private StorehouseBill mBill;
    private OSSFileBulkUploader mFileBulkUploader;

    public StorehouseBillDetailPresenter(IStorehouseBillDetailView view, StorehouseBill bill) {
        mView = view;
        mBill = bill;
        mDetailService = new GetStorehouseBillDetailService();
        mHandleService = new HandleStorehouseBillService();
        mFileBulkUploader = new OSSFileBulkUploader();
        // mUploadCallback is a field initializer, so it already holds its instance here: Java runs
        // instance initializers before the constructor body, wherever they sit in the class.
        mFileBulkUploader.setCallback(mUploadCallback);
    }

    @Override
    public List<StorehouseBillDetailBaseField> loadFields() {
        // The order of entries is the display order: storehouse, creator, an optional
        // type-specific line, goods, remark, then handler and signature when they apply.
        List<StorehouseBillDetailBaseField> list = new ArrayList<>();
        list.add(storehouseField());
        list.add(creatorField());

        // 按单据类型显示关联业务单号、退还人/领用人或客户名称
        if (mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_IN
                || mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_SURPLUS
                || mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_TASK
                || mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_OUT
                || mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_LOSS
        ) {
            list.add(businessField());
        } else if (mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_GIVE_BACK
                || mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_USE) {
            list.add(userField());
        } else if (mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_RETURN) {
            list.add(clientField());
        }
        // Purchase, other-in and other-out bills match none of the branches above and get no extra
        // line between creator and goods.
        list.add(goodsField());

        list.add(remarkField());

        // The handler line is added only when the status equals STOREHOUSE_BILL_STATUS_CONFIRMID;
        // for other statuses the list ends at the remark, or at the signature for use bills.
        if (mBill.getStatus() == StorehouseBill.STOREHOUSE_BILL_STATUS_CONFIRMID) {
            list.add(handlerField());
        }

        // Only use bills get a signature entry, and it is always the last one.
        if (mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_USE) {
            list.add(signField());
        }

        return list;
    }

    private StorehouseBillDetailTextField storehouseField() {
        StorehouseBillDetailTextField field = new StorehouseBillDetailTextField();
        field.setType(StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_STOREHOUSE);

        // Inbound types get the inbound title and outbound types the outbound title; a type listed
        // in neither group leaves the title unset. handlerField and goodsField repeat the same
        // grouping.
        switch (mBill.getType()) {
            case StorehouseBill.STOREHOUSE_BILL_TYPE_PURCHASE:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_RETURN:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_GIVE_BACK:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_IN:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_SURPLUS:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_IN:
                field.setTitle("入库仓库");
                break;
            case StorehouseBill.STOREHOUSE_BILL_TYPE_USE:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_OUT:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_TASK:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_LOSS:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_OUT:
                field.setTitle("出库仓库");
                break;
        }

        // A missing storehouse leaves the content unset rather than failing.
        if (mBill.getStorehouse() != null) {
            field.setContent(mBill.getStorehouse().getName());
        }

        return field;
    }

    private StorehouseBillDetailTextField creatorField() {
        StorehouseBillDetailTextField field = new StorehouseBillDetailTextField();
        field.setType(StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_CREATOR);
        field.setTitle("创建人");

        // Without a creator the content stays unset; otherwise it is the creator's name and the
        // creation time joined by one space.
        if (mBill.getCreator() != null) {
            field.setContent(mBill.getCreator().getName() + " " + mBill.getCreateTime());
        }

        return field;
    }

    private StorehouseBillDetailTextField remarkField() {
        StorehouseBillDetailTextField field = new StorehouseBillDetailTextField();
        field.setType(StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_REMARK);
        field.setTitle("备注说明");

        // The remark is passed through unchanged, so an empty or null remark still yields an
        // entry.
        field.setContent(mBill.getRemark());

        return field;
    }

    private StorehouseBillDetailTextField handlerField() {
        StorehouseBillDetailTextField field = new StorehouseBillDetailTextField();
        field.setType(StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_HANDLER);

        switch (mBill.getType()) {
            case StorehouseBill.STOREHOUSE_BILL_TYPE_PURCHASE:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_RETURN:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_GIVE_BACK:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_IN:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_SURPLUS:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_IN:
                field.setTitle("入库经办人");
                break;
            case StorehouseBill.STOREHOUSE_BILL_TYPE_USE:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_OUT:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_TASK:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_LOSS:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_OUT:
                field.setTitle("出库经办人");
                break;
        }

        if (mBill.getHandler() != null) {
            field.setContent(mBill.getHandler().getName() + " " + mBill.getHandleTime());
        }

        return field;
    }

    private StorehouseBillDetailTextField businessField() {
        StorehouseBillDetailTextField field = new StorehouseBillDetailTextField();
        field.setType(StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_BUSINESS);
        field.setTitle("关联业务单号");

        field.setContent(mBill.getExtId());

        return field;
    }

    private StorehouseBillDetailTextField userField() {
        StorehouseBillDetailTextField field = new StorehouseBillDetailTextField();
        field.setType(StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_USER);

        // Only the two types that loadFields routes here get a title; any other type would leave
        // it unset.
        if (mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_GIVE_BACK) {
            field.setTitle("退还人");
        } else if (mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_USE) {
            field.setTitle("领用人");
        }

        if (mBill.getRelatedUser() != null) {
            field.setContent(mBill.getRelatedUser().getName());
        }

        return field;
    }

    private StorehouseBillDetailTextField clientField() {
        StorehouseBillDetailTextField field = new StorehouseBillDetailTextField();
        field.setType(StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_CLIENT);
        field.setTitle("客户名称");

        if (mBill.getClient() != null) {
            field.setContent(mBill.getClient().getName());
        }

        return field;
    }

    private StorehouseBillDetailGoodsField goodsField() {
        StorehouseBillDetailGoodsField field = new StorehouseBillDetailGoodsField();
        field.setType(StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_GOODS);

        switch (mBill.getType()) {
            case StorehouseBill.STOREHOUSE_BILL_TYPE_PURCHASE:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_RETURN:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_GIVE_BACK:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_IN:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_SURPLUS:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_IN:
                field.setTitle("入库商品");
                break;
            case StorehouseBill.STOREHOUSE_BILL_TYPE_USE:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_OUT:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_TASK:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_LOSS:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_OUT:
                field.setTitle("出库商品");
                break;
        }

        // Totals are derived from the list stored on the field, so the loop reads the same goods
        // the adapter will show.
        field.setGoodsList(mBill.getGoodsList());

        double totalNumber = 0;
        double totalMoney = 0;
        // Example: goods of 2 at 3.5 and 1 at 10 give totalNumber 3 and totalMoney 2×3.5 + 1×10 =
        // 17.
        for (Goods goods : field.getGoodsList()) {
            totalNumber += goods.getNumber();
            totalMoney += goods.getSalePrice() * goods.getNumber();
        }

        field.setTotalNumber(totalNumber);
        field.setTotalMoney(totalMoney);

        return field;
    }

    private StorehouseBillDetailSignField signField() {
        StorehouseBillDetailSignField field = new StorehouseBillDetailSignField();
        field.setType(StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_SIGN);

        if (mBill.getType() == StorehouseBill.STOREHOUSE_BILL_TYPE_USE) {
            field.setTitle("领用人签字");
        }

        // A non-empty sign time marks the bill as signed. Only then are the signer's name with the
        // time and the sign photo URL filled in; otherwise content and sign URL stay unset.
        if (!TextUtils.isEmpty(mBill.getSignTime())) {
            field.setContent(mBill.getRelatedUser().getName() + " " + mBill.getSignTime());
            field.setSignUrl(mBill.getSignPhoto().getFullImageUrl());
        }

        return field;
    }

    @Override
    public void requestDetail() {
        // The request uses the current bill id. On success mBill is replaced before the view is
        // told, so a loadFields call from onGetBillDetail already sees the new bill.
        mDetailService.requestDetail(mBill.getBillId(), new IGetStorehouseBillDetail.Callback() {
            @Override
            public void onGetBillDetail(StorehouseBill bill) {
                mBill = bill;

                if (mView != null) {
                    mView.onGetBillDetail(bill);
                }
            }

            @Override
            public void onGetBillDetailFailure(int code, String message) {
                if (mView != null) {
                    mView.onGetBillDetailFailure(code, message);
                }
            }
        });
    }

    @Override
    public void handleBill(int handleType) {
        // handleType is passed straight through; use HANDLE_BILL_TYPE_CONFIRM or
        // HANDLE_BILL_TYPE_CANCEL. The result arrives in mHandleCallback.
        mHandleService.handleBill(handleType, mBill.getBillId(), mHandleCallback);
    }

    @Override
    public void signBill() {
        // The upload list holds one file, the sign photo currently on mBill. Its full image URL is
        // the upload source, and its server name is a fresh jpg name from FileUtil.
        List<OSSFile> list = new ArrayList<>();

        Photo signPhoto = mBill.getSignPhoto();
        OSSFile file = new OSSFile();
        file.setFileUrl(signPhoto.getFullImageUrl());
        file.setFileName(FileUtil.getServerFileName("jpg", true));
        // The Photo rides along as user info, so onUploadFileSuccess can write the uploaded URL
        // back into it.
        file.setUserInfo(signPhoto);
        list.add(file);

        // The view gets the file count, here 1, before uploading starts.
        mView.onStartUploadingFiles(list.size());
        mFileBulkUploader.startUploading(list);
    }

    private IHandleStorehouseBill.Callback mHandleCallback = new IHandleStorehouseBill.Callback() {
        @Override
        public void onHandleBillSuccess() {
            // After confirm, cancel or sign succeeds, the detail is fetched again so mBill
            // reflects the new status; the view is notified right away without waiting for that
            // fetch.
            requestDetail();
            mView.onHandleBillSuccess();
        }

        @Override
        public void onHandleBillFailure(int code, String message) {
            mView.onHandleBillFailure(code, message);
        }

        @Override
        public void onSignBillSuccess() {
            requestDetail();
            mView.onSignBillSuccess();
        }

        @Override
        public void onSignBillFailure(int code, String message) {
            mView.onSignBillFailure(code, message);
        }
    };

    private OSSFileBulkUploader.UploadCallback mUploadCallback = new OSSFileBulkUploader.UploadCallback() {
        @Override
        public void onProgress(float percentage, int index, int fileSize) {
            mView.onUploadFilesProgress(percentage, index, fileSize);
        }

        // Writes the uploaded URL back into the Photo given as user info in signBill, replacing
        // the source URL it was uploaded from.
        @Override
        public void onUploadFileSuccess(OSSFile file) {
            ((Photo) file.getUserInfo()).setFullImageUrl(file.getFileUrl());
        }

        // An upload failure is reported as a signing failure, with the file index in place of an
        // error code.
        @Override
        public void onUploadFileFailure(OSSFile file, int fileIndex, String reason) {
            mView.onSignBillFailure(fileIndex, reason);
        }

        //上传全部文件结束，进入处理环节
        @Override
        public void onUploadAllFilesFinished() {
            mView.onUploadFilesFinished();

            // The signing request takes the whole mBill; its result comes back through the sign
            // methods of mHandleCallback.
            mHandleService.signBill(mBill, mHandleCallback);
        }
    };
}
