/*
 * List adapter for charge items. Each row shows the item name and its amount to two decimals, with
 * a minus sign for items of the refund type, and hides the row's separator line.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.text.DecimalFormat;
import java.util.List;

public class TaskDetailFeeAdapter extends BaseQuickAdapter<ChargeItem, BaseViewHolder> {

    public TaskDetailFeeAdapter(int layoutResId, @Nullable List<ChargeItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeItem item) {
        helper.setText(R.id.tv_title, item.getName());
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Example: a refund item with money 12.5 shows "-12.50", while an item of any other type
        // shows "12.50".
        if (item.getType() == ChargeItem.FEE_ITEM_TYPE_REFUND_MONEY) {
            helper.setText(R.id.tv_subtitle, String.format("-%.2f", item.getMoney()));
        }
        else {
            helper.setText(R.id.tv_subtitle, String.format("%.2f", item.getMoney()));
        }
        helper.getView(R.id.separator_line).setVisibility(View.INVISIBLE);
    }
}
