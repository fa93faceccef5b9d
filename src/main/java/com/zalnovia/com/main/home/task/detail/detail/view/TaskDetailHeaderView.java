package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.databinding.ViewTaskDetailHeaderBinding;

/**
 * Head of the task detail: number, status, appointment time, contacts with address and distance,
 * and the buttons to reschedule, reassign, route and phone. A tap on the number copies it.
 */
public class TaskDetailHeaderView extends FrameLayout {

    /**
     * Each button only forwards to the listener, and the host does the work. Taps before
     * setListener are ignored.
     */
    public interface TaskDetailHeaderListener {
        void updateTaskTime();

        void assignTask();

        void routeToClient();

        void phoneToClient();

        void copyTaskNumber();
    }

    private final ViewTaskDetailHeaderBinding mBinding;
    private TaskDetailHeaderListener mListener;

    public TaskDetailHeaderView(Context context) {
        this(context, null);
    }

    public TaskDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout to this view, so its root becomes a child of this
        // FrameLayout.
        mBinding = ViewTaskDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.btnTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.updateTaskTime();
            }
        });
        mBinding.btnAssign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.assignTask();
            }
        });
        mBinding.btnRoute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.routeToClient();
            }
        });
        mBinding.btnPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.phoneToClient();
            }
        });
        mBinding.tvTaskNumber.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.copyTaskNumber();
            }
        });
    }

    public void setListener(TaskDetailHeaderListener listener) {
        mListener = listener;
    }

    /**
     * Call again on every task change. Every row's visibility is set each time, so a second
     * contact that disappears is hidden again.
     */
    public void updateTask(Task task) {
        mBinding.tvTaskNumber.setText(task.getOrderId());
        mBinding.tvStatus.setText(task.getStatusDesc());
        mBinding.ivUrgent.setVisibility(task.isUrgent() ? VISIBLE : GONE);
        // Any non-empty overtime value shows the icon. The value itself is not displayed.
        mBinding.ivOvertime.setVisibility(TextUtils.isEmpty(task.getOvertime()) ? GONE : VISIBLE);
        // Whether a time exists is judged by taskTime, but the formatted time is what is shown.
        mBinding.tvTime.setText(TextUtils.isEmpty(task.getTaskTime()) ? "未预约时间" : task.getTaskFormatTime());

        Contact contact = task.getContact();
        mBinding.clAddress1.setVisibility(contact != null ? VISIBLE : GONE);
        if (contact != null) {
            showContact(contact, mBinding.tvClient, mBinding.tvAddress, mBinding.tvDistance);
        }
        // The second contact (e.g. the place the goods go to) shows only when the task has one
        Contact contact2 = task.getContact2();
        mBinding.clAddress2.setVisibility(contact2 != null ? VISIBLE : GONE);
        mBinding.ivDotLine.setVisibility(contact2 != null ? VISIBLE : GONE);
        if (contact2 != null) {
            showContact(contact2, mBinding.tvClient2, mBinding.tvAddress2, mBinding.tvDistance2);
        }
    }

    private void showContact(Contact contact, TextView nameText, TextView addressText, TextView distanceText) {
        String name = TextUtils.isEmpty(contact.getName()) ? "" : contact.getName();
        String phone = TextUtils.isEmpty(contact.getPhoneNumber()) ? "" : contact.getPhoneNumber();
        // The trim drops the space when either part is empty. If both are empty the text is "" and
        // the "--" hint shows.
        nameText.setText((name + " " + phone).trim());
        nameText.setHint("--");
        addressText.setText(contact.getFullAddress());
        addressText.setHint("暂无地址");
        // Cleared when the contact has no location, so an earlier distance does not linger.
        distanceText.setText(contact.isHasLocation() ? contact.getDistanceDesc() : "");
    }
}
