/*
 * Shows the log's photos in a grid, followed by an "add" cell that disappears once the list holds
 * 9 photos. Any position past the end of the photo list, or every position when the list is null,
 * is bound as the add cell. Each cell is made square from the grid layout manager's width and span
 * count. Taps on the add cell, a photo or a photo's delete button are passed to the listener.
 * Until a listener is set, taps do nothing.
 */
package com.zalnovia.com.main.home.task.detail.log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.List;

public class WriteTaskLogPhotoAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType; both types inflate the same item layout and
     * differ only in how they are bound.
     */
    private static final int VIEW_ADD_PHOTO = 1;
    private static final int VIEW_PHOTO = 2;

    /**
     * Held by reference, so changes the owner makes to this list show up the next time the count
     * is read or a cell is bound.
     */
    private List<Photo> mPhotos;
    /**
     * Used only to work out cell height from the grid's width and span count.
     */
    private GridLayoutManager mLayoutManager;

    private AdapterListener mListener;

    public void setListener(AdapterListener listener) {
        mListener = listener;
    }

    public WriteTaskLogPhotoAdapter(List<Photo> photos, GridLayoutManager layoutManager) {
        mPhotos = photos;
        mLayoutManager = layoutManager;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        final ViewHolder _holder = (ViewHolder) holder;

        // Square cells: height equals the width of one grid column
        int layoutWidth = mLayoutManager.getWidth();
        int spanCount = mLayoutManager.getSpanCount();
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // For a 1080 px wide grid with 3 spans, each cell is 360 px tall; integer division drops
        // any remainder.
        params.height = layoutWidth / spanCount;
        holder.itemView.setLayoutParams(params);

        if (viewType == VIEW_ADD_PHOTO) {
            _holder.photoView.setImageResource(R.drawable.btn_add_photo);
            _holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            // getItemViewType returned VIEW_PHOTO, so position is inside the photo list here.
            Photo photo = mPhotos.get(position);
            // The corner radius is 5 dp, converted to pixels for the current screen.
            int radius = ScreenUtil.dip2px(_holder.photoView.getContext(), 5);
            Glide.with(_holder.photoView)
                    .load(photo.getPreviewUrl())
                    .transform(new CenterCrop(), new RoundedCorners(radius))
                    .into(_holder.photoView);
            _holder.deleteButton.setVisibility(View.VISIBLE);
            // The position reported on delete is the one captured at this bind.
            _holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRemovePhoto(position);
                    }
                }
            });
        }

        _holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // 4 photos give 5 cells, 4 photos plus the add cell; 9 or more photos give exactly that
        // many cells and no add cell.
        if (mPhotos != null) {
            // The "add" cell is hidden once 9 photos are selected
            int count = 1;
            if (mPhotos.size() >= 9) {
                count = 0;
            }
            return mPhotos.size() + count;
        }
        // With no list, only the add cell is shown.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is the trailing add cell.
        if (mPhotos == null || position >= mPhotos.size()) {
            return VIEW_ADD_PHOTO;
        }
        return VIEW_PHOTO;
    }

    /**
     * Caches the image view and delete button, which are looked up once per inflated cell.
     */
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
     * Receives the cell taps; positions are indexes into the photo list.
     */
    public interface AdapterListener {
        void onAddPhoto();
        void onRemovePhoto(int position);
        void onTapPhoto(int position);
    }
}
