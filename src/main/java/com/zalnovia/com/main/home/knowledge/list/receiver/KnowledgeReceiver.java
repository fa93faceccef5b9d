/*
 * Asks the host view to reload the knowledge list when a broadcast with the action
 * "CREATE_KNOWLEDGE_BROADCAST" arrives, and ignores every other broadcast.
 */
package com.zalnovia.com.main.home.knowledge.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.knowledge.list.view.IKnowledgeListHostView;

public class KnowledgeReceiver extends BroadcastReceiver {

    private IKnowledgeListHostView mView;

    /**
     * With this constructor mView stays null, so onReceive does nothing.
     */
    public KnowledgeReceiver() { }

    public KnowledgeReceiver(IKnowledgeListHostView view) {
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns early on a missing view, intent or action.
        if (mView == null) return;
        if (intent == null) return;
        if (intent.getAction() == null) return;
        if (!"CREATE_KNOWLEDGE_BROADCAST".equals(intent.getAction())) return;

        mView.reloadKnowledgeList();
    }
}
