package com.zalnovia.com.common.manager;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.WebSocketManager;

/**
 * HeartBeatManager
 * Class Func: WebSocket心跳; once the socket is open a heartbeat goes out every 30 s, so the
 * server keeps the connection and a broken one is noticed (WebSocketManager.send reconnects).
 */
public class HeartBeatManager {

    /**
     * 30 × 1000 = 30 000 ms.
     */
    private static final int HEART_BEAT_INTERVAL = 30 * 1000;  //心跳间隔

    /**
     * The main looper runs the beats on the main thread, whichever thread starts them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mHeartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            JSONObject heartBeat = new JSONObject();
            heartBeat.put("type", "heartbeat");
            WebSocketManager.getInstance().send(heartBeat.toJSONString());
            // The beat re-posts itself, so beats repeat until stopHeartBeat removes the pending
            // one.
            mHandler.postDelayed(this, HEART_BEAT_INTERVAL);
        }
    };

    public static HeartBeatManager getInstance() {
        return HeartBeatManagerSingleInstance.instance;
    }

    private static class HeartBeatManagerSingleInstance {
        private static final HeartBeatManager instance = new HeartBeatManager();
    }

    /**
     * 开始心跳; a second call restarts the interval rather than adding another beat.
     */
    public void startHeartBeat() {
        mHandler.removeCallbacks(mHeartBeatRunnable);
        // The first beat goes out one interval after start, not immediately.
        mHandler.postDelayed(mHeartBeatRunnable, HEART_BEAT_INTERVAL);
    }

    public void stopHeartBeat() {
        mHandler.removeCallbacks(mHeartBeatRunnable);
    }
}
