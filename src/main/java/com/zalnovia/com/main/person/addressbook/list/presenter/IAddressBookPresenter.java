/*
 * Contract for the address book presenter: it loads and caches departments, switches or deletes
 * them, looks them up, and decides whether the bottom bar shows.
 */
package com.zalnovia.com.main.person.addressbook.list.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.common.bean.Department;

public interface IAddressBookPresenter extends IBasePresenter {

    void requestDepartments();
    void switchDepartment(int departmentId);

    void deleteDepartment(Department department);

    Department getDepartment(int id);
    Department getCurrentDepartment();

    boolean isShowBottomBar();

}
