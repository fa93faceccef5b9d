/*
 * Compound view for a multi-line text field with a title and a required marker. The listener
 * receives the full text after every change and again when the field loses focus. update() fills
 * the field without reporting by raising mSuppressTextChange around setText. Tapping the root
 * shows the keyboard for the field. A global layout listener clears the field's focus once the
 * visible window frame comes near the bottom of the root view, and that focus loss also triggers a
 * report.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.utils.KeyboardUtil;

public class EditTaskMultilineTextView extends FrameLayout {

    public interface EditTaskMultiLineTextViewListener {
        void onInputContent(String content);
    }

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.et_content)
    EditText mEditText;

    EditTaskMultiLineTextViewListener mListener;

    /**
     * True only while update() writes the field, so text set by code is not echoed back to the
     * listener.
     */
    private boolean mSuppressTextChange;

    public void setListener(EditTaskMultiLineTextViewListener listener) {
        mListener = listener;
    }

    public EditTaskMultilineTextView(@NonNull Context context) {
        this(context, null);
    }

    public EditTaskMultilineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View root = inflate(context, R.layout.item_edit_task_text_view, this);
        ButterKnife.bind(root);

        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.showKeyboard(mEditText, mEditText.getContext());
            }
        });

        // Each time the field attaches to a window, its cursor is switched off and on again, which
        // leaves it visible.
        mEditText.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                mEditText.setCursorVisible(false);
                mEditText.setCursorVisible(true);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });

        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus sends the current text, even when nothing changed since the last
                // edit was reported.
                if (!hasFocus) {
                    notifyInputContent();
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                notifyInputContent();
            }
        });
        // This runs on every layout of the tree. For example, a 2000 px root with a visible frame
        // bottom of 1850 gives a gap of 150, which is at most 200, so focus is cleared. A frame
        // bottom of 1200 gives 800, so focus stays.
        mEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mEditText.getWindowVisibleDisplayFrame(r);
                int screenHeight = mEditText.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom);
                if (heightDifference <= 200) {
                    mEditText.clearFocus();
                }
            }
        });
    }

    private void notifyInputContent() {
        // The mEditText null check covers calls made after unbind has cleared the field.
        if (!mSuppressTextChange && mListener != null && mEditText != null) {
            mListener.onInputContent(mEditText.getText().toString());
        }
    }

    public void update(boolean required, String title, String content, String hint) {
        mRequiredImage.setVisibility(required ? View.VISIBLE: View.INVISIBLE);
        mTitleText.setText(title);
        mSuppressTextChange = true;

        // setText runs the TextWatcher's afterTextChanged synchronously, which is why the flag is
        // raised around this call.
        mEditText.setText(content);

        mSuppressTextChange = false;
        mEditText.setHint(hint);
    }
}
