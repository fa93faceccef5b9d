/*
 * Receives the picker's two results for each navigation step: the child rows of the shown
 * department and its root-first ancestor chain.
 */
package com.zalnovia.com.main.person.addressbook.department.picker.view;

import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.main.person.addressbook.list.bean.AddressBookItem;

import java.util.List;

public interface IDepartmentPickerView {
    void onGetAddressBookItems(List<AddressBookItem> items, int departmentId);
    void onGetParentDepartments(List<Department> departments);
}
