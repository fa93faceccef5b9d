/*
 * A titled section that lists attached files. The constructor inflates the layout, binds its views
 * and wires a TaskDetailFileAdapter to a list that this view owns. update() refills that list in
 * place and shows either the file list or the content text. Taps on a row are passed on by index
 * to the listener set with setListener().
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFileField;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailFileView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.rv_file)
    RecyclerView mRecyclerView;

    TaskDetailFileAdapter mAdapter;
    /**
     * Shared with mAdapter. It is only cleared and refilled, never replaced, so the adapter keeps
     * seeing the current files.
     */
    List<File> mFiles;

    public static interface TaskDetailFileViewListener {
        public void onTapFile(int index);
    }

    TaskDetailFileViewListener mListener;

    public void setListener(TaskDetailFileViewListener listener) {
        mListener = listener;
    }

    public TaskDetailFileView(Context context) {
        this(context, null);
    }

    public TaskDetailFileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root returns this view. Binding it then fills the @BindView
        // fields, which must happen before the RecyclerView is set up below.
        View view = inflate(context, R.layout.item_task_detail_file_view, this);

        ButterKnife.bind(view);

        mFiles = new ArrayList<File>();
        mAdapter = new TaskDetailFileAdapter(mFiles);
        // Forwards the adapter's tap position unchanged. mListener is read at tap time, so it can
        // be set after construction.
        mAdapter.setListener(new TaskDetailFileAdapter.TaskDetailFileAdapterListener() {
            @Override
            public void onTapFile(int position) {
                if (mListener != null) {
                    mListener.onTapFile(position);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Stops the list from taking part in nested scrolling with a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void updateContent(TaskDetailFileField field) {
        update(field.getTitle(), field.getFiles());
    }

    /**
     * A null files list is treated as empty. For example, update("x", null) clears the list, hides
     * the RecyclerView and shows the content text.
     */
    public void update(String text, List<File> files) {
        mTitleText.setText(text);
        mFiles.clear();
        if (files != null) {
            mFiles.addAll(files);
        }
        // Must come after the list is refilled so the adapter redraws from the new contents.
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(mFiles.size() > 0 ? VISIBLE : GONE);
        mContentText.setVisibility(mFiles.size() == 0 ? VISIBLE : GONE);
    }
}
