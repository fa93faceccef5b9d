package com.zalnovia.com.main.home.reportform.charge;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.List;

/**
 * One receipt per row: amount, client and pay time.
 */
public class ChargeReportFormAdapter extends BaseQuickAdapter<ProceedsLog, BaseViewHolder> {

    public ChargeReportFormAdapter(int layoutResId, List<ProceedsLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProceedsLog log) {
        // Two decimals with a ¥ sign: 8.5 shows as "¥8.50".
        holder.setText(R.id.tv_money, String.format("¥%.2f", log.getTotalMoney()));
        // A null or empty client name shows "--".
        holder.setText(R.id.tv_client, TextUtils.isEmpty(log.getClientName()) ? "--" : log.getClientName());
        holder.setText(R.id.tv_time, log.getPayTime());
    }
}
