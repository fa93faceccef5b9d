/*
 * Lists tasks as tappable rows for a RecyclerView. Each row shows the first character of the task
 * template's title as a badge, the full title, a subtitle made of a fixed label plus the order id,
 * and an arrow icon. Taps report the row position to an optional listener. The task list is the
 * caller's own instance and is read at bind time, so the caller must notify after changing it.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;

import java.util.List;

public class TaskDetailRelatedTaskAdapter extends RecyclerView.Adapter {

    // MARK: - TaskDetailRelatedTaskAdapterListener

    public interface TaskDetailRelatedTaskAdapterListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onTapTask(int position);
    }

    // MARK: - ViewHolder

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView firstWordText;
        TextView titleText;
        TextView subtitleText;
        /**
         * Holds the view found under btn_delete; bind always gives it the arrow image.
         */
        ImageButton arrowImage;

        public ViewHolder(View itemView) {
            super(itemView);

            firstWordText = itemView.findViewById(R.id.tv_first_word);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            arrowImage = itemView.findViewById(R.id.btn_delete);
        }

    }

    /**
     * Shared with the owner; indexed in onBindViewHolder and sized in getItemCount.
     */
    List<Task> mTasks;

    /**
     * Optional; while it is null, taps are ignored.
     */
    TaskDetailRelatedTaskAdapterListener mListener;

    public TaskDetailRelatedTaskAdapter(List<Task> tasks) {
        mTasks = tasks;
    }

    // public

    public void setListener(TaskDetailRelatedTaskAdapterListener listener) {
        mListener = listener;
    }

    // RecyclerView.Adapter

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related_task, parent, false);

        ViewHolder holder = new ViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Task task = mTasks.get(position);

        ViewHolder vh = (ViewHolder)holder;

        // Takes the first character of the template title for the badge; for example, a title
        // "Repair" shows "R".
        vh.firstWordText.setText(task.getTemplate().getTitle().substring(0, 1));
        vh.titleText.setText(task.getTemplate().getTitle());
        // The subtitle is the fixed label followed directly by the order id.
        vh.subtitleText.setText("单号:" + task.getOrderId());
        // The icon is set on every bind, so any recycled row shows the arrow.
        vh.arrowImage.setImageResource(R.drawable.ic_about_arrow);

        // Each bind replaces the previous listener, so a recycled row reports the position it was
        // last bound at.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {
                    mListener.onTapTask(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mTasks.size();
    }

}
