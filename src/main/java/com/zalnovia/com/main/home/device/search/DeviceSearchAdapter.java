/*
 * Renders device search results as cards on top of LoadingAdapter's loading and blank-notice rows.
 * Row count and type come from two states. While loading there is one row of type -1; with an
 * empty list and a non-empty keyword there is one row of type -2; otherwise each device gets a
 * VIEW_TYPE_DEVICE row. Non-device rows are created and bound by the superclass, and device rows
 * show name, serial number, repair code, warranty label and date, and client. The device list
 * belongs to the activity and is only read here.
 */
package com.zalnovia.com.main.home.device.search;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.ShapeUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class DeviceSearchAdapter extends LoadingAdapter {
    private List<Device> mDevices;
    /**
     * Keyword of the last search; only its emptiness matters, deciding whether an empty list shows
     * the blank notice row.
     */
    private String mKeyword;
    /**
     * Distinct from the -1 and -2 special row types returned by getItemViewType.
     */
    private static final int VIEW_TYPE_DEVICE = 1;
    private DeviceSearchAdapterListener mListener;

    public void setListener(DeviceSearchAdapterListener listener) {
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public DeviceSearchAdapter(List<Device> devices) {
        mDevices = devices;
        setBlankNotice("\u65e0\u641c\u7d22\u7ed3\u679c");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DEVICE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device,parent, false);
            // Each card gets a rounded white background, and setClipToOutline trims child content
            // to that outline.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            return new ViewHolder(view);
        }
        // Loading and blank-notice rows are created by LoadingAdapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The superclass bind runs for every row, device rows included, before device fields are
        // filled.
        super.onBindViewHolder(holder, position);
        int viewType = this.getItemViewType(position);

        if (viewType == VIEW_TYPE_DEVICE) {
            configureDevice(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Examples: loading gives 1; not loading with 0 devices and keyword "abc" gives 1 notice
        // row; 0 devices and a null keyword gives 0; 5 devices gives 5.
        if (isLoading()) {
            return 1;
        }else if (mDevices.size() == 0 && !TextUtils.isEmpty(mKeyword)){
            return 1;
        }

        return mDevices.size();
    }

    /**
     * Uses the same checks in the same order as getItemCount, so a one-row state maps position 0
     * to its special type.
     */
    @Override
    public int getItemViewType(int position) {
        // -1: loading row, -2: blank notice row
        if (isLoading()) {
            return -1;
        }else if (mDevices.size() == 0 && !TextUtils.isEmpty(mKeyword)){
            return -2;
        }

        return VIEW_TYPE_DEVICE;
    }

    private void configureDevice(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Device device = mDevices.get(position);

        ViewHolder viewHolder = ((ViewHolder)holder);
        viewHolder.nameText.setText(device.getName());

        String sno = device.getSerialNumber();
        // A null or empty serial number or repair code is shown as "--".
        viewHolder.snoText.setText(TextUtils.isEmpty(sno) ? "--" : sno);

        String code = device.getRepairCode();
        viewHolder.repairCodeText.setText(TextUtils.isEmpty(code) ? "--" : code);

        String expireDate = device.getExpireDate();
        // With no expiry date, the warranty label gets fixed text on a #607D8A background and the
        // date line is hidden.
        if (TextUtils.isEmpty(expireDate)) {
            viewHolder.warrantyText.setText("\u672a\u77e5");
            viewHolder.warrantyText.setBackgroundColor(Color.parseColor("#607D8A"));
            viewHolder.warrantyDateText.setVisibility(View.GONE);
        }else {
            viewHolder.warrantyDateText.setVisibility(View.VISIBLE);
            String pattern = "yyyy-MM-dd";
            try {
                // Values longer than ten characters are parsed with a time part, using yyyy-MM-dd
                // HH:mm:ss; either way only the yyyy-MM-dd part is displayed.
                if (expireDate.length() > "yyyy-MM-dd".length()) {
                    pattern = "yyyy-MM-dd HH:mm:ss";
                }
                Date date = DateUtil.getDate(expireDate, pattern);
                expireDate = DateUtil.formatDate(date, "yyyy-MM-dd");
                viewHolder.warrantyDateText.setText(expireDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The label depends only on isUnderWarranty, not on the parsed date: #00cc00 when
            // true, #ff6600 otherwise.
            if (device.isUnderWarranty()) {
                viewHolder.warrantyText.setText("\u4fdd\u5185");
                viewHolder.warrantyText.setBackgroundColor(Color.parseColor("#00cc00"));
            }else {
                viewHolder.warrantyText.setText("\u4fdd\u5916");
                viewHolder.warrantyText.setBackgroundColor(Color.parseColor("#ff6600"));
            }
        }

        Client client = device.getClient();
        // A missing client or client name is shown as "--".
        if (client == null || TextUtils.isEmpty(client.getName())) {
            viewHolder.clientText.setText("--");
        }else {
            viewHolder.clientText.setText(client.getName());
        }

        // The listener is reset on every bind because holders are recycled. The captured position
        // is the one at bind time, and mListener is read at click time, so a listener set later is
        // still used.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    /**
     * Looks up the item_device subviews once per holder, so binding avoids repeated findViewById.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView warrantyText;
        TextView warrantyDateText;
        TextView clientText;
        TextView snoText;
        TextView repairCodeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            nameText = itemView.findViewById(R.id.tv_name);
            warrantyDateText = itemView.findViewById(R.id.tv_warranty_date);
            warrantyText = itemView.findViewById(R.id.tv_warranty);
            clientText = itemView.findViewById(R.id.tv_client);
            snoText = itemView.findViewById(R.id.tv_sno);
            repairCodeText = itemView.findViewById(R.id.tv_repair_code);
        }
    }

    /**
     * Reports the adapter position of a tapped device row.
     */
    public interface DeviceSearchAdapterListener{
        void onClick(int position);
    }
}
