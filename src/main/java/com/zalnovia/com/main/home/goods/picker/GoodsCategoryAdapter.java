/*
 * Shows goods categories as rows of titles in a RecyclerView. A check mark appears on each row
 * that equals the category chosen at construction. A tap reports the row position to an optional
 * listener. The adapter never changes its own selection, so a new check mark only appears with a
 * new adapter; the picker builds a fresh adapter each time the menu opens.
 */
package com.zalnovia.com.main.home.goods.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;

import java.util.List;

public class GoodsCategoryAdapter extends RecyclerView.Adapter {

    public interface GoodsCategoryAdapterListener {
        void onClick(int index);
    }

    private Context mContext;
    private List<GoodsCategory> mCategories;
    private GoodsCategory mSelectedCategory;
    private GoodsCategoryAdapterListener mListener;

    public void setListener(GoodsCategoryAdapterListener listener) {
        mListener = listener;
    }

    public GoodsCategoryAdapter(Context context, List<GoodsCategory> categories, GoodsCategory selectedCategory) {
        mContext = context;
        mCategories = categories;
        mSelectedCategory = selectedCategory;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. Row views
        // are looked up by id on each bind.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GoodsCategory category = mCategories.get(position);
        ((TextView)(holder.itemView.findViewById(R.id.tv_title))).setText(category.getTitle());
        ((ImageView)(holder.itemView.findViewById(R.id.iv_checked))).setVisibility(category.equals(mSelectedCategory) ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position from bind time; the caller uses it as an index into the
                    // same list it passed in.
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the caller's changes to it appear after a notify.
        return mCategories.size();
    }
}
