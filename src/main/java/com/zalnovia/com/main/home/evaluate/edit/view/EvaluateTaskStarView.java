/*
 * Star-rating row for one evaluation field: a required marker, a title, a rating bar, a comment
 * and a wrapping list of tags. The owner fills it through update, and rating changes and tag taps
 * go to one listener, which may be unset.
 */
package com.zalnovia.com.main.home.evaluate.edit.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalnovia.com.R;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.List;

public class EvaluateTaskStarView extends FrameLayout {
    @BindView(R.id.iv_require) ImageView mRequiredImage;
    @BindView(R.id.tv_title) TextView mTitleText;
    @BindView(R.id.rating_bar) RatingBar mRatingBar;
    @BindView(R.id.tv_comment) TextView mCommentText;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * Shows the tags; its taps are forwarded to mListener with the tag position.
     */
    EvaluateTaskTagAdapter mAdapter;

    EvaluateTaskStarViewListener mListener;

    public void setListener(EvaluateTaskStarViewListener listener) {
        mListener = listener;
    }

    public EvaluateTaskStarView(Context context) {
        super(context);

        // Inflates the layout into this FrameLayout, then binds the annotated fields from it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_task_star_view, this);
        ButterKnife.bind(view);

        mAdapter = new EvaluateTaskTagAdapter();
        mAdapter.setListener(new EvaluateTaskTagAdapter.EvaluateTaskTagAdapterListener() {
            @Override
            public void onClick(int position) {
                if (mListener != null) {
                    mListener.onClickTag(position);
                }
            }
        });

        // Rows wrap, so tags flow onto new lines when the width runs out.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());

        // RatingBar calls this for changes made in code too, so setRating in update also reaches
        // onScore; fromUser is not checked.
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (mListener != null) {
                    mListener.onScore(rating);
                }
            }
        });
    }


    /**
     * Fills every part of the row; tags must be non-null since its size is read, while
     * selectedTags is passed on unchecked.
     */
    public void update(boolean required,
                       String title,
                       int score,
                       String comment,
                       List<String> tags,
                       List<String> selectedTags) {
        // INVISIBLE rather than GONE keeps the marker's space, so the title stays in place either
        // way.
        mRequiredImage.setVisibility(required ? VISIBLE : INVISIBLE);
        mTitleText.setText(title);
        mRatingBar.setRating(score);
        mCommentText.setText(comment);

        if (tags.size() == 0) {
            mRecyclerView.setVisibility(GONE);
        }else {
            mRecyclerView.setVisibility(VISIBLE);
        }
        mAdapter.update(tags, selectedTags);
    }


    private class SpaceItemDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adds 10dp to the right and bottom of every tag for the gaps between chips.
            outRect.right = ScreenUtil.dip2px(parent.getContext(), 10);
            outRect.bottom = ScreenUtil.dip2px(parent.getContext(), 10);
        }
    }

    public interface EvaluateTaskStarViewListener {
        void onClickTag(int position);
        void onScore(float score);
    }
}
