/*
 * Lists search results on top of LoadingAdapter, which supplies the loading and blank rows.
 * getItemCount and getItemViewType pick one of three states from the loading flag, the list and
 * the keyword: a single loading row, a single blank row when a keyword found nothing, or one row
 * per location. Location rows show the employee's name, time, completed and remaining counts,
 * address, avatar and an optional status badge. Taps are reported to the listener by position.
 */
package com.zalnovia.com.main.home.employeelocation.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class EmployeeLocationSearchAdapter extends LoadingAdapter {
    
    /**
     * Distinct from the -1 and -2 codes used for the loading and blank rows.
     */
    private static final int VIEW_TYPE_LOCATION = 1;
    
    private Context mContext;
    private List<EmployeeLocation> mLocations;
    private String mKeyword;

    private EmployeeLocationSearchAdapterListener mListener;

    public void setListener(EmployeeLocationSearchAdapterListener listener) {
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public EmployeeLocationSearchAdapter(Context context, List<EmployeeLocation> locations) {
        mContext = context;
        // Holds the caller's list instead of a copy, so the caller must call notify after changing
        // it.
        mLocations = locations;
        setBlankNotice("无搜索结果");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOCATION) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee_location, parent, false);
            // White rounded background with the view clipped to its outline, so children such as
            // the avatar don't draw past the corners.
            itemView.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            itemView.setClipToOutline(true);
            return new ViewHolder(itemView);
        }
        // Any other type, such as the loading or blank row, is built by LoadingAdapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // super is called for every row; location rows are then filled in here.
        super.onBindViewHolder(holder, position);
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_LOCATION) {
            configureLocation(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Loading takes priority and gives one row. With no results and a non-empty keyword there
        // is one blank row. With no keyword and no results the count is 0, so an untouched screen
        // shows nothing.
        if (isLoading()) {
            return 1;
        } else if (mLocations.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return 1;
        }
        return mLocations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must match getItemCount case by case, otherwise a position could be counted but given
        // the wrong type.
        if (isLoading()) {
            return -1; // loading view
        } else if (mLocations.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return -2; // blank view
        } else {
            return VIEW_TYPE_LOCATION;
        }
    }

    private void configureLocation(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmployeeLocation item = mLocations.get(position);
        
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.nameText.setText(item.getUser().getName());
        viewHolder.timeText.setText(item.getLocateTime());
        viewHolder.completeText.setText("今日完成:" + item.getCompleteNumber()  + "单");
        viewHolder.uncompleteText.setText("今日剩余:" + item.getUncompleteNumber()  + "单");
        viewHolder.addressText.setText(item.getAddress());
        
        Glide.with(viewHolder.avatarImage).load(item.getUser().getAvatar()).transform(new CenterCrop(), new RoundedCorners(20)).placeholder(R.drawable.ic_default_avatar).into(viewHolder.avatarImage);

        // The badge appears only for a status id above zero. Its color string goes through
        // Color.parseColor, which throws on a value it can't parse.
        if (item.getUser().getWorkStatus().getStatusId() > 0) {
            viewHolder.workStatusText.setVisibility(View.VISIBLE);
            viewHolder.workStatusText.setText(item.getUser().getWorkStatus().getText());
            GradientDrawable statusBg = ShapeUtils.getRoundRectDrawable(ScreenUtil.dip2px(mContext, 9), Color.parseColor(item.getUser().getWorkStatus().getColor()), true, 1);
            viewHolder.workStatusText.setBackground(statusBg);
        } else {
            viewHolder.workStatusText.setVisibility(View.GONE);
        }
        
        // A new listener is set on every bind and captures this bind's position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets values.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarImage;
        TextView nameText;
        TextView timeText;
        TextView workStatusText;
        TextView completeText;
        TextView uncompleteText;
        TextView addressText;

        public ViewHolder(@NonNull View view) {
            super(view);
            avatarImage = view.findViewById(R.id.iv_avatar);
            nameText = view.findViewById(R.id.tv_name);
            timeText = view.findViewById(R.id.tv_time);
            workStatusText = view.findViewById(R.id.tv_status);
            completeText = view.findViewById(R.id.tv_complete_number);
            uncompleteText = view.findViewById(R.id.tv_uncomplete_number);
            addressText = view.findViewById(R.id.tv_addr);
        }
    }


    /**
     * Receives the row position, which the activity uses to index its own list.
     */
    public interface EmployeeLocationSearchAdapterListener {
        void onClick(int position);
    }
}
