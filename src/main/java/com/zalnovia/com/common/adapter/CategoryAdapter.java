package com.zalnovia.com.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;

import java.util.List;

/**
 * Lists categories in a popup and marks the currently selected one with a check icon; the shared
 * form of GoodsCategoryAdapter for any ICategoryModel.
 */
public class CategoryAdapter<T extends ICategoryModel> extends RecyclerView.Adapter {

    public interface CategoryAdapterListener {
        void onClick(int index);
    }

    private Context mContext;
    private List<T> mCategories;
    /**
     * Matched with equals. A null selection checks no row.
     */
    private T mSelectedCategory;
    private CategoryAdapterListener mListener;

    public void setListener(CategoryAdapterListener listener) {
        mListener = listener;
    }

    public CategoryAdapter(Context context, List<T> categories, T selectedCategory) {
        mContext = context;
        mCategories = categories;
        mSelectedCategory = selectedCategory;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every model type uses the goods category row layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        T category = mCategories.get(position);
        ((TextView) (holder.itemView.findViewById(R.id.tv_title))).setText(category.getTitle());
        ((ImageView) (holder.itemView.findViewById(R.id.iv_checked))).setVisibility(category.equals(mSelectedCategory) ? View.VISIBLE : View.INVISIBLE);

        // The listener is set again on every bind, so a recycled row reports the position of its
        // latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }
}
