/*
 * Search screen for notices: the user types a keyword, submits it from the keyboard, and matching
 * notices appear in a list whose rows open the notice detail screen. The activity and its adapter
 * share one mNotices list. Search results replace its contents in place, and notifyDataSetChanged
 * redraws the adapter, which shows a single loading row between submit and reply. Results and
 * failures are both applied inside runOnUiThread, so the list and adapter change on the main
 * thread.
 */
package com.zalnovia.com.main.message.notice.search;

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
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.main.message.notice.detail.detail.NoticeDetailActivity;
import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.main.message.notice.search.presenter.INoticeSearchPresenter;
import com.zalnovia.com.main.message.notice.search.presenter.NoticeSearchPresenter;
import com.zalnovia.com.main.message.notice.search.view.INoticeSearchView;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeSearchActivity extends BaseActivity implements INoticeSearchView {
    @BindView(R.id.et_search) EditText mSearchText;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    INoticeSearchPresenter mPresenter;
    List<Notice> mNotices;
    NoticeSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses mSearchText and mRecyclerView at once.
        // initData runs next so that mNotices exists when the adapter wraps it.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData(){
        mNotices = new ArrayList<>();
        mPresenter = new NoticeSearchPresenter(this);
    }

    private void initView(){
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));

        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mSearchText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchText,0);

        // Only the search action starts a search, but returning true consumes every editor action
        // the field reports.
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH)
                    search();
                return true;
            }
        });

        // The adapter keeps this same list reference, which is why mNotices is changed in place
        // and never reassigned.
        mAdapter = new NoticeSearchAdapter(mNotices);
        mAdapter.setListener(new NoticeSearchAdapter.NoticeSearchAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickNotice(position);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20 )));
    }

    /**
     * position indexes mNotices directly. Because Notice is Parcelable, the whole object travels
     * in the INTENT_KEY_NOTICE extra.
     */
    private void onClickNotice(int position){
        Notice notice = mNotices.get(position);
        Intent intent = new Intent(this, NoticeDetailActivity.class);
        intent.putExtra("INTENT_KEY_NOTICE", notice);
        startActivity(intent);
    }

    @OnClick(R.id.btn_cancel)
    void cancel(){
        finish();
    }

    /**
     * Hides the keyboard and drops focus first. An empty key clears the list without sending a
     * request. Otherwise the keyword is stored for the adapter's no-results row, and loading is
     * switched on before the presenter is called.
     */
    private void search(){
        KeyboardUtil.hideKeyboard(this);
        mSearchText.clearFocus();
        String key = mSearchText.getText().toString();

        if(TextUtils.isEmpty(key)){
            mNotices.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setLoading(true);
            mAdapter.setKeyword(key);
            mAdapter.notifyDataSetChanged();
            mPresenter.searchNotices(key);
        }
    }

    @Override
    public void onGetNotices(List<Notice> notices) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces rather than appends, so each search shows only its own results.
                mNotices.clear();
                mNotices.addAll(notices);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetNoticesFailure(int errCode, String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the earlier results stay in the list; only the loading row is removed
                // before the message is shown.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_search;
    }
}
