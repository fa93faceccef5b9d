/*
 * Keeps one OkHttp WebSocket to the messaging server, tracking its state in mConnectStatus and
 * whether the user closed it in mIsManualClose. startConnect and stopConnect are the entry points,
 * and connect builds a signed URL and opens the socket. The inner listener runs on OkHttp threads.
 * It marks the socket connected and starts the heartbeat, forwards each text message to
 * OnlineMessageHandler, and schedules a reconnect on failure or abnormal close. Reconnects are
 * posted to the main looper ten seconds later and call connect again.
 */
package com.zalnovia.com.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.manager.HeartBeatManager;
import com.zalnovia.com.common.manager.OnlineMessageHandler;
import com.zalnovia.com.utils.MD5Encrypt;
import com.zalnovia.com.utils.NetworkUtil;
import com.zalnovia.com.utils.StringUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

public class WebSocketManager {

    private static final String TAG = "WebSocketManager";

    private static final int CONNECT_STATUS_DISCONNECTED = 0;
    private static final int CONNECT_STATUS_CONNECTTING = 1;
    private static final int CONNECT_STATUS_CONNECTED = 2;
    private static final int CONNECT_STATUS_RECONNECT = 3;

    private static final int RECONNECT_INTERVAL = 10 * 1000;    //重连间隔

    private WebSocket mWebSocket;
    private OkHttpClient mOkHttpClient;
    private int mConnectStatus;             //连接状态 0 未连接，1 连接中，2 已连接，3 重连中
    private boolean mIsManualClose;

    /**
     * Bound to the main looper, so the delayed reconnect, and the connect it calls, run on the
     * main thread.
     */
    private Handler mMainHandler;           //用于重连的Handler

    public static WebSocketManager getInstance() {
        return WebSocketManagerSingleInstance.instance;
    }

    private static class WebSocketManagerSingleInstance {
        private static final WebSocketManager instance = new WebSocketManager();
    }

    public WebSocketManager() {
        mMainHandler = new Handler(Looper.getMainLooper());
        init();
    }

    private void init() {
        mOkHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .build();
    }

    public int getConnectStatus() {
        return mConnectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        mConnectStatus = connectStatus;
    }

    /**
     * 开始连接
     * @param reset 是否重置状态为未连接状态
     */
    public void startConnect(boolean reset) {
        Log.e(TAG, "startConnect.");
        // Clearing the flag first re-enables tryReconnect after an earlier stopConnect; with reset
        // true the old socket is dropped, so connect does not skip as already connected.
        mIsManualClose = false;
        if (reset)
            disconnect();
        connect();
    }

    /**
     * 手动关闭连接
     */
    public void stopConnect() {
        Log.e(TAG, "stopConnect.");
        // Set before disconnecting so that later tryReconnect calls, from send or from a close
        // event, do nothing until startConnect clears it.
        mIsManualClose = true;
        disconnect();
    }

    /**
     * 连接WebSocket
     * 如果已连接或正在连接，则忽略连接请求
     */
    private synchronized void connect() {
        Log.e(TAG, "connect.");
        // 检查网络状态
        if (!NetworkUtil.isNetworkConnected()) {
            Log.e(TAG,"网络连接失败，请检查网络连接.");
            setConnectStatus(CONNECT_STATUS_DISCONNECTED);
            return;
        }

        if (mConnectStatus == CONNECT_STATUS_CONNECTTING || mConnectStatus == CONNECT_STATUS_CONNECTED) {
            // 已经连接或正在连接
            Log.e(TAG, "正在连接中/已连接...");
            return;
        }
        // Reached only in the disconnected or reconnecting state; this cancels any pending
        // reconnect and leftover socket, and does nothing when already disconnected.
        disconnect();
        setConnectStatus(CONNECT_STATUS_CONNECTTING);

        String userId = DataHandler.getInstance().getAppDataHandler().getUUID();
        String appID = "YOUR_APP_ID";
        String appSecret = "YOUR_APP_SECRET";
        int terminal = 7;

        // The signature is the MD5 of appId, a 32-character random nonce, the time in seconds and
        // the app secret joined as a query string; the URL path carries every part except the
        // secret.
        String nonce = StringUtils.getRandomString(32);
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String signStr = "appId=" + appID + "&nonce=" + nonce + "&timestamp=" + timestamp + "&appSecret=" + appSecret;
        String sign = MD5Encrypt.encryptByMd5(signStr);

        String url = "wss://service.example/ws/im/webSocket/" + userId + "/" + terminal + "/" + appID + "/" + nonce + "/" + timestamp + "/" + sign;

        Request request = new Request.Builder()
                .url(HTTPMgr.resolveUrl(url))
                .build();

        // 创建WebSocket
        mWebSocket = mOkHttpClient.newWebSocket(request, new WebSocketListener());
    }

