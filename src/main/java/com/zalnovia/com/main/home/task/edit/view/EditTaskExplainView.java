/*
 * Shows a text-only form row with a required marker, a title, and content that has a placeholder
 * hint. update sets all views in one call and hides the title or the content when its string is
 * null or empty.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;

public class EditTaskExplainView extends FrameLayout {

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title) TextView mTitleText;
    @BindView(R.id.tv_content) TextView mContentText;


    public EditTaskExplainView(Context context) {
        this(context, null);
    }

    public EditTaskExplainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_task_explain_view, this);
        ButterKnife.bind(view);
    }

    /**
     * Empty or null strings make that text view GONE, which frees its space, while a row that is
     * not required only makes the marker INVISIBLE. For example, title "Note" with content ""
     * shows the title and removes the content view.
     */
    public void update(boolean required, String title, String content, String placeholder) {
        mRequiredImage.setVisibility(required ? VISIBLE : INVISIBLE);
        mTitleText.setText(title);
        mContentText.setText(content);
        mContentText.setHint(placeholder);

        mTitleText.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        mContentText.setVisibility(TextUtils.isEmpty(content) ? GONE: VISIBLE);
    }
}
