/*
 * Screen for creating a new client or editing an existing one, laid out as a RecyclerView form
 * whose rows are field objects. initData picks the mode from the intent, asks the presenter for
 * the field list and, when editing, copies the client's stored values into it; the same list is
 * then set on the client and given to the adapter. Row events from the adapter open pickers
 * (options, date, multi-select, user, area and location). Their results are written into the
 * client or its fields, and then the whole adapter is refreshed. Submitting goes through the
 * presenter, which reports back through the IEditClientView callbacks.
 */
package com.zalnovia.com.main.home.client.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.MultipleOptionsPickerView;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailBaseField;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailOptionField;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailTextField;
import com.zalnovia.com.main.home.client.edit.presenter.EditClientPresenter;
import com.zalnovia.com.main.home.client.edit.presenter.IEditClientPresenter;
import com.zalnovia.com.main.home.client.edit.view.IEditClientView;
import com.zalnovia.com.main.home.client.list.bean.ClientGroup;
import com.zalnovia.com.main.home.client.list.bean.ClientStatus;
import com.zalnovia.com.main.home.client.list.bean.ClientTag;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditClientActivity extends NavigationBackActivity implements IEditClientView {


    /**
     * onActivityResult uses these request codes to tell a location pick from a user pick.
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 1;
    private static final int REQUEST_CODE_USER_PICKER = 2;

    /**
     * The generated binding assigns this during ButterKnife.bind, so it is null until onCreate has
     * bound the view.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private EditClientAdapter mAdapter;

    /**
     * Cleared only when no client comes in the intent. It chooses the field set, the toolbar title
     * and whether commit edits or creates.
     */
    private boolean mEdit = true;

    private Client mClient;

    private IEditClientPresenter mPresenter;

    /**
     * The rows shown by the adapter. The same list is set on mClient, so edits to a field are seen
     * through both.
     */
    private List<ClientDetailBaseField> mFields;

    /**
     * 新建公海客户
     */
    private boolean mCreateSea = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to happen before initView, which uses mRecyclerView.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_client;
    }

    private void initData() {
        // A missing client extra means create mode. An empty Client is made so that later code can
        // always use mClient.
        mClient = getIntent().getParcelableExtra("INTENT_KEY_CLIENT");
        mCreateSea = getIntent().getBooleanExtra("INTENT_KEY_EXTRA", false);

        if (mClient == null) {
            mEdit = false;
            mClient = new Client();
        }
        mPresenter = new EditClientPresenter(this, this, mClient);
        // The presenter gets 3 in edit mode and 1 in create mode, and mCreateSea is passed through
        // unchanged.
        mFields = mPresenter.parseFields(this, (mEdit ? 3 : 1), mCreateSea);
        if (mEdit) {
            // This runs while mClient still holds the fields it arrived with; setFields then
            // replaces them with the merged list, so the order matters.
            mergeField();
        }
        mClient.setFields(mFields);
    }

    /**
     * Copies content from the client's stored fields into the fresh list by matching keys, using a
     * nested loop over both lists. Every stored field is cast to ClientDetailTextField. A fresh
     * field with no matching key keeps what parseFields gave it. Check-box fields also take over
     * the stored selected options, so the multi-select picker can preselect them.
     */
    private void mergeField() {
        for (ClientDetailBaseField field : mFields) {
            for (ClientDetailBaseField field2 : mClient.getFields()) {
                String content = ((ClientDetailTextField) field2).getContent();
                // If a key appears more than once in the stored list, the last match wins.
                if (field.getKey().equals(field2.getKey())) {
                    ((ClientDetailTextField) field).setContent(content);

                    // 如果是多选字段，设置已经选择的内容
                    if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_CHECK_BOX) {
                        ((ClientDetailOptionField) field).setSelectedOptions(((ClientDetailOptionField) field2).getSelectedOptions());
                    }
                }
            }
        }
    }

    private void initView() {
        // The title depends on mEdit, so initData must run first.
        configureToolbar(mEdit ? "编辑客户" : "新建客户");

        // The adapter gets the client and the shared field list. Every picker callback below
        // changes these and then calls notifyDataSetChanged.
        mAdapter = new EditClientAdapter(mClient, mFields);
        mAdapter.setListener(mAdapterListener);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Each adapter callback goes to the activity's private method of the same name, and positions
     * are indexes into mFields.
     */
    private EditClientAdapter.EditClientAdapterListener mAdapterListener = new EditClientAdapter.EditClientAdapterListener() {

        @Override
        public void onInputContent(int position, String content) {
            EditClientActivity.this.onInputContent(position, content);
        }

        @Override
        public void onClickItem(int position) {
            EditClientActivity.this.onClickItem(position);
        }

        @Override
        public void onSelectArea(int position) {
            EditClientActivity.this.onSelectArea(position);
        }

        @Override
        public void onLocate(int position) {
            EditClientActivity.this.onLocate(position);
        }

        @Override
        public void onInputAddress(int position, String address) {
            EditClientActivity.this.onInputAddress(position, address);
        }

        @Override
        public void commit() {
            EditClientActivity.this.commit();
        }
    };

    private void onClickItem(int position) {
        // Every row is cast to ClientDetailTextField, and option-type rows are then cast on to
        // ClientDetailOptionField.
        final ClientDetailTextField field = (ClientDetailTextField) mFields.get(position);

        // 按字段类型打开对应的选择器
        if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_GROUP) {
            selectGroup();
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_BIRTHDAY) {
            selectDate(field);
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_PRINCIPAL) {
            selectPrincipal();
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_HELPER) {
            selectHelpers();
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_TAG) {
            selectTags();
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_STATUS) {
            selectStatus();
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_RADIO
                || field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_SOURCE
                || field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_INDUSTRY
                || field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_SCALE) {
            selectRadio((ClientDetailOptionField) field);
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_CHECK_BOX) {
            selectMultipleOptions((ClientDetailOptionField) field);
        }
        // The keyboard is hidden after the picker is opened, for every field type, including types
        // with no picker.
        hideKeyboard();
    }

    private void selectGroup() {
        // Labels are built in the same order as the cached groups, so the picked index maps
        // straight back to its group.
        List<String> options = new ArrayList<>();
        final List<ClientGroup> groups = DataHandler.getInstance().getClientDataHandler().getGroups();
        for (int i = 0; i < groups.size(); i++) {
            ClientGroup group = groups.get(i);
            options.add(group.getName());
        }
        selectItem(options, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // With three groups, index 2 picks the third one, and any index from 3 up is
                // ignored.
                if (options1 < groups.size()) {
                    ClientGroup group = groups.get(options1);
                    mClient.setGroup(group);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void selectStatus() {
        List<String> options = new ArrayList<>();
        final List<ClientStatus> statusList = DataHandler.getInstance().getClientDataHandler().getStatusList();
        for (int i = 0; i < statusList.size(); i++) {
            ClientStatus status = statusList.get(i);
            options.add(status.getName());
        }
        selectItem(options, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // This is checked against the label list, which has the same length as statusList.
                if (options1 < options.size()) {
                    ClientStatus status = statusList.get(options1);
                    mClient.setStatus(status);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void selectRadio(final ClientDetailOptionField field) {
        List<String> options = field.getOptions();
        selectItem(options, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 < field.getOptions().size()) {
                    String option = field.getOptions().get(options1);

                    // Source, industry and scale are stored as dedicated client properties. Any
                    // other single-choice field keeps the chosen text as its own content.
                    if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_SOURCE) {
                        mClient.setSource(option);
                    } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_INDUSTRY) {
                        mClient.setIndustry(option);
                    } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_SCALE) {
                        mClient.setScale(option);
                    } else {
                        field.setContent(option);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * A one-column options picker, whose listener's first index is the position chosen in options.
     */
    private void selectItem(List<String> options, OnOptionsSelectListener listener) {
        OptionsPickerView pv = new OptionsPickerBuilder(this, listener).build();
        pv.setPicker(options);
        pv.show();
    }

    private void selectDate(final ClientDetailTextField field) {
        // The type array turns on the year, month and day columns and hides hour, minute and
        // second.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted as year-month-day, so a pick of 3 March 2001 is stored as
                // 2001-03-03.
                String time = DateUtil.formatDate(date, "yyyy-MM-dd");

                // Only the birthday type is stored, but the adapter is refreshed in every case.
                if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_BIRTHDAY) {  // 出生日期
                    mClient.setBirthday(time);
                }
                mAdapter.notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        pvTime.show();
    }

    private void onInputContent(int position, String content) {
        mPresenter.onInputContent(position, content);
    }

    /**
     * The current principal, if there is one, is preselected, and the picker runs in single-choice
     * mode. The result arrives in onActivityResult.
     */
    private void selectPrincipal() {
        List<User> selectedUsers = new ArrayList<>();
        if (mClient.getPrincipal() != null) {
            selectedUsers.add(mClient.getPrincipal());
        }
        selectUsers(selectedUsers, true);
    }

    private void selectHelpers() {
        // Helpers use multi-choice mode, with the current helper list preselected.
        selectUsers(mClient.getHelpers(), false);
    }

    private void selectUsers(List<User> selectedUsers, boolean singleChoice) {
        // Both user pickers share one request code, so onActivityResult hands the returned data to
        // the presenter without telling them apart.
        startActivityForResult(
                new UserPickerActivity.IntentBuilder(this)
                        .selectedUsers(selectedUsers)
                        .singleChoice(singleChoice)
                        .build(),
                REQUEST_CODE_USER_PICKER);
    }

    private void selectTags() {
        List<String> options = new ArrayList<>();
        final List<ClientTag> tags = DataHandler.getInstance().getClientDataHandler().getTags();
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            ClientTag tag = tags.get(i);
            // A tag is preselected when the client's list contains it, which depends on
            // ClientTag's equals.
            if (mClient.getTags() != null && mClient.getTags().contains(tag)) {
                indexes.add(i);
            }
            options.add(tag.getName());
        }
        selectMultipleOptions(options, indexes, new MultipleOptionsPickerView.MultipleOptionsPickerViewListener() {
            @Override
            public void onSelectOptions(List<Integer> selectedIndexes) {
                List<ClientTag> selectedTags = new ArrayList<>();
                // Names are joined with a trailing separator: tags A and B give A;B; and choosing
                // none gives an empty string and an empty list.
                String tagsString = "";
                for (int i = 0; i < selectedIndexes.size(); i++) {
                    int selectedIndex = selectedIndexes.get(i);
                    ClientTag tag = tags.get(selectedIndex);
                    selectedTags.add(tag);
                    tagsString += tag.getName() + ";";
                }
                mClient.setTags(selectedTags);
                mClient.setTagsString(tagsString);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void selectMultipleOptions(final ClientDetailOptionField field) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < field.getOptions().size(); i++) {
            String option = field.getOptions().get(i);
            // Preselection compares option text, so all duplicate option strings are marked.
            if (field.getSelectedOptions() != null && field.getSelectedOptions().contains(option)) {
                indexes.add(i);
            }
        }
        selectMultipleOptions(field.getOptions(), indexes, new MultipleOptionsPickerView.MultipleOptionsPickerViewListener() {
            @Override
            public void onSelectOptions(List<Integer> selectedIndexes) {
                List<String> selectedOptions = new ArrayList<>();
                String options = "";
                for (int i = 0; i < selectedIndexes.size(); i++) {
                    int selectedIndex = selectedIndexes.get(i);
                    String option = field.getOptions().get(selectedIndex);
                    selectedOptions.add(option);
                    // This uses the same format as tags: red and blue become red;blue; in the
                    // content, and the list keeps the structured selection.
                    options += option + ";";
                }
                field.setSelectedOptions(selectedOptions);
                field.setContent(options);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void selectMultipleOptions(List<String> options, List<Integer> indexes, final MultipleOptionsPickerView.MultipleOptionsPickerViewListener listener) {
        // The picker is styled as a bottom sheet, and its listener receives the chosen indexes
        // into options.
        MultipleOptionsPickerView picker = new MultipleOptionsPickerView(this, R.style.BottomSheetDialog);
        picker.setOptions(options);
        picker.setSelectedIndexes(indexes);
        picker.setListener(listener);
        picker.show();
    }

    private void onSelectArea(int position) {
        hideKeyboard();
        // The presenter prepares the area data and answers through onParseCityItems, which shows
        // the three-level picker.
        mPresenter.parseCityItems(position);
    }

    private void onLocate(int position) {
        hideKeyboard();
        Intent intent = new LocationPickerActivity.IntentBuilder(this).build();
        intent.putExtra("INTENT_KEY_FIELD_INDEX", position);
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }

    private void onInputAddress(int position, String address) {
        mPresenter.onInputAddress(address);
    }

    private void commit() {
        hideKeyboard();
        // The HUD is shown first and the request is posted 100 ms later, so the HUD is already up
        // when the presenter starts. notifyDataSetChanged is where the HUD is dismissed.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEdit) {
                    mPresenter.editClient();
                } else {
                    // The sea flag is set only for new clients, just before they are created.
                    mClient.setSea(mCreateSea);
                    mPresenter.createClient();
                }
            }
        }, 100);
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * Can be called from any thread. It moves to the UI thread and hides the HUD. If the
     * RecyclerView is in the middle of a layout, the refresh is posted for later, because adapters
     * must not be notified during a layout pass.
     */
    @Override
    public void notifyDataSetChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                if (mRecyclerView.isComputingLayout()) {
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onParseCityItems(final int position,
                                 final ArrayList<String> provinces,
                                 final ArrayList<ArrayList<String>> cities,
                                 final ArrayList<ArrayList<ArrayList<String>>> districts) {
        // The indexes are nested: (0,1,2) reads provinces[0], cities[0][1] and districts[0][1][2].
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province = provinces.get(options1);
                String city = cities.get(options1).get(options2);
                String district = districts.get(options1).get(options2).get(options3);
                mPresenter.onSelectArea(province, city, district);
            }
        }).build();
        pickerView.setPicker(provinces, cities, districts);
        pickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, and the raw result intent is passed to the
        // presenter to parse.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_LOCATION) {
                mPresenter.onSelectAddress(data);
            } else if (requestCode == REQUEST_CODE_USER_PICKER) {
                mPresenter.onSelectUsers(data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateClientSuccess() {
        showToast("创建客户成功", Toast.LENGTH_SHORT);
        // RESULT_OK is sent back to the launching screen before this one finishes; the edit path
        // does the same.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreateClientFailure(int errorCode, String errorMessage) {
        // The screen stays open on failure, and the toast shows the message exactly as given.
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onEditClientSuccess() {
        showToast("修改客户成功", Toast.LENGTH_SHORT);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onEditClientFailure(int errorCode, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }
}
