/*
 * Lists a device's tasks as rounded white cards, built on LoadingAdapter's loading and empty
 * states. getItemCount and getItemViewType agree on three states: one loading row while loading,
 * one blank row when there are no tasks, otherwise one card per task. Card rows reuse
 * AllTaskViewHolder with the address promoted to the summary row. Taps are forwarded by position
 * to an optional DeviceTaskAdapterListener.
 */
package com.zalnovia.com.main.home.device.detail.detail.fragment;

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

public class DeviceTaskAdapter extends LoadingAdapter {

    /**
     * Positive card type; -1 and -2 are the loading and blank placeholder types.
     */
    private static final int VIEW_TYPE_TASK = 1;

    /**
     * Task list read directly on every count and bind; positions index straight into it.
     */
    private List<Task> mTasks;
    private DeviceTaskAdapterListener mListener;

    public void setListener(DeviceTaskAdapterListener listener) {
        mListener = listener;
    }

    public DeviceTaskAdapter(List<Task> tasks) {
        mTasks = tasks;
        // Text handed to LoadingAdapter for its empty state; the blank row below sets the same
        // text.
        setBlankNotice("暂无任务");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_TASK){
            int cornerRadius = 20;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_all_task, parent, false);
            // A radius-20 white rounded background, with setClipToOutline so the card's content is
            // clipped to that rounded outline.
            view.setBackground(ShapeUtils.getRoundRectDrawable(cornerRadius, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            AllTaskViewHolder viewHolder = new AllTaskViewHolder(view);
            viewHolder.setPromoteAddressAsSummaryRow(true);
            return viewHolder;
        }
        // The loading and blank rows are not built here; LoadingAdapter creates them.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first for every row, then task-card or blank-row details are applied
        // on top.
        super.onBindViewHolder(holder, position);
        int viewType = getItemViewType(position);
        if(viewType == VIEW_TYPE_TASK){
            configureTask(holder, position);
        }
        else if(viewType == -2){
            // 空白占位
            configureBlankPlaceholder(holder);
        }
    }

    @Override
    public int getItemCount() {
        // Loading takes priority over an empty list: while loading, exactly one row shows even if
        // tasks are present.
        if(isLoading()){
            return 1;
        }
        if(mTasks.size() == 0){
            return 1;
        }
        return mTasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(isLoading()){
            // 加载中占位
            return -1;
        }
        if(mTasks.size() == 0){
            // 空白占位
            return -2;
        }
        return VIEW_TYPE_TASK;
    }

    private void configureTask(RecyclerView.ViewHolder holder, int position) {
        // Reached only when not loading and the list is non-empty, so position indexes a real
        // task.
        Task task = mTasks.get(position);
        AllTaskViewHolder taskHolder = (AllTaskViewHolder) holder;
        taskHolder.updateTask(task);

        // A fresh listener is attached on each bind, so a recycled holder reports the position of
        // its latest bind; clicks are dropped when no adapter listener is set.
        AllTaskViewHolder.AllTaskViewHolderListener listener = new AllTaskViewHolder.AllTaskViewHolderListener() {
            @Override
            public void onClickTask() {
                if(mListener != null){
                    mListener.onClick(position);
                }
            }
        };
        taskHolder.setListener(listener);
    }

    private void configureBlankPlaceholder(RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;

        TextView textViewBlank = (TextView)itemView.findViewById(R.id.tv_blank);
        textViewBlank.setText("暂无任务");

        ImageView imageViewBlank = (ImageView)itemView.findViewById(R.id.iv_blank);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageViewBlank.getLayoutParams();
        // Setting bottomToBottom to -1 removes the bottom constraint, so the image is placed by
        // its 100dp top margin instead of being tied to the bottom.
        layoutParams.bottomToBottom = -1;
        layoutParams.topMargin = ScreenUtil.dip2px(imageViewBlank.getContext(), 100);
        imageViewBlank.setLayoutParams(layoutParams);
    }

    /**
     * Receives the index of the tapped task in the adapter's list.
     */
    public interface DeviceTaskAdapterListener{

        void onClick(int position);

    }

}
