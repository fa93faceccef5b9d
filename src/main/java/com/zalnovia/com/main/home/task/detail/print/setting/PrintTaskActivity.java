/*
 * Lets the user choose a paper width (58mm or 80mm), choose between two field sets, pick a
 * Bluetooth printer and print the current task. Each choice is saved in SharedPreferencesUtil
 * under the key constants and read back in initData. Each selection handler stores its flag and
 * then reruns initView to refresh the paired buttons. A printer picked in PrinterActivity returns
 * through onActivityResult, and mListener connects to any scanned device whose address matches
 * mPrinterAddress. Printing passes the task and the content flag to PrintTaskPresenter on a worker
 * thread.
 */
package com.zalnovia.com.main.home.task.detail.print.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.bluetooth.BLEDevice;
import com.zalnovia.com.helper.bluetooth.BluetoothSevice;
import com.zalnovia.com.main.home.task.detail.print.printer.PrinterActivity;
import com.zalnovia.com.main.home.task.detail.print.setting.presenter.PrintTaskPresenter;
import com.zalnovia.com.utils.SharedPreferencesUtil;

public class PrintTaskActivity extends NavigationBackActivity {
    @BindView(R.id.btn_58mm)
    ImageButton m58mmButton;

    @BindView(R.id.btn_80mm)
    ImageButton m80mmButton;

    @BindView(R.id.btn_content)
    ImageButton mContentButton;

    @BindView(R.id.btn_receipt)
    ImageButton mReceiptButton;

    @BindView(R.id.tv_printer)
    TextView mPrinterText;

    /**
     * Preference keys shared by initData and the handlers, so whatever a handler writes is what
     * the next onCreate reads back.
     */
    private final String PRINT_SIZE_KEY = "PRINT_SIZE_KEY";
    private final String PRINT_TASK_CONTENT_KEY = "PRINT_TASK_CONTENT_KEY";
    private final String PRINTER_NAME_KEY = "PRINTER_NAME_KEY";
    private final String PRINTER_ADDRESS_KEY = "PRINTER_ADDRESS_KEY";
    /**
     * Request code for PrinterActivity; onActivityResult only acts on results that carry it.
     */
    private final int SELECT_BLE_DEVICE_KEY = 1;

    Task mTask;
    PrintTaskPresenter mPresenter;

    /**
     * True for the 58mm width and false for 80mm; initView reads it to decide which width button
     * is shown as selected.
     */
    boolean mIsPrint58mm;
    /**
     * print passes this value to printTask as isOnlyContent, so true prints
     * task.getContentFields() and false prints the fields of the first handle node.
     */
    boolean mIsPrintReceipt;
    String mPrinterName;
    String mPrinterAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to happen before initView, which dereferences the bound buttons.
        ButterKnife.bind(this);

