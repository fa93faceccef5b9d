/*
 * Feeds a RecyclerView with task rows, building on LoadingAdapter, which supplies the loading and
 * blank-notice rows. getItemCount and getItemViewType check three states in the same order. While
 * loading there is one row of type -1. An empty list with the blank notice enabled gives one row
 * of type -2, and otherwise there is one task row per list entry. Task rows get a rounded white
 * card background and forward their four actions to one optional listener.
 */
package com.zalnovia.com.main.home.task.todo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.home.task.todo.viewholder.ToDoTaskViewHolder;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class ToDoTasksAdapter extends LoadingAdapter {

    private static final int VIEW_TYPE_TASK = 1;

    /**
     * Held by reference and shared with the owning fragment, which clears and refills this same
     * instance and then notifies the adapter.
     */
    private List<Task> mTasks;

    private ToDoTasksAdapterListener mListener;

    public void setListener(ToDoTasksAdapterListener listener) {
        mListener = listener;
    }

    public ToDoTasksAdapter(Context context, List<Task> tasks) {
        // The list is not copied and the context is not used; the blank notice is text shown when
        // the list is empty.
        mTasks = tasks;

        // 空白提示
        setBlankNotice("\u6682\u65e0\u4efb\u52a1");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only task rows are built here; the -1 and -2 types fall through to LoadingAdapter.
        if (viewType == VIEW_TYPE_TASK) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_to_do_task, parent, false);

            // Background
            Drawable drawable = ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0);
            // Each row gets its own rounded drawable, and clipping to its outline makes the row's
            // content follow the rounded corners.
            itemView.setBackground(drawable);

            // Clip
            itemView.setClipToOutline(true);

            return new ToDoTaskViewHolder(itemView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base class binds its own row types first; task rows are then filled only when the
        // type matches.
        super.onBindViewHolder(holder, position);

        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_TASK) {
            configureTask(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Loading takes priority over data: while loading, even a non-empty list shows a single
        // row.
        if (isLoading()) {
            return 1;
        }
        // Example: 0 tasks with the blank notice on gives 1 row; with it off, as the map fragment
        // sets it, gives 0 rows.
        if (mTasks.isEmpty() && isShowBlankNotice()) {
            return 1;
        }
        return mTasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors getItemCount so that position 0 in the single-row states never reaches
        // configureTask, which would index an empty list.
        if (isLoading()) {
            return -1;
        }
        if(mTasks.isEmpty() && isShowBlankNotice()) {
            return -2;
        }

        return VIEW_TYPE_TASK;
    }

    private void configureTask(RecyclerView.ViewHolder holder, int position) {
        // In the task state the position indexes mTasks directly, because no other rows come
        // before the tasks.
        Task task = mTasks.get(position);
        ToDoTaskViewHolder taskViewHolder = (ToDoTaskViewHolder)holder;

        // Data
        taskViewHolder.configureTask(task, null);

        // Listener
        taskViewHolder.setListener(new ToDoTaskViewHolder.ToDoTaskViewHolderListener() {
            // Each callback reads mListener when the click happens, so a listener set after
            // binding still receives it, and with none set the click is ignored.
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

            @Override
            public void onRoute(Task task) {
                if (mListener != null) {
                    mListener.onRoute(task);
                }
            }

            @Override
            public void onPhone(Task task) {
                if (mListener != null) {
                    mListener.onPhone(task);
                }
            }
        });
    }

    /**
     * Callbacks a screen implements to act on a row's task: open it, handle it, route to it or
     * phone about it.
     */
    public interface ToDoTasksAdapterListener {
        void onHandle(Task task);
        void onRoute(Task task);
        void onPhone(Task task);
        void onClick(Task task);
    }
}
