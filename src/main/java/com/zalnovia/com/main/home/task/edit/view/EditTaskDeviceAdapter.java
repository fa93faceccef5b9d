/*
 * Lists a task's devices in a RecyclerView, one row per Device. Each row shows the name, serial
 * number and repair code, an optional warranty badge and a delete button. setDevices replaces the
 * whole list and redraws it. A delete tap only reports the row position to the listener, and the
 * adapter itself never changes mDevices. Row views are looked up once per ViewHolder and reused
 * across bindings.
 */
package com.zalnovia.com.main.home.task.edit.view;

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

import java.util.List;

public class EditTaskDeviceAdapter extends RecyclerView.Adapter {

    /**
     * May be null until setDevices runs; getItemCount then returns 0, so onBindViewHolder never
     * reads it.
     */
    List<Device>                            mDevices;
    EditTaskDeviceAdapterListener      mListener;


    // Public

    public void setDevices(List<Device> devices) {
        // Stores the given list itself, so changes made to it later appear only after another
        // notify.
        mDevices = devices;
        notifyDataSetChanged();
    }

    public void setListener(EditTaskDeviceAdapterListener listener) {
        mListener = listener;
    }


    // Override: RecyclerView.Adapter

    @NonNull
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot false lets RecyclerView add the row itself, while the parent still supplies
        // layout params.
        View view = inflater.inflate(R.layout.item_edit_task_device, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Device device = mDevices.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameText.setText(device.getName());
        // A null or empty value shows "--" after the fixed label, so the label always appears.
        viewHolder.snoText.setText("序列号:" + (TextUtils.isEmpty(device.getSerialNumber())? "--" : device.getSerialNumber()));
        viewHolder.repairCodeText.setText("报修码编号:" + (TextUtils.isEmpty(device.getRepairCode())? "--" : device.getRepairCode()));

        // No expiry date hides the badge; otherwise isUnderWarranty picks the badge text and
        // background color.
        if (TextUtils.isEmpty(device.getExpireDate())) {
            viewHolder.warrantyText.setVisibility(View.GONE);
        }
        else {
            // Set to VISIBLE explicitly because a recycled holder may have been hidden for an
            // earlier device.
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

        // A new listener is set on each bind and captures the position passed to this bind.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRemoveDevice(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDevices != null) {
            return mDevices.size();
        }
        return 0;
    }


    // Public interface

    public interface EditTaskDeviceAdapterListener {
        void onRemoveDevice(int position);
    }


    // Nested Class

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView    nameText;
        TextView    snoText;
        TextView    warrantyText;
        TextView    repairCodeText;
        ImageButton deleteButton;

        /**
         * The ids are looked up once here and reused each time the holder is rebound.
         */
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
