/*
 * Shows one department at a time as a flat list of its users followed by its child departments,
 * plus the chain of departments from the top level down to it. requestDepartments fills the
 * department cache mDepartments and then calls switchDepartment; for a real department the users
 * are fetched asynchronously, and in the callback the items and the parent chain are rebuilt and
 * pushed to the view. The cache is null until the first successful requestDepartments, so every
 * lookup and switch depends on that call having completed first. Deleting a department moves the
 * current id to its parent and reloads the cache, which triggers the same flow again.
 */
package com.zalnovia.com.main.person.addressbook.list.presenter;

import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.addressbook.list.bean.AddressBookItem;
import com.zalnovia.com.main.person.addressbook.list.model.DeleteDepartmentService;
import com.zalnovia.com.main.person.addressbook.list.model.GetDepartmentUsersService;
import com.zalnovia.com.main.person.addressbook.list.model.GetDepartmentsService;
import com.zalnovia.com.main.person.addressbook.list.model.IDeleteDepartment;
import com.zalnovia.com.main.person.addressbook.list.model.IGetDepartmentUsers;
import com.zalnovia.com.main.person.addressbook.list.model.IGetDepartments;
import com.zalnovia.com.main.person.addressbook.list.view.IAddressBookView;

import java.util.ArrayList;
import java.util.List;

public class AddressBookPresenter implements IAddressBookPresenter {

    private List<Department> mParentDepartments;                // 当前部门的上级部门
    private List<AddressBookItem> mCurrentItems;                // 当前部门成员[含下级部门]
    /**
     * Every method that scans departments reads this field directly, so it must already hold the
     * result of requestDepartments.
     */
    private List<Department> mDepartments;                      // 缓存所有部门

    private IAddressBookView mView;
    private IGetDepartments mGetDepartmentsService;
    private IGetDepartmentUsers mGetUsersService;
    private IDeleteDepartment mDeleteDepartmentService;

    /**
     * -1 stands for the company level, where no users are requested. It starts at the logged-in
     * user's main department.
     */
    private int mCurrentDepartmentId;


    public AddressBookPresenter(IAddressBookView view) {
        mView = view;
        mCurrentItems = new ArrayList<>();
        mParentDepartments = new ArrayList<>();
        mGetDepartmentsService = new GetDepartmentsService();
        mGetUsersService = new GetDepartmentUsersService();
        mDeleteDepartmentService = new DeleteDepartmentService();
        mCurrentDepartmentId = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser().getMainDepartmentId(); // 默认选中自己的主部门
    }

    @Override
    public void detachView() {

    }

    @Override
    public void requestDepartments() {
        mGetDepartmentsService.requestDepartments(new IGetDepartments.Callback() {
            @Override
            public void onGetDepartments(List<Department> departments) {
                mDepartments = departments;
                // Also serves deletion: by this point mCurrentDepartmentId may already be the
                // parent of the deleted department.
                switchDepartment(mCurrentDepartmentId); // 切换到当前部门
            }

            @Override
            public void onGetDepartmentsFailure(int code, String message) {

            }
        });
    }

    @Override
    public void switchDepartment(final int departmentId) {
        mCurrentDepartmentId = departmentId;

        // At the company level only departments whose parentId is -1 are listed. The items must be
        // cleared first because loadDepartmentsAtDepartment appends rather than replaces.
        if (departmentId == -1) {   // 当选择公司层级时
            mCurrentItems.clear();

            loadDepartmentsAtDepartment(departmentId);

            mParentDepartments.clear();

            loadParentDepartments(departmentId);
        } else {
            // Here the items and parent chain change only in the async callback, so the view keeps
            // its old content until users arrive, and stays unchanged on failure.
            requestUsers(departmentId);
        }
    }

