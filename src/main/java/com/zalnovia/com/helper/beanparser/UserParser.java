/*
 * Builds the User from a login response, adding departments paired from two comma-separated
 * strings and a Role assembled from the role_ keys.
 */
package com.zalnovia.com.helper.beanparser;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.User;

import java.util.ArrayList;
import java.util.List;

public class UserParser {

    public static User parseUser(JSONObject loginResultData) {
        User user = JSONObject.toJavaObject(loginResultData, User.class);
        String departIdsString = loginResultData.getString("belong_departs");
        String departNamesString = loginResultData.getString("dep_name");
        String[] departIds = departIdsString.split(",");
        String[] departNames = departNamesString.split(",");
        List<Department> userDepartments = new ArrayList<>();
        // belong_departs and dep_name are parallel lists, so "3,7" with "Sales,Ops" yields
        // department 3 Sales and department 7 Ops. Each id must be an integer, and dep_name must
        // hold at least as many names as there are ids, or parsing throws.
        for (int i = 0; i < departIds.length; i++) {
            int id = Integer.parseInt(departIds[i]);
            String name = departNames[i];
            Department department = new Department();
            department.setDepartmentId(id);
            department.setName(name);
            userDepartments.add(department);
        }
        user.setDepartments(userDepartments);
        int roleId = loginResultData.getIntValue("role_id");
        int roleType = loginResultData.getIntValue("role_type");
        String roleName = loginResultData.getString("role_name");
        Role role = new Role();
        role.setRoleId(roleId);
        role.setRoleType(roleType);
        role.setName(roleName);
        user.setRole(role);
        return user;
    }
}
