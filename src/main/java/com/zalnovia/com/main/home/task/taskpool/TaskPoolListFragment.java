/*
 * Shows the task pool as a pull-to-refresh list, using TaskPoolAdatper inside a RefreshLayout. The
 * host fetches the data and pushes it in through loadTasks. Refresh, grab and assign actions go
 * back to the host through TaskPoolFragmentListener, and a card tap opens TaskDetailActivity.
 * mTasks is the same list object the adapter holds, so updates mutate it in place and then notify
 * the adapter. The listener must be set before the user can refresh or tap a button, because those
 * paths call it without a null check.
 */
package com.zalnovia.com.main.home.task.taskpool;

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
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskPoolListFragment extends BaseFragment  {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    TaskPoolAdatper mAdapter;
    TaskPoolFragmentListener mListener;

    /**
     * Shared with the adapter and never reassigned. Replacing it would leave the adapter drawing a
     * stale list.
     */
    List<Task> mTasks = new ArrayList<>();

    //////////////////////////////////////////////////////////////////

    public void setListener(TaskPoolFragmentListener listener) {
        this.mListener = listener;
    }

    //////////////////////////////////////////////////////////////////

    // region Override Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_task_pool, container, false);
        ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    // endregion

    //////////////////////////////////////////////////////////////////

    // region Public Methods

    public List<Task> getTasks() {
        return mTasks;
    }

    /**
     * Clears and refills the shared list instead of swapping it, then leaves the loading state.
     * The argument must be non-null.
     */
    public void loadTasks(List<Task> tasks) {
        mTasks.clear();
        mTasks.addAll(tasks);
        loadTasksFinished();
    }

    /**
     * The refresh layout is null until the view is bound, so an early call does nothing.
     */
    public void requestScrollToTop() {
        if (mRefreshLayout != null) {
            mRefreshLayout.requestScrollToTop();
        }
    }

    // endregion

    //////////////////////////////////////////////////////////////////

    // region Private Methods

    private void initView() {
        mAdapter = new TaskPoolAdatper(getContext(), mTasks);
        // With the notice on, an empty result shows one notice row instead of a blank list.
        mAdapter.setShowBlankNotice(true);
        mAdapter.setListener(new TaskPoolAdatper.TaskPoolAdatperListener() {
            @Override
            public void onClickTask(int position) {
                lookForTaskDetail(position);
            }
            @Override
            public void onGrabTask(int position) {
                handleTask(position);
            }
            @Override
            public void onAssignTask(int position) {
                assignTask(position);
            }
        });
        // Shows a single loading row until the first loadTasks call turns loading off.
        mAdapter.setLoading(true);

        mRefreshLayout.setAdapter(mAdapter);

        // Adds 20dp, converted to pixels, of spacing between the cards.
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));

        RefreshLayout.RefreshLayoutListener listener = new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                // A pull-to-refresh only asks the host to reload. The new rows arrive later
                // through loadTasks.
                mListener.reloadTasks();
            }

            @Override
            public void loadMore() {

            }
        };
        mRefreshLayout.setListener(listener);
    }


    public void loadTasksFinished() {
        // Skips the update once the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }

        mAdapter.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.complete(1, true);
    }


    private void lookForTaskDetail(int position) {
        // The adapter position indexes mTasks directly, because task rows map one-to-one onto the
        // list.
        Task task = mTasks.get(position);

        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        // The detail screen receives the whole task as an extra under this key.
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }


    private void handleTask(int position) {
        Task task = mTasks.get(position);
        mListener.grabTask(task);
    }


    private void assignTask(int position) {
        Task task = mTasks.get(position);
        mListener.assignTask(task);
    }

    //endregion

    //////////////////////////////////////////////////////////////////

    public interface TaskPoolFragmentListener {

        void reloadTasks();
        void grabTask(Task task);
        void assignTask(Task task);
    }
}
