/*
 * Compound view for a location field. It shows a title, a required marker and a locate button
 * whose label is the current address. Clean and look buttons appear only when an address is set.
 * The three buttons call locate, clearLocation and lookForLocation on the listener, each doing
 * nothing while no listener is set. update() sets all displayed state from its arguments.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;

public class EditTaskLocationView extends FrameLayout {

    public interface EditTaskLocationViewListener {
        void locate();
        void lookForLocation();
        void clearLocation();
    }

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.btn_locate)
    Button mLocateButton;
    @BindView(R.id.btn_clean)
    Button mCleanButton;
    @BindView(R.id.btn_look)
    Button mLookButton;

    EditTaskLocationViewListener mListener;

    public void setListener(EditTaskLocationViewListener listener) {
        mListener = listener;
    }

    public EditTaskLocationView(@NonNull Context context) {
        this(context, null);
    }

    public EditTaskLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = inflate(context, R.layout.item_edit_task_location_view, this);
        ButterKnife.bind(root);
    }

    @OnClick(R.id.btn_locate)
    void locate() {
        if (mListener != null) {
            mListener.locate();
        }
    }

    @OnClick(R.id.btn_clean)
    void clean() {
        if (mListener != null) {
            mListener.clearLocation();
        }
    }

    @OnClick(R.id.btn_look)
    void look() {
        if (mListener != null) {
            mListener.lookForLocation();
        }
    }

    public void update(boolean required, String title, String address) {
        mRequiredImage.setVisibility(required ? View.VISIBLE: View.INVISIBLE);
        mTitleText.setText(title);

        // With a null or empty address, the button shows a prompt to tap for the current position.
        // Otherwise the address itself becomes the button label.
        mLocateButton.setText(TextUtils.isEmpty(address) ? "点击获取当前位置" : address);

        mCleanButton.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        // The look button copies the clean button's visibility, so both appear and hide together.
        mLookButton.setVisibility(mCleanButton.getVisibility());
    }
}
