/*
 * Shows one row per AddressBookItem with the department's name, an icon chosen by department type,
 * and a picker button. The button's selected state shows whether the department is in the shared
 * selection list. Row taps and picker taps go to a listener by position. The adapter never changes
 * the data itself, so the owner must update the lists and call notifyDataSetChanged.
 */
package com.zalnovia.com.main.person.addressbook.department.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.main.person.addressbook.list.bean.AddressBookItem;

import java.util.List;

public class DepartmentPickerAdapter extends RecyclerView.Adapter {
    /**
     * Optional; taps are ignored while it is null.
     */
    private DepartmentPickerAdapterListener mListener;

    public void setListener(DepartmentPickerAdapterListener listener) {
        mListener = listener;
    }

    public interface DepartmentPickerAdapterListener {
        void onClickItem(int position);

        void onSelectItem(int position);
    }

    private List<AddressBookItem> mItems;
    /**
     * Both lists are held by reference, so the owner's changes show after a notify.
     */
    private List<Department> mSelectedDepartments;

    public DepartmentPickerAdapter(List<AddressBookItem> items, List<Department> selectedDepartments) {
        mItems = items;
        mSelectedDepartments = selectedDepartments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department_picker, parent, false);
        return new DepartmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every row is drawn as a department; the item's own type only serves as the view type.
        Department department = mItems.get(position).getDepartment();

        DepartmentViewHolder viewHolder = (DepartmentViewHolder) holder;
        viewHolder.nameText.setText(department.getName());
        // contains uses Department equality, so a department passed in as selected shows ticked
        // when it equals a loaded one.
        viewHolder.pickerButton.setSelected(mSelectedDepartments.contains(department));

        // type 1 is a department, anything else an outlet
        if (department.getType() == Department.TYPE_DEPARTMENT) {
            viewHolder.iconImage.setImageResource(R.drawable.team_department_icon);
        } else {
            viewHolder.iconImage.setImageResource(R.drawable.team_outlet_icon);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position captured at bind time is reported; it stays correct because the
                    // owner refreshes the whole list on every change.
                    mListener.onClickItem(position);
                }
            }
        });
        viewHolder.pickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelectItem(position);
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
        // All view types inflate the same layout and holder; the type only keeps recycled views
        // apart per item type.
        return mItems.get(position).getType();
    }

    private class DepartmentViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView nameText;
        ImageView pickerButton;

        public DepartmentViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused on every bind.
            iconImage = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            pickerButton = itemView.findViewById(R.id.btn_picker);
        }
    }
}
