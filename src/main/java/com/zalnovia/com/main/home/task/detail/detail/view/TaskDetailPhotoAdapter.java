/*
 * Feeds a RecyclerView with photo cells. Each cell inflates a thumbnail layout and loads the
 * photo's preview URL through Glide, cropped to fill the cell with rounded corners. Taps report
 * the cell position to an optional listener. The adapter holds the caller's list, not its own
 * copy, so the owner must call a notify method after changing it.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.List;

public class TaskDetailPhotoAdapter extends RecyclerView.Adapter {

    // MARK: - TaskDetailPhotoAdapterListener

    public interface TaskDetailPhotoAdapterListener {
        /**
         * Receives the adapter position of the tapped photo.
         */
        void onTapPhoto(int position);
    }

    // MARK: - ViewHolder

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;

        public ViewHolder(View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.iv_photo);
        }

    }

    /**
     * Shared with the owner and read by index in onBindViewHolder and by size in getItemCount.
     */
    List<Photo> mPhotos;

    /**
     * Optional; while it is null, taps do nothing.
     */
    TaskDetailPhotoAdapterListener mListener;

    public TaskDetailPhotoAdapter(List<Photo> photos) {
        mPhotos = photos;
    }

    // public

    public void setListener(TaskDetailPhotoAdapterListener listener) {
        mListener = listener;
    }

    // RecyclerView.Adapter

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_photo, parent, false);

        ViewHolder holder = new TaskDetailPhotoAdapter.ViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // RecyclerView passes a position in 0..getItemCount()-1, so the lookup stays inside the
        // shared list.
        Photo photo = mPhotos.get(position);

        ViewHolder vh = (ViewHolder)holder;

        // The corner radius in pixels comes from 5 dp, so corners look the same on every screen
        // density.
        int radius = ScreenUtil.dip2px(vh.photoView.getContext(), 5);

        // CenterCrop runs first, so the corners are rounded on the image that already fills the
        // cell, not on the uncropped original.
        Glide.with(vh.photoView).load(photo.getPreviewUrl())
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(vh.photoView);

        // A fresh listener is installed on every bind and replaces the one from the holder's
        // previous item, so a recycled cell reports the position it was last bound to.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {
                    mListener.onTapPhoto(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }

}
