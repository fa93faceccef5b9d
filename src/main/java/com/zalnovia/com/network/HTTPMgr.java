package com.zalnovia.com.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.manager.BroadcastSender;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTPMgr
 * Class Func: 网络请求管理; sends an HTTPRequest and answers in the envelope
 * {"code": 0, "msg": "...", "data": ..., "count": n}. A code other than 0 is a failure with the
 * server's message; CODE_TOKEN_INVALID also sends KICK_OUT_BROADCAST. Callbacks run on the main
 * thread.
 */
public class HTTPMgr {

    private static final String TAG = "HTTPMgr";
    /** Setting that points the app at another server, e.g. http://127.0.0.1:8080 (system property). */
    public static final String SERVER_ADDRESS_PROPERTY = "zalnovia.server";
    /**
     * Used both for transport failures and for data of the wrong shape.
     */
    public static final int CODE_NETWORK_ERROR = -1;
    public static final int CODE_TOKEN_INVALID = 401;
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    /**
     * All callbacks are posted here so they run on the main thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * One client shared by every request: 15 s to connect, 30 s per read.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * The code's hosts are placeholders; where the server setting is given, every URL goes to it
     * with its path kept (wss/https become ws/http when the setting says http).
     */
    public static String resolveUrl(String url) {
        // Read on every call, so a changed setting applies from the next request on.
        String server = System.getProperty(SERVER_ADDRESS_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        if (url.startsWith("ws")) {
            // "http" becomes "ws" and "https" becomes "wss". Non-ws URLs keep the setting's
            // scheme.
            base = base.replaceFirst("^http", "ws");
        }
        return base + path;
    }

    public static void sendRequest(HTTPRequest request, final HTTPCallback callback) {
        Request.Builder builder = new Request.Builder();
        String url = resolveUrl(request.getUrl());
        if (request.isPost()) {
            // POST sends params as a JSON body. GET sends them as query parameters.
            builder.url(url).post(RequestBody.create(request.getParams().toJSONString(), JSON_TYPE));
        } else {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> entry : request.getParams().entrySet()) {
                // A null value goes out as the text "null".
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(urlBuilder.build()).get();
        }
        if (request.isNeedToken()) {
            String token = DataHandler.getInstance().getUserDataHandler().getLoginUser().getToken();
            // With no token the request goes out without the header.
            if (token != null) {
                builder.header("token", token);
            }
        }
        sClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request failed: " + call.request().url(), e);
                if (callback != null) {
                    sMainHandler.post(() -> callback.failure(CODE_NETWORK_ERROR, "网络连接失败，请检查网络连接"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // The body is read on OkHttp's thread and the response is closed before
                    // posting, so only the string and status cross threads.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A failed body read is reported like a network failure.
                    response.close();
                    onFailure(call, e);
                    return;
                }
                final int httpCode = response.code();
                response.close();
                sMainHandler.post(() -> handleResponse(body, httpCode, callback));
            }
        });
    }

    private static void handleResponse(String body, int httpCode, HTTPCallback callback) {
        JSONObject envelope;
        try {
            // Unparseable text and a null result end as the same failure, carrying the HTTP
            // status.
            envelope = JSON.parseObject(body);
        } catch (RuntimeException e) {
            envelope = null;
        }
        if (envelope == null) {
            if (callback != null) {
                callback.failure(httpCode, "服务器响应错误");
            }
            return;
        }
        // A missing "code" reads as 0, so an envelope without it counts as success.
        int code = envelope.getIntValue("code");
        if (code != 0) {
            if (code == CODE_TOKEN_INVALID) {
                // The broadcast goes out before the callback's failure, and also when the callback
                // is null.
                BroadcastSender.sendBroadCast("KICK_OUT_BROADCAST");
            }
            if (callback != null) {
                callback.failure(code, envelope.getString("msg"));
            }
            return;
        }
        if (callback != null) {
            // A missing "count" reads as 0.
            deliver(callback, envelope.get("data"), envelope.getIntValue("count"));
        }
    }

    @SuppressWarnings("unchecked")
    private static void deliver(HTTPCallback callback, Object data, int count) {
        Class<?> expected = expectedType(callback.getClass());
        JSON json;
        // Example: data 5 becomes {"value":5} and null becomes {}. When a JSONArray is expected,
        // any non-JSON data, scalars included, becomes [].
        if (data instanceof JSON) {
            json = (JSON) data;
        } else if (expected == JSONArray.class) {
            json = new JSONArray();
        } else {
            JSONObject wrapper = new JSONObject();
            if (data != null) {
                wrapper.put("value", data);
            }
            json = wrapper;
        }
        // Example: an object where the callback expects an array fails with CODE_NETWORK_ERROR. A
        // null expected type skips the check.
        if (expected != null && !expected.isInstance(json)) {
            callback.failure(CODE_NETWORK_ERROR, "服务器响应错误");
            return;
        }
        callback.success(json, count);
    }

    /** The T of an anonymous HTTPCallback<T>, or null for a raw one. */
    private static Class<?> expectedType(Class<?> callbackClass) {
        // Walks up the superclasses, so a subclass of an anonymous HTTPCallback<T> is still found.
        for (Class<?> c = callbackClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == HTTPCallback.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A parameterized T such as List<X> is not a Class, so it gives null and no shape
                // check.
                return arg instanceof Class ? (Class<?>) arg : null;
            }
        }
        return null;
    }
}
