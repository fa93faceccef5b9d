/*
 * Part of the stand-in server (see StandInServer): the reminder, evaluation, knowledge, employee
 * location and nearby place answers that are more than a collection operation;
 * routes/home-modules.json and places.json have the rest.
 * Reminders are records of "reminders" {remind_id, remind_date, remind_type, status (1 in hand,
 * 2 closed), category_id/name, customer_id/name, contacter, phone, note, creater_id/name,
 * create_time, close_uname, close_time, scheduled_value, scheduled_unit, remind_sms_config}, the
 * names read from "reminder_categories", "clients" and "users". Evaluations are "evaluations"
 * {order_id, overall_grade, content, eva_time (when it was given)}; the tasks to evaluate are the
 * finished ones (status_type 6) of "tasks", sorted by their overall_grade (0 not yet, 4-5 good, 3
 * normal, 1-2 bad); a task finished in the app (finish_time) ends then (end_time). Knowledge docs are "knowledge_docs"
 * {doc_id, title, content, is_share, category_id/name, cover, creater_id/name, create_time,
 * read_num, files}; opening one counts a read. Employee locations are "employee_locations"
 * {user_id, user_name, avatar (the user's), job_status_id (as user/setJobStatus last set it; 0: none),
 * locate_time (ms), lat, lng, locate_addr}; a location the app uploads is its user's;
 * todayFinished and todayUnfinished are counted from the user's tasks of today. Places near a
 * point are "pois" {name, address, category, location ("lng,lat")}. Counts are those of the
 * records held; nothing else is worked out.
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public final class HomeModules {

    private static final String PATH = "/api/app/internal/";

    private HomeModules() {
    }

    public static void register(StandInServer server) {
        // ---------------------------------------------------------------- reminders
        server.handle(PATH + "remind/add", (s, params, session) -> {
            JSONObject reminder = new JSONObject();
            reminder.put("remind_id", String.valueOf(s.nextId()));
            reminder.put("status", 1);
            reminder.put("create_time", now());
            reminder.put("creater_id", signedIn(session).getIntValue("user_id"));
            reminder.put("creater_name", userName(s, session.get("user_id")));
            fillReminder(s, reminder, params);
            s.insert("reminders", reminder);
            return reminder;
        });
        server.handle(PATH + "remind/edit", (s, params, session) ->
                fillReminder(s, reminder(s, signedIn(session), params.get("remindId")), params));
        server.handle(PATH + "remind/handleStatus", (s, params, session) -> {
            JSONObject reminder = reminder(s, signedIn(session), params.get("remindId"));
            int type = params.getIntValue("handleType");
            if (type == 1) {
                s.records("reminders").remove(reminder);
            } else if (type == 2) {
                reminder.put("status", 2);
                reminder.put("close_time", now());
                reminder.put("close_uname", userName(s, session.get("user_id")));
            } else if (type == 3) {
                reminder.put("status", 1);
                reminder.remove("close_time");
                reminder.remove("close_uname");
            }
            return new JSONObject();
        });
        // Types: 0 in hand, 2 in hand within the next seven days, 4 closed, 5 all; countN is the
        // count of type N. A key searches client, category and note instead.
        server.handle(PATH + "remind/list", (s, params, session) -> {
            signedIn(session);
            String key = params.getString("key");
            String categoryId = params.getString("categoryId");
            List<JSONObject> held = new ArrayList<>();
            for (JSONObject reminder : s.records("reminders")) {
                if (key != null ? contains(reminder, key, "customer_name", "category_name", "note")
                        : categoryId == null || categoryId.equals(reminder.getString("category_id"))) {
                    held.add(reminder);
                }
            }
            int[] types = {0, 2, 4, 5};
            JSONObject data = key != null ? page(held, params, r -> true) : page(held, params, r -> remindType(r, params.getIntValue("type")));
            for (int type : types) {
                data.put("count" + type, count(held, r -> remindType(r, type)));
            }
            return data;
        });

        // ---------------------------------------------------------------- evaluations
        // Types: 0 waiting, 1 good, 2 normal, 3 bad; finished tasks whose end time is in the range.
        server.handle(PATH + "task/visitList", (s, params, session) -> {
            signedIn(session);
            String start = params.getString("start_time");
            String end = params.getString("end_time");
            List<JSONObject> held = new ArrayList<>();
            for (JSONObject task : s.records("tasks")) {
                if (task.get("end_time") == null && task.get("finish_time") != null) {
                    task.put("end_time", task.get("finish_time"));
                }
                String endTime = task.getString("end_time");
                if ("6".equals(task.getString("status_type")) && endTime != null
                        && (start == null || endTime.compareTo(start) >= 0) && (end == null || endTime.compareTo(end) <= 0)) {
                    held.add(task);
                }
            }
            JSONObject data = page(held, params, t -> gradeType(t) == params.getIntValue("type"));
            data.put("daipingjia", count(held, t -> gradeType(t) == 0));
            data.put("haoping", count(held, t -> gradeType(t) == 1));
            data.put("zhongping", count(held, t -> gradeType(t) == 2));
            data.put("chaping", count(held, t -> gradeType(t) == 3));
            return data;
        });
        // An order not yet evaluated answers an empty evaluation.
        server.handle(PATH + "order/evaInfo", (s, params, session) -> {
            signedIn(session);
            JSONObject evaluation = s.find("evaluations", "order_id", params.get("order_id"));
            return evaluation != null ? evaluation : JSON.parseObject("{'overall_grade':0,'content':[]}");
        });
        server.handle(PATH + "order/updateEva", (s, params, session) -> {
            signedIn(session);
            JSONObject evaluation = s.find("evaluations", "order_id", params.get("order_id"));
            if (evaluation == null) {
                evaluation = s.insert("evaluations", new JSONObject());
            }
            evaluation.put("order_id", params.get("order_id"));
            evaluation.put("overall_grade", params.get("overall_grade"));
            evaluation.put("content", params.get("contentArr"));
            evaluation.put("eva_time", now());
            for (JSONObject task : s.records("tasks")) {
                if (params.getString("order_id").equals(task.getString("order_id"))) {
                    task.put("overall_grade", params.get("overall_grade"));
                }
            }
            return new JSONObject();
        });

        // ---------------------------------------------------------------- knowledge
        server.handle(PATH + "knowledge/add", (s, params, session) -> {
            JSONObject doc = new JSONObject();
            doc.put("doc_id", String.valueOf(s.nextId()));
            doc.put("title", params.get("title"));
            doc.put("content", params.get("content"));
            doc.put("is_share", params.get("isShare"));
            doc.put("cover", params.get("cover"));
            doc.put("category_id", params.get("categoryId"));
            doc.put("category_name", name(s, "knowledge_categories", "category_id", params.get("categoryId")));
            doc.put("creater_id", signedIn(session).getIntValue("user_id"));
            doc.put("creater_name", userName(s, session.get("user_id")));
            doc.put("create_time", now());
            doc.put("read_num", 0);
            s.insert("knowledge_docs", doc);
            return doc;
        });
        // Sort type 0: newest first; 1: most read first. A key searches the titles, unpaged.
        server.handle(PATH + "knowledge/list", (s, params, session) -> {
            signedIn(session);
            String key = params.getString("key");
            String categoryId = params.getString("categoryId");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject doc : s.records("knowledge_docs")) {
                if (key != null ? contains(doc, key, "title")
                        : categoryId == null || categoryId.equals(doc.getString("category_id"))) {
                    found.add(doc);
                }
            }
            found.sort(params.getIntValue("sortType") == 1
                    ? Comparator.comparing((JSONObject d) -> d.getIntValue("read_num")).reversed()
                    : Comparator.comparing((JSONObject d) -> String.valueOf(d.getString("create_time"))).reversed());
            JSONObject data = page(found, params, d -> true);
            return new StandInServer.Counted(data.getJSONArray("list"), data.getIntValue("count"));
        });
        // Opening a doc counts a read.
        server.handle(PATH + "knowledge/detail", (s, params, session) -> {
            signedIn(session);
            JSONObject doc = s.find("knowledge_docs", "doc_id", params.get("docId"));
            if (doc == null) {
                throw new StandInServer.Failure(404, "该资料不存在");
            }
            doc.put("read_num", doc.getIntValue("read_num") + 1);
            return doc;
        });

        // ---------------------------------------------------------------- employee locations
        // The signed-in user's own location, kept as the employee locations read it.
        server.handle(PATH + "map/uploadLocation", (s, params, session) -> {
            int userId = signedIn(session).getIntValue("user_id");
            JSONObject location = s.find("employee_locations", "user_id", userId);
            if (location == null) {
                location = new JSONObject();
                location.put("user_id", userId);
                location.put("user_name", userName(s, userId));
                JSONObject member = People.memberRecord(s, session, userId);
                location.put("job_status_id", member == null ? null : member.get("job_status_id"));
                s.insert("employee_locations", location);
            }
            location.put("locate_time", System.currentTimeMillis());
            location.put("lat", params.get("lat"));
            location.put("lng", params.get("lng"));
            location.put("locate_addr", params.get("address"));
            return new JSONObject();
        });
        // Types: 0 located within the last hour, 1 today, 2 all; countN is the count of type N.
        server.handle(PATH + "map/userOnlineData", (s, params, session) -> {
            signedIn(session);
            String key = params.getString("key");
            List<JSONObject> held = new ArrayList<>();
            for (JSONObject location : s.records("employee_locations")) {
                JSONObject user = s.find("users", "user_id", location.get("user_id"));
                if (user != null && user.get("avatar") != null) {
                    location.put("avatar", user.get("avatar"));
                }
                location.putIfAbsent("job_status_id", 0);
                if ((key == null || contains(location, key, "user_name"))
                        && (!params.containsKey("jobId") || params.getString("jobId").equals(location.getString("job_status_id")))) {
                    held.add(location);
                }
            }
            int type = key != null ? 2 : params.getIntValue("type");
            JSONObject data = page(held, params, l -> locatedIn(l, type));
            for (Object location : data.getJSONArray("list")) {
                todayTasks(s, (JSONObject) location);
            }
            for (int i = 0; i < 3; i++) {
                final int t = i;
                data.put("count" + i, count(held, l -> locatedIn(l, t)));
            }
            return data;
        });
        // Types: 1 not finished, 2 finished, 3 later (task date after today); the user's tasks are
        // those whose handlerArr holds the user.
        server.handle(PATH + "task/myTaskList", (s, params, session) -> {
            signedIn(session);
            List<JSONObject> held = new ArrayList<>();
            for (JSONObject task : s.records("tasks")) {
                if (handles(task, params.getIntValue("userId"))) {
                    held.add(task);
                }
            }
            JSONObject data = page(held, params, t -> taskType(t) == params.getIntValue("type"));
            for (int i = 1; i <= 3; i++) {
                final int type = i;
                data.put("count" + i, count(held, t -> taskType(t) == type));
            }
            return data;
        });

        // ---------------------------------------------------------------- places
        // The POIs within radius metres of location ("lat,lng") whose name or address holds the
        // keywords.
        server.handle(PATH + "map/nearbyPoi", (s, params, session) -> {
            signedIn(session);
            String[] center = params.getString("location").split(",");
            String key = params.getString("keywords") == null ? "" : params.getString("keywords");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject poi : s.records("pois")) {
                String[] at = poi.getString("location").split(",");
                if (contains(poi, key, "name", "address") && metres(Double.parseDouble(center[0]), Double.parseDouble(center[1]),
                        Double.parseDouble(at[1]), Double.parseDouble(at[0])) <= params.getIntValue("radius")) {
                    found.add(poi);
                }
            }
            JSONObject data = page(found, params, p -> true);
            data.put("pois", data.remove("list"));
            data.put("total", data.remove("count"));
            return new StandInServer.Counted(data, found.size());
        });
    }

    // -------------------------------------------------------------------- reminders

    private static JSONObject reminder(StandInServer s, JSONObject session, Object id) throws StandInServer.Failure {
        JSONObject reminder = s.find("reminders", "remind_id", id);
        if (reminder == null) {
            throw new StandInServer.Failure(404, "该提醒不存在");
        }
        return reminder;
    }

    /** Stores what the app sends under the names the reminder is read back with. */
    private static JSONObject fillReminder(StandInServer s, JSONObject reminder, JSONObject params) {
        reminder.put("remind_date", params.get("remindDate"));
        reminder.put("remind_type", params.get("remindType"));
        reminder.put("scheduled_value", params.get("scheduledValue"));
        reminder.put("scheduled_unit", params.get("scheduledUnit"));
        reminder.put("note", params.get("note"));
        reminder.put("remind_sms_config", params.get("remindSmsConfig"));
        reminder.put("category_id", params.get("categoryId"));
        reminder.put("category_name", name(s, "reminder_categories", "category_id", params.get("categoryId")));
        JSONObject client = s.find(Crm.CLIENTS, "customer_id", params.get("customerId"));
        reminder.put("customer_id", params.get("customerId"));
        if (client != null) {
            reminder.put("customer_name", client.get("name"));
            reminder.put("contacter", client.get("contacter"));
            reminder.put("phone", client.get("phone"));
            reminder.put("province", client.get("province"));
            reminder.put("city", client.get("city"));
            reminder.put("district", client.get("area"));
            reminder.put("address", client.get("addr"));
        }
        return reminder;
    }

    private static boolean remindType(JSONObject reminder, int type) {
        boolean inHand = reminder.getIntValue("status") == 1;
        switch (type) {
            case 0:
                return inHand;
            case 2: {
                String date = reminder.getString("remind_date");
                return inHand && date != null && date.compareTo(day(0)) >= 0 && date.compareTo(day(7)) <= 0;
            }
            case 4:
                return !inHand;
            default:
                return true;
        }
    }

    // -------------------------------------------------------------------- evaluations

    private static int gradeType(JSONObject task) {
        int grade = task.getIntValue("overall_grade");
        return grade <= 0 ? 0 : grade >= 4 ? 1 : grade == 3 ? 2 : 3;
    }

    // -------------------------------------------------------------------- employee locations

    private static boolean locatedIn(JSONObject location, int type) {
        long time = location.getLongValue("locate_time");
        if (type == 0) {
            return time >= System.currentTimeMillis() - 3600_000L;
        }
        if (type == 1) {
            Calendar midnight = Calendar.getInstance();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            return time >= midnight.getTimeInMillis();
        }
        return true;
    }

    /** The user's tasks of today: finished, and those still to do (not failed or cancelled). */
    private static void todayTasks(StandInServer s, JSONObject location) {
        int finished = 0;
        int unfinished = 0;
        for (JSONObject task : s.records("tasks")) {
            if (String.valueOf(task.get("task_time")).startsWith(day(0)) && handles(task, location.getIntValue("user_id"))) {
                String status = task.getString("status_type");
                finished += "6".equals(status) ? 1 : 0;
                unfinished += "6".equals(status) || "7".equals(status) || "8".equals(status) ? 0 : 1;
            }
        }
        location.put("todayFinished", finished);
        location.put("todayUnfinished", unfinished);
    }

    /** The task's handlerArr holds the user. */
    private static boolean handles(JSONObject task, int userId) {
        JSONArray handlers = task.getJSONArray("handlerArr");
        for (int i = 0; handlers != null && i < handlers.size(); i++) {
            if (userId == handlers.getJSONObject(i).getIntValue("user_id")) {
                return true;
            }
        }
        return false;
    }

    private static int taskType(JSONObject task) {
        if ("6".equals(task.getString("status_type"))) {
            return 2;
        }
        String time = task.getString("task_time");
        return time != null && time.compareTo(day(1)) >= 0 ? 3 : 1;
    }

    // -------------------------------------------------------------------- shared

    private static JSONObject signedIn(JSONObject session) throws StandInServer.Failure {
        if (session == null) {
            throw new StandInServer.Failure(403, "未登录");
        }
        return session;
    }

    /** {list: the asked page (limit or pageSize) of the records that pass, count: how many pass}; no limit: all. */
    private static JSONObject page(List<JSONObject> records, JSONObject params, Predicate<JSONObject> filter) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : records) {
            if (filter.test(record)) {
                found.add(record);
            }
        }
        int asked = Math.max(params.getIntValue("limit"), params.getIntValue("pageSize"));
        boolean limited = asked > 0 && !Boolean.FALSE.equals(params.getBoolean("isLimit"));
        int limit = limited ? asked : Math.max(1, found.size());
        int page = Math.max(1, params.getIntValue("page"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            list.add(found.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put("count", found.size());
        return data;
    }

    private static int count(List<JSONObject> records, Predicate<JSONObject> filter) {
        int count = 0;
        for (JSONObject record : records) {
            if (filter.test(record)) {
                count++;
            }
        }
        return count;
    }

    private static boolean contains(JSONObject record, String key, String... fields) {
        for (String field : fields) {
            String value = record.getString(field);
            if (value != null && value.contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static String name(StandInServer s, String collection, String idField, Object id) {
        JSONObject record = id == null ? null : s.find(collection, idField, id);
        return record == null ? null : record.getString("name");
    }

    private static String userName(StandInServer s, Object userId) {
        JSONObject user = s.find("users", "user_id", userId);
        return user == null ? null : user.getString("user_name");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Metres between two points (degrees) on a sphere of the earth's mean radius. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The date that many days from today, as yyyy-MM-dd. */
    private static String day(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
