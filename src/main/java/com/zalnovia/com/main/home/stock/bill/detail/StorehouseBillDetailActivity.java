/*
 * Shows one stock bill's detail as a RecyclerView of fields and offers handle and cancel actions
 * in a bottom bar. The bill arrives in the launching Intent and is replaced when
 * StorehouseBillDetailPresenter returns the full detail, which also rebuilds the fields and
 * decides what the bottom bar shows. Depending on the bill's status, the handle button either
 * opens a signature dialog or asks for confirmation, and cancel always asks for confirmation. Both
 * hand the work to the presenter, whose results come back through the IStorehouseBillDetailView
 * callbacks as toasts and upload progress.
 */
package com.zalnovia.com.main.home.stock.bill.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.data.StockDataHandler;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailBaseField;
import com.zalnovia.com.main.home.stock.bill.detail.presenter.StorehouseBillDetailPresenter;
import com.zalnovia.com.main.home.stock.bill.detail.view.IStorehouseBillDetailView;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.edit.view.SignatureDialog;

import java.util.ArrayList;
import java.util.List;

public class StorehouseBillDetailActivity extends NavigationBackActivity implements IStorehouseBillDetailView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_handle)
    Button mHandleButton;
    @BindView(R.id.btn_cancel)
    Button mCancelButton;

    StorehouseBillDetailPresenter mPresenter;

    StorehouseBill mBill;
    /**
     * The same list object is kept for the adapter's lifetime; onGetBillDetail refills it in place
     * rather than replacing it.
     */
    List<StorehouseBillDetailBaseField> mFields;

    StorehouseBillDetailAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_storehouse_bill_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before initView, which uses mRecyclerView.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        mBill = (StorehouseBill)getIntent().getParcelableExtra("INTENT_KEY_STOREHOUSE_BILL");
        mFields = new ArrayList<>();

        mPresenter = new StorehouseBillDetailPresenter(this, mBill);
        // Fields are first loaded for the bill from the Intent; requestDetail later refreshes them
        // through onGetBillDetail.
        mFields.addAll(mPresenter.loadFields());

        mPresenter.requestDetail();
    }

    private void initView() {
        configureToolbar("详情");

        mAdapter = new StorehouseBillDetailAdapter(mFields, mBill);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.btn_handle)
    void handleBill() {
        // status 3: waiting for the related user to confirm receipt
        if(mBill.getStatus() == StorehouseBill.STOREHOUSE_BILL_STATUS_NOT_SIGNED) {
            showSignView();
        } else {
            showHandleBillAlert();
        }
    }

    /**
     * Confirming sends HANDLE_BILL_TYPE_CONFIRM; the dialog message reuses the button's current
     * label, as set by updateBottomBar.
     */
    private void showHandleBillAlert() {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage(mHandleButton.getText() + "?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        mPresenter.handleBill(StorehouseBillDetailPresenter.HANDLE_BILL_TYPE_CONFIRM);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void showSignView() {
        // The listener is attached after show; on success the signature file path is stored on
        // this screen's bill as its sign photo, and only then is signBill called.
        SignatureDialog signatureDialog = new SignatureDialog(this, R.style.BottomSheetDialog);
        signatureDialog.show();
        signatureDialog.setListener(new SignatureDialog.SignatureDialogListener() {
            @Override
            public void onSign(String filePath, boolean success) {
                if(success) {
                    Photo photo = new Photo();
                    photo.setFullImageUrl(filePath);

                    mBill.setSignPhoto(photo);

                    mPresenter.signBill();
                } else {
                    showToast("签名失败", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    void cancelBill() {
        // Cancelling always goes through a confirmation dialog and sends HANDLE_BILL_TYPE_CANCEL.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确认作废?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        mPresenter.handleBill(StorehouseBillDetailPresenter.HANDLE_BILL_TYPE_CANCEL);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onGetBillDetail(final StorehouseBill bill) {
        // The detail callback may come from a network thread; state and view changes go to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBill = bill;

                mFields.clear();
                mFields.addAll(mPresenter.loadFields());

                // The adapter receives the new bill; the field list it was built with was refilled
                // just above.
                mAdapter.update(mBill);

                updateBottomBar();
            }
        });
    }

    private void updateBottomBar() {
        // Admin rights come from either the global user flag or being an admin of this bill's
        // storehouse. For an unconfirmed bill only admins see the bar, with the handle label
        // chosen by the in or out type. For an unsigned bill the related user gets only the
        // receipt button and an admin gets only cancel. Any other status hides the bar.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        StockDataHandler stockDataHandler = DataHandler.getInstance().getStockDataHandler();
        boolean isAdmin = user.isAdmin()
                || stockDataHandler.isAdmin(mBill.getStorehouse().getStorehouseId(), user);
        if(mBill.getStatus() == StorehouseBill.STOREHOUSE_BILL_STATUS_NOT_CONFIRM) {
            // A type outside both case groups keeps whatever label the button already had.
            if(isAdmin) {
                // types 1-6 are stock-in bills, 7-11 stock-out bills
                switch (mBill.getType()) {
                    case StorehouseBill.STOREHOUSE_BILL_TYPE_PURCHASE:
                    case StorehouseBill.STOREHOUSE_BILL_TYPE_RETURN:
                    case StorehouseBill.STOREHOUSE_BILL_TYPE_GIVE_BACK:
                    case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_IN:
                    case StorehouseBill.STOREHOUSE_BILL_TYPE_SURPLUS:
                    case StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_IN:
                        mHandleButton.setText("确认入库");
                        break;
                    case StorehouseBill.STOREHOUSE_BILL_TYPE_USE:
                    case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_OUT:
                    case StorehouseBill.STOREHOUSE_BILL_TYPE_TASK:
                    case StorehouseBill.STOREHOUSE_BILL_TYPE_LOSS:
                    case StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_OUT:
                        mHandleButton.setText("确认出库");
                        break;
                }

                findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.bottom_bar).setVisibility(View.GONE);
            }
        } else if(mBill.getStatus() == StorehouseBill.STOREHOUSE_BILL_STATUS_NOT_SIGNED) {
            // The related user is checked before admin, so an admin who is also the related user
            // gets the receipt button, not cancel.
            if(mBill.getRelatedUser().equals(user)) {
                mHandleButton.setText("确认领取");
                mCancelButton.setVisibility(View.GONE);
                findViewById(R.id.separator_line_ver).setVisibility(View.GONE);

                findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
            } else if(isAdmin) {
                mHandleButton.setVisibility(View.GONE);
                findViewById(R.id.separator_line_ver).setVisibility(View.GONE);

                findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.bottom_bar).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.bottom_bar).setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetBillDetailFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
        // A failed detail load shows the message and then closes the screen.
        finish();
    }

    @Override
    public void onHandleBillSuccess() {
        showToast("提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onHandleBillFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSignBillSuccess() {
        showToast("提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSignBillFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onStartUploadingFiles(int count) {
        // The counter starts at 1 because the index reported during progress is zero-based.
        showProgressHUD("正在上传图片(1/" + count + ")...");
    }

    @Override
    public void onUploadFilesProgress(float progress, int count, int index) {
        // Example: progress 0.42, count 3 and index 1 show 42 percent and (2/3).
        updateHUDProgress((int)(progress * 100), "正在上传图片(" + (index+1) + "/" + count + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        // After the uploads the HUD switches to an indeterminate spinner while the submit runs.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }
}
