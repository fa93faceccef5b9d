package com.zalnovia.com.main.home.search;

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

/**
 * Search results, or a single loading row, or a "无搜索结果" row after a search found nothing.
 * Managers see the client, contact and phone of each task.
 */
public class SearchAdapter extends LoadMoreAdapter {
    /**
     * A positive type keeps task rows apart from the -1 and -2 row types below.
     */
    private final int VIEW_TYPE_TASK = 1;

    private List<Task> mTasks;
    private SearchAdapterListener mListener;
    private String mKeyword;

    public interface SearchAdapterListener {
        void onClickTask(int position);
    }

    public SearchAdapter(List<Task> tasks) {
        mTasks = tasks;
        // Text of the row shown when a search finds nothing.
        setBlankNotice("无搜索结果");
    }

    public void setListener(SearchAdapterListener listener) {
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    private boolean isManager() {
        // Read on every call, so each new row follows the current login user.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        return user != null && user.isManager();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TASK) {
            // Managers get the layout that also shows client, contact and phone.
            int layout = isManager() ? R.layout.item_search_result_admin : R.layout.item_search_result;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            // White rounded card; clipping to the outline keeps children inside the corners.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            return new ViewHolder(view);
        }

        // Loading and no-result rows are built by LoadMoreAdapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The superclass binds the rows it owns; task rows are filled below.
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == VIEW_TYPE_TASK) {
            configureTask((ViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // While loading, only the loading row is counted, whatever tasks are held.
        if (isLoading()) {
            return 1;
        }

        // The no-result row needs a keyword: an empty list with a null keyword, before any search
        // or after blank input, shows nothing.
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

        // Same conditions as getItemCount, so the row count and the row types stay in step.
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
        }
    }

    private void configureTask(ViewHolder holder, final int position) {
        Task task = mTasks.get(position);

        // A task without a template shows an empty title.
        holder.templateText.setText(task.getTemplate() == null ? "" : task.getTemplate().getTitle());
        String taskTime = task.getTaskTime();
        holder.dateText.setText(TextUtils.isEmpty(taskTime) ? "未预约时间" : taskTime);
        holder.statusText.setText(task.getStatusDesc());
        // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift.
        holder.urgentImage.setVisibility(task.isUrgent() ? View.VISIBLE : View.INVISIBLE);

        Contact contact = task.getContact();
        // Only the manager layout shows client, contact and phone, so they are filled only for
        // managers.
        if (isManager()) {
            Client client = task.getClient();
            holder.clientText.setText(client == null || TextUtils.isEmpty(client.getName()) ? "--" : client.getName());
            holder.contactText.setText(contact == null || TextUtils.isEmpty(contact.getName()) ? "--" : contact.getName());
            holder.phoneText.setText(contact == null || TextUtils.isEmpty(contact.getPhoneNumber()) ? "--" : contact.getPhoneNumber());
        }
        holder.addressText.setText(contact == null || TextUtils.isEmpty(contact.getAddress()) ? "暂无地址" : contact.getAddress());
        holder.remarkText.setText(TextUtils.isEmpty(task.getRemark()) ? "暂无备注" : task.getRemark());

        // The listener is set again on every bind, with the position of that bind.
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
