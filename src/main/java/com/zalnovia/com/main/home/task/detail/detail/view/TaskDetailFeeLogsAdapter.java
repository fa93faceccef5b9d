/*
 * List adapter for payment logs; each row shows the total amount after a currency sign, the
 * handler's name after a label prefix, and the pay time.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.List;

public class TaskDetailFeeLogsAdapter extends BaseQuickAdapter<ProceedsLog, BaseViewHolder> {

    public TaskDetailFeeLogsAdapter(int layoutResId, @Nullable List<ProceedsLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProceedsLog item) {
        // An empty or null handler name is shown as "--".
        String payeeName = !TextUtils.isEmpty(item.getHandlerName()) ? item.getHandlerName() : "--";
        // The total is concatenated as it stands, without the two-decimal formatting the fee view
        // applies to its totals.
        helper.setText(R.id.tv_title, "¥" + item.getTotalMoney());
        helper.setText(R.id.tv_subtitle, "收款人:" + payeeName);
        helper.setText(R.id.tv_time, item.getPayTime());
    }
}
