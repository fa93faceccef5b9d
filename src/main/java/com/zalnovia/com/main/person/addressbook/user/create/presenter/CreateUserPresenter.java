/*
 * Presenter for the create-member screen. It supplies the form rows through loadItems, and in
 * createUser it checks the required fields before it hands the User to CreateUserService. Local
 * validation errors and server errors both reach the view through onCreateUserFailure. Local
 * errors use code 0 and are reported synchronously inside createUser; server errors arrive later
 * through the service callback.
 */
package com.zalnovia.com.main.person.addressbook.user.create.presenter;

import android.text.TextUtils;

import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.person.addressbook.user.create.model.CreateUserService;
import com.zalnovia.com.main.person.addressbook.user.create.model.ICreateUser;
import com.zalnovia.com.main.person.addressbook.user.create.view.ICreateUserView;
import com.zalnovia.com.main.person.addressbook.user.edit.bean.EditUserItem;
import com.zalnovia.com.main.person.addressbook.user.edit.presenter.EditUserPresenter;

import java.util.ArrayList;
import java.util.List;

public class CreateUserPresenter extends EditUserPresenter implements ICreateUserPresenter {

    private ICreateUser mService;
    private ICreateUserView mView;

    public CreateUserPresenter(ICreateUserView view) {
        super();

        mView = view;
        mService = new CreateUserService();
    }

    @Override
    public List<EditUserItem> loadItems() {
        // titles, placeHolders, types and inputTypes are parallel arrays read at the same index i.
        // The loop runs titles.length times, so the other three arrays must be at least as long,
        // or the loop throws ArrayIndexOutOfBoundsException.
        String[] titles = new String[] {
                "姓名", "手机号", "部门", "角色", "成员登录账号为手机号，初始密码：123456。", "职位", "入职日期", "成员类型", "工号", "工作地点", "性别", "生日", "邮箱", "微信", "QQ", "备注"
        };
        String[] placeHolders = new String[] {
                "请填写成员姓名", "请填写成员手机号", "请选择成员部门", "请选择成员角色", "成员登录账号为手机号，初始密码：123456。", "请填写成员职位", "请选择成员入职日期", "请选择成员类型", "请填写成员工号", "请填写成员工作地点", "请选择成员性别", "请选择成员生日", "请填写成员邮箱", "请填写成员微信", "请填写成员QQ", "请填写备注"
        };
        int[] types = new int[] {
                1, 2, 3, 4, 0, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15
        };
        int[] inputTypes = new int[] {
                1, 1, 3, 3, 4, 1, 3, 3, 1, 1, 3, 3, 1, 1, 1, 2
        };

        List<EditUserItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String placeHolder = placeHolders[i];
            int type = types[i];
            int inputType = inputTypes[i];

            // Every row starts with an empty value. The last argument is true only where inputType
            // is 4, which here means only the fifth row, whose type is 0 and whose title and
            // placeholder carry the same text.
            items.add(new EditUserItem(title, "", placeHolder, type, inputType, inputType == 4));
        }

        return items;
    }

    @Override
    public void createUser(User user) {
        if (!isValid(user)) {
            return;
        }

        mService.createUser(user, new ICreateUser.Callback() {
            @Override
            public void onCreateUserSuccess() {
                mView.onCreateUserSuccess();
            }

            @Override
            public void onCreateUserFailure(int code, String message) {
                mView.onCreateUserFailure(code, message);
            }
        });
    }

    /**
     * The checks run in form order and stop at the first failure, so the view gets at most one
     * message per attempt. For example, a User with no name but also no role reports only the name
     * message. getDepartments must return a non-null list. A role id of 0 counts as no role
     * selected.
     */
    private boolean isValid(User user) {
        if (TextUtils.isEmpty(user.getName())) {
            mView.onCreateUserFailure(0, "请填写成员名称");
            return false;
        }
        if (TextUtils.isEmpty(user.getAccount())) {
            mView.onCreateUserFailure(0, "请填写成员手机号");
            return false;
        }
        if (user.getDepartments().size() == 0) {
            mView.onCreateUserFailure(0, "请选择成员部门");
            return false;
        }
        if (user.getRole() == null || user.getRole().getRoleId() == 0) {
            mView.onCreateUserFailure(0, "请选择成员角色");
            return false;
        }

        return true;
    }
}
