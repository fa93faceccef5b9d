/*
 * Lays out a table over a user list and one goods item. The rows are a header view showing the
 * goods, a column-title row, one row per user with name and number, a total row, and a bottom row
 * showing the unit. Positions map to rows by arithmetic on mUsers.size(), so the list must be
 * changed in place and followed by a notify call. Numbers print as integers when they have no
 * fraction, otherwise with two decimals.
 */
package com.zalnovia.com.main.home.stock.usergoods.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.stock.list.detail.view.StockDetailHeaderView;
import com.zalnovia.com.main.home.stock.usergoods.detail.bean.GoodsRelatedUser;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public class UserGoodsDetailAdapter extends RecyclerView.Adapter {

    /**
     * Type codes from getItemViewType. The title, user and total rows all share VIEW_TYPE_ITEM and
     * are told apart by position in configureItem.
     */
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_BOTTOM = 2;
    private final int VIEW_TYPE_ITEM = 3;

    private List<GoodsRelatedUser> mUsers;
    private Goods mGoods;

    public UserGoodsDetailAdapter(List<GoodsRelatedUser> users, Goods goods) {
        mUsers = users;
        mGoods = goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == VIEW_TYPE_HEADER) {
            StockDetailHeaderView headerView = new StockDetailHeaderView(viewGroup.getContext());

            // Header and bottom rows cache no child views, but RecyclerView.ViewHolder is
            // abstract, so an empty anonymous subclass wraps them.
            return new RecyclerView.ViewHolder(headerView) {};
        } else if(viewType == VIEW_TYPE_BOTTOM) {
            View bottomView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_table_bottom, viewGroup, false);

            return new RecyclerView.ViewHolder(bottomView) {};
        } else if(viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_stock_distribution, viewGroup, false);

            return new ViewHolder(itemView);
        }

        // Reached only for a type code not listed above, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);

        if(viewType == VIEW_TYPE_ITEM) {
            configureItem(viewHolder, position);
        } else if(viewType == VIEW_TYPE_BOTTOM) {
            TextView unitText = viewHolder.itemView.findViewById(R.id.tv_unit);

            unitText.setText("单位：" + mGoods.getUnit());
        } else if(viewType == VIEW_TYPE_HEADER) {
            StockDetailHeaderView headerView = (StockDetailHeaderView) viewHolder.itemView;
            headerView.update(mGoods);
        }
    }

    @Override
    public int getItemCount() {
        // Four fixed rows surround the users. With 3 users there are 7 rows: header 0, titles 1,
        // users 2 to 4, total 5, bottom 6.
        return mUsers.size() + 4;
    }

    // Rows: header, column titles, one row per user, total, bottom
    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return VIEW_TYPE_HEADER;
        } else if(position == mUsers.size() + 3) {
            return VIEW_TYPE_BOTTOM;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    private void configureItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        if(position == 1) {
            holder.title1Text.setText("姓名");
            holder.title2Text.setText("数量");
        } else if(position == mUsers.size() + 2) {
            holder.title1Text.setText("合计");
            holder.title2Text.setText("0");

            double sum = 0;

            for (GoodsRelatedUser user : mUsers) {
                sum += user.getNumber();
            }

            // Math.round gives a long equal to sum only when sum has no fractional part. For
            // example, 12.0 prints "12", while 12.345 goes through %.2f and prints "12.35".
            if(Math.round(sum) == sum) {
                holder.title2Text.setText("" + (int) sum);
            } else {
                holder.title2Text.setText(String.format("%.2f", sum));
            }
        } else {
            // User rows start at position 2, so position 2 shows mUsers.get(0).
            GoodsRelatedUser user = mUsers.get(position - 2);

            holder.title1Text.setText(user.getName());

            if(Math.round(user.getNumber()) == user.getNumber()) {
                holder.title2Text.setText("" + (int) user.getNumber());
            } else {
                holder.title2Text.setText(String.format("%.2f", user.getNumber()));
            }
        }
    }

    /**
     * Caches the two text cells shared by the title, user and total rows.
     */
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
