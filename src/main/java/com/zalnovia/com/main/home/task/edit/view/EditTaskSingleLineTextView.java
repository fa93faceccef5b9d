/*
 * Renders a single-line text form field: a required marker, a title and an input that reports its
 * text to one listener. Each edit and each loss of focus report the full text. A flag keeps text
 * set through update out of those reports. A layout check clears focus once the keyboard looks
 * closed, and tapping anywhere on the field asks for the keyboard for the input.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.utils.KeyboardUtil;

public class EditTaskSingleLineTextView extends FrameLayout {

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.et_content)
    EditText mEditText;

    EditTaskSingleLineTextViewListener mListener;

    /**
     * Set only while update calls setText, so the programmatic text does not reach the listener.
     */
    private boolean mSuppressTextChange;

    /**
     * Receives the full current text, possibly the same string repeatedly, because edits and focus
     * loss both report.
     */
    public interface EditTaskSingleLineTextViewListener {
        void onInputContent(String content);
    }

    public void setListener(EditTaskSingleLineTextViewListener listener) {
        this.mListener = listener;
    }

    public EditTaskSingleLineTextView(Context context) {
        this(context,null);
    }

    public EditTaskSingleLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.item_edit_task_text_field, this);
        // Inflating into this returns this, so binding root fills this view's fields before the
        // listeners below use mEditText.
        ButterKnife.bind(root);
        // Clicks on the container, rather than on the input, go to KeyboardUtil.showKeyboard along
        // with the input and its context.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtil.showKeyboard(mEditText,mEditText.getContext());
            }
        });
        mEditText.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The off-then-on toggle re-applies the visible-cursor state on each attach.
                mEditText.setCursorVisible(false);
                mEditText.setCursorVisible(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus reports the text. This also covers the layout check below, which
                // clears focus.
                if (!hasFocus) {
                    notifyInputContent();
                }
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
            public void afterTextChanged(Editable editable) {
                // Fires after every edit, and notifyInputContent decides whether to report it.
                notifyInputContent();
            }
        });
        // Checked on every layout pass of the window.
        mEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mEditText.getWindowVisibleDisplayFrame(r);
                int screenHeight = mEditText.getRootView().getHeight();
                // For example, a root height of 2400 and a visible bottom of 2350 give 50, which
                // is at most 200, so focus is cleared. A visible bottom of 1500 gives 900, and
                // focus is kept.
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight <= 200) {
                    mEditText.clearFocus();
                }
            }
        });
    }

    /**
     * Reports nothing during update or when there is no listener. Otherwise it sends the whole
     * current text.
     */
    private void notifyInputContent() {
        if (mSuppressTextChange) {
            return;
        }
        if (mListener != null && mEditText != null) {
            mListener.onInputContent(mEditText.getText().toString());
        }
    }

    /**
     * The suppress flag wraps only setText, since setText runs the text watcher before returning.
     * The marker uses INVISIBLE so that its space is kept.
     */
    public void update(boolean required, String title, String content, String placeholder) {
        mRequiredImage.setVisibility(required ? View.VISIBLE : View.INVISIBLE);
        mTitleText.setText(title);
        mSuppressTextChange = true;
        mEditText.setText(content);
        mSuppressTextChange = false;
        mEditText.setHint(placeholder);
    }

    /**
     * Swaps all filters for a single length cap; for example, 20 truncates longer input to 20
     * characters. Zero or a negative value keeps the existing filters.
     */
    public void setLimitLength(int length) {
        if (length > 0) {
            mEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
        }
    }

    /**
     * Passes the flags straight to the input, replacing its previous input type.
     */
    public void setInputType(int inputType) {
        mEditText.setInputType(inputType);
    }
}
