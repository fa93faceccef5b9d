/*
 * Lists client groups as single-choice rows and shows a check mark on the row whose group equals
 * the selected one. The selected group is set only in the constructor, so moving the mark means
 * building a new adapter. Views are looked up at bind time from a plain holder, and taps reach a
 * listener as positions in the group list.
 */
package com.zalnovia.com.main.home.client.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.client.list.bean.ClientGroup;

import java.util.List;

public class ClientGroupAdapter extends RecyclerView.Adapter {

    // Data
    private List<ClientGroup> mGroups;
    /**
     * Compared with equals; ClientGroup has no equals override, so only the very same instance
     * gets the check mark.
     */
    private ClientGroup mSelectedGroup;

    // field
    private ClientGroupAdapterListener mListener;

    public void setListener(ClientGroupAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Keeps the list by reference; a null group leaves every row unchecked, since equals with null
     * is false.
     */
    public ClientGroupAdapter(Context context, List<ClientGroup> dataList, ClientGroup group) {
        mGroups = dataList;
        mSelectedGroup = group;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the item_goods_category row layout, which must contain tv_title and iv_checked.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);

        // An empty anonymous holder suffices because views are found at bind time.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ClientGroup group = mGroups.get(position);

        TextView text = holder.itemView.findViewById(R.id.tv_title);
        text.setText(group.getName());

        ImageView imageView = holder.itemView.findViewById(R.id.iv_checked);
        // INVISIBLE keeps the mark's space, so titles line up in every row.
        imageView.setVisibility(group.equals(mSelectedGroup)? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No header or footer rows: positions map one-to-one onto mGroups.
        return mGroups.size();
    }

    /* Interface */
    public interface ClientGroupAdapterListener {
        /**
         * Receives the index into the list given to the constructor.
         */
        void onClick(int position);
    }
}
