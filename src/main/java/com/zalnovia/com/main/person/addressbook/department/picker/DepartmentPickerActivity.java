/*
 * Lets the user browse the department tree, tick departments and return the ticked list to the
 * caller. The list passed in the intent seeds the selection. The presenter loads the current
 * level's items and the parent chain, which fill the list and the tab bar. Tapping a row or a tab
 * bar entry asks the presenter to switch level, and tapping a row's picker button toggles
 * selection. The toolbar's right button finishes with RESULT_OK and the selection under the same
 * intent key.
 */
package com.zalnovia.com.main.person.addressbook.department.picker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.main.person.addressbook.department.picker.presenter.DepartmentPickerPresenter;
import com.zalnovia.com.main.person.addressbook.department.picker.presenter.IDepartmentPickerPresenter;
import com.zalnovia.com.main.person.addressbook.department.picker.view.IDepartmentPickerView;
import com.zalnovia.com.main.person.addressbook.list.bean.AddressBookItem;
import com.zalnovia.com.main.person.addressbook.list.view.AddressBookTabBar;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class DepartmentPickerActivity extends NavigationBackActivity implements IDepartmentPickerView {
    @BindView(R.id.recycler_item)
    RecyclerView mRecyclerView;
    @BindView(R.id.tab_bar)
    AddressBookTabBar mTabBar;
    /**
     * Shared by reference with the adapter; it is cleared and refilled in place so the adapter
     * sees new data without being rebuilt.
     */
    List<AddressBookItem> mItems;
    /**
     * Also shared with the adapter, which reads it to draw ticks; contains and remove depend on
     * Department equality.
     */
    List<Department> mSelectedDepartments;
    DepartmentPickerAdapter mAdapter;
    IDepartmentPickerPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_department_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initData must run first, because initView hands mItems and mSelectedDepartments to the
        // adapter and its listeners call mPresenter.
        initData();
        initView();

        // The first level is requested only after the adapter exists, so the result has a list to
        // land in.
        mPresenter.requestDepartments();
    }

    private void initData() {
        mSelectedDepartments = getIntent().getParcelableArrayListExtra("INTENT_KEY_SELECTED_DEPARTMENT");
        mItems = new ArrayList<>();
        // With no extra in the intent, the picker starts with nothing selected.
        if (mSelectedDepartments == null) {
            mSelectedDepartments = new ArrayList<>();
        }
        mPresenter = new DepartmentPickerPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("选择部门", Color.parseColor("#129cff"), true, "完成");
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);
        getRightButton().setTextColor(Color.parseColor("#ffffff"));

        mAdapter = new DepartmentPickerAdapter(mItems, mSelectedDepartments);
        mAdapter.setListener(new DepartmentPickerAdapter.DepartmentPickerAdapterListener() {
            @Override
            public void onClickItem(int position) {
                // Positions index into mItems, the same list the adapter draws, so they match the
                // rows on screen.
                AddressBookItem item = mItems.get(position);
                onClickDepartment(item.getDepartment());
            }

            @Override
            public void onSelectItem(int position) {
                AddressBookItem item = mItems.get(position);
                onSelectDepartment(item.getDepartment());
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
    }

    private void onClickDepartment(Department department) {
        mPresenter.switchDepartment(department.getDepartmentId());
    }

    private void onSelectDepartment(Department department) {
        // Toggle: a department already in the list is removed, otherwise it is added, so tapping
        // the same picker twice leaves the selection as it was.
        if (mSelectedDepartments.contains(department)) {
            mSelectedDepartments.remove(department);
        } else {
            mSelectedDepartments.add(department);
        }
        // Full refresh so that every visible row re-reads its tick state.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_right)
    void complete() {
        Intent data = new Intent();
        // The cast holds because the list is either the ArrayList from getParcelableArrayListExtra
        // or the one created in initData.
        data.putParcelableArrayListExtra("INTENT_KEY_SELECTED_DEPARTMENT", (ArrayList<Department>) mSelectedDepartments);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onGetAddressBookItems(final List<AddressBookItem> items, int unitId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread lets the presenter deliver from any thread; clearing and adding
                // keeps the same list instance the adapter holds.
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
                // The parent chain drives the tab bar, whose taps route back to switchDepartment.
                mTabBar.update(departments);
            }
        });
    }
}
