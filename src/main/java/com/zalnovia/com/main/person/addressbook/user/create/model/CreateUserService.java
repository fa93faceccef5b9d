/*
 * Builds the request body for creating a team member from a User and posts it through the shared
 * HTTP manager. The name, account, role id, department ids, user type and sex are always put. Each
 * optional text field is added only when TextUtils.isEmpty reports it is neither null nor "", so
 * blank form entries send no key at all. The result is passed on to the caller's callback, and a
 * null callback is allowed.
 */
package com.zalnovia.com.main.person.addressbook.user.create.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class CreateUserService implements ICreateUser {

    @Override
    public void createUser(User user, final Callback callback) {
        JSONObject object = new JSONObject();
        object.put("user_name", user.getName()); //用户名
        object.put("account", user.getAccount()); //账号
        object.put("role_id", user.getRole().getRoleId());
        object.put("user_dep_arr", user.getDepartmentIds());
        object.put("user_type", user.getUserType());
        object.put("sex", user.getSex());

        if (!TextUtils.isEmpty(user.getPhoneNumber())) {
            object.put("phone", user.getPhoneNumber()); //手机号码
        }
        if (!TextUtils.isEmpty(user.getPosition())) {
            object.put("place", user.getPosition()); //职位
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            object.put("email", user.getEmail()); //邮箱
        }
        if (!TextUtils.isEmpty(user.getWechat())) {
            object.put("wechat", user.getWechat()); //微信
        }
        if (!TextUtils.isEmpty(user.getQQ())) {
            object.put("qq", user.getQQ()); //QQ号
        }

        if (!TextUtils.isEmpty(user.getEmpno())) {
            object.put("jobno", user.getEmpno());
        }
        if (!TextUtils.isEmpty(user.getWorkSite())) {
            object.put("jobaddr", user.getWorkSite());
        }
        if (!TextUtils.isEmpty(user.getBirthday())) {
            object.put("birth", user.getBirthday());
        }
        if (!TextUtils.isEmpty(user.getRemark())) {
            object.put("note", user.getRemark());
        }
        if (!TextUtils.isEmpty(user.getEntryDate())) {
            object.put("intime", user.getEntryDate());
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(object)
                .url("https://service.example/api/app/internal/team/createEmp")
                .build();
        // The success branch ignores both the response body and the code, and only signals
        // completion. The failure branch passes the code and message through unchanged.
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject o, int code) {
                if (callback != null) {
                    callback.onCreateUserSuccess();
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onCreateUserFailure(code, message);
                }
            }
        });
    }

}
