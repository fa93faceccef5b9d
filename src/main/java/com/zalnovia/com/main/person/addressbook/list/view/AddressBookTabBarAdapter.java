/*
 * Draws each department in a breadcrumb chain as a tab made of a left image, a title and a right
 * image. The last tab is drawn as the current one in blue, and earlier tabs are white. The first
 * tab gets its own left image so the chain has a distinct start. The list belongs to the caller
 * and is read live, and clicks are reported only as positions.
 */
package com.zalnovia.com.main.person.addressbook.list.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Department;

import java.util.List;

public class AddressBookTabBarAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list, not a copy, so getItemCount and binding always see its current
     * contents.
     */
    private List<Department> mDepartments;

    public interface AddressBookTabBarAdapterListener {
        void onClick(int position);
    }

    private AddressBookTabBarAdapterListener mListener;

    public void setListener(AddressBookTabBarAdapterListener mListener) {
        this.mListener = mListener;
    }

    public AddressBookTabBarAdapter(List<Department> items) {
        this.mDepartments = items;
    }

    /**
     * Looks up the three child views once per inflated item so binding does not search for them
     * again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView leftImage;
        ImageView rightImage;
        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);

            leftImage = itemView.findViewById(R.id.iv_left);
            rightImage = itemView.findViewById(R.id.iv_right);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_department_tab_bar, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Department department = mDepartments.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleText.setText(department.getName());

        // 选中的条目加深显示
        if (position == mDepartments.size() - 1) {
            viewHolder.leftImage.setImageResource(R.drawable.team_bar_blue_left_img);
            // When the chain has a single department, the blue tab is also the first one, so its
            // left edge gets a transparent background instead of white.
            int color = position == 0 ? Color.TRANSPARENT : Color.WHITE;
            viewHolder.leftImage.setBackgroundColor(color);

            viewHolder.rightImage.setImageResource(R.drawable.team_bar_blue_right_img);

            viewHolder.titleText.setBackgroundColor(Color.parseColor("#75c6ff"));
            viewHolder.titleText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.leftImage.setImageResource(position == 0 ? R.drawable.team_bar_white_left_img : R.drawable.team_bar_white_mid_img);
            viewHolder.rightImage.setImageResource(R.drawable.team_bar_white_right_img);

            viewHolder.titleText.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.titleText.setTextColor(Color.parseColor("#303030"));
        }

        // The position is fixed at bind time; this stays correct because every update rebinds the
        // whole list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no tabs.
        return mDepartments.size();
    }

}
