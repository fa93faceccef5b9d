/*
 * Part of the stand-in server (see StandInServer): the main screen's answers that depend on who is
 * signed in, which a collection route cannot pick: user/baseInfo (the session's "users" record
 * {user_id, user_name or name, ...} joined with its "members" record for the team {role_id,
 * belong_departs, dep_name, job_status_id, is_incoming_service, ...}, its role from "roles"
 * {role_id, role_name, role_type, rights: "1,2,..."} and its team from "teams" {team_id, enabled,
 * activeModuleArr, ...}, its balance worked out from its wallet log, see People) and
 * user/miscInfo ("misc_infos" {user_id, ...}, with what is worked out from the records held: the
 * unread @ and commission messages (unreadTask, unreadSettle) and notices (noticeCount), as
 * Messages keeps them; the balance of the user's wallet log, see People; inHandBill, the bills
 * waiting for the user, as Stock's inout/inHandList lists them). Apart from those, only seeded
 * values are answered (the task counts are Tasks').
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONObject;

public final class MainScreen {

    private MainScreen() {
    }

    public static void register(StandInServer server) {
        server.handle("/api/app/internal/user/baseInfo", (s, params, session) -> baseInfo(s, signedIn(session)));
        server.handle("/api/app/internal/user/miscInfo", (s, params, session) -> {
            JSONObject info = ofUser(s, "misc_infos", signedIn(session)).clone();
            int userId = session.getIntValue("user_id");
            info.put("inHandBill", Stock.inHand(s, session.getString("user_id")).size());
            info.put("unreadTask", Messages.unread(s, userId, 1));
            info.put("unreadSettle", Messages.unread(s, userId, 2));
            info.put("noticeCount", Messages.unreadNotices(s, session));
            info.put("balance", People.balance(s, "user_balance_logs", "user_id", userId));
            return info;
        });
    }

    private static JSONObject signedIn(JSONObject session) throws StandInServer.Failure {
        // Like StandInServer's own answer to a request without a token: the home tab asks before
        // the enter page's auto-login has answered, which is no kick-out (401).
        if (session == null) {
            throw new StandInServer.Failure(403, "未登录");
        }
        return session;
    }

    private static JSONObject baseInfo(StandInServer s, JSONObject session) {
        int userId = session.getIntValue("user_id");
        int teamId = session.getIntValue("team_id");
        JSONObject user = s.find("users", "user_id", userId);
        JSONObject uInfo = user == null ? new JSONObject() : user.clone();
        for (JSONObject member : s.records("members")) {
            if (member.getIntValue("user_id") == userId && member.getIntValue("team_id") == teamId) {
                uInfo.putAll(member);
            }
        }
        uInfo.remove("password");
        uInfo.putIfAbsent("user_name", uInfo.getString("name"));
        uInfo.putIfAbsent("belong_departs", "0");
        uInfo.putIfAbsent("dep_name", "");
        JSONObject rInfo = null;
        JSONObject role = s.find("roles", "role_id", uInfo.get("role_id"));
        if (role != null) {
            rInfo = new JSONObject(role);
            // The app reads the rights as one comma-joined string in an array.
            if (rInfo.get("rights") instanceof String) {
                rInfo.put("rights", java.util.Collections.singletonList(rInfo.getString("rights")));
            }
            uInfo.putIfAbsent("role_name", role.getString("role_name"));
            uInfo.putIfAbsent("role_type", role.get("role_type"));
        }
        JSONObject data = new JSONObject();
        data.put("uInfo", uInfo);
        data.put("rInfo", rInfo);
        JSONObject team = s.find("teams", "team_id", teamId);
        if (team != null) {
            // How many members the team has now.
            int members = 0;
            for (JSONObject member : s.records("members")) {
                members += member.getIntValue("team_id") == teamId ? 1 : 0;
            }
            team.put("cur_user", members);
            team.put("balance", People.balance(s, "team_balance_logs", "team_id", teamId));
        }
        data.put("tInfo", team);
        data.put("workerWDRate", uInfo.getDoubleValue("workerWDRate"));
        return data;
    }

    private static JSONObject ofUser(StandInServer s, String collection, JSONObject session) {
        JSONObject record = s.find(collection, "user_id", session.getIntValue("user_id"));
        return record == null ? new JSONObject() : record;
    }
}
