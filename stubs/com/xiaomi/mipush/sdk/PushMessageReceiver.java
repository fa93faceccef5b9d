/* Stand-in for the Xiaomi push SDK (not served by the registry here): base BroadcastReceiver whose onCommandResult the app overrides. */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** No Xiaomi push service exists here to send broadcasts, so onReceive ignores what arrives. */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** Default handling of a command result: none. */
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
