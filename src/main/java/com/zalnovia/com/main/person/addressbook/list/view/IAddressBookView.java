/*
 * Callbacks through which the presenter delivers the current department's items, its parent chain,
 * and the result of deleting a department.
 */
package com.zalnovia.com.main.person.addressbook.list.view;

import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.main.person.addressbook.list.bean.AddressBookItem;

import java.util.List;

public interface IAddressBookView {

    void onGetAddressBookItems(List<AddressBookItem> items, int departmentId);
    void onGetParentDepartments(List<Department> parentDepartments);

    void onDeleteDepartmentSuccess();
    void onDeleteDepartmentFailure(int code, String error);
}
