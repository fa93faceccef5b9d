/*
 * Shows one address row in the task editor: a required marker, a title, a tappable area label, an
 * editable address line and a locate button. The constructor inflates the layout into this view
 * and binds the child fields through EditTaskAddressView_ViewBinding. It then wires the click,
 * focus, text and layout callbacks. Area and locate taps go straight to the listener. The address
 * text reaches onInputAddress after each edit and again whenever the field loses focus.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;

public class EditTaskAddressView extends FrameLayout {

    @BindView(R.id.iv_require)      ImageView mRequiredImage;
    @BindView(R.id.tv_title)        TextView mTitleText;
    @BindView(R.id.tv_area)         TextView mAreaText;
    @BindView(R.id.et_addr)         EditText mEditText;
    @BindView(R.id.btn_locate)      ImageButton mLocateButton;

    /**
     * Set through setListener; every callback path checks it for null, so the row works with no
     * listener.
     */
    private EditTaskAddressViewListener mListener;
    /**
     * True only inside update while it sets the address, so notifyInputAddress skips the
     * afterTextChanged call that setText makes synchronously.
     */
    private boolean mSuppressTextChange;


    // Constructors

    public EditTaskAddressView(@NonNull Context context) {
        this(context, null);
    }

    public EditTaskAddressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root the children are attached to this view and the root is returned, so
        // contentView is this view itself.
        View contentView = inflater.inflate(R.layout.item_edit_task_address_view, this);
        // Fills the @BindView fields; every line below reads them, so binding must come first.
        ButterKnife.bind(contentView);

        // mClickListener is a field initializer, which Java runs right after super returns, so it
        // is already set here.
        mAreaText.setOnClickListener(mClickListener);
        mLocateButton.setOnClickListener(mClickListener);

        mEditText.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Turns the cursor off and back on each time the field is attached to a window,
                // leaving it visible.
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
                if (!hasFocus) {
                    // Reports the current text again on losing focus, including when the layout
                    // callback below clears focus.
                    notifyInputAddress();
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
                // Fires for every change, so the listener sees the text after each keystroke
                // unless update is setting it.
                notifyInputAddress();
            }
        });

        final ViewTreeObserver observer = mEditText.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mEditText.getWindowVisibleDisplayFrame(r);
                int screenHeight = mEditText.getRootView().getHeight();
                // Root view height minus the bottom of the visible window frame; for example a
                // root of 1920 with a frame bottom of 1800 gives 120.
                int heightDifference = screenHeight - r.bottom;

                // At 200 or less, as in the 120 example, focus is cleared and onFocusChange
                // reports the text. A frame bottom of 1100 gives 820 and keeps focus. This check
                // runs on every global layout pass.
                if (heightDifference <= 200) {
                    mEditText.clearFocus();
                }
            }
        });
    }


    // Public

    public void setListener(EditTaskAddressViewListener listener) {
        mListener = listener;
    }

    public void update(boolean isRequired, String title, String area, String address) {
        // INVISIBLE keeps the marker's space in the layout, unlike GONE.
        mRequiredImage.setVisibility(isRequired ? View.VISIBLE : View.INVISIBLE);
        mTitleText.setText(title);
        mAreaText.setText(area);

        // The flag is raised for exactly the one synchronous text callback and is lowered once
        // setText returns.
        mSuppressTextChange = true;
        mEditText.setText(address);
        mSuppressTextChange = false;
    }


    // Private

    private void notifyInputAddress() {
        // mEditText is null after the binding's unbind, so a late focus or text event then does
        // nothing.
        if (!mSuppressTextChange && mListener != null && mEditText != null) {
            mListener.onInputAddress(mEditText.getText().toString());
        }
    }


    // Private

    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the area label and locate button use this listener; any other id is ignored.
            if (v.getId() == R.id.tv_area) {
                if (mListener != null) {
                    mListener.onSelectArea();
                }
            }
            else if (v.getId() == R.id.btn_locate) {
                if (mListener != null) {
                    mListener.onLocate();
                }
            }
        }
    };


    // Public Interface

    public interface EditTaskAddressViewListener {
        void onSelectArea();
        void onInputAddress(String value);
        void onLocate();
    }
}
