/*
 * Adapts the shared reminder list for the search screen, showing one loading row, one blank-notice
 * row, or one card per reminder. Which of these appears depends on the superclass's loading flag,
 * the list size and the last keyword, and getItemCount and getItemViewType must make the same
 * choice. Loading and blank rows are created by LoadingAdapter, while reminder cards are built and
 * bound here. Taps are reported by position to the listener the owner sets.
 */
package com.zalnovia.com.main.home.reminder.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class ReminderSearchAdapter extends LoadingAdapter {

    public interface ReminderSearchAdapterListener {
        void onClick(int position);
    }

    /**
     * Every other view type is handed to the superclass in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_REMINDER = 1;

    private List<Reminder> mReminders;
    private String mKeyword;
    private ReminderSearchAdapterListener mListener;

    public void setListener(ReminderSearchAdapterListener listener) {
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public ReminderSearchAdapter(List<Reminder> reminders) {
        // The list is held rather than copied, so the owner's in-place changes appear after
        // notifyDataSetChanged.
        mReminders = reminders;

        setBlankNotice("无搜索结果");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_REMINDER) {
            Context context = parent.getContext();
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_closed_reminder, parent, false);
            // Gives the card an opaque white rounded background and clips the card to its outline,
            // so child views follow its shape.
            itemView.setBackground(ShapeUtils.getRoundRectDrawable(20, 0xFFFFFFFF, true, 0));
            itemView.setClipToOutline(true);
            ViewHolder holder = new ViewHolder(itemView);

            return holder;
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The superclass binds every row type first, and only reminder rows get the extra binding
        // below.
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == VIEW_TYPE_REMINDER) {
            configure(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // While loading, the count is 1 no matter what the list holds; for example, 5 old results
        // with loading set still give one row.
        if (isLoading()) {
            return 1;
        }

        // A keyword with no results gives one blank-notice row, while no keyword with no results
        // gives a count of 0.
        if (mReminders.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            // 显示空白提示
            return 1;
        }

        return mReminders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // These checks repeat getItemCount's conditions in the same order, so the single row
        // always gets the matching type.
        if (isLoading()) {
            // 加载提示
            return -1;
        }

        if (mReminders.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            // 加载空白提示
            return -2;
        }

        return VIEW_TYPE_REMINDER;
    }

    private void configure(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        Reminder reminder = mReminders.get(position);
        viewHolder.nameText.setText(reminder.getCategory().getName());
        viewHolder.remindTimeText.setText(reminder.getRemindTime());
        viewHolder.clientText.setText(reminder.getClient().getName());
        // A null or empty remark is shown as "--".
        viewHolder.remarkText.setText(TextUtils.isEmpty(reminder.getRemark()) ? "--" : reminder.getRemark());

        // When a close time is present, the closer's time and name are shown under the close
        // label; otherwise the creation time and creator are shown.
        if (!TextUtils.isEmpty(reminder.getCloseTime())) {
            viewHolder.handleTimeTitleText.setText("关闭时间:");
            viewHolder.handleTimeText.setText(reminder.getCloseTime() + " " + reminder.getCloser().getName());
        } else {
            viewHolder.handleTimeTitleText.setText("创建时间:");
            viewHolder.handleTimeText.setText(reminder.getCreateTime() + " " + reminder.getCreator().getName());
        }

        // The position is captured at bind time, and the listener is set again on every bind
        // because holders are recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView remindTimeText;
        TextView clientText;
        TextView remarkText;
        TextView handleTimeTitleText;
        TextView handleTimeText;

        public ViewHolder(View view) {
            super(view);

            nameText = view.findViewById(R.id.tv_category);
            remindTimeText = view.findViewById(R.id.tv_time);
            clientText = view.findViewById(R.id.tv_client);
            remarkText = view.findViewById(R.id.tv_remark);
            handleTimeTitleText = view.findViewById(R.id.tv_handle_time_title);
            handleTimeText = view.findViewById(R.id.tv_handle_time);
        }
    }
}
