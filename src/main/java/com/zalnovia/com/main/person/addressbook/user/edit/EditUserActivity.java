/*
 * Base screen for editing a member's profile as a list of rows. onCreate binds views, asks
 * mPresenter for the row items, and builds the roles the logged-in user may assign. It then
 * creates the adapter over mItems and mUser. Tapping a picker row opens the department screen, a
 * role, member-type or sex picker, or a date picker. Each choice is written into mUser and the
 * list is redrawn. Subclasses supply the section header layout and must have mPresenter set by the
 * time initData runs.
 */
package com.zalnovia.com.main.person.addressbook.user.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.addressbook.department.picker.DepartmentPickerActivity;
import com.zalnovia.com.main.person.addressbook.user.edit.bean.EditUserItem;
import com.zalnovia.com.main.person.addressbook.user.edit.presenter.EditUserPresenter;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public abstract class EditUserActivity extends NavigationBackActivity {

    /**
     * Request code that lets onActivityResult recognise the department picker's result.
     */
    private static final int REQUEST_CODE_SELECT_DEPARTMENT = 1;

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    /**
     * The member being edited; every picker writes into this object and the adapter reads from the
     * same object, so changes show after notifyDataSetChanged.
     */
    protected User mUser;
    /**
     * Roles offered by the role picker, filled by loadRoles according to the logged-in user's
     * permissions.
     */
    protected List<Role> mRoles;

    protected EditUserAdapter mAdapter;
    protected List<EditUserItem> mItems;
    /**
     * Passed to the adapter, where it decides whether header titles are shown and how many rows
     * show while collapsed.
     */
    protected boolean mCreate;
    /**
     * Passed to the adapter; when false, only the first few rows are shown.
     */
    protected boolean mExpand;
    protected EditUserPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses mRecyclerView; initData must come before
        // initView, because the adapter is built over mItems.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Layout resource for section header rows, handed to the adapter constructor.
     */
    protected abstract int getSectionHeader();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_user;
    }

    private void initData() {
        loadItems();
        loadRoles();
    }

    private void loadItems() {
        mItems = mPresenter.loadItems();
    }

    private void initView() {
        configureToolbar("编辑成员", true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same mItems list and mUser object that the click handler and
        // pickers use.
        mAdapter = new EditUserAdapter(getSectionHeader(), mItems, mUser, mExpand, mCreate);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's type picks the action. Types not listed here have no click action,
                // because the adapter edits them in place as text fields.
                final EditUserItem item = mItems.get(position);
                if (item.getType() == 3) {
                    selectDepartment();
                } else if (item.getType() == 4) {
                    selectRole();
                } else if (item.getType() == 6) {
                    selectEntryDate();
                } else if (item.getType() == 7) {
                    selectUserType();
                } else if (item.getType() == 10) {
                    selectSex();
                } else if (item.getType() == 11) {
                    selectBirthday();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadRoles() {
        mRoles = new ArrayList<>();
        // Admins may assign every role. A non-admin whose role has the all-scope address book may
        // assign every role except admin ones. Any other scope allows only taker roles. For
        // example, with roles [admin, taker, other], all-scope yields [taker, other] and any other
        // scope yields [taker].
        List<Role> list = DataHandler.getInstance().getTeamDataHandler().getRoles();
        User loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        if (loginUser != null && loginUser.isAdmin()) {
            mRoles.addAll(list);
            // Returning here skips the filtering loops for admins.
            return;
        }

        int scope = loginUser.getRole().getAddressBookScope();
        if (scope == Role.ADDRESS_BOOK_SCOPE_ALL) {
            for (int i = 0; i < list.size(); i++) {
                Role role = list.get(i);
                if (role.getRoleType() != Role.ROLE_TYPE_ADMIN) {
                    mRoles.add(role);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                Role role = list.get(i);
                if (role.getRoleType() == Role.ROLE_TYPE_TAKER) {
                    mRoles.add(role);
                }
            }
        }
    }

    private void selectDepartment() {
        hideKeyboard();

        Intent intent = new Intent(this, DepartmentPickerActivity.class);
        // Sends the member's current departments under the same key that onActivityResult reads
        // back.
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_DEPARTMENT", (ArrayList) mUser.getDepartments());
        startActivityForResult(intent, REQUEST_CODE_SELECT_DEPARTMENT);
    }

    private void selectRole() {
        hideKeyboard();

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int selectedOptions1, int selectedOptions2, int selectedOptions3, View v) {
                // The index is checked against mRoles before use, so an out-of-range selection
                // changes nothing.
                if (selectedOptions1 < mRoles.size()) {
                    Role role = mRoles.get(selectedOptions1);
                    mUser.setRole(role);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }).build();
        // The picker lists mRoles in order, so selectedOptions1 indexes mRoles directly.
        pickerView.setPicker(mRoles);
        pickerView.show();
    }

    private void selectEntryDate() {
        hideKeyboard();

        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is stored as a year-month-day string, not as a Date.
                String entryDate = DateUtil.formatDate(date, "yyyy-MM-dd");
                mUser.setEntryDate(entryDate);
                mAdapter.notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        pickerView.show();
    }

    private void selectUserType() {
        hideKeyboard();

        // types and names are paired by index: picking the third name stores type 3.
        final int[] types = {1, 2, 3, 4};
        final String[] names = {"正式成员", "试用成员", "外部成员", "兼职成员"};
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int selectedOptions1, int selectedOptions2, int selectedOptions3, View v) {
                if (selectedOptions1 < types.length) {
                    int userType = types[selectedOptions1];
                    mUser.setUserType(userType);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }).build();
        pickerView.setPicker(Arrays.asList(names));
        pickerView.show();
    }

    private void selectSex() {
        hideKeyboard();

        // Paired by index with names: the first option stores 1, the second stores 2.
        final int[] sex = {1, 2};
        final String[] names = {"男", "女"};
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int selectedOptions1, int selectedOptions2, int selectedOptions3, View v) {
                if (selectedOptions1 < sex.length) {
                    int userSex = sex[selectedOptions1];
                    mUser.setSex(userSex);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }).build();
        pickerView.setPicker(Arrays.asList(names));
        pickerView.show();
    }

    private void selectBirthday() {
        hideKeyboard();

        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String birthday = DateUtil.formatDate(date, "yyyy-MM-dd");
                mUser.setBirthday(birthday);
                mAdapter.notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        pickerView.show();
    }

    protected void hideKeyboard() {
        // 隐藏键盘
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass, so a cancelled department picker leaves the departments
        // unchanged, and data is read only on RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_DEPARTMENT) {
            ArrayList departments = data.getParcelableArrayListExtra("INTENT_KEY_SELECTED_DEPARTMENT");
            mUser.setDepartments(departments);
            mAdapter.notifyDataSetChanged();
        }
    }
}
