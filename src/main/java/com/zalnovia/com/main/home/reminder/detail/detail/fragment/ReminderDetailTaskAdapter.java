/*
 * Lists a reminder's tasks, falling back to a single loading row or a single empty-state row.
 * getItemCount and getItemViewType agree on three states: while isLoading reports true there is
 * one row of type -1, with an empty list one row of type -2, and otherwise one type-1 row per
 * task. Task rows are inflated and bound here, other types are created by LoadingAdapter, and
 * every bind passes through LoadingAdapter's onBindViewHolder before the empty row is restyled
 * here. Taps on a task reach the listener as its position.
 */
package com.zalnovia.com.main.home.reminder.detail.detail.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.home.task.alltask.viewholder.AllTaskViewHolder;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class ReminderDetailTaskAdapter extends LoadingAdapter {

    // view types
    private final static int VIEW_TYPE_TASK = 1;

    /**
     * Must be non-null, since the count and view type call size() on it; it is indexed directly by
     * adapter position.
     */
    private List<Task> mTasks;

    private ReminderDetailTaskAdapterListener mListener;

    public void setListener(ReminderDetailTaskAdapterListener listener) {
        mListener = listener;
    }

    public ReminderDetailTaskAdapter(List<Task> tasks) {
        mTasks = tasks;
        setBlankNotice("暂无任务");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TASK) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_all_task, parent, false);
            // Each task card gets a rounded white background, and clipping to the outline keeps
            // its children inside the corners.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE,
                    true, 0));
            view.setClipToOutline(true);
            AllTaskViewHolder holder = new AllTaskViewHolder(view);
            return holder;
        }
        // Loading (-1) and empty (-2) rows are built by LoadingAdapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The superclass binds first for every row, so the empty-row restyle below runs after it.
        super.onBindViewHolder(holder ,position);
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_TASK) {
            configureTask(holder, position);
        } else if (viewType == -2) {
            configureBlankPlaceholder(holder);
        }
    }

    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        } else {
            // Not loading with 3 tasks gives 3 rows; with 0 tasks it gives 1 empty row rather than
            // none.
            if (mTasks.size() == 0) {
                return 1;
            }
            return mTasks.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        } else {
            if (mTasks.size() == 0) {
                return -2;
            }
            return VIEW_TYPE_TASK;
        }
    }

    private void configureTask(RecyclerView.ViewHolder holder, final int position) {
        Task task = mTasks.get(position);
        AllTaskViewHolder taskHolder = (AllTaskViewHolder) holder;
        taskHolder.updateTask(task);
        taskHolder.setListener(new AllTaskViewHolder.AllTaskViewHolderListener() {
            @Override
            public void onClickTask() {
                if (mListener != null) {
                    // The position is captured when the row is bound and is reported as-is.
                    mListener.onClick(position);
                }
            }
        });
    }

    private void configureBlankPlaceholder(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        TextView tvBlank = view.findViewById(R.id.tv_blank);
        tvBlank.setText("暂无任务");
        ImageView ivBlank = view.findViewById(R.id.iv_blank);
        // Unsetting the image's bottom constraint and giving it a 100dp top margin moves it off
        // its bottom anchor for this list's empty state.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivBlank.getLayoutParams();
        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        lp.topMargin = ScreenUtil.dip2px(ivBlank.getContext(), 100);
        ivBlank.setLayoutParams(lp);
    }




    /**
     * Receives the adapter position of a tapped task row.
     */
    public interface ReminderDetailTaskAdapterListener{
        void onClick(int position);
    }
}
