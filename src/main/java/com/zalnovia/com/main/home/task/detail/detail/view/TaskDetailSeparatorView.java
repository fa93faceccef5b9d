/*
 * Shows a section separator carrying a single title. The constructor inflates its layout and binds
 * titleText through ButterKnife, and updateContent sets that text.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;

public class TaskDetailSeparatorView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView titleText;

    public TaskDetailSeparatorView(Context context) {
        this(context, null);
    }

    public TaskDetailSeparatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.item_task_detail_separator_view, this);
        ButterKnife.bind(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This only delegates, so measuring behaves as in FrameLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // MARK: - public

    public void  updateContent(String title) {
        // titleText is non-null only after the constructor's bind call.
        titleText.setText(title);
    }

}
