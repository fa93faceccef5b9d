/* Stand-in for the vivo push SDK (not served by the registry here): base BroadcastReceiver whose onReceiveRegId the app overrides. */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** No vivo push service exists here to send broadcasts, so onReceive ignores what arrives. */
public class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** Default handling of a new registration id: none. */
    public void onReceiveRegId(Context context, String regId) {
    }
}
