/*
 * Adapter for the client search results, built on LoadingAdapter and sharing the activity's
 * mClients list. The row count and type depend on the loading flag, the list size and the current
 * keyword. A search in progress shows one loading row, and a non-empty keyword with no matches
 * shows one blank-notice row. Otherwise there is one client row per match, with no footer. Client
 * rows are inflated and filled here, and tapping one reports its position to the listener.
 */
package com.zalnovia.com.main.home.client.picker;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.widget.LoadingAdapter;

import java.util.List;

public class ClientPickerSearchAdapter extends LoadingAdapter {
    private static final int VIEW_TYPE_CLIENT = 1;
    private List<Client> mClients;
    /**
     * Holds the last searched keyword; null or empty means no search has run, which suppresses the
     * blank notice.
     */
    private String mKeyword;

    public interface ClientPickerSearchAdapterListener {
        void onClick(int position);
    }

    private ClientPickerSearchAdapterListener mListener;
    public void setListener(ClientPickerSearchAdapterListener listener) {
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public ClientPickerSearchAdapter(List<Client> client) {
        mClients = client;
        setBlankNotice("无搜索结果");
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
        if (isLoading()) {
            return 1;
        } else if (mClients.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return 1;
        }
        // For example, 3 matches give 3 rows.
        return mClients.size();
    }

    // -1: loading filler, -2: blank filler
    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        } else if (mClients.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return -2;
        } else {
            return VIEW_TYPE_CLIENT;
        }
    }

    private void configureClient(RecyclerView.ViewHolder holder, final int position) {
        Client client = mClients.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // Takes the first character of the name, so every client shown must have a non-empty name.
        vh.firstWordText.setText(client.getName().substring(0, 1));
        vh.nameText.setText(client.getName());
        vh.phoneText.setText(client.getPhoneNumber());
        vh.addressText.setText(client.getFullAddress());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The activity uses the position captured at bind time to index mClients.
                    mListener.onClick(position);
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
