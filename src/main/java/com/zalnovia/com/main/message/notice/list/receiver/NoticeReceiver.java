/*
 * Listens for broadcasts about a created notice or an opened notice detail. On either one, it
 * refreshes misc data and asks the view to reload its notices. mView is set only by the
 * one-argument constructor, and onReceive calls it.
 */
package com.zalnovia.com.main.message.notice.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.message.notice.list.view.INoticeView;

public class NoticeReceiver extends BroadcastReceiver {
    INoticeView mView;

    public NoticeReceiver(){}

    public NoticeReceiver(INoticeView view){
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("CREATE_NOTICE_BROADCAST")
            || intent.getAction().equals("GET_NOTICE_DETAIL_BROADCAST")){
            DataHandler.getInstance().getMiscDataHandler().requestMiscData(null);
            mView.reloadNotices();
        }
    }
}
