package com.zalnovia.com.common.receiver;

import android.content.Context;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * Vivo push receiver that only passes the registration id on to the SDK's default handling.
 */
public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
    }
}
