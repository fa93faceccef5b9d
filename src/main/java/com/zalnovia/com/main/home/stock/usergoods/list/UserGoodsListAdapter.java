package com.zalnovia.com.main.home.stock.usergoods.list;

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

/**
 * Goods held by employees, one row per goods with the number held; a negative number is an
 * overdraft. Loading, blank and load-more rows come from LoadMoreAdapter.
 */
public class UserGoodsListAdapter extends LoadMoreAdapter {

    private static final int VIEW_TYPE_GOODS = 1;

    /**
     * Held by reference to the activity's list, which is changed in place.
     */
    private List<Goods> mGoodsList;
    private UserGoodsAdapterListener mListener;

    public interface UserGoodsAdapterListener {
        void onClick(int position);
    }

    public void setListener(UserGoodsAdapterListener listener) {
        mListener = listener;
    }

    public UserGoodsListAdapter(List<Goods> goodsList) {
        mGoodsList = goodsList;
        setBlankNotice("暂无备件");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GOODS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_goods, parent, false);
            return new ViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // super binds every row first; only goods rows are filled here.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_GOODS) {
            configureGoods(holder, position);
        }
    }

    /**
     * One row while loading, one blank row when empty, else goods plus the footer; 20 goods with
     * more pages give 21 rows.
     */
    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        }
        if (mGoodsList.size() == 0) {
            return 1;
        }
        return mGoodsList.size() + (isShowLoadMore() ? 1 : 0);
    }

    /**
     * Negative types go to super.onCreateViewHolder; the footer sits at index mGoodsList.size().
     */
    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }
        if (mGoodsList.size() == 0) {
            return -2;
        }
        if (isShowLoadMore() && position == mGoodsList.size()) {
            return -3;
        }
        return VIEW_TYPE_GOODS;
    }

    private void configureGoods(RecyclerView.ViewHolder holder, final int position) {
        Goods goods = mGoodsList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Crop runs before the rounding, so the 15 px corners land on the cropped image; the
        // placeholder shows until the cover loads.
        Glide.with(viewHolder.coverImage)
                .load(goods.getCover())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.ic_goods_default)
                .into(viewHolder.coverImage);
        viewHolder.nameText.setText(goods.getName());
        // A null or empty code or specification shows "--".
        viewHolder.snoText.setText("编码:" + (TextUtils.isEmpty(goods.getSKUCode()) ? "--" : goods.getSKUCode()));
        viewHolder.specificationText.setText("规格:" + (TextUtils.isEmpty(goods.getSpecification()) ? "--" : goods.getSpecification()));
        // A null unit adds nothing after the number.
        String unit = goods.getUnit() == null ? "" : goods.getUnit();
        // Whole numbers drop the decimals: 5.0 shows 数量5, -3.0 shows 数量-3, and 2.5 shows 数量2.50.
        if (Math.round(goods.getNumber()) == goods.getNumber()) {
            viewHolder.numberText.setText("数量" + (int) goods.getNumber() + unit);
        } else {
            viewHolder.numberText.setText(String.format("数量%.2f", goods.getNumber()) + unit);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Reports the position bound for this row.
                    mListener.onClick(position);
                }
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView nameText;
        TextView snoText;
        TextView specificationText;
        TextView numberText;

        public ViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            snoText = itemView.findViewById(R.id.tv_sno);
            specificationText = itemView.findViewById(R.id.tv_specification);
            numberText = itemView.findViewById(R.id.tv_number);
        }
    }
}
