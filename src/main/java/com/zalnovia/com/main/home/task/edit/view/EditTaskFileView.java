/*
 * Builds a form row for attached files, showing a required marker, a title, a placeholder text and
 * a file list. update shows the placeholder text when there are no files and the list when there
 * are some, then hands the list to the adapter. Row taps and remove taps from the adapter, and
 * taps on the add button, are all relayed to EditTaskFileViewListener, and are dropped when none
 * is set.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFileField;

import java.util.List;

public class EditTaskFileView extends FrameLayout {

    @BindView(R.id.iv_require) ImageView mRequiredImage;
    @BindView(R.id.tv_title) TextView mTitleText;
    @BindView(R.id.tv_content) TextView mContentText;
    @BindView(R.id.rv_file) RecyclerView mRecyclerView;

    EditTaskFileAdapter mAdapter;

    EditTaskFileViewListener mListener;
    public void setListener(EditTaskFileViewListener listener) {
        mListener = listener;
    }

    public interface EditTaskFileViewListener {
        void onRemoveFile(int position);
        void onAddFile();
        void onTapFile(int position);
    }


    public EditTaskFileView(Context context) {
        this(context, null);
    }

    public EditTaskFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_task_file_view, this);
        ButterKnife.bind(view);

        mAdapter = new EditTaskFileAdapter();
        // mAdapterListener is a field initializer, which runs before this constructor body, so it
        // is already set here.
        mAdapter.setListener(mAdapterListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @OnClick(R.id.btn_add)
    void add() {
        if (mListener != null) {
            mListener.onAddFile();
        }
    }

    public void update(TaskDetailFileField field) {
        // Takes the values out of the field and calls the full overload.
        update(field.isRequired(), field.getTitle(), field.getPlaceholder(), field.getFiles());
    }

    public void update(boolean isRequired, String title, String placeholder, List<File> files) {
        mRequiredImage.setVisibility(isRequired ? VISIBLE : INVISIBLE);
        mTitleText.setText(title);
        // Only the hint is set on the content view here, so when it shows it displays the
        // placeholder.
        mContentText.setHint(placeholder);

        // files must not be null because size() is called on it. An empty list shows the
        // placeholder view and hides the list.
        if (files.size() == 0) {
            mRecyclerView.setVisibility(GONE);
            mContentText.setVisibility(VISIBLE);
        } else {
            mRecyclerView.setVisibility(VISIBLE);
            mContentText.setVisibility(GONE);
        }

        // The adapter keeps this list reference, so later changes to the list show after the next
        // notify.
        mAdapter.setFiles(files);
    }

    /**
     * Relays adapter positions to the view's listener unchanged, and drops them while mListener is
     * null.
     */
    private EditTaskFileAdapter.EditTaskFileAdapterListener mAdapterListener =
            new EditTaskFileAdapter.EditTaskFileAdapterListener() {
        @Override
        public void onRemoveFile(int position) {
            if (mListener != null) {
                mListener.onRemoveFile(position);
            }
        }

        @Override
        public void onTapFile(int position) {
            if (mListener != null) {
                mListener.onTapFile(position);
            }
        }
    };
}
