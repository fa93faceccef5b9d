/*
 * Shows one category's knowledge documents in a paged, pull-to-refresh list and opens a detail
 * screen when a row is tapped. The category id and sort type travel in the fragment arguments,
 * written by newInstance and read back in onCreate. The refresh layout's refresh and load-more
 * callbacks go to the presenter, which answers through onGetKnowledgeDocs or
 * onGetKnowledgeDocsFailure. The success path refills the mDocs list that the adapter renders.
 * mDocs and mGetData belong to the fragment, so they outlast a destroyed and rebuilt view.
 */
package com.zalnovia.com.main.home.knowledge.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.knowledge.detail.KnowledgeDetailActivity;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;
import com.zalnovia.com.main.home.knowledge.list.presenter.IKnowledgePresenter;
import com.zalnovia.com.main.home.knowledge.list.presenter.KnowledgePresenter;
import com.zalnovia.com.main.home.knowledge.list.view.IKnowledgeView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeFragment extends BaseFragment implements IKnowledgeView {

    /**
     * Argument keys; newInstance writes and onCreate reads under these same strings, so both sides
     * must stay in step.
     */
    private static final String KNOWLEDGE_CATEGORY_KEY = "KNOWLEDGE_CATEGORY_KEY";
    private static final String KNOWLEDGE_SORT_TYPE = "KNOWLEDGE_SORT_TYPE";

    @BindView(R.id.refresh_layout) RefreshLayout mRefreshLayout;

    /**
     * The adapter is built on this same list instance, so the list is changed in place and never
     * replaced.
     */
    List<KnowledgeDoc> mDocs = new ArrayList<>();
    KnowledgeAdapter mAdapter;
    /**
     * Created with this fragment as its view at field initialisation, so it exists before onCreate
     * and lives as long as the fragment.
     */
    IKnowledgePresenter mPresenter = new KnowledgePresenter(this);

    String mCategoryId;
    int mSortType;
    /**
     * Becomes true after the first successful load and is never reset; onViewCreated uses it to
     * show the loading state only when no data has come yet.
     */
    boolean mGetData;

    public static KnowledgeFragment newInstance(String categoryId, int sortType) {
        Bundle bundle = new Bundle();
        bundle.putString(KNOWLEDGE_CATEGORY_KEY, categoryId);
        bundle.putInt(KNOWLEDGE_SORT_TYPE, sortType);

        KnowledgeFragment fragment = new KnowledgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are missing only when the fragment was built without newInstance; the category
        // then stays null and the sort type 0.
        if (getArguments() != null) {
            mCategoryId = getArguments().getString(KNOWLEDGE_CATEGORY_KEY);
            mSortType = getArguments().getInt(KNOWLEDGE_SORT_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_knowledge, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new KnowledgeAdapter(mDocs);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new KnowledgeAdapter.KnowledgeAdapterListener() {
            @Override
            public void onClick(int position) {
                lookForDetail(position);
            }
        });
        // A rebuilt view whose fragment already holds data starts without the loading state.
        mAdapter.setLoading(!mGetData);

        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                reloadKnowledgeDocs();
            }

            @Override
            public void loadMore() {
                loadMoreKnowledgeDocs();
            }
        });
        // Requests a refresh each time the view is created, so a rebuilt view loads again.
        mRefreshLayout.onRefresh();
    }

    /**
     * Keeps the category and reloads the list with the new sort.
     */
    public void updateSortType(int sortType) {
        mSortType = sortType;
        reloadKnowledgeDocs();
    }

    public void reloadKnowledgeDocs() {
        mPresenter.reloadKnowledgeDocs(mCategoryId, mSortType);
    }

    public void loadMoreKnowledgeDocs() {
        mPresenter.loadMoreKnowledgeDocs(mCategoryId, mSortType);
    }

    @Override
    public void onGetKnowledgeDocs(List<KnowledgeDoc> docs, int page, boolean finished) {
        // runOnUiThread needs the activity; once the fragment is detached the result is dropped.
        if (getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread because the fragment may lose its view between
                // posting and running.
                if (!isAdded() || getView() == null) {
                    return;
                }

                if (mAdapter == null || mRefreshLayout == null) {
                    return;
                }

                // The presenter hands over every doc held so far, so they replace the rows.
                // Clearing here rather than before the request keeps old rows visible until new
                // ones arrive.
                mDocs.clear();

                mDocs.addAll(docs);

                // Set before the adapter refresh so later view rebuilds skip the loading state.
                mGetData = true;
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // Hands the presenter's page and finished flag to the refresh layout to end its
                // refresh or load-more state.
                mRefreshLayout.complete(page, finished);
            }
        });
    }

    /**
     * On failure the list is left as it was; the loading state and the refresh end, and the
     * message is shown.
     */
    @Override
    public void onGetKnowledgeDocsFailure(int code, String message) {
        // The adapter and layout are touched only while a view exists; the toast below is shown
        // either way.
        if (getView() != null) {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.complete(1, false);
        }
        showToast(message, Toast.LENGTH_SHORT);
    }

    private void lookForDetail(int position) {
        // position indexes mDocs directly, the same list the adapter shows.
        KnowledgeDoc doc = mDocs.get(position);
        Intent intent = new Intent(getActivity(), KnowledgeDetailActivity.class);
        // The doc is passed as a Parcelable, so the receiver gets only what
        // KnowledgeDoc.writeToParcel writes.
        intent.putExtra("INTENT_KEY_KNOWLEDGE_DOC", doc);
        startActivity(intent);
    }
}
