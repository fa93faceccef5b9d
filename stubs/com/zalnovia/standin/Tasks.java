/*
 * Part of the stand-in server (see StandInServer): the task answers that are more than a collection
 * operation. Tasks are records of "tasks" {task_id, order_id, status_type, status_name, template_id,
 * template_name, task_time, contacter1, phone1, addr1, fields: [...], process: [...], cur_node_idx,
 * handlerArr, ...}; orders of "orders" {order_id, ...}. A detail is answered as {"info": record};
 * a task list as {"list": [...], "count": n, "count0": n} (count0: the count of the whole list,
 * which the time filters' "all" entry shows; the other filters' counts are not computed). The
 * status lists pick the tasks whose status_type is the one asked for, the pool those in status 2
 * (待抢单), a search word (key) those that hold it; nothing else is filtered, and no action moves
 * a task to another status. A task the app creates or changes keeps its handlers (handlerIdArr,
 * ids of "users") and devices (deviceArr) also as the tasks are read: handlerArr [{user_id,
 * user_name}] and device_info. Logs of
 * "task_logs" written in the app get their author (handler_id, handler_name).
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Tasks {

    private Tasks() {
    }

    public static void register(StandInServer server) {
        server.handle("/api/app/internal/task/detail", (s, params, session) ->
                info(s, signedIn(session), "tasks", "task_id", params.get("task_id")));
        server.handle("/api/app/internal/order/detail", (s, params, session) ->
                info(s, signedIn(session), "orders", "order_id", params.get("order_id")));
        server.handle("/api/app/internal/task/inHand", (s, params, session) -> list(s, signedIn(session), params, null));
        server.handle("/api/app/internal/task/timeoutList", (s, params, session) -> list(s, signedIn(session), params, null));
        server.handle("/api/app/internal/task/listByType", (s, params, session) -> list(s, signedIn(session), params, null));
        server.handle("/api/app/internal/task/unassignedList", (s, params, session) -> list(s, signedIn(session), params, "2"));
        server.handle("/api/app/internal/task/listByStatus", (s, params, session) ->
                list(s, signedIn(session), params, params.getString("type")));
        server.derive("tasks", Tasks::handlersAndDevices);
        // A log written in the app is the signed-in user's.
        server.derive("task_logs", (s, log, session) -> {
            if (session != null && !log.containsKey("handler_id")) {
                JSONObject user = s.find("users", "user_id", session.get("user_id"));
                log.put("handler_id", session.get("user_id"));
                log.put("handler_name", user == null ? null : user.getString("name"));
            }
        });
    }

    /** A search word (key) stands in the task's template, number, contact, phone, address or note. */
    private static boolean holds(JSONObject task, String key) {
        for (String field : new String[]{"template_name", "order_id", "contacter1", "phone1", "addr1", "note"}) {
            if (task.getString(field) != null && task.getString(field).contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static void handlersAndDevices(StandInServer s, JSONObject task, JSONObject session) {
        JSONArray ids = task.getJSONArray("handlerIdArr");
        if (ids != null) {
            JSONArray handlers = new JSONArray();
            for (Object id : ids) {
                JSONObject user = s.find("users", "user_id", id);
                JSONObject handler = new JSONObject();
                handler.put("user_id", id);
                handler.put("user_name", user == null ? null : user.getString("name"));
                handlers.add(handler);
            }
            task.put("handlerArr", handlers);
        }
        if (task.containsKey("deviceArr")) {
            task.put("device_info", task.get("deviceArr"));
        }
    }

    private static JSONObject signedIn(JSONObject session) throws StandInServer.Failure {
        if (session == null) {
            throw new StandInServer.Failure(403, "未登录");
        }
        return session;
    }

    private static JSONObject info(StandInServer s, JSONObject session, String collection, String field, Object id)
            throws StandInServer.Failure {
        JSONObject record = s.find(collection, field, id);
        if (record == null) {
            throw new StandInServer.Failure(404, "记录不存在");
        }
        JSONObject data = new JSONObject();
        data.put("info", record);
        return data;
    }

    private static JSONObject list(StandInServer s, JSONObject session, JSONObject params, String status) {
        List<JSONObject> found = new ArrayList<>();
        String key = params.getString("key");
        for (JSONObject task : s.records("tasks")) {
            if ((status == null || status.equals(task.getString("status_type"))) && (key == null || holds(task, key))) {
                found.add(task);
            }
        }
        int limit = params.getIntValue("limit") > 0 ? params.getIntValue("limit") : found.size();
        int page = Math.max(1, params.getIntValue("page"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            list.add(found.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put("count", found.size());
        data.put("count0", found.size());
        return data;
    }
}
