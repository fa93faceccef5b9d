/*
 * Fetches the team's departments and turns the nested response into a flat list that always has a
 * root with parentId 0. Every non-root department's parentId then points either at a listed
 * department or at -1. The result goes to the optional callback; failures pass the error code and
 * message through.
 */
package com.zalnovia.com.main.person.addressbook.list.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetDepartmentsService implements IGetDepartments {

  @Override
  public void requestDepartments(final Callback callback) {

    // Empty parameters; the list request carries no filters.
    JSONObject jsonObject = new JSONObject();

    HTTPRequest request = new HTTPRequest.Builder()
            .params(jsonObject)
            .url("https://service.example/api/app/internal/team/depList")
            .build();

    HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
      @Override
      public void success(JSONArray result, int rowCount) {
        List<Department> departments = handData(result);

        if (callback != null) {
          callback.onGetDepartments(departments);
        }
      }

      @Override
      public void failure(int errorCode, String errorMsg) {
        if (callback != null) {
          callback.onGetDepartmentsFailure(errorCode, errorMsg);
        }
      }
    });
  }

  /**
   * The response is an array of arrays of department objects. They are flattened, duplicates are
   * dropped by contains(), and the code notes whether any of them has parentId 0.
   */
  private List<Department> handData(JSONArray result) {

    List<Department> departments = new ArrayList<>();

    boolean containRoot = false;
    for (int index = 0; index < result.size(); ++index) {
      JSONArray item = result.getJSONArray(index);

      for (int secondItemIndex = 0; secondItemIndex < item.size(); ++secondItemIndex) {
        JSONObject secondItem = (JSONObject) item.get(secondItemIndex);
        Department department = JSONObject.toJavaObject(secondItem, Department.class);

        if (!departments.contains(department)) {
          departments.add(department);
        }

        // 检查是否存在根部门
        if (department.getParentId() == 0) {
          containRoot = true;
        }
      }
    }

    // 如果不存在 parentId 为 0 的根部门，以团队名创建一个根部门
    if (!containRoot) {
      Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();

      Department department = new Department();
      department.setDepartmentId(-1);
      department.setParentId(0);
      department.setName(TextUtils.isEmpty(team.getShortName()) ? team.getFullName() : team.getShortName());
      departments.add(0, department);
    }

    // 父部门不在列表中的部门，parentId 改为 -1
    for (Department department : departments) {
      if (department.getParentId() != 0) {
        boolean exists = false;

        for (Department other : departments) {
          if (department.getParentId() == other.getDepartmentId()) {
            exists = true;
            break;
          }
        }

        if (!exists) {
          department.setParentId(-1);
        }
      }
    }

    return departments;
  }
}
