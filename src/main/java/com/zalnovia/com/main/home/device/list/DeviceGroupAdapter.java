/*
 * Lists DeviceCategory names and shows a check mark on the row equal to the selected category. The
 * selection is fixed in the constructor with no setter, and clicks only report a position to the
 * listener. Rows use an anonymous holder, and their views are looked up again on each bind.
 */
package com.zalnovia.com.main.home.device.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.device.list.bean.DeviceCategory;

import java.util.List;

public class DeviceGroupAdapter extends RecyclerView.Adapter{

    private DeviceGroupAdapterListener mListener;
    private Context mContext;
    private List<DeviceCategory> mCategories;
    private DeviceCategory mSelectedCategory;

    public interface DeviceGroupAdapterListener {
        void onClick(int position);
    }

    public void setListener(DeviceGroupAdapterListener listener) {
        mListener = listener;
    }

    public DeviceGroupAdapter(Context context, List<DeviceCategory> categories, DeviceCategory selectedCategory) {
        this.mContext = context;
        this.mCategories = categories;
        this.mSelectedCategory = selectedCategory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DeviceCategory category = mCategories.get(position);

        TextView titleText = holder.itemView.findViewById(R.id.tv_title);
        titleText.setText(category.getName());

        ImageView checkedImage = holder.itemView.findViewById(R.id.iv_checked);
        // DeviceCategory does not override equals, so the mark appears only when the selected
        // object is the same instance as the list entry. INVISIBLE keeps the icon's space so
        // titles stay aligned.
        checkedImage.setVisibility(category.equals(mSelectedCategory) ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured when the row was bound.
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }
}
