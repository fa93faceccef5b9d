/*
 * Shows a titled section of related tasks as a vertical list, or a fallback text when the list is
 * empty. The constructor inflates the layout and binds the fields through ButterKnife. It creates
 * the adapter over this view's own list and forwards its row taps to the view's listener.
 * updateContent replaces the list contents in place, notifies the adapter and switches which of
 * list and fallback is visible.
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
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailRelatedTaskField;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailRelatedTaskView extends FrameLayout {

    // MARK: - TaskDetailRelatedTaskViewListener

    public interface TaskDetailRelatedTaskViewListener {
        void onTapTask(int position);
    }

    /**
     * Optional outer listener; row taps are dropped while it is null.
     */
    TaskDetailRelatedTaskViewListener mListener;

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.rv_file)
    RecyclerView mRecyclerView;

    /**
     * The instance the adapter reads; it is refilled, never reassigned, so the adapter keeps
     * seeing current data.
     */
    List<Task> mTasks;
    TaskDetailRelatedTaskAdapter mAdapter;

    public TaskDetailRelatedTaskView(Context context) {
        this(context, null);
    }

    public TaskDetailRelatedTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.item_task_detail_file_view, this);
        // Fills the three bound fields through the generated binding before mRecyclerView is
        // configured below.
        ButterKnife.bind(view);

        mTasks = new ArrayList<>();
        mAdapter = new TaskDetailRelatedTaskAdapter(mTasks);

        mAdapter.setListener(new TaskDetailRelatedTaskAdapter.TaskDetailRelatedTaskAdapterListener() {
            @Override
            public void onTapTask(int position) {

                if (mListener != null) {
                    mListener.onTapTask(position);
                }

            }
        });

        // Vertical linear list, one task per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // Lets an enclosing scrolling parent handle scroll gestures instead of the list.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    // MARK: - public

    public void setListener(TaskDetailRelatedTaskViewListener listener) {
        mListener = listener;
    }

    public void updateContent(TaskDetailRelatedTaskField content) {

        mTitleText.setText(content.getTitle());

        // Null tasks leave the list empty, which selects the fallback text.
        mTasks.clear();
        if (content.getTasks() != null) {
            mTasks.addAll(content.getTasks());
        }

        mAdapter.notifyDataSetChanged();

        // Complementary conditions keep exactly one of list and fallback visible.
        mRecyclerView.setVisibility(mTasks.size() > 0 ? VISIBLE : GONE);
        mContentText.setVisibility(mTasks.size() == 0 ? VISIBLE : GONE);
    }

}
