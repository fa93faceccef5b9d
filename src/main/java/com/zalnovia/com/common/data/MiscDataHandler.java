/*
 * Fetches the signed-in user's balance and unread and pending counts in one request and copies
 * them onto the shared login user. It then announces the change by broadcast and finally tells the
 * optional callback.
 */
package com.zalnovia.com.common.data;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class MiscDataHandler {
    /**
     * Exactly one method is called per answered request: onGetMiscData after the login user has
     * been updated, or onGetMiscDataFailure with the code and message passed to failure.
     */
    public interface Callback {
        void onGetMiscData();
        void onGetMiscDataFailure(int code, String msg);
    }

    public void requestMiscData(Callback callback) {
        JSONObject params = new JSONObject();

        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params).url("https://api.example/api/app/internal/user/miscInfo").build(), new HTTPCallback<JSONObject>(){
            @Override
            public void success(JSONObject data, int code) {
                // fastjson's getIntValue and getDoubleValue give 0 for a missing key, so an absent
                // counter resets the stored one to 0 rather than leaving it as it was.
                double balance = data.getDoubleValue("balance");
                int atMsg = data.getIntValue("unreadTask");
                int settleMsg = data.getIntValue("unreadSettle");
                int noticeMsg = data.getIntValue("noticeCount");

                int taskTimeout = data.getIntValue("timeout");
                int taskSuspend = data.getIntValue("hangup");
                int unsignedBill = data.getIntValue("inHandBill");

                LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
                loginUser.setBalance(balance);
                loginUser.setUnreadAtMessageNumber(atMsg);
                loginUser.setUnreadPercentageMessageNumber(settleMsg);
                loginUser.setOvertimeTaskNumber(taskTimeout);
                loginUser.setSuspendTaskNumber(taskSuspend);
                loginUser.setToDoBillNumber(unsignedBill);
                loginUser.setUnreadNoticeNumber(noticeMsg);

                // The login user is updated first, so receivers of this broadcast already read the
                // new numbers.
                BroadcastSender.sendGetMiscInfoBroadcast();
                // DataHandler.requestData passes null, hence the check; the broadcast above still
                // goes out.
                if (callback != null) {
                    callback.onGetMiscData();
                }
            }

            @Override
            public void failure(int code, String msg) {
                if (callback != null) {
                    callback.onGetMiscDataFailure(code, msg);
                }
            }
        });
    }
}
