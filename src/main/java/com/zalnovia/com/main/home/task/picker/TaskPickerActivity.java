/*
 * Lets the user search tasks by keyword and toggle tasks into a selection that is handed back to
 * the caller. The caller's earlier selection arrives as an intent extra and becomes
 * mSelectedTasks. The IME search action calls search(), which asks the presenter for matches. The
 * presenter answers through onGetTasks or onGetTasksFailure, and both post their work to the UI
 * thread. The activity and the adapter share mTasks and mSelectedTasks by reference, so every
 * change is made in place and then followed by notifyDataSetChanged. confirm() returns the
 * selection under the same key it was read from.
 */
package com.zalnovia.com.main.home.task.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.main.home.search.presenter.ISearchPresenter;
import com.zalnovia.com.main.home.search.presenter.SearchPresenter;
import com.zalnovia.com.main.home.search.view.ISearchView;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskPickerActivity extends BaseActivity implements ISearchView {
    private static final String EXTRA_SELECTED_TASKS = "EXTRA_SELECTED_TASKS";

    /**
     * Builds the launch intent; build() may be called without selectedTasks, and the screen then
     * starts with an empty selection.
     */
    public static class IntentBuilder {
        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, TaskPickerActivity.class);
        }

        public IntentBuilder selectedTasks(List<Task> tasks) {
            // The list must really be an ArrayList of Parcelable tasks, or this cast throws
            // ClassCastException.
            mIntent.putParcelableArrayListExtra(EXTRA_SELECTED_TASKS, (ArrayList<? extends Parcelable>) tasks);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    /**
     * Reads the result intent that confirm() sets, using the same key as the launch extra.
     */
    public static List<Task> getSelectedTasks(Intent intent) {
        return intent.getExtras().getParcelableArrayList(EXTRA_SELECTED_TASKS);
    }

    @BindView(R.id.et_search)
    EditText mEditText;

    @BindView(R.id.rv_task)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_number)
    TextView mNumberText;

    ISearchPresenter mPresenter;

    List<Task> mSelectedTasks;
    List<Task> mTasks;

    TaskPickerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, which writes to mNumberText, mEditText and
        // mRecyclerView.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_picker;
    }

    private void initData() {
        mPresenter = new SearchPresenter(this);
        mTasks = new ArrayList<>();

        // The incoming list is used as is rather than copied, so toggles change it directly and
        // confirm() returns it.
        List<Task> unfinishedTasks = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED_TASKS);

        if (unfinishedTasks == null) {
            mSelectedTasks = new ArrayList<>();
        } else {
            mSelectedTasks = unfinishedTasks;
        }
    }

    private void initView() {
        mNumberText.setText("总共: " + mSelectedTasks.size());

        // The adapter keeps these exact list instances, so neither field may be reassigned later;
        // mTasks is only ever cleared and refilled.
        mAdapter = new TaskPickerAdapter(mTasks, mSelectedTasks);
        mAdapter.setListener(new TaskPickerAdapter.TaskPickerAdapterListener() {
            @Override
            public void onClickTask(int position) {
                TaskPickerActivity.this.onClickTask(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(this, 20)));

        // Gives the field focus and asks for the soft keyboard so typing can start as soon as the
        // screen opens.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager manager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(mEditText, 0);

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a query, but returning true consumes every editor
                // action, including Enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return true;
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    void cancelSearch() {
        finish();
        // Passing 0, 0 after finish() turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    private void search() {
        hideKeyboard();

        String keyword = mEditText.getText().toString();
        // An empty keyword clears the results without querying. mKeyword keeps its value from any
        // earlier search, so the adapter then shows its blank-notice row instead of no rows.
        if (TextUtils.isEmpty(keyword)) {
            mTasks.clear();
            mAdapter.notifyDataSetChanged();
            showToast("关键字不能为空", Toast.LENGTH_SHORT);
            return;
        }

        // The keyword and loading flag are set before the notify so the list collapses to a single
        // loading row while the presenter works.
        mAdapter.setKeyword(keyword);
        mAdapter.setLoading(true);
        mAdapter.notifyDataSetChanged();
        mPresenter.searchTask(keyword);
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        // Reusing the launch extras sends any other extras back to the caller; only the selection
        // key is overwritten.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelableArrayList(EXTRA_SELECTED_TASKS, (ArrayList<? extends Parcelable>) mSelectedTasks);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void onGetTasks(final List<Task> tasks, boolean allLoaded) {
        // The callback may arrive off the main thread, and both the lists and the views must only
        // be touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTasks.clear();
                mTasks.addAll(tasks);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // The bottom bar holding the count and confirm button appears only when the search
                // returned at least one task.
                findViewById(R.id.bottom_bar).setVisibility(mTasks.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onGetTasksFailure(int code, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTasks.clear();
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    private void onClickTask(int position) {
        // The position comes from the row's click listener and indexes mTasks directly. Membership
        // uses Task.equals: with selection [A], tapping A removes it and the counter reads 0, and
        // tapping it again adds it back.
        Task task = mTasks.get(position);
        if (mSelectedTasks.contains(task)) {
            mSelectedTasks.remove(task);
        } else {
            mSelectedTasks.add(task);
        }
        mAdapter.notifyDataSetChanged();
        mNumberText.setText("总共: " + mSelectedTasks.size());
    }
}
