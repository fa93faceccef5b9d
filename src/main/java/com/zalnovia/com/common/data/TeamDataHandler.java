/*
 * Caches team-wide reference lists (roles, work statuses, reminder, knowledge and goods
 * categories, SMS templates, users) for the rest of the app. Each request method sends one HTTP
 * call through HTTPMgr, turns the returned JSONArray into beans with its matching handle method,
 * then swaps the cached list's contents in place with clear and addAll. Because the list objects
 * themselves are never replaced, a list obtained from a getter keeps showing the latest data. A
 * failed request leaves the cached contents as they were. The lookups for work status and goods
 * category fall back to a new object holding just the requested ID instead of returning null.
 */
package com.zalnovia.com.common.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.bean.WorkStatus;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeCategory;
import com.zalnovia.com.main.home.reminder.list.bean.ReminderCategory;
import com.zalnovia.com.main.home.reminder.list.bean.SMSTemplate;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class TeamDataHandler {
    /**
     * Each list is created once and only its contents change afterwards, so the getters can hand
     * out the same object for the handler's whole life.
     */
    private List<User> mUsers = new ArrayList<>();
    private List<Role> mRoles = new ArrayList<>();
    private List<WorkStatus> mStatusList = new ArrayList<>();
    private List<ReminderCategory> mReminderCategories = new ArrayList<>();
    private List<KnowledgeCategory> mKnowledgeCategories = new ArrayList<>();
    private List<GoodsCategory> mGoodsCategories = new ArrayList<>();
    private List<SMSTemplate> mSMSTemplates = new ArrayList<>();

    /**
     * Empties every cache while keeping the same list objects, so lists already handed out by the
     * getters become empty too rather than keeping stale entries.
     */
    public void clear() {
        mUsers.clear();
        mRoles.clear();
        mStatusList.clear();
        mReminderCategories.clear();
        mKnowledgeCategories.clear();
        mGoodsCategories.clear();
        mSMSTemplates.clear();
    }

    /**
     * Returns the live cached list, not a copy, so a caller that adds or removes items changes the
     * cache for everyone.
     */
    public List<User> getUsers() {
        return mUsers;
    }

    public List<Role> getRoles() {
        return mRoles;
    }

    public List<WorkStatus> getStatusList() {
        return mStatusList;
    }

    public List<ReminderCategory> getReminderCategories() {
        return mReminderCategories;
    }

    public List<KnowledgeCategory> getKnowledgeCategories() {
        return mKnowledgeCategories;
    }

    public List<GoodsCategory> getGoodsCategories() {
        return mGoodsCategories;
    }

    public List<SMSTemplate> getSMSTemplates() {
        return mSMSTemplates;
    }

    //Roles
    public void requestRoles() {
        JSONObject params = new JSONObject();
        // Asks for only the first page, capped at 500 entries; no later pages are requested.
        params.put("page", 1);
        params.put("limit", 500);
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://api.service.example/api/app/internal/team/roleList")
                .build(), new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray result, int statusCode) {
                // Parsing runs before the cache is cleared, so if a malformed element makes
                // parsing throw, the previous roles stay in place.
                List<Role> roles = handleRoleData(result);
                mRoles.clear();
                mRoles.addAll(roles);
                // Sent only after the new roles are in mRoles, so receivers that call getRoles see
                // the refreshed list; the other requests here send no broadcast.
                BroadcastSender.sendGetRolesBroadcast();
            }

            // The failure handlers here do nothing, so a failed refresh keeps whatever was cached
            // before.
            @Override
            public void failure(int code, String message) {

            }
        });
    }

    /**
     * Each array element is cast to JSONObject and mapped to a Role by fastjson; an empty array
     * yields an empty list, and an element that is not an object throws ClassCastException.
     */
    private List<Role> handleRoleData(JSONArray json) {
        List<Role> roles = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            JSONObject jsonObject = (JSONObject) json.get(i);
            roles.add(JSONObject.toJavaObject(jsonObject, Role.class));
        }
        return roles;
    }

    //Work Status
    public void requestWorkStatusList() {
        // No paging or filter values are sent for work statuses.
        JSONObject params = new JSONObject();
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://api.service.example/api/app/internal/team/jobStatus/config/get")
                .build(), new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray result, int statusCode) {
                List<WorkStatus> list = handleWorkStatusData(result);
                mStatusList.clear();
                mStatusList.addAll(list);

                // The user's status may be a placeholder from getWorkStatus if user info arrived
                // before this list; for example, status ID 3 with an empty list gives an object
                // with only ID 3, and this swaps it for the full cached entry with ID 3.
                User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
                if (user.getWorkStatus() != null) {
                    user.setWorkStatus(getWorkStatus(user.getWorkStatus().getStatusId()));
                }
            }

            @Override
            public void failure(int code, String message) {

            }
        });
    }

    private List<WorkStatus> handleWorkStatusData(JSONArray json) {
        List<WorkStatus> list = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            JSONObject jsonObject = (JSONObject) json.get(i);
            list.add(JSONObject.toJavaObject(jsonObject, WorkStatus.class));
        }
        return list;
    }

    /**
     * Linear search by ID; on a miss the new placeholder is not added to mStatusList, so each miss
     * returns a separate object carrying only the ID.
     */
    public WorkStatus getWorkStatus(int statusId) {
        for (WorkStatus workStatus : mStatusList) {
            if (workStatus.getStatusId() == statusId) {
                return workStatus;
            }
        }
        WorkStatus workStatus = new WorkStatus();
        workStatus.setStatusId(statusId);
        return workStatus;
    }

    //Reminder Category
    public void requestReminderCategories() {
        JSONObject params = new JSONObject();
        params.put("page", 1);
        params.put("limit", 500);
        // Same single-page request of up to 500 entries as the roles request.
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://api.service.example/api/app/internal/remind/category/list")
                .build(), new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray result, int statusCode) {
                List<ReminderCategory> list = handleReminderCategoryData(result);
                mReminderCategories.clear();
                mReminderCategories.addAll(list);
            }

            @Override
            public void failure(int code, String message) {

            }
        });
    }

    private List<ReminderCategory> handleReminderCategoryData(JSONArray json) {
        List<ReminderCategory> list = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            JSONObject jsonObject = (JSONObject) json.get(i);
            list.add(JSONObject.toJavaObject(jsonObject, ReminderCategory.class));
        }
        return list;
    }

    //Knowledge Category
    public void requestKnowledgeCategories() {
        JSONObject params = new JSONObject();
        params.put("page", 1);
        params.put("limit", 500);
        // Same single-page request of up to 500 entries as the roles request.
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://api.service.example/api/app/internal/knowledge/category/list")
                .build(), new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray result, int statusCode) {
                List<KnowledgeCategory> list = handleKnowledgeCategoryData(result);
                mKnowledgeCategories.clear();
                mKnowledgeCategories.addAll(list);
            }

            @Override
            public void failure(int code, String message) {

            }
        });
    }

    private List<KnowledgeCategory> handleKnowledgeCategoryData(JSONArray json) {
        List<KnowledgeCategory> list = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            JSONObject jsonObject = (JSONObject) json.get(i);
            list.add(JSONObject.toJavaObject(jsonObject, KnowledgeCategory.class));
        }
        return list;
    }

    //Mall Category Tree
    public void requestGoodsCategories() {
        JSONObject params = new JSONObject();
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://api.service.example/api/app/internal/mall/category/tree")
                .build(), new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray result, int statusCode) {
                // The array is mapped element by element, so mGoodsCategories holds only the
                // entries at the array's top level.
                List<GoodsCategory> list = handleGoodsCategoryData(result);
                mGoodsCategories.clear();
                mGoodsCategories.addAll(list);
            }

            @Override
            public void failure(int code, String message) {

            }
        });
    }

    private List<GoodsCategory> handleGoodsCategoryData(JSONArray json) {
        List<GoodsCategory> list = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            JSONObject jsonObject = (JSONObject) json.get(i);
            list.add(JSONObject.toJavaObject(jsonObject, GoodsCategory.class));
        }
        return list;
    }

    /**
     * Compares with String.equals against each cached top-level category only, so an ID nested
     * under another category is not found; a miss returns an uncached placeholder with just that
     * ID.
     */
    public GoodsCategory getGoodsCategory(String categoryId) {
        for (GoodsCategory category : mGoodsCategories) {
            if (category.getCategoryId().equals(categoryId)) {
                return category;
            }
        }
        GoodsCategory category = new GoodsCategory();
        category.setCategoryId(categoryId);
        return category;
    }

    //SMS Template
    public void requestSMSTemplates() {
        JSONObject params = new JSONObject();
        params.put("status", 1);
        params.put("page", 1);
        // Unlike the other list requests, no limit is sent; isLimit false goes with page 1, and
        // status 1 is passed as a filter.
        params.put("isLimit", false);
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://api.service.example/api/app/internal/team/sms/templateList")
                .build(), new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray result, int statusCode) {
                // Same parse-then-replace order as the other requests, so a parsing failure leaves
                // the old templates cached.
                List<SMSTemplate> list = handleSMSTemplateData(result);
                mSMSTemplates.clear();
                mSMSTemplates.addAll(list);
            }

            @Override
            public void failure(int code, String message) {

            }
        });
    }

    private List<SMSTemplate> handleSMSTemplateData(JSONArray json) {
        List<SMSTemplate> list = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            JSONObject jsonObject = (JSONObject) json.get(i);
            list.add(JSONObject.toJavaObject(jsonObject, SMSTemplate.class));
        }
        return list;
    }
}
