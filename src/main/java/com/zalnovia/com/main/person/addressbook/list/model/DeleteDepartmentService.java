/*
 * Sends a request to delete the department with the given id. It reports success or the error code
 * and message to the optional callback.
 */
package com.zalnovia.com.main.person.addressbook.list.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class DeleteDepartmentService implements IDeleteDepartment {

  @Override
  public void deleteDepartment(int departmentId, final Callback callback) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("dep_id", departmentId);


    HTTPRequest request = new HTTPRequest.Builder()
            .params(jsonObject)
            .url("https://service.example/api/app/internal/team/deleteDep")
            .build();

    // The response body and rowCount are ignored; success only means the request succeeded. A null
    // callback makes the result be dropped.
    HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
      @Override
      public void success(JSONObject result, int rowCount) {
        if (callback != null) {
          callback.onDeleteDepartmentSuccess();
        }
      }

      @Override
      public void failure(int errorCode, String errorMsg) {
        if (callback != null) {
          callback.onDeleteDepartmentFailure(errorCode, errorMsg);
        }
      }
    });
  }
}
