/*
 * Sends a delete request carrying only the role's id. On success it triggers a reload of the
 * team's role list and then notifies the caller; on failure it forwards the server's code and
 * message. When the callback is null, the outcome is not reported to anyone.
 */
package com.zalnovia.com.main.person.role.edit.manager.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class DeleteRoleService implements IDeleteRole {

    @Override
    public void deleteRole(Role role, IDeleteRole.Callback callback) {
        JSONObject params = new JSONObject();
        // Only the id is read from the Role, so its other fields need not be filled in.
        params.put("role_id", role.getRoleId());
        HTTPRequest request = new HTTPRequest.Builder().params(params).url("https://service.example/api/app/internal/team/deleteRole").build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int code) {
                DataHandler.getInstance().getTeamDataHandler().requestRoles();
                if (callback != null) {
                    callback.onDeleteRoleSuccess();
                }
            }

            @Override
            public void failure(int code, String msg) {
                if (callback != null) {
                    callback.onDeleteRoleFailure(code, msg);
                }
            }
        });
    }
}
