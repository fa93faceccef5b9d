/*
 * Shows one contract's details as a scrolling list and hands every server action to a presenter.
 * onCreate binds the views, reads the contract from the launching intent, builds the field list
 * and creates the adapter over both. Each onResume asks the presenter for fresh details by
 * contract id, and the detail callback replaces mContract and pushes it into the adapter. The edit
 * button opens the edit screen with the current contract. The "more" button opens an action sheet
 * whose two items lead through confirmation dialogs to cancel or delete requests. The screen
 * closes after a delete succeeds or when loading the details fails.
 */
package com.zalnovia.com.main.home.client.contract.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.filepreview.FilePreviewActivity;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.helper.ContractParser;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailBaseField;
import com.zalnovia.com.main.home.client.contract.detail.presenter.ContractDetailPresenter;
import com.zalnovia.com.main.home.client.contract.edit.EditContractActivity;

import java.util.ArrayList;
import java.util.List;

public class ContractDetailActivity extends NavigationBackActivity implements IContractDetailView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_view)
    ConstraintLayout mLoadingView;

    ContractDetailAdapter mAdapter;
    /**
     * Starts as the intent extra and is replaced by every detail callback; its id keys all
     * presenter requests, and its file list is what tapFile indexes into.
     */
    Contract mContract;
    /**
     * This empty list is discarded right away, because the parser's result replaces it below.
     */
    List<ContractDetailBaseField> mFields;
    ContractDetailPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must run before initView, because the adapter is built from mFields and mContract.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again whenever the screen returns to the foreground, for example
        // back from the edit or file preview screens, so changes made there are reloaded.
        mPresenter.requestContractDetail(mContract.getContractId());
    }

    private void initData() {
        // Precondition: the launching intent carries a Contract under this key; otherwise
        // mContract is null and the request in onResume fails when it reads the id.
        mContract = getIntent().getParcelableExtra("INTENT_KEY_CONTRACT");
        mFields = new ArrayList<>();
        mPresenter = new ContractDetailPresenter(this);

        // 解析合同字段
        mFields = ContractParser.parseFields(ContractParser.PARSE_CONTRACT_TYPE_DETAIL);
    }

    private void initView() {
        //设置标题
        configureToolbar("详情");

        // 设置adapter
        mAdapter = new ContractDetailAdapter(mFields, mContract);
        mAdapter.setListener(new ContractDetailAdapter.ContractDetailAdapterListener() {
            @Override
            public void onTapFile(int position) {
                tapFile(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * position is the index into the current contract's file list, as reported through the
     * adapter's file row.
     */
    private void tapFile(int position) {
        // 点击了某个附件
        File bean = mContract.getFiles().get(position);
        Intent intent = new Intent(ContractDetailActivity.this.getContext(), FilePreviewActivity.class);
        intent.putExtra("INTENT_KEY_FILE", bean);
        startActivity(intent);
    }

    @OnClick(R.id.btn_edit)
    void edit() {
        // 点击编辑按钮
        Intent intent = new Intent(this, EditContractActivity.class);
        intent.putExtra("INTENT_KEY_CONTRACT", mContract);
        startActivity(intent);
    }

    @OnClick(R.id.btn_more)
    void more() {
        // 点击更多
        String[] items = new String[]{"取消合同", "删除合同"};
        ActionSheet actionSheet = new ActionSheet(getContext(), R.style.BottomSheetDialog);
        actionSheet.addItems(items);
        actionSheet.setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onClick(int position, String value) {
                if (position == 0) {
                    cancel();
                } else if (position == 1) {
                    delete();
                }
            }

            @Override
            public void dismiss() {

            }
        });
        actionSheet.show();
    }

    /**
     * Sends the cancel request only after the user confirms; the negative button just closes the
     * dialog.
     */
    void cancel() {
        // 取消合同
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("取消后不能恢复，请谨慎操作！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.cancelContract(mContract.getContractId());
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Sends the delete request only after the user confirms, following the same pattern as cancel.
     */
    void delete() {
        // 删除合同
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("删除合同后不能恢复，请谨慎操作！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteContract(mContract.getContractId());
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onGetContractDetail(Contract contract, boolean isNetwork) {
        // Posted to the UI thread so the field and view changes happen on the main thread,
        // whichever thread the presenter reports from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContract = contract;
                mAdapter.update(contract);
                // Only a result with isNetwork true hides the loading overlay; a result with
                // isNetwork false is shown with the overlay still visible.
                mLoadingView.setVisibility(isNetwork ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onGetContractDetailFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
        // The screen has nothing to show without details, so it closes after the message.
        finish();
    }

    @Override
    public void onCancelContractSuccess() {
        showToast("取消成功", Toast.LENGTH_SHORT);
        // Loads the details again so the header shows the new status.
        mPresenter.requestContractDetail(mContract.getContractId());
    }

    @Override
    public void onCancelContractFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteContractSuccess() {
        showToast("删除成功", Toast.LENGTH_SHORT);
        // The contract no longer exists, so the detail screen closes.
        finish();
    }

    @Override
    public void onDeleteContractFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }
}
