/*
 * Shows a code-entry row with a title, a text field and a button that asks the listener for a
 * code. Binding through EditTaskConfirmCodeView_ViewBinding fills the fields and also routes the
 * button to getCode. The constructor therefore wires only the row tap, the cursor toggle and text
 * changes. Every text change goes to onInputContent, with no suppression flag, and the button's
 * label and enabled state are set from outside through updateTime.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.utils.KeyboardUtil;

public class EditTaskConfirmCodeView extends FrameLayout {

    @BindView(R.id.iv_require)  ImageView mRequiredImage;
    @BindView(R.id.tv_title)    TextView mTitleText;
    @BindView(R.id.et_content)  EditText mEditText;
    @BindView(R.id.btn_get)     Button mGetButton;

    /**
     * Package-private and may be null; both callback paths check it.
     */
    EditTaskConfirmCodeViewListener mListener;


    // Constructors

    public EditTaskConfirmCodeView(@NonNull Context context) {
        this(context, null);
    }

    public EditTaskConfirmCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.item_edit_task_confirm_code_view, this);
        ButterKnife.bind(contentView);

        // contentView is this view, so a tap on the row focuses the field before passing it to
        // KeyboardUtil.showKeyboard.
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.requestFocus();
                KeyboardUtil.showKeyboard(mEditText);
            }
        });

        mEditText.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Turns the cursor off and on at each attach, leaving it visible.
                mEditText.setCursorVisible(false);
                mEditText.setCursorVisible(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    // Reports the whole current text after each change, including text set from
                    // code.
                    mListener.onInputContent(s.toString());
                }
            }
        });
    }


    // Public

    public void setListener(EditTaskConfirmCodeViewListener mListener) {
        this.mListener = mListener;
    }

    public void update(String title) {
        // The marker is always hidden here, so this row never shows as required.
        mRequiredImage.setVisibility(View.INVISIBLE);
        mTitleText.setText(title);
    }

    /**
     * Passing false disables the button, so taps no longer reach getCode until a later call passes
     * true.
     */
    public void updateTime(String buttonText, boolean enable) {
        mGetButton.setText(buttonText);
        mGetButton.setEnabled(enable);
    }


    // Private actions

    @OnClick(R.id.btn_get)
    void getCode() {
        // Reached through the click listener set in the binding class; it does nothing when no
        // listener is set.
        if (mListener != null) {
            mListener.onGetConfirmCode();
        }
    }


    // Public Interface

    public interface EditTaskConfirmCodeViewListener {
        void onGetConfirmCode();
        void onInputContent(String content);
    }
}
