/*
 * Updates an existing department by posting its id and name through HTTPMgr, then relays the
 * outcome to IEditDepartment.Callback. Only those two fields are sent, so any other change on the
 * Department object is not transmitted by this call.
 */
package com.zalnovia.com.main.person.addressbook.department.edit.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class EditDepartmentService implements IEditDepartment {
    @Override
    public void editDepartment(Department department, final Callback callback) {
        JSONObject params = new JSONObject();
        // dep_id picks the department to change; unlike the create request, no parent id or is_net
        // flag is sent.
        params.put("dep_id", department.getDepartmentId());
        params.put("dep_name", department.getName());
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/team/editDep")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject json, int responseCode) {
                // The response JSON and code are ignored, so any success response counts as done;
                // with a null callback the call is fire-and-forget.
                if (callback != null) {
                    callback.onEditDepartmentSuccess();
                }
            }

            @Override
            public void failure(int code, String reason) {
                if (callback != null) {
                    callback.onEditDepartmentFailure(code, reason);
                }
            }
        });
    }
}
