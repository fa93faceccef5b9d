/*
 * Shows each option row with its title and shows the check mark only on the row whose title equals
 * the title passed to setSelectedTitle.
 */
package com.zalnovia.com.common.fragment.multilevel;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.fragment.multilevel.bean.MultiLevelOption;

import java.util.List;

public class MultiLevelPickerAdapter extends BaseQuickAdapter<MultiLevelOption, BaseViewHolder> {

    /**
     * Compared with each row's title in convert; null leaves every check hidden. Setting it does
     * not rebind rows already on screen.
     */
    private String mSelectedTitle;
    public void setSelectedTitle(String selectedTitle) {
        mSelectedTitle = selectedTitle;
    }


    public MultiLevelPickerAdapter(int layoutResId, @Nullable List<MultiLevelOption> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiLevelOption item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // Both branches set visibility because rows are recycled, so a check left from an earlier
        // row must be hidden again.
        holder.getView(R.id.iv_check).setVisibility(
                item.getTitle().equals(mSelectedTitle) ? View.VISIBLE : View.GONE);
    }
}
