/*
 * Builds a two-column table of stock per warehouse for a RecyclerView, from a list of
 * StockDistributionItem and one Goods. With n items, getItemCount and getItemViewType lay out n+3
 * rows: a header at position 0, item rows at positions 1 to n, a total at n+1 and a unit footer at
 * n+2. While LoadingAdapter reports loading, or while the list is empty, a single row of type -1
 * or -2 replaces the table, and the superclass creates its holder. onCreateViewHolder and
 * onBindViewHolder switch on the same type values, so all three methods must keep the same
 * position-to-type mapping.
 */
package com.zalnovia.com.main.home.stock.list.detail.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.home.stock.list.detail.bean.StockDistributionItem;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.List;

public class StockDetailDistributionAdapter extends LoadingAdapter {
    /**
     * Used for the header, item and total rows, which all share one layout and ViewHolder.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_BOTTOM = 2;

    /**
     * Held by reference as passed in; row count and positions are recomputed from its current size
     * on every call.
     */
    private List<StockDistributionItem> mItems;
    private Goods mGoods;

    public StockDetailDistributionAdapter(List<StockDistributionItem> items, Goods goods) {
        mItems = items;
        mGoods = goods;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_distribution, parent, false);
            return new ViewHolder(view);
        }

        if (viewType == VIEW_TYPE_BOTTOM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_bottom, parent, false);
            // The footer keeps no cached views, so an anonymous holder is enough; its text view is
            // looked up at bind time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        // The loading (-1) and blank (-2) types are created by LoadingAdapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ITEM) {
            configureItem(holder, position);
        } else if (viewType == VIEW_TYPE_BOTTOM) {
            TextView unitText = holder.itemView.findViewById(R.id.tv_unit);
            unitText.setText("单位：" + mGoods.getUnit());
        } else if (viewType == -2) {
            configureBlankPlaceholder(holder);
        }
    }

    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        }

        if (mItems.size() == 0) {
            return 1;
        }

        // Header row, item rows, total row and unit row
        return mItems.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }

        if (mItems.size() == 0) {
            return -2;
        }

        // With 3 items, positions 0 to 5 exist and only position 5 is the footer; every earlier
        // position, including the header and the total, is an item-type row.
        if (position == mItems.size() + 2) {
            return VIEW_TYPE_BOTTOM;
        }

        return VIEW_TYPE_ITEM;
    }

    private void configureBlankPlaceholder(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        TextView blankText = view.findViewById(R.id.tv_blank);
        blankText.setText("暂无仓库");

        ImageView blankImage = view.findViewById(R.id.iv_blank);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) blankImage.getLayoutParams();
        // Setting -1 drops the bottom constraint, so the image is placed by its top margin alone;
        // the cast requires the image's parent to be a ConstraintLayout.
        params.bottomToBottom = -1;
        params.topMargin = ScreenUtil.dip2px(blankImage.getContext(), 100);
        blankImage.setLayoutParams(params);
    }

    private void configureItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (position == 0) {
            viewHolder.title1Text.setText("仓库名称");
            viewHolder.title2Text.setText("库存数量");
        } else if (position == mItems.size() + 1) {
            viewHolder.title1Text.setText("合计");
            viewHolder.title2Text.setText("0");

            double value = 0;
            for (StockDistributionItem item : mItems) {
                value += item.getNumber();
            }

            // Math.round gives a long, and comparing it with the sum separates whole numbers from
            // fractions: 7.0 prints as 7, and 7.5 prints as 7.50.
            double roundNumber = Math.round(value);
            if (roundNumber == value) {
                viewHolder.title2Text.setText(((int) value) + "");
                return;
            }

            viewHolder.title2Text.setText(String.format("%.2f", value));
        } else {
            // The header takes position 0, so position 1 shows mItems.get(0).
            StockDistributionItem item = mItems.get(position - 1);
            viewHolder.title1Text.setText(item.getTitle());
            double roundNumber = Math.round(item.getNumber());
            if (roundNumber == item.getNumber()) {
                viewHolder.title2Text.setText(((int) item.getNumber()) + "");
            } else {
                viewHolder.title2Text.setText(String.format("%.2f", item.getNumber()));
            }
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView title1Text;
        TextView title2Text;

        public ViewHolder(View itemView) {
            super(itemView);
            title1Text = itemView.findViewById(R.id.tv_title1);
            title2Text = itemView.findViewById(R.id.tv_title2);
        }
    }
}
