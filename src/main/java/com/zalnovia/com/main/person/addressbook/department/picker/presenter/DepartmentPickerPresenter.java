/*
 * Loads the full department list once, normalizes it so one root with id -1 heads it, and then
 * answers navigation requests from memory. Each switchDepartment call pushes two results to the
 * view: the direct children of the chosen department, wrapped as address book items, and the chain
 * of ancestors from the root down to that department. mDepartments, mCurrentItems and
 * mParentDepartments are shared between these steps. requestDepartments must have delivered its
 * callback before switchDepartment can look anything up.
 */
package com.zalnovia.com.main.person.addressbook.department.picker.presenter;

import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.main.person.addressbook.department.picker.view.IDepartmentPickerView;
import com.zalnovia.com.main.person.addressbook.list.bean.AddressBookItem;
import com.zalnovia.com.main.person.addressbook.list.model.GetDepartmentsService;
import com.zalnovia.com.main.person.addressbook.list.model.IGetDepartments;

import java.util.ArrayList;
import java.util.List;

public class DepartmentPickerPresenter implements IDepartmentPickerPresenter {

    private IDepartmentPickerView mView;
    private IGetDepartments mGetDepartmentsService;
    private List<Department> mDepartments;
    private List<AddressBookItem> mCurrentItems;
    private List<Department> mParentDepartments;
    /**
     * Starts at -1, the root's id, so the first load shows the root's children.
     */
    private int mCurrentDepartmentId;

    public DepartmentPickerPresenter(IDepartmentPickerView view) {
        mView = view;
        mCurrentItems = new ArrayList<>();
        mParentDepartments = new ArrayList<>();
        mGetDepartmentsService = new GetDepartmentsService();
        mCurrentDepartmentId = -1;
    }

    @Override
    public void detachView() {
        
    }

    @Override
    public void requestDepartments() {
        mGetDepartmentsService.requestDepartments(new IGetDepartments.Callback() {
            @Override
            public void onGetDepartments(List<Department> departments) {
                // Make sure the list is headed by a root entry with id -1
                if(departments.get(0).getDepartmentId() == -1) {
                    departments.get(0).setName("部门目录");
                } else {
                    // Otherwise a new root is inserted at index 0 and the old first entry is
                    // reparented under it. The root's parent 0 is what ends the ancestor walk. For
                    // example, [A(5, parent 0), B(7, parent 5)] becomes [root(-1, parent 0), A(5,
                    // parent -1), B(7, parent 5)].
                    departments.get(0).setParentId(-1);
                    Department topDepartment = new Department();
                    topDepartment.setDepartmentId(-1);
                    topDepartment.setParentId(0);
                    topDepartment.setName("部门目录");
                    departments.add(0, topDepartment);
                }
                mDepartments = departments;
                // Re-shows whichever department was open, so a reload keeps the user's place in
                // the tree.
                switchDepartment(mCurrentDepartmentId);
            }

            @Override
            public void onGetDepartmentsFailure(int errCode, String errMsg) {

            }
        });
    }

    @Override
    public void switchDepartment(int departmentId) {
        mCurrentDepartmentId = departmentId;
        // Both lists are cleared here because the helpers only append or prepend to them and never
        // reset them.
        mCurrentItems.clear();
        loadDepartmentsAtDepartment(departmentId);
        mParentDepartments.clear();
        loadParentDepartments(departmentId);
    }

    /**
     * Walks parent ids upward and prepends each match, so the list ends root-first. The walk stops
     * at the first id with no department, and only then is the view notified. With the example
     * above, departmentId 7 yields [root, A, B] once the lookup of 0 fails.
     */
    private void loadParentDepartments(int departmentId) {
        Department department = getDepartment(departmentId);
        if(department != null) {
            mParentDepartments.add(0, department);
            loadParentDepartments(department.getParentId());
        } else {
            mView.onGetParentDepartments(mParentDepartments);
        }
    }

    private void loadDepartmentsAtDepartment(int departmentId) {
        List<AddressBookItem> addressBookItems = new ArrayList<>();
        for(Department department : mDepartments) {
            // Only direct children match, not deeper descendants. Type 2 marks the item as a
            // department row for the adapter.
            if(department.getParentId() == departmentId) {
                AddressBookItem item = new AddressBookItem();
                item.setType(2);
                item.setDepartment(department);
                addressBookItems.add(item);
            }
        }
        mCurrentItems.addAll(addressBookItems);
        mView.onGetAddressBookItems(mCurrentItems, departmentId);
    }

    /**
     * Linear scan that returns the first department with this id, or null when none has it. The
     * null is what ends the ancestor walk.
     */
    public Department getDepartment(int departmentId) {
        for(Department department : mDepartments) {
            if(department.getDepartmentId() == departmentId) {
                return department;
            }
        }
        return null;
    }
}
