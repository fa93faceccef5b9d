/*
 * Lists suspended tasks on top of LoadMoreAdapter. getItemCount and getItemViewType agree on the
 * rows: there is one row while loading or when the list is empty. Otherwise there is one row per
 * task, plus a footer at index size when load-more shows. Task rows reuse the to-do task view
 * holder and forward its click and handle events to the listener.
 */
package com.zalnovia.com.main.home.task.suspend;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.home.task.todo.viewholder.ToDoTaskViewHolder;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class SuspendTasksAdapter extends LoadMoreAdapter {

	private static final int VIEW_TYPE_TASK = 1;

	/**
	 * The list is held by reference, not copied, so the activity's in-place changes appear after
	 * notifyDataSetChanged.
	 */
	private List<Task> mTasks;

	private SuspendTaskAdapterListener mListener;

	public SuspendTasksAdapter(List<Task> tasks) {
		mTasks = tasks;
		setBlankNotice("暂无挂起任务");
	}

	public void setListener(SuspendTaskAdapterListener listener) {
		mListener = listener;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_TASK) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_to_do_task, parent, false);
			itemView.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
			// Clips the row's content to the outline of the rounded background.
			itemView.setClipToOutline(true);
			return new ToDoTaskViewHolder(itemView);
		}
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The base binding runs for every row; only task rows are filled here.
		super.onBindViewHolder(holder, position);
		if (getItemViewType(position) == VIEW_TYPE_TASK) {
			configureTask(holder, position);
		}
	}

	@Override
	public int getItemCount() {
		if (isLoading()) {
			return 1;
		}
		if (mTasks.isEmpty()) {
			return 1;
		}
		// For example, 5 tasks with load-more shown gives 6 rows, with the footer at position 5.
		return mTasks.size() + (isShowLoadMore() ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		// loading
		if (isLoading()) {
			return -1;
		}
		// blank notice
		if (mTasks.isEmpty()) {
			return -2;
		}
		// load-more footer
		if (isShowLoadMore() && position == mTasks.size()) {
			return -3;
		}
		return VIEW_TYPE_TASK;
	}

	private void configureTask(RecyclerView.ViewHolder holder, int position) {
		Task task = mTasks.get(position);
		// A null or empty reason is shown as --.
		String hangUpReason = !TextUtils.isEmpty(task.getReason()) ? "挂起原因:" + task.getReason() : "挂起原因:--";
		ToDoTaskViewHolder viewHolder = (ToDoTaskViewHolder) holder;
		viewHolder.configureTask(task, hangUpReason);
		// A new listener is set on each bind. Route and phone actions are left empty, so they do
		// nothing here, and clicks made before setListener are dropped.
		viewHolder.setListener(new ToDoTaskViewHolder.ToDoTaskViewHolderListener() {
			@Override
			public void onClick(Task task) {
				if (mListener != null) {
					mListener.onClick(task);
				}
			}

			@Override
			public void onHandle(Task task) {
				if (mListener != null) {
					mListener.onHandle(task);
				}
			}

			@Override
			public void onRoute(Task task) {

			}

			@Override
			public void onPhone(Task task) {

			}
		});
	}

	public interface SuspendTaskAdapterListener {

		void onClick(Task task);

		void onHandle(Task task);
	}
}
