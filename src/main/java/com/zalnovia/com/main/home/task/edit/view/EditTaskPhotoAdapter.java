/*
 * Feeds a photo grid in which each photo gets a tile with a delete button, and one trailing add
 * tile follows while fewer than nine photos are held. Taps go to an EditTaskPhotoAdapterListener:
 * delete to onRemovePhoto, a photo tile to onTapPhoto and the add tile to onAddPhoto. The photo
 * callbacks carry the position seen at bind time. setPhotos holds the given list by reference and
 * redraws every tile.
 */
package com.zalnovia.com.main.home.task.edit.view;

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

public class EditTaskPhotoAdapter extends RecyclerView.Adapter {

    private GridLayoutManager mLayoutManager;

    private List<Photo> mPhotos;

    private EditTaskPhotoAdapterListener mListener;

    public EditTaskPhotoAdapter(GridLayoutManager layoutManger) {
        mLayoutManager = layoutManger;
    }

    public void setPhotos(List<Photo> photos) {
        // Keeps the caller's list object, so later changes to it show only after another notify.
        mPhotos = photos;
        notifyDataSetChanged();
    }

    public void setListener(EditTaskPhotoAdapterListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nine_photo, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolder holder = (ViewHolder)viewHolder;
        // The add tile is the position just past the last photo and exists only under nine photos;
        // e.g. with 4 photos, position 4 is the add tile.
        if(mPhotos.size() < 9 && position == mPhotos.size()) {

            holder.photoView.setImageResource(R.drawable.btn_add_photo);
            holder.deleteButton.setVisibility(View.GONE);
        }
        else {
            Photo photo = mPhotos.get(position);

            // Corner radius of 5 dp converted to pixels for this screen.
            int dp = ScreenUtil.dip2px(holder.photoView.getContext(), 5);

            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
            Glide.with(holder.photoView)
                    .load(photo.getPreviewUrl())
                    .transform(new CenterCrop(), new RoundedCorners(dp))
                    .into(holder.photoView);

            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind so they capture this bind's position; the delete
        // button is hidden on the add tile, so onRemovePhoto comes only from photo tiles.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mListener != null) {
                    mListener.onRemovePhoto(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mListener != null) {

                    // Repeats the add-tile test from binding so the same tile picks add rather
                    // than tap.
                    if(mPhotos.size() < 9 && position == mPhotos.size()) {
                        mListener.onAddPhoto();
                    }
                    else {
                        mListener.onTapPhoto(position);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no list only the add tile shows; otherwise the photos plus one add tile below nine,
        // e.g. 3 photos give 4 items and 9 photos give 9.
        return mPhotos != null ? mPhotos.size() + (mPhotos.size() >= 9?0:1): 1;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;
        ImageButton deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = (ImageView)itemView.findViewById(R.id.iv_photo);
            deleteButton = (ImageButton) itemView.findViewById(R.id.btn_delete);
        }
    }

    public interface EditTaskPhotoAdapterListener {
        void onRemovePhoto(int position);
        void onTapPhoto(int position);

        void onAddPhoto();
    }
}
