/*
 * Opens the task editor pre-filled from an existing task, so that a copy can be submitted as a new
 * task. initData takes the task from the intent, clears its handlers and urgency, and marks it as
 * a copy. It limits editing to the first handle node's fields plus the handler field, then builds
 * a CreateTaskPresenter over the task. resetFields then blanks every template field outside that
 * editable set, along with the task data behind it, and onCommit passes the result to the
 * presenter.
 */
package com.zalnovia.com.main.home.task.detail.copy;

import android.content.Intent;
import android.os.Bundle;

import com.zalnovia.com.main.home.task.create.presenter.CreateTaskPresenter;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.edit.EditTaskActivity;
import com.zalnovia.com.utils.ButtonUtil;

import java.util.ArrayList;

public class CopyTaskActivity extends EditTaskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The intent must carry the task under this key; a missing extra leaves mTask null and the
        // next line throws.
        mTask = intent.getParcelableExtra("INTENT_KEY_TASK");
        // Puts the source task's content fields into the template, so resetFields iterates the
        // fields taken from the copied task.
        mTask.getTemplate().setAllFields(mTask.getAllContentFields());
        mTask.setHandlers(null);
        mTask.setUrgent(false);
        mTask.setFromCopy(true);

        mFields = new ArrayList<>();
        // Requires at least one handle node, otherwise this throws IndexOutOfBoundsException; that
        // node's field keys decide which fields stay editable.
        mFields.addAll(mTask.getHandleNodes().get(0).getFields());

        TaskDetailBaseField handlerField = TaskDetailBaseField.handlerField();
        // The handler field is always editable, because handlers were cleared above and the copy
        // needs new ones.
        mFields.add(handlerField.getKey());

        mTitle = mTask.getTemplate().getTitle();

        mPresenter = new CreateTaskPresenter(this, this, mTask, mFields);
        // Runs after the presenter is built, using the same mTask and mFields references it was
        // given.
        resetFields();
    }

    /**
     * 清空不在可编辑字段中的字段及其对应的任务数据
     */
    private void resetFields() {
        for (int i = 0; i < mTask.getTemplate().getAllFields().size(); i++) {
            TaskDetailBaseField field = mTask.getTemplate().getAllFields().get(i);
            // Fields whose key is in the editable list keep their copied values; all others are
            // reset.
            if (!mFields.contains(field.getKey())) {

                field.reset();
                if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_REMARK) {
                    mTask.setRemark(null);
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CLIENT) {
                    mTask.setClient(null);
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER) {
                    if (mTask.getContact() != null) {
                        mTask.getContact().setName(null);
                    }
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE) {
                    if (mTask.getContact() != null) {
                        mTask.getContact().setPhoneNumber(null);
                    }
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS) {
                    if (mTask.getContact() != null) {
                        mTask.getContact().setProvince(null);
                        mTask.getContact().setCity(null);
                        mTask.getContact().setDistrict(null);
                        mTask.getContact().setAddress(null);
                    }
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS) {
                    mTask.setGoodsList(null);
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE) {
                    mTask.setDevices(null);
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) {
                    // Fee items stay in the list with their money set to 0, and a null list is
                    // skipped; contact parts are likewise cleared only when a contact exists.
                    if (mTask.getFeeItems() != null) {
                        for (int j = 0; j < mTask.getFeeItems().size(); j++) {
                            mTask.getFeeItems().get(j).setMoney(0);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCommit() {
        // A fast repeated tap is ignored so the copy is not submitted twice.
        if (ButtonUtil.isFastClick()) {
            return;
        }

        mPresenter.commit(true);
    }
}
