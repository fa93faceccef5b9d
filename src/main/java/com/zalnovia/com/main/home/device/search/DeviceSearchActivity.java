/*
 * Search screen that looks up devices by a typed keyword and opens the detail page of a tapped
 * result. Pressing the keyboard's search action hides the keyboard, puts the adapter into its
 * loading state and asks the presenter. The presenter's callbacks then replace the shared device
 * list and clear loading on the UI thread. The activity and adapter share one list instance, so
 * every change to it is followed by a notify call.
 */
package com.zalnovia.com.main.home.device.search;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.main.home.device.detail.detail.DeviceDetailActivity;
import com.zalnovia.com.main.home.device.search.presenter.DeviceSearchPresenter;
import com.zalnovia.com.main.home.device.search.presenter.IDeviceSearchPresenter;
import com.zalnovia.com.main.home.device.search.view.IDeviceSearchView;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceSearchActivity extends BaseActivity implements IDeviceSearchView {
    @BindView(R.id.et_search)
    EditText mSearchText;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Same list object the adapter reads; it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing current results.
     */
    List<Device> mDevices;

    DeviceSearchAdapter mAdapter;

    IDeviceSearchPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which uses the bound EditText and RecyclerView.
        ButterKnife.bind(this);

        // initData runs first because initView hands mDevices to the adapter.
        initData();
        initView();
    }

    private void initData() {
        mDevices = new ArrayList<>();
        mPresenter = new DeviceSearchPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));

        // Focus plus showSoftInput opens the keyboard on the search box as soon as the screen
        // appears.
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mSearchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mSearchText,0);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    search();
                }
                // Returns true for every action, so all IME actions count as handled, but only the
                // search action starts a query.
                return true;
            }
        });

        mAdapter = new DeviceSearchAdapter(mDevices);
        mAdapter.setListener(new DeviceSearchAdapter.DeviceSearchAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickDevice(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
    }

    private void onClickDevice(int position) {
        // Device rows exist only when not loading and the list is non-empty, so the clicked
        // position indexes mDevices directly.
        Device device = mDevices.get(position);
        Intent intent = new Intent(DeviceSearchActivity.this, DeviceDetailActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE", device);
        startActivity(intent);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
    }

    private void search() {
        KeyboardUtil.hideKeyboard(this);
        mSearchText.clearFocus();
        String keyword = mSearchText.getText().toString();
        // An empty keyword clears results without a request. The adapter keeps its previous
        // keyword, so after an earlier non-empty search it shows the blank notice row instead of
        // nothing.
        if (TextUtils.isEmpty(keyword)){
            mDevices.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }

        // Loading is set and notified before the request, so a single loading row replaces old
        // results while waiting.
        mAdapter.setLoading(true);
        mAdapter.setKeyword(keyword);
        mAdapter.notifyDataSetChanged();
        mPresenter.searchDevices(keyword);
    }

    @Override
    public void onGetDevices(final List<Device> devices) {
        // Results may arrive off the main thread, so list and adapter changes are posted to the UI
        // thread.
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
    public void onGetDevicesFailure(int errorCode, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the old list is kept; only the loading row is removed and the message
                // shown.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device_search;
    }
}
