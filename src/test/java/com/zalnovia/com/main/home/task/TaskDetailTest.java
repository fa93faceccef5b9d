/*
 * Robolectric tests of the task detail screen and its actions, run against a local server. open
 * signs in as admin unless the test has already signed in, then builds the detail from a parsed
 * task record, as a list row passes it. It waits for the more button as the sign that the server's
 * detail arrived. Most tests then drive an action through a menu, a button or a started screen,
 * feed that screen's result back with receiveResult, and use reloads to wait for another detail
 * request. They then check the request body the server recorded. Other tests cover the home
 * counters following the task, the socket's grab-task broadcast, order mode's order tab, and the
 * menu items a role's rights allow.
 */
package com.zalnovia.com.main.home.task;

import static com.zalnovia.com.main.SignedIn.calls;
import static com.zalnovia.com.main.SignedIn.lastCall;
import static com.zalnovia.com.main.SignedIn.waitFor;
import static com.zalnovia.com.main.home.task.TaskFixtures.click;
import static com.zalnovia.com.main.home.task.TaskFixtures.inDialog;
import static com.zalnovia.com.main.home.task.TaskFixtures.next;
import static com.zalnovia.com.main.home.task.TaskFixtures.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.login.Flow;
import com.zalnovia.com.common.fragment.share.ShareFragment;
import com.zalnovia.com.main.MainActivity;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.helper.filetransfer.OSSFileBulkUploader;
import com.zalnovia.com.main.home.task.detail.assign.AssignTaskActivity;
import com.zalnovia.com.main.home.task.detail.charge.list.OrderChargeActivity;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.Order;
import com.zalnovia.com.main.home.task.detail.handle.HandleTaskActivity;
import com.zalnovia.com.main.home.task.detail.log.WriteTaskLogActivity;
import com.zalnovia.com.main.home.task.detail.returnnode.ReturnLastNodeActivity;
import com.zalnovia.com.main.home.task.detail.updatetime.UpdateTaskTimeActivity;
import com.zalnovia.com.main.home.task.detail.updatetime.presenter.UpdateTaskTimePresenter;
import com.zalnovia.com.main.home.task.detail.updatetime.view.IUpdateTaskTimeView;
import com.zalnovia.com.network.WebSocketManager;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The task detail (opened as a list opens it) and its actions: each sends its request, and the
 * screen loads the task again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class TaskDetailTest {

    private static final String DETAIL = "/api/app/internal/task/detail";
    private static final String HANDLE = "/api/app/internal/task/handleStatus";

    private StandInServer mServer;
    /**
     * Set by a test that signs in itself, so that open does not sign in again as admin over that
     * session.
     */
    private boolean mSignedIn;

    @Before
    public void setUp() throws Exception {
        mServer = TaskFixtures.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /** Opens the task as a list row does, and waits for the server's detail. */
    private TaskDetailActivity open(JSONObject record) {
        if (!mSignedIn) {
            TaskFixtures.signInAdmin(mServer);
        }
        Intent intent = new Intent().putExtra("INTENT_KEY_TASK", TaskParser.parseTask(record));
        // The intent goes through TaskFixtures.delivered first, the same step the order test uses
        // to read a passed-on Order back.
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, TaskFixtures.delivered(intent))
                .setup().visible().get();
        // A visible more button is taken as the sign that loading is done; a task that never shows
        // it would hold this wait.
        waitFor(() -> detail.findViewById(R.id.btn_more).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Runs the action and waits until the detail was asked for again. */
    private void reloads(Runnable action) {
        // The count is taken before the action runs. Read afterwards, a reload the action had
        // already caused would be missed, and the wait could hang.
        long before = calls(mServer, DETAIL);
        action.run();
        waitFor(() -> calls(mServer, DETAIL) > before);
    }

    private void menu(TaskDetailActivity detail, String item) {
        // Opens the more sheet, then picks the item from the dialog it shows.
        TaskFixtures.tap(detail.findViewById(R.id.btn_more));
        inDialog(item);
    }

    @Test
    public void acceptsATaskToAccept() {
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "3", "待接受"));
        assertTrue(shows(detail, "不制冷"));
        // Accepting from the bottom button sends acceptTask and makes the detail load again.
        reloads(() -> click(detail.findViewById(R.id.btn_handle), "接受"));
        assertEquals("T1", lastCall(mServer, "/api/app/internal/task/acceptTask").getString("task_id"));
        // The accept is written into the task's log.
        waitFor(() -> lastCall(mServer, "/api/app/internal/order/addLog") != null);
        // The log line written for an accept is this fixed text.
        assertEquals("接受派单。", lastCall(mServer, "/api/app/internal/order/addLog").getJSONObject("content").getString("text"));
    }

    @Test
    public void aTaskMovesAsItIsHandledAndTheHomeCountsFollow() {
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "3", "待接受"));
        // Home is built next to the detail, so its counters can be watched as the task changes.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        java.util.function.IntFunction<String> count = id -> ((TextView) home.findViewById(id)).getText().toString();
        // One task is waiting to be accepted.
        waitFor(() -> "1".equals(count.apply(R.id.tv_accept_number)));

        // Accepted, it is in progress: the detail, loaded again, offers its node, and home counts it.
        reloads(() -> click(detail.findViewById(R.id.btn_handle), "接受"));
        waitFor(() -> shows(detail.findViewById(R.id.btn_handle), "上门服务") && shows(detail, "进行中"));
        // The task moves from the accept counter to the counter read through tv_finish_number.
        waitFor(() -> "1".equals(count.apply(R.id.tv_finish_number)) && "0".equals(count.apply(R.id.tv_accept_number)));

        // The live connection is told of a task put back in the pool.
        Flow.online();
        WebSocketManager.getInstance().startConnect(true);
        waitFor(() -> mServer.openSockets() == 1);
        // The receiver adds to this list while the waits read it.
        List<String> news = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                news.add(intent.getAction());
            }
        }, new IntentFilter("RECEIVE_NEW_GRAB_TASK_BROADCAST"));

        // Suspended, then back to the pool.
        String[] items = {"挂起任务", "退回抢单池"};
        // These arrays run parallel to items: each gives the bottom button and the suspend count
        // expected after that step.
        String[] buttons = {"取消挂起", "抢单"};
        String[] suspended = {"1", "0"};
        // Each pass picks the item, commits the handle screen, returns RESULT_OK to the detail and
        // waits for the reload.
        for (int i = 0; i < items.length; i++) {
            menu(detail, items[i]);
            HandleTaskActivity handle = next(detail, HandleTaskActivity.class);
            TaskFixtures.tap(handle.findViewById(R.id.btn_commit));
            waitFor(handle::isFinishing);
            reloads(() -> shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, null));
            // Copied to locals because i changes, and a lambda may capture only effectively final
            // variables.
            String button = buttons[i];
            String held = suspended[i];
            waitFor(() -> shows(detail.findViewById(R.id.btn_handle), button));
            waitFor(() -> held.equals(count.apply(R.id.tv_suspend_number)) && "0".equals(count.apply(R.id.tv_finish_number)));
        }
        // Exactly one grab-task broadcast arrives over the two steps.
        waitFor(() -> news.size() == 1);
        WebSocketManager.getInstance().stopConnect();
    }

    @Test
    public void grabsAPoolTask() {
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "2", "待抢单"));
        click(detail.findViewById(R.id.btn_handle), "抢单");
        // Grabbing asks for confirmation, and the reload follows the dialog's confirm, not the
        // button tap.
        reloads(() -> inDialog("确定"));
        assertEquals("T1", lastCall(mServer, "/api/app/internal/task/grabTask").getString("task_id"));
    }

    @Test
    public void cancelsASuspension() {
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "5", "已挂起"));
        click(detail.findViewById(R.id.btn_handle), "取消挂起");
        reloads(() -> inDialog("确定"));
        // Cancelling a suspension sends handleStatus type 2.
        assertEquals(2, lastCall(mServer, HANDLE).getIntValue("type"));
    }

    @Test
    public void reassignsToThePickedUsers() {
        mServer.insert("users", JSON.parseObject("{'user_id':5,'name':'王师傅'}"));
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "4", "进行中"));
        click(detail.findViewById(R.id.header_view), "改派");
        // Reassigning starts the user picker for a result, which the test answers with user 5.
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(AssignTaskActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<User> users = new ArrayList<>(Collections.singletonList(new User(5, "王师傅")));
        reloads(() -> shadowOf(detail).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("EXTRA_SELECTED_USERS", users)));
        // The picked users' ids go to modifyHandler as handlerIdArr.
        assertEquals("[5]", lastCall(mServer, "/api/app/internal/task/modifyHandler").getJSONArray("handlerIdArr").toJSONString());
        // The task, loaded again, names its new handler.
        waitFor(() -> TaskFixtures.texts(detail.getWindow().getDecorView()).contains("王师傅;"));
    }

    @Test
    public void updatesTheTime() {
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "4", "进行中"));
        click(detail.findViewById(R.id.header_view), "预约");
        UpdateTaskTimeActivity update = next(detail, UpdateTaskTimeActivity.class);
        // Without a picked time nothing is sent.
        TaskFixtures.tap(update.findViewById(R.id.btn_commit));
        assertEquals(0, calls(mServer, "/api/app/internal/task/modifyTime"));
        TaskFixtures.tap(update.findViewById(R.id.tv_time));
        // Confirming the time dialog without changing it picks the present time.
        inDialog("确定");
        TaskFixtures.tap(update.findViewById(R.id.btn_commit));
        waitFor(update::isFinishing);
        // The picked time (now, in the task's format) is sent; the server holds it as the app reads it.
        String time = lastCall(mServer, "/api/app/internal/task/modifyTime").getString("task_time");
        // The time is sent as yyyy-MM-dd HH:mm, 16 characters long; the server record adds
        // seconds.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals(time + ":00", mServer.find("tasks", "task_id", "T1").getString("task_time"));
        reloads(() -> shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null));
        // substring(11) skips the 10-character date and the space, which leaves the HH:mm shown
        // after 今日 (today).
        waitFor(() -> shows(detail, "今日 " + time.substring(11)));
    }

    @Test
    public void updateTimeUploadShowsWhichPhotoOfHowMany() {
        // The bulk uploader reports (progress, file count, file index); the screen takes (index, count).
        final int[] shown = new int[2];
        // The presenter is used only as the uploader's callback; onProgress runs here with the two
        // trailing arguments left null.
        OSSFileBulkUploader.UploadCallback presenter = new UpdateTaskTimePresenter(
                org.robolectric.RuntimeEnvironment.getApplication(), new IUpdateTaskTimeView() {
            @Override
            public void onShowPhotos() {
            }

            @Override
            public void onUpdateTaskTimeSuccess() {
            }

            @Override
            public void onUpdateTaskTimeFailure(int code, String message) {
            }

            @Override
            public void onStartUploadingFiles(int totalCount) {
            }

            @Override
            public void onUploadFilesProgress(float progress, int index, int total) {
                shown[0] = index;
                shown[1] = total;
            }

            @Override
            public void onUploadFilesFinished() {
            }
        }, null, null);
        // Progress 0.5, 3 files and file index 1 reach the view as index 1 of a total of 3.
        presenter.onProgress(0.5f, 3, 1);
        assertEquals(1, shown[0]);
        assertEquals(3, shown[1]);
    }

    @Test
    public void routesPhonesAndCopiesTheNumber() {
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "4", "进行中"));
        View header = detail.findViewById(R.id.header_view);

        click(header, "电话");
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());

        // Installing the map app's package makes it an option in the navigate dialog.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(detail.getPackageManager()).installPackage(amap);
        click(header, "导航");
        inDialog("高德地图");
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The destination address is passed in the dname query parameter.
        assertEquals("科技路1号", route.getData().getQueryParameter("dname"));

        // Tapping the order number copies it to the clipboard.
        click(header, "OT1");
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("OT1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void writesALogThatShowsInTheLogTab() {
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "4", "进行中"));
        TaskFixtures.tap(detail.findViewById(R.id.btn_write_log));
        WriteTaskLogActivity write = next(detail, WriteTaskLogActivity.class);
        ((EditText) write.findViewById(R.id.et_content)).setText("已联系客户");
        TaskFixtures.tap(write.findViewById(R.id.btn_commit));
        waitFor(write::isFinishing);
        // Read before the result is returned, so the log reload it causes is counted.
        long before = calls(mServer, "/api/app/internal/order/logList");
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> calls(mServer, "/api/app/internal/order/logList") > before);
        TabLayout tabs = detail.findViewById(R.id.tabs);
        // Tab 1 is the follow-up log.
        assertEquals("跟进", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        waitFor(() -> shows(detail, "已联系客户"));
        // by the user, now
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The row must show the signed-in user's name and today's date; on failure, the message
        // gives all the view texts.
        assertTrue(TaskFixtures.texts(detail.getWindow().getDecorView()), shows(detail, "张师傅")
                && TaskFixtures.texts(detail.getWindow().getDecorView()).contains(now));
    }

    @Test
    public void sharesTheTask() {
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "4", "进行中"));
        menu(detail, "分享");
        waitFor(() -> true);
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.root_layout) instanceof ShareFragment);
    }

    @Test
    public void reopensAFinishedTask() {
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "6", "已完成"));
        // A finished task has no bottom action.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_handle).getVisibility());
        menu(detail, "重新开启");
        reloads(() -> inDialog("确定"));
        // Reopening sends handleStatus type 4.
        assertEquals(4, lastCall(mServer, HANDLE).getIntValue("type"));
    }

    @Test
    public void returnsToTheLastNode() {
        JSONObject record = TaskFixtures.task(mServer, "T1", "4", "进行中");
        // A third node: the task is at the second service node, after the first one.
        record.getJSONArray("process").add(JSON.parseObject("{'nodeType':3,'name':'验收','handleStatus':0,'handlerType':0,'fieldArr':[]}"));
        // Node 1 is marked handled (2), and cur_node_idx points at the new node. A return
        // therefore goes to node 1, the 上门服务 node named in the log below.
        record.getJSONArray("process").getJSONObject(1).put("handleStatus", 2);
        record.put("cur_node_idx", 2);
        TaskDetailActivity detail = open(record);
        // The flow tab lists the nodes with their state.
        TabLayout tabs = detail.findViewById(R.id.tabs);
        // Tab 2 lists the flow, and the new node shows as pending (待处理).
        assertEquals("流程", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        waitFor(() -> shows(detail, "验收"));
        assertTrue(shows(detail, "待处理"));
        menu(detail, "退回上节点");
        ReturnLastNodeActivity back = next(detail, ReturnLastNodeActivity.class);
        ((EditText) back.findViewById(R.id.et_content)).setText("资料不全");
        TaskFixtures.tap(back.findViewById(R.id.btn_commit));
        waitFor(back::isFinishing);
        assertEquals("T1", lastCall(mServer, "/api/app/internal/task/nodePrev").getString("task_id"));
        // The log names the node returned to and appends the typed reason after a full-width
        // colon.
        assertEquals("退回至上门服务：资料不全", lastCall(mServer, "/api/app/internal/order/addLog").getJSONObject("content").getString("text"));
        reloads(() -> shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null));
    }

    @Test
    public void suspendsWithAPresetReason() {
        // The team's reasons come with the session data at sign-in.
        mServer.insert("handle_reasons", JSON.parseObject("{'handle_type':5,'is_taker_show':true,'reason_list':['客户不在家','缺少配件']}"));
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "4", "进行中"));
        menu(detail, "挂起任务");
        HandleTaskActivity handle = next(detail, HandleTaskActivity.class);
        TaskFixtures.tap(handle.findViewById(R.id.cl_reason));
        // The preset reasons come from the handle_reasons record for type 5.
        inDialog("缺少配件");
        ((EditText) handle.findViewById(R.id.et_content)).setText("下周再来");
        TaskFixtures.tap(handle.findViewById(R.id.btn_commit));
        waitFor(handle::isFinishing);
        JSONObject sent = lastCall(mServer, HANDLE);
        // Suspending sends type 1.
        assertEquals(1, sent.getIntValue("type"));
        // The preset and the typed text are joined with a full-width comma. The log repeats the
        // joined reason after the menu item's name.
        assertEquals("缺少配件，下周再来", sent.getString("handleReason"));
        assertEquals("挂起任务：缺少配件，下周再来", lastCall(mServer, "/api/app/internal/order/addLog").getJSONObject("content").getString("text"));
        // Back on the detail, the task is loaded again and shows the reason the server now holds.
        reloads(() -> shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null));
        // The server keeps the joined reason as the task's hangup_reason.
        assertEquals("缺少配件，下周再来", mServer.find("tasks", "task_id", "T1").getString("hangup_reason"));
    }

    @Test
    public void eachHandlingSendsItsType() {
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "4", "进行中"));
        String[] items = {"退回抢单池", "取消任务", "任务失败关闭", "任务完成关闭"};
        // These values run parallel to items: each is the handleStatus type its action must send.
        int[] types = {9, 3, 7, 8};
        for (int i = 0; i < items.length; i++) {
            // The same detail stays open across passes; each pass opens a fresh handle screen
            // titled with the item.
            menu(detail, items[i]);
            HandleTaskActivity handle = next(detail, HandleTaskActivity.class);
            assertTrue(shows(handle, items[i]));
            TaskFixtures.tap(handle.findViewById(R.id.btn_commit));
            waitFor(handle::isFinishing);
            // The item name is the failure message, so a wrong type names its action.
            assertEquals(items[i], types[i], lastCall(mServer, HANDLE).getIntValue("type"));
        }
    }

    @Test
    public void orderModeShowsTheOrderWithItsTasks() {
        // A team in order mode (sys_vid 2) sees the task's order first.
        mServer.insert("teams", JSON.parseObject("{'team_id':9,'team_name':'测试科技有限公司','enabled':1,'sys_vid':2}"));
        TaskFixtures.task(mServer, "T1", "4", "进行中");
        JSONObject second = TaskFixtures.task(mServer, "T2", "6", "已完成");
        // T2 is put under OT1, the order number that T1 shows, so the order lists both tasks.
        second.put("order_id", "OT1");
        second.put("template_name", "安装");
        // Opened from the stored T1 record, as it stands after T2 was added.
        TaskDetailActivity detail = open(mServer.find("tasks", "task_id", "T1"));
        TabLayout tabs = detail.findViewById(R.id.tabs);
        assertEquals("订单", tabs.getTabAt(0).getText().toString());
        // Order mode puts an order tab first, making four tabs in all.
        assertEquals(4, tabs.getTabCount());
        waitFor(() -> shows(detail, "安装"));
        assertTrue(shows(detail, "已完成"));
    }

    @Test
    public void orderModeListsAnUnassignedTaskOfTheOrder() {
        mServer.insert("teams", JSON.parseObject("{'team_id':9,'team_name':'测试科技有限公司','enabled':1,'sys_vid':2}"));
        TaskFixtures.task(mServer, "T1", "4", "进行中");
        JSONObject second = TaskFixtures.task(mServer, "T2", "1", "待指派");
        second.put("order_id", "OT1");
        second.put("template_name", "安装");
        // T2 has no handler at all, yet it must still be listed under the order.
        second.remove("handlerArr");
        TaskDetailActivity detail = open(mServer.find("tasks", "task_id", "T1"));
        waitFor(() -> shows(detail, "安装"));
    }

    @Test
    public void anOrderKeepsItsTypeStatusAndGoodsWhenPassedOn() {
        Order order = new Order();
        order.setOrderType(Order.ORDER_TYPE_ERRAND_SERVICE);
        order.setStatus(Order.ORDER_STATUS_COMPLETED);
        Goods goods = new Goods();
        goods.setName("压缩机");
        order.getGoodsList().add(goods);
        // The order is put in an intent and read back after TaskFixtures.delivered; its type,
        // status and goods must come through.
        Order copy = TaskFixtures.delivered(new Intent().putExtra("order", order)).getParcelableExtra("order");
        assertEquals(Order.ORDER_TYPE_ERRAND_SERVICE, copy.getOrderType());
        assertEquals(Order.ORDER_STATUS_COMPLETED, copy.getStatus());
        assertEquals("压缩机", copy.getGoodsList().get(0).getName());
    }

    @Test
    public void feeRowChargesThatFee() {
        // An admin sees the fee field; its 收款 opens the charge screen with the field's items.
        JSONObject record = TaskFixtures.task(mServer, "T1", "4", "进行中");
        // Field type 24 is a fee field whose options list the fees; the one here is named 上门费.
        record.getJSONArray("fields").add(JSON.parseObject("{'key':'f2','type':24,'name':'费用',"
                + "'options':{'options':[{'fee_id':'fee1','name':'上门费','fee_type':1}]}}"));
        TaskDetailActivity detail = open(record);
        waitFor(() -> shows(detail, "收款"));
        click(detail.getWindow().getDecorView(), "收款");
        OrderChargeActivity charge = next(detail, OrderChargeActivity.class);
        waitFor(() -> shows(charge, "上门费"));
    }

    @Test
    public void menuFollowsTheRoleRights() {
        // A taker without the handling rights (101..107, 109) only suspends, prints and shares.
        com.zalnovia.com.main.SignedIn.signIn(mServer, 2, "2");
        mSignedIn = true;
        TaskDetailActivity detail = open(TaskFixtures.task(mServer, "T1", "4", "进行中"));
        TaskFixtures.tap(detail.findViewById(R.id.btn_more));
        String sheet = TaskFixtures.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The sheet's texts are joined with |, in order, and 取消 is the sheet's own cancel item.
        assertEquals("挂起任务|打印小票|分享|取消|", sheet);
        assertFalse(sheet.contains("修改任务"));
    }
}
