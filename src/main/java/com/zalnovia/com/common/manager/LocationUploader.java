package com.zalnovia.com.common.manager;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.zalnovia.com.common.application.SKApplication;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.bean.SKLocation;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.SettingHelper;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

/**
 * LocationUploader
 * Class Func: 定位并上传用户位置; while the user is signed in, holds the upload-location right ("15")
 * and has location upload on (setting and permission), one fix is taken now and again every
 * UPLOAD_INTERVAL. Each fix is kept on LoginUser, announced with GET_USER_LOCATION_BROADCAST and
 * sent to the server.
 */
public class LocationUploader {

    /**
     * 5 × 60 × 1000 = 300 000 ms, which is five minutes.
     */
    private static final long UPLOAD_INTERVAL = 5 * 60 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mLocateRunnable = new Runnable() {
        @Override
        public void run() {
            startLocation();
        }
    };

    private final TencentLocationListener mListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            // A failed fix is dropped; the next attempt is the next scheduled run.
            if (error != TencentLocation.ERROR_OK || location == null) {
                return;
            }
            SKLocation skLocation = new SKLocation("tencent");
            skLocation.setLatitude(location.getLatitude());
            skLocation.setLongitude(location.getLongitude());
            // Stored before the broadcast, so receivers read the new location.
            DataHandler.getInstance().getUserDataHandler().getLoginUser().setLocation(skLocation);
            // 任务列表等收到后按新位置计算距离
            BroadcastSender.sendBroadCast("GET_USER_LOCATION_BROADCAST");
            // Sent after the local update; an upload failure leaves the stored location in place.
            upload(location);
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };

    public static LocationUploader getInstance() {
        return LocationUploaderSingleInstance.instance;
    }

    private static class LocationUploaderSingleInstance {
        private static final LocationUploader instance = new LocationUploader();
    }

    public void startLocation() {
        // 重复调用只保留一个定时
        mHandler.removeCallbacks(mLocateRunnable);
        // Returning after removeCallbacks ends the cycle. Only a later startLocation call resumes
        // it.
        if (!canUpload()) {
            return;
        }
        TencentLocationManager manager = TencentLocationManager.getInstance(SKApplication.getContext());
        // Drops any earlier request on this listener before asking again.
        manager.removeUpdates(mListener);
        TencentLocationRequest request = TencentLocationRequest.create()
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
                .setAllowGPS(true);
        manager.requestSingleFreshLocation(request, mListener, Looper.getMainLooper());
        // Rescheduled whatever the fix turns out to be, timed from the request rather than from
        // the answer.
        mHandler.postDelayed(mLocateRunnable, UPLOAD_INTERVAL);
    }

    private boolean canUpload() {
        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        // User detail must be loaded, because the right is read from the user's role.
        if (loginUser == null || loginUser.getLoginStatus() != LoginUser.LOGIN_STATUS_LOGINED
                || !loginUser.isGetUserDetail()) {
            return false;
        }
        User user = loginUser.getUser();
        // An admin passes without the "15" right, but the setting must still be on.
        boolean hasRight = user != null && (user.isAdmin() || user.getRole().hasRight("15"));
        return hasRight && SettingHelper.isUploadLocation();
    }

    private void upload(TencentLocation location) {
        JSONObject params = new JSONObject();
        params.put("lat", location.getLatitude());
        params.put("lng", location.getLongitude());
        params.put("address", location.getAddress());
        // The result is ignored either way, and a failed upload is not retried.
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/map/uploadLocation")
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int count) {

            }

            @Override
            public void failure(int code, String msg) {

            }
        });
    }
}
