/*
 * Adapts a list of Poi results to a RecyclerView for the location picker, building on
 * LoadMoreAdapter for the loading and load-more rows. getItemCount and getItemViewType together
 * decide the layout: one loading row while loading, nothing for an empty list, otherwise one row
 * per Poi plus an optional trailing load-more row. Only Poi rows are built and bound here, and
 * other view types go to the base class. The selected Poi is held by reference and highlighted on
 * bind, and taps are reported to the listener by adapter position.
 */
package com.zalnovia.com.common.activity.locationpicker;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.locationpicker.bean.Poi;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;

import java.util.List;

public class LocationPOIAdapter extends LoadMoreAdapter {

    /**
     * A positive value, kept apart from the -1 loading and -3 load-more types returned by
     * getItemViewType.
     */
    private static final int VIEW_TYPE_POI = 1;

    /**
     * May stay null, in which case row taps are ignored.
     */
    private LocationPOIAdapterListener mListener;

    public void setListener(LocationPOIAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * POI列表项事件处理
     */
    public interface LocationPOIAdapterListener {
        void onClickPoiItem(int position);
    }

    /**
     * Held by reference, so the caller's later changes appear after a notify. It must be non-null
     * because getItemCount calls size.
     */
    private List<Poi> mPoiItems;

    private Poi mSelectedPoiItem;

    public LocationPOIAdapter(List<Poi> poiItems) {
        super();
        mPoiItems = poiItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_POI) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_picker_poi, parent, false);
            return new ViewHolder(view);
        }
        // Loading and load-more rows are created by the base class.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base class binds its own row types first. The Poi branch below runs only for type 1.
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == VIEW_TYPE_POI) {
            Poi poiItem = mPoiItems.get(position);
            ViewHolder vh = (ViewHolder) holder;
            vh.titleText.setText(poiItem.title);
            vh.subtitleText.setText(poiItem.address);

            // Matched by identity (==), so an equal but distinct Poi object is not highlighted.
            if (mSelectedPoiItem != null && poiItem == mSelectedPoiItem) {
                vh.titleText.setTextColor(Color.parseColor("#129cff"));
                vh.subtitleText.setTextColor(Color.parseColor("#129cff"));
                vh.checkImage.setVisibility(View.VISIBLE);
            } else {
                vh.titleText.setTextColor(Color.parseColor("#303030"));
                vh.subtitleText.setTextColor(Color.parseColor("#a2a2a2"));
                vh.checkImage.setVisibility(View.INVISIBLE);
            }

            // The bound position is captured. The listener gets an index into the list that the
            // caller can use to look up the Poi.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickPoiItem(position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // While loading, exactly one row shows, whatever the list holds.
        if (isLoading()) {
            return 1;
        } else {
            // An empty list gives zero rows even when the load-more flag is on.
            if (mPoiItems.size() == 0) {
                return 0;
            } else {
                // For example, 20 items with load more showing give 21 rows, and index 20 becomes
                // the load-more row.
                return mPoiItems.size() + (isShowLoadMore() ? 1 : 0);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // These branches must agree with getItemCount. Loading makes row 0 type -1, and the index
        // just past the last Poi is type -3 only when load more is shown.
        if (isLoading()) {
            // 加载中
            return -1;
        } else if (isShowLoadMore() && position == mPoiItems.size()) {
            // 加载更多
            return -3;
        } else {
            return VIEW_TYPE_POI;
        }
    }

    /**
     * Caches the title, subtitle and check views of one Poi row so binding does not look them up
     * again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView subtitleText;
        ImageView checkImage;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            checkImage = itemView.findViewById(R.id.iv_check);
        }

    }

    /**
     * 选中某个poi
     * @param poiItem 选中的poi项
     */
    public void selectItem(Poi poiItem) {
        mSelectedPoiItem = poiItem;
        // Every row is rebound so the old highlight clears and the new one appears. Passing null
        // clears the selection.
        notifyDataSetChanged();
    }
}
