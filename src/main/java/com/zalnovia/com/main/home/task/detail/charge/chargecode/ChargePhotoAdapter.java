/*
 * Backs the proof-photo grid. Each photo in the shared list becomes a square tile with a delete
 * button, followed by one add tile while fewer than nine photos are present. Tile size is the
 * GridLayoutManager's width divided by its span count. Taps go to an AdapterListener as add,
 * remove by index or open by position. The list is read in place, so its owner must call
 * notifyDataSetChanged after changing it.
 */
package com.zalnovia.com.main.home.task.detail.charge.chargecode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Photo;

import java.util.List;

public class ChargePhotoAdapter extends RecyclerView.Adapter {

    /**
     * Both view types use the same item layout; the type only decides how a tile is bound.
     */
    private final static int VIEW_ADD_PHOTO = 1;
    private final static int VIEW_PHOTO = 2;

    /**
     * Same list object as the owner's, read directly and not copied.
     */
    private List<Photo> mPhotos;

    private GridLayoutManager mLayoutManager;
    
    private AdapterListener mListener;

    public ChargePhotoAdapter(List<Photo> photos, GridLayoutManager layoutManager) {
        this.mPhotos = photos;
        mLayoutManager = layoutManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // 宽高设置成正方形
        int width = mLayoutManager.getWidth();
        int spanCount = mLayoutManager.getSpanCount();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // For example, width 1080 with 4 spans gives a 270 by 270 tile; integer division drops any
        // remainder.
        layoutParams.width = width / spanCount;
        layoutParams.height = layoutParams.width;
        holder.itemView.setLayoutParams(layoutParams);
        
        if (viewType == VIEW_ADD_PHOTO) { // 添加图片
            viewHolder.photoView.setImageResource(R.drawable.btn_add_cert);
            // INVISIBLE keeps the button's space in the layout and the button takes no clicks.
            viewHolder.deleteButton.setVisibility(View.INVISIBLE);
        } else { // 图片
            Photo photo = mPhotos.get(position);
            Glide.with(viewHolder.photoView)
                    .load(photo.getPreviewUrl())
                    .into(viewHolder.photoView);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            // position is fixed at bind time, so it stays correct only because every removal
            // rebinds all tiles.
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRemovePhoto(position);
                    }
                }
            });
        }
        
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (viewType == VIEW_ADD_PHOTO) {
                        mListener.onAddPhoto();
                    } else {
                        mListener.onTapPhoto(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // 不足9张时显示添加按钮
        if (mPhotos != null) {
            // 3 photos give 4 items with the add tile, and 9 photos give 9 items with no add tile.
            return mPhotos.size() + (mPhotos.size() >= 9 ? 0 : 1);
        } else {
            // With no list, only the add tile is shown.
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list's end is the add tile, so the add tile always comes
        // after the last photo.
        if (mPhotos == null || position >= mPhotos.size()) {
            return VIEW_ADD_PHOTO;
        }
        
        return VIEW_PHOTO;
    }

    public void setListener(AdapterListener listener) {
        mListener = listener;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;
        ImageButton deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.iv_photo);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }

    /**
     * Handle item tap event.
     */
    public interface AdapterListener {
        void onAddPhoto();
        /**
         * index is the tile's adapter position, which equals the list index because photos come
         * before the add tile.
         */
        void onRemovePhoto(int index);
        void onTapPhoto(int position);
    }
}
