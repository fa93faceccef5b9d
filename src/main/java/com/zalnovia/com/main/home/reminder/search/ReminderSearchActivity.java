/*
 * Runs a keyword search over reminders and lists the matches, opening a reminder's detail screen
 * when one is tapped. Submitting the search key hides the keyboard, marks the adapter as loading
 * and passes the keyword to the presenter. The presenter answers through onGetReminders or
 * onGetRemindersFailure, and both post their work to the UI thread before they touch the list. The
 * activity and the adapter share one list instance, mReminders, which is only ever changed in
 * place. A local broadcast receiver is registered during creation and unregistered in onDestroy.
 */
package com.zalnovia.com.main.home.reminder.search;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.main.home.reminder.detail.detail.ReminderDetailActivity;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.main.home.reminder.search.presenter.IReminderSearchPresenter;
import com.zalnovia.com.main.home.reminder.search.presenter.ReminderSearchPresenter;
import com.zalnovia.com.main.home.reminder.search.receiver.ReminderSearchReceiver;
import com.zalnovia.com.main.home.reminder.search.view.IReminderSearchView;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ReminderSearchActivity extends BaseActivity implements IReminderSearchView {

    @BindView(R.id.et_search)
    EditText mSearchText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ReminderSearchAdapter mAdapter;
    /**
     * This is the same list object the adapter holds, so clear and refill it rather than
     * reassigning it, or the adapter will keep showing the old list.
     */
    List<Reminder> mReminders;
    IReminderSearchPresenter mPresenter;
    ReminderSearchReceiver mReceiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reminder_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must happen before initView, which uses the bound search field and recycler
        // view.
        ButterKnife.bind(this);

        // initData runs first because initView builds the adapter over mReminders, which would
        // otherwise still be null.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    private void initData() {
        mReminders = new ArrayList<>();

        mPresenter = new ReminderSearchPresenter(this);

        registerReceiver();
    }

    private void initView() {

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));

        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        // Focus is requested before showSoftInput so the keyboard opens on the search field as
        // soon as the screen appears.
        mSearchText.requestFocus();

        InputMethodManager inputManager = (InputMethodManager)mSearchText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mSearchText, 0);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action is consumed by returning true, but only the search action
                // starts a query.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        search();
                        break;
                }
                return true;
            }
        });

        mAdapter = new ReminderSearchAdapter(mReminders);
        mAdapter.setListener(new ReminderSearchAdapter.ReminderSearchAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickReminder(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The gap between cards is 20dp, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
    }

    private void onClickReminder(int position) {
        // The position indexes mReminders directly. This is valid because reminder rows exist only
        // when the adapter is not loading and the list is not empty.
        Reminder reminder = mReminders.get(position);
        Intent intent = new Intent(ReminderSearchActivity.this, ReminderDetailActivity.class);
        // The Reminder travels as an intent extra, so putExtra needs it to be Serializable or
        // Parcelable.
        intent.putExtra("INTENT_KEY_REMINDER", reminder);
        startActivity(intent);
    }

    private void registerReceiver() {
        mReceiver = new ReminderSearchReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("CREATE_REMINDER_BROADCAST");
        filter.addAction("EDIT_REMINDER_BROADCAST");
        filter.addAction("HANDLE_REMINDER_BROADCAST");
        // The receiver is registered with LocalBroadcastManager, so only broadcasts sent through
        // that manager in this process reach it, and unregisterReceiver must use the same manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
    }

    @Override
    public void search() {
        // The keyboard is hidden and focus cleared before the text is read, so the results are not
        // covered.
        KeyboardUtil.hideKeyboard(ReminderSearchActivity.this);
        mSearchText.clearFocus();

        String keyword = mSearchText.getText().toString();
        // An empty keyword clears the results without calling the presenter. mKeyword keeps any
        // earlier value, so after an earlier search the adapter shows one blank-notice row rather
        // than nothing.
        if (TextUtils.isEmpty(keyword)) {
            mReminders.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }

        // Loading is set before the request, so getItemCount reports a single loading row until a
        // callback clears the flag.
        mAdapter.setLoading(true);
        mAdapter.setKeyword(keyword);
        mAdapter.notifyDataSetChanged();
        mPresenter.searchReminder(keyword);
    }

    @Override
    public void onGetReminders(List<Reminder> reminders) {
        // The callback may arrive off the main thread, so the list update and notifyDataSetChanged
        // are posted to the UI thread, where RecyclerView requires them.
        ReminderSearchActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mReminders.clear();
                mReminders.addAll(reminders);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetRemindersFailure(int code, String errMsg) {
        ReminderSearchActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loading has to be cleared on failure as well as on success, or the list stays
                // stuck on its loading row. Earlier results are left as they were.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }
}
