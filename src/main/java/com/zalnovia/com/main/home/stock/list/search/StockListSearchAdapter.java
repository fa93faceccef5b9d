/*
 * Displays goods search results on top of LoadMoreAdapter, reading the list it receives without
 * copying it. getItemCount and getItemViewType choose between a single loading row (-1), a blank
 * row (-2) shown only when the list is empty and a keyword has been set, the goods rows, and a
 * trailing load more row (-3). Goods rows are inflated from item_stock_goods and bound here; the
 * other types go to the base class. Row taps reach the listener as positions in the list.
 */
package com.zalnovia.com.main.home.stock.list.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public class StockListSearchAdapter extends LoadMoreAdapter {

    private StockListSearchAdapterListener mListener;
    private List<Goods> mGoodsList;
    /**
     * mKeyword stays null until setKeyword is called, and the blank row needs it to be non-empty.
     */
    private String mKeyword;

    private static final int VIEW_TYPE_GOODS = 1;

    public interface StockListSearchAdapterListener {
        void onClick(int position);
    }

    public void setListener(StockListSearchAdapterListener listener) {
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public StockListSearchAdapter(List<Goods> goodsList) {
        mGoodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GOODS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_goods, parent, false);
            return new ViewHolder(view);
        } else {
            // 底部加载更多返回此方法
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base class binds every row first; goods binding then runs only for type 1.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_GOODS) {
            configureGoods(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // While loading there is one row regardless of the list or keyword.
        if (isLoading()) {
            return 1;
        }
        // An empty list with a keyword gives one blank row; an empty list without a keyword falls
        // to the else branch, giving 0 rows, or 1 when isShowLoadMore is true.
        if (mGoodsList.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return 1;
        } else {
            return mGoodsList.size() + (isShowLoadMore() ? 1 : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }
        // This uses the same test as getItemCount, so the row count and the types stay in step.
        if (mGoodsList.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return -2; // Blank
        }

        // The load more row sits one past the last goods index, e.g. position 5 for 5 goods.
        if (isShowLoadMore() && position == mGoodsList.size()) {
            return -3;
        }
        return VIEW_TYPE_GOODS;
    }

    private void configureGoods(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Type 1 is returned only for positions below the list size, so this lookup stays in
        // range.
        Goods goods = mGoodsList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cover is cropped to fill, its corners are rounded with a radius of 15 pixels, and a
        // default drawable shows until the load finishes.
        Glide.with(viewHolder.iconImageView)
                .load(goods.getCover())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.ic_goods_default)
                .into(viewHolder.iconImageView);
        viewHolder.nameText.setText(goods.getName());
        // This adapter reads getSNO, while StockListAdapter reads getSKUCode.
        viewHolder.snoText.setText("\u7f16\u7801:" + (TextUtils.isEmpty(goods.getSNO()) ? "--" : goods.getSNO()));
        // A null or empty specification shows "--".
        viewHolder.specificationText.setText("\u89c4\u683c:" + (!TextUtils.isEmpty(goods.getSpecification()) ? goods.getSpecification() : "--"));
        // Whole-number stock drops its decimals, so 7.0 shows as 7; otherwise two decimals are
        // shown, so 2.5 becomes 2.50, followed by the unit.
        if (Math.round(goods.getStock()) == goods.getStock()) {
            viewHolder.numberText.setText("\u5e93\u5b58" + (int) goods.getStock() + goods.getUnit());
        } else {
            viewHolder.numberText.setText(String.format("\u5e93\u5b58%.2f", goods.getStock()) + goods.getUnit());
        }

        // The click uses the position captured when the row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    /**
     * Holds the five child views of item_stock_goods, looked up once per holder.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconImageView;
        TextView nameText;
        TextView snoText;
        TextView specificationText;
        TextView numberText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iconImageView = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            snoText = itemView.findViewById(R.id.tv_sno);
            specificationText = itemView.findViewById(R.id.tv_specification);
            numberText = itemView.findViewById(R.id.tv_number);
        }
    }
}
