/*
 * Shows a list of Goods as rows in a RecyclerView, using one row layout for every item.
 * loadGoodsList swaps in the list and the money flag and redraws all rows. configureGoods fills
 * each row with the name, cover, price, quantity with unit, line total, code and specification
 * tags and remark. It also routes the row's delete icon to the listener with the row index.
 */
package com.zalnovia.com.main.home.task.edit.view;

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
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public class EditTaskGoodsAdapter extends RecyclerView.Adapter {

    private static int VIEW_TYPE_GOODS = 1;

    List<Goods> mGoodsList;
    EditTaskGoodsAdapterListener mListener;
    boolean mShowGoodsMoney = true;

    public void setListener(EditTaskGoodsAdapterListener listener) {
        mListener = listener;
    }

    /**
     * The list is stored by reference. Passing null makes the adapter show zero rows.
     */
    public void loadGoodsList(List<Goods> goodsList, boolean showGoodsMoney) {
        mGoodsList = goodsList;
        mShowGoodsMoney = showGoodsMoney;

        notifyDataSetChanged();
    }

    public EditTaskGoodsAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_task_goods, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        configureGoods(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before loadGoodsList is
        // first called.
        return mGoodsList != null ? mGoodsList.size() : 0;
    }

    private void configureGoods(RecyclerView.ViewHolder holder, int position) {
        Goods goods = mGoodsList.get(position);

        ViewHolder goodsViewHolder = (ViewHolder) holder;

        goodsViewHolder.nameText.setText(goods.getName());

        // INVISIBLE rather than GONE hides the price and line total but keeps their space in the
        // row.
        goodsViewHolder.priceText.setVisibility(mShowGoodsMoney ? View.VISIBLE: View.INVISIBLE);
        goodsViewHolder.amountText.setVisibility(mShowGoodsMoney ? View.VISIBLE: View.INVISIBLE);

        // Glide center-crops the cover, then rounds its corners with a 15 px radius, and shows the
        // default goods drawable while the cover loads.
        Glide.with(goodsViewHolder.goodsImage)
                .load(goods.getCover())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.ic_goods_default)
                .into(goodsViewHolder.goodsImage);

        // A whole price drops its decimal part, so 12.0 shows as ¥12. A fractional price uses the
        // default double text, so 12.5 shows as ¥12.5 rather than with two fixed decimals.
        if (Math.round(goods.getSalePrice()) == goods.getSalePrice()) {
            goodsViewHolder.priceText.setText("¥" + (int) goods.getSalePrice());
        } else {
            goodsViewHolder.priceText.setText("¥" + goods.getSalePrice());
        }

        // Quantity follows the same whole-number rule, but fractions get two places, and the unit
        // follows directly. For example, 3.0 kg shows as 数量:3kg and 2.5 kg shows as 数量:2.50kg.
        if (Math.round(goods.getNumber()) == goods.getNumber()) {
            goodsViewHolder.numberText.setText("数量:" + (int) goods.getNumber() + goods.getUnit());
        } else {
            goodsViewHolder.numberText.setText("数量:" + String.format("%.2f", goods.getNumber()) + goods.getUnit());
        }

        // The line total is price times quantity. For example, 12.5 × 3 = 37.5 shows as ¥37.50,
        // while 4 × 3 = 12 shows as ¥12.
        double amount = goods.getSalePrice() * goods.getNumber();
        if (Math.round(amount) == amount) {
            goodsViewHolder.amountText.setText("¥" + (int) amount);
        } else {
            goodsViewHolder.amountText.setText("¥" + String.format("%.2f", amount));
        }

        // An empty or null code or specification shows as --, giving for example 编码:--;规格:--;.
        String tagText = "";
        tagText += "编码:" + (TextUtils.isEmpty(goods.getSNO()) ? "--" : goods.getSNO()) + ";";
        tagText += "规格:" + (TextUtils.isEmpty(goods.getSpecification()) ? "--" : goods.getSpecification()) + ";";

        goodsViewHolder.tagText.setText(tagText);

        goodsViewHolder.remarkText.setText("备注:" + goods.getRemark());
        // The remark line is hidden when the remark is null or empty, so the prefix-only text set
        // above is not seen in that case.
        goodsViewHolder.remarkText.setVisibility(TextUtils.isEmpty(goods.getRemark()) ? View.GONE : View.VISIBLE);

        // The listener captures the position this row was bound with and reports that index. A
        // click does nothing while no listener is set.
        goodsViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRemoveGoods(position);
                }
            }
        });
    }

    /**
     * Implemented by the owner to remove an item by its index in the loaded list.
     */
    interface EditTaskGoodsAdapterListener {
        void onRemoveGoods(int index);
    }

    /**
     * Holds the row's child views, looked up once per inflated row so that binding does not search
     * the hierarchy again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView nameText;
        ImageView deleteButton;

        TextView tagText;
        TextView priceText;
        TextView numberText;
        TextView remarkText;
        TextView amountText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            goodsImage = (ImageView) itemView.findViewById(R.id.iv_cover);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            deleteButton = (ImageView) itemView.findViewById(R.id.btn_delete);

            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            numberText = (TextView) itemView.findViewById(R.id.tv_number);
            remarkText = (TextView) itemView.findViewById(R.id.tv_remark);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }
}
