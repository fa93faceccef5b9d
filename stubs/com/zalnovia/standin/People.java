/*
 * Part of the stand-in server (see StandInServer): the address book, role, my-info, commission and
 * wallet actions of the "me" tab that depend on who is signed in or join several collections,
 * which a collection route cannot do (routes/people.json has the plain ones). A team member is a
 * "users" record {user_id, phone, account, password, user_name, avatar, app_wx_openid, ...} joined
 * with its "members" record {user_id, team_id, role_id, role_name, role_type, belong_departs
 * ("1,2"), dep_name ("A,B"), main_depart_id, place, email, ...}; departments are "departments"
 * {dep_id, team_id, dep_name, parent_id, type}; roles are "roles" {role_id, team_id, role_name,
 * role_type, rights ("1,2,..."), templates, note, ...}; a renamed department or role is renamed
 * on its members too. A wallet is its log: "user_balance_logs" {user_id, log_type (1 commission,
 * 2 withdrawal, 3 returned), change_value, note, create_time} and "team_balance_logs" {team_id,
 * log_type (1, 3 and 7 add, the others take), ...}; its balance is what the log adds less what it
 * takes. A withdrawal (no more than the balance) is kept in "withdrawals" {user_id, team_id,
 * is_team, fee_way, total_fee, is_success, finish_time, app_wx_username} and taken in the log.
 * Commissions are "settle_logs" {user_id, settle, end_time, ...task fields} and proceeds
 * "receipts" {user_id, total_fee, notify_time, ...}, answered within the time range asked for,
 * with their count and money sum. Work statuses are "work_statuses" {id, team_id, text, color}; a
 * member's is its job_status_id (and its employee location's). New members get the password 123456. Nothing else is computed.
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class People {

    private static final String PATH = "/api/app/internal/";

    private People() {
    }

    public static void register(StandInServer server) {
        // 部门: one array of the team's departments, inside the outer array the app reads
        server.handle(PATH + "team/depList", (s, params, session) -> {
            JSONArray departments = new JSONArray();
            departments.addAll(ofTeam(s, "departments", signedIn(session)));
            JSONArray data = new JSONArray();
            data.add(departments);
            return data;
        });
        // A renamed department or role (routes/people.json) shows under its new name on its members.
        server.derive("departments", (s, department, session) -> {
            for (JSONObject member : s.records("members")) {
                List<String> ids = Arrays.asList(String.valueOf(member.get("belong_departs")).split(","));
                if (ids.contains(String.valueOf(department.get("dep_id")))) {
                    member.put("dep_name", depNames(s, ids));
                }
            }
        });
        server.derive("roles", (s, role, session) -> {
            for (JSONObject member : s.records("members")) {
                if (String.valueOf(role.get("role_id")).equals(String.valueOf(member.get("role_id")))) {
                    member.put("role_name", role.get("role_name"));
                }
            }
        });
        server.handle(PATH + "team/createDep", (s, params, session) -> {
            JSONObject department = params.clone();
            department.put("dep_id", s.nextId());
            department.put("team_id", signedIn(session).get("team_id"));
            department.put("type", params.getBooleanValue("is_net") ? 2 : 1);
            return s.insert("departments", department);
        });

        // 成员
        server.handle(PATH + "team/depEmpList", (s, params, session) -> {
            JSONArray data = new JSONArray();
            for (JSONObject member : members(s, signedIn(session))) {
                if (Arrays.asList(member.getString("belong_departs").split(",")).contains(params.getString("dep_id"))) {
                    data.add(member);
                }
            }
            return data;
        });
        server.handle(PATH + "team/searchEmp", (s, params, session) -> {
            String key = params.getString("key");
            JSONArray data = new JSONArray();
            for (JSONObject member : members(s, signedIn(session))) {
                if (String.valueOf(member.get("user_name")).contains(key) || String.valueOf(member.get("phone")).contains(key)) {
                    data.add(member);
                }
            }
            return data;
        });
        server.handle(PATH + "team/empInfo", (s, params, session) -> member(s, signedIn(session), params.getIntValue("user_id")));
        server.handle(PATH + "team/createEmp", (s, params, session) -> {
            signedIn(session);
            synchronized (s) {
                JSONObject user = s.find("users", "phone", params.getString("account"));
                if (user == null) {
                    user = new JSONObject();
                    user.put("user_id", s.nextId());
                    user.put("phone", params.getString("account"));
                    user.put("account", params.getString("account"));
                    user.put("password", "123456");
                    s.insert("users", user);
                } else if (memberRecord(s, session, user.getIntValue("user_id")) != null) {
                    throw new StandInServer.Failure(6, "该手机号已是团队成员");
                }
                user.put("user_name", params.getString("user_name"));
                JSONObject member = new JSONObject();
                member.put("user_id", user.get("user_id"));
                member.put("team_id", session.get("team_id"));
                s.insert("members", fill(s, member, params));
                return member(s, session, user.getIntValue("user_id"));
            }
        });
        server.handle(PATH + "team/updateEmpInfo", (s, params, session) -> {
            JSONObject member = memberRecord(s, signedIn(session), params.getIntValue("user_id"));
            if (member == null) {
                throw new StandInServer.Failure(404, "成员不存在");
            }
            s.find("users", "user_id", params.getIntValue("user_id")).put("user_name", params.getString("user_name"));
            fill(s, member, params);
            return member(s, session, params.getIntValue("user_id"));
        });
        server.handle(PATH + "team/deleteEmp", (s, params, session) -> {
            JSONObject member = memberRecord(s, signedIn(session), params.getIntValue("user_id"));
            if (member == null) {
                throw new StandInServer.Failure(404, "成员不存在");
            }
            s.records("members").remove(member);
            return new JSONObject();
        });

        // 角色
        server.handle(PATH + "team/roleList", (s, params, session) -> {
            JSONArray data = new JSONArray();
            data.addAll(ofTeam(s, "roles", signedIn(session)));
            return data;
        });
        server.handle(PATH + "team/roleInfo", (s, params, session) -> {
            signedIn(session);
            JSONObject role = s.find("roles", "role_id", params.getIntValue("role_id"));
            if (role == null) {
                throw new StandInServer.Failure(404, "角色不存在");
            }
            JSONObject data = new JSONObject();
            data.put("info", role);
            return data;
        });
        server.handle(PATH + "team/createRole", (s, params, session) -> {
            JSONObject role = params.clone();
            role.put("role_id", s.nextId());
            role.put("team_id", signedIn(session).get("team_id"));
            role.put("role_type", params.get("type"));
            if (params.containsKey("role_note")) {
                role.put("note", role.remove("role_note"));
            }
            return s.insert("roles", role);
        });

        // 个人信息
        server.handle(PATH + "user/setAvatar", (s, params, session) -> setUser(s, session, "avatar", params.getString("avatar")));
        server.handle(PATH + "user/setName", (s, params, session) -> setUser(s, session, "user_name", params.getString("name")));
        // 微信授权换取用户信息: a stand-in for WeChat's sign-in service, which answers for any code
        server.handle(PATH + "common/wechat/authorised", (s, params, session) -> {
            JSONObject data = new JSONObject();
            // The openId is built from the code, so every new code gives a new openId here. WeChat
            // instead gives one user the same openId in the same app, whatever code it was reached
            // with, and accepts each code only once.
            data.put("openId", "wx-" + params.getString("code"));
            data.put("nickName", "微信用户");
            data.put("avatar", "");
            return data;
        });
        server.handle(PATH + "user/setWXInfo", (s, params, session) -> {
            setUser(s, session, "app_wx_openid", params.getString("openId"));
            setUser(s, session, "app_wx_username", params.getString("nickName"));
            return setUser(s, session, "app_wx_avatar", params.getString("avatar"));
        });

        // 工作状态: the team's choices, and the member's own
        server.handle(PATH + "team/jobStatus/config/get", (s, params, session) -> {
            JSONArray data = new JSONArray();
            data.addAll(ofTeam(s, "work_statuses", signedIn(session)));
            return data;
        });
        server.handle(PATH + "user/setJobStatus", (s, params, session) -> {
            int userId = signedIn(session).getIntValue("user_id");
            JSONObject member = memberRecord(s, session, userId);
            if (member == null) {
                throw new StandInServer.Failure(404, "成员不存在");
            }
            synchronized (s) {
                member.put("job_status_id", params.get("jobId"));
                for (JSONObject location : s.records("employee_locations")) {
                    if (location.getIntValue("user_id") == userId) {
                        location.put("job_status_id", params.get("jobId"));
                    }
                }
            }
            return new JSONObject();
        });

        // 我的提成、收款记录: the user's records with their number and the sum of their money
        server.handle(PATH + "task/mySettleList", (s, params, session) -> summed(s, signedIn(session), params, "settle_logs", "settle", "sum_settle", "end_time"));
        server.handle(PATH + "order/myReceiptedList", (s, params, session) -> summed(s, signedIn(session), params, "receipts", "total_fee", "total_fee", "notify_time"));

        // 钱包: the log, one page with the count of all
        server.handle(PATH + "pay/user/balanceLog", (s, params, session) -> page(owned(s, "user_balance_logs", "user_id", signedIn(session).get("user_id")), params));
        server.handle(PATH + "pay/team/balanceLog", (s, params, session) -> page(owned(s, "team_balance_logs", "team_id", signedIn(session).get("team_id")), params));

        // 钱包提现: kept as under review and taken from the balance at once
        server.handle(PATH + "pay/user/withdraw", (s, params, session) -> withdraw(s, signedIn(session), params, false));
        server.handle(PATH + "pay/team/withdraw", (s, params, session) -> withdraw(s, signedIn(session), params, true));
        server.handle(PATH + "pay/user/withdrawList", (s, params, session) -> page(withdrawals(s, signedIn(session), false), params));
        server.handle(PATH + "pay/team/withdrawList", (s, params, session) -> page(withdrawals(s, signedIn(session), true), params));
    }

    private static JSONObject signedIn(JSONObject session) throws StandInServer.Failure {
        if (session == null) {
            throw new StandInServer.Failure(403, "未登录");
        }
        return session;
    }

    /** Records of the session's team; records without a team_id belong to every team. */
    private static List<JSONObject> ofTeam(StandInServer s, String collection, JSONObject session) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (s) {
            for (JSONObject record : s.records(collection)) {
                if (!record.containsKey("team_id") || record.getIntValue("team_id") == session.getIntValue("team_id")) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    static JSONObject memberRecord(StandInServer s, JSONObject session, int userId) {
        for (JSONObject member : ofTeam(s, "members", session)) {
            if (member.getIntValue("user_id") == userId) {
                return member;
            }
        }
        return null;
    }

    /** The user record joined with its membership in the session's team, without the password. */
    private static JSONObject member(StandInServer s, JSONObject session, int userId) throws StandInServer.Failure {
        JSONObject member = memberRecord(s, session, userId);
        JSONObject user = s.find("users", "user_id", userId);
        if (member == null || user == null) {
            throw new StandInServer.Failure(404, "成员不存在");
        }
        JSONObject joined = user.clone();
        joined.putAll(member);
        joined.remove("password");
        return joined;
    }

    private static List<JSONObject> members(StandInServer s, JSONObject session) throws StandInServer.Failure {
        List<JSONObject> members = new ArrayList<>();
        for (JSONObject member : ofTeam(s, "members", session)) {
            members.add(member(s, session, member.getIntValue("user_id")));
        }
        return members;
    }

    /** Copies the sent member fields, with the role's and the departments' names joined in. */
    private static JSONObject fill(StandInServer s, JSONObject member, JSONObject params) {
        for (String key : Arrays.asList("role_id", "user_type", "sex", "place", "email", "wechat", "qq", "jobno", "jobaddr", "birth", "note", "intime", "phone")) {
            if (params.containsKey(key)) {
                member.put(key, params.get(key));
            }
        }
        JSONObject role = s.find("roles", "role_id", params.getIntValue("role_id"));
        if (role != null) {
            member.put("role_name", role.get("role_name"));
            member.put("role_type", role.get("role_type"));
        }
        JSONArray departmentIds = params.getJSONArray("user_dep_arr");
        if (departmentIds != null) {
            List<String> ids = new ArrayList<>();
            for (Object id : departmentIds) {
                ids.add(String.valueOf(id));
            }
            member.put("belong_departs", String.join(",", ids));
            member.put("dep_name", depNames(s, ids));
            member.put("main_depart_id", ids.isEmpty() ? 0 : Integer.parseInt(ids.get(0)));
        }
        return member;
    }

    /** The departments' names, joined as the ids are ("A,B"). */
    private static String depNames(StandInServer s, List<String> ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            JSONObject department = s.find("departments", "dep_id", id);
            names.add(department == null ? "" : department.getString("dep_name"));
        }
        return String.join(",", names);
    }

    private static JSONObject setUser(StandInServer s, JSONObject session, String field, Object value) throws StandInServer.Failure {
        JSONObject user = s.find("users", "user_id", signedIn(session).getIntValue("user_id"));
        if (user == null) {
            throw new StandInServer.Failure(404, "用户不存在");
        }
        user.put(field, value);
        return new JSONObject();
    }

    private static JSONObject summed(StandInServer s, JSONObject session, JSONObject params, String collection, String moneyField, String sumField, String timeField) {
        List<JSONObject> found = new ArrayList<>();
        double sum = 0;
        String from = params.getString("sTime");
        String to = params.getString("eTime");
        for (JSONObject record : ofTeam(s, collection, session)) {
            // Times "yyyy-MM-dd HH:mm:ss"; a record's day alone is within from its start.
            String time = String.valueOf(record.get(timeField));
            boolean within = (from == null || time.compareTo(from.substring(0, Math.min(time.length(), from.length()))) >= 0)
                    && (to == null || time.compareTo(to) <= 0);
            if (within && (!record.containsKey("user_id") || record.getIntValue("user_id") == session.getIntValue("user_id"))) {
                found.add(record);
                sum += record.getDoubleValue(moneyField);
            }
        }
        int limit = params.getIntValue("limit") > 0 ? params.getIntValue("limit") : found.size();
        int page = Math.max(1, params.getIntValue("page"));
        JSONArray list = new JSONArray();
        list.addAll(found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit)));
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put("count", found.size());
        data.put(sumField, sum);
        return data;
    }

    private static JSONObject withdraw(StandInServer s, JSONObject session, JSONObject params, boolean team) throws StandInServer.Failure {
        String logs = team ? "team_balance_logs" : "user_balance_logs";
        String owner = team ? "team_id" : "user_id";
        synchronized (s) {
            if (params.getDoubleValue("withdraw") > balance(s, logs, owner, session.getIntValue(owner))) {
                throw new StandInServer.Failure(7, "余额不足");
            }
            JSONObject user = s.find("users", "user_id", session.getIntValue("user_id"));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JSONObject record = new JSONObject();
            record.put("user_id", session.get("user_id"));
            record.put("team_id", session.get("team_id"));
            record.put("is_team", team);
            record.put("fee_way", params.get("pay_type"));
            record.put("total_fee", params.get("withdraw"));
            record.put("is_success", 0);
            record.put("finish_time", now);
            record.put("app_wx_username", user == null ? null : user.get("app_wx_username"));
            JSONObject log = new JSONObject();
            log.put(owner, session.get(owner));
            log.put("log_type", 2);
            log.put("change_value", params.get("withdraw"));
            log.put("create_time", now);
            s.insert(logs, log);
            return s.insert("withdrawals", record);
        }
    }

    private static List<JSONObject> withdrawals(StandInServer s, JSONObject session, boolean team) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : ofTeam(s, "withdrawals", session)) {
            if (record.getBooleanValue("is_team") == team && (team || record.getIntValue("user_id") == session.getIntValue("user_id"))) {
                found.add(record);
            }
        }
        return found;
    }

    /** The wallet log of the user or team (owner "user_id" / "team_id"). */
    private static List<JSONObject> owned(StandInServer s, String collection, String owner, Object id) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (s) {
            for (JSONObject log : s.records(collection)) {
                if (String.valueOf(id).equals(String.valueOf(log.get(owner)))) {
                    found.add(log);
                }
            }
        }
        return found;
    }

    /** A wallet's balance: what its log adds (a team's types 1, 3, 7; a user's 1, 3) less what it takes. */
    static double balance(StandInServer s, String collection, String owner, int id) {
        List<Integer> adding = "team_id".equals(owner) ? Arrays.asList(1, 3, 7) : Arrays.asList(1, 3);
        double balance = 0;
        for (JSONObject log : owned(s, collection, owner, id)) {
            balance += (adding.contains(log.getIntValue("log_type")) ? 1 : -1) * log.getDoubleValue("change_value");
        }
        return balance;
    }

    /** One page (page from 1, limit 0 = all) with the count of all. */
    private static StandInServer.Counted page(List<JSONObject> found, JSONObject params) {
        int limit = params.getIntValue("limit") > 0 ? params.getIntValue("limit") : found.size();
        int page = Math.max(1, params.getIntValue("page"));
        JSONArray data = new JSONArray();
        data.addAll(found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit)));
        return new StandInServer.Counted(data, found.size());
    }
}
