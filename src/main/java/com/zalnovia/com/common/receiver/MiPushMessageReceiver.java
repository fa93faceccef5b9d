package com.zalnovia.com.common.receiver;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.zalnovia.com.common.manager.PushServiceManager;

import java.util.List;

/**
 * Receives Xiaomi push command results and forwards a successful registration id to
 * PushServiceManager.
 */
public class MiPushMessageReceiver extends PushMessageReceiver {
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument carries the registration id; it is null when the list is
        // missing or empty.
        String miRegId = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // 结果码 0 表示注册成功
            if (message.getResultCode() == 0L) {
                PushServiceManager.getInstance().onGetMiRegId(miRegId);
            }
        }
    }
}
