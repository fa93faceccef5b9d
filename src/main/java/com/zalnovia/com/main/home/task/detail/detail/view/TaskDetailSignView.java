/*
 * Shows a titled signature entry. The content string is treated as an image source that Glide
 * loads into signImage, with a placeholder drawable shown until it arrives. The image is hidden
 * when the content is empty. contentText only receives a "--" hint here; its text is not set.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;

public class TaskDetailSignView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_content)
    TextView contentText;
    @BindView(R.id.iv_sign)
    ImageView signImage;

    public TaskDetailSignView(Context context) {
        this(context, null);
    }

    public TaskDetailSignView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.item_task_detail_sign_view, this);
        ButterKnife.bind(view);
    }

    // MARK: - public

    public void  updateContent(TaskDetailTextField content) {
        titleText.setText(content.getTitle());
        // The hint shows whenever contentText has no text.
        contentText.setHint("--");

        // TextUtils.isEmpty is true for both null and "", so either one hides the image.
        if (TextUtils.isEmpty(content.getContent())) {
            signImage.setVisibility(View.GONE);
        } else {
            signImage.setVisibility(View.VISIBLE);
        }

        // The load is issued even when the image is hidden; the placeholder shows until the load
        // completes.
        Glide.with(signImage).load(content.getContent()).placeholder(R.drawable.sign_bg).into(signImage);
    }

}
