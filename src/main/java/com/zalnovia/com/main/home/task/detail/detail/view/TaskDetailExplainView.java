/*
 * Compound view showing a title and an explanation text, each hidden when its string is empty or
 * null.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;

public class TaskDetailExplainView extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_content)
    TextView contentText;

    public TaskDetailExplainView(@NonNull Context context) {
        this(context, null);
    }

    public TaskDetailExplainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Binding must happen here, before updateContent writes into the bound text views.
        ButterKnife.bind(inflate(context, R.layout.item_task_detail_explain_view, this));
    }

    public void updateContent(String title, String content) {
        titleText.setText(title);
        contentText.setText(content);
        contentText.setHint("--");
        // Example: title "" with content "Fix pump" leaves only the content line visible, and when
        // both are empty neither text shows.
        titleText.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        contentText.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
    }
}
