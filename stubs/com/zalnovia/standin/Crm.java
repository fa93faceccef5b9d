/*
 * Part of the stand-in server (see StandInServer): the client (customer) and contract actions that
 * are more than a collection operation; routes/crm.json has the rest. The app sends clients and
 * contracts in one set of names and reads them back in another, as the real server stores them:
 * clients are records of "clients" {customer_id, name, account/phone, contacter, is_sea (1 owned,
 * 2 in the sea), belong_uid/uname, group_id/name, status_id/name, tagIds/tagNames (';'-joined),
 * helperArr [{user_id, user_name}], fields [{key, type, title, value}], province, city, area, ...};
 * their contacts are "client_contacts" {id, customer_id, contacter, phone, addr}; follow-up logs
 * "client_logs" {id, customer_id/name, type, content, handler_id/name/avatar, status_id/name,
 * create_time}; contracts "contracts" {contract_id, contract_name, contract_sno, contract_type,
 * customer_id/name, status (1 valid, 2 cancelled), sign/start/end_time, total_money, ...}. The
 * names of users, groups, tags and statuses come from "users", "client_groups", "client_tags" and
 * "client_statuses". A client made in the app keeps who made it (create_uid) and when
 * (create_time); one moved to the sea loses its owner (belong_uid/uname); the client list
 * filters and sorts on these, on belong_uid and on last_follow_time; the client home's numbers
 * are counted from today's clients, logs and contracts.
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class Crm {

    static final String CLIENTS = "clients";
    static final String CONTRACTS = "contracts";
    private static final String PATH = "/api/app/internal/";
    /** A contract within this many days of its end date is about to expire. */
    private static final long EXPIRING_DAYS = 30;
    private static final String[] AREA_KEYS = {"province", "city", "area"};

    private Crm() {
    }

    public static void register(StandInServer server) {
        // Today's numbers: clients made today (todayCustomer) and clients in the sea since today
        // (todaySea), as the lists those tiles open count them, and today's logs and contracts.
        server.handle(PATH + "customer/overview", (s, params, session) -> {
            signedIn(session);
            String today = now().substring(0, 10);
            int owned = 0;
            int sea = 0;
            for (JSONObject client : s.records(CLIENTS)) {
                if (since(client).startsWith(today)) {
                    sea += client.getIntValue("is_sea") == 2 ? 1 : 0;
                    owned += client.getIntValue("is_sea") == 2 ? 0 : 1;
                }
            }
            JSONObject data = new JSONObject();
            data.put("todayCustomer", owned);
            data.put("todaySea", sea);
            data.put("todayFollow", madeOn(s.records("client_logs"), today));
            data.put("todayContract", madeOn(s.records(CONTRACTS), today));
            return data;
        });
        // isSea (1 owned, 2 the sea), filterType (0 all, 1 the user's own, 2 made by the user),
        // createTimeArr, groupIdArr, tagIdArr, statusIdArr, key (in the name or phone); sortType
        // 0: the newest first, 1: the latest followed up first.
        server.handle(PATH + "customer/list", (s, params, session) -> {
            int userId = signedIn(session).getIntValue("user_id");
            int filter = params.getIntValue("filterType");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject client : s.records(CLIENTS)) {
                if (client.getIntValue("is_sea") == params.getIntValue("isSea")
                        && (filter != 1 || client.getIntValue("belong_uid") == userId)
                        && (filter != 2 || client.getIntValue("create_uid") == userId)
                        && within(since(client), params.getJSONArray("createTimeArr"))
                        && anyOf(params.getJSONArray("groupIdArr"), client.getString("group_id"))
                        && anyOf(params.getJSONArray("statusIdArr"), client.getString("status_id"))
                        && anyOf(params.getJSONArray("tagIdArr"), String.valueOf(client.get("tagIds")).split(";"))
                        && (params.getString("key") == null || String.valueOf(client.get("name")).contains(params.getString("key"))
                                || String.valueOf(client.get("phone")).contains(params.getString("key")))) {
                    found.add(client);
                }
            }
            String order = params.getIntValue("sortType") == 1 ? "last_follow_time" : "create_time";
            found.sort((a, b) -> String.valueOf(b.getOrDefault(order, "")).compareTo(String.valueOf(a.getOrDefault(order, ""))));
            return new StandInServer.Counted(page(found, params), found.size());
        });
        // One client's logs (customer_id), or the logs of handleTimeArr, filter_type 1 only the
        // user's own.
        server.handle(PATH + "customer/logList", (s, params, session) -> {
            int userId = signedIn(session).getIntValue("user_id");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject log : s.records("client_logs")) {
                if ((params.getString("customer_id") == null || params.getString("customer_id").equals(log.getString("customer_id")))
                        && (params.getIntValue("filter_type") != 1 || log.getIntValue("handler_id") == userId)
                        && within(log.getString("create_time"), params.getJSONArray("handleTimeArr"))) {
                    found.add(log);
                }
            }
            return new StandInServer.Counted(page(found, params), found.size());
        });
        server.handle(PATH + "customer/createCustomer", (s, params, session) -> {
            JSONObject client = new JSONObject();
            client.put("customer_id", String.valueOf(s.nextId()));
            if (session != null) {
                client.put("create_uid", session.getIntValue("user_id"));
            }
            client.put("create_time", now());
            client.put("is_sea", 1);
            client.put("helperArr", new JSONArray());
            client.put("fields", new JSONArray());
            fillClient(s, client, params);
            s.insert(CLIENTS, client);
            // The client's contact becomes its first address.
            JSONObject contact = new JSONObject();
            contact.put("id", s.nextId());
            contact.put("customer_id", client.get("customer_id"));
            contact.put("contacter", client.get("contacter"));
            contact.put("phone", client.get("phone"));
            contact.put("addr", client.get("addr"));
            for (String key : AREA_KEYS) {
                contact.put(key, client.get(key));
            }
            s.insert("client_contacts", contact);
            return client;
        });
        // A contact is kept as sent, with its areas stored as province, city and area as the app
        // reads them back.
        server.handle(PATH + "customer/addAddr", (s, params, session) -> {
            signedIn(session);
            JSONObject contact = fillContact(new JSONObject(), params);
            contact.put("id", s.nextId());
            return s.insert("client_contacts", contact);
        });
        server.handle(PATH + "customer/editAddr", (s, params, session) -> {
            signedIn(session);
            JSONObject contact = s.find("client_contacts", "id", params.get("id"));
            if (contact == null) {
                throw new StandInServer.Failure(404, "联系人不存在");
            }
            return fillContact(contact, params);
        });
        server.handle(PATH + "customer/editCustomer", (s, params, session) ->
                fillClient(s, client(s, signedIn(session), params.getString("customer_id")), params));
        server.handle(PATH + "customer/info", (s, params, session) ->
                wrap(client(s, signedIn(session), params.getString("customer_id"))));
        server.handle(PATH + "customer/moveToSea", (s, params, session) -> {
            JSONObject client = client(s, signedIn(session), params.getString("customerId"));
            client.put("is_sea", 2);
            client.put("sea_time", now());
            client.remove("belong_uid");
            client.remove("belong_uname");
            return new JSONObject();
        });
        // Claiming takes the client out of the sea for the user who claims it.
        server.handle(PATH + "customer/carryCustomer", (s, params, session) -> {
            JSONObject client = client(s, signedIn(session), params.getString("customerId"));
            client.put("is_sea", 1);
            setBelong(s, client, session.getIntValue("user_id"));
            return new JSONObject();
        });
        server.handle(PATH + "customer/assignCustomer", (s, params, session) -> {
            signedIn(session);
            JSONArray ids = params.getJSONArray("idArr");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject client = client(s, session, ids.getString(i));
                client.put("is_sea", 1);
                setBelong(s, client, params.getIntValue("belongUId"));
            }
            return new JSONObject();
        });
        server.handle(PATH + "customer/modifyBelong", (s, params, session) -> {
            setBelong(s, client(s, signedIn(session), params.getString("customer_id")), params.getIntValue("belong_uid"));
            return new JSONObject();
        });
        server.handle(PATH + "customer/modifyHelper", (s, params, session) -> {
            JSONObject client = client(s, signedIn(session), params.getString("customerId"));
            client.put("helperArr", helpers(s, params.getJSONArray("helperIdArr")));
            return new JSONObject();
        });
        // A log is written by the signed-in user; it also sets the client's status and follow time.
        server.handle(PATH + "customer/addLog", (s, params, session) -> {
            JSONObject client = client(s, signedIn(session), params.getString("customer_id"));
            JSONObject log = new JSONObject(params);
            log.put("id", s.nextId());
            log.put("create_time", now());
            log.put("customer_name", client.get("name"));
            JSONObject user = s.find("users", "user_id", session.getIntValue("user_id"));
            log.put("handler_id", session.getIntValue("user_id"));
            log.put("handler_name", userName(user));
            log.put("handler_avatar", user == null ? null : user.get("avatar"));
            if (params.containsKey("statusId")) {
                client.put("status_id", params.get("statusId"));
                client.put("status_name", name(s, "client_statuses", "status_id", params.get("statusId")));
            }
            log.put("status_id", client.get("status_id"));
            log.put("status_name", client.get("status_name"));
            client.put("last_follow_time", log.get("create_time"));
            s.insert("client_logs", log);
            return log;
        });

        server.handle(PATH + "contract/create", (s, params, session) -> {
            signedIn(session);
            JSONObject contract = new JSONObject();
            contract.put("contract_id", String.valueOf(s.nextId()));
            contract.put("status", 1);
            contract.put("fields", new JSONArray());
            contract.put("create_time", now());
            contract.put("creater_id", session.getIntValue("user_id"));
            contract.put("creater_name", userName(s.find("users", "user_id", session.getIntValue("user_id"))));
            s.insert(CONTRACTS, fillContract(s, contract, params, session));
            return contract;
        });
        server.handle(PATH + "contract/edit", (s, params, session) ->
                fillContract(s, contract(s, signedIn(session), params.getString("contractId")), params, session));
        server.handle(PATH + "contract/info", (s, params, session) ->
                wrap(contract(s, signedIn(session), params.getString("contractId"))));
        server.handle(PATH + "contract/cancel", (s, params, session) -> {
            contract(s, signedIn(session), params.getString("contractId")).put("status", 2);
            return new JSONObject();
        });
        // One page of one tab (activeIdx 0 all, 1 executing, 2 about to expire, 3 expired) with
        // the counts of every tab: count (all), count0..count2 (the tabs), count3 (cancelled).
        server.handle(PATH + "contract/list", (s, params, session) -> {
            signedIn(session);
            int tab = params.getIntValue("activeIdx");
            int all = 0;
            int[] counts = new int[4];
            JSONArray found = new JSONArray();
            for (JSONObject contract : s.records(CONTRACTS)) {
                if (!contractMatches(contract, params, session)) {
                    continue;
                }
                all++;
                boolean valid = contract.getIntValue("status") == 1;
                long daysLeft = daysLeft(contract.getString("end_time"));
                boolean executing = valid && daysLeft > 0;
                boolean expiring = executing && daysLeft <= EXPIRING_DAYS;
                boolean expired = valid && !executing;
                counts[0] += executing ? 1 : 0;
                counts[1] += expiring ? 1 : 0;
                counts[2] += expired ? 1 : 0;
                counts[3] += valid ? 0 : 1;
                if (tab == 0 || (tab == 1 && executing) || (tab == 2 && expiring) || (tab == 3 && expired)) {
                    found.add(contract);
                }
            }
            int limit = params.getIntValue("limit") > 0 ? params.getIntValue("limit") : found.size();
            int page = Math.max(1, params.getIntValue("page"));
            JSONObject data = new JSONObject();
            data.put("list", new JSONArray(found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit))));
            data.put("count", all);
            for (int i = 0; i < counts.length; i++) {
                data.put("count" + i, counts[i]);
            }
            return data;
        });
    }

    private static JSONObject signedIn(JSONObject session) throws StandInServer.Failure {
        if (session == null) {
            throw new StandInServer.Failure(403, "未登录");
        }
        return session;
    }

    private static JSONObject client(StandInServer s, JSONObject session, String id) throws StandInServer.Failure {
        JSONObject client = s.find(CLIENTS, "customer_id", id);
        if (client == null) {
            throw new StandInServer.Failure(404, "客户不存在");
        }
        return client;
    }

    private static JSONObject contract(StandInServer s, JSONObject session, String id) throws StandInServer.Failure {
        JSONObject contract = s.find(CONTRACTS, "contract_id", id);
        if (contract == null) {
            throw new StandInServer.Failure(404, "合同不存在");
        }
        return contract;
    }

    private static JSONObject wrap(JSONObject record) {
        JSONObject data = new JSONObject();
        data.put("info", record);
        return data;
    }

    /** Stores a create or edit request under the names the client is read back in. */
    private static JSONObject fillClient(StandInServer s, JSONObject client, JSONObject params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            switch (entry.getKey()) {
                case "isSea":
                    client.put("is_sea", value);
                    break;
                case "account":
                    client.put("account", value);
                    client.put("phone", value);
                    break;
                case "belong_uid":
                    setBelong(s, client, params.getIntValue("belong_uid"));
                    break;
                case "group_id":
                    client.put("group_id", value);
                    client.put("group_name", name(s, "client_groups", "group_id", value));
                    break;
                case "status_id":
                    client.put("status_id", value);
                    client.put("status_name", name(s, "client_statuses", "status_id", value));
                    break;
                case "tag_arr": {
                    StringBuilder ids = new StringBuilder();
                    StringBuilder names = new StringBuilder();
                    for (Object id : (JSONArray) value) {
                        ids.append(ids.length() > 0 ? ";" : "").append(id);
                        names.append(names.length() > 0 ? ";" : "").append(name(s, "client_tags", "tag_id", id));
                    }
                    client.put("tagIds", ids.toString());
                    client.put("tagNames", names.toString());
                    break;
                }
                case "helperIdArr":
                    client.put("helperArr", helpers(s, (JSONArray) value));
                    break;
                case "areas": {
                    JSONArray areas = (JSONArray) value;
                    String[] keys = {"province", "city", "area"};
                    for (int i = 0; i < keys.length; i++) {
                        client.put(keys[i], i < areas.size() ? areas.getString(i) : null);
                    }
                    break;
                }
                case "fieldArr":
                    client.put("fields", fields((JSONArray) value));
                    break;
                default:
                    client.put(entry.getKey(), value);
            }
        }
        return client;
    }

    /** A contact as sent, its "areas" kept as province, city and area. */
    private static JSONObject fillContact(JSONObject contact, JSONObject params) {
        contact.putAll(params);
        JSONArray areas = (JSONArray) contact.remove("areas");
        for (int i = 0; areas != null && i < AREA_KEYS.length; i++) {
            contact.put(AREA_KEYS[i], i < areas.size() ? areas.getString(i) : null);
        }
        return contact;
    }

    /** Stores a create or edit request under the names the contract is read back in. */
    private static JSONObject fillContract(StandInServer s, JSONObject contract, JSONObject params, JSONObject session) {
        String[][] names = {{"contractName", "contract_name"}, {"contractSNo", "contract_sno"},
                {"contractType", "contract_type"}, {"totalMoney", "total_money"}, {"signTime", "sign_time"},
                {"startTime", "start_time"}, {"endTime", "end_time"}, {"pdtArr", "pdt_info"}, {"fileArr", "files"}};
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            contract.put(entry.getKey(), entry.getValue());
        }
        for (String[] name : names) {
            if (params.containsKey(name[0])) {
                Object value = params.get(name[0]);
                // Dates are kept with their time of day.
                contract.put(name[1], name[1].endsWith("_time") && String.valueOf(value).length() == 10 ? value + " 00:00:00" : value);
            }
        }
        if (params.containsKey("customerId")) {
            contract.put("customer_id", params.get("customerId"));
            JSONObject client = s.find(CLIENTS, "customer_id", params.get("customerId"));
            contract.put("customer_name", client == null ? null : client.get("name"));
        }
        if (params.containsKey("belongUId")) {
            contract.put("belong_uid", params.getIntValue("belongUId"));
            contract.put("belong_uname", userName(s.find("users", "user_id", params.getIntValue("belongUId"))));
        }
        if (params.containsKey("district")) {
            contract.put("district", params.getJSONArray("district").toJSONString());
        }
        if (params.containsKey("fieldArr")) {
            contract.put("fields", fields(params.getJSONArray("fieldArr")));
        }
        contract.put("update_time", now());
        contract.put("updater_id", session.getIntValue("user_id"));
        contract.put("updater_name", userName(s.find("users", "user_id", session.getIntValue("user_id"))));
        return contract;
    }

    /** filterType 1: the user's own, 2: created by the user; then type, client and key. */
    private static boolean contractMatches(JSONObject contract, JSONObject params, JSONObject session) {
        int userId = session.getIntValue("user_id");
        int filter = params.getIntValue("filterType");
        if ((filter == 1 && contract.getIntValue("belong_uid") != userId)
                || (filter == 2 && contract.getIntValue("creater_id") != userId)) {
            return false;
        }
        JSONArray types = params.getJSONArray("contractTypeArr");
        if (types != null && !types.isEmpty() && !types.contains(contract.getString("contract_type"))) {
            return false;
        }
        String clientId = params.getString("customerId");
        if (clientId != null && !clientId.equals(contract.getString("customer_id"))) {
            return false;
        }
        String key = params.getString("key");
        return key == null || String.valueOf(contract.get("contract_name")).contains(key)
                || String.valueOf(contract.get("contract_sno")).contains(key);
    }

    /** Days from today's start to the end date's start; a contract without one never ends. */
    private static long daysLeft(String endTime) {
        if (endTime == null || endTime.length() < 10) {
            return Long.MAX_VALUE;
        }
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            long today = day.parse(day.format(new Date())).getTime();
            return (day.parse(endTime.substring(0, 10)).getTime() - today) / (24L * 3600 * 1000);
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    /** When a client came: into the sea for one there, else when it was made. */
    private static String since(JSONObject client) {
        Object time = client.getIntValue("is_sea") == 2 && client.get("sea_time") != null ? client.get("sea_time") : client.get("create_time");
        return time == null ? "" : String.valueOf(time);
    }

    private static int madeOn(List<JSONObject> records, String day) {
        int count = 0;
        for (JSONObject record : records) {
            count += String.valueOf(record.get("create_time")).startsWith(day) ? 1 : 0;
        }
        return count;
    }

    /** A time ("yyyy-MM-dd HH:mm:ss") within [start, end]; no range holds every time. */
    private static boolean within(String time, JSONArray range) {
        if (range == null || range.size() < 2) {
            return true;
        }
        return time != null && time.compareTo(range.getString(0)) >= 0
                && time.substring(0, Math.min(19, time.length())).compareTo(range.getString(1)) <= 0;
    }

    /** No ids sent, or one of them held. */
    private static boolean anyOf(JSONArray sent, String... held) {
        if (sent == null || sent.isEmpty()) {
            return true;
        }
        for (Object one : sent) {
            if (Arrays.asList(held).contains(String.valueOf(one))) {
                return true;
            }
        }
        return false;
    }

    /** One page (page from 1, limit 0 = all). */
    private static JSONArray page(List<JSONObject> found, JSONObject params) {
        int limit = params.getIntValue("limit") > 0 ? params.getIntValue("limit") : found.size();
        int page = Math.max(1, params.getIntValue("page"));
        return new JSONArray(new ArrayList<Object>(found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit))));
    }

    private static void setBelong(StandInServer s, JSONObject client, int userId) {
        client.put("belong_uid", userId);
        client.put("belong_uname", userName(s.find("users", "user_id", userId)));
    }

    private static JSONArray helpers(StandInServer s, JSONArray ids) {
        JSONArray helpers = new JSONArray();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject helper = new JSONObject();
            helper.put("user_id", ids.getIntValue(i));
            helper.put("user_name", userName(s.find("users", "user_id", ids.getIntValue(i))));
            helpers.add(helper);
        }
        return helpers;
    }

    /** The custom fields as sent ({key, type, name, value}), with the name read back as title. */
    private static JSONArray fields(JSONArray sent) {
        JSONArray fields = new JSONArray();
        for (int i = 0; i < sent.size(); i++) {
            JSONObject field = new JSONObject(sent.getJSONObject(i));
            field.put("title", field.get("name"));
            fields.add(field);
        }
        return fields;
    }

    static String name(StandInServer s, String collection, String idField, Object id) {
        JSONObject record = s.find(collection, idField, id);
        return record == null ? null : record.getString("name");
    }

    static String userName(JSONObject user) {
        if (user == null) {
            return null;
        }
        return user.containsKey("user_name") ? user.getString("user_name") : user.getString("name");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
