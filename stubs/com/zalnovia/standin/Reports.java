/*
 * Part of the stand-in server (see StandInServer): the report answers (task/appReport/...). Each
 * report is one seeded record of its collection holding the range it answers ({sTime, eTime} as
 * yyyy-MM-dd, and for evaluateTrend / endTrend the tab's "type") plus the report's data as the app
 * reads it: "report_overviews" {createCount, finishCount, receiptFee, evaStatMap, endStatMap},
 * "report_create_trends" / "report_finish_trends" {trendDataList, templateDataList},
 * "report_evaluate_trends" {countMap, evaluateList}, "report_end_trends" {countMap, taskList},
 * "report_receipt_trends" {trendDataList, receiptLogList, receiptTotalNum, receiptTotalFee}. The
 * answer is the record whose held request fields all equal the request's; nothing is counted.
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public final class Reports {

    private static final String PATH = "/api/app/internal/task/appReport/";

    private Reports() {
    }

    public static void register(StandInServer server) {
        report(server, "overview", "report_overviews");
        report(server, "createTrend", "report_create_trends");
        report(server, "finishTrend", "report_finish_trends");
        report(server, "evaluateTrend", "report_evaluate_trends");
        report(server, "endTrend", "report_end_trends");
        report(server, "receiptTrend", "report_receipt_trends");
    }

    private static void report(StandInServer server, String name, String collection) {
        server.handle(PATH + name, (s, params, session) -> {
            if (session == null) {
                throw new StandInServer.Failure(403, "未登录");
            }
            for (JSONObject record : s.records(collection)) {
                if (matches(record, params)) {
                    return record;
                }
            }
            throw new StandInServer.Failure(404, "暂无数据");
        });
    }

    private static boolean matches(JSONObject record, JSONObject params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (record.containsKey(entry.getKey())
                    && !String.valueOf(record.get(entry.getKey())).equals(String.valueOf(entry.getValue()))) {
                return false;
            }
        }
        return true;
    }
}
