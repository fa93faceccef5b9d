/*
 * Callbacks a profile view gets for avatar upload progress and for the final update result.
 */
package com.zalnovia.com.main.person.userinfo.list.view;

public interface IUserInfoView {
    void onUploadAvatarSuccess();
    void onUploadAvatarProgress(float progress);
    void onUpdateAvatarSuccess();
    void onUpdateAvatarFailure(int code, String message);
}
