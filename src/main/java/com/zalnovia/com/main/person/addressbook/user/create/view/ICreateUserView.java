/*
 * Callbacks through which the create-member presenter reports success or failure.
 */
package com.zalnovia.com.main.person.addressbook.user.create.view;

public interface ICreateUserView {
    void onCreateUserSuccess();
    void onCreateUserFailure(int code, String message);
}
