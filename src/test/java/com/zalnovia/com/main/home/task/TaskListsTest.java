package com.zalnovia.com.main.home.task;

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
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.TeamConfigItem;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.alltask.AllTaskActivity;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.home.task.overtime.OvertimeTasksActivity;
import com.zalnovia.com.main.home.task.statustask.StatusTasksActivity;
import com.zalnovia.com.main.home.task.suspend.SuspendTasksActivity;
import com.zalnovia.com.main.home.task.taskpool.TaskPoolActivity;
import com.zalnovia.com.main.home.task.toaccept.ToAcceptTasksActivity;
import com.zalnovia.com.main.home.task.todo.ToDoTasksActivity;
import com.zalnovia.com.main.home.task.tofinish.ToFinishTaskActivity;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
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

/**
 * The task lists, each opened as its home tile opens it: what the server holds shows, and a row's
 * action sends its request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class TaskListsTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        // The server must exist before signing in, since signInAdmin signs in against it.
        mServer = TaskFixtures.server();
        TaskFixtures.signInAdmin(mServer);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * Use this overload for screens that read extras, such as INTENT_KEY_TASK.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().visible().get();
    }

    @Test
    public void toDoListShowsTheTasksAndOpensOne() {
        // Status 4 is the one to-do task.
        TaskFixtures.task(mServer, "T1", "4", "进行中");
        ToDoTasksActivity activity = open(ToDoTasksActivity.class);
        waitFor(() -> shows(activity, "上门维修"));
        // The time filter counts the tasks.
        assertTrue(shows(activity, "全部待办 1"));
        // The template name is plain text, so click climbs to the row's listener.
        click(activity.findViewById(R.id.list_fragment), "上门维修");
        TaskDetailActivity detail = next(activity, TaskDetailActivity.class);
        waitFor(() -> shows(detail, "不制冷"));
        // The order id is "O" + the task id.
        assertTrue(shows(detail, "OT1"));
        // Contact and phone form one text, joined by a space.
        assertTrue(shows(detail, "李先生T1 13900000000"));
    }

    @Test
    public void rowsLedByTheClientShowDashesForAClientWithoutName() {
        // An enabled item of type 3 makes rows lead with the client. The fixture tasks carry no
        // client, hence the dashes.
        TeamConfigItem client = new TeamConfigItem();
        client.setType(3);
        client.setEnable(true);
        DataHandler.getInstance().getTeamConfigHandler().getItemList().add(client);
        TaskFixtures.task(mServer, "T1", "4", "进行中");
        TaskFixtures.task(mServer, "T2", "2", "待抢单");
        ToDoTasksActivity toDo = open(ToDoTasksActivity.class);
        waitFor(() -> shows(toDo.findViewById(R.id.list_fragment), "上门维修"));
        // Only the list fragment is searched, so dashes elsewhere on the screen do not count.
        assertTrue(shows(toDo.findViewById(R.id.list_fragment), "--"));
        TaskPoolActivity pool = open(TaskPoolActivity.class);
        waitFor(() -> shows(pool.findViewById(R.id.list_fragment), "上门维修"));
        assertTrue(shows(pool.findViewById(R.id.list_fragment), "--"));
    }

    @Test
    public void toAcceptListShowsOnlyTasksToAcceptAndAccepts() {
        // Only T1, at status 3, belongs on this list. T2, at status 4, must stay out.
        TaskFixtures.task(mServer, "T1", "3", "待接受");
        TaskFixtures.task(mServer, "T2", "4", "进行中");
        ToAcceptTasksActivity activity = open(ToAcceptTasksActivity.class);
        waitFor(() -> shows(activity, "上门维修"));
        // 进行中 would appear only if T2 were listed.
        assertFalse(shows(activity, "进行中"));
        click(activity.getWindow().getDecorView(), "接受");
        waitFor(() -> lastCall(mServer, "/api/app/internal/task/acceptTask") != null);
        assertEquals("T1", lastCall(mServer, "/api/app/internal/task/acceptTask").getString("task_id"));
        // Accepted, the task opens.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertNotNull(next(activity, TaskDetailActivity.class));
    }

    @Test
    public void toFinishOpensTheTasksOfAStatus() {
        TaskFixtures.task(mServer, "T1", "4", "进行中");
        TaskFixtures.task(mServer, "T2", "5", "已挂起");
        TaskFixtures.task(mServer, "T3", "2", "待抢单");
        // Extra 1 is the value this screen is opened with here.
        Intent intent = new Intent().putExtra("INTENT_KEY_TASK", 1);
        ToFinishTaskActivity activity = open(ToFinishTaskActivity.class, intent);
        View statuses = activity.findViewById(R.id.recycler_view);
        waitFor(() -> shows(statuses, "进行中"));
        // Status 2 (the pool) is no task to finish.
        assertFalse(shows(statuses, "待抢单"));
        click(activity.findViewById(R.id.recycler_view), "进行中");
        StatusTasksActivity tasks = next(activity, StatusTasksActivity.class);
        waitFor(() -> shows(tasks, "上门服务"));
        // The chosen status row is sent as type "4".
        assertEquals("4", lastCall(mServer, "/api/app/internal/task/listByStatus").getString("type"));
        // T2 is at status 5, so it must not appear among the status 4 tasks.
        assertFalse(shows(tasks, "已挂起"));
    }

    @Test
    public void suspendedListCancelsASuspension() {
        TaskFixtures.task(mServer, "T1", "5", "已挂起");
        SuspendTasksActivity activity = open(SuspendTasksActivity.class);
        // (the title shows 已挂起 at once; the row's button once the list is in)
        waitFor(() -> shows(activity, "取消挂起"));
        click(activity.getWindow().getDecorView(), "取消挂起");
        // Cancelling asks for confirmation before anything is sent.
        inDialog("确定");
        waitFor(() -> lastCall(mServer, "/api/app/internal/task/handleStatus") != null);
        JSONObject sent = lastCall(mServer, "/api/app/internal/task/handleStatus");
        assertEquals("T1", sent.getString("task_id"));
        // The cancel is sent as type 2.
        assertEquals(2, sent.getIntValue("type"));
        // No longer suspended, the task leaves the list.
        waitFor(() -> !shows(activity, "取消挂起"));
    }

    @Test
    public void overtimeListShowsTheTasksPastTheirTime() {
        // T1's time is moved into the past. T2 keeps a future time and gets its own name, so the
        // absent name shows that T2 is left out.
        TaskFixtures.task(mServer, "T1", "4", "进行中").put("task_time", "2020-05-01 10:00:00");
        TaskFixtures.task(mServer, "T2", "4", "进行中").put("template_name", "安装");
        OvertimeTasksActivity activity = open(OvertimeTasksActivity.class);
        waitFor(() -> shows(activity, "上门维修"));
        assertFalse(shows(activity, "安装"));
        click(activity.getWindow().getDecorView(), "上门维修");
        assertNotNull(next(activity, TaskDetailActivity.class));
    }

    @Test
    public void taskPoolGrabsAndAssigns() {
        // Two pool tasks at status 2, so 全部 counts 2 and leaves T2 out.
        TaskFixtures.task(mServer, "T1", "2", "待抢单");
        TaskFixtures.task(mServer, "T2", "4", "进行中");
        TaskFixtures.task(mServer, "T3", "2", "待抢单");
        TaskPoolActivity activity = open(TaskPoolActivity.class);
        View list = activity.findViewById(R.id.list_fragment);
        waitFor(() -> shows(list, "上门维修"));
        assertTrue(shows(activity, "全部 2"));
        // both are due after today
        TaskFixtures.tap(activity.findViewById(R.id.btn_time));
        // popup() measures and lays out again on every call.
        assertTrue(shows(TaskFixtures.popup(), "今日后 2") && shows(TaskFixtures.popup(), "今日 0"));
        // Choosing 全部 keeps both rows listed for the actions below.
        click(TaskFixtures.popup(), "全部 2");

        // The first 抢单 belongs to T1, so that is the task grabbed.
        click(list, "抢单");
        inDialog("确定");
        waitFor(() -> lastCall(mServer, "/api/app/internal/task/grabTask") != null);
        assertEquals("T1", lastCall(mServer, "/api/app/internal/task/grabTask").getString("task_id"));
        // Grabbed, the task leaves the pool.
        waitFor(() -> shows(activity, "全部 1"));

        // With T1 gone, the first 指派 belongs to T3.
        click(list, "指派");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UserPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<User> users = new ArrayList<>(Collections.singletonList(new User(5, "王师傅")));
        // The picker's result comes back as if user 5 were chosen.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_SELECTED_USERS", users));
        waitFor(() -> lastCall(mServer, "/api/app/internal/task/modifyHandler") != null);
        JSONObject sent = lastCall(mServer, "/api/app/internal/task/modifyHandler");
        assertEquals("T3", sent.getString("task_id"));
        // One picked user 5 gives "[5]".
        assertEquals("[5]", sent.getJSONArray("handlerIdArr").toJSONString());
        // Assigned, it leaves the pool.
        waitFor(() -> shows(activity, "全部 0"));
    }

    @Test
    public void taskPoolMapModeHidesTheList() {
        TaskPoolActivity activity = open(TaskPoolActivity.class);
        TaskFixtures.tap(activity.findViewById(R.id.btn_type));
        // This lets the posted work of the mode switch finish before the fragment is checked.
        waitFor(() -> true);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.list_fragment).isHidden());
        // The mode is kept for the next visit.
        TaskPoolActivity again = open(TaskPoolActivity.class);
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.list_fragment).isHidden());
    }

    @Test
    public void allTasksSortAsChosenAndKeepTheSort() {
        TaskFixtures.task(mServer, "T1", "4", "进行中");
        // T2's date of 2031-01-01 shows as 01月01日, and T1's 2030-05-01 as 05月01日.
        TaskFixtures.task(mServer, "T2", "6", "已完成").put("task_time", "2031-01-01 10:00:00");
        AllTaskActivity activity = open(AllTaskActivity.class);
        waitFor(() -> TaskFixtures.texts(activity.getWindow().getDecorView()).contains("05月01日"));
        // Sort type 1 is the first load's sort.
        assertEquals(1, lastCall(mServer, "/api/app/internal/task/listByType").getIntValue("sortType"));
        // by the time of the visit, latest first
        String rows = TaskFixtures.texts(activity.getWindow().getDecorView());
        assertTrue(rows, rows.contains("01月01日") && rows.indexOf("01月01日") < rows.indexOf("05月01日"));
        TaskFixtures.tap(activity.findViewById(R.id.img_btn_right));
        click(TaskFixtures.popup(), "更新时间排序");
        waitFor(() -> lastCall(mServer, "/api/app/internal/task/listByType").getIntValue("sortType") == 5);
        // The next visit sorts the same way.
        open(AllTaskActivity.class);
        // This lets the new activity's first request reach the server.
        waitFor(() -> true);
        assertEquals(5, lastCall(mServer, "/api/app/internal/task/listByType").getIntValue("sortType"));
    }
}
