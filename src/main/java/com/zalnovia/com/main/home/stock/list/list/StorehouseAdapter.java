/*
 * Lists storehouses using rows inflated from item_goods_category. Each row shows the name and a
 * check mark when that Storehouse equals the selected one given to the constructor. The list and
 * the selection are set only in the constructor, so a different selection needs a new adapter.
 * Taps pass the row position to the listener.
 */
package com.zalnovia.com.main.home.stock.list.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Storehouse;

import java.util.List;

public class StorehouseAdapter extends RecyclerView.Adapter {

    private StorehouseAdapterListener mListener;
    private List<Storehouse> mStorehouses;
    private Storehouse mSelectedStorehouse;

    public interface StorehouseAdapterListener {
        void onClick(int position);
    }

    public void setListener(StorehouseAdapterListener listener) {
        mListener = listener;
    }

    public StorehouseAdapter(List<Storehouse> storehouses, Storehouse selectedStorehouse) {
        mStorehouses = storehouses;
        mSelectedStorehouse = selectedStorehouse;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);
        // An anonymous ViewHolder is enough because onBindViewHolder looks up the child views
        // again on every bind.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Storehouse storehouse = mStorehouses.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(storehouse.getName());
        ((ImageView) holder.itemView.findViewById(R.id.iv_checked)).setVisibility(storehouse.equals(mSelectedStorehouse) ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The position is the one captured when the row was bound.
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStorehouses.size();
    }
}
