package com.zalnovia.com.main.home.search;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.LoadMoreRecyclerView;
import com.zalnovia.com.main.home.search.presenter.ISearchPresenter;
import com.zalnovia.com.main.home.search.presenter.SearchPresenter;
import com.zalnovia.com.main.home.search.view.ISearchView;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Task search, opened from all tasks: searches all tasks by keyword, more pages load at the end of
 * the list, and a tap opens the task's detail.
 */
public class SearchActivity extends BaseActivity implements ISearchView {

    @BindView(R.id.et_search)
    EditText mEditText;

    @BindView(R.id.rv_task)
    LoadMoreRecyclerView mRecyclerView;

    ISearchPresenter mPresenter;

    List<Task> mTasks;

    SearchAdapter mAdapter;

    /**
     * Last non-empty keyword; load-more searches with it again.
     */
    String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mPresenter = new SearchPresenter(this);
        mTasks = new ArrayList<>();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    private void initView() {
        mAdapter = new SearchAdapter(mTasks);
        mAdapter.setListener(new SearchAdapter.SearchAdapterListener() {
            @Override
            public void onClickTask(int position) {
                // position indexes mTasks directly, which matches only while task rows are shown.
                lookForTaskDetail(mTasks.get(position));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(this, 20)));
        mRecyclerView.setListener(new LoadMoreRecyclerView.LoadMoreRecyclerViewListener() {
            @Override
            public void loadMore() {
                // 同一关键字再次搜索即加载下一页
                mPresenter.searchTask(mKeyword);
            }
        });

        // Focus and the soft keyboard come up on open, so typing can start at once.
        mEditText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(mEditText, 0);

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning true consumes every editor action, not only search.
                return true;
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    void cancelSearch() {
        finish();
        // Zero animations, so cancelling closes without a transition.
        overridePendingTransition(0, 0);
    }

    private void search() {
        KeyboardUtil.hideKeyboard(this);

        String keyword = mEditText.getText().toString().trim();
        // Blank or whitespace-only input clears the results; a null keyword keeps the adapter from
        // showing the no-result row.
        if (TextUtils.isEmpty(keyword)) {
            mTasks.clear();
            mAdapter.setKeyword(null);
            mAdapter.setShowLoadMore(false);
            mAdapter.notifyDataSetChanged();
            showToast("关键字不能为空", Toast.LENGTH_SHORT);
            return;
        }

        mKeyword = keyword;
        mAdapter.setKeyword(keyword);
        // Until a reply arrives, the adapter shows a single loading row instead of the tasks.
        mAdapter.setLoading(true);
        mAdapter.notifyDataSetChanged();
        mPresenter.searchTask(keyword);
    }

    private void lookForTaskDetail(Task task) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    @Override
    public void onGetTasks(final List<Task> tasks, final boolean allLoaded) {
        // Replies may come on a network thread, so the list and adapter change on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each reply replaces the whole list, so a load-more reply has to hold the earlier
                // pages too.
                mTasks.clear();
                mTasks.addAll(tasks);
                mAdapter.setLoading(false);
                mAdapter.setShowLoadMore(!allLoaded);
                mAdapter.notifyDataSetChanged();
                // Ends the load-more state so reaching the list end can request another page.
                mRecyclerView.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onGetTasksFailure(int code, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the tasks already shown stay.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.setLoadingMore(false);
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }
}
