/*
 * Drives a device edit form in a RecyclerView: each entry of mFields becomes one row, and a commit
 * button is appended as a final footer row. onCreateViewHolder and onBindViewHolder branch on the
 * same field type, so the widget built for a type is the one the bind step casts to and fills.
 * Values are read from mDevice on every bind, and each widget's events are forwarded to the
 * listener along with the row position. The host must set a listener to receive commit, tap, scan,
 * text and address events; with none set, every event is dropped.
 */
package com.zalnovia.com.main.home.device.edit;

import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_ADDRESS;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_CATEGORY;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_CLIENT;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_CONTACT;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_EXPIRE_DATE;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_MODEL;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_NAME;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_PHONE;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_PRINCIPAL;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_PRODUCT_DATE;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_REMARK;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_REPAIR_CODE;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_SALE_DATE;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_SEPARATOR_LINE;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_SERIAL_NUMBER;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField;
import com.zalnovia.com.main.home.device.edit.bean.DeviceDetailTextField;
import com.zalnovia.com.main.home.device.edit.view.EditDeviceScannerView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskAddressView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskMultilineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSingleLineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSubtitleView;
import com.zalnovia.com.utils.DateUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class EditDeviceAdapter extends RecyclerView.Adapter {

    /**
     * 底部控件
     */
    private static final int FOOTER_VIEW = -1;

    /**
     * May be null; every forwarded event checks it first, so events arriving before setListener
     * are lost.
     */
    private EditDeviceAdapterListener mListener;

    public void setListener(EditDeviceAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * Holds every row except the separator; it stores only the view, and binding casts itemView
     * back to the widget type.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Rows fill the list's width (a row built in code would otherwise wrap its content).
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Source of every displayed value; it is read at bind time, so changes show once the affected
     * rows are rebound.
     */
    private Device mDevice;
    /**
     * List order is row order: the field at index i is drawn at adapter position i, and the footer
     * follows the last field.
     */
    private List<DeviceDetailBaseField> mFields;

    public EditDeviceAdapter(Device device, List<DeviceDetailBaseField> fields) {
        super();
        mDevice = device;
        mFields = fields;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            // The footer inflates the commit button layout, and its click is the only path to
            // commit().
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commit_button, parent, false);
            view.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.commit();
                    }
                }
            });
            return new ViewHolder(view);
        } else if (viewType == DEVICE_FIELD_TYPE_NAME || viewType == DEVICE_FIELD_TYPE_MODEL ||
                viewType == DEVICE_FIELD_TYPE_PHONE || viewType == DEVICE_FIELD_TYPE_CONTACT) {
            // Name, model, phone and contact share the single-line text widget; their values
            // differ only in configureSingleLineTextView.
            EditTaskSingleLineTextView view = new EditTaskSingleLineTextView(parent.getContext());
            return new ViewHolder(view);
        } else if (viewType == DEVICE_FIELD_TYPE_REMARK) {
            EditTaskMultilineTextView view = new EditTaskMultilineTextView(parent.getContext());
            return new ViewHolder(view);
        } else if (viewType == DEVICE_FIELD_TYPE_ADDRESS) {
            EditTaskAddressView view = new EditTaskAddressView(parent.getContext());
            return new ViewHolder(view);
        } else if (viewType == DEVICE_FIELD_TYPE_SERIAL_NUMBER || viewType == DEVICE_FIELD_TYPE_REPAIR_CODE) {
            // Serial number and repair code both get the scanner widget, which allows typing as
            // well as a scan button.
            EditDeviceScannerView view = new EditDeviceScannerView(parent.getContext());
            return new ViewHolder(view);
        } else if (viewType == DEVICE_FIELD_TYPE_SEPARATOR_LINE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space, parent, false);
            // The separator uses an anonymous plain holder, because onBindViewHolder returns
            // without binding it.
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            // Category, principal, the three dates, client, and any unrecognised type all land
            // here as a tappable subtitle row.
            EditTaskSubtitleView view = new EditTaskSubtitleView(parent.getContext());
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        int type = getItemViewType(position);
        // The footer position equals mFields.size(), so returning here avoids mFields.get reading
        // one past the end.
        if (type == FOOTER_VIEW) return;

        // Every non-separator row is cast to DeviceDetailTextField; a field of another subclass
        // would throw ClassCastException.
        DeviceDetailBaseField field = mFields.get(position);
        if (type == DEVICE_FIELD_TYPE_NAME || type == DEVICE_FIELD_TYPE_MODEL ||
                type == DEVICE_FIELD_TYPE_PHONE || type == DEVICE_FIELD_TYPE_CONTACT) {
            // These view casts hold only while this chain matches onCreateViewHolder type for
            // type; changing one without the other breaks binding.
            configureSingleLineTextView((EditTaskSingleLineTextView) holder.itemView, (DeviceDetailTextField) field, position);
        } else if (type == DEVICE_FIELD_TYPE_REMARK) {
            configureMultiLineTextView((EditTaskMultilineTextView) holder.itemView, (DeviceDetailTextField) field, position);
        } else if (type == DEVICE_FIELD_TYPE_ADDRESS) {
            configureAddressView((EditTaskAddressView) holder.itemView, (DeviceDetailTextField) field, position);
        } else if (type == DEVICE_FIELD_TYPE_SERIAL_NUMBER || type == DEVICE_FIELD_TYPE_REPAIR_CODE) {
            configureScannerView((EditDeviceScannerView) holder.itemView, (DeviceDetailTextField) field, position);
        } else if (type == DEVICE_FIELD_TYPE_SEPARATOR_LINE) {
            return;
        } else {
            configureSubtitleView((EditTaskSubtitleView) holder.itemView, (DeviceDetailTextField) field, position);
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so an empty field list still shows just the commit button.
        return mFields.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 fields, positions 0 to 4 return their field types and position 5 returns
        // FOOTER_VIEW.
        if (position == mFields.size()) return FOOTER_VIEW;
        return mFields.get(position).getType();
    }

    /**
     * 配置普通的文本输入View
     * @param view
     * @param field
     */
    private void configureSingleLineTextView(EditTaskSingleLineTextView view, DeviceDetailTextField field, int position) {
        // Phone and contact come from the device's contact, falling back to "" when it has none;
        // name and model are passed on exactly as the device returns them.
        String value = "";
        if (field.getType() == DEVICE_FIELD_TYPE_NAME) {
            value = mDevice.getName();
        } else if (field.getType() == DEVICE_FIELD_TYPE_MODEL) {
            value = mDevice.getModel();
        } else if (field.getType() == DEVICE_FIELD_TYPE_PHONE) {
            value = mDevice.getContact() != null ? mDevice.getContact().getPhoneNumber() : "";
        } else if (field.getType() == DEVICE_FIELD_TYPE_CONTACT) {
            value = mDevice.getContact() != null ? mDevice.getContact().getName() : "";
        }
        // Passes a length limit of 30 to the widget; the multi-line remark row sets no limit.
        view.setLimitLength(30);
        view.update(field.isRequired(), field.getTitle(), value, field.getPlaceholder());
        // The listener is replaced on every bind, so a recycled view reports the position of its
        // current field, not the one it was first bound to.
        view.setListener(new EditTaskSingleLineTextView.EditTaskSingleLineTextViewListener() {
            @Override
            public void onInputContent(String content) {
                if (mListener != null) {
                    mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * 配置多行文本输入View
     * @param view
     * @param field
     */
    private void configureMultiLineTextView(EditTaskMultilineTextView view, DeviceDetailTextField field, int position) {
        // Only the remark is shown here, since REMARK is the only type routed to this widget.
        view.update(field.isRequired(),
                field.getTitle(),
                mDevice.getRemark(),
                field.getPlaceholder());

        view.setListener(new EditTaskMultilineTextView.EditTaskMultiLineTextViewListener() {
            @Override
            public void onInputContent(String content) {
                if (mListener != null) {
                    mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * 配置扫码View
     * @param view
     * @param field
     */
    private void configureScannerView(EditDeviceScannerView view, DeviceDetailTextField field, int position) {
        String value = "";
        // Only REPAIR_CODE and SERIAL_NUMBER reach this method, so the else branch always reads
        // the serial number.
        if (field.getType() == DEVICE_FIELD_TYPE_REPAIR_CODE) {
            value = mDevice.getRepairCode();
        } else {
            value = mDevice.getSerialNumber();
        }
        view.setLimitLength(30);
        view.update(field.isRequired(), field.getTitle(), value, field.getPlaceholder());
        // Typed text and the scan button report separately, so the host can put a scan result into
        // the field at this position.
        view.setListener(new EditDeviceScannerView.EditDeviceScannerViewListener() {
            @Override
            public void onInputContent(String content) {
                if (mListener != null) {
                    mListener.onInputContent(position, content);
                }
            }

            @Override
            public void onScanCode() {
                if (mListener != null) {
                    mListener.onScanQRCode(position);
                }
            }
        });
    }

    private void configureSubtitleView(EditTaskSubtitleView view,final DeviceDetailTextField field,final int position) {
        // Values that are absent or fail to parse leave the row showing "".
        String value = "";
        if (field.getType() == DEVICE_FIELD_TYPE_CATEGORY) {
            value = mDevice.getCategory() != null ? mDevice.getCategory().getName() : "";
        } else if (field.getType() == DEVICE_FIELD_TYPE_PRINCIPAL) {
            value = mDevice.getPrincipal() != null ? mDevice.getPrincipal().getName() : "";
        } else if (field.getType() == DEVICE_FIELD_TYPE_PRODUCT_DATE) {
            String time = mDevice.getProductDate();
            if (!TextUtils.isEmpty(time)) {
                // A value longer than 10 characters is read with the full date-time pattern, and a
                // 10-character value with the day-only pattern; both are shown as the day only,
                // dropping any time part.
                String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
                try {
                    Date date = DateUtil.getDate(time, pattern);
                    value = DateUtil.formatDate(date, "yyyy-MM-dd");
                } catch (ParseException e) {
                    // On a parse failure the stack trace is printed and the row stays empty rather
                    // than showing the raw string.
                    e.printStackTrace();
                }
            }
        } else if (field.getType() == DEVICE_FIELD_TYPE_SALE_DATE) {
            // Sale and expire dates repeat the same parse-and-reformat steps as the production
            // date.
            String time = mDevice.getSaleDate();
            if (!TextUtils.isEmpty(time)) {
                String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
                try {
                    Date date = DateUtil.getDate(time, pattern);
                    value = DateUtil.formatDate(date, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (field.getType() == DEVICE_FIELD_TYPE_EXPIRE_DATE) {
            String time = mDevice.getExpireDate();
            if (!TextUtils.isEmpty(time)) {
                String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
                try {
                    Date date = DateUtil.getDate(time, pattern);
                    value = DateUtil.formatDate(date, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (field.getType() == DEVICE_FIELD_TYPE_CLIENT) {
            value = mDevice.getClient() != null ? mDevice.getClient().getName() : "";
        }

        view.update(field.isRequired(), field.getTitle(), value, field.getPlaceholder());
        // The whole row is clickable; the host decides from the position which picker to open.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickItem(position);
                }
            }
        });
    }

    private void configureAddressView(EditTaskAddressView view, DeviceDetailTextField field, int position) {
        // Area and street address are shown separately, and unlike the other rows no placeholder
        // is passed.
        view.update(field.isRequired(), field.getTitle(), mDevice.getArea(), mDevice.getAddress());
        // Area selection, locating and typed address text each reach the host as a separate
        // callback, all carrying this row's position.
        view.setListener(new EditTaskAddressView.EditTaskAddressViewListener() {
            @Override
            public void onSelectArea() {
                if (mListener != null) {
                    mListener.onSelectArea(position);
                }
            }

            @Override
            public void onLocate() {
                if (mListener != null) {
                    mListener.onLocate(position);
                }
            }

            @Override
            public void onInputAddress(String address) {
                if (mListener != null) {
                    mListener.onInputAddress(position, address);
                }
            }
        });
    }

    /**
     * Each position is an adapter position, which equals the index into the field list because the
     * footer comes last.
     */
    public interface EditDeviceAdapterListener {
        void commit();
        void onClickItem(int position);
        void onScanQRCode(int position);
        void onInputContent(int position,String text);
        void onSelectArea(int position);
        void onLocate(int position);
        void onInputAddress(int position,String address);
    }
}
