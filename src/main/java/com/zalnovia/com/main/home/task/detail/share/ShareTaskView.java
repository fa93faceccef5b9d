/*
 * Compound view that inflates a fixed layout into itself and shows a task's template title, client
 * name, time, address and detail URL. Construction binds the five text views; update then fills
 * them and writes "--" for any value that is null or empty.
 */
package com.zalnovia.com.main.home.task.detail.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;

public class ShareTaskView extends FrameLayout {

    @BindView(R.id.tv_type)   TextView mTypeText;
    @BindView(R.id.tv_client) TextView mClientText;
    @BindView(R.id.tv_time)   TextView mTimeText;
    @BindView(R.id.tv_addr)   TextView mAddrText;
    @BindView(R.id.tv_detail) TextView mDetailText;

    public ShareTaskView(Context context) {
        this(context, null);
    }

    public ShareTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout directly, so the bound text views
        // are children of this frame.
        View root = inflater.inflate(R.layout.view_share_task, this);
        ButterKnife.bind(this, root);
    }

    public void update(Task task) {
        // The title has no fallback and getTemplate is dereferenced without a check, so the task
        // must carry a template.
        mTypeText.setText(task.getTemplate().getTitle());

        // Client and contact are null-checked before their fields are read; the time and the
        // detail URL are plain strings checked only for emptiness.
        if (task.getClient() != null && !TextUtils.isEmpty(task.getClient().getName())) {
            mClientText.setText(task.getClient().getName());
        } else {
            mClientText.setText("--");
        }

        if (!TextUtils.isEmpty(task.getTaskTime())) {
            mTimeText.setText(task.getTaskTime());
        } else {
            mTimeText.setText("--");
        }

        if (task.getContact() != null && !TextUtils.isEmpty(task.getContact().getFullAddress())) {
            mAddrText.setText(task.getContact().getFullAddress());
        } else {
            mAddrText.setText("--");
        }

        if (!TextUtils.isEmpty(task.getDetailUrl())) {
            mDetailText.setText(task.getDetailUrl());
        } else {
            mDetailText.setText("--");
        }
    }
}
