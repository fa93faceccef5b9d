/*
 * Feeds a RecyclerView one of three kinds of content: a single loading row while mLoading is set,
 * a single placeholder row when there are no tasks, or one card per task otherwise. getItemCount
 * and getItemViewType apply the same checks in the same order, loading before empty, so the count
 * and the row types always agree. Task taps go out through ScheduleAdapterListener as positions in
 * the current list.
 */
package com.zalnovia.com.main.home.schedule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.alltask.viewholder.AllTaskViewHolder;
import com.zalnovia.com.utils.ShapeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ScheduleAdapter extends RecyclerView.Adapter {

    /**
     * These three values only need to differ from one another; they are compared in
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final int VIEW_TYPE_BLANK = 99;
    private static final int VIEW_TYPE_TASK = 1;
    private static final int VIEW_LOADING = 100;

    private Context mContext;
    /**
     * The adapter's own list; updateTasks replaces its contents instead of keeping a reference to
     * the caller's list.
     */
    private List<Task> mTasks;
    private boolean mLoading;
    private ScheduleAdapterListener mListener;

    public interface ScheduleAdapterListener {
        void onClickTask(int index);
    }

    /**
     * Does not notify the RecyclerView itself; the change shows once the adapter is attached or
     * the next notifyDataSetChanged runs, as when ScheduleActivity follows setLoading(false) with
     * updateTasks.
     */
    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public void setListener(ScheduleAdapterListener listener) {
        mListener = listener;
    }

    public ScheduleAdapter(Context context) {
        super();
        this.mContext = context;
        mTasks = new ArrayList<>();
    }

    public void updateTasks(List<Task> tasks) {
        mTasks.clear();
        mTasks.addAll(tasks);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BLANK) {
            View blankView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_blank_placeholder, parent, false);
            return new RecyclerView.ViewHolder(blankView) {
            };
        } else if (viewType == VIEW_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gif_loading, parent, false);
            // Created invisible and made visible by configureLoadingView when the row is bound.
            view.setVisibility(View.INVISIBLE);
            return new RecyclerView.ViewHolder(view) {
            };
        } else if (viewType == VIEW_TYPE_TASK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_task, parent, false);
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            return new AllTaskViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_TASK) {
            configureTask(holder, position);
        } else if (viewType == VIEW_TYPE_BLANK) {
            configureBlankPlaceholder(holder);
        } else if (viewType == VIEW_LOADING) {
            configureLoadingView(holder);
        }
    }

    @Override
    public int getItemCount() {
        // For example, loading with 4 tasks held gives 1; not loading with 0 tasks gives 1, the
        // placeholder; not loading with 4 tasks gives 4.
        if (mLoading) {
            return 1;
        }
        if (mTasks.size() == 0) {
            return 1;
        }

        return mTasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mLoading) {
            return VIEW_LOADING;
        }

        if (mTasks.size() == 0) {
            return VIEW_TYPE_BLANK;
        }

        return VIEW_TYPE_TASK;
    }

    private void configureTask(RecyclerView.ViewHolder holder, final int position) {
        Task task = mTasks.get(position);
        AllTaskViewHolder taskHolder = (AllTaskViewHolder)holder;
        taskHolder.updateTask(task);
        // position is captured at bind time; updateTasks rebinds every row through
        // notifyDataSetChanged, so the captured value is refreshed whenever the list changes.
        taskHolder.setListener(new AllTaskViewHolder.AllTaskViewHolderListener() {
            @Override
            public void onClickTask() {
                if (mListener != null) {
                    mListener.onClickTask(position);
                }
            }
        });
    }

    private void configureBlankPlaceholder(RecyclerView.ViewHolder holder) {
        View blankView = holder.itemView;
        blankView.setVisibility(View.VISIBLE);
        TextView tvBlank = blankView.findViewById(R.id.tv_blank);
        tvBlank.setText("暂无任务");
    }

    private void configureLoadingView(RecyclerView.ViewHolder holder) {
        View loadingView = holder.itemView;
        loadingView.setVisibility(View.VISIBLE);

        GifImageView gifImageView = loadingView.findViewById(R.id.loading_view);
        try {
            // The GIF is decoded from the assets folder on every bind of the loading row; if the
            // asset cannot be read, the row stays visible without an animation.
            GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), "loading.gif");
            gifImageView.setBackground(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
