/*
 * Shows a list of Task objects as RecyclerView rows, each with the first character of the template
 * title, the full title, an order-id line and a delete button. setTasks swaps in a list and
 * redraws every row. Row taps and delete presses are reported by adapter position to the single
 * listener set with setListener, and are dropped while none is set.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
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

public class EditTaskRelatedTaskAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied. The caller must replace it through setTasks, or notify the
     * adapter, whenever the list changes.
     */
    List<Task> mTasks;
    EditTaskBindTaskAdapterListener mListener;

    /**
     * Callback for row events. Both methods receive the position the row had when it was last
     * bound.
     */
    public interface EditTaskBindTaskAdapterListener {
        void onTapTask(int position);
        void onRemoveTask(int position);
    }

    public void setTasks(List<Task> tasks) {
        this.mTasks = tasks;
        this.notifyDataSetChanged();
    }

    public void setListener(EditTaskBindTaskAdapterListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_related_task, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        Task task = mTasks.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        // Takes the first character of the template title as the row's initial, so a title of
        // "Repair" shows "R".
        holder.firstWordText.setText(task.getTemplate().getTitle().substring(0,1));
        holder.titleText.setText(task.getTemplate().getTitle());
        holder.subtitleText.setText("单号:" + task.getOrderId());
        // Listeners are replaced on every bind, so a recycled holder reports the position of the
        // item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onTapTask(position);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onRemoveTask(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTasks.size();
    }

    /**
     * Looks up the four row child views once per inflated row, so binding does no view lookups.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView firstWordText;
        TextView titleText;
        TextView subtitleText;
        ImageButton deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.firstWordText = itemView.findViewById(R.id.tv_first_word);
            this.titleText = itemView.findViewById(R.id.tv_title);
            this.subtitleText = itemView.findViewById(R.id.tv_subtitle);
            this.deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }
}
