package com.zalnovia.com.main.home.device.edit.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;

/**
 * Device form row whose text (serial number or repair code) can be typed or filled from a scan;
 * typed content is reported through onInputContent, the scan button through onScanCode.
 */
public class EditDeviceScannerView extends FrameLayout {

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.et_content)
    EditText mEditText;

    /**
     * True while update() sets text, so programmatic changes are not reported back as user input.
     */
    private boolean mSuppressTextChange;

    EditDeviceScannerViewListener mListener;

    public interface EditDeviceScannerViewListener {
        void onInputContent(String content);
        void onScanCode();
    }

    public void setListener(EditDeviceScannerViewListener listener) {
        this.mListener = listener;
    }

    public EditDeviceScannerView(Context context) {
        this(context, null);
    }

    public EditDeviceScannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Made in code as a list row, so it asks for the full width itself.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View root = LayoutInflater.from(context).inflate(R.layout.item_edit_device_scanner_view, this);
        ButterKnife.bind(root);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires on every edit, so the listener receives the whole text after each keystroke,
            // not just the change.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!mSuppressTextChange && mListener != null) {
                    mListener.onInputContent(editable.toString());
                }
            }
        });
    }

    @OnClick(R.id.btn_scan)
    void scan() {
        if (mListener != null) {
            mListener.onScanCode();
        }
    }

    /**
     * The required marker goes INVISIBLE rather than GONE, so the title keeps its place. setText
     * runs the watcher straight away, which is why the flag is raised only around that call. A
     * null content empties the field.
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
     * A length of zero or less leaves the current filters as they are. A positive length replaces
     * every filter with a single cap; for example, 20 stops input at 20 characters.
     */
    public void setLimitLength(int length) {
        if (length > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }
}
