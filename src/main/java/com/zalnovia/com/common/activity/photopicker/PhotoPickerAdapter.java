/*
 * Feeds a grid whose position 0 is a fixed camera cell and whose positions 1..n show the n image
 * paths, so every item count and index is offset by one. Taps become listener calls with the image
 * index, position minus one. The camera cell calls onTakePhoto, an image cell calls onTapImage,
 * and its check button calls onCheckImage. The image list is held by reference and the selection
 * list is set from outside; setSelectImagePaths redraws every cell so check states follow it.
 */
package com.zalnovia.com.common.activity.photopicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnovia.com.R;

import java.util.List;

public class PhotoPickerAdapter extends RecyclerView.Adapter {

    /**
     * Both view types inflate the same layout; the type only decides how a cell is bound.
     */
    private final int VIEW_TYPE_TAKE_PHOTO = 1;
    private final int VIEW_TYPE_PHOTO = 2;

    List<String> mImagePaths;
    List<String> mSelectImagePaths;
    boolean mSingleChoice;
    private PhotoPickerAdapterListener mListener;

    public PhotoPickerAdapter(List<String> imagePaths, boolean singleChoice) {
        mImagePaths = imagePaths;
        mSingleChoice = singleChoice;
    }

    public PhotoPickerAdapterListener getListener() {
        return mListener;
    }

    public void setListener(PhotoPickerAdapterListener listener) {
        mListener = listener;
    }

    public List<String> getSelectImagePaths() {
        return mSelectImagePaths;
    }

    public void setSelectImagePaths(List<String> selectImagePaths) {
        mSelectImagePaths = selectImagePaths;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_picker, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;

        final int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_TAKE_PHOTO) {
            vh.checkButton.setVisibility(View.INVISIBLE);
            vh.photoView.setImageResource(R.drawable.ic_take_photo);
        } else {
            // 第一项为拍照入口，图片下标需减一
            final String imagePath = mImagePaths.get(position - 1);
            // Check buttons are hidden in single-choice mode, so whole-cell taps are the only way
            // to choose there.
            vh.checkButton.setVisibility(mSingleChoice ? View.INVISIBLE : View.VISIBLE);
            Glide.with(vh.photoView)
                    .load(imagePath)
                    .thumbnail(0.3f)
                    .into(vh.photoView);

            // mSelectImagePaths stays null until setSelectImagePaths is first called, hence this
            // check.
            if (mSelectImagePaths != null) {
                vh.checkButton.setSelected(mSelectImagePaths.contains(imagePath));
            }
        }

        // The camera cell's check button is invisible, so a visible tap never reports its index of
        // -1.
        vh.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // position is the value captured at bind time. For example, the cell at grid
                    // position 4 reports image index 3.
                    mListener.onCheckImage(position - 1);
                }
            }
        });

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (viewType == VIEW_TYPE_TAKE_PHOTO) {
                        mListener.onTakePhoto();
                    } else {
                        mListener.onTapImage(position - 1);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the camera entry, so an empty image list still yields 1.
        return mImagePaths.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_TAKE_PHOTO;
        } else {
            return VIEW_TYPE_PHOTO;
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;
        ImageButton checkButton;

        public ViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            checkButton = itemView.findViewById(R.id.btn_check);
        }
    }

    /**
     * Indices passed to these callbacks point into the image list, already shifted past the camera
     * cell.
     */
    public interface PhotoPickerAdapterListener {

        void onTakePhoto();

        void onCheckImage(int index);

        void onTapImage(int index);
    }
}
