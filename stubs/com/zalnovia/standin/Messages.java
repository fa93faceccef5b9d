/*
 * Part of the stand-in server (see StandInServer): notices and the user's messages, whose answers
 * depend on who is signed in (routes/messages.json has the plain ones). A notice is a "notices"
 * record {notice_id, team_id, title, content, cover, noticeType (1 every member of the team, 2 the
 * users of receiverIdArr), receiverIdArr, creater_id, creater_name, create_time}; who has read it
 * is kept in "notice_reads" {notice_id, user_id, read_time}: reading the detail adds one. Lists
 * and details answer each notice with the reader's is_read, read_num and total_num. Messages are
 * "messages" {msg_id, user_id (who gets it), message_type (1 @, 2 commission), is_read,
 * sender_id, sender_name, create_time, content {...}}. The unread counts user/miscInfo answers
 * (MainScreen) are counted here from what is still unread. A new notice is pushed as news
 * ("newMessage") on the live connection, so the app fetches its unread counts again.
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Messages {

    private static final String PATH = "/api/app/internal/";

    private Messages() {
    }

    public static void register(StandInServer server) {
        server.handle(PATH + "notice/add", (s, params, session) -> {
            JSONObject user = s.find("users", "user_id", signedIn(session).get("user_id"));
            JSONObject notice = params.clone();
            notice.put("notice_id", String.valueOf(s.nextId()));
            notice.put("team_id", session.get("team_id"));
            notice.put("creater_id", session.get("user_id"));
            notice.put("creater_name", user == null ? "" : user.getString("user_name"));
            notice.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.insert("notices", notice);
            s.push(JSONObject.parseObject("{'type':'newMessage'}"));
            return notice;
        });
        server.handle(PATH + "notice/list", (s, params, session) -> {
            int userId = signedIn(session).getIntValue("user_id");
            String key = params.getString("key");
            int createrId = params.getIntValue("createrId");
            List<JSONObject> found = new ArrayList<>();
            synchronized (s) {
                for (JSONObject notice : s.records("notices")) {
                    boolean visible = notice.getIntValue("creater_id") == userId || receivers(s, notice).contains(userId);
                    if (visible && notice.get("team_id").equals(session.get("team_id"))
                            && (key == null || notice.getString("title").contains(key))
                            && (createrId == 0 || notice.getIntValue("creater_id") == createrId)) {
                        found.add(0, answered(s, notice, userId));
                    }
                }
            }
            return new StandInServer.Counted(page(found, params), found.size());
        });
        server.handle(PATH + "notice/detail", (s, params, session) -> {
            int userId = signedIn(session).getIntValue("user_id");
            JSONObject notice = notice(s, params.get("noticeId"));
            synchronized (s) {
                if (receivers(s, notice).contains(userId) && readTime(s, notice, userId) == null) {
                    JSONObject read = new JSONObject();
                    read.put("notice_id", notice.get("notice_id"));
                    read.put("user_id", userId);
                    read.put("read_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    s.insert("notice_reads", read);
                }
            }
            JSONObject data = new JSONObject();
            data.put("noticeInfo", answered(s, notice, userId));
            return data;
        });
        server.handle(PATH + "notice/receiver", (s, params, session) -> {
            signedIn(session);
            JSONObject notice = notice(s, params.get("noticeId"));
            JSONArray data = new JSONArray();
            for (Integer receiverId : receivers(s, notice)) {
                JSONObject user = s.find("users", "user_id", receiverId);
                JSONObject receiver = new JSONObject();
                receiver.put("user_id", receiverId);
                receiver.put("user_name", user == null ? "" : user.getString("user_name"));
                receiver.put("avatar", user == null ? null : user.getString("avatar"));
                String readTime = readTime(s, notice, receiverId);
                receiver.put("is_read", readTime != null);
                receiver.put("read_time", readTime);
                data.add(receiver);
            }
            return data;
        });

        // 消息: type 1 unread, 2 read
        server.handle(PATH + "user/relateMsg", (s, params, session) -> {
            int userId = signedIn(session).getIntValue("user_id");
            boolean read = params.getIntValue("type") == 2;
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject message : messages(s, userId, params.getIntValue("msgType"))) {
                if (message.getBooleanValue("is_read") == read) {
                    found.add(message);
                }
            }
            return new StandInServer.Counted(page(found, params), found.size());
        });
        server.handle(PATH + "user/readTargetMsg", (s, params, session) -> {
            int userId = signedIn(session).getIntValue("user_id");
            synchronized (s) {
                for (Object id : params.getJSONArray("msgIdList")) {
                    JSONObject message = s.find("messages", "msg_id", id);
                    if (message != null && message.getIntValue("user_id") == userId) {
                        message.put("is_read", true);
                    }
                }
            }
            return new JSONArray();
        });
        server.handle(PATH + "user/readAllMsg", (s, params, session) -> {
            int userId = signedIn(session).getIntValue("user_id");
            synchronized (s) {
                for (JSONObject message : messages(s, userId, params.getIntValue("msgType"))) {
                    message.put("is_read", true);
                }
            }
            return new JSONArray();
        });
    }

    private static JSONObject signedIn(JSONObject session) throws StandInServer.Failure {
        if (session == null) {
            throw new StandInServer.Failure(403, "未登录");
        }
        return session;
    }

    private static JSONObject notice(StandInServer s, Object noticeId) throws StandInServer.Failure {
        JSONObject notice = s.find("notices", "notice_id", noticeId);
        if (notice == null) {
            throw new StandInServer.Failure(404, "该通知不存在");
        }
        return notice;
    }

    /** The users the notice goes to: those chosen, or every member of its team. */
    private static synchronized List<Integer> receivers(StandInServer s, JSONObject notice) {
        List<Integer> ids = new ArrayList<>();
        if (notice.getIntValue("noticeType") == 2) {
            for (Object id : notice.getJSONArray("receiverIdArr")) {
                ids.add(Integer.valueOf(String.valueOf(id)));
            }
        } else {
            for (JSONObject member : s.records("members")) {
                if (member.get("team_id").equals(notice.get("team_id"))) {
                    ids.add(member.getIntValue("user_id"));
                }
            }
        }
        return ids;
    }

    private static String readTime(StandInServer s, JSONObject notice, int userId) {
        for (JSONObject read : s.records("notice_reads")) {
            if (read.get("notice_id").equals(notice.get("notice_id")) && read.getIntValue("user_id") == userId) {
                return read.getString("read_time");
            }
        }
        return null;
    }

    /** The notice as the user sees it: read by them (or not theirs to read), readers and receivers. */
    private static JSONObject answered(StandInServer s, JSONObject notice, int userId) {
        List<Integer> receivers = receivers(s, notice);
        int readers = 0;
        for (Integer receiverId : receivers) {
            if (readTime(s, notice, receiverId) != null) {
                readers++;
            }
        }
        JSONObject answer = new JSONObject(notice);
        answer.put("is_read", !receivers.contains(userId) || readTime(s, notice, userId) != null);
        answer.put("read_num", readers);
        answer.put("total_num", receivers.size());
        return answer;
    }

    private static synchronized List<JSONObject> messages(StandInServer s, int userId, int type) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject message : s.records("messages")) {
            if (message.getIntValue("user_id") == userId && message.getIntValue("message_type") == type) {
                found.add(message);
            }
        }
        return found;
    }

    /** The user's unread messages of the type (1 @, 2 commission). */
    static int unread(StandInServer s, int userId, int type) {
        int unread = 0;
        for (JSONObject message : messages(s, userId, type)) {
            if (!message.getBooleanValue("is_read")) {
                unread++;
            }
        }
        return unread;
    }

    /** The notices of the session's team sent to its user that the user has not read. */
    static int unreadNotices(StandInServer s, JSONObject session) {
        int userId = session.getIntValue("user_id");
        int unread = 0;
        synchronized (s) {
            for (JSONObject notice : s.records("notices")) {
                if (notice.get("team_id").equals(session.get("team_id")) && receivers(s, notice).contains(userId)
                        && readTime(s, notice, userId) == null) {
                    unread++;
                }
            }
        }
        return unread;
    }

    /** One page (page from 1, limit 0 = all); the count is the whole list's. */
    private static JSONArray page(List<JSONObject> found, JSONObject params) {
        int limit = params.getIntValue("limit") > 0 ? params.getIntValue("limit") : found.size();
        int page = Math.max(1, params.getIntValue("page"));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            data.add(found.get(i));
        }
        return data;
    }
}
