package com.zalnovia.com.common.activity.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Scans a QR / bar code. Started on its own it hands the code back to the caller under
 * SCAN_RESULT_KEY together with the extras the caller put in (e.g. INTENT_KEY_FIELD_INDEX);
 * subclasses (device and data scanners) override onScanQRCodeSuccess and getLayoutResId. Every
 * scanner layout holds the ZXingView surface_view_scan and may hold a btn_back.
 */
public class ScannerActivity extends BaseActivity implements QRCodeView.Delegate {

    public static final String SCAN_RESULT_KEY = "SCAN_RESULT_KEY";

    protected ZXingView mScanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every layout from getLayoutResId must contain surface_view_scan. Without it the next
        // line throws.
        mScanView = findViewById(R.id.surface_view_scan);
        mScanView.setDelegate(this);

        // The back button is optional, since subclass layouts may leave it out.
        View backButton = findViewById(R.id.btn_back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void onStart() {
        // The camera runs only between onStart and onStop, so it is released while the screen is
        // not visible.
        super.onStart();
        mScanView.startCamera();
        mScanView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mScanView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The scan view is released before the activity's own teardown.
        mScanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Intent data = new Intent();
        if (getIntent().getExtras() != null) {
            data.putExtras(getIntent().getExtras());
        }
        data.putExtra(SCAN_RESULT_KEY, result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错", Toast.LENGTH_SHORT);
    }
}
