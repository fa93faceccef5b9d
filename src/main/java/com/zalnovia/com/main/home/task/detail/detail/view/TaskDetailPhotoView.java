/*
 * Shows a titled photo section with a three-column grid of photos, or a fallback text when there
 * are none. The constructor inflates the layout and binds the fields through ButterKnife. It then
 * builds the adapter over this view's own list and forwards the adapter's taps to the view's
 * listener. updateContent refills that list in place, notifies the adapter, and makes exactly one
 * of grid and fallback visible.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailPhotoField;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailPhotoView extends FrameLayout {

    // MARK: - TaskDetailPhotoViewListener

    public interface TaskDetailPhotoViewListener {
        void onTapPhoto(int position);
    }

    /**
     * Optional outer listener; grid taps are dropped while it is null.
     */
    TaskDetailPhotoViewListener mListener;

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.rv_photo)
    RecyclerView mRecyclerView;

    /**
     * The same list instance the adapter reads. It is refilled in place and never replaced, so the
     * adapter always sees the latest photos.
     */
    List<Photo> mPhotos;
    TaskDetailPhotoAdapter mAdapter;

    /**
     * Spaces the grid cells: every cell gets a gap below it, and cells outside the first column
     * also get a gap on their left.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = space;
            outRect.bottom = space;

            // Position modulo 3 finds the first column of the three-column grid. For example,
            // positions 0, 3 and 6 get no left gap, while 1, 2, 4 and 5 keep the full space.
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }

        }
    }


    public TaskDetailPhotoView(Context context) {
        this(context, null);
    }

    public TaskDetailPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.item_task_detail_photo_view, this);
        // Fills mTitleText, mContentText and mRecyclerView through the generated binding, which
        // must happen before the grid setup below uses mRecyclerView.
        ButterKnife.bind(view);

        mPhotos = new ArrayList<>();
        mAdapter = new TaskDetailPhotoAdapter(mPhotos);

        mAdapter.setListener(new TaskDetailPhotoAdapter.TaskDetailPhotoAdapterListener() {
            @Override
            public void onTapPhoto(int position) {

                if (mListener != null) {
                    mListener.onTapPhoto(position);
                }

            }
        });

        // Three columns, matching the modulo-3 check in SpaceItemDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(context, 5)));

        // Turning off nested scrolling leaves scroll gestures to an enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    // MARK: - public

    public void setListener(TaskDetailPhotoViewListener listener) {
        mListener = listener;
    }

    public void updateContent(TaskDetailPhotoField content) {

        mTitleText.setText(content.getTitle());

        // With null photos the list stays empty after clear, so the fallback text is shown.
        mPhotos.clear();
        if (content.getPhotos() != null) {
            mPhotos.addAll(content.getPhotos());
        }

        mAdapter.notifyDataSetChanged();

        // The two checks are complementary, so only one of grid and fallback text is ever visible.
        mRecyclerView.setVisibility(mPhotos.size() > 0 ? VISIBLE : GONE);
        mContentText.setVisibility(mPhotos.size() == 0 ? VISIBLE : GONE);
    }

}
