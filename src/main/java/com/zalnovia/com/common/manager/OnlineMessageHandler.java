package com.zalnovia.com.common.manager;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.data.DataHandler;

/**
 * OnlineMessageHandler
 * Class Func: WebSocket推送消息; each pushed message names its kind in "type" and becomes the
 * broadcast its screens listen for. Other types (e.g. heartbeat answers) are ignored.
 */
public class OnlineMessageHandler {

    // 在其他设备登录
    public static final String TYPE_KICK_OUT = "kickOut";
    // 新的待办任务
    public static final String TYPE_NEW_TASK = "newTask";
    // 任务池有新任务可抢
    public static final String TYPE_NEW_GRAB_TASK = "newGrabTask";
    // 新消息（@消息、提成消息、公告、单据），刷新未读数
    public static final String TYPE_NEW_MESSAGE = "newMessage";
    // 客户已在线支付（二维码收款），desc 为提示
    public static final String TYPE_CLIENT_DID_PAY = "clientDidPay";

    public static void onReceiveNewMessage(JSONObject message) {
        // A null message is ignored.
        if (message == null) {
            return;
        }
        // A missing "type" gives null, which matches no case. Calling equals on the constants
        // avoids a null dereference.
        String type = message.getString("type");
        if (TYPE_KICK_OUT.equals(type)) {
            // Sent as a raw action; no BroadcastSender helper exists for it.
            BroadcastSender.sendBroadCast("KICK_OUT_BROADCAST");
        } else if (TYPE_NEW_TASK.equals(type)) {
            BroadcastSender.sendReceiveNewToDoTaskBroadcast();
        } else if (TYPE_NEW_GRAB_TASK.equals(type)) {
            BroadcastSender.sendBroadCast("RECEIVE_NEW_GRAB_TASK_BROADCAST");
        } else if (TYPE_NEW_MESSAGE.equals(type)) {
            // 未读数由服务器给出，取回后发送 GET_MISC_INFO_BROADCAST
            DataHandler.getInstance().getMiscDataHandler().requestMiscData(null);
        } else if (TYPE_CLIENT_DID_PAY.equals(type)) {
            // "desc" is forwarded as is, and may be null.
            BroadcastSender.sendClientDidPayBroadcast(message.getString("desc"));
        }
    }
}
