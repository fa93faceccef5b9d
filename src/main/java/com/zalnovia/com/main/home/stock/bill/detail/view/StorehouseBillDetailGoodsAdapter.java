/*
 * Binds each Goods of a StorehouseBillDetailGoodsField into a row showing cover, name, price,
 * quantity with unit, line amount, code and specification tags, and an optional remark. update
 * swaps the field and redraws every row; until a field is set the list is empty.
 */
package com.zalnovia.com.main.home.stock.bill.detail.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailGoodsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

public class StorehouseBillDetailGoodsAdapter extends RecyclerView.Adapter {

    private StorehouseBillDetailGoodsField mField;

    public void update(StorehouseBillDetailGoodsField field) {
        mField = field;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_detail_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The position comes from the holder rather than the i argument and indexes the field's
        // goods list directly.
        int position = viewHolder.getAbsoluteAdapterPosition();
        Goods goods = mField.getGoodsList().get(position);

        ViewHolder holder = (ViewHolder) viewHolder;
        // The cover is center-cropped with corners rounded by 15 pixels, and the default goods
        // icon shows until it loads.
        Glide.with(holder.goodsImage)
                .load(goods.getCover())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.ic_goods_default)
                .into(holder.goodsImage);
        holder.nameText.setText(goods.getName());

        // Whole prices drop the decimals: 12.0 shows as "¥12", while 12.5 shows as "¥12.5" using
        // Java's default double text.
        if (Math.round(goods.getSalePrice()) == goods.getSalePrice()) {
            holder.priceText.setText("¥" + (int) goods.getSalePrice());
        } else {
            holder.priceText.setText("¥" + goods.getSalePrice());
        }

        // A quantity of 3.0 shows as "数量:3" plus the unit; 1.5 shows as "数量:1.50" with two
        // decimals.
        if (Math.round(goods.getNumber()) == goods.getNumber()) {
            holder.numberText.setText("数量:" + (int) goods.getNumber() + goods.getUnit());
        } else {
            holder.numberText.setText("数量:" + String.format("%.2f", goods.getNumber()) + goods.getUnit());
        }

        // The line amount is price times quantity; for example 2.5 × 1.5 = 3.75 shows as "¥3.75",
        // and 4 × 2 = 8 shows as "¥8".
        double amount = goods.getSalePrice() * goods.getNumber();
        if (Math.round(amount) == amount) {
            holder.amountText.setText("¥" + (int) amount);
        } else {
            holder.amountText.setText("¥" + String.format("%.2f", amount));
        }

        StringBuilder tagBuilder = new StringBuilder();
        // An empty code or specification is shown as "--", so both tags always appear.
        tagBuilder.append("编码:").append(!TextUtils.isEmpty(goods.getSNO()) ? goods.getSNO() : "--").append(";");
        tagBuilder.append("规格:").append(!TextUtils.isEmpty(goods.getSpecification()) ? goods.getSpecification() : "--").append(";");
        holder.tagText.setText(tagBuilder.toString());

        // The remark text is set even when empty, but the row then hides it.
        holder.remarkText.setText("备注:" + goods.getRemark());
        holder.remarkText.setVisibility(TextUtils.isEmpty(goods.getRemark()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mField != null ? mField.getGoodsList().size() : 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView nameText, tagText, priceText, numberText, remarkText, amountText;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            tagText = itemView.findViewById(R.id.tv_tag);
            priceText = itemView.findViewById(R.id.tv_price);
            numberText = itemView.findViewById(R.id.tv_number);
            remarkText = itemView.findViewById(R.id.tv_remark);
            amountText = itemView.findViewById(R.id.tv_amount);
        }
    }
}
