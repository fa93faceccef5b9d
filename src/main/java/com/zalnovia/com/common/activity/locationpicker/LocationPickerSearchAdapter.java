/*
 * Shows POI search results in a RecyclerView, with an optional load-more row after the last result
 * that the LoadMoreAdapter base class draws and binds. Row count and view type depend on
 * isShowLoadMore(): when it is on, the position just past the list is handed to the base class,
 * and every other position is a POI row. A POI row shows its title and address and is styled as
 * selected when it is the stored selected item. Taps report the row position to the registered
 * listener.
 */
package com.zalnovia.com.common.activity.locationpicker;

import android.graphics.Color;
import android.text.TextUtils;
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

public class LocationPickerSearchAdapter extends LoadMoreAdapter {

    public void setListener(LocationPickerSearchAdapterListener listener) {
        mListener = listener;
    }

    private static final int VIEW_TYPE_POI = 1;

    private LocationPickerSearchAdapterListener mListener;

    // 搜索到的POI
    private List<Poi> mPoiItems;
    // 当前选中的POI
    private Poi mSelectedPoiItem;


    public LocationPickerSearchAdapter(List<Poi> poiItems) {
        mPoiItems = poiItems;
        setBlankNotice( "暂无搜索结果");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_POI) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_picker_poi, parent, false);
            return new ViewHolder(v);
        }
        // Any other view type, such as the load-more row, is created by the base class.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base class binds first for every row, and only POI rows get the extra work below.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_POI) {
            final Poi poiItem = mPoiItems.get(position);

            ViewHolder poiViewHolder = (ViewHolder) holder;
            poiViewHolder.titleText.setText(poiItem.title);
            String address = poiItem.address;
            // A missing address or the literal text "null" leaves the subtitle empty rather than
            // printing it.
            if (!TextUtils.isEmpty(address) && !address.equals("null")) {
                poiViewHolder.subtitleText.setText(poiItem.address);
            } else {                                    // 没有地址
                poiViewHolder.subtitleText.setText("");
            }
            if (mSelectedPoiItem != null && poiItem == mSelectedPoiItem) {          // 选中样式
                poiViewHolder.titleText.setTextColor(Color.parseColor("#129cff"));
                poiViewHolder.subtitleText.setTextColor(Color.parseColor("#129cff"));
                poiViewHolder.checkImage.setVisibility(View.VISIBLE);
            } else {                                // 未选中样式
                poiViewHolder.titleText.setTextColor(Color.parseColor("#303030"));
                poiViewHolder.subtitleText.setTextColor(Color.parseColor("#a2a2a2"));
                poiViewHolder.checkImage.setVisibility(View.INVISIBLE);
            }

            // The listener is set on every bind because recycled views keep the listener from
            // their previous row. A missing listener makes the tap a no-op.
            poiViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onClickPoiItem(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 results with load-more on gives 6 rows, and position 5 is the load-more
        // row.
        return mPoiItems.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position right after the last POI counts as the load-more row, and only while
        // it is shown.
        if (isShowLoadMore() && position == mPoiItems.size()) {
            // 加载更多项
            return -3;
        } else {
            return VIEW_TYPE_POI;
        }
    }

    /**
     * Caches the title, subtitle and check-mark views of one POI row so binding does not look them
     * up again.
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


    public interface LocationPickerSearchAdapterListener {
        void onClickPoiItem(int position);          // 点击某POI项
    }
}
