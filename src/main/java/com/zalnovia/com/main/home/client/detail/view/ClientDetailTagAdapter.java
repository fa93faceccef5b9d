/*
 * Feeds a list of client tags to a RecyclerView and shows each tag's name in its own inflated row.
 * The whole list is replaced through update, which redraws every row. Until update is called, the
 * adapter reports no items.
 */
package com.zalnovia.com.main.home.client.detail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.client.list.bean.ClientTag;

import java.util.List;

public class ClientDetailTagAdapter extends RecyclerView.Adapter {

    private List<ClientTag> mTags;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_client_tag, parent, false);
        // An anonymous holder is enough, because binding looks up the label by id each time.
        return new RecyclerView.ViewHolder(itemView) {

        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ClientTag tag = mTags.get(position);
        TextView nameLabel = viewHolder.itemView.findViewById(R.id.tv_tag);
        nameLabel.setText(tag.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any tags arrive.
        if (mTags != null) {
            return mTags.size();
        } else {
            return 0;
        }
    }

    /**
     * Only the reference is stored, so later changes to the caller's list show up only after
     * another notify.
     */
    public void update(List<ClientTag> tags) {
        mTags = tags;
        notifyDataSetChanged();
    }
}
