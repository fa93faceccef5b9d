/*
 * Shows one client's details in five tabbed fragments under a header. It loads the detail, tasks,
 * logs, devices and reminders through ClientDetailPresenter as soon as the screen is created. The
 * presenter reports back through the IClientDetailView callbacks, which replace mClient or hand
 * data to the matching fragment on the UI thread. Menu entries and the two bottom buttons either
 * launch other screens for a result or call the presenter directly. onActivityResult and the
 * success callbacks then re-request whatever changed. Whether mClient.isSea() is true decides the
 * bottom button labels, their actions and how many menu entries appear.
 */
package com.zalnovia.com.main.home.client.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.main.home.client.contact.edit.EditContactActivity;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.client.detail.fragment.ClientDetailFragment;
import com.zalnovia.com.main.home.client.detail.fragment.ClientDeviceFragment;
import com.zalnovia.com.main.home.client.detail.fragment.ClientLogFragment;
import com.zalnovia.com.main.home.client.detail.fragment.ClientReminderFragment;
import com.zalnovia.com.main.home.client.detail.fragment.ClientTaskFragment;
import com.zalnovia.com.main.home.client.detail.presenter.ClientDetailPresenter;
import com.zalnovia.com.main.home.client.detail.presenter.IClientDetailPresenter;
import com.zalnovia.com.main.home.client.detail.view.ClientDetailHeaderView;
import com.zalnovia.com.main.home.client.detail.view.IClientDetailView;
import com.zalnovia.com.main.home.client.edit.EditClientActivity;
import com.zalnovia.com.main.home.client.log.write.WriteClientLogActivity;
import com.zalnovia.com.main.home.reminder.edit.edit.EditReminderActivity;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;

import java.util.ArrayList;
import java.util.List;

