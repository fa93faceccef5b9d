/*
 * Shows a list of goods to pick from in a RecyclerView built on LoadMoreAdapter, and adds one
 * goods row type next to the base class's own rows. getItemCount and getItemViewType look at the
 * loading flag, the list size and the load-more flag. From these they choose one of four layouts:
 * a single loading row, a single blank row, the goods rows, or the goods rows plus a trailing
 * footer. onBindViewHolder lets the base class bind first and then fills goods rows from the list
 * given to the constructor, so whoever owns that list must notify the adapter after changing it.
 * Taps on a row or on its plus and minus buttons reach the registered listener as a row position.
 */
package com.zalnovia.com.main.home.goods.picker;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public class GoodsPickerAdapter extends LoadMoreAdapter {

    /**
     * Positive so it cannot clash with the negative types -1, -2 and -3 that getItemViewType
     * returns for the base class's rows.
     */
    private static final int VIEW_TYPE_GOODS = 1;

    /**
     * Optional; every click handler checks it for null, so taps made before setListener are
     * ignored.
     */
    private GoodsPickerAdapterListener mListener;

    /**
     * Held by reference, so later edits by the caller show up once the adapter is notified.
     */
    private List<Goods> mGoodsList;

    public void setListener(GoodsPickerAdapterListener listener) {
        this.mListener = listener;
    }

    public GoodsPickerAdapter(List<Goods> goodsList) {
        mGoodsList = goodsList;
        // Sets the text for the single blank row that getItemViewType selects when the list is
        // empty.
        setBlankNotice("暂无商品");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only goods rows inflate item_goods_picker; the loading, blank and footer types are built
        // by LoadMoreAdapter.
        if (viewType == VIEW_TYPE_GOODS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_picker, parent, false);
            return new ViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first; the type check then keeps configureGoods from using the
        // footer position, which equals the list size, as an index.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_GOODS) {
            configureGoods(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // While loading, one row stands in for the whole list, even if the list already holds
        // goods.
        if (isLoading()) {
            return 1;
        }
        if (mGoodsList.size() == 0) {
            return 1;
        }
        // For example, 10 goods with load-more shown give 11 rows, and the footer sits at position
        // 10.
        return mGoodsList.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in the same order as in getItemCount, so the row count and the row types
        // agree for every position.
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

    /**
     * Caches the item_goods_picker child views so that each bind skips the findViewById lookups.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView goodsImage;
        TextView nameText;
        TextView tagText;
        TextView priceText;
        TextView numberText;
        ImageButton increaseButton;
        ImageButton decreaseButton;

        public ViewHolder(View view) {
            super(view);
            goodsImage = view.findViewById(R.id.iv_cover);
            nameText = view.findViewById(R.id.tv_name);
            tagText = view.findViewById(R.id.tv_tag);
            priceText = view.findViewById(R.id.tv_price);
            numberText = view.findViewById(R.id.tv_number);
            increaseButton = view.findViewById(R.id.btn_increase);
            decreaseButton = view.findViewById(R.id.btn_decrease);
        }
    }

    private void configureGoods(RecyclerView.ViewHolder holder, final int position) {
        // Only positions below the list size get VIEW_TYPE_GOODS, so this index is always in
        // range.
        Goods goods = mGoodsList.get(position);

        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.nameText.setText(goods.getName());
        // For example, a sale price of 12.5 with unit box is shown as ¥12.5/box.
        viewHolder.priceText.setText("¥" + goods.getSalePrice() + "/" + goods.getUnit());
        // Glide crops the cover to fill the view, rounds its corners with a radius of 15 pixels
        // and shows the default goods image until loading ends.
        Glide.with(viewHolder.goodsImage)
                .load(goods.getCover())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.ic_goods_default)
                .into(viewHolder.goodsImage);

        // Whole quantities are shown without decimals
        if (Math.round(goods.getNumber()) == goods.getNumber()) {
            // Math.round returns a long, so 3.0 equals 3 and prints as 3, while 2.5 rounds to 3,
            // differs, and prints as 2.50.
            viewHolder.numberText.setText("" + (int) goods.getNumber());
        } else {
            viewHolder.numberText.setText(String.format("%.2f", goods.getNumber()));
        }

        String tag = "";
        // Builds two labelled fields, each ending in a semicolon; an empty or null SNO or
        // specification shows as --.
        tag = tag +"编码:" + (!TextUtils.isEmpty(goods.getSNO()) ? goods.getSNO() : "--")+ ";";
        tag = tag +"规格:" + (!TextUtils.isEmpty(goods.getSpecification()) ? goods.getSpecification() : "--") + ";";

        viewHolder.tagText.setText(tag);

        // Each handler captures the position passed to this bind and reports that number, not the
        // Goods object.
        viewHolder.increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onIncreaseGoods(position);
                }
            }
        });

        viewHolder.decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onDecreaseGoods(position);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickGoods(position);
                }
            }
        });
    }

    /**
     * Implemented by the owner of the list; each call gets a row position, which is also a list
     * index because goods rows start at position 0.
     */
    public interface GoodsPickerAdapterListener {

        void onIncreaseGoods(int position);

        void onDecreaseGoods(int position);

        void onClickGoods(int position);
    }
}
