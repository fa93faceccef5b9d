/*
 * Feeds a RecyclerView with client rows on top of LoadMoreAdapter, which supplies the loading,
 * blank and load-more footer cells. getItemCount and getItemViewType read the same state, the base
 * class flags isLoading and isShowLoadMore plus the size of the client list, so they always agree
 * on which position maps to which cell. onCreateViewHolder builds only the client type itself and
 * passes every other type to the base class. Row taps are forwarded as adapter positions to a
 * listener set from outside.
 */
package com.zalnovia.com.main.home.client.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;

import java.util.List;

public class ClientAdapter extends LoadMoreAdapter {

    /**
     * Positive, so it cannot clash with the -1, -2 and -3 types that getItemViewType returns for
     * the base class cells.
     */
    private static final int VIEW_TYPE_CLIENT = 1;

    // Data
    private List<Client> mClients;

    // field
    private ClientAdapterListener mListener;

    public void setListener(ClientAdapterListener listener) {
        mListener = listener;
    }


    /**
     * Hands the base class the notice text for the blank cell, which this adapter reports whenever
     * the list is empty.
     */
    public ClientAdapter(@NonNull List<Client> data) {
        mClients = data;
        setBlankNotice("暂无客户");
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
        // Runs for every position before the type check, so non-client cells are bound only by the
        // base class.
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == VIEW_TYPE_CLIENT)
            configureClient(holder, position);
    }

    @Override
    public int getItemCount() {
        // While loading, the list collapses to one loading cell whatever the data holds.
        if (isLoading())
            return 1;

        // An empty list shows one blank cell; otherwise, for example, 10 clients with the footer
        // on give 11 items.
        if (mClients.size() == 0)
            return 1;

        return mClients.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // -1 loading, -2 blank, -3 load-more footer
        if (isLoading())
            return -1;

        if (mClients.size() == 0)
            return -2;

        // The footer sits just past the last client: with 10 clients, position 10 gets -3 and
        // positions 0 to 9 get the client type.
        if (isShowLoadMore() && position == mClients.size())
            return -3;

        return VIEW_TYPE_CLIENT;
    }

    private void configureClient(RecyclerView.ViewHolder holder, final int position) {
        Client client = mClients.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // The first character of the name serves as the row's initial.
        viewHolder.firstWordText.setText(client.getName().substring(0, 1));
        viewHolder.nameText.setText(client.getName());
        viewHolder.phoneText.setText(client.getPhoneNumber());
        viewHolder.addressText.setText(TextUtils.isEmpty(client.getFullAddress()) ? "--" : client.getFullAddress());
        viewHolder.statusText.setText(!TextUtils.isEmpty(client.getStatus().getName()) ? client.getStatus().getName() : "--");

        // A follow day of 3 yields "3" followed by the days-ago suffix; 0 or below shows the
        // followed-today text instead.
        if (client.getFollowDay() > 0)
            viewHolder.followDayText.setText(client.getFollowDay() + "天前跟进");
        else
            viewHolder.followDayText.setText("今日已跟进");

        // INVISIBLE rather than GONE keeps the label's space in the row when there is no last
        // follow time.
        viewHolder.followDayText.setVisibility(TextUtils.isEmpty(client.getLastFollowTime()) ? View.INVISIBLE : View.VISIBLE);

        // A new click listener is set on each bind with that bind's position, and mListener is
        // read at click time, so a listener set after binding still receives taps.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onClick(position);
            }
        });
    }

    /* ViewHolder Class */
    private class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated row in the constructor, so binding does no findViewById
         * calls.
         */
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

    /* Interface */
    public interface ClientAdapterListener {
        /**
         * Receives the adapter position of the tapped client row, which indexes the client list
         * directly.
         */
        void onClick(int position);
    }
}
