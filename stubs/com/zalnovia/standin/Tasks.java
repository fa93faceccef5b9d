/*
 * Part of the stand-in server (see StandInServer): the task answers that are more than a collection
 * operation. Tasks are records of "tasks" {task_id, order_id, status_type, status_name, template_id,
 * template_name, task_time ("yyyy-MM-dd HH:mm:ss"), contacter1, phone1, addr1, fields: [...],
 * process: [{nodeType, name, handleStatus (0 to do, 1 at it, 2 done), handlerType, handlerId,
 * handlerName, handleTime, statusId, outerStatus, fieldArr}], cur_node_idx, cur_node_name,
 * handlerArr, ...}; orders of "orders" {order_id, ...}. Statuses: 2 待抢单 (the pool), 3 待接受, 4
 * 进行中 (or the status a node names: statusId, outerStatus), 5 已挂起, 6 已完成, 7 已失败, 8 已取消.
 * A detail is answered as {"info": record}; a task list as {"list": [...], "count": n, "count0": n}.
 * The signed-in user's tasks are those naming the user in handlerArr: the to-do list (inHand: 3, 4,
 * node statuses and 5; by task_time: all, before today, today, tomorrow, with a count for each;
 * sortType 1 orders it by task_time),
 * the status lists and counts; the overtime list holds the open tasks (and the pool's) whose
 * task_time has passed; the pool is every task in status 2 (by task_time: all, before today,
 * today, after today, with a count for each); all tasks are by tab (all, 2, open, 6, 7, 8) and
 * template; a search word (key) picks those that hold it; a list is sorted by the time its
 * sortType names (create_time, task_time, accept_time, end_time, finish_time, update_time). The
 * home counts (task/overview) and the to-finish status counts (task/status/overview) are counted
 * from these. Accept, grab, handle (suspend, unsuspend, cancel, reopen, fail, close, back to the
 * pool), return to the last node and complete a node move the task to its status and node (and
 * its update_time; accept and grab its accept_time). A task the app creates or changes keeps its
 * handlers (handlerIdArr, ids of "users"), salesmen (salerIdArr) and devices (deviceArr) also as
 * the tasks are read: handlerArr and salerArr [{user_id, user_name}] and device_info, its
 * deal_money (the sum of its fees, overall_feearr) and its task_time in full; one it creates gets
 * its create_time, order (order_id, of "orders" {order_id, create_time}), creator (creater_id,
 * creater_name), its template's name (template_name) and process (from "templates": the report
 * node done by the creator, the task at the next node) and status 3 (2 when it has no handlers).
 * One of the pool given handlers (task/modifyHandler) is to be accepted (3). A task put in the pool
 * (made or handed back) is pushed as "newGrabTask", one made or given to be accepted by the
 * signed-in user as "newTask" (the live connection is the app's). A task that ends
 * (6, 7, 8) gets its end_time; a done one also its finish_time. Logs of
 * "task_logs" written in the app get their author (handler_id, handler_name) and create_time.
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Tasks {

    /** What task/nodeNext sends, under the names the task is read with. */
    private static final Map<String, String> NODE_NEXT_NAMES = new LinkedHashMap<>();

    static {
        NODE_NEXT_NAMES.put("areas1", "district1");
        NODE_NEXT_NAMES.put("isUrgent", "is_urgent");
        NODE_NEXT_NAMES.put("customerId", "customer_id");
        NODE_NEXT_NAMES.put("customerName", "customer_name");
        NODE_NEXT_NAMES.put("pdtArr", "pdt_info");
        NODE_NEXT_NAMES.put("feeArr", "overall_feearr");
    }

    /** The lists' sortType: the time a task is sorted by. */
    private static final Map<String, String> SORT_FIELDS = new LinkedHashMap<>();

    static {
        String[] fields = {"create_time", "task_time", "accept_time", "end_time", "finish_time", "update_time"};
        for (int type = 0; type < fields.length; type++) {
            SORT_FIELDS.put(String.valueOf(type), fields[type]);
        }
    }

    private Tasks() {
    }

    public static void register(StandInServer server) {
        server.handle("/api/app/internal/task/detail", (s, params, session) ->
                info(s, signedIn(session), "tasks", "task_id", params.get("task_id")));
        server.handle("/api/app/internal/order/detail", (s, params, session) ->
                info(s, signedIn(session), "orders", "order_id", params.get("order_id")));
        server.handle("/api/app/internal/task/inHand", (s, params, session) -> inHand(s, signedIn(session), params));
        server.handle("/api/app/internal/task/timeoutList", (s, params, session) -> {
            JSONObject user = signedIn(session);
            return list(s, params, t -> overtime(t, user));
        });
        server.handle("/api/app/internal/task/listByType", (s, params, session) -> {
            signedIn(session);
            String template = params.getString("templateId");
            return list(s, params, t -> ofType(t, params.getString("type"))
                    && (template == null || template.equals(t.getString("template_id"))));
        });
        server.handle("/api/app/internal/task/unassignedList", (s, params, session) -> {
            signedIn(session);
            JSONObject data = list(s, params, t -> inPool(t, params.getIntValue("type")));
            for (int type = 0; type < 4; type++) {
                final int day = type;
                data.put("count" + type, count(s, t -> inPool(t, day)));
            }
            return data;
        });
        server.handle("/api/app/internal/task/listByStatus", (s, params, session) -> {
            JSONObject user = signedIn(session);
            return list(s, params, t -> mine(t, user) && status(t).equals(params.getString("type")));
        });
        server.handle("/api/app/internal/task/overview", (s, params, session) -> overview(s, signedIn(session)));
        server.handle("/api/app/internal/task/status/overview", (s, params, session) -> statusOverview(s, signedIn(session)));

        server.handle("/api/app/internal/task/acceptTask", (s, params, session) -> {
            JSONObject task = task(s, signedIn(session), params);
            task.put("accept_time", now());
            return atNode(task);
        });
        server.handle("/api/app/internal/task/grabTask", (s, params, session) -> {
            JSONObject task = task(s, signedIn(session), params);
            JSONArray ids = new JSONArray();
            ids.add(session.get("user_id"));
            task.put("handlerIdArr", ids);
            task.put("accept_time", now());
            handlersAndDevices(s, task, session);
            return atNode(task);
        });
        server.handle("/api/app/internal/task/handleStatus", (s, params, session) -> news(s, handle(task(s, signedIn(session), params), params), session));
        server.handle("/api/app/internal/task/nodePrev", (s, params, session) -> {
            JSONObject task = task(s, signedIn(session), params);
            int index = task.getIntValue("cur_node_idx");
            JSONArray process = task.getJSONArray("process");
            if (process != null && index > 0 && index < process.size()) {
                process.getJSONObject(index).put("handleStatus", 0);
                process.getJSONObject(index - 1).put("handleStatus", 1);
                task.put("cur_node_idx", index - 1);
                task.put("cur_node_name", process.getJSONObject(index - 1).getString("name"));
                atNode(task);
            }
            return task;
        });
        server.handle("/api/app/internal/task/nodeNext", (s, params, session) -> nodeNext(s, signedIn(session), params));

        // A task is made now, of its template (the app sends only the template's id).
        server.derive("tasks", (s, task, session) -> {
            boolean made = !task.containsKey("create_time") && !task.containsKey("status_type");
            task.putIfAbsent("create_time", now());
            task.put("update_time", now());
            JSONObject template = s.find("templates", "template_id", task.get("template_id"));
            if (template != null) {
                task.putIfAbsent("template_name", template.get("name"));
            }
            handlersAndDevices(s, task, session);
            // assigned, a task of the pool is to be accepted
            JSONArray handlers = task.getJSONArray("handlerArr");
            if (status(task).equals("2") && handlers != null && !handlers.isEmpty()) {
                news(s, moveTo(task, "3", "待接受"), session);
            }
            if (made) {
                made(s, task, template, session);
                news(s, task, session);
            }
        });
        // A log written in the app is the signed-in user's, written now.
        server.derive("task_logs", (s, log, session) -> {
            log.putIfAbsent("create_time", now());
            if (session != null && !log.containsKey("handler_id")) {
                JSONObject user = s.find("users", "user_id", session.get("user_id"));
                log.put("handler_id", session.get("user_id"));
                log.put("handler_name", name(user));
            }
        });
    }

    /** Pushed news: a task in the pool (to all), one to accept (to its handlers: here the signed-in user). */
    private static JSONObject news(StandInServer s, JSONObject task, JSONObject session) {
        if (status(task).equals("2")) {
            s.push(JSONObject.parseObject("{'type':'newGrabTask'}"));
        } else if (status(task).equals("3") && session != null && mine(task, session)) {
            s.push(JSONObject.parseObject("{'type':'newTask'}"));
        }
        return task;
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
        if (task.containsKey("handlerIdArr")) {
            task.put("handlerArr", users(s, task.getJSONArray("handlerIdArr")));
        }
        if (task.containsKey("salerIdArr")) {
            task.put("salerArr", users(s, task.getJSONArray("salerIdArr")));
        }
        if (task.containsKey("deviceArr")) {
            task.put("device_info", task.get("deviceArr"));
        }
        // 成交金额: the fees the task is given.
        if (task.containsKey("overall_feearr")) {
            double deal = 0;
            for (Object fee : task.getJSONArray("overall_feearr")) {
                deal += ((JSONObject) fee).getDoubleValue("value");
            }
            task.put("deal_money", deal);
        }
        // The app sends the time in its own format ("yyyy-MM-dd HH:mm" or a day) and reads it as
        // "yyyy-MM-dd HH:mm:ss".
        String time = task.getString("task_time");
        if (time != null && (time.length() == 10 || time.length() == 16)) {
            task.put("task_time", time + "0000-00-00 00:00:00".substring(time.length()));
        }
    }

    /** Users by id, as a task lists them: [{user_id, user_name}]. */
    private static JSONArray users(StandInServer s, JSONArray ids) {
        JSONArray users = new JSONArray();
        for (Object id : ids) {
            JSONObject user = new JSONObject();
            user.put("user_id", id);
            user.put("user_name", name(s.find("users", "user_id", id)));
            users.add(user);
        }
        return users;
    }

    /**
     * A task made in the app: its order (of "orders"), its creator, its template's process with the report node done by
     * the creator (the task waits at the next), and to be accepted by its handlers, or in the pool
     * when it has none.
     */
    private static void made(StandInServer s, JSONObject task, JSONObject template, JSONObject session) {
        if (!task.containsKey("order_id")) {
            JSONObject order = new JSONObject();
            order.put("order_id", "SO" + task.get("task_id"));
            order.put("create_time", task.get("create_time"));
            task.put("order_id", s.insert("orders", order).get("order_id"));
        }
        task.put("creater_id", session.get("user_id"));
        task.put("creater_name", name(s.find("users", "user_id", session.get("user_id"))));
        JSONArray process = template == null || template.getJSONArray("process") == null ? null
                : JSON.parseArray(template.getJSONArray("process").toJSONString());
        if (process != null && !process.isEmpty()) {
            JSONObject report = process.getJSONObject(0);
            report.put("handleStatus", 2);
            report.put("handlerId", task.get("creater_id"));
            report.put("handlerName", task.get("creater_name"));
            report.put("handleTime", task.get("create_time"));
            int index = process.size() > 1 ? 1 : 0;
            if (index == 1) {
                process.getJSONObject(1).put("handleStatus", 1);
            }
            task.put("process", process);
            task.put("cur_node_idx", index);
            task.put("cur_node_name", process.getJSONObject(index).getString("name"));
        }
        JSONArray handlers = task.getJSONArray("handlerArr");
        if (handlers == null || handlers.isEmpty()) {
            moveTo(task, "2", "待抢单");
        } else {
            moveTo(task, "3", "待接受");
        }
    }

    static JSONObject signedIn(JSONObject session) throws StandInServer.Failure {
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

    private static JSONObject task(StandInServer s, JSONObject session, JSONObject params) throws StandInServer.Failure {
        return info(s, session, "tasks", "task_id", params.get("task_id")).getJSONObject("info");
    }

    // ------------------------------------------------------------------ lists and counts

    private static String status(JSONObject task) {
        return String.valueOf(task.getString("status_type"));
    }

    /** 4, or a status a node names (the app takes any status longer than 10 as one). */
    private static boolean inProgress(JSONObject task) {
        return status(task).equals("4") || status(task).length() > 10;
    }

    /** The tasks still to be done: in progress, to accept or suspended. */
    private static boolean inHand(JSONObject task) {
        return inProgress(task) || status(task).equals("3") || status(task).equals("5");
    }

    private static boolean mine(JSONObject task, JSONObject session) {
        JSONArray handlers = task.getJSONArray("handlerArr");
        if (handlers != null) {
            for (int i = 0; i < handlers.size(); i++) {
                if (String.valueOf(session.get("user_id")).equals(handlers.getJSONObject(i).getString("user_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The user's open tasks and the pool's whose time has passed. */
    private static boolean overtime(JSONObject task, JSONObject session) {
        String time = task.getString("task_time");
        return (inHand(task) && mine(task, session) || status(task).equals("2"))
                && time != null && time.compareTo(now()) < 0;
    }

    /** All tasks' tabs: 0 all, 1 to assign (the pool), 2 not finished, 3 done, 4 failed, 5 cancelled. */
    private static boolean ofType(JSONObject task, String type) {
        switch (String.valueOf(type)) {
            case "1":
                return status(task).equals("2");
            case "2":
                return inHand(task);
            case "3":
                return status(task).equals("6");
            case "4":
                return status(task).equals("7");
            case "5":
                return status(task).equals("8");
            default:
                return true;
        }
    }

    /** The pool's filters: as the to-do's, but 3 is every day after today. */
    private static boolean inPool(JSONObject task, int type) {
        String time = task.getString("task_time");
        return status(task).equals("2") && (type != 3 ? onDay(task, type)
                : time != null && time.length() >= 10 && time.substring(0, 10).compareTo(LocalDate.now().toString()) > 0);
    }

    /** The to-do filters: 0 all, 1 before today, 2 today, 3 tomorrow (by the task's day). */
    private static boolean onDay(JSONObject task, int type) {
        String time = task.getString("task_time");
        if (type == 0) {
            return true;
        }
        if (time == null || time.length() < 10) {
            return false;
        }
        String day = time.substring(0, 10);
        String today = LocalDate.now().toString();
        return type == 1 ? day.compareTo(today) < 0
                : type == 2 ? day.equals(today)
                : type == 3 && day.equals(LocalDate.now().plusDays(1).toString());
    }

    /** sortType 1: by task_time, "ascending" or else descending (sortOrder), before the page is taken. */
    private static JSONObject inHand(StandInServer s, JSONObject session, JSONObject params) {
        Predicate<JSONObject> held = t -> inHand(t) && mine(t, session);
        JSONObject all = params.clone();
        all.remove("limit");
        all.remove("page");
        JSONObject data = list(s, all, t -> held.test(t) && onDay(t, params.getIntValue("type")));
        JSONArray found = data.getJSONArray("list");
        if (params.getIntValue("sortType") == 1) {
            Comparator<Object> byTime = Comparator.comparing(t -> ((JSONObject) t).getString("task_time"),
                    Comparator.nullsFirst(Comparator.<String>naturalOrder()));
            found.sort("ascending".equals(params.getString("sortOrder")) ? byTime : byTime.reversed());
        }
        int limit = params.getIntValue("limit") > 0 ? params.getIntValue("limit") : found.size();
        int from = Math.min(found.size(), (Math.max(1, params.getIntValue("page")) - 1) * limit);
        data.put("list", new JSONArray(new ArrayList<>(found.subList(from, Math.min(found.size(), from + limit)))));
        for (int type = 0; type < 4; type++) {
            final int day = type;
            data.put("count" + type, count(s, t -> held.test(t) && onDay(t, day)));
        }
        return data;
    }

    private static JSONObject list(StandInServer s, JSONObject params, Predicate<JSONObject> which) {
        List<JSONObject> found = new ArrayList<>();
        String key = params.getString("key");
        for (JSONObject task : s.records("tasks")) {
            if (which.test(task) && (key == null || holds(task, key))) {
                found.add(task);
            }
        }
        String field = SORT_FIELDS.get(params.getString("sortType"));
        if (field != null) {
            Comparator<String> order = "descending".equals(params.getString("sortOrder"))
                    ? Comparator.reverseOrder() : Comparator.naturalOrder();
            // those without the time go last
            found.sort(Comparator.comparing(t -> t.getString(field), Comparator.nullsLast(order)));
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

    private static int count(StandInServer s, Predicate<JSONObject> which) {
        int count = 0;
        for (JSONObject task : s.records("tasks")) {
            count += which.test(task) ? 1 : 0;
        }
        return count;
    }

    /** The home tab's counts and the to-do, pool and reminder tiles' badges. */
    private static JSONObject overview(StandInServer s, JSONObject session) {
        JSONObject data = new JSONObject();
        data.put("daijieshou", count(s, t -> mine(t, session) && status(t).equals("3")));
        data.put("daiwancheng", count(s, t -> mine(t, session) && inProgress(t)));
        data.put("yiguaqi", count(s, t -> mine(t, session) && status(t).equals("5")));
        data.put("yichaoshi", count(s, t -> overtime(t, session)));
        data.put("daiban", count(s, t -> mine(t, session) && inHand(t)));
        data.put("daizhipai", count(s, t -> status(t).equals("2")));
        int reminders = 0;
        for (JSONObject reminder : s.records("reminders")) {
            reminders += reminder.getIntValue("status") == 1 ? 1 : 0;
        }
        data.put("customerRemind", reminders);
        return data;
    }

    /** The user's tasks in progress, counted per status: [{status_id, status_name, num}]. */
    private static JSONArray statusOverview(StandInServer s, JSONObject session) {
        Map<String, JSONObject> statuses = new LinkedHashMap<>();
        for (JSONObject task : s.records("tasks")) {
            if (mine(task, session) && inProgress(task)) {
                JSONObject entry = statuses.computeIfAbsent(status(task), id -> {
                    JSONObject status = new JSONObject();
                    status.put("status_id", id);
                    status.put("status_name", task.getString("status_name"));
                    return status;
                });
                entry.put("num", entry.getIntValue("num") + 1);
            }
        }
        JSONArray list = new JSONArray();
        list.addAll(statuses.values());
        return list;
    }

    // ------------------------------------------------------------------ actions

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A user's name: user_name once the user completed the sign-up, or name. */
    private static String name(JSONObject user) {
        return user == null ? null : user.getString("user_name") != null ? user.getString("user_name") : user.getString("name");
    }

    /** A task that ends (6 done, 7 failed, 8 cancelled) keeps when it ended. */
    private static JSONObject moveTo(JSONObject task, String status, String name) {
        if (status.matches("[678]")) {
            task.put("end_time", now());
        }
        task.put("status_type", status);
        task.put("status_name", name);
        task.put("update_time", now());
        return task;
    }

    /** In progress at its current node: the status the node names, or 4. */
    private static JSONObject atNode(JSONObject task) {
        JSONArray process = task.getJSONArray("process");
        int index = task.getIntValue("cur_node_idx");
        JSONObject node = process != null && index < process.size() ? process.getJSONObject(index) : null;
        if (node != null && node.getString("statusId") != null && !node.getString("statusId").isEmpty()) {
            return moveTo(task, node.getString("statusId"), node.getString("outerStatus"));
        }
        return moveTo(task, "4", "进行中");
    }

    /** task/handleStatus: the handle types of the app's HandleTaskService. */
    private static JSONObject handle(JSONObject task, JSONObject params) throws StandInServer.Failure {
        int type = params.getIntValue("type");
        if (params.containsKey("handleReason")) {
            task.put(type == 1 ? "hangup_reason" : "end_reason", params.getString("handleReason"));
        }
        switch (type) {
            case 1: {
                // kept to be taken up again where it was
                JSONObject from = new JSONObject();
                from.put("status_type", task.get("status_type"));
                from.put("status_name", task.get("status_name"));
                task.put("suspended_from", from);
                return moveTo(task, "5", "已挂起");
            }
            case 2: {
                JSONObject from = (JSONObject) task.remove("suspended_from");
                return from == null ? atNode(task) : moveTo(task, from.getString("status_type"), from.getString("status_name"));
            }
            case 3:
                return moveTo(task, "8", "已取消");
            case 4: {
                JSONArray process = task.getJSONArray("process");
                int index = task.getIntValue("cur_node_idx");
                if (process != null && index < process.size() && process.getJSONObject(index).getIntValue("handleStatus") == 2) {
                    process.getJSONObject(index).put("handleStatus", 1);
                }
                return atNode(task);
            }
            case 7:
                return moveTo(task, "7", "已失败");
            case 8:
                task.put("finish_time", now());
                return moveTo(task, "6", "已完成");
            case 9:
                task.put("handlerArr", new JSONArray());
                task.put("handlerIdArr", new JSONArray());
                return moveTo(task, "2", "待抢单");
            default:
                throw new StandInServer.Failure(400, "不支持的处理类型: " + type);
        }
    }

    /**
     * task/nodeNext: stores what the node's form sends, marks the current node done by the user and
     * moves to the next node, or finishes the task after its last.
     */
    private static JSONObject nodeNext(StandInServer s, JSONObject session, JSONObject params) throws StandInServer.Failure {
        JSONObject task = task(s, session, params);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            task.put(NODE_NEXT_NAMES.getOrDefault(entry.getKey(), entry.getKey()), entry.getValue());
        }
        handlersAndDevices(s, task, session);
        JSONArray process = task.getJSONArray("process");
        int index = task.getIntValue("cur_node_idx");
        if (process != null && index < process.size()) {
            JSONObject node = process.getJSONObject(index);
            node.put("handleStatus", 2);
            node.put("handlerId", session.get("user_id"));
            node.put("handlerName", name(s.find("users", "user_id", session.get("user_id"))));
            node.put("handleTime", now());
            if (index + 1 < process.size()) {
                process.getJSONObject(index + 1).put("handleStatus", 1);
                task.put("cur_node_idx", index + 1);
                task.put("cur_node_name", process.getJSONObject(index + 1).getString("name"));
                atNode(task);
            } else {
                task.put("finish_time", now());
                moveTo(task, "6", "已完成");
            }
        }
        return task;
    }
}
