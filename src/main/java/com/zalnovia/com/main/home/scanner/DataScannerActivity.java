package com.zalnovia.com.main.home.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.scanner.ScannerActivity;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.ScannerResultParser;
import com.zalnovia.com.main.home.device.detail.detail.DeviceDetailActivity;
import com.zalnovia.com.main.home.scanner.presenter.DataScannerPresenter;
import com.zalnovia.com.main.home.scanner.presenter.IDataScannerPresenter;
import com.zalnovia.com.main.home.scanner.view.IDataScannerView;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;

public class DataScannerActivity extends ScannerActivity implements IDataScannerView{

    private IDataScannerPresenter mPresenter;
    private String mScanResult;
    private int mScanResultType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        mPresenter = new DataScannerPresenter(this);
    }

    @Override
    public void onScanQRCodeSuccess(final String code) {
        ScannerResultParser.parseCode(code, new ScannerResultParser.ScanResultCallback() {
            @Override
            public void scanResult(String result, int resultType) {

                // 扫码结果
                mScanResult = code;
                mScanResultType = resultType;
                // Type 2 is a task, type 3 is a repair code, and any other type is treated as a
                // serial number queried with the raw code.
                if (resultType == 2) { // 任务
                    mPresenter.requestTaskDetail(result);
                } else if (resultType == 3) { // 报修码
                    mPresenter.requestDeviceDetailByRepairCode(result);
                } else { // 序列号
                    // An empty code gets no request. Scanning restarts after 2 seconds so the user
                    // can try again.
                    if (TextUtils.isEmpty(code)) {
                        showToast("识别失败", Toast.LENGTH_SHORT);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mScanView.startSpotAndShowRect(); //重新启动扫码动画
                            }
                        }, 2000);
                        return;
                    }
                    mPresenter.requestDeviceDetailBySerialNumber(code);
                }
            }
        });
    }

    @Override
    public void onGetTaskDetail(Task task) {
        // The scanner is finished before the detail page opens, so pressing back does not return
        // to scanning.
        finish();
        //查看任务详情界面
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    @Override
    public void onGetTaskDetailFailure(int errcode, String errmsg) {
        showToast("该任务已被删除",Toast.LENGTH_SHORT);
        // The restart is posted on the UI thread because the Handler must be created on a thread
        // with a Looper.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //重新扫描
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScanView.startSpotAndShowRect(); //重新启动扫码动画
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onGetDeviceDetail(Device device) {
        finish();
        //查看设备详情界面
        Intent intent = new Intent(this, DeviceDetailActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE", device);
        startActivity(intent);
    }

    @Override
    public void onGetDeviceDetailFailure(int errcode, String errmsg) {
        // An unknown repair code goes back to scanning. An unknown serial number instead opens a
        // page where the user can create that device.
        if (mScanResultType == 3) {
            showToast("该设备已被删除",Toast.LENGTH_SHORT);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //重新扫描
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mScanView.startSpotAndShowRect(); //重新启动扫码动画
                        }
                    }, 2000);
                }
            });
            return;
        }
        finish();
        //进入设备扫码后的详情页
        Intent intent = new Intent(this, DeviceSNScannerResultActivity.class);
        // This is the raw scanned code saved in onScanQRCodeSuccess.
        intent.putExtra("INTENT_KEY_DEVICE_SERIAL_NUMBER", mScanResult); //设备SN
        startActivity(intent);
    }

    @Override
    public void repairCodeNotExsit(String repairCode) {
        showToast("报修码已删除",Toast.LENGTH_SHORT);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //重新扫描
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScanView.startSpotAndShowRect(); //重新启动扫码动画
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void repairCodeNotBound(String repairCode, String categoryId) {
        // An unbound repair code opens a page where the user can create a device or bind one,
        // carrying both the code and the category id.
        finish();
        //进入报修码扫码后的详情页
        Intent intent = new Intent(this, DeviceRCScannerResultActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_REPAIR_CODE", repairCode);
        intent.putExtra("INTENT_KEY_DEVICE_CATEGORY", categoryId);
        startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_data_scanner;
    }
}
