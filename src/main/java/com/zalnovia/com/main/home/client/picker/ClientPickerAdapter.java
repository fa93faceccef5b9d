/*
 * RecyclerView adapter for the client picker list, built on LoadMoreAdapter. It keeps a reference
 * to the list it is given and reads from it directly. The row count and each row's type depend on
 * three states: loading, empty, or a filled list with an optional load-more footer. Filler rows
 * use the negative view types noted below and are created by the superclass. Only client rows are
 * inflated and filled here, and tapping one reports its position to the listener.
 */
package com.zalnovia.com.main.home.client.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;

import java.util.List;

public class ClientPickerAdapter extends LoadMoreAdapter {
    private static final int VIEW_TYPE_CLIENT = 1;
    private List<Client> mClients;

    public interface ClientPickerAdapterListener {
        void onClickClient(int position);
    }

    private ClientPickerAdapterListener mListener;
    public void setListener(ClientPickerAdapterListener listener) {
        mListener = listener;
    }

    public ClientPickerAdapter(List<Client> client) {
        mClients = client;
        // This text appears on the blank filler row when the list is empty.
        setBlankNotice("暂无客户");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CLIENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_picker, parent, false);
            return new ViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_CLIENT) {
            configureClient(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one filler row is shown while loading, and also when the list is empty.
        if (isLoading()) {
            return 1;
        } else if (mClients.size() == 0) {
            return 1;
        }
        // Otherwise there is one row per client, plus a footer when load-more is shown: 20 clients
        // with the footer give 21 rows.
        return mClients.size() + (isShowLoadMore() ? 1 : 0);
    }

    // -1: loading filler, -2: blank filler, -3: load more footer
    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        } else if (mClients.size() == 0) {
            return -2;
        } else if (isShowLoadMore() && position == mClients.size()) {
            return -3;
        } else {
            return VIEW_TYPE_CLIENT;
        }
    }

    private void configureClient(RecyclerView.ViewHolder holder, final int position) {
        Client client = mClients.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // The first character of the name fills tv_first_word, so every client's name must be
        // non-empty.
        vh.firstWordText.setText(client.getName().substring(0, 1));
        vh.nameText.setText(client.getName());
        vh.phoneText.setText(client.getPhoneNumber());
        vh.addressText.setText(client.getFullAddress());
        // The listener receives the position this row was bound at, and the activity uses it to
        // index mClients.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickClient(position);
                }
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView firstWordText, nameText, phoneText, addressText;
        ImageView pickerButton;

        public ViewHolder(View itemView) {
            super(itemView);

            firstWordText = itemView.findViewById(R.id.tv_first_word);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phone_number);
            addressText = itemView.findViewById(R.id.tv_address);
            pickerButton = itemView.findViewById(R.id.btn_picker);
        }
    }
}
