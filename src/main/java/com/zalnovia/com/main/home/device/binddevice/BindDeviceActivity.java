/*
 * Lets the user pick one device from a paged list and bind the repair code from the launching
 * intent to it. The presenter loads pages into mDevices, which the adapter shares by reference, so
 * each callback only refills that list and refreshes the adapter. A device is chosen by tapping a
 * row or comes back from the search screen through onActivityResult. The btn_right button then
 * binds it, asking first when the device already has a repair code. On success the screen returns
 * the updated device and closes.
 */
package com.zalnovia.com.main.home.device.binddevice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.device.bindrepaircode.model.BindRepairCodeService;
import com.zalnovia.com.main.home.device.bindrepaircode.model.IBindRepairCode;
import com.zalnovia.com.main.home.device.picker.presenter.DevicePickerPresenter;
import com.zalnovia.com.main.home.device.picker.presenter.IDevicePickerPresenter;
import com.zalnovia.com.main.home.device.picker.view.IDevicePickerView;
import com.zalnovia.com.utils.ButtonUtil;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class BindDeviceActivity extends NavigationBackActivity implements IDevicePickerView {

    /**
     * Sent when the search screen is launched and checked in onActivityResult, so only that
     * screen's result changes the selection.
     */
    private static final int REQUEST_CODE_SEARCH = 0x01;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    BindDeviceAdapter mAdapter;

    IDevicePickerPresenter mPresenter;

    /**
     * Read from the launching intent, sent unchanged to the bind service, and copied into the
     * selected device on success.
     */
    String mRepairCode;

    /**
     * Handed to the adapter by reference, so it must exist before initView and must be updated in
     * place rather than reassigned.
     */
    List<Device> mDevices;

    /**
     * Null until a row is tapped or the search screen returns a device; confirm returns early
     * while it is null.
     */
    Device mSelectedDevice;

    IBindRepairCode mBindService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData must run first: it creates mDevices, which initView passes to the adapter, and
        // the presenter that the refresh listener calls.
        initData();
        initView();
    }

    private void initData() {
        mRepairCode = getIntent().getStringExtra("INTENT_KEY_DEVICE_REPAIR_CODE");
        mDevices = new ArrayList<>();
        mPresenter = new DevicePickerPresenter(this);
        mPresenter.reloadDevices();
        mBindService = new BindRepairCodeService();
    }

    private void initView() {
        configureToolbar("选择设备", true, "绑定");

        mAdapter = new BindDeviceAdapter(mDevices);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new BindDeviceAdapter.BindDeviceAdapterListener() {
            @Override
            public void onClick(int position) {
               BindDeviceActivity.this.onClick(position);
            }
        });
        // While loading, the adapter reports a single row, so the first response replaces a
        // loading row rather than an empty notice.
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mPresenter.reloadDevices();
            }

            @Override
            public void loadMore() {
                mPresenter.loadMoreDevices();
            }
        });
    }

    // 单击选择绑定设备
    private void onClick(int position) {
        // The adapter's device rows index mDevices directly, so position maps to the device that
        // was shown.
        mSelectedDevice = mDevices.get(position);
        // The adapter rebinds every row, so only rows whose device equals the new selection show
        // as picked.
        mAdapter.setSelectedDevice(mSelectedDevice);
    }

    // 搜索某个设备
    @OnClick(R.id.search_bar)
    void search() {
        Intent intent = new BindDeviceSearchActivity.IntentBuilder(this).build();
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
        overridePendingTransition(0, 0);
    }

    // 确定绑定
    @OnClick(R.id.btn_right)
    void confirm() {
        // Returns early when ButtonUtil.isFastClick reports true, so taps it flags never reach
        // bind.
        if (ButtonUtil.isFastClick()) {
            return;
        }
        // 未选择设备时不做处理
        if (mSelectedDevice == null) {
            return;
        }
        // A device without a repair code is bound at once. One that already has a code is bound
        // only after the dialog's positive button; the negative button just closes the dialog.
        if (TextUtils.isEmpty(mSelectedDevice.getRepairCode())) {
            bind();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog dialog = builder.setTitle("提示")
                    .setMessage("该设备已绑定报修码，确认变更绑定吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            bind();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    // 绑定报修码
    private void bind() {
        mBindService.bindRepairCode(mSelectedDevice.getDeviceId(), mRepairCode, new IBindRepairCode.Callback() {
            @Override
            public void onBindRepairCodeSuccess() {
                showToast("绑定成功", Toast.LENGTH_SHORT);

                // The local device is updated before it goes into the result, so the caller
                // receives it with the new repair code without reloading.
                mSelectedDevice.setRepairCode(mRepairCode);
                Intent intent = new Intent();
                intent.putExtra("INTENT_KEY_DEVICE", mSelectedDevice);
                // Returns the device under INTENT_KEY_DEVICE with RESULT_OK and closes. On failure
                // the screen stays open with only a toast, so the user can try again.
                setResult(RESULT_OK , intent);
                finish();
            }

            @Override
            public void onBindRepairCodeFailure(int code, String errMsg) {
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onGetDevices(List<Device> devices, int page, int total, boolean isLastPage) {
        // The list is replaced on every page; the presenter hands in every page loaded so far.
        mDevices.clear();
        mDevices.addAll(devices);
        // Adapter and refresh layout updates are posted to the UI thread, and page and isLastPage
        // are passed on to the refresh layout.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(page, isLastPage);
            }
        });
    }

    @Override
    public void onGetDevicesFailure(int code, String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // With no page data, completion is reported as page 1 and last page, and the
                // devices already listed stay in place.
                mRefreshLayout.complete(1, true);
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or a result for any other request code, leaves the current selection
        // as it was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SEARCH) {
            // The returned device may not be on any loaded page. It is still selected and confirm
            // binds it, but a row shows as picked only if its Device equals this one.
            mSelectedDevice = BindDeviceSearchActivity.getSelectedDevice(data);
            mAdapter.setSelectedDevice(mSelectedDevice);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_device;
    }
}
