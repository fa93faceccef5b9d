/*
 * Declares the asynchronous contract for changing the signed-in user's avatar or name, with one
 * callback reporting success or failure.
 */
package com.zalnovia.com.main.person.userinfo.list.model;

public interface IUpdateUserInfo {

    interface Callback {
        void onUpdateUserInfoSuccess();
        void onUpdateUserInfoFailure(int code, String message);
    }

    void updateAvatar(final String avatar, final Callback callback);

    void updateName(final String name, final Callback callback);
}
