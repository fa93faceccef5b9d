/*
 * Builds a vertical stack of icon-and-text rows describing one task, driven by a list of
 * TeamConfigItem entries. setData stores the config and flags, then refreshView discards all child
 * views and rebuilds them. The first config entry is never shown, and entries of address type can
 * be dropped. The first remaining entry shares a header row with an optional distance label.
 * updateIconLabel fills each label from the task according to the entry's type.
 */
package com.zalnovia.com.main.home.task.alltask.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TeamConfigItem;
import com.zalnovia.com.common.widget.iconlabel.IconLabel;
import com.zalnovia.com.helper.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoListView extends LinearLayout {

    private Context context;
    private List<TeamConfigItem> items;
    private boolean showDistance;
    /**
     * When true, task address entries are left out of the rows; the four-argument setData leaves
     * this false.
     */
    private boolean omitAddressRowsFromList;

    public TaskInfoListView(Context context) {
        super(context);
        init(context);
    }

    public TaskInfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TaskInfoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        this.items = new ArrayList<>();
    }

    public void setData(List<TeamConfigItem> items, boolean showDistance, Task task, String remark) {
        setData(items, showDistance, task, remark, false);
    }

    public void setData(List<TeamConfigItem> items, boolean showDistance, Task task, String remark,
            boolean omitAddressRowsFromList) {
        this.items = items;
        this.showDistance = showDistance;
        this.omitAddressRowsFromList = omitAddressRowsFromList;
        refreshView(task, remark);
    }

    private void refreshView(Task task, String remark) {
        // Every call rebuilds from scratch, so calling setData again replaces rows rather than
        // adding them.
        this.removeAllViews();
        List<TeamConfigItem> detailItems = new ArrayList<>();
        if(items.size() > 0) {
            // Copies from index 1 on, so the first entry never becomes a row; a list of one entry
            // leaves nothing to show.
            detailItems = new ArrayList<>(items.subList(1, items.size()));
        }
        if(omitAddressRowsFromList && !detailItems.isEmpty()) {
            List<TeamConfigItem> filtered = new ArrayList<>();
            for(TeamConfigItem detailItem : detailItems) {
                // Null entries are dropped only on this path; otherwise they stay and are skipped
                // when rows are built.
                if(detailItem == null) {
                    continue;
                }
                if(detailItem.getType() == TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_ADDRESS) {
                    continue;
                }
                filtered.add(detailItem);
            }
            detailItems = filtered;
        }
        // task must not be null here; the contact is also reused by the distance label below.
        Contact contact = task.getContact();
        // Showing the distance needs both the flag and a contact that reports a location.
        boolean shouldShowDistance = showDistance && contact != null && contact.isHasLocation();
        // The header row is built only if there is an entry or a distance to show; with neither,
        // the view stays empty.
        if(!detailItems.isEmpty() || shouldShowDistance) {
            LinearLayout txtLayout = new LinearLayout(this.context);
            LayoutParams txtLytParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            txtLayout.setLayoutParams(txtLytParams);
            txtLayout.setOrientation(LinearLayout.HORIZONTAL);
            // With only the distance to show, END gravity pushes it to the row's trailing edge.
            if(detailItems.isEmpty()) {
                txtLayout.setGravity(Gravity.END);
            } else {
                txtLayout.setGravity(Gravity.TOP);
            }
            if(!detailItems.isEmpty()) {
                IconLabel label0 = new IconLabel(this.context);
                // Zero width with weight 1 lets the first entry take all the space the distance
                // label leaves, so the distance sits at the right of the same row.
                LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
                label0.setLayoutParams(lp0);
                txtLayout.addView(label0);
                TeamConfigItem teamConfigItem0 = detailItems.get(0);
                if(teamConfigItem0 != null) {
                    updateIconLabel(label0, teamConfigItem0, task, remark);
                }
            }
            if(shouldShowDistance) {
                IconLabel label0 = new IconLabel(this.context);
                LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                label0.setLayoutParams(lp0);
                label0.setIcon(R.drawable.ic_list_location);
                txtLayout.addView(label0);
                // Without location permission, a fixed placeholder text replaces the distance.
                if(PermissionHelper.hasLocationPermission()) {
                    label0.setText(contact.getDistanceDesc());
                } else {
                    label0.setText("未开启定位");
                }
            }
            addView(txtLayout);
        }
        // Starts at 1 because item 0 already sits in the header row beside the distance; null
        // entries are skipped here, and a null header item leaves its label empty.
        for(int i = 1; i < detailItems.size(); i++) {
            TeamConfigItem teamConfigItem = detailItems.get(i);
            if(teamConfigItem != null) {
                IconLabel label = new IconLabel(this.context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                label.setLayoutParams(lp);
                addView(label);
                updateIconLabel(label, teamConfigItem, task, remark);
            }
        }
    }

    private int dp2px(float dp) {
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        // 10 dp at density 2.75 is 27.5, and adding 0.5 before the int cast rounds it to 28.
        return (int) (dp * dm.density + 0.5f);
    }

    /**
     * Sets icon and text from the task by entry type; missing values show "--" or a fixed
     * placeholder.
     */
    private void updateIconLabel(IconLabel label, TeamConfigItem teamConfigItem, Task task, String remark) {
        switch (teamConfigItem.getType()) {
            // title
            case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_TITLE:
                String title = "--";
                if(!TextUtils.isEmpty(task.getTitle())) {
                    title = task.getTitle();
                }
                label.setIcon(R.drawable.ic_list_title);
                label.setText(title);
                break;

            // address
            case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_ADDRESS:
                String address = "暂无地址";
                Contact contact = task.getContact();
                // An address entry falls back to the placeholder when there is no contact or its
                // address is empty.
                if(contact != null) {
                    if(!TextUtils.isEmpty(contact.getAddress())) {
                        address = contact.getAddress();
                    }
                }
                label.setIcon(R.drawable.ic_list_address);
                label.setText(address);
                break;

            // client name
            case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_CONTACT:
                String clientName = "--";
                Client client = task.getClient();
                if(client != null) {
                    if(!TextUtils.isEmpty(client.getName())) {
                        clientName = client.getName();
                    }
                }
                label.setIcon(R.drawable.ic_list_client);
                label.setText(clientName);
                break;

            // remark
            case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_REMARK:
                // A non-empty remark argument wins over the task's own remark; the placeholder is
                // used only when both are empty.
                String displayRemark = remark;
                if(TextUtils.isEmpty(displayRemark)) {
                    if(!TextUtils.isEmpty(task.getRemark())) {
                        displayRemark = task.getRemark();
                    } else {
                        displayRemark = "暂无备注";
                    }
                }
                label.setIcon(R.drawable.ic_list_remark);
                label.setText(displayRemark);
                break;

            // Unknown types clear the text and set no icon.
            default:
                label.setText("");
                break;
        }
    }
}
