/*
 * Shows devices for binding. LoadMoreAdapter creates the loading row, the empty notice and the
 * load-more footer through negative view types, and device rows are built here. The adapter reads
 * the caller's list directly, so the owner's changes appear after notifyDataSetChanged. Row taps
 * reach the listener as positions, and setSelectedDevice marks which row shows as picked.
 */
package com.zalnovia.com.main.home.device.binddevice;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class BindDeviceAdapter extends LoadMoreAdapter {

    private static final int VIEW_TYPE_DEVICE = 1;
    private List<Device> mDevices;
    /**
     * Compared with each row's device through equals; null leaves every row unpicked.
     */
    private Device mSelectedDevice;
    private BindDeviceAdapterListener mListener;

    public void setListener(BindDeviceAdapterListener listener) {
        mListener = listener;
    }

    public interface BindDeviceAdapterListener {
        void onClick(int position);
    }

    public void setSelectedDevice(Device device) {
        mSelectedDevice = device;
        notifyDataSetChanged();
    }

    public BindDeviceAdapter(List<Device> devices) {
        // Kept by reference, not copied, so the activity's refills of this same list are what the
        // rows show.
        mDevices = devices;
        setBlankNotice("暂无设备");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DEVICE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_picker, parent, false);
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            return new ViewHolder(view);
        }
        // Loading, blank and footer types are created by LoadMoreAdapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base binding runs for every position before device rows are filled in.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_DEVICE) {
            configureDevice(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: while loading the count is 1; with no devices it is 1 for the blank notice;
        // with 3 devices and the footer shown it is 4.
        if (isLoading()) return 1;
        if (mDevices.size() == 0) return 1;
        return mDevices.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: loading wins over empty, and the footer type -3 applies only at position
        // mDevices.size(). With 3 devices plus the footer, position 3 of the 4 rows is the footer.
        if (isLoading()) return -1;
        else if (mDevices.size() == 0) return -2;
        else if (isShowLoadMore() && (position == mDevices.size())) return -3;
        else return VIEW_TYPE_DEVICE;
    }

    private void configureDevice(RecyclerView.ViewHolder holder, int position) {
        Device device = mDevices.get(position);
        ViewHolder h = (ViewHolder) holder;
        h.nameText.setText(device.getName());
        // TextUtils.isEmpty treats null and empty the same, so either shows "--".
        h.repairCodeText.setText(TextUtils.isEmpty(device.getRepairCode()) ? "--" : device.getRepairCode());
        h.snoText.setText(TextUtils.isEmpty(device.getSerialNumber()) ? "--" : device.getSerialNumber());
        h.addressText.setText(!TextUtils.isEmpty(device.getFullAddress()) ? device.getFullAddress() : "--");
        // Picked state is recomputed on every bind, so a recycled view does not keep an earlier
        // row's state.
        h.pickerButton.setSelected(device.equals(mSelectedDevice));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured when the row was bound, which the activity
                    // uses to index its device list.
                    mListener.onClick(position);
                }
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView repairCodeText;
        TextView snoText;
        TextView addressText;
        ImageView pickerButton;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            repairCodeText = itemView.findViewById(R.id.tv_repair_code);
            snoText = itemView.findViewById(R.id.tv_sno);
            addressText = itemView.findViewById(R.id.tv_address);
            pickerButton = itemView.findViewById(R.id.btn_picker);
        }
    }
}
