package com.zalnovia.com.main.home.reminder.edit.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.client.picker.ClientPickerActivity;
import com.zalnovia.com.main.home.reminder.edit.edit.bean.EditReminderItem;
import com.zalnovia.com.main.home.reminder.edit.edit.presenter.EditReminderPresenter;
import com.zalnovia.com.main.home.reminder.edit.edit.presenter.IEditReminderPresenter;
import com.zalnovia.com.main.home.reminder.edit.edit.view.IEditReminderView;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.main.home.reminder.list.bean.ReminderCategory;
import com.zalnovia.com.main.home.reminder.list.bean.SMSTemplate;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Creates a reminder, or edits the one passed as INTENT_KEY_REMINDER. Every row writes into the
 * one mReminder that the presenter sends; a saved reminder ends the screen with RESULT_OK.
 */
public class EditReminderActivity extends NavigationBackActivity implements IEditReminderView {

    private static final int REQUEST_CODE_CLIENT_PICKER = 1;

    /**
     * The order sets the unit type: index + 1 is what setDurationUnitType gets.
     */
    private static final String[] DURATION_UNITS = {"天", "月", "年"};

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    IEditReminderPresenter mPresenter;
    EditReminderAdapter mAdapter;
    Reminder mReminder;
    List<EditReminderItem> mItems;
    boolean mIsEdit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_reminder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // A missing extra means create mode. Otherwise the passed reminder is edited.
        mReminder = getIntent().getParcelableExtra("INTENT_KEY_REMINDER");
        mIsEdit = mReminder != null;
        if (!mIsEdit) {
            mReminder = new Reminder();
            // A new reminder starts as a one-time reminder, matching the first option of the cycle
            // picker.
            mReminder.setRemindType(Reminder.REMINDER_TYPE_ONCE);
        }
        // The presenter gets the same mReminder the pickers write into, so it sends the latest
        // choices without being told.
        mPresenter = new EditReminderPresenter(this, mReminder);
        mItems = mPresenter.loadItems();
    }

    private void initView() {
        configureToolbar(mIsEdit ? "修改提醒" : "新建提醒", true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares mReminder too, so notifyDataSetChanged after each picker shows the
        // new value.
        mAdapter = new EditReminderAdapter(R.layout.item_space, mItems, mReminder);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                onClickItem(mItems.get(position));
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        View footer = LayoutInflater.from(this).inflate(R.layout.item_commit_button, mRecyclerView, false);
        footer.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        mAdapter.addFooterView(footer);
    }

    private void onClickItem(EditReminderItem item) {
        KeyboardUtil.hideKeyboard(this);
        switch (item.getType()) {
            case EditReminderItem.EDIT_REMINDER_ITEM_TYPE_TYPE:
                selectCategory();
                break;
            case EditReminderItem.EDIT_REMINDER_ITEM_TYPE_TIME:
                selectTime();
                break;
            case EditReminderItem.EDIT_REMINDER_ITEM_TYPE_CLIENT:
                Intent intent = new Intent(this, ClientPickerActivity.class);
                intent.putExtra("INTENT_KEY_EXTRA", false);
                startActivityForResult(intent, REQUEST_CODE_CLIENT_PICKER);
                break;
            case EditReminderItem.EDIT_REMINDER_ITEM_TYPE_CYCLE:
                selectCycle();
                break;
            case EditReminderItem.EDIT_REMINDER_ITEM_TYPE_SMS:
                selectSMS();
                break;
            default:
        }
    }

    private void selectCategory() {
        final List<ReminderCategory> categories = DataHandler.getInstance().getTeamDataHandler().getReminderCategories();
        OptionsPickerView<ReminderCategory> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards an empty category list, where the picker can still report index 0.
                if (options1 < categories.size()) {
                    mReminder.setCategory(categories.get(options1));
                    mAdapter.notifyDataSetChanged();
                }
            }
        }).build();
        picker.setPicker(categories);
        picker.show();
    }

    private void selectTime() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the date is kept, as yyyy-MM-dd. The picker shows year, month and day
                // columns only.
                mReminder.setRemindTime(DateUtil.formatDate(date, "yyyy-MM-dd"));
                mAdapter.notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    /**
     * First column: once or every; then the number and the unit (day, month, year) of the cycle.
     */
    private void selectCycle() {
        final List<String> types = new ArrayList<>();
        types.add("单次提醒");
        types.add("每隔");
        final List<String> numbers = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            numbers.add(String.valueOf(i));
        }
        final List<List<String>> numberColumns = new ArrayList<>();
        // The once option has no number or unit columns, so its sublists are empty. The every
        // option gets the numbers 1 to 30.
        numberColumns.add(new ArrayList<String>());
        numberColumns.add(numbers);
        final List<List<List<String>>> unitColumns = new ArrayList<>();
        unitColumns.add(new ArrayList<List<String>>());
        List<List<String>> units = new ArrayList<>();
        // Each number gets the same three units, so the unit index means the same whatever number
        // is picked.
        for (int i = 0; i < numbers.size(); i++) {
            List<String> list = new ArrayList<>();
            for (String unit : DURATION_UNITS) {
                list.add(unit);
            }
            units.add(list);
        }
        unitColumns.add(units);

        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0) {
                    mReminder.setRemindType(Reminder.REMINDER_TYPE_ONCE);
                    // Once clears every cycle field, so no earlier cycle stays in the saved
                    // reminder.
                    mReminder.setDuration(0);
                    mReminder.setDurationUnitType(0);
                    mReminder.setDurationUnit(null);
                } else {
                    mReminder.setRemindType(Reminder.REMINDER_TYPE_CYCLE);
                    // options2 is 0-based. Picking the 7th number with 月 gives duration 7 and unit
                    // type 2.
                    mReminder.setDuration(options2 + 1);
                    // Unit types run 1 day, 2 month, 3 year, in the order of DURATION_UNITS.
                    mReminder.setDurationUnitType(options3 + 1);
                    mReminder.setDurationUnit(DURATION_UNITS[options3]);
                }
                mAdapter.notifyDataSetChanged();
            }
        }).build();
        picker.setPicker(types, numberColumns, unitColumns);
        picker.show();
    }

    /**
     * First column: no SMS or one of the team's templates; then how many days before and at what
     * time the SMS goes out.
     */
    private void selectSMS() {
        final List<SMSTemplate> templates = DataHandler.getInstance().getTeamDataHandler().getSMSTemplates();
        final List<String> options = new ArrayList<>();
        // Index 0 is no SMS, so template i sits at option i + 1.
        options.add("不发送");
        for (SMSTemplate template : templates) {
            options.add(template.getName());
        }
        final List<String> days = new ArrayList<>();
        // Index 0 is the same day and index n is n days before. The index itself is stored as the
        // day count, so 前3天 stores 3.
        days.add("当天");
        for (int i = 1; i <= 7; i++) {
            days.add("前" + i + "天");
        }
        final List<String> times = new ArrayList<>();
        // Send hours 08:00 to 20:00 on the hour, 13 choices.
        for (int i = 8; i <= 20; i++) {
            times.add(String.format("%02d:00", i));
        }
        List<List<String>> dayColumns = new ArrayList<>();
        List<List<List<String>>> timeColumns = new ArrayList<>();
        // Option 0 has empty day and time columns. Every template shares the same day and time
        // lists.
        dayColumns.add(new ArrayList<String>());
        timeColumns.add(new ArrayList<List<String>>());
        for (int i = 0; i < templates.size(); i++) {
            dayColumns.add(days);
            List<List<String>> dayTimes = new ArrayList<>();
            for (int j = 0; j < days.size(); j++) {
                dayTimes.add(times);
            }
            timeColumns.add(dayTimes);
        }

        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An index past the templates also counts as no SMS.
                if (options1 == 0 || options1 > templates.size()) {
                    // Turning SMS off changes only the flag. The template, day and time keep their
                    // earlier values.
                    mReminder.setSendSMS(false);
                } else {
                    mReminder.setSendSMS(true);
                    mReminder.setSMSTemplate(templates.get(options1 - 1));
                    mReminder.setSMSRemindDay(options2);
                    // Stored as HH:00 text: index 0 gives 08:00 and index 12 gives 20:00.
                    mReminder.setSMSRemindTime(times.get(options3));
                }
                mAdapter.notifyDataSetChanged();
            }
        }).build();
        picker.setPicker(options, dayColumns, timeColumns);
        picker.show();
    }

    private void commit() {
        KeyboardUtil.hideKeyboard(this);
        // The HUD stays up until onSaved or onFailure dismisses it.
        showHUD("正在提交...");
        // Lets the keyboard close and the last typed remark settle before the presenter reads it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIsEdit) {
                    mPresenter.editReminder();
                } else {
                    mPresenter.createReminder();
                }
            }
        }, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CLIENT_PICKER) {
            // Only a RESULT_OK from the client picker is used. A cancelled pick keeps the current
            // client.
            Client client = data.getParcelableExtra("INTENT_KEY_CLIENT");
            mReminder.setClient(client);
            mAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onSaved(final String message) {
        // Posted to the UI thread, so the presenter may call back from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                showToast(message, Toast.LENGTH_SHORT);
                // RESULT_OK tells the caller a reminder was created or changed.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The screen stays open on failure, so the user can retry with the same entries.
     */
    private void onFailure(String error) {
        dismissHUD();
        showToast(error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCreateReminderSuccess() {
        onSaved("创建成功");
    }

    @Override
    public void onCreateReminderFailure(int errorCode, String error) {
        onFailure(error);
    }

    @Override
    public void onEditReminderSuccess() {
        onSaved("修改成功");
    }

    @Override
    public void onEditReminderFailure(int errorCode, String error) {
        onFailure(error);
    }
}
