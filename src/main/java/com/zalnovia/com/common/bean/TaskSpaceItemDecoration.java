/*
 * Spaces task cards in a RecyclerView. Each item gets a fixed 10 dp side margin and a bottom gap
 * of the given size, and only the first adapter item also gets that gap on top.
 */
package com.zalnovia.com.common.bean;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.utils.ScreenUtil;

/**
 * 任务item分割线
 */
public class TaskSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    /**
     * space is used as raw pixels and is not converted from dp.
     */
    public TaskSpaceItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 每个item都设左右和底部的间距
        outRect.left = ScreenUtil.dip2px(parent.getContext(),10);
        outRect.right = ScreenUtil.dip2px(parent.getContext(),10);
        outRect.bottom = mSpace;
        // 第一个item额外设顶部间距
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;
        }
    }
}
