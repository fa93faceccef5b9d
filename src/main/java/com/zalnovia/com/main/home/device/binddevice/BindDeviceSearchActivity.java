/*
 * A search screen that looks up devices by keyword and returns the tapped one to its caller. The
 * keyboard's search action or pull-to-refresh runs search, which sends a non-empty keyword to the
 * presenter and shows the loading row. Results replace mDevices, which the adapter shares. Tapping
 * a row finishes with RESULT_OK and the device in EXTRA_SELECTED_DEVICE, read back through
 * getSelectedDevice. cancel finishes with RESULT_CANCELED, and both paths close without a
 * transition animation.
 */
package com.zalnovia.com.main.home.device.binddevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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

public class BindDeviceSearchActivity extends BaseActivity implements IDevicePickerSearchView {

    /**
     * One key serves both directions: an optional current selection passed in by IntentBuilder,
     * and the picked device sent back in the result.
     */
    private static final String EXTRA_SELECTED_DEVICE = "EXTRA_SELECTED_DEVICE";

    @BindView(R.id.et_search)
    EditText mSearchText;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    IDevicePickerSearchPresenter mPresenter;

    BindDeviceSearchAdapter mAdapter;

    List<Device> mDevices;

    Device mSelectedDevice;

    public static Device getSelectedDevice(Intent data) {
        // data must not be null, which holds for the RESULT_OK result that onClickDevice sets.
        return data.getParcelableExtra(EXTRA_SELECTED_DEVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mDevices = new ArrayList<>();
        // Null when the caller did not use IntentBuilder.selectedDevice.
        mSelectedDevice = getIntent().getParcelableExtra(EXTRA_SELECTED_DEVICE);
        mPresenter = new DevicePickerSearchPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));

        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mSearchText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Focus is requested and the soft keyboard shown so the user can type at once.
        imm.showSoftInput(mSearchText, 0);
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returns true for every editor action, not only search, and actions other than
                // search do nothing.
                return true;
            }
        });

        mAdapter = new BindDeviceSearchAdapter(mDevices);
        mAdapter.setListener(new BindDeviceSearchAdapter.BindDeviceSearchAdapterListener() {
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
                // Pull-to-refresh repeats the search with the current text.
                search();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    private void onClickDevice(int position) {
        // position indexes mDevices, the same list the adapter shows.
        mSelectedDevice = mDevices.get(position);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_DEVICE, mSelectedDevice);
        setResult(RESULT_OK, intent);
        finish();
        // Runs after finish to drop the closing animation, matching the zero transition
        // BindDeviceActivity uses when it opens this screen.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(0, 0);
    }

    private void search() {
        KeyboardUtil.hideKeyboard(this);
        mSearchText.clearFocus();
        String keyword = mSearchText.getText().toString();
        // An empty keyword clears results locally without a request and also passes the empty
        // keyword to the adapter.
        if (TextUtils.isEmpty(keyword)) {
            mDevices.clear();
            mAdapter.setKeyword(keyword);
            mAdapter.notifyDataSetChanged();
            return;
        }

        // The loading state is shown before the request, and only onGetDevices or
        // onGetDevicesFailure clears it.
        mAdapter.setLoading(true);
        mAdapter.setKeyword(keyword);
        mAdapter.notifyDataSetChanged();
        mPresenter.searchDevices(keyword);
    }

    @Override
    public void onGetDevices(List<Device> devices, int total, boolean hasMore) {
        // Clearing, refilling and refreshing all happen together on the UI thread; total and
        // hasMore are not read.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDevices.clear();
                mDevices.addAll(devices);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetDevicesFailure(int code, String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the previous results stay and only the loading state is dropped.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_device_search;
    }

    public static class IntentBuilder {

        /**
         * build returns this same Intent, so later builder calls also change intents already
         * built.
         */
        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BindDeviceSearchActivity.class);
        }

        public IntentBuilder selectedDevice(Device device) {
            mIntent.putExtra(EXTRA_SELECTED_DEVICE, device);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
