/*
 * Renders an editable form field with a required marker, a title, a text input and a scan button.
 * User edits and loss of focus both report the current text to one listener. A flag set around
 * setText keeps text supplied through update from being reported. A global layout check clears
 * focus once the keyboard appears closed, which in turn triggers a report. The scan button only
 * asks the listener to start a scan.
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
import butterknife.OnClick;

import com.zalnovia.com.R;

public class EditTaskScannerView extends FrameLayout {

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.et_content)
    EditText mEditText;

    /**
     * True only during update's setText, which runs afterTextChanged synchronously. While it is
     * set, notifyInputContent reports nothing.
     */
    private boolean mSuppressTextChange;

    EditTaskScannerViewListener mListener;

    /**
     * onInputContent may receive the same text more than once, because each edit and each loss of
     * focus both report it.
     */
    public interface EditTaskScannerViewListener {
        void onScanCode();
        void onInputContent(String content);
    }

    public void setListener(EditTaskScannerViewListener listener) {
        this.mListener = listener;
    }

    public EditTaskScannerView(Context context) {
        this(context,null);
    }

    public EditTaskScannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.item_edit_task_scanner_view, this);
        // Binds this view's fields, since inflating into this returns this. The listeners below
        // need mEditText to be set.
        ButterKnife.bind(root);
        mEditText.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Turning the cursor off and then on each time the field is attached re-applies
                // the visible-cursor state.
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
                // Only losing focus triggers a report; gaining focus changes nothing.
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
                notifyInputContent();
            }
        });
        // Runs on every layout pass of the window, not only on this field's layouts.
        mEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mEditText.getWindowVisibleDisplayFrame(r);
                int screenHeight = mEditText.getRootView().getHeight();
                // This is the gap in pixels between the root view's bottom and the visible frame's
                // bottom. For example, a root of 2000 with the frame ending at 1950 gives 50,
                // which is 200 or less, so focus is cleared. A frame ending at 1200 gives 800, and
                // focus stays.
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight <= 200) {
                    // Clearing focus reaches the focus listener above, which reports the text.
                    mEditText.clearFocus();
                }
            }
        });
    }

    /**
     * Skips the report during update and while no listener is set. Otherwise it reports the full
     * current text, not just the change.
     */
    private void notifyInputContent() {
        if (mSuppressTextChange) {
            return;
        }
        if (mListener != null && mEditText != null) {
            mListener.onInputContent(mEditText.getText().toString());
        }
    }

    @OnClick(R.id.btn_scan)
    void scan() {
        if (mListener != null) {
            mListener.onScanCode();
        }
    }

    /**
     * The text is set under the suppress flag so the listener is not told of content it supplied
     * itself. The flag is reset straight after, because setText notifies the watchers before
     * returning.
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
     * Replaces all input filters with one length cap; for example, 11 truncates longer input to 11
     * characters. Zero or a negative value leaves the current filters in place.
     */
    public void setLimitLength(int length) {
        if (length > 0) {
            mEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
        }
    }

    public void setInputType(int inputType) {
        mEditText.setInputType(inputType);
    }
}
