package com.zalnovia.com.main.home.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.helper.beanparser.ReminderParser;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.com.main.home.client.picker.ClientPickerActivity;
import com.zalnovia.com.main.home.reminder.detail.detail.ReminderDetailActivity;
import com.zalnovia.com.main.home.reminder.edit.edit.EditReminderActivity;
import com.zalnovia.com.main.home.reminder.list.ReminderActivity;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.main.home.reminder.search.ReminderSearchActivity;
import com.zalnovia.com.main.home.task.template.picker.TemplatePickerActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A fixed screen size keeps the same rows laid out on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ReminderTest {

    /**
     * Formatted once, when the class loads, in the same form as remind_date. A run across midnight
     * can differ from the app's own date.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Modules.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * Pauses, presses the positive button of the latest dialog, then pauses again so its request
     * can answer. Every step behind a dialog uses this.
     */
    private static void confirm() {
        SignedIn.waitFor(() -> true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignedIn.waitFor(() -> true);
    }

    /**
     * Signs in first, then passes the reminder parsed from the server record. The wait ends when
     * the loading view hides.
     */
    private ReminderDetailActivity detail(JSONObject record) {
        Modules.signIn(mServer);
        Intent intent = new Intent().putExtra("INTENT_KEY_REMINDER", ReminderParser.parseReminder(record));
        ReminderDetailActivity activity = Robolectric.buildActivity(ReminderDetailActivity.class, intent).setup().visible().get();
        SignedIn.waitFor(() -> activity.findViewById(R.id.loading_view).getVisibility() == View.INVISIBLE);
        return activity;
    }

    private int status(String id) {
        // Reads the server's copy, not the screen's.
        return mServer.find("reminders", "remind_id", id).getIntValue("status");
    }

    @Test
    public void listShowsFourTabsAndClosingMovesAReminder() {
        // One due today, one far off and one closed give all 3, pending 2, within a week 1 and
        // closed 1.
        Modules.reminder(mServer, "1", "近期公司", TODAY, 1);
        Modules.reminder(mServer, "2", "远期公司", "2099-01-01", 1);
        Modules.reminder(mServer, "3", "关闭公司", TODAY, 2);
        Modules.signIn(mServer);
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> Modules.shows(activity, "远期公司") && Modules.shows(activity, "全部(3)"));
        assertTrue(Modules.shows(activity, "待处理(2)") && Modules.shows(activity, "近一周(1)") && Modules.shows(activity, "已关闭(1)"));
        // A closed reminder stays off the first tab.
        assertFalse(Modules.shows(activity, "关闭公司"));

        // Climbs from the client name to the row that holds the close button.
        View row = Clients.withText(activity.getWindow().getDecorView(), "近期公司");
        while (row.findViewById(R.id.btn_close) == null) {
            row = (View) row.getParent();
        }
        Clients.click(row.findViewById(R.id.btn_close));
        confirm();
        SignedIn.waitFor(() -> Modules.shows(activity, "已关闭(2)"));
        assertEquals(2, status("1"));
        // Closing also records the signed-in user's name on the reminder.
        assertEquals("张师傅", mServer.find("reminders", "remind_id", "1").getString("close_uname"));

        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // This page must list both the reminder just closed and the one closed from the start.
        SignedIn.waitFor(() -> Modules.shows(activity, "近期公司") && Modules.shows(activity, "关闭公司"));
    }

    @Test
    public void searchFindsByClientAndOpensTheDetail() {
        Modules.reminder(mServer, "1", "华东公司", TODAY, 1);
        Modules.reminder(mServer, "2", "华南公司", TODAY, 1);
        Modules.signIn(mServer);
        ReminderSearchActivity activity = Robolectric.buildActivity(ReminderSearchActivity.class).setup().visible().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("华东");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> Modules.shows(activity, "华东公司"));
        assertFalse(Modules.shows(activity, "华南公司"));

        Clients.tap(activity.getWindow().getDecorView(), "华东公司");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReminderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((Reminder) next.getParcelableExtra("INTENT_KEY_REMINDER")).getReminderId());

        // A reminder handled elsewhere runs the search again.
        mServer.find("reminders", "remind_id", "2").put("customer_name", "华东二厂");
        // The renamed client now matches "华东", so it shows only if the broadcast ran the search
        // again.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent("HANDLE_REMINDER_BROADCAST"));
        SignedIn.waitFor(() -> Modules.shows(activity, "华东二厂"));
    }

    @Test
    public void detailShowsTheReminderAndTheClientsTasks() {
        JSONObject record = Modules.reminder(mServer, "7", "丁公司", "2030-05-01", 1);
        // This task's customer "c7" is the client reminder "7" points at.
        mServer.insert("tasks", JSON.parseObject("{'task_id':'t1','order_id':'o1','customer_id':'c7','template_name':'安装',"
                + "'status_type':'4','task_time':'2030-05-01 09:00:00'}"));
        ReminderDetailActivity activity = detail(record);
        assertTrue(Modules.shows(activity, "合同续约") && Modules.shows(activity, "进行中") && Modules.shows(activity, "丁公司"));
        // An open reminder offers closing.
        assertEquals("关闭提醒", ((TextView) activity.findViewById(R.id.btn_handle)).getText().toString());

        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        SignedIn.waitFor(() -> Modules.shows(activity, "安装"));
    }

    @Test
    public void closeReopenAndDeleteFromTheDetail() {
        ReminderDetailActivity activity = detail(Modules.reminder(mServer, "7", "丁公司", TODAY, 1));
        TextView handle = activity.findViewById(R.id.btn_handle);

        Clients.click(handle);
        confirm();
        // Waits on the button text; the server status is then read directly.
        SignedIn.waitFor(() -> "重新开启".contentEquals(handle.getText()));
        assertEquals(2, status("7"));
        // A closed reminder offers no task creation.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_create).getVisibility());

        Clients.click(handle);
        confirm();
        SignedIn.waitFor(() -> "关闭提醒".contentEquals(handle.getText()));
        assertEquals(1, status("7"));

        Clients.click(activity.findViewById(R.id.btn_more));
        Clients.tapInLatestDialog("删除提醒");
        confirm();
        // Deleting finishes the detail screen.
        SignedIn.waitFor(activity::isFinishing);
        assertTrue(mServer.records("reminders").isEmpty());
    }

    @Test
    public void createATaskFromAReminder() {
        ReminderDetailActivity activity = detail(Modules.reminder(mServer, "7", "丁公司", TODAY, 1));
        Clients.click(activity.findViewById(R.id.btn_create));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplatePickerActivity.class.getName(), next.getComponent().getClassName());
        // The template picker gets a non-empty byte array under "key".
        assertTrue(next.getByteArrayExtra("key").length > 0);
    }

    @Test
    public void createForAClientAfterTheRequiredFields() {
        Clients.client(mServer, "31", "丁公司", "s1", 1);
        Modules.signIn(mServer);
        EditReminderActivity activity = Robolectric.buildActivity(EditReminderActivity.class).setup().visible().get();
        View form = activity.getWindow().getDecorView();

        // With nothing filled in, the first missing field is named and no add call is made.
        Clients.commit(activity);
        assertEquals("提醒类型不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SignedIn.calls(mServer, "/api/app/internal/remind/add"));

        // Confirming untouched pickers takes their defaults: the only category and today, as the
        // assertions below expect.
        Clients.tap(form, "提醒类型");
        confirm();
        Clients.tap(form, "提醒时间");
        confirm();
        Clients.tap(form, "所属客户");
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClientPickerActivity.class.getName(), picker.getComponent().getClassName());
        // Returns the client as the picker would, parsed from the server record.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("INTENT_KEY_CLIENT", Clients.parsed(mServer.find("clients", "customer_id", "31"))));
        ((EditText) activity.findViewById(R.id.et_content)).setText("记得续约");
        Clients.commit(activity);

        SignedIn.waitFor(activity::isFinishing);
        // The only reminder on the server is the one just created.
        JSONObject saved = mServer.records("reminders").get(0);
        assertEquals("丁公司", saved.getString("customer_name"));
        assertEquals("合同续约", saved.getString("category_name"));
        assertEquals(TODAY, saved.getString("remind_date"));
        assertEquals("记得续约", saved.getString("note"));
        assertEquals(1, saved.getIntValue("remind_type"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void editFromTheDetailSavesTheChanges() {
        ReminderDetailActivity detail = detail(Modules.reminder(mServer, "7", "丁公司", TODAY, 1));
        Clients.click(detail.findViewById(R.id.btn_more));
        Clients.tapInLatestDialog("修改提醒");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        EditReminderActivity activity = Robolectric.buildActivity(EditReminderActivity.class, intent).setup().visible().get();
        assertTrue(Modules.shows(activity, "丁公司"));

        ((EditText) activity.findViewById(R.id.et_content)).setText("改过的备注");
        Clients.commit(activity);
        SignedIn.waitFor(activity::isFinishing);
        assertEquals("改过的备注", mServer.find("reminders", "remind_id", "7").getString("note"));
        // Editing changes the reminder in place and adds no second record.
        assertEquals(1, mServer.records("reminders").size());
    }
}
