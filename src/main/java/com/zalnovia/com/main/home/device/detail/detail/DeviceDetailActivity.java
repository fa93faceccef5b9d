/*
 * Shows one device's details and service records in two tabs, and lets the user edit or delete the
 * device and bind or unbind its repair code. onCreate reads the Device from the intent, asks the
 * presenter for the detail and the tasks, then builds the pager. The presenter answers through the
 * IDeviceDetailView callbacks, which replace mDevice and refresh the header, the detail fragment
 * and the bind button. Edit and bind open other screens for a result. An OK result from either,
 * like a successful unbind, triggers a fresh detail request, so mDevice and the button label
 * follow the latest data.
 */
package com.zalnovia.com.main.home.device.detail.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.main.home.device.bindrepaircode.BindRepairCodeActivity;
import com.zalnovia.com.main.home.device.detail.detail.fragment.DeviceDetailFragment;
import com.zalnovia.com.main.home.device.detail.detail.fragment.DeviceTaskFragment;
import com.zalnovia.com.main.home.device.detail.detail.presenter.DeviceDetailPresenter;
import com.zalnovia.com.main.home.device.detail.detail.presenter.IDeviceDetailPresenter;
import com.zalnovia.com.main.home.device.detail.detail.view.DeviceDetailHeaderView;
import com.zalnovia.com.main.home.device.detail.detail.view.IDeviceDetailView;
import com.zalnovia.com.main.home.device.edit.EditDeviceActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceDetailActivity extends NavigationBackActivity implements IDeviceDetailView {
    /**
     * onActivityResult matches these request codes to tell the edit screen's result from the bind
     * screen's.
     */
    private static final int REQUEST_CODE_EDIT = 1;
    private static final int REQUEST_CODE_BIND = 2;

    @BindView(R.id.bottom_bar)
    ViewGroup mBottomBar;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.header_view)
    DeviceDetailHeaderView mHeaderView;
    @BindView(R.id.loading_view)
    ConstraintLayout mLoadingView;
    @BindView(R.id.btn_bind)
    Button mBindButton;

    IDeviceDetailPresenter mPresenter;
    List<Fragment> mFragments;
    /**
     * Starts as the intent's Device and is replaced by each detail callback; every action reads
     * its device id from it.
     */
    Device mDevice;
    /**
     * initView indexes this by tab position, so it needs one title per entry in mFragments.
     */
    String[] mTabTitles = {"设备信息", "服务记录"};
    DeviceDetailFragment mDetailFragment;
    DeviceTaskFragment mTaskFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initData must run before initView because the detail fragment is created from mDevice.
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device_detail;
    }

    private void initData() {
        // The launching intent must carry a Device parcelable under this key, since the next lines
        // read its id.
        mDevice = getIntent().getParcelableExtra("INTENT_KEY_DEVICE");

        mPresenter = new DeviceDetailPresenter(this);
        // Detail and tasks are requested separately, and each answer arrives through its own
        // callback below.
        mPresenter.requestDeviceDetail(mDevice.getDeviceId());
        mPresenter.requestDeviceTasks(mDevice.getDeviceId());
    }

    private void initView() {
        configureToolbar("设备详情", true);
        // The right button stays hidden until a detail marked as coming from the network arrives
        // in onGetDeviceDetail.
        getRightButton().setVisibility(View.INVISIBLE);

        // The fragments are built once here, and PagerAdapter hands them out by position: 0 is the
        // detail, 1 the tasks.
        mFragments = new ArrayList<>();
        mDetailFragment = DeviceDetailFragment.newInstance(mDevice);
        mTaskFragment = new DeviceTaskFragment();
        mFragments.add(mDetailFragment);
        mFragments.add(mTaskFragment);
        mViewPager.setAdapter(new PagerAdapter(this));

        new TabLayoutMediator(mTabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mTabTitles[position]);
            }
        }).attach();

        // The bottom bar shows for an admin or for a role whose hasRight accepts "10"; otherwise
        // GONE removes it from the layout. A logged-in user must be present.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        boolean hasRight = user.isAdmin() || user.getRole().hasRight("10");
        mBottomBar.setVisibility(hasRight ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_more)
    void showMenu() {
        String[] items = {"编辑设备", "删除设备"};
        ActionSheet dialog = new ActionSheet(this, R.style.BottomSheetDialog);
        dialog.setListener(mDialogListener);
        // The ActionSheet passes the tapped label back to mDialogListener, which compares text, so
        // these labels must match those strings exactly.
        dialog.addItems(Arrays.asList(items));
        dialog.show();
    }

    @OnClick(R.id.btn_bind)
    void handleRepairCode() {
        // Uses the same empty-or-null test as the button label in onGetDeviceDetail, so the action
        // matches the text shown: a device with a code unbinds, one without binds.
        boolean isRepairCodeValid = !TextUtils.isEmpty(mDevice.getRepairCode());
        if (isRepairCodeValid) {
            unbindRepairCode();
        } else {
            bindRepairCode();
        }
    }

    void bindRepairCode() {
        Intent intent = new Intent(this, BindRepairCodeActivity.class);
        // Only the device id string goes under this key here, while edit() sends the whole Device
        // under the same key.
        intent.putExtra("INTENT_KEY_DEVICE", mDevice.getDeviceId());
        startActivityForResult(intent, REQUEST_CODE_BIND);
    }

    void unbindRepairCode() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("解除设备和报修码关联，请谨慎操作！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unbinding starts only after confirmation; the outcome arrives through
                        // onUnbindRepairCodeSuccess or onUnbindRepairCodeFailure.
                        showHUD("正在解绑...", KProgressHUD.Style.SPIN_INDETERMINATE);
                        mPresenter.unbindRepairCode(mDevice.getDeviceId());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void onGetDeviceDetail(final Device device, final boolean isNetwork) {
        // Posting to the UI thread lets this callback be invoked from any thread, since views and
        // fragments must be touched on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDevice = device;
                mHeaderView.update(mDevice);
                mDetailFragment.update(mDevice);

                // Example: a repair code of "" or null gives the bind label, and any non-empty
                // code gives the unbind label.
                mBindButton.setText(TextUtils.isEmpty(mDevice.getRepairCode()) ? "绑定报修码" : "解绑报修码");

                // Only a network result hides the loading view and reveals the right button; any
                // other result updates the content but keeps the loader showing.
                if (isNetwork) {
                    mLoadingView.setVisibility(View.INVISIBLE);
                    getRightButton().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onGetDeviceDetailFailure(int code, String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(errMsg, Toast.LENGTH_SHORT);
                // A failure hides the loader but leaves the right button hidden.
                mLoadingView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onGetDeviceTasks(final List<Task> tasks) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTaskFragment.update(tasks);
            }
        });
    }

    @Override
    public void onGetDeviceTasksFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteDeviceSuccess() {
        showToast("删除成功", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onDeleteDeviceFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onUnbindRepairCodeSuccess() {
        showToast("解绑成功", Toast.LENGTH_SHORT);
        // Reloading the detail replaces mDevice, so the button label and the next click follow the
        // new repair-code state.
        mPresenter.requestDeviceDetail(mDevice.getDeviceId());
    }

    @Override
    public void onUnbindRepairCodeFailure(int statusCode, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed child screen leaves the current data as it is.
        if (resultCode != RESULT_OK) {
            return;
        }

       // Both request codes reload the detail, because either an edit or a new binding can change
       // what mDevice holds.
       if (requestCode == REQUEST_CODE_EDIT) {
            mPresenter.requestDeviceDetail(mDevice.getDeviceId());
        } else if (requestCode == REQUEST_CODE_BIND) {
            mPresenter.requestDeviceDetail(mDevice.getDeviceId());
        }
    }

    void edit() {
        Intent intent = new Intent(this, EditDeviceActivity.class);
        // Sends the full current Device so the edit screen starts from the last loaded values.
        intent.putExtra("INTENT_KEY_DEVICE", mDevice);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    void delete() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("设备删除后无法恢复，并删除绑定的报修码，请谨慎操作！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showHUD("正在删除...", KProgressHUD.Style.SPIN_INDETERMINATE);
                        // Deletion runs only after the warning is confirmed, and
                        // onDeleteDeviceSuccess then finishes this screen.
                        mPresenter.deleteDevice(mDevice.getDeviceId());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Dispatches on the tapped label text, not on its position; any other label does nothing, and
     * dismiss needs no handling.
     */
    private ActionSheet.ActionSheetListener mDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onClick(int position, String item) {
            if (item.equals("编辑设备")) {
                edit();
            } else if (item.equals("删除设备")) {
                delete();
            }
        }

        @Override
        public void dismiss() {

        }
    };

    /**
     * Returns the instances held in mFragments, the same ones that the detail and task callbacks
     * update.
     */
    private class PagerAdapter extends FragmentStateAdapter {
        public PagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            // The count follows mFragments, which has two entries to match the two tab titles.
            return mFragments.size();
        }
    }
}
