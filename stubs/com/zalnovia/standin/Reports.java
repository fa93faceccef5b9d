/*
 * Part of the stand-in server (see StandInServer): the report answers (task/appReport/...), counted
 * from the records held in the days the app asks for ({sTime, eTime} as yyyy-MM-dd, both in). Tasks
 * of "tasks" made (create_time) and done (status_type 6, finish_time): per day [{count}] and per
 * template [{template_name, count}]; tasks ended (6 done, 7 failed, 8 cancelled; end_time): counted
 * {count, okCount, failCount, cancelCount}, with the tab's ("type" 1 done, 2 failed, 3 cancelled)
 * taskList; evaluations of "evaluations" (eva_time): counted per grade {grade1..grade5}, with the
 * tab's (type 1 good 4-5, 2 normal 3, 3 bad 1-2) evaluateList, each its order's task with the
 * evaluation's eva_time, eva_type and overall_grade; charges of "order_fees" (notify_time): summed
 * per day [{sum}] and in all (receiptTotalNum, receiptTotalFee), themselves the receiptLogList. The
 * overview gives createCount, finishCount, receiptFee, evaStatMap and endStatMap of those.
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Reports {

    private static final String PATH = "/api/app/internal/task/appReport/";

    private Reports() {
    }

    /** A report's answer to the signed-in app. */
    private interface Report {
        Object answer(StandInServer s, JSONObject params);
    }

    public static void register(StandInServer server) {
        report(server, "overview", (s, params) -> {
            JSONObject data = new JSONObject();
            data.put("createCount", within(s, "tasks", "create_time", params, t -> true).size());
            data.put("finishCount", done(s, params).size());
            data.put("receiptFee", sum(within(s, "order_fees", "notify_time", params, f -> true)));
            data.put("evaStatMap", grades(evaluations(s, params)));
            data.put("endStatMap", ends(ended(s, params)));
            return data;
        });
        report(server, "createTrend", (s, params) ->
                trend(within(s, "tasks", "create_time", params, t -> true), "create_time", params));
        report(server, "finishTrend", (s, params) -> trend(done(s, params), "finish_time", params));
        report(server, "evaluateTrend", (s, params) -> {
            List<JSONObject> evaluations = evaluations(s, params);
            JSONArray list = new JSONArray();
            for (JSONObject evaluation : evaluations) {
                int grade = evaluation.getIntValue("overall_grade");
                if ((grade >= 4 ? 1 : grade == 3 ? 2 : 3) == params.getIntValue("type") && !full(list, params)) {
                    JSONObject task = s.find("tasks", "order_id", evaluation.get("order_id"));
                    JSONObject item = task == null ? new JSONObject() : task.clone();
                    item.put("eva_time", evaluation.get("eva_time"));
                    item.put("eva_type", evaluation.get("eva_type"));
                    item.put("overall_grade", grade);
                    list.add(item);
                }
            }
            JSONObject data = new JSONObject();
            data.put("countMap", grades(evaluations));
            data.put("evaluateList", list);
            return data;
        });
        report(server, "endTrend", (s, params) -> {
            List<JSONObject> ended = ended(s, params);
            JSONArray list = new JSONArray();
            for (JSONObject task : ended) {
                if (status(task).equals(String.valueOf(params.getIntValue("type") + 5)) && !full(list, params)) {
                    list.add(task);
                }
            }
            JSONObject data = new JSONObject();
            data.put("countMap", ends(ended));
            data.put("taskList", list);
            return data;
        });
        report(server, "receiptTrend", (s, params) -> {
            List<JSONObject> charges = within(s, "order_fees", "notify_time", params, f -> true);
            JSONObject data = new JSONObject();
            data.put("trendDataList", perDay(charges, "notify_time", params, "sum"));
            data.put("receiptLogList", charges);
            data.put("receiptTotalNum", charges.size());
            data.put("receiptTotalFee", sum(charges));
            return data;
        });
    }

    private static void report(StandInServer server, String name, Report report) {
        server.handle(PATH + name, (s, params, session) -> {
            if (session == null) {
                throw new StandInServer.Failure(403, "未登录");
            }
            return report.answer(s, params);
        });
    }

    /** The records that pass whose time (field) falls on one of the asked days. */
    private static List<JSONObject> within(StandInServer s, String collection, String field, JSONObject params,
                                           Predicate<JSONObject> which) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : s.records(collection)) {
            String time = record.getString(field);
            String day = time == null || time.length() < 10 ? null : time.substring(0, 10);
            if (day != null && day.compareTo(params.getString("sTime")) >= 0
                    && day.compareTo(params.getString("eTime")) <= 0 && which.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    private static String status(JSONObject task) {
        return String.valueOf(task.getString("status_type"));
    }

    private static List<JSONObject> done(StandInServer s, JSONObject params) {
        return within(s, "tasks", "finish_time", params, t -> status(t).equals("6"));
    }

    private static List<JSONObject> ended(StandInServer s, JSONObject params) {
        return within(s, "tasks", "end_time", params, t -> status(t).matches("[678]"));
    }

    private static List<JSONObject> evaluations(StandInServer s, JSONObject params) {
        return within(s, "evaluations", "eva_time", params,
                e -> e.getIntValue("overall_grade") >= 1 && e.getIntValue("overall_grade") <= 5);
    }

    /** A list holds as many as the asked limit. */
    private static boolean full(JSONArray list, JSONObject params) {
        return params.getIntValue("limit") > 0 && list.size() >= params.getIntValue("limit");
    }

    /** One point per asked day: {key: how many records (or, for "sum", their total_fee) it holds}. */
    private static JSONArray perDay(List<JSONObject> records, String field, JSONObject params, String key) {
        JSONArray points = new JSONArray();
        LocalDate end = LocalDate.parse(params.getString("eTime"));
        for (LocalDate day = LocalDate.parse(params.getString("sTime")); !day.isAfter(end); day = day.plusDays(1)) {
            List<JSONObject> ofDay = new ArrayList<>();
            for (JSONObject record : records) {
                if (record.getString(field).startsWith(day.toString())) {
                    ofDay.add(record);
                }
            }
            JSONObject point = new JSONObject();
            if ("sum".equals(key)) {
                point.put(key, sum(ofDay));
            } else {
                point.put(key, ofDay.size());
            }
            points.add(point);
        }
        return points;
    }

    /** Tasks per day and per template. */
    private static JSONObject trend(List<JSONObject> tasks, String field, JSONObject params) {
        Map<String, JSONObject> templates = new LinkedHashMap<>();
        for (JSONObject task : tasks) {
            JSONObject template = templates.computeIfAbsent(task.getString("template_name"), name -> {
                JSONObject entry = new JSONObject();
                entry.put("template_name", name);
                return entry;
            });
            template.put("count", template.getIntValue("count") + 1);
        }
        JSONObject data = new JSONObject();
        data.put("trendDataList", perDay(tasks, field, params, "count"));
        data.put("templateDataList", new ArrayList<>(templates.values()));
        return data;
    }

    private static double sum(List<JSONObject> charges) {
        double sum = 0;
        for (JSONObject charge : charges) {
            sum += charge.getDoubleValue("total_fee");
        }
        return sum;
    }

    private static JSONObject grades(List<JSONObject> evaluations) {
        JSONObject counts = new JSONObject();
        for (JSONObject evaluation : evaluations) {
            String grade = "grade" + evaluation.getIntValue("overall_grade");
            counts.put(grade, counts.getIntValue(grade) + 1);
        }
        return counts;
    }

    private static JSONObject ends(List<JSONObject> tasks) {
        JSONObject counts = new JSONObject();
        counts.put("count", tasks.size());
        String[] names = {"okCount", "failCount", "cancelCount"};
        for (int i = 0; i < names.length; i++) {
            final String status = String.valueOf(6 + i);
            counts.put(names[i], tasks.stream().filter(t -> status(t).equals(status)).count());
        }
        return counts;
    }
}
