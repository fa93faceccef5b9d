/*
 * Presenter for the update screen: it supplies the form rows and turns the view's save and delete
 * requests into service calls. It maps each service callback one to one onto the matching
 * IUpdateUserView method. It creates its own update and delete services, so the view only deals
 * with the presenter.
 */
package com.zalnovia.com.main.person.addressbook.user.update.presenter;

import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.person.addressbook.user.edit.bean.EditUserItem;
import com.zalnovia.com.main.person.addressbook.user.edit.presenter.EditUserPresenter;
import com.zalnovia.com.main.person.addressbook.user.update.model.DeleteUserService;
import com.zalnovia.com.main.person.addressbook.user.update.model.IDeleteUser;
import com.zalnovia.com.main.person.addressbook.user.update.model.IUpdateUser;
import com.zalnovia.com.main.person.addressbook.user.update.model.UpdateUserService;
import com.zalnovia.com.main.person.addressbook.user.update.view.IUpdateUserView;

import java.util.ArrayList;
import java.util.List;

public class UpdateUserPresenter extends EditUserPresenter implements IUpdateUserPresenter {

    private IUpdateUserView mView;
    private IUpdateUser mUpdateService;
    private IDeleteUser mDeleteService;

    /**
     * The view passed in receives every result callback, so it must stay valid until requests
     * finish.
     */
    public UpdateUserPresenter(IUpdateUserView view) {
        mView = view;
        mUpdateService = new UpdateUserService();
        mDeleteService = new DeleteUserService();
    }

    @Override
    public List<EditUserItem> loadItems() {
        // The four arrays are parallel and read at the same index, so they must keep equal
        // lengths, because the loop runs to title.length. Row order differs from id order: the
        // first row has id 1, and the hint row comes fourth with id 0.
        String[] title = {"姓名", "部门", "角色", "成员登录账号为手机号，初始密码：123456。", "职位", "入职日期", "成员类型", "工号", "工作地点", "性别", "生日", "邮箱", "微信", "QQ", "备注"};
        String[] placeHolder = {"请填写成员姓名", "请选择成员部门", "请选择成员角色", "成员登录账号为手机号，初始密码：123456。", "请填写成员职位", "请选择成员入职日期", "请选择成员类型", "请填写成员工号", "请填写成员工作地点", "请选择成员性别", "请选择成员生日", "请填写成员邮箱", "请填写成员微信", "请填写成员QQ", "请填写备注"};
        int[] id = {1, 3, 4, 0, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        int[] inputType = {1, 3, 3, 4, 1, 3, 3, 1, 1, 3, 3, 1, 1, 1, 2};

        List<EditUserItem> list = new ArrayList<EditUserItem>();
        for (int i = 0; i < title.length; i++) {
            // input type 4 marks the hint row
            EditUserItem item = new EditUserItem(title[i], "", placeHolder[i], id[i], inputType[i], inputType[i] == 4);
            list.add(item);
        }

        return list;
    }

    @Override
    public void updateUser(User user) {
        // The update callbacks are renamed to the view's edit callbacks, so onUpdateUserSuccess
        // reaches onEditUserSuccess.
        mUpdateService.updateUser(user, new IUpdateUser.Callback() {

            @Override
            public void onUpdateUserSuccess() {
                mView.onEditUserSuccess();
            }

            @Override
            public void onUpdateUserFailure(int statusCode, String msg) {
                mView.onEditUserFailure(statusCode, msg);
            }
        });
    }

    @Override
    public void deleteUser(User user) {
        // Delete results are passed straight to the view with the same code and message.
        mDeleteService.deleteUser(user, new IDeleteUser.Callback() {

            @Override
            public void onDeleteUserSuccess() {
                mView.onDeleteUserSuccess();
            }

            @Override
            public void onDeleteUserFailure(int statusCode, String msg) {
                mView.onDeleteUserFailure(statusCode, msg);
            }
        });
    }
}
