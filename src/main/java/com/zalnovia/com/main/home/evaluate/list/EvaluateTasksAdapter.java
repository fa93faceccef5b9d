/*
 * Feeds a RecyclerView of evaluation tasks and uses LoadMoreAdapter's special rows for the loading
 * state, the empty notice and the load-more footer. Row count and view type are decided by the
 * same checks. A single loading or blank row replaces the list; otherwise there is one task row
 * per item plus an optional footer. The task list is the caller's own instance, read on each count
 * and bind, so the owner changes it and then notifies the adapter. Taps on a row or on its button
 * go to the listener with the bound position.
 */
package com.zalnovia.com.main.home.evaluate.list;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class EvaluateTasksAdapter extends LoadMoreAdapter {

    /**
     * Positive, so it never collides with the negative types used for the special rows.
     */
    private static final int VIEW_TYPE_TASK = 1;

    /**
     * May be null; both click handlers check it before calling.
     */
    private EvaluateTasksAdapterListener mListener;

    public interface EvaluateTasksAdapterListener {
        void onClickTask(int position);
        void onEvaluateTask(int position);
    }

    public void setListener(EvaluateTasksAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Not copied; the owning fragment changes this same list.
     */
    private List<EvaluateTask> mTasks;

    public EvaluateTasksAdapter(List<EvaluateTask> tasks) {

        mTasks = tasks;

        // Text for the blank row shown when the list is empty.
        setBlankNotice("暂无任务");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_TASK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_task, parent, false);
            // White rounded background; clipping to the outline keeps child views inside the
            // rounded corners.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20,Color.WHITE,true,0));
            view.setClipToOutline(true);
            return new ViewHolder(view);
        } else {
            // Loading, blank and footer rows are built by the base class.
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first for every position; task rows are then filled in here.
        super.onBindViewHolder(holder, position);

        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_TASK:
                configureTask(holder,position);
                break;
        }
    }

    @Override
    public int getItemCount() {

        // Loading takes priority: a single row is shown even if tasks exist.
        if (isLoading()) {
            return 1;
        }
        if (mTasks.size() == 0) {
            return 1;
        }
        // Example: 5 tasks with the footer shown give 6 rows, and position 5 is the footer.
        int count = isShowLoadMore() ? (mTasks.size() + 1) : mTasks.size();
        return count;
    }

    // -1 loading, -2 blank notice, -3 load-more footer
    @Override
    public int getItemViewType(int position) {

        // Checks run in the same order as in getItemCount, so each counted row gets a matching
        // type.
        if (isLoading()) {
            return -1;
        }
        if (mTasks.size() == 0) {
            return -2;
        }
        if (isShowLoadMore() && position == mTasks.size()) {
            return -3;
        }
        return VIEW_TYPE_TASK;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView templateText;
        TextView dateText;
        TextView clientText;
        TextView addressText;
        Button evaluateButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            templateText = itemView.findViewById(R.id.tv_template_title);
            dateText = itemView.findViewById(R.id.tv_date);
            clientText = itemView.findViewById(R.id.tv_client);
            addressText = itemView.findViewById(R.id.tv_address);
            evaluateButton = itemView.findViewById(R.id.btn_evaluate);
        }
    }

    private void configureTask(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Only task-type positions reach here, and those are always valid task indices.
        EvaluateTask task = mTasks.get(position);
        Task info = task.getInfo();

        ViewHolder viewHolder = (ViewHolder) holder;

        String title = info.getTemplate().getTitle();
        // Only the first four characters are shown; a six-character title keeps characters 0 to 3.
        if (title.length() > 4) {
            title = title.substring(0,4);
        }
        viewHolder.templateText.setText(title);

        try {
            // End times longer than 10 characters are parsed with the date-time pattern, and any
            // other value as a date only; both are then shown with hours and minutes.
            Date date = DateUtil.getDate(info.getEndTime(),info.getEndTime().length() > 10  ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
            String dateText = DateUtil.formatDate(date, "yyyy-MM-dd HH:mm");
            viewHolder.dateText.setText(dateText);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        Client client = info.getClient();
        // A missing client or an empty name shows two dashes.
        if (client != null && !TextUtils.isEmpty(client.getName())) {
            viewHolder.clientText.setText(client.getName());
        } else {
            viewHolder.clientText.setText("--");
        }

        Contact contact = info.getContact();
        // A missing contact and an empty address both show the same placeholder text.
        if (contact != null) {
            if (!TextUtils.isEmpty(contact.getAddress())) {
                viewHolder.addressText.setText(contact.getAddress());
            } else {
                viewHolder.addressText.setText("暂无地址");
            }
        } else {
            viewHolder.addressText.setText("暂无地址");
        }

        // The 18dp radius is converted to pixels for this device so the button keeps the same
        // rounded shape at any density.
        GradientDrawable drawable = ShapeUtils.getRoundRectDrawable(ScreenUtil.dip2px(viewHolder.evaluateButton.getContext(),18),
                Color.parseColor("#129cff"),true,0);
        viewHolder.evaluateButton.setBackground(drawable);
        // The label depends only on whether getEvaluateGrade is above zero.
        viewHolder.evaluateButton.setText(task.getEvaluateGrade() > 0 ? "重新回访" : "回访评价");

        // Listeners are set on every bind and capture this position, so a recycled view reports
        // the position it was last bound to.
        viewHolder.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onEvaluateTask(position);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickTask(position);
                }
            }
        });
    }
}
