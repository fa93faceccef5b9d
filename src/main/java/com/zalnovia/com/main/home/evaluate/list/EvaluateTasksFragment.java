/*
 * One tab page: a RefreshLayout listing evaluation tasks. Pull-to-refresh and load-more requests
 * go out through a listener set by the hosting activity, which later pushes results back with
 * loadTasks. The task list is shared by reference with the adapter, so loadTasks swaps its
 * contents in place and then asks the adapter to redraw on the UI thread. Tapping a task or its
 * button opens the evaluation screen for that task.
 */
package com.zalnovia.com.main.home.evaluate.list;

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
import com.zalnovia.com.main.home.evaluate.edit.EvaluateTaskActivity;
import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTasksFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    EvaluateTasksAdapter mAdapter;
    /**
     * Created with the fragment and handed to the adapter as is; it must be changed in place, not
     * reassigned.
     */
    List<EvaluateTask> mTasks = new ArrayList<>();

    /**
     * Must be set before the view is created, because onViewCreated calls it straight away.
     */
    EvaluateTasksFragmentListener mListener;

    public interface EvaluateTasksFragmentListener {
        void reloadTasks();
        void loadMoreTasks();
    }

    public void setListener(EvaluateTasksFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate_tasks, container, false);
        // Binds mRefreshLayout to this inflated view.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is rebuilt each time the view is created, always over the same mTasks list.
        mAdapter = new EvaluateTasksAdapter(mTasks);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new EvaluateTasksAdapter.EvaluateTasksAdapterListener() {
            @Override
            public void onClickTask(int position) {
                evaluateTask(position);
            }

            @Override
            public void onEvaluateTask(int position) {
                evaluateTask(position);
            }
        });
        // Starts in the loading state, so a single loading row shows until the first loadTasks
        // call.
        mAdapter.setLoading(true);

        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(),20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mListener.reloadTasks();
            }

            @Override
            public void loadMore() {
                mListener.loadMoreTasks();
            }
        });

        // Requests the first page as soon as the view exists.
        mListener.reloadTasks();
    }

    public void loadTasks(List<EvaluateTask> tasks, final int page, final boolean finished) {
        // Replaces the contents with tasks, so whatever list is passed becomes the whole list
        // shown.
        mTasks.clear();
        mTasks.addAll(tasks);
        // Without an attached activity the list still changes, but nothing redraws and the refresh
        // does not finish.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                    // Ends the refresh or load more for this page; finished is passed through to
                    // the layout.
                    mRefreshLayout.complete(page, finished);
                }
            });
        }
    }

    private void lookForTaskDetail(int position) {
        EvaluateTask task = mTasks.get(position);
        Task info = task.getInfo();

        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK",info);
        startActivity(intent);
    }

    /**
     * Both kinds of tap end here; the whole EvaluateTask is passed to the edit screen under its
     * intent key.
     */
    private void evaluateTask(int position) {
        EvaluateTask task = mTasks.get(position);

        Intent intent = new Intent(getActivity(), EvaluateTaskActivity.class);
        intent.putExtra("INTENT_KEY_EVALUATE_TASK",task);
        startActivity(intent);
    }
}
