/*
 * Search screen for knowledge docs. It focuses the search box and shows the keyboard on open, runs
 * a search when the keyboard's search action fires, and lists results through
 * KnowledgeSearchAdapter. search() puts the adapter into its loading state and hands the keyword
 * to the presenter. The presenter's callbacks then refill mDocs or show a toast, on the UI thread.
 * Tapping a row opens the detail screen with that doc.
 */
package com.zalnovia.com.main.home.knowledge.search;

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
import com.zalnovia.com.main.home.knowledge.detail.KnowledgeDetailActivity;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;
import com.zalnovia.com.main.home.knowledge.search.presenter.IKnowledgeSearchPresenter;
import com.zalnovia.com.main.home.knowledge.search.presenter.KnowledgeSearchPresenter;
import com.zalnovia.com.main.home.knowledge.search.view.IKnowledgeSearchView;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSearchActivity extends BaseActivity implements IKnowledgeSearchView {

    @BindView(R.id.et_search)
    EditText mSearchText;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    KnowledgeSearchAdapter mAdapter;

    /**
     * The same list object is handed to the adapter, so it must be changed in place with clear and
     * addAll, never reassigned, or the adapter would keep showing the old list.
     */
    List<KnowledgeDoc> mDocs;

    IKnowledgeSearchPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_knowledge_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses mSearchText and mRecyclerView.
        ButterKnife.bind(this);

        // initData must run first: the adapter built in initView reads mDocs, and search needs
        // mPresenter.
        initData();
        initView();
    }

    private void initData() {
        mDocs = new ArrayList<>();
        mPresenter = new KnowledgeSearchPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();

        InputMethodManager imm = (InputMethodManager) mSearchText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Asks for the keyboard only after the search box has taken focus.
        imm.showSoftInput(mSearchText, 0);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Returns true for every editor action, so each one is consumed, but only the
                // search action starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) search();
                return true;
            }
        });

        mAdapter = new KnowledgeSearchAdapter(mDocs);
        mAdapter.setListener(new KnowledgeSearchAdapter.KnowledgeDocSearchAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickDoc(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void onClickDoc(int position) {
        // The adapter's position indexes mDocs directly, since doc rows exist only when not
        // loading and mDocs is not empty.
        KnowledgeDoc doc = mDocs.get(position);

        Intent intent = new Intent(this, KnowledgeDetailActivity.class);
        intent.putExtra("INTENT_KEY_KNOWLEDGE_DOC", doc);
        startActivity(intent);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
    }

    private void search() {
        // 隐藏键盘
        KeyboardUtil.hideKeyboard(this);
        mSearchText.clearFocus();

        String keyword = mSearchText.getText().toString();
        // An empty keyword clears the shown results and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            mDocs.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }

        // While loading, the adapter shows a single loading row until one of the callbacks clears
        // it.
        mAdapter.setLoading(true);
        mAdapter.setKeyword(keyword);
        mAdapter.notifyDataSetChanged();

        mPresenter.searchDocs(keyword);
    }

    @Override
    public void onGetDocs(List<KnowledgeDoc> docs) {
        // runOnUiThread runs the update on the main thread, which RecyclerView changes require,
        // whatever thread the presenter calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDocs.clear();
                mDocs.addAll(docs);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetDocsFailure(int code, String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure mDocs is left as it was, so clearing the loading state shows the
                // previous results again, with the message as a toast.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

}
