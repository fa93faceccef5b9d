/*
 * Shows a device's details as a list of title and content rows in a RecyclerView. The field list
 * given at construction decides which rows appear and in what order, and the Device supplies each
 * row's text. update swaps in a new Device and redraws every row. Each row is a TaskDetailTextView
 * built in code, and onBindViewHolder picks the Device value by the field's type, reducing dates
 * to a day-only form.
 */
package com.zalnovia.com.main.home.device.detail.detail.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailTextView;
import com.zalnovia.com.utils.DateUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class DeviceDetailAdapter extends RecyclerView.Adapter {

    /**
     * Row definitions: the list's size is the item count, and each entry's type selects which
     * Device value its row shows.
     */
    private List<DeviceDetailBaseField> mFields;
    /**
     * Device read on every bind; replaced by update.
     */
    private Device mDevice;

    public DeviceDetailAdapter(List<DeviceDetailBaseField> fields, Device device) {
        mFields = fields;
        mDevice = device;
    }

    /**
     * Replaces the device and calls notifyDataSetChanged so every row rebinds against the new
     * values; the field list itself stays the same.
     */
    public void update(Device device){
        mDevice = device;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row view is built in code without inflating a layout, so all rows share one view
        // type.
        TaskDetailTextView view = new TaskDetailTextView(parent.getContext());
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskDetailTextView itemView = (TaskDetailTextView) holder.itemView;
        DeviceDetailBaseField field = mFields.get(position);
        // Starts empty, so a field type matching no branch or a missing related object shows the
        // title with empty content.
        String content = "";
        // Related objects such as category, principal, client and contact can be absent, so their
        // names are read only when present; plain string fields are passed through as they are.
        if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_CATEGORY){
            if(mDevice.getCategory() != null){
                content = mDevice.getCategory().getName();
            }
        }
        else if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_MODEL){
            content = mDevice.getModel();
        }
        else if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_SERIAL_NUMBER){
            content = mDevice.getSerialNumber();
        }
        else if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_PRINCIPAL){
            if(mDevice.getPrincipal() != null){
                content = mDevice.getPrincipal().getName();
            }
        }
        else if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_PRODUCT_DATE){
            String productDate = mDevice.getProductDate();
            if(!TextUtils.isEmpty(productDate)) {
                try {
                    String clientSimpleFormat = "yyyy-MM-dd";
                    String clientFullFormat = "yyyy-MM-dd HH:mm:ss";
                    // Chooses the parse pattern by length: a value of 10 or fewer characters, such
                    // as 2021-03-05, is read as yyyy-MM-dd, while 2021-03-05 14:20:00 (19
                    // characters) uses the full pattern; either way only the date part is shown.
                    String serverFormat = productDate.length() <= 10 ? clientSimpleFormat : clientFullFormat;
                    Date date = DateUtil.getDate(productDate, serverFormat);
                    content = DateUtil.formatDate(date, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        else if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_SALE_DATE){
            String saleDate = mDevice.getSaleDate();
            if(!TextUtils.isEmpty(saleDate)) {
                try {
                    String clientSimpleFormat = "yyyy-MM-dd";
                    String clientFullFormat = "yyyy-MM-dd HH:mm:ss";
                    // Same length-based pattern choice as the production date, with output trimmed
                    // to the day.
                    String serverFormat = saleDate.length() <= 10 ? clientSimpleFormat : clientFullFormat;
                    Date date = DateUtil.getDate(saleDate, serverFormat);
                    content = DateUtil.formatDate(date, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        else if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_EXPIRE_DATE){
            String expireDate = mDevice.getExpireDate();
            if(!TextUtils.isEmpty(expireDate)) {
                try {
                    String clientSimpleFormat = "yyyy-MM-dd";
                    String clientFullFormat = "yyyy-MM-dd HH:mm:ss";
                    // Same length-based pattern choice as the other dates; a parse failure leaves
                    // the content empty.
                    String serverFormat = expireDate.length() <= 10 ? clientSimpleFormat : clientFullFormat;
                    Date date = DateUtil.getDate(expireDate, serverFormat);
                    content = DateUtil.formatDate(date, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        else if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_CLIENT){
            if(mDevice.getClient() != null){
                content = mDevice.getClient().getName();
            }
        }
        else if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_CONTACT){
            if(mDevice.getContact() != null){
                content = mDevice.getContact().getName();
            }
        }
        else if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_PHONE){
            // The phone number comes from the contact object, so with no contact both the contact
            // row and the phone row stay blank.
            if(mDevice.getContact() != null){
                content = mDevice.getContact().getPhoneNumber();
            }
        }
        else if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_ADDRESS){
            content = mDevice.getFullAddress();
        }
        else if(field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_REMARK){
            content = mDevice.getRemark();
        }
        // The title always comes from the field definition, whether or not any content was found.
        itemView.updateContent(field.getTitle(), content);
    }

    @Override
    public int getItemCount() {
        return mFields.size();
    }

    /**
     * The holder adds nothing; binding reads the row view straight from itemView.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
