/*
 * Searches users by keyword and turns each result object into a User. The list goes to the
 * optional callback, and failures pass the error code and message through.
 */
package com.zalnovia.com.main.person.addressbook.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.helper.beanparser.UserParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class SearchUserService implements ISearchUser {

  @Override
  public void searchUser(String key, final Callback callback) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("key", key);
    jsonObject.put("page", 1);
    // Asks for the first page only, with a limit of 1000.
    jsonObject.put("limit", 1000);

    HTTPRequest request = new HTTPRequest.Builder()
            .params(jsonObject)
            .url("https://service.example/api/app/internal/team/searchEmp")
            .build();

    HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
      @Override
      public void success(JSONArray result, int rowCount) {
        List<User> users = handData(result);
        if (callback != null) {
          callback.onSearchUsers(users);
        }
      }

      @Override
      public void failure(int errorCode, String errorMsg) {
        if (callback != null) {
          callback.onSearchUsersFailure(errorCode, errorMsg);
        }
      }
    });
  }

  /**
   * Keeps the server's order, unlike the department user request, which moves the logged-in user
   * first and sorts the rest by id.
   */
  private List<User> handData(JSONArray result) {

    List<User> users = new ArrayList<>();

    for (int index = 0; index < result.size(); ++index) {
      JSONObject item = (JSONObject) result.get(index);
      User user = UserParser.parseUser(item);

      users.add(user);
    }

    return users;
  }
}
