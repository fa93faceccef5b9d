/*
 * Turns a scanned QR code into a device result for the screen that started this scanner. Each scan
 * is parsed either as a repair code or as a serial-number lookup. The presenter then queries the
 * device, and the view callbacks take one of three paths. They return the device with RESULT_OK,
 * restart scanning after a delay, or forward to a result screen with FLAG_ACTIVITY_FORWARD_RESULT
 * so that screen's answer reaches the original caller. The last scan text and its parsed type are
 * kept in fields because the failure callback needs them to choose its branch.
 */
package com.zalnovia.com.main.home.device.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.scanner.ScannerActivity;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.helper.ScannerResultParser;
import com.zalnovia.com.main.home.device.scanner.presenter.DeviceScannerPresenter;
import com.zalnovia.com.main.home.device.scanner.presenter.IDeviceScannerPresenter;
import com.zalnovia.com.main.home.device.scanner.view.IDeviceScannerView;
import com.zalnovia.com.main.home.scanner.DeviceRCScannerResultActivity;
import com.zalnovia.com.main.home.scanner.DeviceSNScannerResultActivity;

public class DeviceScannerActivity extends ScannerActivity implements IDeviceScannerView {
    private static final int REQUEST_CODE_BIND_DEVICE = 1;

    private IDeviceScannerPresenter mPresenter;

    /**
     * Raw scan text, kept so a failed serial-number lookup can hand it to the result screen.
     */
    private String mScanResult;
    /**
     * Parsed type of the last scan; 3 marks a repair code and decides how onGetDeviceDetailFailure
     * reacts.
     */
    private int mScanResultType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must exist before any scan result arrives, since onScanQRCodeSuccess calls
        // it directly.
        initData();
    }

    private void initData() {
        mPresenter = new DeviceScannerPresenter(this);
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
        ScannerResultParser.parseCode(result, new ScannerResultParser.ScanResultCallback() {
            @Override
            public void scanResult(String repairCode, int resultType) {
                // Both fields are set before any request is made, so the later callbacks see the
                // values of this scan.
                mScanResultType = resultType;
                mScanResult = result;
                // type 3: the code is a repair code
                if (resultType == 3) {
                    mPresenter.requestDeviceDetailByRepairCode(repairCode);
                }else {
                    // Non-repair codes are looked up by the whole raw text, not by the parsed
                    // repairCode; an empty result shows a toast and closes the scanner.
                    if (!TextUtils.isEmpty(result)) {
                        mPresenter.requestDeviceDetailBySerialNumber(result);
                    } else {
                        showToast("\u8bc6\u522b\u5931\u8d25", Toast.LENGTH_SHORT);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onGetDeviceDetail(Device device) {
        // Returns the found device to the caller under INTENT_KEY_DEVICE and closes the scanner.
        Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_DEVICE", device);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onGetDeviceDetailFailure(int errorCode, String errMsg) {
        // For a repair-code scan, a failed lookup keeps the scanner open: a toast, then scanning
        // restarts after 2000 ms.
        if (mScanResultType == 3){
            showToast("\u8be5\u8bbe\u5907\u5df2\u88ab\u5220\u9664", Toast.LENGTH_SHORT);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The Handler is created inside runOnUiThread, so it binds to the main looper
                    // and the restart runs on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mScanView.startSpotAndShowRect();
                        }
                    }, 2000);
                }
            });
            return;
        }

        // Any other failure sends the raw scan text to the serial-number result screen.
        // FLAG_ACTIVITY_FORWARD_RESULT passes that screen's result straight to whoever started
        // this scanner, so this activity can finish at once.
        Intent intent = new Intent(DeviceScannerActivity.this, DeviceSNScannerResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("INTENT_KEY_DEVICE_SERIAL_NUMBER", mScanResult);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device_scanner;
    }

    @Override
    public void repairCodeNotExsit(String repairCode) {
        // Same delayed rescan as a failed repair-code lookup, with a different toast.
        showToast("\u62a5\u4fee\u7801\u5df2\u5220\u9664", Toast.LENGTH_SHORT);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScanView.startSpotAndShowRect();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void repairCodeNotBound(String repairCode, String categoryName) {
        // An unbound repair code goes to its own result screen with the code and category,
        // forwarding the result as in the serial-number path.
        Intent intent = new Intent(DeviceScannerActivity.this, DeviceRCScannerResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("INTENT_KEY_DEVICE_REPAIR_CODE", repairCode);
        intent.putExtra("INTENT_KEY_DEVICE_CATEGORY", categoryName);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a child is relayed unchanged to this activity's caller, whatever the
        // request code; other results leave the scanner open.
        if (resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
