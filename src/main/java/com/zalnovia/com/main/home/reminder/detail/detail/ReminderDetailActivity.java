/*
 * Shows one reminder, passed in the launching Intent, with a header, a two-tab pager of reminder
 * content and client tasks, and buttons to close, reopen, edit, delete or start a task. onCreate
 * binds views, then initData asks ReminderDetailPresenter for the detail and the client's tasks
 * before initView builds the fragments. The presenter answers through the IReminderDetailView
 * callbacks, which refresh header, fragments and buttons on the UI thread. mReminder is the shared
 * state: actions read it and each detail reply replaces it. A successful close, reopen or edit
 * triggers a fresh detail request.
 */
package com.zalnovia.com.main.home.reminder.detail.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.main.home.reminder.detail.detail.fragment.ReminderDetailFragment;
import com.zalnovia.com.main.home.reminder.detail.detail.fragment.ReminderDetailTaskFragment;
import com.zalnovia.com.main.home.reminder.detail.detail.presenter.IReminderDetailPresenter;
import com.zalnovia.com.main.home.reminder.detail.detail.presenter.ReminderDetailPresenter;
import com.zalnovia.com.main.home.reminder.detail.detail.view.IReminderDetailView;
import com.zalnovia.com.main.home.reminder.detail.detail.view.ReminderDetailHeaderView;
import com.zalnovia.com.main.home.reminder.edit.edit.EditReminderActivity;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.main.home.task.template.picker.TemplatePickerActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ReminderDetailActivity extends NavigationBackActivity implements IReminderDetailView {
    /**
     * Request code for the edit screen; onActivityResult only reloads when the result carries this
     * code.
     */
    private static final int REQUEST_CODE_EDIT = 1;

    /**
     * Tab labels indexed by pager position, so their order must match mFragments.
     */
    String[] mTabTitles = {"提醒内容", "客户派单"};

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.header_view)
    ReminderDetailHeaderView mHeaderView;
    @BindView(R.id.loading_view)
    ConstraintLayout mLoadingView;
    @BindView(R.id.btn_handle)
    Button mHandleButton;
    @BindView(R.id.btn_create)
    Button mCreateBtn;

    ReminderDetailFragment mDetailFragment;
    ReminderDetailTaskFragment mTaskFragment;
    /**
     * Pages served by PagerAdapter: index 0 is the detail fragment and index 1 the task fragment,
     * matching mTabTitles.
     */
    List<Fragment> mFragments;
    IReminderDetailPresenter mPresenter;

    /**
     * Set from the Intent extra, then replaced by each detail reply; every button action reads its
     * id or status.
     */
    Reminder mReminder;

    /**
     * Handles the menu from showMenu: position 0 edits and position 1 deletes, matching the order
     * passed to addItems.
     */
    private ActionSheet.ActionSheetListener mDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onClick(int position, String data) {
            if (position == 0) {
                editReminder();
            } else if (position == 1) {
                deleteReminder();
            }
        }

        @Override
        public void dismiss() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initView touches mViewPager and mTabLayout.
        ButterKnife.bind(this);

        // initData runs first because initView builds the detail fragment from mReminder.
        initData();
        initView();
    }

    private void initData() {
        // The reminder must be supplied under this key; if it is absent this returns null and the
        // calls below throw NullPointerException.
        mReminder = getIntent().getParcelableExtra("INTENT_KEY_REMINDER");

        mPresenter = new ReminderDetailPresenter(this);
        // Two separate requests: the detail by reminder id and the task list by the reminder's
        // client id.
        mPresenter.requestDetail(mReminder.getReminderId());
        mPresenter.requestTasks(mReminder.getClient().getClientId());
    }

    private void initView() {
        configureToolbar("提醒详情", Color.parseColor("#f4f4f4"), true);

        mFragments = new ArrayList<>();
        mDetailFragment = ReminderDetailFragment.newInstance(mReminder);
        mTaskFragment = new ReminderDetailTaskFragment();
        mFragments.add(mDetailFragment);
        mFragments.add(mTaskFragment);

        // The adapter reads mFragments, so the list must be filled before this.
        mViewPager.setAdapter(new PagerAdapter(this));

        // Links tabs to pager pages; attach must follow setAdapter, since the mediator needs the
        // adapter to create the tabs.
        TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mTabTitles[position]);
            }
        });
        mediator.attach();
    }

    /**
     * Keeps the bottom bar in step with the latest status; it is called from the detail callback
     * after mReminder is replaced.
     */
    private void updateBottomBar() {
        // closed
        if (mReminder.getStatus() == Reminder.REMINDER_STATUS_CLOSED) {
            // 隐藏创建任务按钮
            mCreateBtn.setVisibility(View.GONE);
            mHandleButton.setText("重新开启");
        } else {
            // 展示创建任务按钮
            mCreateBtn.setVisibility(View.VISIBLE);
            mHandleButton.setText("关闭提醒");
        }
    }

    @OnClick(R.id.btn_more)
    void showMenu() {
        ActionSheet dialog = new ActionSheet(getContext(), R.style.BottomSheetDialog);
        dialog.addItems("修改提醒", "删除提醒");
        dialog.setListener(mDialogListener);

        dialog.show();
    }

    void deleteReminder() {
        // Sends action type 1 (delete) only after the user confirms; the result arrives in
        // onDeleteReminderSuccess or onDeleteReminderFailure.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确认删除该提醒？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.handleReminder(1, mReminder);
                    }
                })
                .create();
        dialog.show();
    }

    void editReminder() {
        // The edited result comes back through onActivityResult under REQUEST_CODE_EDIT.
        Intent intent = new Intent(this, EditReminderActivity.class);
        intent.putExtra("INTENT_KEY_REMINDER", mReminder);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    @OnClick(R.id.btn_handle)
    void handleReminder() {
        // Chooses the action from the current status: closed gives type 3, to reopen, and any
        // other status gives type 2, to close. The action is sent only after the user confirms.
        String title = null;
        int type = 2; // 1: 删除  2: 关闭  3: 重新开启
        if (mReminder.getStatus() == Reminder.REMINDER_STATUS_CLOSED) {
            title = "确认重新开启该提醒？";
            type = 3;
        } else {
            title = "确认关闭该提醒？";
        }

        // An effectively final copy is needed because type is reassigned above and the anonymous
        // listener must capture it.
        int finalType = type;
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage(title)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.handleReminder(finalType, mReminder);
                    }
                })
                .create();
        dialog.show();
    }

    @OnClick(R.id.btn_create)
    void createTask() {
        // Captures the current screen as PNG, which is lossless, so the quality argument has no
        // effect. The bytes go to the template picker under the extra "key".
        Bitmap screenShot = ScreenUtil.takeScreenShot(this);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        screenShot.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();

        Intent intent = new Intent(ReminderDetailActivity.this, TemplatePickerActivity.class);
        intent.putExtra("key", byteArray);
        startActivity(intent);
        // Zero animation resources turn off the switch animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reminder_detail;
    }

    @Override
    public void onGetReminderDetail(Reminder reminder, boolean isNetwork) {
        // Stored before posting so later actions use the new status.
        mReminder = reminder;
        // View updates are posted to the main thread because this callback is not assumed to
        // arrive there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHeaderView.update(reminder);
                mDetailFragment.update(reminder);

                updateBottomBar();

                // Only a network reply hides the loading view, so a non-network result leaves it
                // shown until the server answers.
                if (isNetwork) {
                    mLoadingView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onGetReminderDetailFailure(int errCode, String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(errMsg, Toast.LENGTH_SHORT);
                // A failure also hides the loading view so the screen does not stay blocked.
                mLoadingView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onGetReminderTasks(List<Task> taskList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTaskFragment.update(taskList);
            }
        });
    }

    @Override
    public void onGetReminderTasksFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteReminderSuccess() {
        showToast("删除成功", Toast.LENGTH_SHORT);
        // A deleted reminder has nothing left to show, so the screen closes.
        finish();
    }

    @Override
    public void onDeleteReminderFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCloseReminderSuccess() {
        showToast("关闭成功", Toast.LENGTH_SHORT);
        // Reloads the detail so the header, fragments and bottom bar pick up the new status.
        mPresenter.requestDetail(mReminder.getReminderId());
    }

    @Override
    public void onCloseReminderFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onReopenReminderSuccess() {
        showToast("重新开启成功", Toast.LENGTH_SHORT);
        // Same reload as after closing, so the bottom bar flips back to offering close.
        mPresenter.requestDetail(mReminder.getReminderId());
    }

    @Override
    public void onReopenReminderFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful edit sets this screen's own result to OK for its caller and reloads the
        // detail; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EDIT) {
            setResult(RESULT_OK);
            mPresenter.requestDetail(mReminder.getReminderId());
        }
    }

    /**
     * Serves the fragments built in initView by position; the page count follows mFragments, which
     * gives two pages.
     */
    private class PagerAdapter extends FragmentStateAdapter {
        public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }
}
