/*
 * Shows the device list as four pages (all, in warranty, out of warranty, unknown), each a
 * DeviceFragment whose reload and load-more requests go to the presenter with the id of the
 * category picked in a drop-down. The presenter answers through the IDeviceView callbacks, which
 * run on the UI thread, refresh the four counts on the tab bar and hand the page of devices to the
 * matching fragment. mSelectedCategory is the state every request shares: it is read at the moment
 * each request is made, so picking a new category and calling loadAllDevices moves all four lists
 * at once. initData must run before initView, and the local broadcast receiver registered there is
 * unregistered in onDestroy.
 */
package com.zalnovia.com.main.home.device.list;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;
import com.zalnovia.com.databinding.ActivityDeviceBinding;
import com.zalnovia.com.main.home.device.edit.EditDeviceActivity;
import com.zalnovia.com.main.home.device.list.bean.DeviceCategory;
import com.zalnovia.com.main.home.device.list.presenter.DevicePresenter;
import com.zalnovia.com.main.home.device.list.presenter.IDevicePresenter;
import com.zalnovia.com.main.home.device.list.receiver.DeviceReceiver;
import com.zalnovia.com.main.home.device.list.view.IDeviceView;
import com.zalnovia.com.main.home.device.search.DeviceSearchActivity;
import com.zalnovia.com.main.home.scanner.DataScannerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表: four tabs in a fixed order (all, in warranty, out of warranty, unknown), filtered by
 * one device category. Tab bar index, pager position and fragment index stay in step.
 */
public class DeviceActivity extends BaseActivity implements IDeviceView {

    /**
     * Bound in onCreate to the view already set as content rather than inflated again, so every
     * view touched here belongs to the screen on show.
     */
    private ActivityDeviceBinding mBinding;
    private IDevicePresenter mPresenter;
    private DeviceReceiver mReceiver;

    /**
     * Order matters: index 0 all, 1 in warranty, 2 out of warranty, 3 unknown. The pager position,
     * the tab bar index and the indices used in updateNumbers all rely on this order.
     */
    private List<Fragment> mFragments;
    private DeviceFragment mAllDeviceFragment;
    private DeviceFragment mInWarrantyDeviceFragment;
    private DeviceFragment mOutWarrantyDeviceFragment;
    private DeviceFragment mUnknownDeviceFragment;

    /**
     * Entry 0 is the added all-categories item; the rest come from the device data handler.
     * Positions reported by DeviceGroupAdapter index straight into this list.
     */
    private List<DeviceCategory> mCategories;
    /**
     * Read afresh by every listener below, so a change made in the menu applies to the next reload
     * or load-more of any page, including pages not yet shown.
     */
    private DeviceCategory mSelectedCategory;

