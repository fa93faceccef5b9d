package com.zalnovia.com.main.home.goods.list;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

/**
 * One card per goods with its menu button, then the load-more footer while more pages exist; one
 * loading or blank row otherwise.
 */
public class GoodsAdapter extends LoadMoreAdapter {

    /**
     * Positive on purpose. The base class's own rows use -1 (loading), -2 (blank) and -3
     * (load-more footer).
     */
    private static final int VIEW_TYPE_GOODS = 1;

    private List<Goods> mGoodsList;
    private GoodsAdapterListener mListener;

    public interface GoodsAdapterListener {
        void onClick(int position);

        void onShowMenu(int position);
    }

    public void setListener(GoodsAdapterListener listener) {
        mListener = listener;
    }

    public GoodsAdapter(List<Goods> goodsList) {
        mGoodsList = goodsList;
        setBlankNotice("暂无商品");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GOODS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            return new ViewHolder(view);
        }
        // Loading, blank and footer rows are created by LoadMoreAdapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base class binds its own row types first; goods rows are filled in below.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_GOODS) {
            configureGoods(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // While loading, only the single loading row is shown, whatever mGoodsList holds.
        if (isLoading()) {
            return 1;
        }
        if (mGoodsList.size() == 0) {
            return 1;
        }
        // With 10 goods and more pages there are 11 rows. The footer is at position 10; without
        // more pages there are 10 rows.
        return mGoodsList.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }
        if (mGoodsList.size() == 0) {
            return -2;
        }
        // The footer is always the row just past the last goods item.
        if (isShowLoadMore() && position == mGoodsList.size()) {
            return -3;
        }
        return VIEW_TYPE_GOODS;
    }

    private void configureGoods(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Goods goods = mGoodsList.get(position);
        viewHolder.nameText.setText(goods.getName());
        // A missing or empty code shows as "--".
        viewHolder.codeText.setText("编码:" + (TextUtils.isEmpty(goods.getSNO()) ? "--" : goods.getSNO()));
        viewHolder.priceText.setText("¥" + String.format("%.2f", goods.getSalePrice()));
        Glide.with(viewHolder.goodsImage)
                .load(goods.getCover())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.ic_goods_default)
                .into(viewHolder.goodsImage);
        // Whole numbers show without decimals and others with two. For example, 3.0 shows "销量:3"
        // and 2.5 shows "销量:2.50".
        if (Math.round(goods.getNumber()) == goods.getNumber()) {
            viewHolder.numberText.setText("销量:" + (int) goods.getNumber());
        } else {
            viewHolder.numberText.setText("销量:" + String.format("%.2f", goods.getNumber()));
        }

        viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The position is fixed when the row is bound. Listeners get it as an index
                    // into the goods list.
                    mListener.onShowMenu(position);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView nameText;
        TextView codeText;
        TextView priceText;
        TextView numberText;
        ImageButton menuButton;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            codeText = itemView.findViewById(R.id.tv_code);
            priceText = itemView.findViewById(R.id.tv_price);
            numberText = itemView.findViewById(R.id.tv_number);
            menuButton = itemView.findViewById(R.id.btn_menu);
        }
    }
}
