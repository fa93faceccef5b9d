/*
 * Shows one reminder's details as a fixed list of rows in a RecyclerView. getItemCount and
 * getItemViewType set the layout by position: row 0 is a client row, row 1 a phone row, and every
 * later row a plain text row whose title and content onBindViewHolder picks by position.
 * onCreateViewHolder builds each row view in code for its type, and onBindViewHolder reads all row
 * text from the shared mReminder field. update swaps that reminder and rebinds everything, and
 * taps on the client row go out through the listener given to setListener.
 */
package com.zalnovia.com.main.home.reminder.detail.detail.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailClientView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailPhoneView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailTextView;

public class ReminderDetailAdapter extends RecyclerView.Adapter {

    // view types
    private final static int VIEW_TYPE_CLIENT = 1;
    private final static int VIEW_TYPE_PHONE = 2;
    private final static int VIEW_TYPE_TEXT = 3;

    /**
     * Used to build every row view in onCreateViewHolder.
     */
    private Context mContext;

    /**
     * Must be non-null before the list lays out, since getItemCount reads its status and every
     * bind reads its fields.
     */
    private Reminder mReminder;

    /**
     * May be null, in which case client-row taps are dropped; it is read at tap time, so setting
     * it after rows are bound still takes effect.
     */
    private ReminderDetailAdapterListener mListener;

    public void setListener(ReminderDetailAdapterListener listener) {
        mListener = listener;
    }

    public ReminderDetailAdapter(Context context, Reminder reminder) {
        mContext = context;
        mReminder = reminder;
    }

    public void update(Reminder reminder) {
        mReminder = reminder;
        // Rebinds every row, and the row count can change here because getItemCount adds the
        // closer row only for status 2.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout view;
        // viewType comes from getItemViewType, so position 0 gets the client view, position 1 the
        // phone view and anything else the text view.
        if (viewType == VIEW_TYPE_CLIENT) {
            TaskDetailClientView clientView = new TaskDetailClientView(mContext);
            view = clientView;
        } else if (viewType == VIEW_TYPE_PHONE) {
            TaskDetailPhoneView phoneView = new TaskDetailPhoneView(mContext);
            view = phoneView;
        } else {
            TaskDetailTextView textView = new TaskDetailTextView(mContext);
            view = textView;
        }
        // Rows fill the list's width (a row built in code would otherwise wrap its content).
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty defaults mean a position that no branch below handles shows an empty title and
        // content.
        String title = "";
        String content = "";

        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_CLIENT) {
            TaskDetailClientView clientView = (TaskDetailClientView) holder.itemView;
            title = "所属客户";
            content = mReminder.getClient() != null ? mReminder.getClient().getName() : "";
            clientView.updateContent(title, content, true);
            // A fresh listener is set on each bind, so a recycled client view never keeps an old
            // one; it forwards only when mListener is set.
            clientView.setListener(new TaskDetailClientView.TaskDetailClientViewListener() {
                @Override
                public void onLookForClientDetail() {
                    if (mListener != null) {
                        mListener.onLookForClientDetail();
                    }
                }
            });
        } else if (viewType == VIEW_TYPE_PHONE) {
            TaskDetailPhoneView phoneView = (TaskDetailPhoneView) holder.itemView;
            title = "联系电话";
            // With a contact the text is its name, a space, then its phone number; without one it
            // is empty.
            content = mReminder.getContact() != null ? mReminder.getContact().getName()
                    + " " + mReminder.getContact().getPhoneNumber() : "";

            phoneView.updateContent(title, content);
        } else {
            TaskDetailTextView textView = (TaskDetailTextView) holder.itemView;

            // Text rows are chosen by absolute position, so this order must match getItemCount: 2
            // address, 3 remark, 4 repeat cycle, 5 SMS, 6 creator, and 7 closer, which exists only
            // when the count is 8.
            if (position == 2) {
                Contact contact = mReminder.getContact();
                title = "详细地址";
                content = contact != null ? mReminder.getContact().getFullAddress() : "";
            } else if (position == 3) {
                title = "提醒备注";
                content = mReminder.getRemark();
            } else if (position == 4) {
                int remindType = mReminder.getRemindType();
                title = "提醒周期";
                // remindType 1 gets a fixed one-off label; any other type joins duration and unit,
                // so duration 3 with unit "天" gives "每隔3天提醒一次".
                if (remindType == 1) {
                    content = "单次提醒";
                } else {
                    content = "每隔" + mReminder.getDuration() + mReminder.getDurationUnit() + "提醒一次";
                }
            } else if (position == 5) {
                title = "短信提醒";
                boolean isSendSMS = mReminder.isSendSMS();
                if (isSendSMS) {
                    int day = mReminder.getSMSRemindDay();
                    // Day 0 gives "当天 " plus the SMS time, and day 2 gives "前2天 " plus the time;
                    // with SMS off the content stays empty.
                    if (day == 0) {
                        content = "当天 " + mReminder.getSMSRemindTime();
                    } else {
                        content = "前" + mReminder.getSMSRemindDay() + "天 " + mReminder.getSMSRemindTime();
                    }
                } else {
                    content = "";
                }
            } else if (position == 6) {
                title = "创建人";
                content = mReminder.getCreator().getName()
                        + " " + mReminder.getCreateTime();
            } else if (position == 7) {
                title = "关闭人";
                content = mReminder.getCloser().getName()
                        + " "+ mReminder.getCloseTime();
            }
            textView.updateContent(title, content);
        }
    }

    @Override
    public int getItemCount() {
        // Seven fixed rows, positions 0 to 6.
        int count = 7;

        // a closed reminder also shows who closed it
        int status = mReminder.getStatus();
        if (status == 2) {
            count ++;
        }

        return count;
    }

    /**
     * Only the first two positions have their own types; every later position shares the text
     * type, which is why onBindViewHolder splits those by position.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_CLIENT;
        } else if (position == 1) {
            return VIEW_TYPE_PHONE;
        } else {
            return VIEW_TYPE_TEXT;
        }
    }

    /**
     * Holds only the row view; all binding casts holder.itemView in onBindViewHolder.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Implemented by the host to react when the client row asks for client details.
     */
    public interface ReminderDetailAdapterListener {
        void onLookForClientDetail();
    }
}