    /**
     * 关闭连接
     * 如果未连接，则忽略关闭请求
     */
    private void disconnect() {
        if (mConnectStatus == CONNECT_STATUS_DISCONNECTED) {
            return;
        }
        cancelReconnect();
        if (mOkHttpClient != null) {
            // cancelAll stops every call queued or running on this client, not just the socket.
            mOkHttpClient.dispatcher().cancelAll();
        }
        if (mWebSocket != null) {
            mWebSocket.cancel();
            mWebSocket.close(1000, "客户端主动断开连接");
            mWebSocket = null;
        }

        setConnectStatus(CONNECT_STATUS_DISCONNECTED);
    }

    private void tryReconnect() {
        Log.e(TAG, "tryReconnect: isManualClose: " + mIsManualClose);
        if (mIsManualClose) {
            return;
        }

        // 检查网络状态
        if (!NetworkUtil.isNetworkConnected()) {
            Log.e(TAG,"网络连接失败，请检查网络连接.");
            setConnectStatus(CONNECT_STATUS_DISCONNECTED);
            return;
        }

        // Status 3 is neither connecting nor connected, so connect goes ahead when the runnable
        // fires ten seconds later.
        setConnectStatus(CONNECT_STATUS_RECONNECT);
        mMainHandler.postDelayed(mReconnectRunnable, RECONNECT_INTERVAL);
    }

    private void cancelReconnect() {
        mMainHandler.removeCallbacks(mReconnectRunnable);
    }


    private Runnable mReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "开始重新连接");
            connect();
        }
    };

    /**
     * Returns true only when the socket is connected and OkHttp accepted the text. Otherwise it
     * returns false, and it schedules a reconnect if the socket is missing, is disconnected or
     * refused the text. While connecting or reconnecting with a socket present, it just returns
     * false.
     */
    public boolean send(String text) {
        Log.e(TAG, "send message :" + (mWebSocket != null) + " status :" + mConnectStatus);
        if (mWebSocket != null) {
            if (mConnectStatus == CONNECT_STATUS_CONNECTED) {
                boolean isSuccess = mWebSocket.send(text);
                if (!isSuccess) {
                    tryReconnect();
                }
                return isSuccess;
            }
            if (mConnectStatus == CONNECT_STATUS_DISCONNECTED) {
                tryReconnect();
            }
        } else {
            tryReconnect();
        }
        return false;
    }

    private class WebSocketListener extends okhttp3.WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);

            Log.e(TAG, "onOpen.");

            setConnectStatus(CONNECT_STATUS_CONNECTED);
            cancelReconnect();
            //确认链接后开始心跳
            HeartBeatManager.getInstance().startHeartBeat();
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            Log.e(TAG, "onClosing: " + reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);

            Log.e(TAG, "onClosed: " + reason);
            // 1000 is the WebSocket normal-closure code; any other code schedules a reconnect,
            // while a normal close marks the state disconnected only if this is still the current
            // socket.
            if(code != 1000){
                tryReconnect();
            } else {
                synchronized (WebSocketManager.this) {
                    if (webSocket == mWebSocket) {
                        setConnectStatus(CONNECT_STATUS_DISCONNECTED);
                    }
                }
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);

            Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
            // 已被新连接取代的连接失败时不再重连
            synchronized (WebSocketManager.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
            }
            // 连接失败，尝试重连
            tryReconnect();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);

            Log.e(TAG, "onMessage: " + text);
            // Each text frame is parsed as one JSON object and handed over on the OkHttp thread
            // that delivered it.
            OnlineMessageHandler.onReceiveNewMessage(JSONObject.parseObject(text));
        }
    }
}
