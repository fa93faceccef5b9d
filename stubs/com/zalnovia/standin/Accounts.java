/*
 * Part of the stand-in server (see StandInServer): the account actions that are more than a
 * collection operation. Users are records of "users" {user_id, phone, account, password,
 * user_name}; teams of "teams" {team_id, team_name, enabled (1 to complete, 2 to activate, 3 =
 * subscribed), activeModuleArr}; membership of "members" {user_id, team_id, role_id,
 * belong_departs, dep_name, main_depart_id}. A team registered gets its admin role in "roles"
 * {role_id, team_id, role_name, role_type} and its root department in "departments" {dep_id,
 * team_id, dep_name, parent_id}, both its registering user's in the team. Verify
 * codes are made at random and kept in "verifyCodes" {phone, type (1 register, 2 reset
 * password), code}; a test reads them there. New teams start unpaid; only a test's own call
 * enables one. Sign-in refuses a team that is not subscribed (enabled 3).
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.ThreadLocalRandom;

public final class Accounts {

    private Accounts() {
    }

    static void register(StandInServer server) {
        server.handle("/api/app/internal/common/login", (s, params, session) -> {
            JSONObject user = user(s, params.getString("phone"), params.getString("password"));
            int teamId = params.getIntValue("team_id");
            if (!isMember(s, user.getIntValue("user_id"), teamId)) {
                throw new StandInServer.Failure(3, "不是该团队的成员");
            }
            JSONObject team = s.find("teams", "team_id", teamId);
            if (team == null || team.getIntValue("enabled") != 3) {
                throw new StandInServer.Failure(6, "您的团队尚未订阅服务，暂时无法登录");
            }
            JSONObject newSession = new JSONObject();
            newSession.put("user_id", user.getIntValue("user_id"));
            newSession.put("team_id", teamId);
            JSONObject data = new JSONObject();
            data.put("token", s.openSession(newSession));
            return data;
        });
        server.handle("/api/app/internal/common/teamList", (s, params, session) -> {
            JSONObject user = user(s, params.getString("phone"), params.getString("password"));
            JSONArray teams = new JSONArray();
            for (JSONObject member : s.records("members")) {
                if (member.getIntValue("user_id") == user.getIntValue("user_id")) {
                    teams.add(s.find("teams", "team_id", member.get("team_id")));
                }
            }
            return teams;
        });
        server.handle("/api/app/internal/common/getVerifyCode", (s, params, session) -> {
            String phone = params.getString("phone");
            int type = params.getIntValue("type");
            if (type == 2 && s.find("users", "phone", phone) == null) {
                throw new StandInServer.Failure(5, "该手机号未注册");
            }
            synchronized (s) {
                s.records("verifyCodes").removeIf(c -> c.getString("phone").equals(phone) && c.getIntValue("type") == type);
                JSONObject code = new JSONObject();
                code.put("phone", phone);
                code.put("type", type);
                code.put("code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
                s.insert("verifyCodes", code);
            }
            return new JSONObject();
        });
        server.handle("/api/app/internal/common/createTeam", (s, params, session) -> {
            String phone = params.getString("phone");
            useVerifyCode(s, phone, 1, params.getString("code"));
            JSONObject team = new JSONObject();
            team.put("team_id", s.nextId());
            team.put("team_name", params.getString("team_name"));
            team.put("enabled", 1);
            s.insert("teams", team);
            JSONObject role = new JSONObject();
            role.put("role_id", s.nextId());
            role.put("team_id", team.get("team_id"));
            role.put("role_name", "超级管理员");
            role.put("role_type", 0);
            s.insert("roles", role);
            JSONObject department = new JSONObject();
            department.put("dep_id", s.nextId());
            department.put("team_id", team.get("team_id"));
            department.put("dep_name", team.getString("team_name"));
            department.put("parent_id", 0);
            s.insert("departments", department);
            JSONObject user = s.find("users", "phone", phone);
            if (user == null) {
                user = new JSONObject();
                user.put("user_id", s.nextId());
                user.put("phone", phone);
                user.put("account", phone);
                s.insert("users", user);
            }
            JSONObject member = new JSONObject();
            member.put("user_id", user.get("user_id"));
            member.put("team_id", team.get("team_id"));
            member.put("role_id", role.get("role_id"));
            member.put("belong_departs", String.valueOf(department.get("dep_id")));
            member.put("dep_name", department.getString("dep_name"));
            member.put("main_depart_id", department.get("dep_id"));
            s.insert("members", member);
            JSONObject data = new JSONObject();
            data.put("team_id", team.get("team_id"));
            data.put("user_id", user.get("user_id"));
            return data;
        });
        server.handle("/api/app/internal/common/perfectTeam", (s, params, session) -> {
            int userId = params.getIntValue("user_id");
            int teamId = params.getIntValue("team_id");
            if (!isMember(s, userId, teamId)) {
                throw new StandInServer.Failure(3, "不是该团队的成员");
            }
            JSONObject user = s.find("users", "user_id", userId);
            user.put("user_name", params.getString("user_name"));
            user.put("password", params.getString("password"));
            // 信息已完善，待激活（未订阅）
            s.find("teams", "team_id", teamId).put("enabled", 2);
            return new JSONObject();
        });
        server.handle("/api/app/internal/common/forgetPassword", (s, params, session) -> {
            String phone = params.getString("phone");
            useVerifyCode(s, phone, 2, params.getString("code"));
            s.find("users", "phone", phone).put("password", params.getString("password"));
            return new JSONObject();
        });
    }

    /** A code is good once: the latest one sent to the phone for this purpose. */
    static void useVerifyCode(StandInServer s, String phone, int type, String code) throws StandInServer.Failure {
        synchronized (s) {
            for (JSONObject sent : s.records("verifyCodes")) {
                if (sent.getString("phone").equals(phone) && sent.getIntValue("type") == type
                        && sent.getString("code").equals(code)) {
                    s.records("verifyCodes").remove(sent);
                    return;
                }
            }
        }
        throw new StandInServer.Failure(4, "验证码错误");
    }

    static JSONObject user(StandInServer s, String phone, String password) throws StandInServer.Failure {
        JSONObject user = s.find("users", "phone", phone);
        if (user == null || !String.valueOf(password).equals(user.getString("password"))) {
            throw new StandInServer.Failure(2, "账号或密码错误");
        }
        return user;
    }

    static boolean isMember(StandInServer s, int userId, int teamId) {
        for (JSONObject member : s.records("members")) {
            if (member.getIntValue("user_id") == userId && member.getIntValue("team_id") == teamId) {
                return true;
            }
        }
        return false;
    }

    /** A test's own call: the team pays, so its members can sign in. */
    public static void enableTeam(StandInServer s, int teamId, Integer... activeModules) {
        JSONObject team = s.find("teams", "team_id", teamId);
        team.put("enabled", 3);
        team.put("activeModuleArr", java.util.Arrays.asList(activeModules));
    }
}