        // initData runs first because initView reads the flags that initData loads.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The listener is attached only while the screen is in the foreground; onPause stops
        // scanning and detaches it, so the callbacks that write to mPrinterText stop once the
        // screen is hidden.
        BluetoothSevice.getInstance().addListener(mListener);
    }

    @Override
    protected void onPause() {
        super.onPause();

        BluetoothSevice.getInstance().stopScan();
        BluetoothSevice.getInstance().removeListener(mListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The connection is dropped only here, so it survives onPause and print can still use it
        // after the screen resumes.
        BluetoothSevice.getInstance().disconnect();
    }

    private void initData() {
        // print dereferences mTask without a check, so callers are expected to put a Task under
        // this key.
        mTask = getIntent().getParcelableExtra("INTENT_KEY_TASK");

        // Both flags are read with true as the first argument, which follows the value-then-key
        // order of the put calls.
        mIsPrint58mm = SharedPreferencesUtil.getInstantiation(this).getBoolean(true, PRINT_SIZE_KEY);
        mIsPrintReceipt = SharedPreferencesUtil.getInstantiation(this).getBoolean(true, PRINT_TASK_CONTENT_KEY);

        mPrinterName = SharedPreferencesUtil.getInstantiation(this).getString("", PRINTER_NAME_KEY);
        mPrinterAddress = SharedPreferencesUtil.getInstantiation(this).getString("", PRINTER_ADDRESS_KEY);

        mPresenter = new PrintTaskPresenter();

        // BluetoothSevice is started here only when an address was saved earlier; with none saved,
        // Bluetooth is not started by this screen.
        if (!TextUtils.isEmpty(mPrinterAddress)) {
            BluetoothSevice.getInstance().start();
        }
    }

    private void initView() {
        configureToolbar("打印小票", Color.parseColor("#ffffff"), true);

        // Each branch sets both buttons of the pair, so initView can be rerun after any change and
        // the two buttons never end up selected together.
        if (mIsPrint58mm) {
            m58mmButton.setSelected(true);
            m80mmButton.setSelected(false);
        } else {
            m58mmButton.setSelected(false);
            m80mmButton.setSelected(true);
        }

        if (mIsPrintReceipt) {
            mContentButton.setSelected(false);
            mReceiptButton.setSelected(true);
        } else {
            mContentButton.setSelected(true);
            mReceiptButton.setSelected(false);
        }
    }

    /**
     * Each of the four layout handlers sets one flag, saves it at once and reruns initView, so the
     * choice is kept even if printing never happens.
     */
    @OnClick(R.id.layout_58mm)
    void select58mm() {
        mIsPrint58mm = true;
        SharedPreferencesUtil.getInstantiation(PrintTaskActivity.this).putBoolean(mIsPrint58mm, PRINT_SIZE_KEY);

        initView();
    }

    @OnClick(R.id.layout_80mm)
    void select80mm() {
        mIsPrint58mm = false;
        SharedPreferencesUtil.getInstantiation(PrintTaskActivity.this).putBoolean(mIsPrint58mm, PRINT_SIZE_KEY);

        initView();
    }

    @OnClick(R.id.layout_only_content)
    void selectOnlyContent() {
        mIsPrintReceipt = false;
        SharedPreferencesUtil.getInstantiation(PrintTaskActivity.this).putBoolean(mIsPrintReceipt, PRINT_TASK_CONTENT_KEY);

        initView();
    }

    @OnClick(R.id.layout_receipt)
    void selectReceipt() {
        mIsPrintReceipt = true;
        SharedPreferencesUtil.getInstantiation(PrintTaskActivity.this).putBoolean(mIsPrintReceipt, PRINT_TASK_CONTENT_KEY);

        initView();
    }

    @OnClick(R.id.layout_printer)
    void selectPrinter() {
        Intent intent = new Intent(this, PrinterActivity.class);
        // The chosen device comes back in onActivityResult under SELECT_BLE_DEVICE_KEY.
        startActivityForResult(intent, SELECT_BLE_DEVICE_KEY);
    }

    @OnClick(R.id.btn_print)
    void print() {
        // Printing writes straight to the current connection, so a false result usually means no
        // printer is connected yet. printTask loads the logo blocking, so it runs off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = mPresenter.printTask(mTask, mIsPrintReceipt, PrintTaskActivity.this);
                if (!success) {
                    showToast("打印失败，请检查打印机是否连接", Toast.LENGTH_SHORT);
                }
            }
        }).start();
    }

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
            // Only the saved printer's address leads to a connection. Scanning is stopped before
            // that one device is connected, and every other device found is ignored.
            if (mPrinterAddress != null && device.getInfo().getAddress().equals(mPrinterAddress)) {
                BluetoothSevice.getInstance().stopScan();
                BluetoothSevice.getInstance().connectDevice(device);
            }
        }

        @Override
        public void onRequestPermission(String[] permissions) {

        }

        @Override
        public void onConnecting(BLEDevice device) {

        }

        @Override
        public void onConnectSuccess(BLEDevice device) {
            // The printer label is filled here after a successful connection, or directly in
            // onActivityResult after a pick.
            mPrinterText.setText(mPrinterName);
        }

        @Override
        public void onConnectFailed(BLEDevice device) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or an unknown request code leaves the saved printer and the label
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_BLE_DEVICE_KEY) {
                // Expects PrinterActivity to return a BLEDevice under this key whenever it reports
                // RESULT_OK.
                BLEDevice device = data.getParcelableExtra("INTENT_KEY_EXTRA");

                mPrinterName = device.getName();
                mPrinterAddress = device.getInfo().getAddress();

                // Saving both values lets initData restore the printer and start Bluetooth the
                // next time the screen opens.
                SharedPreferencesUtil.getInstantiation(PrintTaskActivity.this).putString(mPrinterName, PRINTER_NAME_KEY);
                SharedPreferencesUtil.getInstantiation(PrintTaskActivity.this).putString(mPrinterAddress, PRINTER_ADDRESS_KEY);

                mPrinterText.setText(mPrinterName);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_print_task;
    }
}