    /**
     * 请求员工
     * @param departmentId 部门 ID
     */
    private void requestUsers(final int departmentId) {
        mGetUsersService.requestUsers(departmentId, new IGetDepartmentUsers.Callback() {
            @Override
            public void onGetUsers(List<User> users) {
                List<AddressBookItem> items = new ArrayList<>();
                for (User user : users) {
                    AddressBookItem item = new AddressBookItem();
                    // Type 1 marks a user row and type 2 a department row, so users come first and
                    // child departments follow.
                    item.setType(1);
                    item.setUser(user);
                    items.add(item);
                }

                mCurrentItems.clear();
                mCurrentItems.addAll(items);

                loadDepartmentsAtDepartment(departmentId);

                // Clearing is required because loadParentDepartments prepends to this list on each
                // recursive step.
                mParentDepartments.clear();

                loadParentDepartments(departmentId);
            }

            @Override
            public void onGetUsersFailure(int code, String message) {

            }
        });
    }

    /**
     * 读取指定部门的下级部门
     * @param departmentId 部门 ID
     */
    private void loadDepartmentsAtDepartment(int departmentId) {
        List<AddressBookItem> items = new ArrayList<>();
        for (Department department : mDepartments) {
            if (department.getParentId() == departmentId) {
                AddressBookItem item = new AddressBookItem();
                item.setType(2);
                item.setDepartment(department);
                items.add(item);
            }
        }

        // Appends after any user items already placed in mCurrentItems by the caller.
        mCurrentItems.addAll(items);

        // The view receives the presenter's own list instance, which the next switch will clear
        // and refill.
        mView.onGetAddressBookItems(mCurrentItems, departmentId);
    }

    /**
     * 递归获取某个部门及其上级部门
     * @param departmentId 部门 ID
     */
    private void loadParentDepartments(int departmentId) {
        // Example: with A (id 5, parent -1) and B (id 8, parent 5), load(8) adds B, load(5)
        // prepends A to give [A, B], and load(-1) finds no department, so the view gets [A, B].
        Department department = getDepartment(departmentId);

        if (department != null) {
            mParentDepartments.add(0, department);

            loadParentDepartments(department.getParentId());
        } else {
            mView.onGetParentDepartments(mParentDepartments);
        }
    }

    @Override
    public void deleteDepartment(final Department department) {
        mDeleteDepartmentService.deleteDepartment(department.getDepartmentId(), new IDeleteDepartment.Callback() {
            @Override
            public void onDeleteDepartmentSuccess() {
                mView.onDeleteDepartmentSuccess();

                // 删除部门成功后，切换到上级部门
                mCurrentDepartmentId = department.getParentId();

                requestDepartments();
            }

            @Override
            public void onDeleteDepartmentFailure(int code, String message) {
                mView.onDeleteDepartmentFailure(code, message);
            }
        });
    }

    @Override
    public Department getDepartment(int id) {
        // Returns the first match or null; this null is what ends the recursion in
        // loadParentDepartments.
        for (Department department : mDepartments) {
            if (department.getDepartmentId() == id) {
                return department;
            }
        }

        return null;
    }

    @Override
    public Department getCurrentDepartment() {
        for (Department department : mDepartments) {
            if (department.getDepartmentId() == mCurrentDepartmentId) {
                return department;
            }
        }

        return null;
    }

    @Override
    public boolean isShowBottomBar() {
        // 是 admin 时, 显示底栏
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        if (user.isAdmin()) {
            return true;
        }

        // 没有角色时或没有通讯录权限时, 不显示底栏
        Role role = user.getRole();
        // A personal scope or the lack of right "7" hides the bar even when a role exists.
        if (role == null || role.getAddressBookScope() == Role.ADDRESS_BOOK_SCOPE_PERSONAL ||
                !role.hasRight("7")) {
            return false;
        }

        // 全公司都可见时, 显示底栏
        if (role.getAddressBookScope() == Role.ADDRESS_BOOK_SCOPE_ALL) {
            return true;
        }

        // 其他条件下, 在公司层级时不显示底栏
        return mCurrentDepartmentId != -1;
    }

}
