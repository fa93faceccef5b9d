/*
 * RecyclerView adapter for a list of sort options. It marks one preselected item with a check icon
 * and reports taps by position to an optional listener.
 */
package com.zalnovia.com.main.home.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.bean.TaskListSortItem;

import java.util.List;

public class TaskListSortAdapter extends RecyclerView.Adapter {

    private List<TaskListSortItem> mSortItems;
    /**
     * Fixed at construction; tapping a row reports its index but does not move the check mark.
     */
    private TaskListSortItem mSelectedItem;
    private TaskListSortAdapterListener mListener;

    public void setListener(TaskListSortAdapterListener listener) {
        this.mListener = listener;
    }

    public TaskListSortAdapter(Context context, List<TaskListSortItem> sortItems, TaskListSortItem selectedItem) {
        this.mSortItems = sortItems;
        this.mSelectedItem = selectedItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as a plain
        // holder for the inflated row.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The check icon uses equals against the selected item, and INVISIBLE rather than GONE
        // keeps its space, so checked and unchecked rows keep the same layout.
        TaskListSortItem sortItem = mSortItems.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(sortItem.getTitle());
        ((ImageView) holder.itemView.findViewById(R.id.iv_checked)).setVisibility(sortItem.equals(mSelectedItem) ? View.VISIBLE: View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps; without one, clicks do nothing.
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSortItems.size();
    }

    public interface TaskListSortAdapterListener {
        void onClick(int index);
    }

}
