/*
 * Task-editing adapter for the complete-node screen. Its footer row gets separate save and commit
 * buttons, and the fee row shows a charge button plus the paid and due-in amounts. Save and charge
 * clicks go to a listener set by the activity, while commit goes to the base adapter's listener.
 */
package com.zalnovia.com.main.home.task.detail.complete;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.edit.EditTaskAdapter;
import com.zalnovia.com.main.home.task.edit.view.EditTaskFeeView;

import java.util.List;

public class CompleteNodeAdapter extends EditTaskAdapter {
    /**
     * Set by CompleteNodeActivity, where both callbacks flush pending input and save, and onCharge
     * also marks a charge to follow.
     */
    interface CompleteNodeAdapterListener {
        void onSave();

        void onCharge();
    }

    private CompleteNodeAdapterListener mCompleteListener;

    public CompleteNodeAdapter(Task task, List<String> fields) {
        super(task, fields);
    }

    public void setCompleteListener(CompleteNodeAdapterListener listener) {
        mCompleteListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // save / commit button row
        if (viewType == FOOTER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_save_commit_button, parent, false);
            view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before setCompleteListener is called do nothing because of this
                    // null check.
                    if (mCompleteListener != null) {
                        mCompleteListener.onSave();
                    }
                }
            });
            view.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Commit uses the base class's listener rather than mCompleteListener, so it
                    // takes the same path as the edit screen's commit.
                    if (mListener != null) {
                        mListener.commit();
                    }
                }
            });
            return new EditTaskAdapter.ViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // fee field row
        if (getItemViewType(position) == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) {
            // Fee rows are cast to EditTaskFeeView; the charge button and the two money layouts
            // are made visible only on this row.
            EditTaskFeeView itemView = (EditTaskFeeView) holder.itemView;
            itemView.findViewById(R.id.btn_charge).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.paid_money_layout).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.due_in_money_layout).setVisibility(View.VISIBLE);
            // A new click listener is attached on every bind, and it reads mCompleteListener at
            // click time.
            itemView.findViewById(R.id.btn_charge).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCompleteListener != null) {
                        mCompleteListener.onCharge();
                    }
                }
            });
        }
        // Base binding runs after the visibility changes, for every row type.
        super.onBindViewHolder(holder, position);

    }
}
