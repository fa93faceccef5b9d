/*
 * Extends the edit-task adapter so that, when the fee row is bound, its paid-money and
 * due-in-money layouts are shown and its charge button gets a new click listener. The base adapter
 * then binds the row as usual. All other row types go straight to the base binding.
 */
package com.zalnovia.com.main.home.task.detail.modify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.edit.EditTaskAdapter;
import com.zalnovia.com.main.home.task.edit.view.EditTaskFeeView;

import java.util.List;

public class ModifyTaskAdapter extends EditTaskAdapter {

    public ModifyTaskAdapter(Task task, List<String> fields) {
        super(task, fields);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 费用字段
        if (getItemViewType(position) == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) {
            // The cast relies on fee-type rows being created as EditTaskFeeView views; any other
            // view class here would throw ClassCastException.
            EditTaskFeeView feeView = (EditTaskFeeView) holder.itemView;
            feeView.findViewById(R.id.paid_money_layout).setVisibility(View.VISIBLE);
            feeView.findViewById(R.id.due_in_money_layout).setVisibility(View.VISIBLE);
            View viewCharge = feeView.findViewById(R.id.btn_charge);
            // Setting this listener replaces whatever listener the button had before this bind.
            viewCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // The base binding runs after these changes, so anything it sets on the same views is
        // applied last and takes effect.
        super.onBindViewHolder(holder, position);
    }
}
