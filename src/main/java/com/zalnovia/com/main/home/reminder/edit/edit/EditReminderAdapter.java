package com.zalnovia.com.main.home.reminder.edit.edit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.reminder.edit.edit.bean.EditReminderItem;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

import java.util.List;

/**
 * Rows of the reminder form, drawn by field type; every row reads from the one reminder passed in,
 * and the remark row writes its text back into it as it is typed.
 */
public class EditReminderAdapter extends BaseSectionQuickAdapter<EditReminderItem, BaseViewHolder> {

    /**
     * The form's reminder. Rows read from it, and the remark row writes into this same object, so
     * every holder of the reference sees the edited remark.
     */
    private Reminder mReminder;

    public EditReminderAdapter(int sectionHeadResId, List<EditReminderItem> data, Reminder reminder) {
        super(sectionHeadResId, data);
        mReminder = reminder;
        addItemType(EditReminderItem.EDIT_REMINDER_FIELD_TYPE_SINGLE_LINE, R.layout.item_edit_notice_text_field);
        addItemType(EditReminderItem.EDIT_REMINDER_FIELD_TYPE_MULTI_LINE, R.layout.item_edit_notice_text_view);
        addItemType(EditReminderItem.EDIT_REMINDER_FIELD_TYPE_SUBTITLE, R.layout.item_edit_notice_subtitle);
    }

    /**
     * Section headers draw nothing.
     */
    @Override
    protected void convertHeader(BaseViewHolder helper, EditReminderItem item) {
    }

    @Override
    protected void convert(BaseViewHolder helper, EditReminderItem item) {
        if (item.getFieldType() == EditReminderItem.EDIT_REMINDER_FIELD_TYPE_SUBTITLE) {
            helper.setText(R.id.tv_title, item.getTitle());
            TextView subtitle = helper.getView(R.id.tv_subtitle);
            subtitle.setHint(item.getHint());
            // An empty string shows the hint instead.
            subtitle.setText(subtitleOf(item.getType()));
        } else if (item.getFieldType() == EditReminderItem.EDIT_REMINDER_FIELD_TYPE_MULTI_LINE) {
            final EditText editText = helper.getView(R.id.et_content);
            // A recycled row keeps its old watcher; it is removed first so only one writes back.
            TextWatcher old = (TextWatcher) editText.getTag(R.id.et_content);
            if (old != null) {
                editText.removeTextChangedListener(old);
            }
            editText.setHint(item.getHint());
            // The text is set before the new watcher is added, so filling the field from the
            // reminder does not call setRemark.
            editText.setText(mReminder.getRemark());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mReminder.setRemark(s.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            // Kept on the view under the et_content key, so the next bind of this recycled row can
            // find and remove it.
            editText.setTag(R.id.et_content, watcher);
        }
    }

    /**
     * Subtitle text for one row type. It is empty when the category or client is missing, when SMS
     * is off or has no time, and for any other type.
     */
    private String subtitleOf(int type) {
        switch (type) {
            case EditReminderItem.EDIT_REMINDER_ITEM_TYPE_TYPE:
                return mReminder.getCategory() != null ? mReminder.getCategory().getName() : "";
            case EditReminderItem.EDIT_REMINDER_ITEM_TYPE_TIME:
                return mReminder.getRemindTime();
            case EditReminderItem.EDIT_REMINDER_ITEM_TYPE_CLIENT:
                return mReminder.getClient() != null ? mReminder.getClient().getName() : "";
            case EditReminderItem.EDIT_REMINDER_ITEM_TYPE_CYCLE:
                if (mReminder.getRemindType() == Reminder.REMINDER_TYPE_CYCLE) {
                    // Duration and unit are joined as they are: duration 3 gives 每隔3, then the
                    // unit, then 提醒一次.
                    return "每隔" + mReminder.getDuration() + mReminder.getDurationUnit() + "提醒一次";
                }
                return "单次提醒";
            case EditReminderItem.EDIT_REMINDER_ITEM_TYPE_SMS:
                if (!mReminder.isSendSMS() || TextUtils.isEmpty(mReminder.getSMSRemindTime())) {
                    return "";
                }
                // Day 0 gives 当天 and a space before the SMS time. Day 2 gives 前2天 and a space
                // before it.
                return (mReminder.getSMSRemindDay() == 0 ? "当天 " : "前" + mReminder.getSMSRemindDay() + "天 ")
                        + mReminder.getSMSRemindTime();
            default:
                return "";
        }
    }
}
