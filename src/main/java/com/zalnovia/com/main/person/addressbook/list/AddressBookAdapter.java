/*
 * Renders the activity's item list as two kinds of rows, users and departments, chosen for each
 * position from the item's type. The list is held by reference, not copied. The activity's
 * in-place updates plus notifyDataSetChanged are what refresh it. Row clicks are reported by
 * position to a single listener, which maps them back to the item.
 */
package com.zalnovia.com.main.person.addressbook.list;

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

public class AddressBookAdapter extends RecyclerView.Adapter {

    /**
     * The caller's own list; getItemCount and binding read it live.
     */
    private List<AddressBookItem> mItems;
    private AddressBookAdapterListener mListener;

    public void setListener(AddressBookAdapterListener listener) {
        mListener = listener;
    }

    public AddressBookAdapter(List<AddressBookItem> items) {
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates a user row. Any other type, including 2 for departments, gets a
        // department row, so getItemViewType and this branch must agree.
        if(viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_book_user, parent, false);
            return new UserViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_book_department, parent, false);
            return new DepartmentViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The same type decides the cast in configureUser or configureDepartment, so it must match
        // the holder that was inflated for it.
        int viewType = getItemViewType(position);
        AddressBookItem item = mItems.get(position);

        if(viewType == 1) {
            User user = item.getUser();
            configureUser(holder, user);
        } else {
            Department department = item.getDepartment();
            configureDepartment(holder, department);
        }

        // A fresh listener is set on each bind, so a recycled row reports its current position.
        // Clicks made before setListener is called are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) {
                    mListener.onClickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    // layout

    private void configureUser(RecyclerView.ViewHolder holder, User user) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        // Glide loads the avatar cropped to fill and rounded with a corner radius of 20, showing
        // the default avatar until the image arrives.
        Glide.with(userViewHolder.avatarImage)
                .load(user.getAvatar())
                .transform(new CenterCrop(), new RoundedCorners(20))
                .placeholder(R.drawable.ic_default_avatar).into(userViewHolder.avatarImage);
        userViewHolder.nameText.setText(user.getName());
        // The role text is cleared when the role is null, so a recycled row does not keep the
        // previous user's role.
        if(user.getRole() != null) {
            userViewHolder.roleText.setText(user.getRole().getName());
        } else {
            userViewHolder.roleText.setText("");
        }
    }

    private void configureDepartment(RecyclerView.ViewHolder holder, Department department ) {
        DepartmentViewHolder departmentViewHolder = (DepartmentViewHolder) holder;
        departmentViewHolder.nameText.setText(department.getName());

        // Any type other than TYPE_DEPARTMENT gets the outlet icon.
        if(department.getType() == Department.TYPE_DEPARTMENT) {
            departmentViewHolder.iconImage.setImageResource(R.drawable.team_department_icon);
        } else {
            departmentViewHolder.iconImage.setImageResource(R.drawable.team_outlet_icon);
        }
    }

    // holder

    private class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView nameText;
        TextView roleText;

        public UserViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            roleText = itemView.findViewById(R.id.tv_role);
        }
    }

    private class DepartmentViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView nameText;

        public DepartmentViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Passes the adapter position; the receiver looks up the item in the list it gave the adapter.
     */
    public interface AddressBookAdapterListener {
        void onClickItem(int index);
    }
}
