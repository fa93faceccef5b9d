/*
 * Fills each ended-task row from a Task: template title, end time, reason and handler names, with
 * a missing reason or missing handler names shown as "--".
 */
package com.zalnovia.com.main.home.reportform.endtask;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;

import java.util.List;

public class EndTaskReportFormAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

    public EndTaskReportFormAdapter(int layoutResId, @Nullable List<Task> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Task task) {
        helper.setText(R.id.tv_template, task.getTemplate().getTitle());
        helper.setText(R.id.tv_time, task.getEndTime());
        // TextUtils.isEmpty treats both null and empty strings as missing, so neither case reaches
        // the row as blank text.
        String reason = TextUtils.isEmpty(task.getReason()) ? "--" : task.getReason();
        helper.setText(R.id.tv_remark,  reason);
        String handlerNames = TextUtils.isEmpty(task.getHandlerNames()) ? "--" : task.getHandlerNames();
        helper.setText(R.id.tv_handler, handlerNames);
    }
}
