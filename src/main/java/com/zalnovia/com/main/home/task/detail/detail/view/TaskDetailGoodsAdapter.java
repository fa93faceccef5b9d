/*
 * Lists goods in a RecyclerView, one row each with cover image, name, price, quantity, line total,
 * code and specification tag, and remark. update() swaps in a new list and a flag that decides
 * whether the price and line total are shown, then redraws every row. Each bind formats the
 * numbers so that whole values show without decimals.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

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
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailGoodsField;

import java.util.List;

public class TaskDetailGoodsAdapter extends RecyclerView.Adapter {

    /**
     * Null until the first update(), and getItemCount() reports that as zero rows.
     */
    private List<Goods> mGoodsList;
    /**
     * Only hides or shows the money texts; their values are still computed and set.
     */
    private boolean mIsShowGoodsMoney;

    public void update(TaskDetailGoodsField field) {
        update(field.getGoodsList(), field.isShowGoodsMoney());
    }

    public void update(List<Goods> goodsList, boolean isShowGoodsMoney) {
        mGoodsList = goodsList;
        mIsShowGoodsMoney = isShowGoodsMoney;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_detail_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Replaces the position argument with the holder's current absolute adapter position.
        position = holder.getAbsoluteAdapterPosition();
        Goods goods = mGoodsList.get(position);
        ViewHolder itemHolder = (ViewHolder) holder;
        // Loads the cover cropped to fill, with corners rounded by 15 pixels, and shows the
        // default goods image until loading finishes.
        Glide.with(itemHolder.goodsImage).load(goods.getCover()).transform(new CenterCrop(), new RoundedCorners(15)).placeholder(R.drawable.ic_goods_default).into(itemHolder.goodsImage);

        itemHolder.nameText.setText(goods.getName());

        // INVISIBLE rather than GONE keeps the space of the price and total, so rows line up
        // whether or not money is shown.
        itemHolder.priceText.setVisibility(mIsShowGoodsMoney ? View.VISIBLE : View.INVISIBLE);
        itemHolder.amountText.setVisibility(mIsShowGoodsMoney ? View.VISIBLE : View.INVISIBLE);
        // Whole prices drop the fraction, so 12.0 gives "¥12". A fractional price uses the default
        // double-to-string conversion, so 12.5 gives "¥12.5".
        if (Math.round(goods.getSalePrice()) == goods.getSalePrice()) {
            itemHolder.priceText.setText("¥" + (int) goods.getSalePrice());
        } else {
            itemHolder.priceText.setText("¥" + goods.getSalePrice());
        }
        // A fractional quantity shows two decimals. For example, 2.5 gives "数量:2.50" and 3.0 gives
        // "数量:3", each followed by the unit.
        if (Math.round(goods.getNumber()) == goods.getNumber()) {
            itemHolder.numberText.setText("数量:" + (int) goods.getNumber() + goods.getUnit());
        } else {
            itemHolder.numberText.setText("数量:" + String.format("%.2f", goods.getNumber()) + goods.getUnit());
        }
        // The line total is price times quantity. For example, 12.5 × 2 = 25.0 shows "¥25", and
        // 12.5 × 3 = 37.5 shows "¥37.50".
        double money = goods.getSalePrice() * goods.getNumber();
        if (Math.round(money) == money) {
            itemHolder.amountText.setText("¥" + (int) money);
        } else {
            itemHolder.amountText.setText("¥" + String.format("%.2f", money));
        }

        // An empty or null code or specification shows as "--". For example, code "A1" with no
        // specification gives "编码:A1;规格:--;".
        String tag = "";
        tag += "编码:" + (!TextUtils.isEmpty(goods.getSNO()) ? goods.getSNO() : "--") + ";";
        tag += "规格:" + (!TextUtils.isEmpty(goods.getSpecification()) ? goods.getSpecification() : "--") + ";";
        itemHolder.tagText.setText(tag);
        itemHolder.remarkText.setText("备注:" + goods.getRemark());
        // The remark row is hidden when the remark is null or empty, even though its text was set
        // just above.
        itemHolder.remarkText.setVisibility(!TextUtils.isEmpty(goods.getRemark()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // The null check lets the list be drawn before any update().
        return mGoodsList != null ? mGoodsList.size() : 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView goodsImage;
        TextView nameText;
        TextView priceText;
        TextView amountText;
        TextView tagText;
        TextView numberText;
        TextView remarkText;

        public ViewHolder(@NonNull View itemView) {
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
