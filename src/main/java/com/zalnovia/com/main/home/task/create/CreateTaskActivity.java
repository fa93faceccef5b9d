/*
 * Reuses the edit-task screen to create a new task. initData builds a fresh Task from the template
 * passed in the intent and seeds the contact's region from the template's address field. It then
 * creates the presenter and prefills the first task-time field with today's date when that field
 * is required. Commit goes through the presenter with true.
 */
package com.zalnovia.com.main.home.task.create;

import android.os.Bundle;

import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.main.home.task.create.presenter.CreateTaskPresenter;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailAddressField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailDateField;
import com.zalnovia.com.main.home.task.edit.EditTaskActivity;
import com.zalnovia.com.utils.ButtonUtil;
import com.zalnovia.com.utils.DateUtil;

import java.util.Date;

public class CreateTaskActivity extends EditTaskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The template must be present under this key, because every following step dereferences
        // it.
        TaskTemplate template = getIntent().getParcelableExtra("INTENT_KEY_TEMPLATE");

        mTask = new Task();
        mTask.setTemplate(template);
        mTask.setContentFields(template.getDispatchFields());
        mTask.setAllContentFields(template.getAllFields());
        mTask.setFieldsMap(template.getFieldsMap());
        mTask.setFeeFieldKey(template.getFeeFieldKey());
        mTitle = template.getTitle();
        mFields = mTask.getContentFields();

        if (template.getAddressFieldKey() != null) {
            // The cast requires the field behind the address key to be an address field. A null
            // field skips contact setup, so the task keeps no contact.
            TaskDetailAddressField field = (TaskDetailAddressField) mTask.getField(template.getAddressFieldKey());
            if (field != null) {
                mTask.setContact(new Contact());

                // Areas fill province, city and district in that order. For example, a two-entry
                // list sets province and city and leaves district unset.
                if (field.getAreas().size() > 0) {
                    mTask.getContact().setProvince(field.getAreas().get(0));
                }
                if (field.getAreas().size() > 1) {
                    mTask.getContact().setCity(field.getAreas().get(1));
                }
                if (field.getAreas().size() > 2) {
                    mTask.getContact().setDistrict(field.getAreas().get(2));
                }
            }
        }

        mPresenter = new CreateTaskPresenter(this, this, mTask, mFields);

        // 第一个日期字段若为必填，设置为当日
        for (String key : mFields) {
            TaskDetailBaseField baseField = mTask.getField(key);

            if (baseField != null && baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TASK_TIME) {
                if (baseField.isRequired()) {
                    TaskDetailDateField dateField = (TaskDetailDateField) baseField;
                    dateField.setContent(DateUtil.formatDate(new Date(), dateField.getDateFormat()));
                    dateField.setHasValue(true);
                }
                // The loop stops at the first task-time field even when that field is optional, so
                // later date fields are never prefilled.
                break;
            }
        }
    }

    @Override
    protected void onCommit() {
        if (ButtonUtil.isFastClick()) return;
        mPresenter.commit(true);
    }


}
