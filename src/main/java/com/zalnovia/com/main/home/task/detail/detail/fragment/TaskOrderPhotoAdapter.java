/*
 * Feeds a list of photos into a recycler view, inflating one item layout per photo, loading each
 * preview with Glide as a center-cropped image with rounded corners, and reporting taps to an
 * optional listener by index. Photos are replaced as a whole list, which redraws every item; until
 * a list is set the adapter shows nothing.
 */
package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.List;

public class TaskOrderPhotoAdapter extends RecyclerView.Adapter {

    private TaskOrderPhotoAdapterListener mListener;
    private List<Photo> mPhotos;

    public void setListener(TaskOrderPhotoAdapterListener listener) {
        mListener = listener;
    }

    public void setPhotos(List<Photo> photos) {
        mPhotos = photos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_nine_photo, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        Photo photo = mPhotos.get(position);
        // The corner radius is 5 dp converted to pixels for the device, so it scales with screen
        // density.
        int cornerSize = ScreenUtil.dip2px(vh.photoView.getContext(), 5f);

        Glide.with(vh.photoView)
            .load(photo.getPreviewUrl())
            .transform(new CenterCrop(), new RoundedCorners(cornerSize))
            .into(vh.photoView);

        // The listener is read at tap time, so a listener set after binding still receives taps;
        // the index passed is the position this item was bound at.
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
        // A null list counts as empty, so the adapter can be attached before setPhotos is called.
        return mPhotos != null ? mPhotos.size() : 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;

        public ViewHolder(View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.iv_photo);
        }
    }

    public interface TaskOrderPhotoAdapterListener {

        void onTapPhoto(int index);
    }
}
