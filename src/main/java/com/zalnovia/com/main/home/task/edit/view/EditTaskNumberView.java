/*
 * Numeric form row with a required marker, a title and a NumberEditText whose text is reported to
 * an EditTaskNumberViewListener. Every text change and every loss of focus calls
 * notifyInputContent. It forwards the current string unless update is writing the text, so the
 * parent hears the user's edits but not its own setting of values. A global layout listener clears
 * the edit text's focus whenever the visible window frame reaches close to the bottom of the root
 * view, and that loss of focus reports the text once more.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.NumberEditText;
import com.zalnovia.com.utils.KeyboardUtil;

public class EditTaskNumberView extends FrameLayout {

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;

    @BindView(R.id.tv_title)
    TextView mTitleText;

    @BindView(R.id.et_content)
    NumberEditText mEditText;

    /**
     * True only while update calls setText, so the text watcher's report of that programmatic
     * change is dropped.
     */
    private boolean mSuppressTextChange;

    EditTaskNumberViewListener mListener;

    public void setListener(EditTaskNumberViewListener listener) {
        mListener = listener;
    }

    public interface EditTaskNumberViewListener {
        void onInputContent(String content);
    }

    public EditTaskNumberView(@NonNull Context context) {
        this(context, null);
    }

    public EditTaskNumberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.item_edit_task_number_field, this);

        // inflate with this as root returns this, so the binding fills this view's own fields; it
        // must run before mEditText is used below.
        ButterKnife.bind(view);

        // Tapping anywhere in the row asks KeyboardUtil to show the keyboard for the edit text.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.showKeyboard(mEditText, mEditText.getContext());
            }
        });

        mEditText.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Turns the cursor off and back on each time the edit text is attached, leaving it
                // visible.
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
                // Only the loss of focus reports, so the listener can get the same content both
                // from the text watcher and again here.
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
            public void afterTextChanged(Editable s) {
                // Runs for each edit, including the setText in update, which the suppress flag
                // filters out.
                notifyInputContent();
            }
        });

        mEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mEditText.getWindowVisibleDisplayFrame(r);
                int screenHeight = mEditText.getRootView().getHeight();
                // Example: a root height of 1920 and a visible bottom of 1920 give 0, so focus is
                // cleared; a bottom of 1100 gives 820, so focus stays. Clearing focus fires the
                // focus listener and so one more report.
                int heightDifference = screenHeight - r.bottom;
                if(heightDifference <= 200){
                    mEditText.clearFocus();
                }
            }
        });

        mEditText.setMaxmumFilter(9999999999.9, 2);
    }

    private void notifyInputContent() {
        // mEditText is null after the binding's unbind, so the check avoids touching a released
        // view.
        if(!mSuppressTextChange && mListener != null && mEditText != null) {
            mListener.onInputContent(mEditText.getText().toString());
        }
    }

    public void update(boolean isRequired, String title, String content, String hint) {

        // INVISIBLE rather than GONE keeps the marker's space in the layout.
        mRequiredImage.setVisibility(isRequired ? VISIBLE : INVISIBLE);
        mTitleText.setText(title);

        mSuppressTextChange = true; //静默模式，此时修改文字不会触发通知给上一级
        mEditText.setText(content);
        // TextWatcher callbacks run synchronously inside setText, so resetting here turns reports
        // back on only after the programmatic change has finished.
        mSuppressTextChange = false;

        mEditText.setHint(hint);
    }
}
