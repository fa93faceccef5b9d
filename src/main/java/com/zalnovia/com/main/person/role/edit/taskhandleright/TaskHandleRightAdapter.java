package com.zalnovia.com.main.person.role.edit.taskhandleright;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Role;

import java.util.List;

/**
 * One row per task handling right, ticked when the role holds it.
 */
public class TaskHandleRightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The same list the activity toggles, read on every bind.
     */
    private List<String> mRights;

    public TaskHandleRightAdapter(int layoutResId, List<String> data, List<String> rights) {
        super(layoutResId, data);
        mRights = rights;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, getTitle(item));
        // The picker button's selected state is the tick.
        helper.getView(R.id.btn_picker).setSelected(mRights.contains(item));
    }

    /**
     * The case labels must stay compile-time String constants in Role. Any value not listed,
     * including RIGHT_TYPE_COPY_TASK_TEXT, falls to the last title.
     */
    private String getTitle(String right) {
        switch (right) {
            case Role.RIGHT_TYPE_MODIFY_TASK:
                return "修改任务";
            case Role.RIGHT_TYPE_REASSIGN_TASK:
                return "重新分配任务";
            case Role.RIGHT_TYPE_RETURN_TASK_POOL:
                return "退回任务池";
            case Role.RIGHT_TYPE_CANCEL_TASK:
                return "取消任务";
            case Role.RIGHT_TYPE_FAILED_TASK:
                return "设为失败";
            case Role.RIGHT_TYPE_COMPLETE_TASK:
                return "设为完成";
            case Role.RIGHT_TYPE_REOPEN_TASK:
                return "重新开始";
            case Role.RIGHT_TYPE_TASK_CHARGE:
                return "任务费用";
            default:
                return "复制任务文本内容";
        }
    }
}
