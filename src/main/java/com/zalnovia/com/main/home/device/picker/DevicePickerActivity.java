/*
 * Screen for choosing a set of devices from a paged, refreshable list and returning them to the
 * caller. The starting selection arrives in the launching intent, is shared by reference with
 * DevicePickerAdapter, and toggles on each row tap. A search screen can replace the selection
 * through onActivityResult. DevicePickerPresenter supplies the list through onGetDevices and
 * onGetDevicesFailure, and the toolbar's right button returns the selection as the result.
 */
package com.zalnovia.com.main.home.device.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.device.picker.presenter.DevicePickerPresenter;
import com.zalnovia.com.main.home.device.picker.presenter.IDevicePickerPresenter;
import com.zalnovia.com.main.home.device.picker.view.IDevicePickerView;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DevicePickerActivity extends NavigationBackActivity implements IDevicePickerView
{
    
    /**
     * Identifies the search screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH = 1;
    
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    
    private IDevicePickerPresenter mPresenter;
    private List<Device> mDevices;
    private List<Device> mSelectedDevices;
    private DevicePickerAdapter mAdapter;
    
    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_device_picker;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData must run before initView, because the adapter is built from the mDevices and
        // mSelectedDevices lists created there.
        initData();
        initView();
    }
    
    private void initData()
    {
        mDevices = new ArrayList<>();
        // Preselected devices come from the launching intent under the same key that confirm uses
        // for the result. When none are given, a new empty list is used.
        mSelectedDevices = getIntent().getExtras().getParcelableArrayList("INTENT_KEY_SELECTED_DEVICES");
        if (mSelectedDevices == null)
        {
            mSelectedDevices = new ArrayList<>();
        }
        mPresenter = new DevicePickerPresenter(this);
        // The first load starts before the adapter exists, and its results arrive through
        // onGetDevices.
        mPresenter.reloadDevices();
    }
    
    private void initView()
    {
        configureToolbar("选择设备", true, "完成");
        
        mAdapter = new DevicePickerAdapter(mDevices, mSelectedDevices);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new DevicePickerAdapter.DevicePickerAdapterListener()
        {
            @Override
            public void onClick(int position)
            {
                DevicePickerActivity.this.onClick(position);
            }
        });
        // Starts in the loading state, so the adapter shows only its loading row until the first
        // response.
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
        
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener()
        {
            @Override
            public void refresh()
            {
                mPresenter.reloadDevices();
            }
            
            @Override
            public void loadMore()
            {
                mPresenter.loadMoreDevices();
            }
        });
    }
    
    private void onClick(int position)
    {
        Device device = mDevices.get(position);
        // Toggling relies on List.contains and remove, so matching follows Device.equals. The
        // adapter sees the change because it holds this same list.
        if (mSelectedDevices.contains(device))
        {
            mSelectedDevices.remove(device);
        }
        else
        {
            mSelectedDevices.add(device);
        }
        mAdapter.notifyDataSetChanged();
    }
    
    @OnClick(R.id.search_bar)
    void search()
    {
        Intent intent = new DevicePickerSearchActivity.IntentBuilder(this)
                .selectedDevices(mSelectedDevices)
                .build();
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
        // Zero resources switch off the transition animation.
        overridePendingTransition(0, 0);
    }
    
    @OnClick(R.id.btn_right)
    void confirm()
    {
        Intent intent = new Intent();
        // The cast holds because mSelectedDevices is either the ArrayList from the intent or the
        // one created in initData.
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_DEVICES", (ArrayList<? extends Parcelable>) mSelectedDevices);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    
    
    ///////////////////////////////////////////// 接口 ///////////////////////////////////////////
    
    @Override
    public void onGetDevices(List<Device> devices, int page, int count, boolean isFinished)
    {
        // Contents are replaced, not appended, so the list passed in must already hold every
        // loaded page.
        mDevices.clear();
        mDevices.addAll(devices);
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(page, isFinished);
            }
        });
    }
    
    @Override
    public void onGetDevicesFailure(int errCode, String errMsg)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // On failure, the refresh layout is completed as page 1 with the finished flag
                // set.
                mRefreshLayout.complete(1, true);
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SEARCH)
        {
            List<Device> selectedDevices = DevicePickerSearchActivity.getSelectedDevices(data);
            // The list is cleared and refilled instead of reassigned, so the adapter's reference
            // to the same list stays valid.
            mSelectedDevices.clear();
            mSelectedDevices.addAll(selectedDevices);
            mAdapter.notifyDataSetChanged();
        }
    }
    
}
