/*
 * Lists the devices that match a search as picker rows and marks one chosen device. The
 * constructor keeps the caller's list, and every count, view-type and bind call reads it again, so
 * changes appear after the next notify. While LoadingAdapter reports loading, or when the list is
 * empty and a keyword is set, a single row with a negative view type is shown and left to the base
 * class. Otherwise every row is a device. Tapping a row passes its position to the listener, and
 * setSelectedDevice moves the check mark.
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
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class BindDeviceSearchAdapter extends LoadingAdapter {

    /**
     * Positive, so it stays apart from the -1 and -2 types that are handed to LoadingAdapter.
     */
    private static final int VIEW_TYPE_DEVICE = 1;

    private BindDeviceSearchAdapterListener mListener;

    private String mKeyword;

    private List<Device> mDevices;

    private Device mSelectedDevice;

    public interface BindDeviceSearchAdapterListener {

        void onClick(int position);
    }

    public void setListener(BindDeviceSearchAdapterListener listener) {
        mListener = listener;
    }

    /**
     * The keyword is only stored here. It decides whether an empty list shows the no-result row,
     * and it takes effect on the next refresh because no notify is issued.
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    /**
     * All rows are redrawn because the old and new selected rows are not tracked by position.
     */
    public void setSelectedDevice(Device device) {
        mSelectedDevice = device;
        notifyDataSetChanged();
    }

    public BindDeviceSearchAdapter(List<Device> devices) {
        mDevices = devices;
        // This is the text the base class shows in its row when a search returns nothing.
        setBlankNotice("无搜索结果");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DEVICE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_picker, parent, false);
            itemView.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            return new ViewHolder(itemView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The base class binds its own loading and blank rows, and device rows are filled in
        // below.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_DEVICE) {
            configureDevice(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: while loading the count is 1. With 0 devices and a keyword it is 1, with 0
        // devices and no keyword it is 0, and with 3 devices it is 3.
        if (isLoading()) {
            return 1;
        }
        if (mDevices.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return 1;
        }
        return mDevices.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }
        if (mDevices.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return -2;
        }
        return VIEW_TYPE_DEVICE;
    }

    private void configureDevice(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Device device = mDevices.get(position);

        ViewHolder vh = (ViewHolder) holder;
        vh.nameText.setText(device.getName());
        // A blank repair code, serial number or address is shown as --.
        vh.repairCodeText.setText(TextUtils.isEmpty(device.getRepairCode()) ? "--" : device.getRepairCode());
        vh.snoText.setText(TextUtils.isEmpty(device.getSerialNumber()) ? "--" : device.getSerialNumber());
        vh.addressText.setText(TextUtils.isEmpty(device.getFullAddress()) ? "--" : device.getFullAddress());
        // Device.equals decides the match, so an equal but separate object is also marked, and a
        // null selection marks no row.
        vh.pickerButton.setSelected(device.equals(mSelectedDevice));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mListener != null) {
                    // Reports the row's index into mDevices as it was at this bind. Nothing
                    // happens when no listener is set.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            repairCodeText = itemView.findViewById(R.id.tv_repair_code);
            snoText = itemView.findViewById(R.id.tv_sno);
            addressText = itemView.findViewById(R.id.tv_address);
            pickerButton = itemView.findViewById(R.id.btn_picker);
        }
    }
}
