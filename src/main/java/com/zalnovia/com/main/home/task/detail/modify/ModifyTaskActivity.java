/*
 * Reuses the task-editing screen to modify an existing task. initData reads the whole Task from
 * the launching intent and takes the fields of its first handle node. It then sets the title and
 * builds a ModifyTaskPresenter over that task and those fields. Commits go through that presenter
 * with true, and getAdapter supplies a ModifyTaskAdapter over the same task and fields.
 */
package com.zalnovia.com.main.home.task.detail.modify;

import android.os.Bundle;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleNode;
import com.zalnovia.com.main.home.task.detail.modify.presenter.ModifyTaskPresenter;
import com.zalnovia.com.main.home.task.edit.EditTaskActivity;
import com.zalnovia.com.main.home.task.edit.EditTaskAdapter;
import com.zalnovia.com.utils.ButtonUtil;

import java.util.List;

/**
 * 修改任务
 */

public class ModifyTaskActivity extends EditTaskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //修改任务中带进来一个整个的任务
        mTask = getIntent().getParcelableExtra("INTENT_KEY_TASK");
        // The intent must carry the task under this key, and the task must have at least one
        // handle node; otherwise this line or the get(0) below throws.
        List<TaskHandleNode> nodes = mTask.getHandleNodes();
        //修改任务中，这里只有一个
        TaskHandleNode node = nodes.get(0);
        //获取到处理节点的所有字段
        mFields = node.getFields();
        mTitle = "修改任务";
        // The presenter gets the same mTask and mFields the adapter is built from, so both work on
        // the same objects.
        mPresenter = new ModifyTaskPresenter(this,this,mTask,mFields);
    }

    @Override
    protected void onCommit() {
        // When ButtonUtil reports a fast repeat click, the commit is skipped, so quick double taps
        // do not submit the modification twice.
        if (ButtonUtil.isFastClick()){
            return;
        }
        //修改任务提交
        mPresenter.commit(true);
    }

    @Override
    protected EditTaskAdapter getAdapter() {
        return new ModifyTaskAdapter(mTask,mFields);
    }
}
