/*
 * Fetches the members of one department, parses each entry into a User, and sorts the list before
 * passing it to the optional callback. Failures pass the error code and message through unchanged.
 */
package com.zalnovia.com.main.person.addressbook.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.beanparser.UserParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GetDepartmentUsersService implements IGetDepartmentUsers {

  @Override
  public void requestUsers(int departmentId, final Callback callback) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("dep_id", departmentId);
    // Asks only for direct members and only for the first page, with a limit of 1000.
    jsonObject.put("isChild", false);
    jsonObject.put("page", 1);
    jsonObject.put("limit", 1000);

    HTTPRequest request = new HTTPRequest.Builder()
            .params(jsonObject)
            .url("https://service.example/api/app/internal/team/depEmpList")
            .build();

    HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
      @Override
      public void success(JSONArray result, int rowCount) {
        List<User> users = handData(result);
        if (callback != null) {
          callback.onGetUsers(users);
        }
      }

      @Override
      public void failure(int errorCode, String errorMsg) {
        if (callback != null) {
          callback.onGetUsersFailure(errorCode, errorMsg);
        }
      }
    });
  }

  /**
   * Turns each array element, which is cast to a JSONObject, into a User through UserParser,
   * keeping server order until the sort below.
   */
  private List<User> handData(JSONArray result) {

    List<User> users = new ArrayList<>();

    for (int index = 0; index < result.size(); ++index) {
      JSONObject item = (JSONObject) result.get(index);
      User user = UserParser.parseUser(item);
      users.add(user);
    }

    // 如果自己在这个列表中，放到第一个
    final User loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
    // The logged-in user goes first and the rest follow in ascending userId order. For example,
    // users with ids 7, 3 and the logged-in user 9 come out as 9, 3, 7.
    Collections.sort(users, new Comparator<User>() {
      @Override
      public int compare(User user1, User user2) {

        if (user1.equals(loginUser)) {
          return -1;
        } else if (user2.equals(loginUser)) {
          return 1;
        } else {
          return Integer.compare(user1.getUserId(), user2.getUserId());
        }
      }
    });

    return users;
  }
}
