/*
 * Part of the stand-in server (see StandInServer): the account actions that are more than a
 * collection operation. Users are records of "users" {user_id, phone, password, name}; teams of
 * "teams" {team_id, team_name, enabled (3 = subscribed), activeModuleArr}; membership of
 * "members" {user_id, team_id}. New teams start unpaid; only a test's own call enables one.
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONObject;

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
            JSONObject newSession = new JSONObject();
            newSession.put("user_id", user.getIntValue("user_id"));
            newSession.put("team_id", teamId);
            JSONObject data = new JSONObject();
            data.put("token", s.openSession(newSession));
            return data;
        });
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
