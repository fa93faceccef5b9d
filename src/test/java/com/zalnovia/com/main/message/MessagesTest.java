/*
 * Tests the at-message and commission-message screens against a StandInServer that DeviceSupport
 * signs in, with the Messages handlers registered on it. message() seeds a row for user 1 with a
 * type (1 for @ messages, 2 for commission), a read flag and nested JSON content. reloadedCounts
 * asks the server for misc data again and waits until the logged-in user's two unread counts
 * match. openedTask reads the task id out of the intent a tap started. Each test seeds messages
 * and checks the counts, opens a screen and taps one message or the read-all button, then checks
 * the list, the requests sent and the reloaded counts.
 */
package com.zalnovia.com.main.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.device.DeviceSupport;
import com.zalnovia.com.main.home.task.alltask.view.AllTaskTabBar;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.message.atmessage.list.AtMessageActivity;
import com.zalnovia.com.main.message.percentagemessage.list.PercentageMessageActivity;
import com.zalnovia.standin.Messages;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * 任务消息 (@ messages) and 提成通知 (commission messages) of user 1: unread and read lists, reading one
 * opens its task, reading all; the unread counts the badge shows follow.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = DeviceSupport.serverSignedIn(2, "2");
        Messages.register(mServer);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private void message(int id, int type, boolean read, String content) {
        // The content is spliced in as raw JSON, so callers pass an object literal and it is
        // stored as a nested object rather than a string.
        mServer.insert("messages", JSON.parseObject("{'msg_id':" + id + ",'user_id':1,'message_type':" + type
                + ",'is_read':" + read + ",'sender_id':2,'sender_name':'李经理','create_time':'2024-03-05 10:00:00','content':"
                + content + "}"));
    }

    /** The unread numbers as the app holds them after asking the server again. */
    private static void reloadedCounts(int at, int commission) {
        LoginUser user = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        // The counts are checked after a fresh server request, so they show what the server holds,
        // not just what a screen changed locally.
        DataHandler.getInstance().getMiscDataHandler().requestMiscData(null);
        SignedIn.waitFor(() -> user.getUnreadAtMessageNumber() == at && user.getUnreadPercentageMessageNumber() == commission);
    }

    private static String openedTask(Activity activity) {
        // This takes the intent the tap recorded; the test fails here if the tap started some
        // other activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        return ((Task) next.getParcelableExtra("INTENT_KEY_TASK")).getTaskId();
    }

    @Test
    public void atMessagesReadOneThenAll() {
        // For the at counts: 11 and 12 are unread type 1, 13 is already read, and 14 is type 2, so
        // the expected counts are at 2 and commission 1.
        message(11, 1, false, "{'taskId':'t1','text':'请处理','toUser':[{'user_name':'张师傅'}],'location':{'addr':'南京路1号'}}");
        message(12, 1, false, "{'taskId':'t2','text':'再看看','toUser':[]}");
        message(13, 1, true, "{'taskId':'t3','text':'早就看过','toUser':[]}");
        message(14, 2, false, "{'taskId':'t4','templateName':'空调维修','settle':12.5}");
        reloadedCounts(2, 1);

        AtMessageActivity activity = Robolectric.buildActivity(AtMessageActivity.class).setup().visible().get();
        // The shown text is the message text joined with @ and the name from toUser.
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "请处理@张师傅") && DeviceSupport.shows(activity, "再看看"));
        assertTrue(DeviceSupport.shows(activity, "未读(2)"));
        assertTrue(DeviceSupport.shows(activity, "南京路1号"));
        // Message 13 is read, so it is not in the unread tab.
        assertFalse(DeviceSupport.shows(activity, "早就看过"));

        DeviceSupport.tap(DeviceSupport.root(activity), "请处理@张师傅");
        assertEquals("t1", openedTask(activity));
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "未读(1)") && !DeviceSupport.shows(activity, "请处理@张师傅"));
        // The read request names only message 11.
        assertEquals(Collections.singletonList(11), SignedIn.lastCall(mServer, "/api/app/internal/user/readTargetMsg")
                .getJSONArray("msgIdList").toJavaList(Integer.class));
        reloadedCounts(1, 1);

        // Reading all of them empties the unread tab; the commission count stays at 1 because
        // message 14 is type 2.
        DeviceSupport.click(activity, R.id.btn_right);
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "未读(0)") && DeviceSupport.shows(activity, "暂无消息"));
        reloadedCounts(0, 1);
        // The read tab now lists 11 and 12.
        DeviceSupport.tap(DeviceSupport.root(activity), "已读");
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "请处理@张师傅") && DeviceSupport.shows(activity, "再看看"));
    }

    @Test
    public void theTabIndicatorStaysUnderTheReadTab() {
        AtMessageActivity activity = Robolectric.buildActivity(AtMessageActivity.class).setup().visible().get();
        DeviceSupport.tap(DeviceSupport.root(activity), "已读");
        AllTaskTabBar bar = activity.findViewById(R.id.tab_bar);
        // A fresh layout pass plus a second of idling lets the indicator settle before its place
        // is measured.
        bar.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View indicator = bar.getChildAt(0);
        // Child 0 is the indicator; child 2 is taken as the 已读 tab, which it must match in width
        // and left edge.
        View read = bar.getChildAt(2);
        assertEquals(read.getWidth(), indicator.getWidth());
        // getX is a float, hence the half-pixel tolerance.
        assertEquals(read.getLeft(), indicator.getX(), 0.5);
    }

    /** Pulls the shown list down while its path fails; tells whether its spinner still turns. */
    @Test
    public void aFailedRefreshStopsTheListsSpinner() {
        AtMessageActivity at = Robolectric.buildActivity(AtMessageActivity.class).setup().visible().get();
        PercentageMessageActivity percentage = Robolectric.buildActivity(PercentageMessageActivity.class).setup().visible().get();
        // Both screens first show their empty state, so the initial load has finished before the
        // refresh is made to fail.
        SignedIn.waitFor(() -> DeviceSupport.shows(at, "暂无消息") && DeviceSupport.shows(percentage, "暂无通知"));
        // The commission screen is checked against the same relateMsg path as the @ screen.
        assertFalse(SignedIn.spinsAfterAFailedRefresh(mServer, "/api/app/internal/user/relateMsg", at));
        assertFalse(SignedIn.spinsAfterAFailedRefresh(mServer, "/api/app/internal/user/relateMsg", percentage));
    }

    @Test
    public void commissionMessagesReadOneThenAll() {
        // Two unread type 2 messages and one type 1, so the expected counts are at 1 and
        // commission 2.
        message(21, 2, false, "{'taskId':'t5','templateName':'空调维修','settle':12.5}");
        message(22, 2, false, "{'taskId':'t6','templateName':'管道疏通','settle':30}");
        message(23, 1, false, "{'taskId':'t7','text':'别处的','toUser':[]}");
        reloadedCounts(1, 2);

        PercentageMessageActivity activity = Robolectric.buildActivity(PercentageMessageActivity.class).setup().visible().get();
        // A settle of 30 is shown as 30.0.
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "空调维修") && DeviceSupport.shows(activity, "30.0"));
        assertTrue(DeviceSupport.shows(activity, "未读(2)"));
        assertTrue(DeviceSupport.shows(activity, "12.5"));

        DeviceSupport.tap(DeviceSupport.root(activity), "空调维修");
        assertEquals("t5", openedTask(activity));
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "未读(1)") && !DeviceSupport.shows(activity, "空调维修"));
        reloadedCounts(1, 1);

        DeviceSupport.click(activity, R.id.btn_right);
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "未读(0)") && !DeviceSupport.shows(activity, "管道疏通"));
        // Read-all sends msgType 2, so it covers only commission messages.
        assertEquals(2, SignedIn.lastCall(mServer, "/api/app/internal/user/readAllMsg").getIntValue("msgType"));
        // The at count stays at 1.
        reloadedCounts(1, 0);
        JSONObject other = mServer.find("messages", "msg_id", 23);
        // Message 23, a type 1 message, is still unread on the server after the commission
        // read-all.
        assertFalse(other.getBooleanValue("is_read"));
    }
}
