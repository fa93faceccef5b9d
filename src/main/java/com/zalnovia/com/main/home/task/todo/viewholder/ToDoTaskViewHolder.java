/*
 * Binds one task to a list row: it fills the title, time, status and urgency flag, a key-point
 * line and an info list, then styles the handle button by status and wires four click targets to a
 * listener. configureTask is the single entry point and runs the private configure steps in order.
 * Both the key-point line and the info list read the team configuration item list from DataHandler
 * and receive param, which can override the remark. Clicks are forwarded only while a listener is
 * set, so setListener may be called before or after binding.
 */
package com.zalnovia.com.main.home.task.todo.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TeamConfigItem;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.alltask.view.TaskInfoListView;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class ToDoTaskViewHolder extends RecyclerView.ViewHolder {

    // 视图
    Context mContext;

    TextView mTemplateText;

    TextView mDateText;

    TextView mStatusText;

    ImageView mUrgentImage;

    TextView mImportantText;

    TaskInfoListView mInfoListView;

    Button mHandleButton;

    Button mPhoneButton;

    Button mRouteButton;

    // 对象
    ToDoTaskViewHolderListener mListener;

    /**
     * Until this is called mListener stays null and every click on the row or its buttons is
     * ignored.
     */
    public void setListener(ToDoTaskViewHolderListener listener) {
        this.mListener = listener;
    }

    public ToDoTaskViewHolder(@NonNull View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        mTemplateText = itemView.findViewById(R.id.tv_template_title);
        mDateText = itemView.findViewById(R.id.tv_date);
        mStatusText = itemView.findViewById(R.id.tv_status);
        mUrgentImage = itemView.findViewById(R.id.iv_urgent);
        mImportantText = itemView.findViewById(R.id.tv_important);
        mInfoListView = itemView.findViewById(R.id.info_list);
        mRouteButton = itemView.findViewById(R.id.btn_route);
        mPhoneButton = itemView.findViewById(R.id.btn_phone);
        mHandleButton = itemView.findViewById(R.id.btn_handle);
    }

    // 配置
    public void configureTask(Task task, String param) {
        // 模版标题
        String title = task.getTemplate() != null ? task.getTemplate().getTitle() : "";
        // 显示前4个字
        if (title.length() > 4) {
            title = title.substring(0, 4);
        }
        // A task with no template gets an empty title here rather than null.
        mTemplateText.setText(title);
        // 日期
        String timeText = TextUtils.isEmpty(task.getTaskTime()) ? "未预约时间" : task.getTaskFormatTime();
        // A non-empty task time is shown through the formatted getter; an empty or null one shows
        // the fixed "未预约时间" label instead.
        mDateText.setText(timeText);
        String statusText = task.getStatusDesc();
        mStatusText.setText(statusText);
        // 紧急
        mUrgentImage.setVisibility(task.isUrgent() ? View.VISIBLE : View.INVISIBLE);
        // 要点
        configureImportText(task, param);
        // 信息列表
        configureInfoList(task, param);
        // 处理按钮
        configureHandleButton(task);
        // 事件监听
        configureEvent(task);
    }

    private void configureImportText(Task task, String param) {
        // Only the first configuration item decides the key-point text. When the list is empty or
        // that item is disabled, setText is never called, so a recycled row keeps the text from
        // its previous task. The list must be non-null, since isEmpty is called on it directly.
        List<TeamConfigItem> itemList = DataHandler.getInstance().getTeamConfigHandler().getItemList();

        // 要点取自配置的第一项
        if (!itemList.isEmpty()) {
            TeamConfigItem configItem = itemList.get(0);
            if (configItem.isEnable()) {

                String text = "";
                switch (configItem.getType()) {
                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_CONTACT:
                        // Falls back to "--" when there is no client or the client has no name.
                        text = task.getClient() != null && !TextUtils.isEmpty(task.getClient().getName()) ? task.getClient().getName() : "--";
                        break;

                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_ADDRESS:
                        text = task.getContact() != null && task.getContact().getAddress() != null && !task.getContact().getAddress().isEmpty() ? task.getContact().getAddress() : "暂无地址";
                        break;

                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_TITLE:
                        text = task.getTitle() != null && !task.getTitle().isEmpty() ? task.getTitle() : "--";
                        break;

                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_REMARK:
                        // A non-empty param wins over the task's own remark; otherwise the remark
                        // is shown, or "暂无备注" when it is null or empty.
                        text = TextUtils.isEmpty(param) ? (task.getRemark() != null && !task.getRemark().isEmpty() ? task.getRemark() : "暂无备注") : param;
                        break;

                    // An unrecognised type leaves text empty, which blanks the line.
                    default:
                        break;
                }

                mImportantText.setText(text);
            }
        }
    }

    // 信息列表
    private void configureInfoList(Task task, String param) {
        List<TeamConfigItem> itemList = DataHandler.getInstance().getTeamConfigHandler().getItemList();

        // The whole configuration list goes to the info list along with the task and param, not
        // just its first item; what the true flag changes lies inside TaskInfoListView.
        mInfoListView.setData(itemList, true, task, param);
    }

    // 处理按钮
    private void configureHandleButton(Task task) {
        // Status must be non-null, since equals is called on it. Exactly one branch runs: "3"
        // shows "接受", "5" or "2" show a fixed label, and anything else shows the current node
        // name. The route and phone buttons are visible only in that last branch.
        String status = task.getStatus();

        boolean accept = status.equals("3");
        boolean routed = status.equals("5") || status.equals("2");

        // 按钮文字
        int buttonColor = 0;
        if (accept) {
            buttonColor = Color.parseColor("#ff3e73");

            mHandleButton.setText("接受");
            mRouteButton.setVisibility(View.GONE);
            mPhoneButton.setVisibility(View.GONE);
        } else if (routed) {
            buttonColor = Color.parseColor("#129cff");
            if (status.equals("5")) {
                mHandleButton.setText("取消挂起");
            } else {
                mHandleButton.setText("指派负责人");
            }
            mRouteButton.setVisibility(View.GONE);
            mPhoneButton.setVisibility(View.GONE);
        } else {
            buttonColor = Color.parseColor("#129cff");
            mHandleButton.setText(task.getCurrentNodeName());

            mRouteButton.setVisibility(View.VISIBLE);
            mPhoneButton.setVisibility(View.VISIBLE);
        }

        // 按钮背景
        GradientDrawable drawable = ShapeUtils.getRoundRectDrawable(ScreenUtil.dip2px(mContext, 20), buttonColor, true, 0);
        // The background is rebuilt on every bind as a rounded rectangle with a 20dp radius
        // converted to pixels, filled with the colour chosen above.
        mHandleButton.setBackground(drawable);
    }

    // 事件监听
    private void configureEvent(Task task) {
        // Listeners are replaced on every bind and capture this task, so after recycling each
        // click reports the task now bound rather than an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(task);
                }
            }
        });
        mHandleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onHandle(task);
                }
            }
        });
        mPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPhone(task);
                }
            }
        });
        mRouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRoute(task);
                }
            }
        });
    }

    /**
     * Implemented by the row's owner to react to a row tap, the handle button, the phone button
     * and the route button, each receiving the task bound at that moment.
     */
    public interface ToDoTaskViewHolderListener {

        void onClick(Task task);

        void onHandle(Task task);

        void onPhone(Task task);

        void onRoute(Task task);
    }
}
