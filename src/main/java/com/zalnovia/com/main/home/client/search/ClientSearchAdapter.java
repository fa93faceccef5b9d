/*
 * RecyclerView adapter for search results, built on LoadingAdapter. It shows one loading row while
 * a search runs, and one blank-notice row when a keyword found nothing. Otherwise it shows one
 * client row per entry in the list it shares with its owner. Client rows are inflated and bound
 * here, while row types -1 and -2 are left to LoadingAdapter. Row taps report their position
 * through ClientSearchAdapterListener.
 */
package com.zalnovia.com.main.home.client.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.widget.LoadingAdapter;

import java.util.List;

public class ClientSearchAdapter extends LoadingAdapter {

    private static final int VIEW_TYPE_CLIENT = 1;

    private List<Client> mClients;
    private ClientSearchAdapterListener mListener;
    private String mKeyword;  // 搜索的关键字

    public ClientSearchAdapter(List<Client> clients) {
        // The list is kept by reference, so the owner's later edits show up after a notify.
        mClients = clients;
        // Text for the blank row, meaning no search results.
        setBlankNotice("无搜索结果");
    }

    public void setListener(ClientSearchAdapterListener listener) {
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CLIENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client, parent, false);
            return new ViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base class binds first so it can fill its own row types; client rows are filled in
        // afterwards.
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == VIEW_TYPE_CLIENT) {
            configureClient(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, while loading the count is 1; not loading with no clients and keyword "abc"
        // it is 1, the blank row; no clients and no keyword give 0; five clients give 5.
        if (isLoading()) {
            return 1;
        }

        if (mClients.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return 1;
        }

        return mClients.size();
    }

    @Override
    public int getItemViewType(int position) {
        // These checks follow getItemCount in the same order, so each position's type agrees with
        // the count.
        if (isLoading()) {
            // 加载中
            return -1;
        }

        if (mClients.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            // 无搜索结果
            return -2;
        }

        return VIEW_TYPE_CLIENT;
    }

    private void configureClient(RecyclerView.ViewHolder holder, final int position) {
        Client client = mClients.get(position);
        ViewHolder clientHolder = (ViewHolder)holder;
        // The name must be non-null and non-empty, since substring(0, 1) throws on an empty
        // string; its first character fills the first-word label.
        clientHolder.firstWordText.setText(client.getName().substring(0, 1));
        clientHolder.nameText.setText(client.getName());
        clientHolder.phoneText.setText(client.getPhoneNumber());
        clientHolder.addressText.setText(TextUtils.isEmpty(client.getFullAddress()) ? "--" : client.getFullAddress());
        // getStatus must not return null, and an empty status name is shown as --.
        clientHolder.statusText.setText(!TextUtils.isEmpty(client.getStatus().getName()) ? client.getStatus().getName() : "--");
        // For example, a follow day of 3 is shown as 3天前跟进.
        clientHolder.followDayText.setText(client.getFollowDay() + "天前跟进");

        // The listener is read at click time, so setListener may be called after binding, while
        // position is fixed when the row is bound.
        clientHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView firstWordText;
        TextView nameText;
        TextView phoneText;
        TextView addressText;
        TextView statusText;
        TextView followDayText;

        public ViewHolder(View itemView) {
            super(itemView);
            firstWordText = itemView.findViewById(R.id.tv_first_word);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phone_number);
            addressText = itemView.findViewById(R.id.tv_address);
            statusText = itemView.findViewById(R.id.tv_status);
            followDayText = itemView.findViewById(R.id.tv_follow_day);
        }
    }

    public interface ClientSearchAdapterListener {
        void onClick(int position);
    }
}
