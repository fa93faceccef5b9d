/*
 * Shows goods search results with quantity buttons, built on LoadMoreAdapter, and reads the list
 * that the search screen fills. The blank row appears only when the list is empty and a keyword
 * has been set, so the screen stays empty before any search. Rows have plus and minus handlers but
 * no whole-row click. setKeyword must be called before notifying, since getItemCount and
 * getItemViewType both read the keyword.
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

public class GoodsPickerSearchAdapter extends LoadMoreAdapter {

    private static final int VIEW_TYPE_GOODS = 1;

    private GoodsPickerSearchAdapterListener mListener;

    /**
     * Null until setKeyword is called; TextUtils.isEmpty treats null and empty alike, and both
     * keep the blank row off.
     */
    private String mKeyword;
    private List<Goods> mGoodsList;

    public void setListener(GoodsPickerSearchAdapterListener listener) {
        this.mListener = listener;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public GoodsPickerSearchAdapter(List<Goods> goodsList) {
        // Kept by reference; the activity clears and refills this list in place.
        mGoodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GOODS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_picker, parent, false);
            return new ViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // configureGoods runs only for goods rows, so the footer position, equal to the list size,
        // is never used as an index.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_GOODS) {
            configureGoods(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        }
        // With no keyword and no goods the count is 0 plus any footer; after a search that found
        // nothing it is 1, for the blank row.
        if (mGoodsList.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return 1;
        }
        return mGoodsList.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }
        if (mGoodsList.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return -2;
        }
        // With 20 results and load-more shown, position 20 is the footer and positions 0 to 19 are
        // goods.
        if (isShowLoadMore() && position == mGoodsList.size()) {
            return -3;
        }

        return VIEW_TYPE_GOODS;
    }

    /**
     * Finds the child views of item_goods_picker once per holder, so binding skips the lookups.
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
        // Only goods positions reach this method, and each is below the list size.
        Goods goods = mGoodsList.get(position);

        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.nameText.setText(goods.getName());
        viewHolder.priceText.setText("¥" + goods.getSalePrice() + "/" + goods.getUnit());
        Glide.with(viewHolder.goodsImage)
                .load(goods.getCover())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.ic_goods_default)
                .into(viewHolder.goodsImage);

        // Whole quantities are shown without decimals
        if (Math.round(goods.getNumber()) == goods.getNumber()) {
            // For example, 4.0 prints as 4 and 1.25 prints as 1.25.
            viewHolder.numberText.setText("" + (int) goods.getNumber());
        } else {
            viewHolder.numberText.setText(String.format("%.2f", goods.getNumber()));
        }

        String tag = "";
        // An empty or null SNO or specification shows as --, so a good with neither gets both
        // labels followed by -- and a semicolon.
        tag = tag +"编码:" + (!TextUtils.isEmpty(goods.getSNO()) ? goods.getSNO() : "--")+ ";";
        tag = tag +"规格:" + (!TextUtils.isEmpty(goods.getSpecification()) ? goods.getSpecification() : "--") + ";";

        viewHolder.tagText.setText(tag);

        // Handlers report the position from this bind, and the activity uses it as an index into
        // the same list.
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
    }

    public interface GoodsPickerSearchAdapterListener {

        void onIncreaseGoods(int position);

        void onDecreaseGoods(int position);
    }
}
