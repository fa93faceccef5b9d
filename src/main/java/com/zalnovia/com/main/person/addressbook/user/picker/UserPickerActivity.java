package com.zalnovia.com.main.person.addressbook.user.picker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.person.addressbook.list.bean.AddressBookItem;
import com.zalnovia.com.main.person.addressbook.list.presenter.AddressBookPresenter;
import com.zalnovia.com.main.person.addressbook.list.presenter.IAddressBookPresenter;
import com.zalnovia.com.main.person.addressbook.list.view.AddressBookTabBar;
import com.zalnovia.com.main.person.addressbook.list.view.IAddressBookView;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks users: browses the address book department by department (or lists only the users the
 * caller passed with allUsers), with a search screen. In single choice a tap returns that user;
 * in multiple choice taps toggle and 完成 returns the chosen users. The result carries the
 * caller's own extras (e.g. INTENT_KEY_FIELD_INDEX) and is read with getSelectedUsers.
 */
public class UserPickerActivity extends NavigationBackActivity implements IAddressBookView {

    private static final int REQUEST_CODE_SEARCH = 1;

    private static final String EXTRA_SELECTED_USERS = "EXTRA_SELECTED_USERS";
    private static final String EXTRA_SINGLE_CHOICE = "EXTRA_SINGLE_CHOICE";
    private static final String EXTRA_ALL_USERS = "EXTRA_ALL_USERS";

    private AddressBookTabBar mTabBar;
    private RecyclerView mRecyclerView;

    private List<AddressBookItem> mItems;
    private ArrayList<User> mSelectedUsers;
    private boolean mSingleChoice;
    private UserPickerAdapter mAdapter;
    private IAddressBookPresenter mPresenter;

    public static List<User> getSelectedUsers(Intent intent) {
        return intent.getParcelableArrayListExtra(EXTRA_SELECTED_USERS);
    }

    public static boolean isSingleChoice(Intent intent) {
        return intent.getBooleanExtra(EXTRA_SINGLE_CHOICE, false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
    }

    private void initData() {
        mItems = new ArrayList<>();
        mSelectedUsers = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED_USERS);
        if (mSelectedUsers == null) {
            mSelectedUsers = new ArrayList<>();
        }
        mSingleChoice = getIntent().getBooleanExtra(EXTRA_SINGLE_CHOICE, false);

        List<User> allUsers = getIntent().getParcelableArrayListExtra(EXTRA_ALL_USERS);
        if (allUsers != null) {
            // Only the given users can be picked: no departments, no search.
            for (User user : allUsers) {
                AddressBookItem item = new AddressBookItem();
                item.setType(AddressBookItem.TYPE_USER);
                item.setUser(user);
                mItems.add(item);
            }
        } else {
            mPresenter = new AddressBookPresenter(this);
        }
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        if (mSingleChoice) {
            configureToolbar("选择人员", Color.parseColor("#129cff"), true);
        } else {
            configureToolbar("选择人员", Color.parseColor("#129cff"), true, "完成");
            getRightButton().setTextColor(Color.parseColor("#ffffff"));
            getRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    complete();
                }
            });
        }
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mTabBar = findViewById(R.id.tab_bar);
        mRecyclerView = findViewById(R.id.recycler_item);
        View searchBar = findViewById(R.id.search_bar);

        mAdapter = new UserPickerAdapter(mItems, mSelectedUsers);
        mAdapter.setListener(new UserPickerAdapter.UserPickerAdapterListener() {
            @Override
            public void onClickItem(int position) {
                AddressBookItem item = mItems.get(position);
                if (item.getType() == AddressBookItem.TYPE_USER) {
                    onClickUser(item.getUser());
                } else {
                    mPresenter.switchDepartment(item.getDepartment().getDepartmentId());
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (mPresenter == null) {
            mTabBar.setVisibility(View.GONE);
            searchBar.setVisibility(View.GONE);
            return;
        }
        mTabBar.setListener(new AddressBookTabBar.AddressBookTabBarListener() {
            @Override
            public void onSwitchDepartment(Department department) {
                mPresenter.switchDepartment(department.getDepartmentId());
            }
        });
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mPresenter.requestDepartments();
    }

    private void onClickUser(User user) {
        if (mSingleChoice) {
            mSelectedUsers.clear();
            mSelectedUsers.add(user);
            complete();
            return;
        }
        if (mSelectedUsers.contains(user)) {
            mSelectedUsers.remove(user);
        } else {
            mSelectedUsers.add(user);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void search() {
        Intent intent = new UserPickerSearchActivity.IntentBuilder(this)
                .selectedUsers(new ArrayList<>(mSelectedUsers))
                .singleChoice(mSingleChoice)
                .build();
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
        overridePendingTransition(0, 0);
    }

    private void complete() {
        Intent data = new Intent();
        // The caller's extras (such as INTENT_KEY_FIELD_INDEX and the choice mode) come back with
        // the result.
        if (getIntent().getExtras() != null) {
            data.putExtras(getIntent().getExtras());
        }
        data.putParcelableArrayListExtra(EXTRA_SELECTED_USERS, mSelectedUsers);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK && data != null) {
            List<User> users = UserPickerSearchActivity.getSelectedUsers(data);
            mSelectedUsers.clear();
            if (users != null) {
                mSelectedUsers.addAll(users);
            }
            if (mSingleChoice) {
                complete();
                return;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAddressBookItems(final List<AddressBookItem> items, int departmentId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mItems.clear();
                mItems.addAll(items);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetParentDepartments(final List<Department> departments) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.update(departments);
            }
        });
    }

    @Override
    public void onDeleteDepartmentSuccess() {
    }

    @Override
    public void onDeleteDepartmentFailure(int code, String error) {
    }

    public static class IntentBuilder {

        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, UserPickerActivity.class);
        }

        public IntentBuilder selectedUsers(List<User> users) {
            if (users != null) {
                mIntent.putParcelableArrayListExtra(EXTRA_SELECTED_USERS, new ArrayList<Parcelable>(users));
            }
            return this;
        }

        public IntentBuilder singleChoice(boolean singleChoice) {
            mIntent.putExtra(EXTRA_SINGLE_CHOICE, singleChoice);
            return this;
        }

        /**
         * Restricts the choice to these users.
         */
        public IntentBuilder allUsers(List<User> users) {
            if (users != null) {
                mIntent.putParcelableArrayListExtra(EXTRA_ALL_USERS, new ArrayList<Parcelable>(users));
            }
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
