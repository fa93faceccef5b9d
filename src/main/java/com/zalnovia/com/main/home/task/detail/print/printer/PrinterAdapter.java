/*
 * Shows the found Bluetooth devices between a header row and a footer row, and reports taps on
 * device rows. Position 0 is the header and the last position is the footer, and each position
 * between them maps to mDevices at position minus one. With no devices, a single placeholder row
 * in grey text sits between them and does nothing when tapped.
 */
package com.zalnovia.com.main.home.task.detail.print.printer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.helper.bluetooth.BLEDevice;

import java.util.List;

public class PrinterAdapter extends RecyclerView.Adapter {
    private PrinterAdapterListener mListener;
    private final int PRINTER_VIEW_TYPE_HEADER = 1;
    private final int PRINTER_VIEW_TYPE_FOOTER = 2;
    private final int PRINTER_VIEW_TYPE_DEVICE = 3;
    private List<BLEDevice> mDevices;

    public PrinterAdapter(List<BLEDevice> devices) {
        mDevices = devices;
    }

    public void setListener(PrinterAdapterListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == PRINTER_VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_printer_header, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        } else if(viewType == PRINTER_VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_printer_footer, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_printer, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position) == PRINTER_VIEW_TYPE_DEVICE) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The placeholder row also has the device view type, so the empty case must be checked
            // before the list is indexed.
            if(mDevices.size() == 0) {
                viewHolder.textView.setText("未发现蓝牙打印设备");
                viewHolder.textView.setTextColor(Color.parseColor("#a2a2a2"));
            } else {
                BLEDevice dev = mDevices.get(position - 1);
                viewHolder.textView.setText(dev.getName());
                viewHolder.textView.setTextColor(Color.parseColor("#303030"));
            }

            // The listener keeps the position bound here and reports position minus one; the size
            // check makes the placeholder row ignore taps.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null && mDevices.size() > 0) {
                        mListener.onClick(position - 1);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With no devices this gives 3 rows: header, placeholder and footer. Otherwise it gives
        // the device count plus 2. For example, 2 devices give 4 rows: the header at 0, the
        // devices at 1 and 2, and the footer at 3.
        if(mDevices.size() == 0) {
            return 3;
        }
        return mDevices.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return PRINTER_VIEW_TYPE_HEADER;
        } else if(position == getItemCount() - 1) {
            return PRINTER_VIEW_TYPE_FOOTER;
        } else {
            return PRINTER_VIEW_TYPE_DEVICE;
        }
    }

    /**
     * Holds the title text of a device or placeholder row; the header and footer use anonymous
     * holders that have no fields.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public interface PrinterAdapterListener {
        void onClick(int pos);
    }
}
