/*
 * Sends an update request for an existing role. The request carries the same fields as the create
 * request, except that role_id replaces the role type, so the type is not sent here. A successful
 * reply triggers a reload of the team's role list before onEditRoleSuccess is called; a failure
 * forwards the code and message. A null callback is skipped.
 */
package com.zalnovia.com.main.person.role.edit.manager.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class EditRoleService implements IEditRole {

    @Override
    public void editRole(Role role, IEditRole.Callback callback) {
        JSONObject params = new JSONObject();
        // role_id picks which role the server updates, so the Role must carry the id of a role
        // that already exists there.
        params.put("role_id", role.getRoleId());
        params.put("role_name", role.getName());
        params.put("mgr_order_type", role.getTaskScope());
        params.put("mgr_cus_type", role.getClientScope());
        params.put("mgr_emp_type", role.getAddressBookScope());
        params.put("mgr_area_type", role.getAreaType());
        params.put("handle_dist_type", role.getDistanceType());
        params.put("day_handle_max", role.getOrderMaxNumber());
        params.put("is_app_show_cus", role.isAllowShowClientInfo());
        // Rights and templates are joined with commas, so a list of x and y is sent as "x,y".
        params.put("rights", String.join(",", role.getRights()));
        if (role.getTemplates().size() > 0) {
            params.put("templates", String.join(",", role.getTemplates()));
        } else {
            params.put("templates", "");
        }
        // A null note leaves role_note out of the request, while an empty string would still be
        // sent.
        if (role.getNote() != null) {
            params.put("role_note", role.getNote());
        }
        HTTPRequest request = new HTTPRequest.Builder().params(params).url("https://service.example/api/app/internal/team/updateRole").build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int code) {
                DataHandler.getInstance().getTeamDataHandler().requestRoles();
                if (callback != null) {
                    callback.onEditRoleSuccess();
                }
            }

            @Override
            public void failure(int code, String msg) {
                if (callback != null) {
                    callback.onEditRoleFailure(code, msg);
                }
            }
        });
    }
}
