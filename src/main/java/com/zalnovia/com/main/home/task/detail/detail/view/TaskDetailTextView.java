/*
 * Shows a title and a text value as one row. The constructor inflates the layout and binds both
 * fields through ButterKnife. updateContent sets both texts.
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

public class TaskDetailTextView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_content)
    TextView contentText;

    public TaskDetailTextView(Context context) {
        this(context, null);
    }

    public TaskDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.item_task_detail_text_view, this);
        ButterKnife.bind(view);
    }

    // MARK: - public

    public void  updateContent(String title, String content) {
        titleText.setText(title);
        contentText.setText(content);
        // With null or empty content the "--" hint shows in place of the text.
        contentText.setHint("--");
    }

}
