/*
 * Shows one tab's tasks in a refreshable list and opens a task's detail when it is tapped. It
 * loads nothing itself: the first display, pull-to-refresh and load-more all go to the listener
 * the activity sets. Results come back through loadTasks or loadTasksFinished. mTasks is the
 * adapter's backing list, so its contents are replaced in place.
 */
package com.zalnovia.com.main.home.employeelocation.detail;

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
import com.zalnovia.com.main.home.task.alltask.AllTaskAdapter;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLocationDetailFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    AllTaskAdapter mAdapter;

    List<Task> mTasks;

    EmployeeLocationDetailFragmentListener mListener;

    /**
     * Set once any result has arrived. If the view is created again after that, the adapter starts
     * without its loading state.
     */
    boolean mGetData;

    public EmployeeLocationDetailFragment() {
        mTasks = new ArrayList<>();
    }

    public void setListener(EmployeeLocationDetailFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new AllTaskAdapter(mTasks);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new AllTaskAdapter.AllTaskAdapterListener() {
            @Override
            public void onClick(int position) {
                lookForTaskDetail(position);
            }
        });
        mAdapter.setLoading(!mGetData);
        mRefreshLayout.setAdapter(mAdapter);
        // 20 dp spacing between items, converted to pixels for the decoration.
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));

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

        // Requests the first data as soon as the view exists, so setListener must have been called
        // beforehand.
        mListener.reloadTasks();
    }

    public void loadTasks(List<Task> taskList, int page, boolean last) {
        mTasks.clear();
        mTasks.addAll(taskList);

        mGetData = true;

        // With no attached activity the data is still stored and mGetData is set, so the next
        // onViewCreated builds the adapter from it.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setLoading(false);
                    mAdapter.notifyDataSetChanged();

                    mRefreshLayout.complete(page, last);
                }
            });
        }
    }

    /**
     * Used on failure: it stops the loading state and completes the refresh with the given page
     * and last flag, keeping the current list.
     */
    public void loadTasksFinished(int page, boolean last) {
        mAdapter.setLoading(false);
        mAdapter.notifyDataSetChanged();

        mRefreshLayout.complete(page, last);
    }

    /**
     * pos indexes mTasks, the same list the adapter renders.
     */
    private void lookForTaskDetail(int pos) {
        Task task = mTasks.get(pos);

        Intent intent = new Intent(getContext(), TaskDetailActivity.class);
        // Passes the whole task as an extra, so Task must be a type Intent can carry, such as
        // Parcelable.
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    /**
     * Implemented by the activity to route a tab's reload and load-more requests to the matching
     * presenter calls.
     */
    public interface EmployeeLocationDetailFragmentListener {
        void reloadTasks();

        void loadMoreTasks();
    }
}
