/*
 * Renders a read-only form row with a required marker, a title, and a content text whose hint
 * shows when the content is empty. update sets all four values at once.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;

public class EditTaskSubtitleView extends FrameLayout {
    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_content)
    TextView mContentText;

    public EditTaskSubtitleView(Context context) {
        this(context,null);
    }

    public EditTaskSubtitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.item_edit_task_subtitle_view, this);
        // Inflating into this returns this, so this view's annotated fields are bound.
        ButterKnife.bind(root);
    }

    public void update(boolean required, String title, String content, String placeholder) {
        // INVISIBLE keeps the marker's space when the field is optional.
        mRequiredImage.setVisibility(required ? View.VISIBLE : View.INVISIBLE);
        mTitleText.setText(title);
        mContentText.setText(content);
        mContentText.setHint(placeholder);
    }
}
