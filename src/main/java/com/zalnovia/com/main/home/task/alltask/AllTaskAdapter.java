/*
 * Shows the task list inside a load-more list, where the base adapter supplies the loading, blank
 * and footer rows and this class adds the task row type. The count and view type are both worked
 * out from the same three states: still loading, no tasks, or tasks plus an optional footer. Task
 * rows get a white rounded card and hand row clicks to one listener, passing the bound position.
 * The task list is held by reference, so the owner changes it in place and then notifies the
 * adapter.
 */
package com.zalnovia.com.main.home.task.alltask;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.home.task.alltask.viewholder.AllTaskViewHolder;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class AllTaskAdapter extends LoadMoreAdapter {

    /**
     * Positive so it never clashes with the negative types returned for the base adapter's rows.
     */
    private static final int VIEW_TYPE_TASK = 1;

    public interface AllTaskAdapterListener {
        void onClick(int position);
    }

    private final List<Task> mTasks;
    private AllTaskAdapterListener mListener;

    public void setListener(AllTaskAdapterListener listener) {
        mListener = listener;
    }

    public AllTaskAdapter(List<Task> tasks) {
        mTasks = tasks;
        // Text shown in the single row used when there are no tasks.
        setBlankNotice("暂无任务");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TASK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_task, parent, false);
            // Clipping to the outline keeps child views inside the rounded corners of the
            // background.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            return new AllTaskViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Called for every row, so the base adapter can bind its own row kinds before task rows
        // are filled in.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_TASK) {
            configureTask(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // While loading, only one row is shown, whatever tasks are held.
        if (isLoading()) {
            return 1;
        }
        if (mTasks.isEmpty()) {
            return 1;
        }
        // With 10 tasks and the footer shown this gives 11 rows, and position 10 is the footer.
        int loadMoreCount = isShowLoadMore() ? 1 : 0;
        return mTasks.size() + loadMoreCount;
    }

    @Override
    public int getItemViewType(int position) {
        // loading, blank and load-more rows are handled by the base adapter
        if (isLoading()) {
            // These checks match the order used in getItemCount, so positions and types stay in
            // step.
            return -1;
        }
        if (mTasks.isEmpty()) {
            return -2;
        }
        if (isShowLoadMore() && position == mTasks.size()) {
            return -3;
        }
        return VIEW_TYPE_TASK;
    }

    private void configureTask(@NonNull RecyclerView.ViewHolder holder, int position) {
        Task task = mTasks.get(position);
        AllTaskViewHolder viewHolder = (AllTaskViewHolder) holder;
        viewHolder.updateTask(task);
        // The callback captures the position at bind time, and the owner uses it to index the same
        // list.
        viewHolder.setListener(new AllTaskViewHolder.AllTaskViewHolderListener() {
            @Override
            public void onClickTask() {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }
}
