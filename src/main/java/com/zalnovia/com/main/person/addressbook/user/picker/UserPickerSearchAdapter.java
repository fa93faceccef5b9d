/*
 * Adapts the shared search-result and selection lists to a RecyclerView on top of LoadingAdapter.
 * While loading it shows exactly one row. When a searched keyword returned no users it shows one
 * empty-result row. Otherwise it shows one row per user. Selection state is read from
 * mSelectedUsers each time a row is bound, and row taps go to the listener by position.
 */
package com.zalnovia.com.main.person.addressbook.user.picker;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.widget.LoadingAdapter;

import java.util.List;

public class UserPickerSearchAdapter extends LoadingAdapter {

    /**
     * getItemViewType uses -1 for the loading row and -2 for the empty-result row, and
     * LoadingAdapter creates both of those holders.
     */
    private final static int VIEW_TYPE_USER = 1;

    private List<User> mSearchUsers;
    private List<User> mSelectedUsers;
    private String mKeyword;
    private UserPickerSearchAdapterListener mListener;

    public interface UserPickerSearchAdapterListener {
        void onClick(int position);
    }

    public void setListener(UserPickerSearchAdapterListener listener) {
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    /**
     * The lists are stored by reference, so the owner's in-place changes show up on the next
     * refresh.
     */
    public UserPickerSearchAdapter(List<User> searchUsers, List<User> selectedUsers) {
        super();

        mSearchUsers = searchUsers;
        mSelectedUsers = selectedUsers;

        setBlankNotice("无搜索结果");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_USER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_picker, parent, false);
            return new ViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The superclass bind runs for every row, and user rows are then filled in here.
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == VIEW_TYPE_USER) {
            configureUser(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // This must test the same conditions, in the same order, as getItemViewType. For example,
        // loading with five cached users gives count 1 and type -1. No users and no keyword gives
        // zero rows.
        if (isLoading()) {
            return 1;
        }

        if (mSearchUsers.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return 1;
        }

        return mSearchUsers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on adapter state, because the loading and empty rows only ever
        // appear alone.
        if (isLoading()) {
            return -1;
        }

        if (mSearchUsers.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return -2;
        }

        return VIEW_TYPE_USER;
    }

    /**
     * The listener reports the position from bind time. The owner calls notifyDataSetChanged after
     * each list change, so rows are rebound with fresh positions.
     */
    private void configureUser(RecyclerView.ViewHolder holder, final int position) {
        User user = mSearchUsers.get(position);
        ViewHolder searchHolder = (ViewHolder) holder;

        // The avatar is center-cropped with 20-pixel rounded corners, and the default avatar shows
        // while it loads.
        Glide.with(searchHolder.avatarImage)
                .load(user.getAvatar())
                .transform(new CenterCrop(), new RoundedCorners(20))
                .placeholder(R.drawable.ic_default_avatar)
                .into(searchHolder.avatarImage);
        searchHolder.nameText.setText(user.getName());
        // The picker image is marked selected when mSelectedUsers holds an equal user.
        searchHolder.pickerButton.setSelected(mSelectedUsers.contains(user));
        // The role text is cleared when this user has no role.
        if (null != user.getRole()) {
            searchHolder.roleText.setText(user.getRole().getName());
        } else {
            searchHolder.roleText.setText("");
        }
        searchHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (null != mListener) {
                    mListener.onClick(position);
                }
            }
        });
    }

    /**
     * Caches the four child views of a user row so binding does not look them up again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarImage;
        TextView nameText;
        TextView roleText;
        ImageView pickerButton;

        public ViewHolder(View view) {
            super(view);

            avatarImage = view.findViewById(R.id.iv_avatar);
            nameText = view.findViewById(R.id.tv_name);
            roleText = view.findViewById(R.id.tv_role);
            pickerButton = view.findViewById(R.id.btn_picker);
        }

    }

}
