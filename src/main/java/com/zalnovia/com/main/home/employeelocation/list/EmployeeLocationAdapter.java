/*
 * Shows a paged list of employee location cards in a RecyclerView, built on LoadMoreAdapter, which
 * supplies the loading, blank and load-more rows. getItemCount and getItemViewType share one
 * layout. While loading, or when the list is empty, there is a single row. Otherwise there is one
 * row per location plus an optional trailing footer. This class builds holders only for location
 * rows and passes every other view type to the base class. Binding fills a card from an
 * EmployeeLocation and reports taps by adapter position through the listener.
 */
package com.zalnovia.com.main.home.employeelocation.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class EmployeeLocationAdapter extends LoadMoreAdapter {

    public interface EmployeeLocationAdapterListener {
        void onClick(int position);
    }

    private Context mContext;
    /**
     * Held by reference, not copied, so the owner can change this list in place and then call a
     * notify method to refresh the rows.
     */
    private List<EmployeeLocation> mLocations;

    /**
     * The only view type this class builds itself; the negative types from getItemViewType go to
     * the base class.
     */
    private static final int VIEW_TYPE_LOCATION = 1;

    public EmployeeLocationAdapter(Context context, List<EmployeeLocation> locations) {
        super();
        this.mContext = context;
        this.mLocations = locations;
        setBlankNotice("暂无数据");
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    private EmployeeLocationAdapterListener mListener;

    public void setListener(EmployeeLocationAdapterListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOCATION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee_location, parent, false);
            // The card background comes from ShapeUtils; clipping to the outline keeps child views
            // inside the background's shape.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, 0xFFFFFFFF, true, 0));
            view.setClipToOutline(true);

            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        // Types -1, -2 and -3 are created by LoadMoreAdapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Non-location rows need nothing beyond the base class call above.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_LOCATION:
                configureLocation(holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Loading is checked first, so a list that already holds items still shows only one row
        // while loading is on.
        if (isLoading()) {
            // 加载中
            return 1;
        } else if (mLocations.size() == 0) {
            // 空列表
            return 1;
        } else {
            // Example: 10 locations with the load-more footer shown give 11 rows, with the footer
            // at position 10.
            return mLocations.size() + (isShowLoadMore() ? 1 : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same order of checks as getItemCount, so each position maps to a row that
        // exists: -1 while loading, -2 for an empty list, -3 for the footer at the index just past
        // the last location.
        if (isLoading()) {
            return -1;
        } else if (mLocations.size() == 0) {
            return -2;
        } else if (isShowLoadMore() && position == mLocations.size()) {
            return -3;
        } else {
            return VIEW_TYPE_LOCATION;
        }
    }

    private void configureLocation(RecyclerView.ViewHolder holder, final int position) {
        // Reached only for location rows, so position is below mLocations.size().
        EmployeeLocation location = mLocations.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // A location with no user shows "--" as its name.
        viewHolder.nameText.setText(location.getUser() != null ? location.getUser().getName() : "--");
        viewHolder.timeText.setText(location.getLocateTime());
        viewHolder.completeText.setText("今日完成:" + location.getCompleteNumber() + "单");
        viewHolder.uncompleteText.setText("今日剩余:" + location.getUncompleteNumber() + "单");
        viewHolder.addressText.setText(location.getAddress());

        if (location.getUser() != null) {
            // Glide crops the avatar to the view, rounds its corners, and shows the default avatar
            // until the image arrives.
            Glide.with(viewHolder.avatarImage)
                    .load(location.getUser().getAvatar())
                    .transform(new CenterCrop(), new RoundedCorners(20))
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(viewHolder.avatarImage);
        }

        // The status badge is shown only for a positive status id; a missing user, a missing
        // status or an id of zero or less hides it.
        if (location.getUser() != null && location.getUser().getWorkStatus() != null && location.getUser().getWorkStatus().getStatusId() > 0) {
            viewHolder.workStatusText.setVisibility(View.VISIBLE);
            viewHolder.workStatusText.setText(location.getUser().getWorkStatus().getText());
            // A 9 dp corner radius converted to pixels for the badge background.
            int radius = ScreenUtil.dip2px(mContext, 9);
            String colorStr = location.getUser().getWorkStatus().getColor();
            // Only a 7-character string such as "#1e88e5" is passed to parseColor; null or any
            // other length, like "#fff", falls back to white.
            if (colorStr == null || colorStr.length() != 7) {
                colorStr = "#ffffff";
            }
            GradientDrawable drawable = ShapeUtils.getRoundRectDrawable(radius,
                    Color.parseColor(colorStr),
                    true,
                    1);
            viewHolder.workStatusText.setBackground(drawable);
        }
        else {
            viewHolder.workStatusText.setVisibility(View.GONE);
        }

        // position is captured when the row is bound, so the listener reports the index the row
        // had at that moment.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    /**
     * Looks up the card's child views once per created view, so binding does not search the view
     * tree again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarImage;
        TextView nameText;
        TextView workStatusText;
        TextView timeText;
        TextView completeText;
        TextView uncompleteText;
        TextView addressText;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            workStatusText = itemView.findViewById(R.id.tv_status);
            completeText = itemView.findViewById(R.id.tv_complete_number);
            uncompleteText = itemView.findViewById(R.id.tv_uncomplete_number);
            addressText = itemView.findViewById(R.id.tv_addr);
        }
    }
}
