/*
 * Builds a JSON body from a User and posts it to the updateEmpInfo endpoint, then relays success
 * or failure to the callback. The id, name, role id, department ids, user type and sex are always
 * sent. Each other field is added only when it holds text, and the response body is ignored.
 */
package com.zalnovia.com.main.person.addressbook.user.update.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class UpdateUserService implements IUpdateUser {

    @Override
    public void updateUser(final User user, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("user_id", user.getUserId());
        params.put("user_name", user.getName());
        // getRole() is dereferenced here, so the user must have a role set before saving.
        params.put("role_id", user.getRole().getRoleId());

        // Keys differ from the getters, as in position sent as place and remark sent as note, so
        // both sides must change together.
        params.put("user_dep_arr", user.getDepartmentIds());
        params.put("user_type", user.getUserType());
        params.put("sex", user.getSex());
        // An empty or null optional field is left out rather than sent blank. A user whose email
        // was cleared therefore sends no email key at all.
        if (!TextUtils.isEmpty(user.getPosition())) {
            params.put("place", user.getPosition());
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            params.put("email", user.getEmail());
        }
        if (!TextUtils.isEmpty(user.getWechat())) {
            params.put("wechat", user.getWechat());
        }
        if (!TextUtils.isEmpty(user.getQQ())) {
            params.put("qq", user.getQQ());
        }
        if (!TextUtils.isEmpty(user.getEmpno())) {
            params.put("jobno", user.getEmpno());
        }
        if (!TextUtils.isEmpty(user.getWorkSite())) {
            params.put("jobaddr", user.getWorkSite());
        }
        if (!TextUtils.isEmpty(user.getBirthday())) {
            params.put("birth", user.getBirthday());
        }
        if (!TextUtils.isEmpty(user.getRemark())) {
            params.put("note", user.getRemark());
        }
        if (!TextUtils.isEmpty(user.getEntryDate())) {
            params.put("intime", user.getEntryDate());
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/team/updateEmpInfo")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {

            @Override
            public void success(JSONObject response, int statusCode) {
                // A null callback is allowed; the result is then dropped.
                if (callback != null) {
                    callback.onUpdateUserSuccess();
                }
            }

            @Override
            public void failure(int statusCode, String msg) {
                if (callback != null) {
                    callback.onUpdateUserFailure(statusCode, msg);
                }
            }
        });
    }
}
