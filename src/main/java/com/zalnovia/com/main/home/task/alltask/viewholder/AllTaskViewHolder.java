/*
 * Binds one task to a list row: updateTask fills the template title, time, status, urgency icon
 * and a summary line, hands the team's config items to the embedded info list, and re-attaches the
 * row click handler. The summary line comes from the contact address when the promote flag is set,
 * and otherwise from the first item of the team config list. The owner sets the listener and the
 * flag; the flag is read during updateTask and the listener at click time, so the flag must be set
 * before updateTask for it to apply.
 */
package com.zalnovia.com.main.home.task.alltask.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TeamConfigItem;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.alltask.view.TaskInfoListView;

import java.util.List;

public class AllTaskViewHolder extends RecyclerView.ViewHolder {

    /**
     * Callback for a tap anywhere on the row; it carries no task, so the owner must know which
     * task this holder shows.
     */
    public interface AllTaskViewHolderListener {
        void onClickTask();
    }

    private TextView mTemplateText;
    private TextView mDateText;
    private TextView mStatusText;
    private ImageView mUrgentImage;
    private TextView mImportantText;
    private TaskInfoListView mInfoListView;

    private AllTaskViewHolderListener mListener;
    /**
     * When true, the summary row shows the contact address, and the same flag is passed on to the
     * info list; it is read again on each updateTask call.
     */
    private boolean mPromoteAddressAsSummaryRow;

    public void setListener(AllTaskViewHolderListener listener) {
        mListener = listener;
    }

    public void setPromoteAddressAsSummaryRow(boolean promoteAddressAsSummaryRow) {
        mPromoteAddressAsSummaryRow = promoteAddressAsSummaryRow;
    }

    public AllTaskViewHolder(View itemView) {
        super(itemView);

        mTemplateText = itemView.findViewById(R.id.tv_template_title);
        mDateText = itemView.findViewById(R.id.tv_date);
        mStatusText = itemView.findViewById(R.id.tv_status);
        mUrgentImage = itemView.findViewById(R.id.iv_urgent);
        mImportantText = itemView.findViewById(R.id.tv_important);
        mInfoListView = itemView.findViewById(R.id.info_list);
    }

    public void updateTask(Task task) {
        String title = task.getTemplate().getTitle();
        // Titles longer than four chars are cut, so a seven-char title keeps its first four while
        // a four-char title is shown whole. The task must have a template with a non-null title.
        mTemplateText.setText(title.length() > 4 ? title.substring(0, 4) : title);

        mDateText.setText(TextUtils.isEmpty(task.getTaskTime()) ? "未预约时间" : task.getTaskFormatTime());
        mStatusText.setText(task.getStatusDesc());
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // between urgent and normal tasks.
        mUrgentImage.setVisibility(task.isUrgent() ? View.VISIBLE : View.INVISIBLE);

        if (mPromoteAddressAsSummaryRow) {
            mImportantText.setText(summaryAddressLine(task));
        } else {
            configureImportText(task);
        }
        configureInfoList(task);
        configureEvent();
    }

    /**
     * Falls back to a fixed placeholder when the contact is null or its address is null or empty.
     */
    private static String summaryAddressLine(Task task) {
        Contact contact = task.getContact();
        if (contact != null && !TextUtils.isEmpty(contact.getAddress())) {
            return contact.getAddress();
        }
        return "暂无地址";
    }

    /**
     * Only the first config item decides the text. If the list is empty or that item is disabled,
     * mImportantText is not set here at all. An item type outside the four cases sets an empty
     * string.
     */
    private void configureImportText(Task task) {
        List<TeamConfigItem> impFeild = DataHandler.getInstance().getTeamConfigHandler().getItemList();
        if (!impFeild.isEmpty()) {
            TeamConfigItem teamConfigItem = impFeild.get(0);
            if (teamConfigItem.isEnable()) {

                String impText = "";
                switch (teamConfigItem.getType()) {
                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_TITLE:
                        if(task.getTitle() != null && !task.getTitle().isEmpty()){
                            impText = task.getTitle();
                        }else {
                            impText = "--";
                        }
                        break;
                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_ADDRESS:
                        if(task.getContact() != null && task.getContact().getAddress() != null && !task.getContact().getAddress().isEmpty()){
                            impText = task.getContact().getAddress();
                        }else {
                            impText = "暂无地址";
                        }
                        break;
                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_CONTACT:
                        // The client and its name are both checked; a missing or empty name shows
                        // the placeholder.
                        if(task.getClient() != null && !TextUtils.isEmpty(task.getClient().getName())){
                            impText = task.getClient().getName();
                        }else {
                            impText = "--";
                        }
                        break;
                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_REMARK:
                        if(task.getRemark() != null && !task.getRemark().isEmpty()){
                            impText = task.getRemark();
                        }else {
                            impText = "暂无备注";
                        }
                        break;
                }
                mImportantText.setText(impText);
            }
        }

    }

    private void configureInfoList(Task task) {
        List<TeamConfigItem> configItems = DataHandler.getInstance().getTeamConfigHandler().getItemList();
        mInfoListView.setData(configItems, false, task, null, mPromoteAddressAsSummaryRow);
    }

    private void configureEvent() {
        // A new click listener is attached on each bind, and mListener is read at click time, so a
        // later setListener call still takes effect.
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
