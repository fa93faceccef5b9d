/*
 * Shows the client row of the task editor. A client there is either typed as a free name, or
 * picked elsewhere and then shown read-only with a delete button. The constructor inflates and
 * binds the children through EditTaskClientView_ViewBinding, then wires the button clicks, a
 * whole-row tap, and the focus, text and layout callbacks. update picks the editable field or the
 * read-only label from the task's client. Typed names reach onInputClientName unless
 * mSuppressTextChange is raised around a setText made in code.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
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
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.utils.KeyboardUtil;

public class EditTaskClientView extends FrameLayout  {

    @BindView(R.id.iv_require)  ImageView mRequiredImage;
    @BindView(R.id.tv_title)    TextView mTitleText;
    @BindView(R.id.tv_content)  TextView mContentText;
    @BindView(R.id.et_content)  EditText mEditText;
    @BindView(R.id.btn_add)     ImageButton mAddButton;
    @BindView(R.id.btn_delete)  ImageButton mDeleteButton;

    private EditTaskClientViewListener mListener;
    /**
     * Raised only around the setText calls in update and in the delete tap, so neither is reported
     * as typed input.
     */
    private boolean mSuppressTextChange;


    // Constructors

    public EditTaskClientView(@NonNull Context context) {
        this(context, null);
    }

    public EditTaskClientView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.item_edit_task_client_view, this);
        // inflate with this as root returns this view, so binding uses it as both target and
        // source.
        ButterKnife.bind(contentView);

        mAddButton.setOnClickListener(mClickListener);
        mDeleteButton.setOnClickListener(mClickListener);

        // contentView is this view, so a tap on the row that no child consumes passes the edit
        // field to KeyboardUtil.showKeyboard.
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.showKeyboard(mEditText, mEditText.getContext());
            }
        });

        mEditText.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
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
                    // Also reached when the add tap or the layout callback clears focus.
                    notifyInputClientName();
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
                notifyInputClientName();
            }
        });

        final ViewTreeObserver observer = mEditText.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mEditText.getWindowVisibleDisplayFrame(r);
                int screenHeight = mEditText.getRootView().getHeight();
                // For example 1920 minus 1800 gives 120, which is at most 200 and clears focus. A
                // frame bottom of 1100 gives 820 and keeps focus.
                int heightDifference = screenHeight - r.bottom;

                if (heightDifference <= 200) {
                    mEditText.clearFocus();
                }
            }
        });
    }


    // Public

    public void setListener(EditTaskClientViewListener listener) {
        mListener = listener;
    }

    public void update(TaskDetailTextField field, Task task) {
        // INVISIBLE keeps the marker's space, unlike GONE.
        mRequiredImage.setVisibility(field.isRequired() ? View.VISIBLE : View.INVISIBLE);
        mTitleText.setText(field.getTitle());

        // Stays true when the task has no client, so the editable field shows and its text is left
        // as it was.
        boolean isEditMode = true;
        Client client = task.getClient();
        if (client != null) {

            mSuppressTextChange = true;
            // Both views get the name, so whichever one the mode below shows holds it.
            mEditText.setText(client.getName());
            mSuppressTextChange = false;

            mContentText.setText(client.getName());

            // Selected client if has clientId.
            isEditMode = TextUtils.isEmpty(client.getClientId());
        }

        // With name "A" and an empty clientId, the field shows while the label and delete button
        // hide. With a non-empty clientId, the label and delete button show and the field hides.
        // The add button's visibility is never changed here.
        mEditText.setVisibility(isEditMode? View.VISIBLE : View.INVISIBLE);
        mContentText.setVisibility(isEditMode? View.INVISIBLE : View.VISIBLE);
        mDeleteButton.setVisibility(isEditMode? View.INVISIBLE : View.VISIBLE);
    }


    // Private

    private void notifyInputClientName() {
        // mEditText is null after unbind, so late focus or text events are dropped.
        if (!mSuppressTextChange && mListener != null && mEditText != null) {
            mListener.onInputClientName(mEditText.getText().toString());
        }
    }


    // Private

    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == mAddButton.getId()) {
                // Clearing focus first makes onFocusChange report the typed name before
                // onSelectClient runs.
                mEditText.clearFocus();

                if (mListener != null) {
                    mListener.onSelectClient();
                }
            }
            else if (v.getId() == mDeleteButton.getId()) {
                // The cleared text is not reported through onInputClientName; only onDeleteClient
                // signals the removal, and the visibilities stay as they were.
                mSuppressTextChange = true;
                mEditText.setText(null);
                mSuppressTextChange = false;

                if (mListener != null) {
                    mListener.onDeleteClient();
                }
            }
        }
    };


    // Public Interface

    public interface EditTaskClientViewListener {
        void onSelectClient();
        void onDeleteClient();
        void onInputClientName(String value);
    }
}
