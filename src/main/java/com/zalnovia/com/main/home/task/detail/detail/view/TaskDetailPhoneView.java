package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.helper.PhoneHelper;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;

/**
 * Titled phone row; the button dials the number in the content.
 */
public class TaskDetailPhoneView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_content)
    TextView contentText;
    @BindView(R.id.btn_phone)
    ImageButton phoneButton;

    public TaskDetailPhoneView(Context context) {
        this(context, null);
    }

    public TaskDetailPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.item_task_detail_phone_view, this);
        // Binds the annotated views. This must run before updateContent touches them.
        ButterKnife.bind(this, view);
    }

    public void updateContent(TaskDetailTextField field) {
        updateContent(field.getTitle(), field.getContent());
    }

    public void updateContent(String title, String content) {
        titleText.setText(title);
        contentText.setText(content);
        contentText.setHint("--");
        // Nothing to dial without a number
        phoneButton.setVisibility(TextUtils.isEmpty(content) ? INVISIBLE : VISIBLE);
    }

    @OnClick(R.id.btn_phone)
    void phone() {
        // Reads the shown text, so it dials whatever updateContent last set.
        String content = contentText.getText().toString();
        // The content may carry the contact's name before the number, e.g. "张三 13800000000"
        String number = content.replaceAll("[^0-9+]", "");
        // Separators are dropped too: "138-0000-0000" dials "13800000000". Text with no digits
        // dials nothing.
        if (!TextUtils.isEmpty(number)) {
            PhoneHelper.phone(getContext(), number);
        }
    }
}
