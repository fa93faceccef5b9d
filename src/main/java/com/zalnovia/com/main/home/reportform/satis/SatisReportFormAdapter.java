/*
 * Binds each evaluated task to a list row, filling in its template title, evaluation time, handler
 * names, evaluation source and grade. The grade sets both a label and a rounded tag color.
 */
package com.zalnovia.com.main.home.reportform.satis;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class SatisReportFormAdapter extends BaseQuickAdapter<EvaluateTask, BaseViewHolder> {

    public SatisReportFormAdapter(int layoutResId, @Nullable List<EvaluateTask> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateTask item) {
        Task task = item.getInfo();
        helper.setText(R.id.tv_template, task.getTemplate().getTitle());
        helper.setText(R.id.tv_time, item.getEvaluateTime());
        // TextUtils.isEmpty is true for both null and "", so either case shows "--".
        helper.setText(R.id.tv_handler, TextUtils.isEmpty(task.getHandlerNames()) ? "--" : task.getHandlerNames());
        // Only the autonomy type gets the self-evaluation label, and every other type is shown as
        // a return-visit evaluation.
        if (item.getEvaluateType() == EvaluateTask.EVALUATE_TASK_TYPE_AUTONOMY) {
            helper.setText(R.id.tv_remark, "客户自主评价");
        } else {
            helper.setText(R.id.tv_remark, "回访评价");
        }

        // Grades 1 to 5 run from worst to best, with colors going from orange-red to green. There
        // is no default case, so any other grade leaves the label and tag without an update here.
        switch (item.getEvaluateGrade()) {
            case 1:
                helper.setText(R.id.tv_eva, "非常差");
                // Each tag is a rounded rectangle with radius 20 in the grade's color; the same
                // colors are used for the activity's pie slices.
                helper.getView(R.id.eva_tag).setBackground(ShapeUtils.getRoundRectDrawable(20, Color.parseColor("#ff5700"), true, 0));
                break;

            case 2:
                helper.setText(R.id.tv_eva, "不满意");
                helper.getView(R.id.eva_tag).setBackground(ShapeUtils.getRoundRectDrawable(20, Color.parseColor("#ff9600"), true, 0));
                break;

            case 3:
                helper.setText(R.id.tv_eva, "一般");
                helper.getView(R.id.eva_tag).setBackground(ShapeUtils.getRoundRectDrawable(20, Color.parseColor("#ffd750"), true, 0));
                break;

            case 4:
                helper.setText(R.id.tv_eva, "满意");
                helper.getView(R.id.eva_tag).setBackground(ShapeUtils.getRoundRectDrawable(20, Color.parseColor("#00b0fc"), true, 0));
                break;

            case 5:
                helper.setText(R.id.tv_eva, "非常满意");
                helper.getView(R.id.eva_tag).setBackground(ShapeUtils.getRoundRectDrawable(20, Color.parseColor("#00eb84"), true, 0));
                break;
        }
    }
}
