package com.zalnovia.com.main.home.device.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.device.picker.presenter.DevicePickerSearchPresenter;
import com.zalnovia.com.main.home.device.picker.presenter.IDevicePickerSearchPresenter;
import com.zalnovia.com.main.home.device.picker.view.IDevicePickerSearchView;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search for the device picker: results are toggled in and out of the selection handed in,
 * and the confirm button returns the whole selection.
 */
public class DevicePickerSearchActivity extends BaseActivity implements IDevicePickerSearchView {

    /**
     * The same key carries the selection in the starting intent and in the result intent.
     */
    private static final String EXTRA_SELECTED_DEVICES = "EXTRA_SELECTED_DEVICES";

    @BindView(R.id.et_search)
    EditText mSearchText;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    IDevicePickerSearchPresenter mPresenter;

    DevicePickerAdapter mAdapter;

    List<Device> mDevices;

    ArrayList<Device> mSelectedDevices;

    /**
     * Never returns null. A result with no list gives an empty one.
     */
    public static List<Device> getSelectedDevices(Intent data) {
        List<Device> devices = data.getParcelableArrayListExtra(EXTRA_SELECTED_DEVICES);
        return devices == null ? new ArrayList<Device>() : devices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device_picker_search;
    }

    private void initData() {
        mDevices = new ArrayList<>();
        // The adapter is given these same list objects. Changing them and then notifying is enough
        // to refresh the rows.
        mSelectedDevices = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED_DEVICES);
        if (mSelectedDevices == null) {
            mSelectedDevices = new ArrayList<>();
        }
        mPresenter = new DevicePickerSearchPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));

        mSearchText.requestFocus();
        // Returning true consumes every editor action, but only the search action starts a search.
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return true;
            }
        });

        mAdapter = new DevicePickerAdapter(mDevices, mSelectedDevices);
        mAdapter.setListener(new DevicePickerAdapter.DevicePickerAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickDevice(position);
            }
        });
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                search();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    /**
     * contains and remove go by Device.equals, so a result counts as selected only if it equals a
     * handed-in device. A tap adds the device when it is absent and removes it when present.
     */
    private void onClickDevice(int position) {
        Device device = mDevices.get(position);
        if (mSelectedDevices.contains(device)) {
            mSelectedDevices.remove(device);
        } else {
            mSelectedDevices.add(device);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the whole selection, including handed-in devices that never showed up in these
     * results.
     */
    @OnClick(R.id.btn_confirm)
    void confirm() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_DEVICES, mSelectedDevices);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    private void search() {
        KeyboardUtil.hideKeyboard(this);
        mSearchText.clearFocus();
        String keyword = mSearchText.getText().toString();
        // An empty keyword clears the results locally and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            mDevices.clear();
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.complete(1, true);
            return;
        }

        // The loading state is set before the request goes out. Both the success and the failure
        // callbacks clear it.
        mAdapter.setLoading(true);
        mAdapter.notifyDataSetChanged();
        mPresenter.searchDevices(keyword);
    }

    /**
     * Replaces the shown results rather than appending to them, on the UI thread.
     */
    @Override
    public void onGetDevices(final List<Device> devices, int total, boolean canLoadMore) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDevices.clear();
                mDevices.addAll(devices);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(1, true);
            }
        });
    }

    @Override
    public void onGetDevicesFailure(int errorCode, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(1, true);
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    public static class IntentBuilder {

        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, DevicePickerSearchActivity.class);
        }

        /**
         * Copies into a new ArrayList because the extra needs one. A null list throws
         * NullPointerException.
         */
        public IntentBuilder selectedDevices(List<Device> devices) {
            mIntent.putParcelableArrayListExtra(EXTRA_SELECTED_DEVICES, new ArrayList<Parcelable>(devices));
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
