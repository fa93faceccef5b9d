/*
 * Shows one Task as a list row. The constructor looks up the row's views once, and updateTask then
 * fills them from the task. Where the client name, address, remark or booking time is missing, a
 * fixed placeholder is shown instead. Each updateTask call also sets the row's click handler,
 * which forwards a tap to whatever listener is set when the tap happens.
 */
package com.zalnovia.com.main.home.task.alltask.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;

public class AllTaskVH extends RecyclerView.ViewHolder {

    /**
     * May be null or set after binding, because the click handler reads it only at tap time.
     */
    private AllTaskVHListener mListener;

    public interface AllTaskVHListener {
        void onClickTask();
    }

    private ImageView mUrgentImage;
    private TextView mTemplateText;
    private TextView mDateText;
    private TextView mClientText;
    private TextView mStatusText;
    private TextView mAddressText;
    private TextView mRemarkText;

    public void setListener(AllTaskVHListener listener) {
        mListener = listener;
    }

    public AllTaskVH(View itemView) {
        super(itemView);
        mTemplateText = itemView.findViewById(R.id.tv_template_title);
        mDateText = itemView.findViewById(R.id.tv_date);
        mClientText = itemView.findViewById(R.id.tv_client);
        mStatusText = itemView.findViewById(R.id.tv_status);
        mAddressText = itemView.findViewById(R.id.tv_address);
        mRemarkText = itemView.findViewById(R.id.tv_remark);
        mUrgentImage = itemView.findViewById(R.id.iv_urgent);
    }

    public void updateTask(Task task) {
        String title = task.getTemplate().getTitle();
        // Keeps at most the first four characters, so a six-character title shows only its first
        // four. The template and its title must not be null here.
        mTemplateText.setText(title.length() > 4 ? title.substring(0, 4) : title);

        String time = task.getTaskTime();
        // The raw task time only decides between the formatted time and the placeholder text.
        mDateText.setText(TextUtils.isEmpty(time) ? "未预约时间" : task.getTaskFormatTime());
        mStatusText.setText(task.getStatusDesc());
        // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout does not shift.
        mUrgentImage.setVisibility(task.isUrgent() ? View.VISIBLE : View.INVISIBLE);

        configureClient(task);
        configureAddress(task);
        configureRemark(task);

        // Replaces any click handler set by an earlier bind of this reused row view.
        configureEvent();
    }

    private void configureClient(Task task) {
        Client client = task.getClient();
        // A null client and an empty name both fall through to "--".
        if (client != null && !TextUtils.isEmpty(client.getName())) {
            mClientText.setText(client.getName());
        } else {
            mClientText.setText("--");
        }
    }

    private void configureAddress(Task task) {
        Contact contact = task.getContact();
        if (contact != null && !TextUtils.isEmpty(contact.getAddress())) {
            mAddressText.setText(contact.getAddress());
        } else {
            mAddressText.setText("暂无地址");
        }
    }

    private void configureRemark(Task task) {
        if (!TextUtils.isEmpty(task.getRemark())) {
            mRemarkText.setText(task.getRemark());
        } else {
            mRemarkText.setText("暂无备注");
        }
    }

    /**
     * A tap is ignored when no listener is set, and the callback passes neither the task nor the
     * row position.
     */
    private void configureEvent() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickTask();
                }
            }
        });
    }
}
