package com.zalnovia.com.common.manager;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnovia.com.common.application.SKApplication;

/**
 * BroadcastSender
 * Class Func: 应用内广播发送; each action is the one its receivers register for.
 */
public class BroadcastSender {

    /**
     * Delivered through LocalBroadcastManager, so only receivers registered with it in this
     * process get it, never other apps.
     */
    public static void sendBroadCast(String action) {
        send(new Intent(action));
    }

    public static void sendClientDidPayBroadcast(String desc) {
        // Receivers read the text under "INTENT_KEY_DESC". It is passed on as given, including
        // null.
        Intent intent = new Intent("CLIENT_DID_PAY_BROADCAST");
        intent.putExtra("INTENT_KEY_DESC", desc);
        send(intent);
    }

    public static void sendAcceptTaskBroadcast() {
        // Each action string must match the receivers' registered action exactly; a renamed string
        // fails silently.
        sendBroadCast("ACCEPT_TASK_BROADCAST");
    }

    public static void sendCancelContractBroadcast() {
        sendBroadCast("CANCEL_CONTRACT_BROADCAST");
    }

    public static void sendCancelSuspendTaskBroadcast() {
        sendBroadCast("CANCEL_SUSPEND_TASK_BROADCAST");
    }

    public static void sendCreateClientBroadcast() {
        sendBroadCast("CREATE_CLIENT_BROADCAST");
    }

    public static void sendCreateContractBroadcast() {
        sendBroadCast("CREATE_CONTRACT_BROADCAST");
    }

    public static void sendCreateDeviceBroadcast() {
        sendBroadCast("CREATE_DEVICE_BROADCAST");
    }

    public static void sendCreateKnowledgeBroadcast() {
        sendBroadCast("CREATE_KNOWLEDGE_BROADCAST");
    }

    public static void sendCreateNoticeBroadcast() {
        sendBroadCast("CREATE_NOTICE_BROADCAST");
    }

    public static void sendDeleteClientBroadcast() {
        sendBroadCast("DELETE_CLIENT_BROADCAST");
    }

    public static void sendDeleteContractBroadcast() {
        sendBroadCast("DELETE_CONTRACT_BROADCAST");
    }

    public static void sendDeleteDeviceBroadcast() {
        sendBroadCast("DELETE_DEVICE_BROADCAST");
    }

    public static void sendEditClientBroadcast() {
        sendBroadCast("EDIT_CLIENT_BROADCAST");
    }

    public static void sendEditContractBroadcast() {
        sendBroadCast("EDIT_CONTRACT_BROADCAST");
    }

    public static void sendEditDeviceBroadcast() {
        sendBroadCast("EDIT_DEVICE_BROADCAST");
    }

    public static void sendEvaluateTaskBroadcast() {
        sendBroadCast("EVALUATE_TASK_BROADCAST");
    }

    public static void sendGetMiscInfoBroadcast() {
        sendBroadCast("GET_MISC_INFO_BROADCAST");
    }

    public static void sendGetRolesBroadcast() {
        // The action is "GET_ROLE_BROADCAST", singular, whatever the method name says.
        sendBroadCast("GET_ROLE_BROADCAST");
    }

    public static void sendGetUserInfoBroadcast() {
        sendBroadCast("GET_USER_INFO_BROADCAST");
    }

    public static void sendGrabTaskBroadcast() {
        sendBroadCast("GRAB_TASK_BROADCAST");
    }

    public static void sendHandleStorehouseBillBroadcast() {
        sendBroadCast("HANDLE_STOREHOUSE_BILL_BROADCAST");
    }

    public static void sendHandleTaskBroadcast() {
        sendBroadCast("HANDLE_TASK_BROADCAST");
    }

    /**
     * This is what OnlineMessageHandler sends for a pushed "newTask".
     */
    public static void sendReceiveNewToDoTaskBroadcast() {
        sendBroadCast("RECEIVE_NEW_TO_DO_TASK_BROADCAST");
    }

    public static void sendSuspendTaskBroadcast() {
        sendBroadCast("SUSPEND_TASK_BROADCAST");
    }

    public static void sendUpdateTaskTimeBroadcast() {
        sendBroadCast("UPDATE_TASK_TIME_BROADCAST");
    }

    private static void send(Intent intent) {
        // The application context lets any caller send without an Activity. sendBroadcast queues
        // the intent, and receivers run later on the main thread.
        LocalBroadcastManager.getInstance(SKApplication.getContext()).sendBroadcast(intent);
    }
}
