/*
 * Screen where a repair code is typed or scanned and then bound to the device whose id came in the
 * intent extra. Commit checks the code through BindRepairCodePresenter. When the view is told the
 * code is already bound, a confirm dialog appears, and only its positive button sends the bind
 * request. The commit step, the scan result and the dialog all share mRepairCode, so the bind
 * sends whichever value was set last. Success returns RESULT_OK and closes the screen, while
 * failure only shows the server's message.
 */
package com.zalnovia.com.main.home.device.bindrepaircode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.scanner.ScannerActivity;
import com.zalnovia.com.helper.ScannerResultParser;
import com.zalnovia.com.main.home.device.bindrepaircode.presenter.BindRepairCodePresenter;
import com.zalnovia.com.main.home.device.bindrepaircode.view.IBindRepairCodeView;
import com.zalnovia.com.utils.KeyboardUtil;

public class BindRepairCodeActivity extends NavigationBackActivity implements IBindRepairCodeView {

    String mDeviceId;

    String mRepairCode;

    BindRepairCodePresenter mPresenter;

    @BindView(R.id.et_content) EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // This is null if the starter gave no device id. It is passed on unchanged to both
        // requests.
        mDeviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE");
        mPresenter = new BindRepairCodePresenter(this);
    }

    private void initView() {
        configureToolbar("绑定报修码");
    }

    @OnClick(R.id.btn_scan)
    void scan() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, ScannerActivity.class);
        intent.putExtras(bundle);
        // Request code 0 is used, but onActivityResult does not check it, so any RESULT_OK result
        // is read as a scan.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btn_commit)
    void commit() {
        KeyboardUtil.hideKeyboard(this);
        mRepairCode = mEditText.getText().toString();
        // Empty input stops here with a toast and sends no request.
        if (TextUtils.isEmpty(mRepairCode)) {
            showToast("请填写报修码", 0);
            return;
        }
        mPresenter.checkRepairCode(mDeviceId, mRepairCode);
    }

    @Override
    public void repairCodeBound() {
        // Posted to the UI thread so the dialog can be shown whichever thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(BindRepairCodeActivity.this);
                builder.setTitle("提示")
                        .setMessage(mRepairCode + "报修码已绑定其他设备，确认变更绑定到本设备吗？")
                        .setPositiveButton("确定", new dialogCallback()).setNegativeButton("取消", new dialogCallback()).create().show();
            }
        });
    }

    @Override
    public void onBindRepairCodeSuccess() {
        showToast("绑定成功", 0);
        // Lets the starting screen tell a completed bind apart from a back press, which leaves the
        // default cancelled result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBindRepairCodeFailure(int code, String message) {
        showToast(message, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The parser decides whether this scanned text is a repair code.
            final String content = data.getExtras().getString("SCAN_RESULT_KEY");

            ScannerResultParser.parseCode(content, new ScannerResultParser.ScanResultCallback() {
                @Override
                public void scanResult(String result, int type) {
                    // type 3: the scanned content is a repair code
                    if (type == 3) {
                        mRepairCode = result;
                    } else {
                        // Any other type keeps the raw scanned text, so it can still be committed
                        // as typed input.
                        mRepairCode = content;
                    }
                    // The scan only fills the field, and commit must still be pressed.
                    mEditText.setText(mRepairCode);
                }
            });

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_repair_code;
    }

    /**
     * Both dialog buttons share this listener, and the which value picks the action.
     */
    private class dialogCallback implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    // Shows progress while the confirm request runs with the code that the dialog
                    // named.
                    showHUD("正在绑定...", KProgressHUD.Style.SPIN_INDETERMINATE);
                    mPresenter.bindRepairCode(mDeviceId, mRepairCode);
                    break;
                case AlertDialog.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    }
}
