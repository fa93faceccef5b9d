/*
 * Sends a create-department request built from a Department's name and parent id through HTTPMgr.
 * It then maps the HTTP success or failure onto ICreateDepartment.Callback. The response body is
 * never read, so success carries no data back to the caller.
 */
package com.zalnovia.com.main.person.addressbook.department.edit.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class CreateDepartmentService implements ICreateDepartment {
    @Override
    public void createDepartment(Department department, final Callback callback) {
        JSONObject params = new JSONObject();
        // The department id is not sent, only the name, the parent id and an is_net flag that is
        // always false here.
        params.put("dep_name", department.getName());
        params.put("parent_id", department.getParentId());
        params.put("is_net", false);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/team/createDep")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject json, int responseCode) {
                // A null callback is allowed: the request still goes out and its outcome is simply
                // dropped.
                if (callback != null) {
                    callback.onCreateDepartmentSuccess();
                }
            }

            @Override
            public void failure(int code, String reason) {
                if (callback != null) {
                    callback.onCreateDepartmentFailure(code, reason);
                }
            }
        });
    }
}
