/*
 * Shows task-pool tasks as rounded cards in a RecyclerView, on top of LoadingAdapter's loading and
 * blank-notice rows. getItemCount and getItemViewType agree on which state applies. During loading
 * there is one loading row. An empty list gives one notice row if the notice is switched on.
 * Otherwise there is one task row per entry in mTasks. onBindViewHolder fills task rows through
 * configureTask, which reads the team config from DataHandler to choose the highlighted text and
 * the info list. Taps on a card, its grab button or its assign button are passed to the listener
 * as an adapter position, which is also the index into mTasks.
 */
package com.zalnovia.com.main.home.task.taskpool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TeamConfigItem;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.home.task.alltask.view.TaskInfoListView;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class TaskPoolAdatper extends LoadingAdapter {

    /**
     * Any other view type is built and bound by LoadingAdapter. Its own rows use the negative
     * codes returned by getItemViewType.
     */
    private static final int VIEW_TYPE_TASK = 1;
    private Context mContext;
    private List<Task> mTasks;
    /**
     * May be null. Each click handler checks it at click time, so it can be set before or after
     * the rows are bound.
     */
    private TaskPoolAdatperListener mListener;

    public void setListener(TaskPoolAdatperListener listener) {
        this.mListener = listener;
    }

    /**
     * The list is held by reference, so callers change the rows by mutating it and then notifying.
     * The notice text counts as a row only while isShowBlankNotice() is true.
     */
    public TaskPoolAdatper(Context context, List<Task> list) {
        mContext = context;
        mTasks = list;
        setBlankNotice("暂无任务");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_TASK){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_task_pool, parent, false);
            // Gives the card a rounded white background. Clipping to the outline stops child views
            // from drawing past the rounded corners.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            return new ViewHolder(view);
        }else {
            return  super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base class binds every row first. Task fields are filled in only for VIEW_TYPE_TASK
        // rows.
        super.onBindViewHolder(holder, position);
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_TASK) {
            configureTask(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if(isLoading()){
            return 1;
        }
        if(mTasks.size() == 0 && isShowBlankNotice()){
            return 1;
        }
        return mTasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // -1: loading item, -2: blank notice item
        if(isLoading()){
            return -1;
        }
        if(mTasks.size() == 0 && isShowBlankNotice()){
            return -2;
        }
        // All positions share one type in a given state, because the loading and notice states
        // never have more than one row.
        return VIEW_TYPE_TASK;
    }


    /**
     * Only called for task rows, so position is always a valid index into mTasks.
     */
    private void configureTask(RecyclerView.ViewHolder holder, int position) {
        Task task = mTasks.get(position);
        ViewHolder taskHolder = (ViewHolder) holder;
        // 模板名称
        String template = task.getTemplate().getTitle();
        // Shows at most the first four characters: a ten-character title such as "Inspection" is
        // shown as "Insp", while a title of four or fewer characters is shown whole.
        taskHolder.templateText.setText(template.length()>4?template.substring(0,4):template);
        // 预约时间
        String taskTime = TextUtils.isEmpty(task.getTaskTime()) ? "未预约时间" : task.getTaskTime();
        taskHolder.dateText.setText(taskTime);
        // 任务状态
        taskHolder.statusText.setText(task.getStatusDesc());
        // 是否紧急
        taskHolder.urgentImage.setVisibility(task.isUrgent() ? View.VISIBLE : View.INVISIBLE);
        // 重要信息
        configureImportText(taskHolder, task);
        // 信息列表
        configureInfoList(taskHolder, task);
        // 处理按钮
        configureHandleButton(taskHolder, task);
        // 事件
        configureEvent(taskHolder, position);
    }


    /**
     * Only the first team config item decides what this line shows. If the config list is empty or
     * that item is disabled, setText is never called, and importantText keeps whatever it showed
     * before. A type that matches no case sets an empty string.
     */
    private void configureImportText(ViewHolder vh, Task task) {
        String importText = "";
        List<TeamConfigItem> items = DataHandler.getInstance().getTeamConfigHandler().getItemList();

        if (!items.isEmpty()) {
            TeamConfigItem first = items.get(0);
            if (first.isEnable()) {
                switch (first.getType()) {
                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_REMARK: // 备注
                        // A null or empty remark both fall back to the placeholder text.
                        if (task.getRemark() != null && !task.getRemark().isEmpty()) {
                            importText = task.getRemark();
                        } else {
                            importText = "暂无备注";
                        }

                        break;
                    // Falls back to "--" when there is no client or its name is null or empty.
                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_CONTACT: // 客户名称
                        importText = "--";

                        if (task.getClient() != null && !TextUtils.isEmpty(task.getClient().getName())) {
                            importText = task.getClient().getName();
                        }
                        break;
                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_ADDRESS: // 联系地址
                        // All three checks must pass before the address is used; otherwise the
                        // placeholder is shown.
                        if (task.getContact() != null
                                && task.getContact().getAddress() != null
                                && !task.getContact().getAddress().isEmpty()
                        ) {
                            importText = task.getContact().getAddress();
                        } else {
                            importText = "暂无地址";
                        }

                        break;
                    case TeamConfigItem.TEAM_CONFIG_ITEM_TYPE_TASK_TITLE: // 任务标题
                        importText = "--";

                        if (task.getTitle() != null && !task.getTitle().isEmpty()) {
                            importText = task.getTitle();
                        }

                        break;
                }

                vh.importantText.setText(importText);
            }
        }
    }

    /**
     * The whole config list and the task are handed to the info list view on every bind, so it is
     * rebuilt for each row it shows.
     */
    private void configureInfoList(ViewHolder vh, Task task) {
        List<TeamConfigItem> items = DataHandler.getInstance().getTeamConfigHandler().getItemList();
        vh.infoListView.setData(items, true, task, null);
    }


    /**
     * Both button backgrounds are rebuilt on every bind. The radius here is 20 converted from dp
     * to pixels, whereas the card background in onCreateViewHolder uses 20 as given.
     */
    private void configureHandleButton(ViewHolder vh, Task task) {
        // 按钮颜色
        int radius = ScreenUtil.dip2px(mContext, 20);
        GradientDrawable grabDrawable = ShapeUtils.getRoundRectDrawable(radius, Color.parseColor("#ff3e73"), true, 0);
        vh.grabButton.setBackground(grabDrawable);

        GradientDrawable assignDrawable = ShapeUtils.getRoundRectDrawable(radius, Color.parseColor("#129cff"), true, 0);
        vh.assignButton.setBackground(assignDrawable);

        // 显示指派按钮
        boolean isManager = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser().isManager();

        if (isManager) {
            vh.assignButton.setVisibility(View.VISIBLE);
        } else {
            vh.assignButton.setVisibility(View.GONE);
        }
    }

    
    /**
     * Looks each child view up once per holder, and the holder is reused across binds.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView templateText;
        TextView dateText;
        TextView statusText;
        ImageView urgentImage;
        TextView importantText;
        TaskInfoListView infoListView;
        Button grabButton;
        Button assignButton;

        public ViewHolder(View itemView) {
            super(itemView);

            templateText = itemView.findViewById(R.id.tv_template_title);
            dateText = itemView.findViewById(R.id.tv_date);
            statusText = itemView.findViewById(R.id.tv_status);
            urgentImage = itemView.findViewById(R.id.iv_urgent);
            importantText = itemView.findViewById(R.id.tv_important);
            infoListView = itemView.findViewById(R.id.info_list);
            grabButton = itemView.findViewById(R.id.btn_grab);
            assignButton = itemView.findViewById(R.id.btn_assign);
        }
    }


    /**
     * Replaces all three click listeners on each bind. The position is captured when the row is
     * bound and passed on unchanged when it is tapped.
     */
    private void configureEvent(RecyclerView.ViewHolder holder, int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickTask(position);
                }
            }
        };
        holder.itemView.setOnClickListener(listener);

        ViewHolder vh = (ViewHolder)holder;

        View.OnClickListener grabListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onGrabTask(position);
                }
            }
        };
        vh.grabButton.setOnClickListener(grabListener);

        View.OnClickListener assignListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onAssignTask(position);
                }
            }
        };
        vh.assignButton.setOnClickListener(assignListener);

    }


    /**
     * Every callback receives an adapter position, which is the index of the task in the list
     * passed to the constructor.
     */
    public interface TaskPoolAdatperListener {

        void onClickTask(int position);
        void onGrabTask(int position);
        void onAssignTask(int position);
    }

}
