/*
 * Builds a create-role request from a Role's fields and sends it through HTTPMgr. On success it
 * asks the team data handler to reload the role list, then notifies the caller; on failure it
 * passes the server's code and message to the caller. Results come back only through
 * ICreateRole.Callback, which may be null.
 */
package com.zalnovia.com.main.person.role.edit.manager.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class CreateRoleService implements ICreateRole {

    @Override
    public void createRole(Role role, ICreateRole.Callback callback) {
        JSONObject params = new JSONObject();
        // Unlike the update request in EditRoleService, this request sends the role type and
        // carries no role_id.
        params.put("type", role.getRoleType());
        params.put("role_name", role.getName());
        params.put("mgr_order_type", role.getTaskScope());
        params.put("mgr_cus_type", role.getClientScope());
        params.put("mgr_emp_type", role.getAddressBookScope());
        params.put("mgr_area_type", role.getAreaType());
        params.put("handle_dist_type", role.getDistanceType());
        params.put("day_handle_max", role.getOrderMaxNumber());
        params.put("is_app_show_cus", role.isAllowShowClientInfo());
        // Lists are flattened to comma-separated strings, so rights a, b and c are sent as
        // "a,b,c".
        params.put("rights", String.join(",", role.getRights()));
        // Both branches put a templates key, so an empty template list is sent as an empty string
        // rather than left out.
        if (role.getTemplates().size() > 0) {
            params.put("templates", String.join(",", role.getTemplates()));
        } else {
            params.put("templates", "");
        }
        // role_note is left out entirely when the note is null, rather than sent with a null
        // value.
        if (role.getNote() != null) {
            params.put("role_note", role.getNote());
        }
        HTTPRequest request = new HTTPRequest.Builder().params(params).url("https://service.example/api/app/internal/team/createRole").build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int code) {
                // The reload is started before the callback, so the shared role list is already
                // refreshing when the caller learns the role was created.
                DataHandler.getInstance().getTeamDataHandler().requestRoles();
                if (callback != null) {
                    callback.onCreateRoleSuccess();
                }
            }

            @Override
            public void failure(int code, String msg) {
                if (callback != null) {
                    callback.onCreateRoleFailure(code, msg);
                }
            }
        });
    }
}
