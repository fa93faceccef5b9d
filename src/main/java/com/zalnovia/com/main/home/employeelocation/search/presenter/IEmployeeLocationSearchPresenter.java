/*
 * Contract for starting an employee location search by keyword.
 */
package com.zalnovia.com.main.home.employeelocation.search.presenter;

public interface IEmployeeLocationSearchPresenter {
    void searchUsers(String keyword);
}
