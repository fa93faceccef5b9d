/*
 * RecyclerView adapter for the picker list, built on LoadMoreAdapter, which renders the loading,
 * empty and load-more rows. The device list and selected list are the activity's own instances and
 * are read on every bind, so the activity only mutates them and calls notifyDataSetChanged.
 * getItemCount and getItemViewType must agree on the row layout: one placeholder row while loading
 * or when empty, otherwise one row per device plus an optional footer. Row taps are reported as
 * positions through DevicePickerAdapterListener.
 */
package com.zalnovia.com.main.home.device.picker;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class DevicePickerAdapter extends LoadMoreAdapter
{
    
    /**
     * Positive, so it never collides with the negative types that LoadMoreAdapter handles.
     */
    private static final int VIEW_TYPE_DEVICE = 1;
    
    private List<Device> mDevices;
    private List<Device> mSelectedDevices;
    private DevicePickerAdapterListener mListener;
    
    public DevicePickerAdapter(List<Device> devices, List<Device> selectedDevices)
    {
        mDevices = devices;
        mSelectedDevices = selectedDevices;
        // Text shown in the empty row when no devices are loaded.
        setBlankNotice("暂无设备");
    }
    
    public void setListener(DevicePickerAdapterListener listener)
    {
        mListener = listener;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        if (viewType == VIEW_TYPE_DEVICE)
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_picker, viewGroup, false);
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            return new ViewHolder(view);
        }
        // Any other type, meaning the negative placeholder ones, is built by LoadMoreAdapter.
        return super.onCreateViewHolder(viewGroup, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        // The superclass binds its own rows first. Device rows are filled only when the type is
        // VIEW_TYPE_DEVICE.
        super.onBindViewHolder(viewHolder, i);
        if (getItemViewType(i) == VIEW_TYPE_DEVICE)
        {
            configureDevice(viewHolder, i);
        }
    }
    
    @Override
    public int getItemCount()
    {
        // Loading and empty both yield a single placeholder row. Otherwise, 10 devices with the
        // footer shown gives 11 rows.
        if (isLoading())
        {
            return 1;
        }
        else
        {
            if (mDevices.size() == 0)
            {
                return 1;
            }
            else
            {
                return (mDevices.size() + (isShowLoadMore() ? 1 : 0));
            }
        }
    }
    
    @Override
    public int getItemViewType(int position)
    {
        // Negative types are handled by LoadMoreAdapter: loading, blank notice, load-more footer
        if (isLoading())
        {
            return -1;
        }
        if (mDevices.size() == 0)
        {
            return -2;
        }
        else
        {
            // The footer sits just after the last device, so with 10 devices it is at position 10.
            if (isShowLoadMore() && position == mDevices.size())
            {
                return -3;
            }
            else
            {
                return VIEW_TYPE_DEVICE;
            }
        }
    }
    
    private void configureDevice(RecyclerView.ViewHolder viewHolder, int i)
    {
        Device device = mDevices.get(i);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.nameText.setText(device.getName());
        // Empty or null fields display as a double dash.
        holder.repairCodeText.setText(TextUtils.isEmpty(device.getRepairCode()) ? "--" : device.getRepairCode());
        holder.snoText.setText(TextUtils.isEmpty(device.getSerialNumber()) ? "--" : device.getSerialNumber());
        holder.addressText.setText(TextUtils.isEmpty(device.getFullAddress()) ? "--" : device.getFullAddress());
        // The picker icon's selected state comes from membership in the shared selection list.
        holder.pickerButton.setSelected(mSelectedDevices.contains(device));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mListener != null)
                {
                    // The position captured at bind time is reported, and the activity uses it to
                    // index its own device list.
                    mListener.onClick(i);
                }
            }
        });
    }
    
    private class ViewHolder extends RecyclerView.ViewHolder
    {
        
        TextView nameText;
        TextView repairCodeText;
        TextView snoText;
        TextView addressText;
        ImageView pickerButton;
        
        public ViewHolder(View view)
        {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            repairCodeText = (TextView) view.findViewById(R.id.tv_repair_code);
            snoText = (TextView) view.findViewById(R.id.tv_sno);
            addressText = (TextView) view.findViewById(R.id.tv_address);
            pickerButton = (ImageView) view.findViewById(R.id.btn_picker);
        }
        
    }
    
    public interface DevicePickerAdapterListener
    {
        void onClick(int position);
    }
    
}
