package com.zalnovia.com.main.home.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.home.device.edit.EditDeviceActivity;

/**
 * Offers to create a device for a scanned serial number that matched no existing device.
 */
public class DeviceSNScannerResultActivity extends NavigationBackActivity {

    private static final int REQUEST_CODE_BIND_DEVICE = 1;

    @BindView(R.id.tv_sno)
    TextView mSnText;

    String mSN; //设备序列号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mSN = getIntent().getStringExtra("INTENT_KEY_DEVICE_SERIAL_NUMBER");
        // The text is set in initData, which is only safe because ButterKnife.bind runs before it.
        mSnText.setText(mSN);
    }

    private void initView() {
        configureToolbar("扫描结果", true);
    }

    @OnClick(R.id.btn_create)
    void createDevice() {
        Intent intent = new Intent(this, EditDeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_SERIAL_NUMBER", mSN);
        startActivityForResult(intent, REQUEST_CODE_BIND_DEVICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful creation passes its result to the caller and closes this page. A cancel
        // keeps it open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BIND_DEVICE) {
            setResult(RESULT_OK, data);
            finish();

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device_sn_scanner_result;
    }
}
