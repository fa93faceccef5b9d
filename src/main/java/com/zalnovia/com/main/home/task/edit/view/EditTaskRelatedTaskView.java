/*
 * Renders a form field that holds related tasks: a required marker, a title, and either a hint
 * text or a list of the field's tasks. It owns an EditTaskRelatedTaskAdapter and relays that
 * adapter's row taps and removals, plus presses of the add button, to one outer listener. update
 * redraws everything from a TaskDetailRelatedTaskField and must be called again after the field's
 * task list changes.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailRelatedTaskField;

public class EditTaskRelatedTaskView extends FrameLayout {

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.rv_file)
    RecyclerView mRecyclerView;

    EditTaskRelatedTaskAdapter mAdapter;
    EditTaskBindTaskViewListener mListener;
    /**
     * Initialised in the field declaration, which runs before the constructor body, so it is
     * already non-null when handed to the adapter. It forwards positions unchanged and drops them
     * while no outer listener is set.
     */
    private EditTaskRelatedTaskAdapter.EditTaskBindTaskAdapterListener mAdapterListener = new EditTaskRelatedTaskAdapter.EditTaskBindTaskAdapterListener() {
        @Override
        public void onTapTask(int position) {
            if (mListener != null) {
                mListener.onTapTask(position);
            }
        }

        @Override
        public void onRemoveTask(int position) {
            if (mListener != null) {
                mListener.onRemoveTask(position);
            }
        }
    };

    /**
     * Outer callback. Positions are indices into the task list last passed to update.
     */
    public interface EditTaskBindTaskViewListener {
        void onAddTask();
        void onTapTask(int position);
        void onRemoveTask(int position);
    }

    public void setListener(EditTaskBindTaskViewListener listener) {
        this.mListener = listener;
    }

    public EditTaskRelatedTaskView(Context context) {
        this(context,null);
    }

    public EditTaskRelatedTaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root and attaching returns this view, so binding root fills this
        // view's annotated fields.
        View root = inflater.inflate(R.layout.item_edit_task_related_task_view, this);
        // Must run before the adapter setup below, which reads mRecyclerView.
        ButterKnife.bind(root);
        mAdapter = new EditTaskRelatedTaskAdapter();
        mAdapter.setListener(mAdapterListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @OnClick(R.id.btn_add)
    void add() {
        if (mListener != null) {
            mListener.onAddTask();
        }
    }

    public void update(TaskDetailRelatedTaskField relatedTaskField) {
        // INVISIBLE rather than GONE keeps the marker's space in the layout.
        mRequiredImage.setVisibility(relatedTaskField.isRequired() ? View.VISIBLE : View.INVISIBLE);
        mTitleText.setText(relatedTaskField.getTitle());
        mContentText.setHint(relatedTaskField.getPlaceholder());
        // An empty task list hides the list and shows the content text, whose hint acts as the
        // placeholder. One or more tasks show the list instead. The list is handed to the adapter
        // in both cases.
        if (relatedTaskField.getTasks().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mContentText.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mContentText.setVisibility(View.GONE);
        }
        mAdapter.setTasks(relatedTaskField.getTasks());
    }
}
