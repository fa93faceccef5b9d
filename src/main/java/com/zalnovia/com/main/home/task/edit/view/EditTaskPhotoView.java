/*
 * Form row with a title, a required marker and a three-column photo grid driven by
 * EditTaskPhotoAdapter. The adapter's tap, delete and add events pass through mAdapterListener to
 * the EditTaskPhotoViewListener set by the owner, with positions unchanged. update refreshes the
 * header and hands the photo list to the adapter, which redraws the whole grid.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Photo;

import java.util.List;

public class EditTaskPhotoView extends FrameLayout {

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;

    @BindView(R.id.tv_title)
    TextView mTitleText;

    @BindView(R.id.rv_photo)
    RecyclerView mRecyclerView;

    EditTaskPhotoAdapter mAdapter;
    EditTaskPhotoViewListener mListener;

    public void setListener(EditTaskPhotoViewListener listener) {
        mListener = listener;
    }

    /**
     * Field initialisers run before the constructor body, so this relay already exists when the
     * constructor gives it to the adapter; events are dropped while no outer listener is set.
     */
    private EditTaskPhotoAdapter.EditTaskPhotoAdapterListener mAdapterListener = new EditTaskPhotoAdapter.EditTaskPhotoAdapterListener() {
        @Override
        public void onRemovePhoto(int position) {
            if(mListener != null) {
                mListener.onRemovePhoto(position);
            }
        }

        @Override
        public void onTapPhoto(int position) {
            if(mListener != null) {
                mListener.onTapPhoto(position);
            }
        }

        @Override
        public void onAddPhoto() {
            if(mListener != null) {
                mListener.onAddPhoto();
            }
        }
    };

    public interface EditTaskPhotoViewListener {

        void onRemovePhoto(int position);
        void onTapPhoto(int position);

        void onAddPhoto();
    }

    public EditTaskPhotoView(@NonNull Context context) {
        this(context, null);
    }

    public EditTaskPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.item_edit_task_photo_view, this);
        ButterKnife.bind(view);

        // Three columns; the same manager is given to both the adapter and the RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mAdapter = new EditTaskPhotoAdapter(layoutManager);
        mAdapter.setListener(mAdapterListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
    }

    public void update(boolean isRequired, String title, String content, List<Photo> photos) {
        mRequiredImage.setVisibility(isRequired ? VISIBLE : INVISIBLE);
        mTitleText.setText(title);

        mAdapter.setPhotos(photos);
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Every tile gets 10 pixels of space on its right.
            outRect.right = 10;

            // Position divided by 3 is the row index, e.g. position 4 is row 1 and gets 10 pixels
            // above, while positions 0 to 2 get none.
            if(parent.getChildAdapterPosition(view) / 3 > 0) {
                outRect.top = 10;
            }

        }
    }
}
