/*
 * Fetches the rules for each kind of task handling, each with a type, an enabled flag and a list
 * of preset reasons, and answers lookups by type from that cache. requestHandlePersmission
 * replaces the cache's contents on success. hasPermission and handleReasonsForType both scan the
 * cache and stop at the first entry of the given type.
 */
package com.zalnovia.com.common.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.TaskHandlePermission;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class TaskDataHandler {
    private List<TaskHandlePermission> mPermissions = new ArrayList<>();

    public void clear() {
        mPermissions.clear();
    }

    public void requestHandlePersmission() {
        JSONObject params = new JSONObject();
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                        .params(params)
                        .url("https://api.example/api/app/internal/orderSet/reason/list")
                        .build(),
                new HTTPCallback<JSONArray>(){
                    @Override
                    public void success(JSONArray data, int code) {
                        List<TaskHandlePermission> permissions = handData(data);
                        mPermissions.clear();
                        mPermissions.addAll(permissions);
                    }

                    @Override
                    public void failure(int code, String msg) {

                    }
                });
    }

    /**
     * Maps the server keys handle_type, is_taker_show and reason_list onto the bean by hand,
     * keeping the server's order.
     */
    private List<TaskHandlePermission> handData(JSONArray jsonArray) {
        List<TaskHandlePermission> permissions = new ArrayList<>();
        for (int i = 0 ; i < jsonArray.size(); i++) {
            JSONObject obj = (JSONObject)jsonArray.get(i);
            // Under fastjson, missing keys read as 0 and false, so such an entry counts as type 0
            // and disabled.
            int type = obj.getIntValue("handle_type");
            boolean enabled = obj.getBooleanValue("is_taker_show");
            JSONArray defaultReasonsArr = obj.getJSONArray("reason_list");

            TaskHandlePermission permission = new TaskHandlePermission();
            permission.setPermissionType(type);
            permission.setEnabled(enabled);
            // Without a reason_list, setReasons is skipped and the reasons stay whatever the bean
            // starts with.
            if (defaultReasonsArr != null) {
                List<String> reasonList = defaultReasonsArr.toJavaList(String.class);
                permission.setReasons(reasonList);
            }
            permissions.add(permission);
        }
        return permissions;
    }

    /**
     * A type not found in the cache gives false, which includes every type while the list is still
     * empty before the answer.
     */
    public boolean hasPermission(int permissionType) {
        for (TaskHandlePermission permission : mPermissions) {
            if (permission.getPermissionType() == permissionType) {
                return permission.isEnabled();
            }
        }
        return false;
    }

    /**
     * Returns null when no entry has the type, so callers must check the result before using it.
     */
    public List<String> handleReasonsForType(int type) {
        for (TaskHandlePermission permission : mPermissions) {
            if (permission.getPermissionType() == type) {
                return permission.getReasons();
            }
        }
        return null;
    }
}
