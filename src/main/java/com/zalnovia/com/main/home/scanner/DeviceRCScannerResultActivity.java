package com.zalnovia.com.main.home.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.device.binddevice.BindDeviceActivity;
import com.zalnovia.com.main.home.device.edit.EditDeviceActivity;
import com.zalnovia.com.main.home.device.list.bean.DeviceCategory;

/**
 * Offers to create a new device or bind an existing one to a scanned repair code that is not yet
 * bound.
 */
public class DeviceRCScannerResultActivity extends NavigationBackActivity {

    /**
     * Both the create and bind flows share this request code, so either one succeeding closes this
     * page.
     */
    private static final int REQUEST_CODE_BIND_DEVICE = 1;

    @BindView(R.id.tv_repair_code)
    TextView mRepairCodeText;

    String mRepairCode;
    String mCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        mRepairCode = getIntent().getStringExtra("INTENT_KEY_DEVICE_REPAIR_CODE");
        mCategoryId = getIntent().getStringExtra("INTENT_KEY_DEVICE_CATEGORY");
    }

    private void initView() {
        configureToolbar("扫描结果", true);
        mRepairCodeText.setText(mRepairCode);
    }

    @OnClick(R.id.btn_create)
    void createDevice() {
        // The category is resolved from its id here and passed as an object, since the edit screen
        // expects a DeviceCategory.
        DeviceCategory category = DataHandler.getInstance().getDeviceDataHandler().getCategory(mCategoryId);
        Intent intent = new Intent(this, EditDeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_REPAIR_CODE", mRepairCode);
        intent.putExtra("INTENT_KEY_DEVICE_CATEGORY", category);
        startActivityForResult(intent, REQUEST_CODE_BIND_DEVICE);
    }

    @OnClick(R.id.btn_bind)
    void bindDevice() {
        Intent intent = new Intent(this, BindDeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_REPAIR_CODE", mRepairCode);
        startActivityForResult(intent, REQUEST_CODE_BIND_DEVICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child's result data is passed on to whoever started this page. A cancelled child
        // leaves this page open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BIND_DEVICE) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device_rc_scanner_result;
    }
}
