/*
 * Shows a list of Device records in a RecyclerView built on LoadMoreAdapter, which creates and
 * binds the loading, blank and load-more rows while this class adds only the device card.
 * getItemCount and getItemViewType must agree. While loading, or when the list is empty, there is
 * exactly one row. Otherwise there is one row per device plus an optional trailing load-more row.
 * The device list is kept as the caller's own List object, so the caller changes it and then
 * notifies the adapter, and row clicks are reported by position through DeviceAdapterListener.
 */
package com.zalnovia.com.main.home.device.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class DeviceAdapter extends LoadMoreAdapter {

    /**
     * The only positive view type, so it cannot clash with the negative types handled by the
     * parent class.
     */
    private final static int VIEW_TYPE_DEVICE = 1;

    private Context mContext;
    private List<Device> mDevices;

    private DeviceAdapterListener mListener;

    public interface DeviceAdapterListener {
        void onClick(int position);
    }

    public void setListener(DeviceAdapterListener listener) {
        mListener = listener;
    }

    public DeviceAdapter(Context context, List<Device> devices) {
        mContext = context;
        mDevices = devices;
        setBlankNotice("暂无设备");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_DEVICE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
            // A rounded white background plus clipToOutline makes the card's children clip to the
            // rounded corners instead of drawing over them.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            return new ViewHolder(view);
        }

        // Any type other than the device type is a parent-class row, so the parent inflates it.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The parent is given every position first; device rows are then filled in here on top of
        // that.
        super.onBindViewHolder(holder, position);
        if (this.getItemViewType(position) == VIEW_TYPE_DEVICE) {
            configureDevice(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Must match getItemViewType, which reports the loading type for position 0 in this state.
        if (isLoading()) {
            return 1;
        }

        if (mDevices.size() == 0) {
            return 1;
        }

        // For example, 10 devices with load-more shown gives 11 rows, with index 10 being the
        // load-more row.
        return mDevices.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Negative types are the loading, blank and load-more rows of LoadMoreAdapter
        if (isLoading()) {
            return -1;
        }

        if (mDevices.size() == 0) {
            return -2;
        }

        // The trailing row sits exactly one past the last device, e.g. position 10 when there are
        // 10 devices.
        if (isShowLoadMore() && position == mDevices.size()) {
            return -3;
        }

        return VIEW_TYPE_DEVICE;
    }

    private void configureDevice(RecyclerView.ViewHolder holder, int position) {
        Device device = mDevices.get(position);

        ViewHolder viewHolder = (ViewHolder)holder;

        viewHolder.nameText.setText(device.getName());
        // A null or empty serial number shows "--", and so does the repair code below.
        viewHolder.snoText.setText(TextUtils.isEmpty(device.getSerialNumber()) ? "--" : device.getSerialNumber());
        viewHolder.repairCodeText.setText(TextUtils.isEmpty(device.getRepairCode()) ? "--" : device.getRepairCode());


        String dateString = device.getExpireDate();
        // A 5dp corner radius converted to pixels, shared by all three warranty badge colours.
        int rule = ScreenUtil.dip2px(mContext, 5);
        // Without an expiry date the badge reads unknown on a grey background and the date line is
        // hidden.
        if (TextUtils.isEmpty(dateString)) {
            viewHolder.warrantyText.setText("未知");
            viewHolder.warrantyText.setBackground(ShapeUtils.getRoundRectDrawable(rule, Color.parseColor("#607D8A"), true, 0));
            viewHolder.warrantyDateText.setVisibility(View.GONE);
        }else{
            // Recycled holders may still carry GONE from an earlier row with no date, so
            // visibility is restored explicitly.
            viewHolder.warrantyDateText.setVisibility(View.VISIBLE);
            try {
                // Strings longer than 10 characters are parsed with the time pattern and shorter
                // ones as date only; either way only the date part is displayed.
                Date date = DateUtil.getDate(dateString, dateString.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                viewHolder.warrantyDateText.setText(DateUtil.formatDate(date, "yyyy-MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The in or out of warranty badge comes from isUnderWarranty, not from the parsed date
            // above.
            if (device.isUnderWarranty()) {
                viewHolder.warrantyText.setText("保内");
                viewHolder.warrantyText.setBackground(ShapeUtils.getRoundRectDrawable(rule, Color.parseColor("#00cc00"), true, 0));
            }else{
                viewHolder.warrantyText.setText("保外");
                viewHolder.warrantyText.setBackground(ShapeUtils.getRoundRectDrawable(rule, Color.parseColor("#ff6600"), true, 0));
            }
        }

        Client client = device.getClient();
        // A missing client or an empty client name both show "--".
        if (client != null && !TextUtils.isEmpty(client.getName())) {
            viewHolder.clientText.setText(client.getName());
        }else {
            viewHolder.clientText.setText("--");
        }

        // The listener field is read at click time, so a listener set after binding still gets the
        // click; the position is the one captured when this row was bound.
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
     * Looks up the six text views once per inflated card so that binding does not repeat
     * findViewById.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        TextView nameText;
        TextView warrantyDateText;
        TextView warrantyText;
        TextView clientText;
        TextView snoText;
        TextView repairCodeText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            warrantyDateText = itemView.findViewById(R.id.tv_warranty_date);
            warrantyText = itemView.findViewById(R.id.tv_warranty);
            clientText = itemView.findViewById(R.id.tv_client);
            snoText = itemView.findViewById(R.id.tv_sno);
            repairCodeText = itemView.findViewById(R.id.tv_repair_code);
        }
    }
}
