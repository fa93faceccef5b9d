package com.zalnovia.com.main.person.role.edit.picker;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.person.role.edit.picker.bean.EditRolePickerItem;

import java.util.List;

/**
 * The choices of a role setting; the one holding the current value is ticked.
 */
public class EditRolePickerAdapter extends BaseQuickAdapter<EditRolePickerItem, BaseViewHolder> {

    /**
     * Fixed at construction. A pick finishes the screen, so the tick never needs to move.
     */
    private int mSelectedType;

    public EditRolePickerAdapter(int layoutResId, List<EditRolePickerItem> data, int selectedType) {
        super(layoutResId, data);
        mSelectedType = selectedType;
    }

    @Override
    protected void convert(BaseViewHolder helper, EditRolePickerItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_subtitle, item.getSubtitle());
        // INVISIBLE rather than GONE keeps the same space in every row whether ticked or not.
        helper.getView(R.id.iv_check).setVisibility(item.getType() == mSelectedType ? View.VISIBLE : View.INVISIBLE);
    }
}
