/*
 * Fetches one role by id and turns the reply's info object into a Role with fastjson before
 * passing it to the callback. A failure forwards the server's code and message. Unlike the create,
 * edit and delete services, it does not reload the team role list.
 */
package com.zalnovia.com.main.person.role.edit.manager.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetRoleDetailService implements IGetRoleDetail {

    @Override
    public void requestRoleDetail(int roleId, IGetRoleDetail.Callback callback) {
        JSONObject params = new JSONObject();
        params.put("role_id", roleId);
        HTTPRequest request = new HTTPRequest.Builder().params(params).url("https://service.example/api/app/internal/team/roleInfo").build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int code) {
                // fastjson maps the keys of the info object onto Role's fields, and any key that
                // info lacks leaves the matching Role field at its default.
                Role role = JSONObject.toJavaObject(result.getJSONObject("info"), Role.class);
                if (callback != null) {
                    callback.onGetRoleDetail(role);
                }
            }

            @Override
            public void failure(int code, String msg) {
                if (callback != null) {
                    callback.onGetRoleDetailFailure(code, msg);
                }
            }
        });
    }
}
