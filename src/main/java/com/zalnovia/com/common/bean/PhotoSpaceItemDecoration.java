/*
 * Spaces items in a RecyclerView grid of a given span count. Column spacing is split so each cell
 * gives up the same total width, and row spacing is added above every item after the first row.
 */
package com.zalnovia.com.common.bean;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PhotoSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int mRowSpacing;
    private int mColumnSpacing;

    /**
     * spanCount must be non-zero, because getItemOffsets divides adapter positions by it.
     */
    public PhotoSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int row = childAdapterPosition / mSpanCount;
        int column = childAdapterPosition % mSpanCount;

        // With spacing s and span n, left is column*s/n and right is s-(column+1)*s/n. For n=3 and
        // s=30, columns 0, 1 and 2 get 0/20, 10/10 and 20/0, so each inner gap is 30 and the outer
        // edges get nothing.
        outRect.left = column * mColumnSpacing / mSpanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
        // Only positions at or past spanCount get top spacing, so the first row stays flush with
        // the top.
        if (childAdapterPosition >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }
}
