/*
 * Shows search results as selectable task cards, on top of LoadMoreAdapter's loading and
 * blank-notice rows. The task and selection lists belong to the activity and are only read here; a
 * tap reports its position through TaskPickerAdapterListener. getItemCount and getItemViewType
 * follow the same three cases, so they always agree: one loading row while loading, one
 * blank-notice row when an entered keyword found nothing, and otherwise one task row per task. A
 * manager gets an admin card layout and extra client and contact fields.
 */
package com.zalnovia.com.main.home.task.picker;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class TaskPickerAdapter extends LoadMoreAdapter {
    /**
     * Kept distinct from -1 and -2, the loading and blank-notice types that go to the base class.
     */
    private final int VIEW_TYPE_TASK = 1;

    private List<Task> mTasks;
    private List<Task> mSelectedTasks;
    private TaskPickerAdapterListener mListener;

    private String mKeyword;

    public interface TaskPickerAdapterListener {
        void onClickTask(int position);
    }

    public TaskPickerAdapter(List<Task> tasks, List<Task> selectedTasks) {
        mTasks = tasks;
        mSelectedTasks = selectedTasks;
        // Hands the base class the text it shows on the blank-notice row.
        setBlankNotice("无搜索结果");
    }

    public void setListener(TaskPickerAdapterListener listener) {
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TASK) {
            // Looks up the login user each time a holder is created. A null user or a non-manager
            // gets the plain layout, and a manager gets the admin layout.
            User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
            View view;
            if (user == null || !user.isManager()) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_picker, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_picker_admin, parent, false);
            }
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            // Clipping to the outline keeps child views inside the rounded corners of the
            // background.
            view.setClipToOutline(true);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        // The loading and blank-notice types are built by the base class.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds every position first; task rows are then filled in here.
        super.onBindViewHolder(holder, position);

        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_TASK) {
            configureTask((ViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // While loading, even with five old tasks in the list, the count is 1, the loading row.
        if (isLoading()) {
            return 1;
        }

        // Before any search mKeyword is empty, so an empty list shows no rows at all rather than
        // the blank notice.
        if (mTasks.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return 1;
        }

        return mTasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // -1: loading row, -2: blank notice row
        if (isLoading()) {
            return -1;
        }

        if (mTasks.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return -2;
        }

        return VIEW_TYPE_TASK;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView templateText;
        TextView dateText;
        TextView clientText;
        TextView statusText;
        TextView addressText;
        TextView contactText;
        TextView phoneText;
        TextView remarkText;
        ImageView urgentImage;
        ImageView pickerButton;

        public ViewHolder(View itemView) {
            super(itemView);
            templateText = itemView.findViewById(R.id.tv_template_title);
            dateText = itemView.findViewById(R.id.tv_date);
            clientText = itemView.findViewById(R.id.tv_client);
            statusText = itemView.findViewById(R.id.tv_status);
            addressText = itemView.findViewById(R.id.tv_address);
            contactText = itemView.findViewById(R.id.tv_contact);
            phoneText = itemView.findViewById(R.id.tv_phone);
            remarkText = itemView.findViewById(R.id.tv_remark);
            urgentImage = itemView.findViewById(R.id.iv_urgent);
            pickerButton = itemView.findViewById(R.id.btn_picker);
        }
    }

    private void configureTask(ViewHolder holder, int position) {
        // Task rows exist only when not loading and the list is non-empty, so the position maps
        // straight to an index in mTasks.
        Task task = mTasks.get(position);

        String templateTitle = task.getTemplate().getTitle();
        holder.templateText.setText(templateTitle);
        String taskTime = task.getTaskTime();
        holder.dateText.setText(TextUtils.isEmpty(taskTime) ? "未预约时间" : taskTime);
        holder.statusText.setText(task.getStatusDesc());
        holder.urgentImage.setVisibility(task.isUrgent() ? View.VISIBLE : View.INVISIBLE);
        // The selected state is set on every bind, which is how a toggle shows up after the
        // activity calls notifyDataSetChanged.
        holder.pickerButton.setSelected(mSelectedTasks.contains(task));

        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        // Uses the same manager test as onCreateViewHolder, so client and contact fields are
        // filled only on manager rows.
        if (user != null && user.isManager()) {
            configureClient(holder, task);
        }

        configureAddress(holder, task);
        configureRemark(holder, task);
        configureEvent(holder, position);
    }


    private void configureClient(ViewHolder holder, Task task) {
        Client client = task.getClient();
        // A missing client, contact, name or phone each falls back to "--" on its own field.
        if (client == null || TextUtils.isEmpty(client.getName())) {
            holder.clientText.setText("--");
        } else {
            holder.clientText.setText(client.getName());
        }

        Contact contact = task.getContact();
        if (contact == null) {
            holder.contactText.setText("--");
            holder.phoneText.setText("--");
            return;
        }

        if (TextUtils.isEmpty(contact.getName())) {
            holder.contactText.setText("--");
        } else {
            holder.contactText.setText(contact.getName());
        }

        if (TextUtils.isEmpty(contact.getPhoneNumber())) {
            holder.phoneText.setText("--");
        } else {
            holder.phoneText.setText(contact.getPhoneNumber());
        }
    }

    private void configureAddress(ViewHolder holder, Task task) {
        Contact contact = task.getContact();
        // Either a null contact or an empty address shows the no-address placeholder.
        if (contact == null || TextUtils.isEmpty(contact.getAddress())) {
            holder.addressText.setText("暂无地址");
            return;
        }

        holder.addressText.setText(contact.getAddress());
    }

    private void configureRemark(ViewHolder holder, Task task) {
        if (TextUtils.isEmpty(task.getRemark())) {
            holder.remarkText.setText("暂无备注");
        } else {
            holder.remarkText.setText(task.getRemark());
        }
    }

    private void configureEvent(ViewHolder holder, final int position) {
        // The position is captured at bind time; the activity rebinds all rows after every change,
        // so the captured value stays current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickTask(position);
                }
            }
        });
    }
}
