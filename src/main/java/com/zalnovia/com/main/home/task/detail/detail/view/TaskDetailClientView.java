/*
 * Compound view that shows a titled line of client information with a detail button. The button is
 * visible only when the payment flag is set and content exists. Its click is forwarded to a
 * listener set by the host. Child views are bound through ButterKnife after the layout is inflated
 * into this frame.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;

public class TaskDetailClientView extends FrameLayout {
    public void setListener(TaskDetailClientViewListener mListener) {
        this.mListener = mListener;
    }

    public interface TaskDetailClientViewListener {
        void onLookForClientDetail();
    }
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_content)
    TextView contentText;
    @BindView(R.id.btn_detail)
    ImageButton detailButton;
    Context mContext;
    /**
     * Optional; a click made while no listener is set is dropped.
     */
    TaskDetailClientViewListener mListener;

    public TaskDetailClientView(@NonNull Context context) {
        this(context, null);
    }

    public TaskDetailClientView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // inflate attaches the layout to this view and returns it, so binding has to happen here,
        // before updateContent writes to the text fields.
        ButterKnife.bind(inflate(context, R.layout.item_task_detail_client_view, this));
    }

    @OnClick(R.id.btn_detail)
    void lookForDetail() {
        if (mListener != null) {
            mListener.onLookForClientDetail();
        }
    }

    public void updateContent(String title, String content, boolean didPay) {
        titleText.setText(title);
        contentText.setText(content);
        // The hint puts a placeholder dash in the content line when the content is empty or null.
        contentText.setHint("--");
        // Example: didPay true with content "" hides the button, and didPay false hides it
        // whatever the content is.
        if (!didPay || TextUtils.isEmpty(content)) {
            detailButton.setVisibility(GONE);
        }
        else {
            detailButton.setVisibility(VISIBLE);
        }
    }
}
