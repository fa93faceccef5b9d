/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP + WebSocket server on a
 * loopback port (okhttp's mockwebserver). It keeps JSON records per collection in memory; the data
 * files stubs/server/routes/*.json map each path the app calls to an action on a collection. What
 * the app sends is what later lists and details show; the classes beside it do the rest of what a
 * path implies on the records held (see each one's top comment). Answers use the
 * envelope HTTPMgr reads: {"code": 0, "msg": "ok", "data": ..., "count": n}.
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StandInServer {

    /** The setting that HTTPMgr and WebSocketManager read (see HTTPMgr.SERVER_ADDRESS_PROPERTY). */
    public static final String SERVER_ADDRESS_PROPERTY = "zalnovia.server";

    /** An action that needs more than a collection operation (sign-in, verify codes). */
    public interface Handler {
        Object handle(StandInServer server, JSONObject params, JSONObject session) throws Failure;
    }

    /** A handler's answer with the total count of a list, for the envelope's count. */
    public static class Counted {
        final Object data;
        final int count;

        public Counted(Object data, int count) {
            this.data = data;
            this.count = count;
        }
    }

    /** A failure answer: code and message in the envelope. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final MockWebServer mServer = new MockWebServer();
    private final Map<String, JSONObject> mRoutes = new HashMap<>();
    private final Map<String, List<JSONObject>> mCollections = new HashMap<>();
    private final Map<String, Handler> mHandlers = new HashMap<>();
    private final Map<String, Derived> mDerived = new HashMap<>();
    private final Map<String, JSONObject> mSessions = new HashMap<>();
    private final List<WebSocket> mSockets = new CopyOnWriteArrayList<>();
    private final List<RecordedCall> mCalls = new CopyOnWriteArrayList<>();
    private int mNextId = 1000;

    /** A request as the server read it, for tests. */
    public static class RecordedCall {
        public final String path;
        public final JSONObject params;

        RecordedCall(String path, JSONObject params) {
            this.path = path;
            this.params = params;
        }
    }

    /** Starts on a free loopback port and points the app at it. */
    public static StandInServer start() throws IOException {
        return start(new File("stubs/server/routes"));
    }

    public static StandInServer start(File routesDir) throws IOException {
        StandInServer server = new StandInServer();
        File[] files = routesDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                JSONArray routes = JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (int i = 0; i < routes.size(); i++) {
                    JSONObject route = routes.getJSONObject(i);
                    server.mRoutes.put(route.getString("path"), route);
                }
            }
        }
        Accounts.register(server);
        MainScreen.register(server);
        Tasks.register(server);
        TaskRoutes.register(server);
        Crm.register(server);
        Devices.register(server);
        People.register(server);
        FileStore.register(server);
        Messages.register(server);
        Reports.register(server);
        HomeModules.register(server);
        Stock.register(server);
        server.mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.dispatchRequest(request);
            }
        });
        server.mServer.start(java.net.InetAddress.getLoopbackAddress(), 0);
        System.setProperty(SERVER_ADDRESS_PROPERTY, "http://127.0.0.1:" + server.mServer.getPort());
        return server;
    }

    public void shutdown() throws IOException {
        for (WebSocket socket : mSockets) {
            socket.close(1000, "bye");
        }
        mServer.shutdown();
        System.clearProperty(SERVER_ADDRESS_PROPERTY);
    }

    public void handle(String path, Handler handler) {
        mHandlers.put(path, handler);
    }

    /**
     * What the server works out from a record its routes create or update in the collection, for
     * the signed-in session (null when none).
     */
    public interface Derived {
        void derive(StandInServer server, JSONObject record, JSONObject session);
    }

    public void derive(String collection, Derived derived) {
        mDerived.put(collection, derived);
    }

    private void derived(String collection, JSONObject record, JSONObject session) {
        if (mDerived.containsKey(collection)) {
            mDerived.get(collection).derive(this, record, session);
        }
    }

    // ------------------------------------------------------------------ records

    public synchronized List<JSONObject> records(String collection) {
        return mCollections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    public synchronized JSONObject insert(String collection, JSONObject record) {
        records(collection).add(record);
        return record;
    }

    public synchronized JSONObject find(String collection, String field, Object value) {
        for (JSONObject record : records(collection)) {
            if (same(record.get(field), value)) {
                return record;
            }
        }
        return null;
    }

    public synchronized int nextId() {
        return ++mNextId;
    }

    public synchronized String openSession(JSONObject session) {
        String token = java.util.UUID.randomUUID().toString();
        mSessions.put(token, session);
        return token;
    }

    public List<RecordedCall> calls() {
        return Collections.unmodifiableList(mCalls);
    }

    /** Sends a message to every open WebSocket, as the server pushes news. */
    public void push(JSONObject message) {
        for (WebSocket socket : mSockets) {
            socket.send(message.toJSONString());
        }
    }

    public int openSockets() {
        return mSockets.size();
    }

    // ------------------------------------------------------------------ dispatch

    private MockResponse dispatchRequest(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? "" : url.encodedPath();
        if (path.startsWith("/ws/")) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    mSockets.add(webSocket);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    mSockets.remove(webSocket);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    mSockets.remove(webSocket);
                }
            });
        }
        if (FileStore.isObjectPath(path)) {
            mCalls.add(new RecordedCall(path, new JSONObject()));
            return FileStore.serve(request);
        }
        JSONObject params = new JSONObject();
        if ("GET".equals(request.getMethod()) && url != null) {
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
        } else {
            String body = request.getBody().readUtf8();
            if (!body.isEmpty()) {
                params = JSON.parseObject(body);
            }
        }
        mCalls.add(new RecordedCall(path, params));
        try {
            JSONObject route = mRoutes.get(path);
            Handler handler = mHandlers.get(path);
            if (route == null && handler == null) {
                throw new Failure(404, "没有这个接口: " + path);
            }
            JSONObject session = null;
            String token = request.getHeader("token");
            if (token != null) {
                session = mSessions.get(token);
            }
            boolean open = route != null && route.getBooleanValue("open");
            // A token the server no longer knows is a kick-out (401), on every path; no token at all
            // is only "not signed in" (403), which handlers answer for their own paths.
            if (session == null && token != null && !open) {
                throw new Failure(401, "登录已失效");
            }
            if (session == null && !open && handler == null) {
                throw new Failure(403, "未登录");
            }
            if (handler != null) {
                Object result = handler.handle(this, params, session);
                if (result instanceof Counted) {
                    return answer(((Counted) result).data, ((Counted) result).count);
                }
                return answer(result, 0);
            }
            return act(route, params, session);
        } catch (Failure failure) {
            JSONObject envelope = new JSONObject();
            envelope.put("code", failure.code);
            envelope.put("msg", failure.getMessage());
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(envelope.toJSONString());
        }
    }

    private MockResponse answer(Object data, int count) {
        JSONObject envelope = new JSONObject();
        envelope.put("code", 0);
        envelope.put("msg", "ok");
        envelope.put("data", data);
        envelope.put("count", count);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(envelope.toJSONString());
    }

    /**
     * Route fields: path, action (create / update / delete / get / list / ok), collection, id (the
     * records' id field, default "id"), param (the request field carrying the id, default id),
     * rename ({sent: stored}), open (true: no login needed).
     */
    private synchronized MockResponse act(JSONObject route, JSONObject params, JSONObject session) throws Failure {
        String action = route.getString("action");
        String collection = route.getString("collection");
        String idField = route.getString("id") == null ? "id" : route.getString("id");
        String param = route.getString("param") == null ? idField : route.getString("param");
        JSONObject values = renamed(route, params);
        switch (action) {
            case "create": {
                JSONObject record = new JSONObject(values);
                if (!record.containsKey(idField)) {
                    record.put(idField, nextId());
                }
                insert(collection, record);
                derived(collection, record, session);
                return answer(record, 0);
            }
            case "update": {
                JSONObject record = byId(collection, idField, params.get(param));
                record.putAll(values);
                derived(collection, record, session);
                return answer(record, 0);
            }
            case "delete": {
                Object ids = params.get(param);
                if (ids instanceof JSONArray) {
                    for (Object id : (JSONArray) ids) {
                        records(collection).remove(byId(collection, idField, id));
                    }
                } else {
                    records(collection).remove(byId(collection, idField, ids));
                }
                return answer(new JSONObject(), 0);
            }
            case "get":
                return answer(byId(collection, idField, params.get(param)), 0);
            case "list": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject record : records(collection)) {
                    if (matches(record, values)) {
                        found.add(record);
                    }
                }
                int limit = params.getIntValue("limit") > 0 ? params.getIntValue("limit")
                        : params.getIntValue("pageSize") > 0 ? params.getIntValue("pageSize") : found.size();
                int page = Math.max(1, params.getIntValue("page"));
                JSONArray data = new JSONArray();
                for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
                    data.add(found.get(i));
                }
                return answer(data, found.size());
            }
            case "ok":
                if (collection != null) {
                    insert(collection, new JSONObject(values));
                }
                return answer(new JSONObject(), 0);
            default:
                throw new Failure(500, "未知的动作: " + action);
        }
    }

    private JSONObject renamed(JSONObject route, JSONObject params) {
        JSONObject rename = route.getJSONObject("rename");
        JSONObject values = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = rename != null && rename.containsKey(entry.getKey()) ? rename.getString(entry.getKey()) : entry.getKey();
            values.put(key, entry.getValue());
        }
        return values;
    }

    private JSONObject byId(String collection, String idField, Object id) throws Failure {
        JSONObject record = find(collection, idField, id);
        if (record == null) {
            throw new Failure(404, "记录不存在");
        }
        return record;
    }

    /** Every sent field that the record holds must match; an array sent matches any of its values. */
    private static boolean matches(JSONObject record, JSONObject values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (!record.containsKey(entry.getKey()) || entry.getValue() == null || "".equals(entry.getValue())) {
                continue;
            }
            Object sent = entry.getValue();
            Object held = record.get(entry.getKey());
            if (sent instanceof JSONArray) {
                boolean any = ((JSONArray) sent).isEmpty();
                for (Object one : (JSONArray) sent) {
                    any |= same(held, one);
                }
                if (!any) {
                    return false;
                }
            } else if (!same(held, sent)) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }
}