public class ClientDetailActivity extends NavigationBackActivity implements IClientDetailView {

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.header_view)
    ClientDetailHeaderView mHeaderView;
    @BindView(R.id.loading_view)
    ConstraintLayout mLoadingView;

    /**
     * Request codes let onActivityResult tell which launched screen is returning, so each must be
     * distinct.
     */
    private static final int REQUEST_CODE_EDIT = 1;
    private static final int REQUEST_CODE_LOG = 2;
    private static final int REQUEST_CODE_CONTACT = 3;
    private static final int REQUEST_CODE_REMINDER = 4;
    private static final int REQUEST_CODE_PRINCIPAL = 5;
    private static final int REQUEST_CODE_HELPER = 6;
    private static final int REQUEST_CODE_ASSIGN = 7;

    /**
     * Holds the fragments in tab order; PagerAdapter returns these stored instances by position
     * rather than creating new ones.
     */
    List<Fragment> mFragments;
    /**
     * Starts as the Client passed in the Intent and is replaced by each onGetClientDetail result;
     * every presenter request reads its id from here.
     */
    Client mClient;
    IClientDetailPresenter mPresenter;
    /*Fragments*/
    ClientDetailFragment mDetailFragment;
    ClientReminderFragment mReminderFragment;
    ClientTaskFragment mTaskFragment;
    ClientLogFragment mLogFragment;
    ClientDeviceFragment mDeviceFragment;

    /**
     * Indexed by the same position as mFragments, so both must keep the same order and length;
     * with fewer titles than fragments onConfigureTab would throw ArrayIndexOutOfBoundsException.
     */
    String[] mTabTitles = new String[]{
            "任务",
            "跟进",
            "资料",
            "提醒",
            "设备"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound first because initView uses them, and initData runs before initView
        // because initView reads mClient.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The launching Intent must carry a Client under this key; without it mClient is null and
        // the first getClientId call throws NullPointerException.
        mClient = getIntent().getParcelableExtra("INTENT_KEY_CLIENT");

        mPresenter = new ClientDetailPresenter(this);
        // Five separate requests go out here, and each result comes back through its own callback
        // below; contacts are not requested here but from onGetClientDetail.
        mPresenter.requestClientDetail(mClient.getClientId());
        mPresenter.requestClientTasks(mClient.getClientId());
        mPresenter.requestClientLogs(mClient.getClientId());
        mPresenter.requestClientDevices(mClient.getClientId());
        mPresenter.requestClientReminders(mClient.getClientId());
    }

    private void initView() {
        configureToolbar("客户详情", Color.parseColor("#f4f4f4"), true);

        // Tabs
        mFragments = new ArrayList<>();
        // Only the detail fragment is built with the client; the others start empty and are filled
        // by update calls from the presenter callbacks.
        mDetailFragment = ClientDetailFragment.newInstance(mClient);
        mTaskFragment = new ClientTaskFragment();
        mLogFragment = new ClientLogFragment();
        mDeviceFragment = new ClientDeviceFragment();
        mReminderFragment = new ClientReminderFragment();

        mFragments.add(mTaskFragment);
        mFragments.add(mLogFragment);
        mFragments.add(mDetailFragment);
        mFragments.add(mReminderFragment);
        mFragments.add(mDeviceFragment);
        // Log deletion is forwarded to the presenter, and a successful delete triggers a fresh log
        // request in onDeleteLogSuccess.
        mLogFragment.setListener(new ClientLogFragment.ClientLogFragmentListener() {
            @Override
            public void onDeleteLog(ClientLog log) {
                mPresenter.deleteClientLog(log,mClient.getClientId());
            }
        });
        mViewPager.setAdapter(new PagerAdapter(this));
        new TabLayoutMediator(mTabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mTabTitles[position]);
            }
        }).attach();

        // Set here from the Intent's client and again after each detail result, so the labels
        // follow the latest mClient.
        updateBottomButton();
    }

    /**
     * The two buttons keep the same click handlers in both states; writeLog and createReminder
     * branch on isSea in the same way, so the labels here must match those branches.
     */
    private void updateBottomButton() {

        if (mClient.isSea()) {
            ((Button) findViewById(R.id.btn_write_log)).setText("分配");
            ((Button)findViewById(R.id.btn_handle)).setText("领取");
        } else {
            ((Button) findViewById(R.id.btn_write_log)).setText("写跟进");
            ((Button)findViewById(R.id.btn_handle)).setText("添加提醒");
        }
    }

    @OnClick(R.id.btn_more)
    void showMenu() {
        String[] items;

        // The action sheet reports the chosen position, which mDialogListener maps to an action;
        // with isSea true only positions 0 and 1 exist, so updatePrincipal, updateHelper,
        // moveToSea and deleteClient cannot be reached from the menu.
        if (mClient.isSea()) {
            items = new String[]{"添加联系人", "编辑客户"};
        } else {
            items = new String[]{"添加联系人", "编辑客户", "修改负责人", "修改协作人", "移入公海", "删除客户"};
        }
        ActionSheet sheet = new ActionSheet(getContext(), R.style.BottomSheetDialog);
        sheet.addItems(items);
        sheet.setListener(mDialogListener);
        sheet.show();
    }

    /**
     * Maps positions to actions in the order of the item arrays in showMenu; reordering either
     * side without the other would run the wrong action.
     */
    private ActionSheet.ActionSheetListener mDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onClick(int index, String value) {
            if (index == 0) {
                createContact();
            } else if (index == 1) {
                editClient();
            } else if (index == 2) {
                updatePrincipal();
            } else if (index == 3) {
                updateHelper();
            } else if (index == 4) {
                moveToSea();
            } else if (index == 5) {
               deleteClient();
            }
        }

        // Closing the sheet without a choice needs no handling.
        @Override
        public void dismiss() {

        }
    };

    /**
     * Asks for confirmation before calling the presenter; onDeleteClientSuccess then closes this
     * screen.
     */
    void deleteClient(){
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确认删除该客户？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteClient(mClient.getClientId());
                    }
                }).create().show();
    }

    void editClient() {
        Intent intent = new Intent(this, EditClientActivity.class);
        intent.putExtra("INTENT_KEY_CLIENT", mClient);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    void createContact() {
        Intent intent = new Intent(this, EditContactActivity.class);
        intent.putExtra("INTENT_KEY_CLIENT", mClient);
        startActivityForResult(intent, REQUEST_CODE_CONTACT);
    }

    /**
     * Opens the user picker in single-choice mode with the current principal preselected when
     * there is one; the pick is applied in onActivityResult under REQUEST_CODE_PRINCIPAL.
     */
    void updatePrincipal() {
        List<User> users = new ArrayList<>();
        if (mClient.getPrincipal() != null) {
            users.add(mClient.getPrincipal());
        }
        Intent intent = new UserPickerActivity.IntentBuilder(this)
                .selectedUsers(users)
                .singleChoice(true)
                .build();
        startActivityForResult(intent, REQUEST_CODE_PRINCIPAL);
    }

    /**
     * Unlike updatePrincipal, singleChoice is not set and all current helpers are preselected; the
     * chosen list is passed whole to updateClientHelper.
     */
    void updateHelper() {
        List<User> users = new ArrayList<>();
        if (mClient.getHelpers() != null) {
            users.addAll(mClient.getHelpers());
        }
        Intent intent = new UserPickerActivity.IntentBuilder(this)
                .selectedUsers(users)
                .build();

        startActivityForResult(intent, REQUEST_CODE_HELPER);
    }

    /**
     * Confirmation dialog; only the positive button calls the presenter.
     */
    void moveToSea() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定将客户移入公海？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.moveToSea(mClient.getClientId());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @OnClick(R.id.btn_write_log)
    void writeLog() {
        // The same button assigns when isSea is true and otherwise opens the log editor, whose OK
        // result reloads both the logs and the detail.
        if (mClient.isSea()) {
            assign();
        } else {
            Intent intent = new Intent(this, WriteClientLogActivity.class);
            intent.putExtra("INTENT_KEY_CLIENT", mClient);
            startActivityForResult(intent, REQUEST_CODE_LOG);
        }
    }

    /**
     * Single-choice picker with nothing preselected; the first selected user becomes the assignee
     * in onActivityResult.
     */
    private void assign() {
        Intent intent = new UserPickerActivity.IntentBuilder(this)
                .singleChoice(true)
                .build();
        startActivityForResult(intent, REQUEST_CODE_ASSIGN);
    }

    @OnClick(R.id.btn_handle)
    void createReminder() {
        // When isSea is true this button claims the client directly through carryClient with no
        // screen in between; otherwise it opens the reminder editor.
        if (mClient.isSea()) {
            this.mPresenter.carryClient(mClient.getClientId());
        } else {
            Intent intent = new Intent(this, EditReminderActivity.class);
            startActivityForResult(intent, REQUEST_CODE_REMINDER);
        }
    }

    @Override
    public void onGetClientDetail(final Client client, final boolean isNetwork) {
        // Each detail result replaces mClient, and contacts are requested only after that, so
        // onGetClientContacts writes into the new object; contacts set on the previous object are
        // not carried over but fetched again.
        this.mClient = client;
        mPresenter.requestClientContacts(mClient.getClientId());

        // UI changes are posted with runOnUiThread so this callback also works when it is called
        // off the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHeaderView.update(client);
                mDetailFragment.update(client);

                // A result with isNetwork false leaves the loading view visible until a network
                // result or a failure arrives.
                if (isNetwork) {
                    mLoadingView.setVisibility(View.INVISIBLE);
                }

                updateBottomButton();
            }
        });
    }

    @Override
    public void onGetClientDetailFailure(int code, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClientDetailActivity.this.showToast(errMsg, Toast.LENGTH_SHORT);
                // A failed detail load also hides the loading view, so it does not stay up after
                // an error.
                mLoadingView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onGetClientTasks(final List<Task> tasks) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTaskFragment.update(tasks);
            }
        });
    }

    @Override
    public void onGetClientTasksFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetClientDevices(List<Device> devices) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDeviceFragment.update(devices);
            }
        });
    }

    @Override
    public void onGetClientDevicesFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetClientLogs(List<ClientLog> logs) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLogFragment.update(logs);
            }
        });
    }

    @Override
    public void onGetClientLogsFailure(int errorStatus, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetClientContacts(List<Contact> contacts) {
        // Contacts are stored on mClient, and the detail fragment is redrawn from the whole client
        // rather than being given the list alone.
        this.mClient.setContacts(contacts);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDetailFragment.update(mClient);
            }
        });
    }

    @Override
    public void onGetClientContactsFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetClientReminders(List<Reminder> reminders) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mReminderFragment.update(reminders);
            }
        });
    }

    @Override
    public void onGetClientRemindersFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteLogSuccess(ClientLog log) {
        // The deleted log is not removed locally; the whole log list is requested again.
        mPresenter.requestClientLogs(mClient.getClientId());
    }

    @Override
    public void onDeleteLogFailure(ClientLog log, int code, String msg) {
        showToast("删除失败:" + msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteClientSuccess() {
        showToast("删除成功",Toast.LENGTH_SHORT);
        // After a delete the screen closes instead of refreshing.
        finish();
    }

    @Override
    public void onDeleteClientFailure(int code, String msg) {
        showToast("删除失败:" + msg,Toast.LENGTH_SHORT);
    }

    /**
     * Assign, carry and update successes all re-request the detail, and onGetClientDetail then
     * redraws the header, the detail tab and the bottom buttons.
     */
    @Override
    public void onAssignClientSuccess() {
        showToast("分配成功", Toast.LENGTH_SHORT);
        mPresenter.requestClientDetail(mClient.getClientId());
    }

    @Override
    public void onAssignClientFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCarryClientSuccess() {
        showToast("领取成功", Toast.LENGTH_SHORT);
        mPresenter.requestClientDetail(mClient.getClientId());
    }

    @Override
    public void onCarryClientFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onUpdateClientSuccess() {
        showToast("修改成功", Toast.LENGTH_SHORT);
        mPresenter.requestClientDetail(mClient.getClientId());
    }

    @Override
    public void onUpdateClientFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Serves the prebuilt fragments from mFragments by position; the page count equals the list
     * size, five here.
     */
    private class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled pickers and editors change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT) {
                mPresenter.requestClientDetail(mClient.getClientId());
            } else if (requestCode == REQUEST_CODE_LOG) {
                mPresenter.requestClientLogs(mClient.getClientId());
                mPresenter.requestClientDetail(mClient.getClientId());
            } else if (requestCode == REQUEST_CODE_CONTACT) {
                mPresenter.requestClientContacts(mClient.getClientId());
            } else if (requestCode == REQUEST_CODE_REMINDER) {
                mPresenter.requestClientReminders(mClient.getClientId());
            } else if (requestCode == REQUEST_CODE_PRINCIPAL) {
                // The picker was opened in single-choice mode, so only the first user is read; an
                // empty selection would throw IndexOutOfBoundsException.
                List<User> users = UserPickerActivity.getSelectedUsers(data);
                mPresenter.updateClientPrincipal(mClient.getClientId(), users.get(0).getUserId());
            } else if (requestCode == REQUEST_CODE_HELPER) {
                List<User> users = UserPickerActivity.getSelectedUsers(data);
                mPresenter.updateClientHelper(mClient.getClientId(), users);
            } else if (requestCode == REQUEST_CODE_ASSIGN) {
                List<User> users = UserPickerActivity.getSelectedUsers(data);
                // As with the principal, only users.get(0) is used as the assignee.
                mPresenter.assignClient(mClient.getClientId(), users.get(0).getUserId());
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_detail;
    }
}
