package com.zalnovia.com.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.SettingHelper;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

/**
 * Watches incoming calls and, for customer-service users with call notice enabled, reports the
 * caller number to the server.
 */
public class PhoneStateReceiver extends BroadcastReceiver {
    private static final String TAG = "PhoneStateReceiver";
    private Context mContext;
    /**
     * Logs ringing calls; onReceive never registers it, so it only runs once something passes it
     * to TelephonyManager.listen.
     */
    private PhoneStateListener mListener= new PhoneStateListener(){
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);

            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.e(TAG,"来电号码: "+phoneNumber);

                    break;
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept so later work can use the context of the latest broadcast.
        mContext = context;
        if(intent.getAction().equals("android.intent.action.PHONE_STATE")){
            String phoneState = intent.getStringExtra("state");

            if(!TextUtils.isEmpty(phoneState)){
               // Only the ringing state carries the incoming number; idle and off-hook broadcasts
               // are ignored.
               if(phoneState.equals("RINGING") ){
                   Bundle bundle = intent.getExtras();
                   String phoneNumber = bundle.getString("incoming_number");
                   // The number can be empty when the caller is hidden or the app lacks call-log
                   // permission, so nothing is sent then.
                   if(!TextUtils.isEmpty(phoneNumber)){
                       Log.e(TAG,"来电号码: "+phoneNumber);
                       // Both the user's customer-service role and the call notice setting must
                       // hold before the number leaves the device.
                       if(DataHandler.getInstance().getUserDataHandler().getLoginUser().isCustomerService()
                               && SettingHelper.isCallNotice()){
                           noticeWeb(phoneNumber);
                       }

                   }
               }

            }
        }

    }

    /**
     * Posts the caller number as "phone"; the result is ignored either way, so a failed request is
     * neither retried nor reported.
     */
    public void noticeWeb(String phoneNumber){
        JSONObject requestParam = new JSONObject();
        requestParam.put("phone",phoneNumber);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(requestParam)
                .url("https://service.example/api/app/internal/customer/incomingCall")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int errorCode) {

            }

            @Override
            public void failure(int errorCode, String errorDesc) {

            }
        });
    }
}
