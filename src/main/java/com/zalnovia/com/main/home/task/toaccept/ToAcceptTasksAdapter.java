package com.zalnovia.com.main.home.task.toaccept;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.home.task.todo.viewholder.ToDoTaskViewHolder;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class ToAcceptTasksAdapter extends LoadMoreAdapter {

    private static final int VIEW_TYPE_TASK = 1;

    private List<Task> mTasks;
    private ToAcceptTasksAdapterListener mListener;

    public void setListener(ToAcceptTasksAdapterListener listener) {
        mListener = listener;
    }

    /**
     * The list is kept by reference, so the owner's changes show after a notify call.
     */
    public ToAcceptTasksAdapter(List<Task> tasks) {
        mTasks = tasks;
        setBlankNotice("暂无待接受任务");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_TASK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_to_do_task, parent, false);
            // Each task card gets a rounded white background and clips its content to that
            // outline.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            holder = new ToDoTaskViewHolder(view);
        } else {
            // View types other than tasks are created by LoadMoreAdapter.
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == VIEW_TYPE_TASK) {
            configureTask(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (isLoading()) {
            count = 1;
        } else {
            if (mTasks.size() == 0) {
                count = 1;
            } else {
                // For example, 5 tasks with the footer shown give 6 rows, and position 5 is the
                // load-more row. An empty list gives one blank-notice row.
                count = mTasks.size() + (isShowLoadMore() ? 1 : 0);
            }
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // -1: loading, -2: blank, -3: load more
        if (isLoading()) {
            viewType = -1;
        } else {
            if (mTasks.size() == 0) {
                viewType = -2;
            } else {
                if (isShowLoadMore() && position == mTasks.size()) {
                    viewType = -3;
                } else {
                    viewType = VIEW_TYPE_TASK;
                }
            }
        }

        return viewType;
    }

    private void configureTask(RecyclerView.ViewHolder holder, int position) {
        // Position indexes mTasks directly because task rows always occupy positions 0 to size -
        // 1, and any footer comes after them.
        Task task = mTasks.get(position);
        ToDoTaskViewHolder taskHolder = (ToDoTaskViewHolder) holder;
        taskHolder.configureTask(task, null);
        // A new listener is set on each bind, and route and phone actions do nothing on this
        // screen.
        taskHolder.setListener(new ToDoTaskViewHolder.ToDoTaskViewHolderListener() {
            @Override
            public void onRoute(Task task) {};

            @Override
            public void onPhone(Task task) {};

            @Override
            public void onClick(Task task) {
                if (mListener != null) {
                    mListener.onClick(task);
                }
            }

            @Override
            public void onHandle(Task task) {
                if (mListener != null) {
                    mListener.onHandle(task);
                }
            }
        });
    }

    public interface ToAcceptTasksAdapterListener {
        void onClick(Task task);
        void onHandle(Task task);
    }

}
