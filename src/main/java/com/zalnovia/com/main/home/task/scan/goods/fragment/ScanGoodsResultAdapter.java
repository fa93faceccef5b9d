/*
 * Renders each scanned goods row with a rounded, center-cropped cover, the name, a code and
 * specification tag, and a picker icon whose selected state mirrors membership in a list passed in
 * by the caller. The adapter only reads that list; whoever owns it changes it and then refreshes
 * the adapter.
 */
package com.zalnovia.com.main.home.task.scan.goods.fragment;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ScanGoodsResultAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    /**
     * The same list instance the owner changes, so a refresh after any change shows the new
     * selection.
     */
    private List<Goods> mSelectedGoodsList;

    public ScanGoodsResultAdapter(int layoutResId, @Nullable List<Goods> data, List<Goods> selectedList) {
        super(layoutResId, data);
        mSelectedGoodsList = selectedList;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Goods item) {
        ImageView iv = helper.getView(R.id.iv_cover);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTypeCount = helper.getView(R.id.tv_tag);
        ImageView ivSelect = helper.getView(R.id.btn_picker);
        Glide.with(iv).load(item.getCover())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.ic_goods_default).into(iv);
        tvName.setText(item.getName());

        // A missing value shows as --, so SNO A12 with an empty specification gives the code label
        // with A12; then the spec label with --;.
        String SKU = "";
        SKU += "编码:" + (!TextUtils.isEmpty(item.getSNO()) ? item.getSNO() : "--") + ";";
        SKU += "规格:" + (!TextUtils.isEmpty(item.getSpecification()) ? item.getSpecification() : "--") + ";";
        tvTypeCount.setText(SKU);
        ivSelect.setSelected(mSelectedGoodsList.contains(item));
    }
}
