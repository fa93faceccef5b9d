/*
 * Callbacks a view receives when editing or deleting a user succeeds, or fails with a code and
 * message.
 */
package com.zalnovia.com.main.person.addressbook.user.update.view;

public interface IUpdateUserView {
    void onEditUserSuccess();
    void onEditUserFailure(int code, String message);
    void onDeleteUserSuccess();
    void onDeleteUserFailure(int code, String message);
}
