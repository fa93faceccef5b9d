package com.zalnovia.com.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MainReceiver extends BroadcastReceiver {

    private MainActivity mActivity;

    /**
     * With this constructor there is no activity, so onReceive ignores every broadcast.
     */
    public MainReceiver() {

    }

    public MainReceiver(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver without an activity has nothing to act on and returns at once.
        if (mActivity == null) {
            return;
        }
        // 被别的设备登录
        if (intent.getAction().equals("KICK_OUT_BROADCAST")) {
            // 退出登录
            mActivity.kickOut();
        } else if (intent.getAction().equals("GET_MISC_INFO_BROADCAST")) {
            // 获取杂项信息
            mActivity.updateMessageUnreadNumber();
        }
    }

}
