/*
 * Displays stock goods in a RecyclerView on top of LoadMoreAdapter, reading the Goods list passed
 * to the constructor without copying it. getItemCount and getItemViewType agree on the rows shown:
 * a single placeholder row (type -1 while loading, -2 when the list is empty), or the goods rows
 * plus a trailing type -3 row when isShowLoadMore is true. This class inflates and binds only type
 * 1 rows and hands the other types to the base class. Row taps reach the listener as adapter
 * positions.
 */
package com.zalnovia.com.main.home.stock.list.list;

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

public class StockListAdapter extends LoadMoreAdapter {

    private StockListAdapterListener mListener;
    /**
     * This list is shared with the caller and only read here, so caller changes appear after a
     * notifyDataSetChanged call.
     */
    private List<Goods> mGoodsList;

    /**
     * This is the only view type inflated here; the negative types returned below are created by
     * LoadMoreAdapter.
     */
    private final int VIEW_TYPE_GOODS = 1;

    public interface StockListAdapterListener {
        void onClick(int position);
    }

    public void setListener(StockListAdapterListener listener) {
        mListener = listener;
    }

    public StockListAdapter(List<Goods> goodsList) {
        mGoodsList = goodsList;
        // Passes a fixed text to the base class as its blank notice.
        setBlankNotice("\u6682\u65e0\u5546\u54c1");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GOODS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_goods, parent, false);
            return new ViewHolder(view);
        } else {
            // Types -1, -2 and -3 are created by the base class.
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base class binds every row first so its own rows get filled; goods binding then runs
        // only for type 1.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_GOODS) {
            configureGoods(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Loading takes priority over the list contents and gives a single row, which
        // getItemViewType reports as -1.
        if (isLoading()) {
            return 1;
        }
        // An empty list still yields one row, the blank -2 row, so the view is never left with
        // zero rows here.
        if (mGoodsList.size() == 0) {
            return 1;
        }
        // Example: 10 goods with load more shown gives 11 rows, the last one at position 10.
        return mGoodsList.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }
        if (mGoodsList.size() == 0) {
            return -2; //Blank
        }
        // The load more row sits one past the last goods index, e.g. position 10 for 10 goods.
        if (isShowLoadMore() && position == mGoodsList.size()) {
            return -3;
        }
        return VIEW_TYPE_GOODS;
    }

    private void configureGoods(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Position is a valid goods index here, because type 1 is only returned for positions
        // below the list size.
        Goods goods = mGoodsList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Glide loads the cover, cropping it to fill the view and rounding the corners with a
        // radius of 15 pixels, and shows a default drawable until the load finishes.
        Glide.with(viewHolder.iconImageView)
                .load(goods.getCover())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.ic_goods_default)
                .into(viewHolder.iconImageView);
        viewHolder.nameText.setText(goods.getName());
        // A null or empty code or specification falls back to "--".
        viewHolder.snoText.setText("\u7f16\u7801:" + (TextUtils.isEmpty(goods.getSKUCode()) ? "--" : goods.getSKUCode()));
        viewHolder.specificationText.setText("\u89c4\u683c:" + (!TextUtils.isEmpty(goods.getSpecification()) ? goods.getSpecification() : "--"));
        // Whole-number stock prints without decimals, so 12.0 shows as 12 followed by the unit;
        // otherwise two decimals are shown, so 3.456 becomes 3.46.
        if (Math.round(goods.getStock()) == goods.getStock()) {
            viewHolder.numberText.setText("\u5e93\u5b58" + (int) goods.getStock() + goods.getUnit());
        } else {
            viewHolder.numberText.setText(String.format("\u5e93\u5b58%.2f", goods.getStock()) + goods.getUnit());
        }

        // The listener receives the position captured at bind time, not one looked up at click
        // time.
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
     * Caches the five child views of item_stock_goods so that binding does not search the view
     * tree each time.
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
