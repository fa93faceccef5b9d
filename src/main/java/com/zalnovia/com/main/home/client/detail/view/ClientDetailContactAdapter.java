/*
 * Shows a client's contacts as rows: the name and phone number joined by a comma, with the full
 * address below. The row count and every bound row come from the Client last passed to update,
 * which replaces the data and rebinds all rows. A tap reports the row position to an optional
 * listener.
 */
package com.zalnovia.com.main.home.client.detail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;

public class ClientDetailContactAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ClientDetailContactAdap";

    private Client mClient;
    private ClientDetailContactAdapterListener mListener;

    public interface ClientDetailContactAdapterListener {
        void onClick(int index);
    }

    public void setListener(ClientDetailContactAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Keeps a reference to the given client, then asks RecyclerView to rebind every row against
     * it.
     */
    public void update(Client client) {
        mClient = client;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_detail_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // RecyclerView binds only positions below getItemCount, which is zero when the client or
        // its contact list is null, so neither case reaches this line.
        Contact contact = mClient.getContacts().get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // For name N and phone P the row reads "N,P".
        viewHolder.nameText.setText(contact.getName() + "," + contact.getPhoneNumber());
        viewHolder.addressText.setText(contact.getFullAddress());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, taps do nothing. The index passed is the
                // position this row was bound with.
                if (null != mListener) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Treats a missing client or a missing contact list as zero rows instead of throwing.
        if (mClient != null && mClient.getContacts() != null) {
            return mClient.getContacts().size();
        } else {
            return 0;
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView addressText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            addressText = itemView.findViewById(R.id.tv_addr);
        }
    }
}