    /**
     * Keeps the tab bar highlight in step when the user swipes pages rather than tapping a tab.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Swiping reaches this callback; a tap reaches it as well, through setCurrentItem, and
            // then just selects the index the tab bar already shows.
            mBinding.tabBar.setSelectedIndex(position);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the first child of the content frame, the layout from getLayoutResId, instead of
        // inflating a second copy.
        mBinding = ActivityDeviceBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        // initView reads mSelectedCategory and the listeners it sets use mPresenter, so the data
        // must be set up first.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; without it the receiver would keep a reference
        // to this destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    private void initData() {
        mPresenter = new DevicePresenter(this);

        // The first entry has no category id and stands for every category.
        mCategories = new ArrayList<>();
        // A null id is what the presenter receives while this entry is selected.
        mCategories.add(new DeviceCategory(null, "全部分类"));
        mCategories.addAll(DataHandler.getInstance().getDeviceDataHandler().getCategories());
        mSelectedCategory = mCategories.get(0);

        // The receiver is given this view and listens for the three device broadcasts: create,
        // edit and delete.
        mReceiver = new DeviceReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CREATE_DEVICE_BROADCAST");
        intentFilter.addAction("EDIT_DEVICE_BROADCAST");
        intentFilter.addAction("DELETE_DEVICE_BROADCAST");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    private void initView() {
        // Counts shown on the tabs come from updateNumbers; the indicator line is not used on this
        // screen.
        mBinding.tabBar.hideIndicatorLine();
        mBinding.searchBar.btnMenu.setText(mSelectedCategory.getName());

        // Each fragment reloads or pages only its own list, always with the current category.
        mAllDeviceFragment = new DeviceFragment();
        mAllDeviceFragment.setListener(new DeviceFragment.DeviceFragmentListener() {
            @Override
            public void reloadDevices() {
                mPresenter.reloadAllDevices(mSelectedCategory.getCategoryId());
            }

            @Override
            public void loadMoreDevices() {
                mPresenter.loadMoreAllDevices(mSelectedCategory.getCategoryId());
            }
        });
        mInWarrantyDeviceFragment = new DeviceFragment();
        mInWarrantyDeviceFragment.setListener(new DeviceFragment.DeviceFragmentListener() {
            @Override
            public void reloadDevices() {
                mPresenter.reloadInWarrantyDevices(mSelectedCategory.getCategoryId());
            }

            @Override
            public void loadMoreDevices() {
                mPresenter.loadMoreInWarrantyDevices(mSelectedCategory.getCategoryId());
            }
        });
        mOutWarrantyDeviceFragment = new DeviceFragment();
        mOutWarrantyDeviceFragment.setListener(new DeviceFragment.DeviceFragmentListener() {
            @Override
            public void reloadDevices() {
                mPresenter.reloadOutWarrantyDevices(mSelectedCategory.getCategoryId());
            }

            @Override
            public void loadMoreDevices() {
                mPresenter.loadMoreOutWarrantyDevices(mSelectedCategory.getCategoryId());
            }
        });
        mUnknownDeviceFragment = new DeviceFragment();
        mUnknownDeviceFragment.setListener(new DeviceFragment.DeviceFragmentListener() {
            @Override
            public void reloadDevices() {
                mPresenter.reloadUnknownDevices(mSelectedCategory.getCategoryId());
            }

            @Override
            public void loadMoreDevices() {
                mPresenter.loadMoreUnknownDevices(mSelectedCategory.getCategoryId());
            }
        });
        mFragments = new ArrayList<>();
        mFragments.add(mAllDeviceFragment);
        mFragments.add(mInWarrantyDeviceFragment);
        mFragments.add(mOutWarrantyDeviceFragment);
        mFragments.add(mUnknownDeviceFragment);

        // The four fragments must be in mFragments before this, since the adapter reads that list
        // for both count and content.
        mBinding.viewPager.setAdapter(new DevicePagerAdapter(this));
        mBinding.viewPager.registerOnPageChangeCallback(mPageChangeCallback);
        mBinding.tabBar.setListener(new IconTabBar.IconTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                // No smooth scroll, so a tap jumps straight to the page instead of sliding past
                // the ones in between.
                mBinding.viewPager.setCurrentItem(index, false);
            }
        });

        mBinding.searchBar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.searchBar.btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        mBinding.searchBar.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceActivity.this, DeviceSearchActivity.class));
                // Zero for both animations, so the search screen appears with no transition.
                overridePendingTransition(0, 0);
            }
        });
        mBinding.searchBar.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceActivity.this, DataScannerActivity.class));
            }
        });
        mBinding.searchBar.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceActivity.this, EditDeviceActivity.class));
            }
        });
    }

    /**
     * Category picker dropped below the search bar; picking one reloads all four lists.
     */
    private void showMenu() {
        // Inflated without a parent because the PopupWindow becomes its container.
        View popupContent = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView rv = popupContent.findViewById(R.id.recycler_view);
        // The last argument makes the popup focusable, so it takes touches and the back key and
        // closes on either.
        final PopupWindow popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The adapter is given the current selection, presumably to mark it in the list.
        DeviceGroupAdapter adapter = new DeviceGroupAdapter(this, mCategories, mSelectedCategory);
        adapter.setListener(new DeviceGroupAdapter.DeviceGroupAdapterListener() {
            @Override
            public void onClick(int position) {
                mSelectedCategory = mCategories.get(position);
                mBinding.searchBar.btnMenu.setText(mSelectedCategory.getName());
                // A new category changes every page's filter, so all four lists are reloaded, not
                // just the visible one.
                loadAllDevices();
                popupWindow.dismiss();
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // The dimming view is shown while the popup is open and hidden by the dismiss listener,
        // whatever closed the popup (a pick, an outside touch or back).
        popupWindow.showAsDropDown(mBinding.searchBar.getRoot());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.viewMenuBackground.setVisibility(View.GONE);
            }
        });
        mBinding.viewMenuBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Indices follow mFragments: 0 all, 1 in warranty, 2 out of warranty, 3 unknown.
     */
    private void updateNumbers(int allCount, int inCount, int outCount, int unknownCount) {
        mBinding.tabBar.updateNumber(0, allCount);
        mBinding.tabBar.updateNumber(1, inCount);
        mBinding.tabBar.updateNumber(2, outCount);
        mBinding.tabBar.updateNumber(3, unknownCount);
    }

    @Override
    public void loadAllDevices() {
        // Four separate requests; each answer arrives on its own callback and fills only its own
        // page.
        mPresenter.reloadAllDevices(mSelectedCategory.getCategoryId());
        mPresenter.reloadInWarrantyDevices(mSelectedCategory.getCategoryId());
        mPresenter.reloadOutWarrantyDevices(mSelectedCategory.getCategoryId());
        mPresenter.reloadUnknownDevices(mSelectedCategory.getCategoryId());
    }

    @Override
    public void onGetAllDevices(final List<Device> devices, final int page, int total, final int allCount, final int inCount, final int outCount, final int unknownCount, final boolean finished) {
        // Posted to the UI thread because the views are touched here. Each answer carries all four
        // counts, so the tab numbers show whichever answer arrived last.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateNumbers(allCount, inCount, outCount, unknownCount);
                mAllDeviceFragment.loadDevices(devices, page, finished);
            }
        });
    }

    @Override
    public void onGetAllDevicesFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
        if (mAllDeviceFragment.getView() != null) {
            // Ends the refresh or load-more spinner with page 1 and finished. Skipped while the
            // fragment has no view yet, for example when the pager has not created that page.
            mAllDeviceFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    public void onGetInWarrantyDevices(final List<Device> devices, final int page, int total, final int allCount, final int inCount, final int outCount, final int unknownCount, final boolean finished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateNumbers(allCount, inCount, outCount, unknownCount);
                mInWarrantyDeviceFragment.loadDevices(devices, page, finished);
            }
        });
    }

    @Override
    public void onGetInWarrantyDevicesFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
        if (mInWarrantyDeviceFragment.getView() != null) {
            // Same handling as the all-devices failure, for the in-warranty page.
            mInWarrantyDeviceFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    public void onGetOutWarrantyDevices(final List<Device> devices, final int page, int total, final int allCount, final int inCount, final int outCount, final int unknownCount, final boolean finished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateNumbers(allCount, inCount, outCount, unknownCount);
                mOutWarrantyDeviceFragment.loadDevices(devices, page, finished);
            }
        });
    }

    @Override
    public void onGetOutWarrantyDevicesFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
        if (mOutWarrantyDeviceFragment.getView() != null) {
            // Same handling as the all-devices failure, for the out-of-warranty page.
            mOutWarrantyDeviceFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    public void onGetUnknownDevices(final List<Device> devices, final int page, int total, final int allCount, final int inCount, final int outCount, final int unknownCount, final boolean finished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateNumbers(allCount, inCount, outCount, unknownCount);
                mUnknownDeviceFragment.loadDevices(devices, page, finished);
            }
        });
    }

    @Override
    public void onGetUnknownDevicesFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
        if (mUnknownDeviceFragment.getView() != null) {
            // Same handling as the all-devices failure, for the unknown page.
            mUnknownDeviceFragment.mRefreshLayout.complete(1, true);
        }
    }

    /**
     * Hands out the activity's own fragment instances, so each position always gets the same one.
     */
    private class DevicePagerAdapter extends FragmentStateAdapter {
        public DevicePagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instance for the position, so the listeners set in initView
            // stay attached to the fragment that is shown.
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }
}
