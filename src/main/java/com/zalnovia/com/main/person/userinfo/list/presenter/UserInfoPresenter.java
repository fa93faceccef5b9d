/*
 * Drives the profile screen in two parts: it builds the fixed list of profile rows, and it changes
 * the avatar. The avatar change is a two-stage chain. First the image is uploaded through
 * OSSFileUploader, and upload progress is forwarded to the view. When the upload succeeds, commit
 * sends the file URL to the update service, and only a server success writes the new avatar into
 * the cached login user. The view receives upload success before the server result, and both
 * failure paths end in onUpdateAvatarFailure.
 */
package com.zalnovia.com.main.person.userinfo.list.presenter;

import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileUploader;
import com.zalnovia.com.main.person.addressbook.user.edit.bean.EditUserItem;
import com.zalnovia.com.main.person.userinfo.list.model.IUpdateUserInfo;
import com.zalnovia.com.main.person.userinfo.list.model.UpdateUserInfoService;
import com.zalnovia.com.main.person.userinfo.list.view.IUserInfoView;
import com.zalnovia.com.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPresenter implements IUserInfoPresenter  {
    private IUserInfoView mView;

    private OSSFileUploader mFileUploader;
    private IUpdateUserInfo mUpdateService;

    public UserInfoPresenter(IUserInfoView view) {
        mView = view;
        mFileUploader = new OSSFileUploader();
        mUpdateService = new UpdateUserInfoService();
    }

    public List<EditUserItem> loadItems() {
        // The three arrays are parallel, and the loop below reads index i from each, so they must
        // stay the same length as the literal 11.
        String[] titles = new String[] {"头像", "姓名", "手机号", "所在团队", "部门", "角色", "职位", "", "邮箱", "微信", "QQ"};
        int[] keys = {16, 1, 2, 17, 3, 4, 5, 0, 12, 13, 14};
        int[] inputType = {5, 1, 3, 3, 3, 3, 3, 4, 1, 1, 1};
        List<EditUserItem> itemList = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // The last argument is true only where the input type is 4. Here that is index 7, the
            // entry with an empty title and key 0.
            itemList.add(new EditUserItem(titles[i], "", "", keys[i], inputType[i], inputType[i] == 4));
        }
        return itemList;
    }

    @Override
    public void updateAvatar(final String avatar) {
        final OSSFile ossFile = new OSSFile();
        ossFile.setFileUrl(avatar);
        // A fresh server-side name with a jpg extension is set for each call, so repeated avatar
        // changes do not share one name.
        ossFile.setFileName(FileUtil.getServerFileName("jpg", true));

        OSSFileUploader.Callback fileTransferCallback = new OSSFileUploader.Callback() {
            @Override
            public void onUploadFileProgress(float progress) {
                mView.onUploadAvatarProgress(progress);
            }

            @Override
            public void onUploadFileSuccess() {
                // The URL is read back from ossFile when the upload finishes, rather than reusing
                // the avatar argument.
                commit(ossFile.getFileUrl());
                // The view is told the upload succeeded while commit's server call is still
                // pending, so a later update failure can follow this success.
                mView.onUploadAvatarSuccess();
            }

            @Override
            public void onUploadFileFailure(int code, String message) {
                mView.onUpdateAvatarFailure(code, message);
            }
        };
        mFileUploader.uploadFile(ossFile, fileTransferCallback);
    }

    private void commit(final String avatar) {
        IUpdateUserInfo.Callback callback = new IUpdateUserInfo.Callback() {
            @Override
            public void onUpdateUserInfoSuccess() {
                // The cached user changes only after the server accepts the update, so a failed
                // commit leaves the old avatar in place.
                User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
                user.setAvatar(avatar);
                mView.onUpdateAvatarSuccess();
            }

            @Override
            public void onUpdateUserInfoFailure(int code, String message) {
                mView.onUpdateAvatarFailure(code, message);
            }
        };

        mUpdateService.updateAvatar(avatar, callback);
    }
}
