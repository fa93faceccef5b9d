/*
 * Renders a signature field: a required marker, a title, a hint shown when there is no signature,
 * and an image loaded with Glide from the field's content. Nothing here is editable, and the view
 * shows data only after update is called.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;

public class EditTaskSignView extends FrameLayout {

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.iv_sign)
    ImageView mSignImage;

    public EditTaskSignView(Context context) {
        this(context,null);
    }

    public EditTaskSignView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.item_edit_task_sign_view, this);
        ButterKnife.bind(root);
    }

    public void update(TaskDetailTextField textField) {
        // INVISIBLE keeps the marker's space when the field is optional.
        mRequiredImage.setVisibility(textField.isRequired() ? View.VISIBLE : View.INVISIBLE);
        mTitleText.setText(textField.getTitle());
        mContentText.setHint(textField.getPlaceholder());
        // Empty or null content shows the hint text. Otherwise the text is hidden with INVISIBLE,
        // which keeps its space, and the image is the only content.
        if (TextUtils.isEmpty(textField.getContent())) {
            mContentText.setVisibility(View.VISIBLE);
        } else {
            mContentText.setVisibility(View.INVISIBLE);
        }
        // The content string is Glide's load source. sign_bg shows until an image loads, and
        // loading into mSignImage cancels any earlier request for that view.
        Glide.with(mSignImage).load(textField.getContent()).placeholder(R.drawable.sign_bg).into(mSignImage);
    }
}
