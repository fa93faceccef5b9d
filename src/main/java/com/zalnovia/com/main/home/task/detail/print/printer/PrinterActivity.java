/*
 * Lets the user pick a Bluetooth printer and returns it to the caller. The shared BluetoothSevice
 * is started on create, and its events are heard only while the screen is resumed. Each newly
 * found device is added to a list that PrinterAdapter shows, and a row tap asks the service to
 * connect. When a connection started by such a tap succeeds, the chosen BLEDevice goes into the
 * result intent under INTENT_KEY_EXTRA with RESULT_OK, and the activity finishes. Permission
 * requests from the service go through EasyPermissions, and a full grant restarts scanning.
 */
package com.zalnovia.com.main.home.task.detail.print.printer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.helper.bluetooth.BLEDevice;
import com.zalnovia.com.helper.bluetooth.BluetoothSevice;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PrinterActivity extends NavigationBackActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The adapter holds this same list, so devices added here show up after notifyDataSetChanged
     * without handing over a new list.
     */
    List<BLEDevice> mDevices;
    PrinterAdapter mAdapter;
    BLEDevice mBLEDevice;
    /**
     * Set only by a row tap, it makes connectDeviceSuccess ignore a success that was not started
     * from this screen.
     */
    boolean mIsConnecting;

    private final int REQUEST_PERMISSION = 1;
    private BluetoothSevice.BluetoothSeviceListener mListener = new BluetoothSevice.BluetoothSeviceListener() {
        @Override
        public void onNotSupportBluetooth() {
            showToast("设备不支持蓝牙", Toast.LENGTH_SHORT);
        }

        @Override
        public void onBluetoothDisabled() {
            showToast("蓝牙不可用，请打开蓝牙", Toast.LENGTH_SHORT);
        }

        @Override
        public void onFoundDevice(BLEDevice device) {
            // Duplicates are judged by BLEDevice equality through List.contains, so a device
            // reported twice is listed once.
            if(!mDevices.contains(device)) {
                mDevices.add(device);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onConnecting(BLEDevice bleDevice) {
            showHUD("正在连接设备...");
        }

        @Override
        public void onConnectSuccess(BLEDevice bleDevice) {
            connectDeviceSuccess();
        }

        @Override
        public void onConnectFailed(BLEDevice device) {
            showToast("连接失败", Toast.LENGTH_SHORT);
        }

        @Override
        public void onRequestPermission(String[] permissions) {
            requestPermission(permissions);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData must run before initView, because the adapter is built over the mDevices list
        // that initData creates.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so events that arrive while the screen is paused are
        // not delivered here.
        BluetoothSevice.getInstance().addListener(mListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BluetoothSevice.getInstance().removeListener(mListener);
    }

    private void initData() {
        mDevices = new ArrayList<>();
        BluetoothSevice.getInstance().start();
    }

    private void initView() {
        configureToolbar("蓝牙打印机", Color.parseColor("#ffffff"), true);

        mAdapter = new PrinterAdapter(mDevices);
        mAdapter.setListener(new PrinterAdapter.PrinterAdapterListener() {
            @Override
            public void onClick(int pos) {
                mIsConnecting = true;
                // pos is already a device index, because the adapter removes the header offset
                // before calling back.
                mBLEDevice = mDevices.get(pos);
                BluetoothSevice.getInstance().connectDevice(mBLEDevice);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_printer;
    }

    private void connectDeviceSuccess() {
        // The flag is cleared first, so a repeated success event does nothing.
        if(mIsConnecting) {
            mIsConnecting = false;
            Intent intent = new Intent();
            intent.putExtra("INTENT_KEY_EXTRA", mBLEDevice);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void requestPermission(String[] permissions) {
        EasyPermissions.requestPermissions(this, "为获取蓝牙打印机设备，需要申请蓝牙权限", REQUEST_PERMISSION, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Scanning restarts only when exactly three results arrive and all equal 0, the value of
        // PackageManager.PERMISSION_GRANTED; any other count or a denial leaves scanning
        // untouched.
        if(grantResults.length == 3 && grantResults[0] == 0 && grantResults[1] == 0 && grantResults[2] == 0) {
            BluetoothSevice.getInstance().startScan();
        }
    }
}
