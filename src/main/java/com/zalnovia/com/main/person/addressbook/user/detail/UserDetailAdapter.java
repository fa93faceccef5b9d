/*
 * Adapter that shows one row per label for a single User. Each row puts the label on the left and
 * the matching field, aligned to the end, on the right. The User is held in a field rather than in
 * the list, so update swaps it and redraws every row.
 */
package com.zalnovia.com.main.person.addressbook.user.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.User;

import java.util.List;

public class UserDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    User mUser;

    public UserDetailAdapter(int layoutResId, List<String> data, User user) {
        super(layoutResId, data);
        mUser = user;
    }

    public void update(User user) {
        mUser = user;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The arrow is hidden and both texts are recoloured on every bind, because recycled rows
        // keep whatever earlier state they had.
        TextView titleText = helper.getView(R.id.tv_title);
        TextView subtitleText = helper.getView(R.id.tv_subtitle);
        helper.getView(R.id.iv_arrow).setVisibility(View.GONE);

        titleText.setText(item);
        titleText.setTextColor(Color.parseColor("#303030"));

        subtitleText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        subtitleText.setTextColor(Color.parseColor("#303030"));

        // The row is found by the label's index in the data list, so labels must be unique and
        // keep the order the activity gives them. For example, "职位" is at index 2 and shows the
        // position, or "--" when it is empty. Departments and role have no "--" fallback, and
        // getRole must be non-null.
        int position = getItemPosition(item);
        if (position == 0) {
            subtitleText.setText(mUser.getDepartmentNames());
        } else if (position == 1) {
            subtitleText.setText(mUser.getRole().getName());
        } else if (position == 2) {
            String positionName = !TextUtils.isEmpty(mUser.getPosition()) ? mUser.getPosition() : "--";
            subtitleText.setText(positionName);
        } else if (position == 3) {
            String phone = !TextUtils.isEmpty(mUser.getPhoneNumber()) ? mUser.getPhoneNumber() : "--";
            subtitleText.setText(phone);
        } else if (position == 4) {
            String email = !TextUtils.isEmpty(mUser.getEmail()) ? mUser.getEmail() : "--";
            subtitleText.setText(email);
        } else if (position == 5) {
            String wechat = !TextUtils.isEmpty(mUser.getWechat()) ? mUser.getWechat() : "--";
            subtitleText.setText(wechat);
        } else if (position == 6) {
            String qq = !TextUtils.isEmpty(mUser.getQQ()) ? mUser.getQQ() : "--";
            subtitleText.setText(qq);
        }
    }
}
