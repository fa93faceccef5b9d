/*
 * Binds profile rows for the user info list: each row gets its title, then either the avatar image
 * or a subtitle holding one of the user's values. The field type picks the layout and whether the
 * arrow shows, while the separate item type picks which value fills the subtitle.
 */
package com.zalnovia.com.main.person.userinfo.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.addressbook.user.edit.bean.EditUserItem;

import java.util.List;

public class UserInfoAdapter extends BaseSectionQuickAdapter<EditUserItem, BaseViewHolder> {

    /**
     * Source of every value shown except the team name, which is read from the logged-in user at
     * bind time.
     */
    private User mUser;

    public UserInfoAdapter(int layoutResId, List<EditUserItem> data, User user) {
        super(layoutResId, data);
        mUser = user;
        // field types: 5 avatar, 1 subtitle with arrow, 3 subtitle only
        addItemType(5, R.layout.item_edit_user_avatar);
        addItemType(1, R.layout.item_edit_user_subtitle);
        addItemType(3, R.layout.item_edit_user_subtitle);
    }

    @Override
    protected void convert(BaseViewHolder holder, EditUserItem item) {
        holder.setText(R.id.tv_title, item.getTitle());
        if (item.getFieldType() == 5) {
            CircularImageView iv = holder.getView(R.id.iv_avatar);
            // Glide shows the default avatar drawable until the avatar loads.
            Glide.with(iv)
                    .load(mUser.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(iv);
        } else if (item.getFieldType() == 3 || item.getFieldType() == 1) {
            // Field type 3 rows hide the arrow and type 1 rows show it; both states are set each
            // time because recycled views keep the last one.
            if (item.getFieldType() == 3) {
                holder.getView(R.id.iv_arrow).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
            }
            TextView tv = holder.getView(R.id.tv_subtitle);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            // Empty or missing position, email, WeChat and QQ show "--", e.g. a blank email gives
            // "--", while name, departments and phone are set as they are.
            if (item.getType() == 1) {
                tv.setText(mUser.getName());
            } else if (item.getType() == 3) {
                tv.setText(mUser.getDepartmentNames());
            } else if (item.getType() == 2) {
                tv.setText(mUser.getPhoneNumber());
            } else if (item.getType() == 17) {
                tv.setText(DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam().getFullName());
            } else if (item.getType() == 4) {
                // A user with no role shows "--" instead of a role name.
                if (mUser.getRole() != null) {
                    tv.setText(mUser.getRole().getName());
                } else {
                    tv.setText("--");
                }
            } else if (item.getType() == 5) {
                tv.setText(!TextUtils.isEmpty(mUser.getPosition()) ? mUser.getPosition() : "--");
            } else if (item.getType() == 12) {
                tv.setText(!TextUtils.isEmpty(mUser.getEmail()) ? mUser.getEmail() : "--");
            } else if (item.getType() == 13) {
                tv.setText(!TextUtils.isEmpty(mUser.getWechat()) ? mUser.getWechat() : "--");
            } else if (item.getType() == 14) {
                tv.setText(!TextUtils.isEmpty(mUser.getQQ()) ? mUser.getQQ() : "--");
            }
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, EditUserItem item) {

    }
}
