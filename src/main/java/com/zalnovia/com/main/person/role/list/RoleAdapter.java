/*
 * Renders each Role into item_role: the manager icon on every row, the name, and the note or "--"
 * when the note is null or empty. Admin roles show the tag and hide the arrow; all other types do
 * the reverse, in line with RoleActivity, where admin rows do nothing on tap.
 */
package com.zalnovia.com.main.person.role.list;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Role;

import java.util.List;

public class RoleAdapter extends BaseQuickAdapter<Role,BaseViewHolder> {

    public RoleAdapter(int layoutResId, List<Role> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Role item) {
        holder.setImageResource(R.id.iv_icon, R.drawable.ic_role_manager);
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_subtitle, TextUtils.isEmpty(item.getNote()) ? "--" : item.getNote());
        // Both branches set both views because recycled holders may still carry the other row
        // type's visibility; INVISIBLE keeps the hidden view's space in the layout.
        if (item.getRoleType() == Role.ROLE_TYPE_ADMIN) {
            holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_arrow).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.iv_tag).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
        }

    }
}
