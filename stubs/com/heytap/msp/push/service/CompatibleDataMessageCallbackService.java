/* Stand-in for the OPPO (HeyTap) push SDK (not served by the registry here): base Service for older-format messages, whose processMessage the app overrides. */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

/** No push channel exists here, so nothing calls processMessage except subclasses via super. */
public class CompatibleDataMessageCallbackService extends Service {

    /** Default handling of a data message: none. */
    public void processMessage(Context context, DataMessage dataMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
