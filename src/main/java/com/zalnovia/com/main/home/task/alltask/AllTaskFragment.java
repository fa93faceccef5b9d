/*
 * Lists tasks for one request type, template and sort order, and opens a task's detail screen when
 * a row is tapped. The arguments bundle carries the three filters into onCreate. onViewCreated
 * then builds the presenter from them and shares one task list with the adapter. Pull-to-refresh
 * and load-more go to the presenter. Its results come back through the IAllTaskView callbacks,
 * which replace the shared list and finish the refresh layout on the UI thread. Changing the
 * template or sort order scrolls to the top, updates the presenter and reloads.
 */
package com.zalnovia.com.main.home.task.alltask;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.task.alltask.presenter.AllTaskPresenter;
import com.zalnovia.com.main.home.task.alltask.presenter.IAllTaskPresenter;
import com.zalnovia.com.main.home.task.alltask.view.IAllTaskView;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AllTaskFragment extends BaseFragment implements IAllTaskView {

    private static String REQUEST_TYPE_KEY = "REQUEST_TYPE_KEY";
    private static String SORT_TYPE_KEY = "SORT_TYPE_KEY";
    private static String TEMPLATE_TYPE_KEY = "TEMPLATE_TYPE_KEY";

    /**
     * The filter values are stored in the arguments bundle, so they survive when the system
     * recreates the fragment.
     */
    public static AllTaskFragment newInstance(String requestType, String templateId, int sortType) {
        Bundle args = new Bundle();
        args.putString(REQUEST_TYPE_KEY, requestType);
        args.putString(TEMPLATE_TYPE_KEY, templateId);
        args.putInt(SORT_TYPE_KEY, sortType);
        AllTaskFragment fragment = new AllTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.refresh_layout) RefreshLayout mRefreshLayout;

    String mRequestType;
    String mTemplateId;
    int mSortType;
    /**
     * The adapter holds this same list instance, so clear and addAll here change what the adapter
     * shows.
     */
    List<Task> mTasks = new ArrayList<>();
    IAllTaskPresenter mPresenter;
    AllTaskAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRequestType = getArguments().getString(REQUEST_TYPE_KEY);
            mTemplateId = getArguments().getString(TEMPLATE_TYPE_KEY);
            mSortType = getArguments().getInt(SORT_TYPE_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_task, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built here, not in onCreate, because it reports back to this view, and the callbacks use
        // mAdapter and mRefreshLayout.
        mPresenter = new AllTaskPresenter(getContext(), this, mRequestType, mTemplateId, mSortType);
        mAdapter = new AllTaskAdapter(mTasks);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new AllTaskAdapter.AllTaskAdapterListener() {
            @Override
            public void onClick(int position) {
                lookForTaskDetail(position);
            }
        });
        // Set before the first reload so the list opens on a single loading row instead of the
        // blank notice.
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mPresenter.reloadTasks();
            }

            @Override
            public void loadMore() {
                mPresenter.loadMoreTasks();
            }
        });

        mPresenter.reloadTasks();
    }

    /**
     * Writing the new value into the arguments keeps it after recreation. If the view has not been
     * created yet, only the stored value changes, and onViewCreated later builds the presenter
     * with it.
     */
    public void updateTemplateId(String templateId) {
        mTemplateId = templateId;
        getArguments().putString(TEMPLATE_TYPE_KEY, mTemplateId);
        if (mPresenter != null) {
            if (mRefreshLayout != null) {
                // Scrolls to the top before reloading, so the new results are shown from the
                // start.
                mRefreshLayout.requestScrollToTop();
            }
            mPresenter.updateTemplateId(templateId);
            mPresenter.reloadTasks();
        }
    }

    public void updateSortType(int sortType) {
        mSortType = sortType;
        getArguments().putInt(SORT_TYPE_KEY, mSortType);
        if (mPresenter != null) {
            if (mRefreshLayout != null) {
                mRefreshLayout.requestScrollToTop();
            }
            mPresenter.updateSortType(sortType);
            mPresenter.reloadTasks();
        }
    }

    private void lookForTaskDetail(int position) {
        // The position comes from the adapter's click callback and indexes the same shared list.
        // Task must be Serializable or Parcelable to go into the Intent.
        Task task = mTasks.get(position);
        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    @Override
    public void onGetTasks(List<Task> tasks, int page, boolean finished) {
        // If the fragment is no longer attached to an activity, the result is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Replaces the whole list with the delivered tasks, rather than appending
                    // them.
                    mTasks.clear();
                    mTasks.addAll(tasks);
                    mAdapter.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                    // Passes the page and the finished flag on to the refresh layout, which ends
                    // its refresh or load-more state.
                    mRefreshLayout.complete(page, finished);
                }
            });
        }
    }

    @Override
    public void onGetTasksFailure(int errorCode, String msg) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On failure, the tasks already shown stay in place, and only the loading
                    // state is cleared.
                    mAdapter.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                    // Page 0 and finished true are passed whatever the error code or message.
                    mRefreshLayout.complete(0, true);
                }
            });
        }
    }
}
