package com.zalnovia.com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.zalnovia.com.common.application.SKApplication;

/**
 * NetworkUtil
 * Class Func: 网络连接状态
 */
public class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * True when the active network is connected and offers internet access. False when there is
     * none, or before the application context is available.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected() {
        Context context = SKApplication.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = manager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
