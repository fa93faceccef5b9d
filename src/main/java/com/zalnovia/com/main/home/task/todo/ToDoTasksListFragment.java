/*
 * Shows the to-do tasks as a refreshable list. The host supplies tasks through loadTasks, which
 * replaces the shared list in place and ends the loading state. Pulling to refresh asks the host
 * listener to reload. Row actions open the detail activity, call the route or phone helpers, or
 * pass the task up through onHandleTask. The adapter starts in loading mode and shows a single
 * loading row until the first load finishes.
 */
package com.zalnovia.com.main.home.task.todo;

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
import com.zalnovia.com.helper.PhoneHelper;
import com.zalnovia.com.helper.RouteHelper;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ToDoTasksListFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Created in onViewCreated, so loadTasksFinished depends on the view already existing.
     */
    ToDoTasksAdapter mAdapter;
    ToDoTasksFragmentListener mListener;
    /**
     * Initialised at construction, so loadTasks can fill it before the view exists; the adapter
     * later wraps this same instance.
     */
    List<Task> mTasks = new ArrayList<>();

    public void setListener(ToDoTasksFragmentListener listener) {
        mListener = listener;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Task> getTasks() {
        return mTasks;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_do_tasks, container, false);
        // Must run before onViewCreated uses mRefreshLayout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adapter
        mAdapter = new ToDoTasksAdapter(getContext(), mTasks);
        mAdapter.setListener(new ToDoTasksAdapter.ToDoTasksAdapterListener() {
            @Override
            public void onClick(Task task) {
                lookForTaskDetail(task);
            }

            @Override
            public void onHandle(Task task) {
                handleTask(task);
            }

            @Override
            public void onRoute(Task task) {
                route(task);
            }

            @Override
            public void onPhone(Task task) {
                phone(task);
            }
        });
        // Shows the single loading row until the first loadTasks or loadTasksFinished call.
        mAdapter.setLoading(true);

        // Refresh Layout
        mRefreshLayout.setAdapter(mAdapter);
        // 20 dp converted to pixels for the current screen density.
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                // Reloading is left to the host listener; this fragment only shows what is later
                // passed to loadTasks.
                mListener.onReloadTasks();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    public void loadTasks(List<Task> tasks) {
        // Clearing and refilling, rather than reassigning, keeps the adapter pointing at the same
        // list.
        mTasks.clear();
        mTasks.addAll(tasks);

        loadTasksFinished();
    }

    public void requestScrollToTop() {
        if (mRefreshLayout != null) {
            mRefreshLayout.requestScrollToTop();
        }
    }

    public void loadTasksFinished() {
        // Skips the UI updates once the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();

            mRefreshLayout.complete(1, true);
        }
    }

    private void lookForTaskDetail(Task task) {
        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        // The whole task object goes into the intent, so Task must be Parcelable or Serializable.
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    private void handleTask(Task task) {
        mListener.onHandleTask(task);
    }

    private void route(Task task) {
        RouteHelper.route(getContext(), task);
    }

    private void phone(Task task) {
        PhoneHelper.phone(getContext(), task);
    }

    public interface ToDoTasksFragmentListener {
        void onHandleTask(Task task);
        void onReloadTasks();
    }


}
