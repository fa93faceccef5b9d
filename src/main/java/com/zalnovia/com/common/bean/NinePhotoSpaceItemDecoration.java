/*
 * Spaces items in a RecyclerView laid out three per row. Every item gets 10 pixels on its right,
 * and items after the first row also get 10 pixels on top.
 */
package com.zalnovia.com.common.bean;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class NinePhotoSpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = 10;
        // Integer division by 3 gives the row index, so positions 0–2 form row 0 and get no top
        // gap, while position 3 starts row 1.
        int rowCount = parent.getChildAdapterPosition(view) / 3;
        if (rowCount > 0) {
            outRect.top = 10;
        }
    }
}
