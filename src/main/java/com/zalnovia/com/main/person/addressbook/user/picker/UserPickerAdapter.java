package com.zalnovia.com.main.person.addressbook.user.picker;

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
import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.person.addressbook.list.bean.AddressBookItem;

import java.util.List;

/**
 * Rows of the user picker: users (type 1, with the pick mark) and sub-departments to open.
 */
public class UserPickerAdapter extends RecyclerView.Adapter {

    public interface UserPickerAdapterListener {
        void onClickItem(int position);
    }

    private List<AddressBookItem> mItems;
    private List<User> mSelectedUsers;
    private UserPickerAdapterListener mListener;

    public void setListener(UserPickerAdapterListener listener) {
        mListener = listener;
    }

    public UserPickerAdapter(List<AddressBookItem> items, List<User> selectedUsers) {
        mItems = items;
        mSelectedUsers = selectedUsers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == AddressBookItem.TYPE_USER ? R.layout.item_user_picker : R.layout.item_address_book_department;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AddressBookItem item = mItems.get(position);
        View view = holder.itemView;
        if (item.getType() == AddressBookItem.TYPE_USER) {
            User user = item.getUser();
            ImageView avatarImage = view.findViewById(R.id.iv_avatar);
            Glide.with(avatarImage)
                    .load(user.getAvatar())
                    .transform(new CenterCrop(), new RoundedCorners(20))
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(avatarImage);
            ((TextView) view.findViewById(R.id.tv_name)).setText(user.getName());
            ((TextView) view.findViewById(R.id.tv_role)).setText(user.getRole() == null ? "" : user.getRole().getName());
            view.findViewById(R.id.btn_picker).setSelected(mSelectedUsers.contains(user));
        } else {
            Department department = item.getDepartment();
            ((TextView) view.findViewById(R.id.tv_name)).setText(department.getName());
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(department.getType() == Department.TYPE_DEPARTMENT
                    ? R.drawable.team_department_icon : R.drawable.team_outlet_icon);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
