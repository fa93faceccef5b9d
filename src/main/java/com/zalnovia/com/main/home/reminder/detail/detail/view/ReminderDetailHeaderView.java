package com.zalnovia.com.main.home.reminder.detail.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

/**
 * Header of the reminder detail screen: category, remind date and status (in hand or closed).
 */
public class ReminderDetailHeaderView extends FrameLayout {

    @BindView(R.id.tv_category)
    TextView mCategoryText;
    @BindView(R.id.tv_time)
    TextView mTimeText;
    @BindView(R.id.tv_status)
    TextView mStatusText;

    public ReminderDetailHeaderView(Context context) {
        this(context, null);
    }

    public ReminderDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View header = inflate(context, R.layout.view_reminder_detail_header, this);
        // inflate with a parent returns the parent, so header is this view. The fields are bound
        // against the header layout just added.
        ButterKnife.bind(header);
    }

    public void update(Reminder reminder) {
        // A reminder with no category shows an empty label. The reminder itself must not be null.
        mCategoryText.setText(reminder.getCategory() != null ? reminder.getCategory().getName() : "");
        mTimeText.setText(reminder.getRemindTime());
        // Any status other than closed shows as in hand.
        mStatusText.setText(reminder.getStatus() == Reminder.REMINDER_STATUS_CLOSED ? "已关闭" : "进行中");
    }
}
