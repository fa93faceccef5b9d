/*
 * Connects the reminder edit screen to the create and edit services. loadItems builds a fixed
 * seven-row form description from parallel arrays. createReminder and editReminder first validate
 * the Reminder given at construction, then pass it to the matching service and relay its result to
 * the view. The same Reminder instance is validated and sent on every call, so its fields must be
 * filled before either submit method runs.
 */
package com.zalnovia.com.main.home.reminder.edit.edit.presenter;

import android.text.TextUtils;

import com.zalnovia.com.main.home.reminder.edit.edit.bean.EditReminderItem;
import com.zalnovia.com.main.home.reminder.edit.edit.model.CreateReminderService;
import com.zalnovia.com.main.home.reminder.edit.edit.model.EditReminderService;
import com.zalnovia.com.main.home.reminder.edit.edit.model.ICreateReminder;
import com.zalnovia.com.main.home.reminder.edit.edit.model.IEditReminder;
import com.zalnovia.com.main.home.reminder.edit.edit.view.IEditReminderView;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

import java.util.ArrayList;
import java.util.List;

public class EditReminderPresenter implements IEditReminderPresenter {
    private IEditReminderView mView;
    private Reminder mReminder;
    private ICreateReminder mCreateService;
    private IEditReminder mEditService;

    /**
     * Both services are created here rather than passed in, so each presenter owns its own service
     * instances.
     */
    public EditReminderPresenter(IEditReminderView view, Reminder reminder) {
        mView = view;
        mReminder = reminder;
        mCreateService = new CreateReminderService();
        mEditService = new EditReminderService();
    }

    @Override
    public List<EditReminderItem> loadItems() {
        // The six arrays are parallel and aligned by index. The loop runs to titles.length, so a
        // shorter array throws ArrayIndexOutOfBoundsException. Index 4, with an empty title and
        // hint, is the header row that splits the first four rows from the cycle and SMS rows.
        String[] titles = {"提醒类型", "提醒时间", "所属客户", "提醒备注", "", "提醒周期", "发送短信"};
        String[] hints = {"请选择提醒类型", "请选择提醒时间", "请选择所属客户", "请填写备注", "", "请选择", "--"};
        int[] types = {EditReminderItem.EDIT_REMINDER_ITEM_TYPE_TYPE, EditReminderItem.EDIT_REMINDER_ITEM_TYPE_TIME,
                EditReminderItem.EDIT_REMINDER_ITEM_TYPE_CLIENT, EditReminderItem.EDIT_REMINDER_ITEM_TYPE_REMARK,
                EditReminderItem.EDIT_REMINDER_ITEM_TYPE_HEADER, EditReminderItem.EDIT_REMINDER_ITEM_TYPE_CYCLE,
                EditReminderItem.EDIT_REMINDER_ITEM_TYPE_SMS};
        int[] fieldTypes = {EditReminderItem.EDIT_REMINDER_FIELD_TYPE_SUBTITLE, EditReminderItem.EDIT_REMINDER_FIELD_TYPE_SUBTITLE,
                EditReminderItem.EDIT_REMINDER_FIELD_TYPE_SUBTITLE, EditReminderItem.EDIT_REMINDER_FIELD_TYPE_MULTI_LINE,
                EditReminderItem.EDIT_REMINDER_FIELD_TYPE_HEADER, EditReminderItem.EDIT_REMINDER_FIELD_TYPE_SUBTITLE,
                EditReminderItem.EDIT_REMINDER_FIELD_TYPE_SUBTITLE};
        // Only indices 0 to 2 are marked required: type, time and client. These are the same three
        // fields that isValidInfo checks.
        boolean[] flags = {true, true, true, false, false, false, false};
        List<EditReminderItem> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String hint = hints[i];
            int type = types[i];
            int fieldType = fieldTypes[i];
            boolean isRequired = flags[i];
            // isHeader is derived from fieldType, so only index 4 becomes a header row and reports
            // view type -99.
            EditReminderItem item = new EditReminderItem(title, hint, type, fieldType,
                    fieldType == EditReminderItem.EDIT_REMINDER_FIELD_TYPE_HEADER, isRequired);
            list.add(item);
        }
        return list;
    }

    @Override
    public void createReminder() {
        // On invalid data it returns without sending anything, because isValidInfo has already
        // reported the problem to the view.
        if (!isValidInfo()) {
            return;
        }
        mCreateService.createReminder(mReminder, new ICreateReminder.Callback() {
            @Override
            public void onCreateReminderSuccess() {
                mView.onCreateReminderSuccess();
            }

            @Override
            public void onCreateReminderFailure(int errorCode, String error) {
                mView.onCreateReminderFailure(errorCode, error);
            }
        });
    }

    @Override
    public void editReminder() {
        // Edit uses the same validation as create, so a missing field stops the request before any
        // network call.
        if (!isValidInfo()) {
            return;
        }

        mEditService.editReminder(mReminder, new IEditReminder.Callback() {
            @Override
            public void onEditReminderSuccess() {
                mView.onEditReminderSuccess();
            }

            @Override
            public void onEditReminderFailure(int errorCode, String error) {
                mView.onEditReminderFailure(errorCode, error);
            }
        });
    }

    /**
     * Checks run in a fixed order: category, remind time, client. Only the first missing field is
     * reported, always through onEditReminderFailure with code 0, even when createReminder is the
     * caller. An empty remind time string counts as missing, the same as null.
     */
    private boolean isValidInfo() {
        if (mReminder.getCategory() == null) {
            mView.onEditReminderFailure(0, "提醒类型不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mReminder.getRemindTime())) {
            mView.onEditReminderFailure(0, "提醒时间不能为空");
            return false;
        }
        if (mReminder.getClient() == null) {
            mView.onEditReminderFailure(0, "所属客户不能为空");
            return false;
        }
        return true;
    }
}
