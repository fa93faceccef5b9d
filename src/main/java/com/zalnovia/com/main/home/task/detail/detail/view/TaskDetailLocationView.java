package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailLocationField;

/**
 * Titled location row showing the field's text (address, or address with time).
 */
public class TaskDetailLocationView extends FrameLayout {

    TextView titleText;
    TextView contentText;

    public TaskDetailLocationView(Context context) {
        this(context, null);
    }

    public TaskDetailLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // inflate attaches the layout to this view and returns this view, so the lookups search
        // the inflated children.
        View view = inflate(context, R.layout.item_task_detail_location_view, this);
        titleText = view.findViewById(R.id.tv_title);
        contentText = view.findViewById(R.id.tv_content);
    }

    /**
     * Shows only the field's text. Its location and address are not read here. Empty or null
     * content shows the "--" hint.
     */
    public void updateContent(TaskDetailLocationField field) {
        titleText.setText(field.getTitle());
        contentText.setText(field.getContent());
        contentText.setHint("--");
    }
}
