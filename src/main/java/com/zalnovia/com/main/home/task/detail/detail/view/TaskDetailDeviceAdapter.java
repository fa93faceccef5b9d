/*
 * RecyclerView adapter that lists the devices of a TaskDetailDeviceField, one row per device. Each
 * row shows the name, serial number, repair code and a warranty badge. Row taps are reported to a
 * listener by index. The field is swapped as a whole through update, which triggers a full
 * refresh; until the first update the list is empty.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailDeviceField;

public class TaskDetailDeviceAdapter extends RecyclerView.Adapter {

    public void setListener(TaskDetailDeviceAdapterListener mListener) {
        this.mListener = mListener;
    }

    public interface TaskDetailDeviceAdapterListener {
        void onClick(int index);
    }
    /**
     * Null until update is first called; getItemCount treats null as zero rows, so
     * onBindViewHolder never reads it while it is null.
     */
    private TaskDetailDeviceField mField;
    private TaskDetailDeviceAdapterListener mListener;

    /**
     * Replaces the whole data set; notifyDataSetChanged rebinds every visible row instead of
     * animating individual changes.
     */
    public void update(TaskDetailDeviceField field) {
        this.mField = field;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_task_detail_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Device device = mField.getDevices().get(position);

        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.nameText.setText(device.getName());
        // An empty or null serial number or repair code is shown as "--" after its label prefix.
        viewHolder.snoText.setText("序列号:" + (TextUtils.isEmpty(device.getSerialNumber()) ? "--" : device.getSerialNumber()));
        viewHolder.repairCodeText.setText("报修码编号:" + (!TextUtils.isEmpty(device.getRepairCode()) ? device.getRepairCode() : "--"));
        // With no expiry date the badge is hidden entirely; otherwise isUnderWarranty picks one
        // text and background colour for in-warranty devices and another for the rest.
        if (TextUtils.isEmpty(device.getExpireDate())) {
            viewHolder.warrantyText.setVisibility(View.GONE);
        }
        else {
            viewHolder.warrantyText.setVisibility(View.VISIBLE);
            if (device.isUnderWarranty()) {
                viewHolder.warrantyText.setText("保内");
                viewHolder.warrantyText.setBackgroundColor(Color.parseColor("#00cc00"));
            }
            else {
                viewHolder.warrantyText.setText("保外");
                viewHolder.warrantyText.setBackgroundColor(Color.parseColor("#ff6600"));
            }
        }
        // The listener is read at click time, so setting it after binding still takes effect; the
        // index reported is the position this row was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mField != null) {
            return mField.getDevices().size();
        }
        return 0;
    }

    /**
     * Finds each child view by id once per inflated row, so binding does not search again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView snoText;
        TextView warrantyText;
        TextView repairCodeText;
        ImageButton deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            snoText = itemView.findViewById(R.id.tv_sno);
            warrantyText = itemView.findViewById(R.id.tv_warranty);
            repairCodeText = itemView.findViewById(R.id.tv_repair_code);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }
}
