package com.zalnovia.com.main.home.reminder.list;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

/**
 * One reminder tab's rows. The closed tab (list type 3) draws item_closed_reminder with who closed
 * it; the other tabs draw item_reminder with a close button, hidden for a reminder already closed.
 */
public class ReminderAdapter extends LoadMoreAdapter {

    /**
     * Positive, so it cannot clash with the base adapter's negative view types.
     */
    private static final int VIEW_TYPE_REMINDER = 1;

    public interface ReminderAdapterListener {
        void onClick(int position);

        void onClose(int position);
    }

    private List<Reminder> mReminders;
    private int mListType;
    private ReminderAdapterListener mListener;

    public void setListener(ReminderAdapterListener listener) {
        mListener = listener;
    }

    public ReminderAdapter(List<Reminder> reminders, int listType) {
        // The adapter holds the caller's list by reference and reads it on every count and bind.
        mReminders = reminders;
        mListType = listType;
        setBlankNotice("暂无提醒");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_REMINDER) {
            int layoutId = mListType == ReminderFragment.REMINDER_LIST_TYPE_CLOSED ? R.layout.item_closed_reminder : R.layout.item_reminder;
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // Clipping to the outline keeps child views inside the background's shape.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            return new ViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base adapter binds its own rows; only reminder rows are filled in below.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_REMINDER) {
            configure((ViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // While loading, only the loading row shows, even if reminders are held.
        if (isLoading()) {
            return 1;
        }
        // An empty list shows one row: the blank notice.
        if (mReminders.size() == 0) {
            return 1;
        }
        // With 20 reminders and load-more on, there are 21 rows, and the footer sits at position
        // 20.
        return isShowLoadMore() ? mReminders.size() + 1 : mReminders.size();
    }

    // -1 loading, -2 blank notice, -3 load-more footer
    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return VIEW_TYPE_LOADING;
        }
        if (mReminders.size() == 0) {
            return VIEW_TYPE_BLANK;
        }
        if (isShowLoadMore() && position == mReminders.size()) {
            return VIEW_LOAD_MORE;
        }
        return VIEW_TYPE_REMINDER;
    }

    /**
     * The click listeners report the position this row had when it was bound.
     */
    private void configure(ViewHolder holder, final int position) {
        Reminder reminder = mReminders.get(position);
        holder.categoryText.setText(reminder.getCategory() != null ? reminder.getCategory().getName() : "");
        holder.timeText.setText(reminder.getRemindTime());
        holder.clientText.setText(reminder.getClient() != null ? reminder.getClient().getName() : "");
        // An empty remark shows as --.
        holder.remarkText.setText(TextUtils.isEmpty(reminder.getRemark()) ? "--" : reminder.getRemark());
        // Closed rows call getCloser().getName(), so every reminder shown in the closed tab needs
        // a closer.
        if (holder.handleTimeText != null) {
            holder.handleTimeText.setText(reminder.getCloseTime() + " " + reminder.getCloser().getName());
        }
        if (holder.closeButton != null) {
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // reminder's handler.
            holder.closeButton.setVisibility(reminder.getStatus() == Reminder.REMINDER_STATUS_CLOSED ? View.GONE : View.VISIBLE);
            holder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClose(position);
                    }
                }
            });
        }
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
        TextView categoryText;
        TextView timeText;
        TextView clientText;
        TextView remarkText;
        TextView handleTimeText;
        TextView closeButton;

        public ViewHolder(View view) {
            super(view);
            categoryText = view.findViewById(R.id.tv_category);
            timeText = view.findViewById(R.id.tv_time);
            clientText = view.findViewById(R.id.tv_client);
            remarkText = view.findViewById(R.id.tv_remark);
            // Only one of these two exists, depending on the row layout.
            handleTimeText = view.findViewById(R.id.tv_handle_time);
            closeButton = view.findViewById(R.id.btn_close);
        }
    }
}
