/*
 * Binds each report template to a list row, filling the name, count and share text views; the
 * header and footers are added by the activity through the base adapter.
 */
package com.zalnovia.com.main.home.reportform.newly;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormTemplate;

import java.util.List;

public class NewlyReportFormAdapter extends BaseQuickAdapter<NewlyReportFormTemplate, BaseViewHolder> {

    public NewlyReportFormAdapter(int layoutResId, List<NewlyReportFormTemplate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewlyReportFormTemplate item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_number, item.getCount() + "");
        // The share is a fraction and is shown as a percentage with one decimal, so 0.256 becomes
        // "25.6%".
        holder.setText(R.id.tv_percentage, String.format("%.1f%%", item.getPercentage() * 100));
    }
}
