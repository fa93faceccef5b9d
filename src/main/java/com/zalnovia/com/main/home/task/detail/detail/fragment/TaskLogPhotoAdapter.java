package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Shows a log's photos as square, rounded thumbnails in a grid and reports taps by position.
 */
public class TaskLogPhotoAdapter extends RecyclerView.Adapter {

    private List<Photo> mPhotos;
    private GridLayoutManager mLayoutManager;
    private AdapterListener mListener;

    /**
     * Must be the layout manager the grid uses, because its width and span count size every cell.
     */
    public TaskLogPhotoAdapter(GridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public void setListener(AdapterListener listener) {
        mListener = listener;
    }

    /**
     * Keeps the caller's list rather than a copy. With null, the grid shows nothing.
     */
    public void setPhotos(List<Photo> photos) {
        mPhotos = photos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_nine_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Square cells: the height is the width of one grid column
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Example: a grid 1080 px wide with 4 spans gives cells 270 px high.
        params.height = mLayoutManager.getWidth() / mLayoutManager.getSpanCount();
        holder.itemView.setLayoutParams(params);

        Photo photo = mPhotos.get(position);
        // A 5 dp radius converted to pixels. It is applied after the center crop, so the square
        // thumbnail gets the rounded corners.
        int radius = ScreenUtil.dip2px(vh.photoView.getContext(), 5);
        Glide.with(vh.photoView)
                .load(photo.getPreviewUrl())
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(vh.photoView);

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position bound here. setPhotos rebinds every cell, so it matches
                    // the current list.
                    mListener.onTapPhoto(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPhotos != null ? mPhotos.size() : 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photoView;

        public ViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
        }
    }

    public interface AdapterListener {
        void onTapPhoto(int position);
    }
}
