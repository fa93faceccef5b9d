/*
 * Shows one level of the department tree as a list of department and user rows, with a tab bar of
 * ancestors for jumping back up. Clicks on department rows and tabs go to the presenter as
 * department ids. The presenter answers through onGetAddressBookItems and onGetParentDepartments,
 * which copy the results into the adapter's list and the tab bar on the UI thread. Create, edit
 * and delete actions open other screens or a confirm dialog. Any child screen that returns
 * RESULT_OK triggers a full reload of departments.
 */
package com.zalnovia.com.main.person.addressbook.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.main.person.addressbook.department.edit.EditDepartmentActivity;
import com.zalnovia.com.main.person.addressbook.list.bean.AddressBookItem;
import com.zalnovia.com.main.person.addressbook.list.presenter.AddressBookPresenter;
import com.zalnovia.com.main.person.addressbook.list.presenter.IAddressBookPresenter;
import com.zalnovia.com.main.person.addressbook.list.view.AddressBookTabBar;
import com.zalnovia.com.main.person.addressbook.list.view.IAddressBookView;
import com.zalnovia.com.main.person.addressbook.user.create.CreateUserActivity;
import com.zalnovia.com.main.person.addressbook.user.detail.UserDetailActivity;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends NavigationBackActivity implements IAddressBookView {
    /**
     * Both request codes lead to the same reload in onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT_DEPARTMENT = 1;
    private static final int REQUEST_CODE_EDIT_USER = 2;

    @BindView(R.id.tab_bar) AddressBookTabBar mTabBar;
    @BindView(R.id.recycler_item) RecyclerView mRecyclerView;
    @BindView(R.id.bottom_bar) ViewGroup mBottomBar;

    AddressBookAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so it must be changed in place and followed by a notify
     * call rather than replaced.
     */
    List<AddressBookItem> mItems;
    IAddressBookPresenter mPresenter;

    private ActionSheet.ActionSheetListener mDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onClick(int index, String title) {
            // Indexes follow the order of addItems in showMenu: 0 is edit and 1 is delete.
            if(index == 0) {
                editDepartment();
            } else if(index == 1) {
                deleteDepartment();
            }
        }

        @Override
        public void dismiss() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initData must run first because initView hands mItems to the adapter and asks mPresenter
        // whether to show the bottom bar.
        initData();
        initView();
        mPresenter.requestDepartments();
    }

    private void initData() {
        mItems = new ArrayList<>();
        mPresenter = new AddressBookPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("通讯录", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mAdapter = new AddressBookAdapter(mItems);
        mAdapter.setListener(new AddressBookAdapter.AddressBookAdapterListener() {
            @Override
            public void onClickItem(int index) {
                AddressBookItem item = mItems.get(index);
                // Type 2 marks a department row; every other type is treated as a user, the same
                // split the adapter uses.
                if(item.getType() == 2) {
                    AddressBookActivity.this.onClickDepartment(item.getDepartment());
                } else {
                    AddressBookActivity.this.onClickUser(item.getUser());
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTabBar.setListener(new AddressBookTabBar.AddressBookTabBarListener() {
            @Override
            public void onSwitchDepartment(Department department) {
                mPresenter.switchDepartment(department.getDepartmentId());
            }
        });
        mBottomBar.setVisibility(mPresenter.isShowBottomBar() ? View.VISIBLE : View.GONE);
    }

    private void onClickUser(User user) {
        Intent intent = new Intent(this, UserDetailActivity.class);
        intent.putExtra("INTENT_KEY_USER", user);
        startActivityForResult(intent, REQUEST_CODE_EDIT_USER);
    }

    private void onClickDepartment(Department department) {
        mPresenter.switchDepartment(department.getDepartmentId());
    }

    @OnClick(R.id.search_bar)
    void search() {
        startActivity(new Intent(this, AddressBookSearchActivity.class));
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_create_department)
    void createDepartment() {
        Intent intent = new Intent(this, EditDepartmentActivity.class);
        // Only the current department's id is passed, as the parent of the new department, whereas
        // editDepartment passes the whole Department.
        intent.putExtra("INTENT_KEY_PARENT_DEPARTMENT", mPresenter.getCurrentDepartment().getDepartmentId());
        startActivityForResult(intent, REQUEST_CODE_EDIT_DEPARTMENT);
    }

    @OnClick(R.id.btn_create_user)
    void createUser() {
        Intent intent = new Intent(this, CreateUserActivity.class);
        intent.putExtra("INTENT_KEY_DEPARTMENT", mPresenter.getCurrentDepartment());
        startActivityForResult(intent, REQUEST_CODE_EDIT_USER);
    }

    @OnClick(R.id.btn_more)
    void showMenu() {
        ActionSheet actionSheet = new ActionSheet(getContext(), R.style.BottomSheetDialog);
        actionSheet.addItems("编辑部门", "删除部门");
        actionSheet.setListener(mDialogListener);
        actionSheet.show();
    }

    @Override
    public void onGetAddressBookItems(final List<AddressBookItem> items, int departmentId) {
        // Posted to the UI thread, so the callback may arrive on any thread. The list is cleared
        // and refilled rather than swapped, so the adapter keeps reading the same instance.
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
        showToast("删除成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteDepartmentFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled child screens change nothing; only RESULT_OK reloads.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_CODE_EDIT_DEPARTMENT || requestCode == REQUEST_CODE_EDIT_USER) {
                mPresenter.requestDepartments();
            }
        }
    }

    private void editDepartment() {
        Intent intent = new Intent(this, EditDepartmentActivity.class);
        intent.putExtra("INTENT_KEY_DEPARTMENT", mPresenter.getCurrentDepartment());
        startActivityForResult(intent, REQUEST_CODE_EDIT_DEPARTMENT);
    }

    private void deleteDepartment() {
        // Any row on screen, department or user, blocks deletion, so only a department with
        // nothing shown under it can be removed.
        if(mItems.size() > 0) {
            showToast("请先删除该部门下的成员或子部门", Toast.LENGTH_SHORT);
        } else {
            Department department = mPresenter.getCurrentDepartment();
            String title = "提示";
            String msg = "是否删除" + department.getName() + "?";
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(msg)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The outcome comes back through onDeleteDepartmentSuccess or
                            // onDeleteDepartmentFailure.
                            mPresenter.deleteDepartment(department);
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_book;
    }
}
