/*
 * Lists a client's devices as rounded cards on top of LoadingAdapter's loading and blank rows.
 * While loading, or when the list is empty, the adapter shows a single row typed -1 or -2, whose
 * holder comes from the superclass. Otherwise it shows one device row per entry. Each bind lets
 * the superclass run first, then fills in the device row or restyles the blank row. A tap on a
 * device card reports its position through the listener.
 */
package com.zalnovia.com.main.home.client.detail.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ClientDeviceAdapter extends LoadingAdapter {

    private List<Device> mDevices;
    private ClientDeviceAdapterListener mListener;

    private static final int VIEW_TYPE_DEVICE = 1;

    public interface ClientDeviceAdapterListener {
        void onClick(int index);
    }

    public void setListener(ClientDeviceAdapterListener listener) {
        mListener = listener;
    }

    public ClientDeviceAdapter(List<Device> devices) {
        mDevices = devices;
        // The same notice text is also written straight into the blank row by
        // configureBlankPlaceholder.
        setBlankNotice("暂无设备");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DEVICE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_device, parent, false);
            itemView.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            // Clipping to the outline given by the rounded background keeps child views inside the
            // rounded corners.
            itemView.setClipToOutline(true);
            return new ViewHolder(itemView);
        }
        // Loading and blank rows use the holders that LoadingAdapter creates.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Runs for every type so that LoadingAdapter binds its own rows before the device or blank
        // handling below.
        super.onBindViewHolder(holder, position);

        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_DEVICE) {
            configureDevice(holder, position);
        } else if (viewType == -2) {
            configureBlankPlaceholder(holder);
        }
    }

    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        }

        // An empty list still yields one row, the blank placeholder typed -2.
        if (mDevices.size() == 0) {
            return 1;
        }

        return mDevices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Loading takes precedence: while loading, the single row is typed -1 even if devices are
        // present.
        if (isLoading()) {
            return -1;
        }

        if (mDevices.size() == 0) {
            return -2;
        }

        return VIEW_TYPE_DEVICE;
    }

    private void configureDevice(RecyclerView.ViewHolder holder, int position) {
        Device device = mDevices.get(position);
        ViewHolder deviceHolder = (ViewHolder) holder;
        deviceHolder.nameText.setText(device.getName());

        // A missing serial number or repair code shows a dash instead of an empty cell.
        deviceHolder.snoText.setText(TextUtils.isEmpty(device.getSerialNumber()) ? "--" : device.getSerialNumber());
        deviceHolder.repairCodeText.setText(!TextUtils.isEmpty(device.getRepairCode()) ? device.getRepairCode() : "--");

        String endDate = device.getExpireDate();
        // With no expiry date, the warranty label gets the unknown text, the date is hidden and
        // the in- or out-of-warranty choice below is skipped.
        if (TextUtils.isEmpty(endDate)) {
            deviceHolder.warrantyText.setText("未知");
            deviceHolder.warrantyText.setBackgroundColor(Color.parseColor("#607D8A"));
            deviceHolder.warrantyDateText.setVisibility(View.GONE);

        } else {
            deviceHolder.warrantyDateText.setVisibility(View.VISIBLE);

            try {
                // A yyyy-MM-dd date is exactly 10 characters, so any longer string is parsed with
                // the time pattern; both cases are shown as yyyy-MM-dd.
                String format = endDate.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
                Date date = DateUtil.getDate(endDate, format);
                deviceHolder.warrantyDateText.setText(DateUtil.formatDate(date, "yyyy-MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The warranty status comes from Device itself, not from the date parsed above.
            if (device.isUnderWarranty()) {
                deviceHolder.warrantyText.setText("保内");
                deviceHolder.warrantyText.setBackgroundColor(Color.parseColor("#00cc00"));
            } else {
                deviceHolder.warrantyText.setText("保外");
                deviceHolder.warrantyText.setBackgroundColor(Color.parseColor("#ff6600"));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private void configureBlankPlaceholder(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        TextView textView = view.findViewById(R.id.tv_blank);
        textView.setText("暂无设备");

        ImageView imageView = view.findViewById(R.id.iv_blank);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // -1 is ConstraintLayout's UNSET, so the image drops its bottom constraint and the 100 dp
        // top margin, converted to pixels, places it.
        params.bottomToBottom = -1;
        params.topMargin = ScreenUtil.dip2px(imageView.getContext(), 100);
        imageView.setLayoutParams(params);

    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, warrantyText, warrantyDateText, snoText, repairCodeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_name);
            warrantyDateText = itemView.findViewById(R.id.tv_warranty_date);
            warrantyText = itemView.findViewById(R.id.tv_warranty);
            snoText = itemView.findViewById(R.id.tv_sno);
            repairCodeText = itemView.findViewById(R.id.tv_repair_code);
        }
    }
}
