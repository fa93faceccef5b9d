package com.zalnovia.com.main.home.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalnovia.com.R;
import com.zalnovia.com.main.MainActivity;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.main.ClientMainActivity;
import com.zalnovia.com.main.home.device.list.DeviceActivity;
import com.zalnovia.com.main.home.employeelocation.list.EmployeeLocationActivity;
import com.zalnovia.com.main.home.evaluate.list.EvaluateTasksActivity;
import com.zalnovia.com.main.home.goods.list.GoodsActivity;
import com.zalnovia.com.main.home.knowledge.list.KnowledgeActivity;
import com.zalnovia.com.main.home.mygoods.manager.MyGoodsManagerActivity;
import com.zalnovia.com.main.home.reminder.list.ReminderActivity;
import com.zalnovia.com.main.home.reportform.list.ReportFormActivity;
import com.zalnovia.com.main.home.schedule.ScheduleActivity;
import com.zalnovia.com.main.home.stock.manager.StockManagerActivity;
import com.zalnovia.com.main.home.task.TaskFixtures;
import com.zalnovia.com.main.home.task.alltask.AllTaskActivity;
import com.zalnovia.com.main.home.task.overtime.OvertimeTasksActivity;
import com.zalnovia.com.main.home.task.suspend.SuspendTasksActivity;
import com.zalnovia.com.main.home.task.taskpool.TaskPoolActivity;
import com.zalnovia.com.main.home.task.template.picker.TemplatePickerActivity;
import com.zalnovia.com.main.home.task.toaccept.ToAcceptTasksActivity;
import com.zalnovia.com.main.home.task.todo.ToDoTasksActivity;
import com.zalnovia.com.main.home.task.tofinish.ToFinishTaskActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomepageFragmentTest {

    /**
     * The overview call the home screen makes for its counts; the last test counts its calls to
     * show a broadcast fetches them again.
     */
    private static final String OVERVIEW = "/api/app/internal/task/overview";

    private StandInServer mServer;
    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mServer = SignedIn.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private RecyclerView open() {
        // The activity is set up and made visible so the home list is laid out. In most tests
        // fixtures and sign-in come first, so the first load already sees them.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        return mActivity.findViewById(R.id.rv_module);
    }

    /**
     * Titles come from the adapter's data, not from views, so tiles scrolled off screen still
     * count.
     */
    private List<String> tiles(RecyclerView list) {
        HomepageAdapter adapter = (HomepageAdapter) list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            titles.add(adapter.getData().get(i).getTitle());
        }
        return titles;
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's getNextStartedActivity takes the intent off its queue, so each call sees the
     * next screen started. The result is null when nothing was started or the intent names no
     * component.
     */
    private Class<?> started() {
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A component naming no known class fails as an assertion, not as an error.
            throw new AssertionError(e);
        }
    }

    /** Tasks of the signed-in user (TaskFixtures') in the given status, n of them. */
    private void tasks(int n, String status, String name) {
        // Ids are status plus index, e.g. tasks(3, "3", ...) makes "3-0", "3-1" and "3-2". The
        // test below finds "4-0" and "5-0" by these ids.
        for (int i = 0; i < n; i++) {
            TaskFixtures.task(mServer, status + "-" + i, status, name);
        }
    }

    @Test
    public void countsTilesAndCreateButton() {
        tasks(3, "3", "待接受");
        tasks(4, "4", "进行中");
        tasks(1, "5", "已挂起");
        // Two past their time; a pool task and another user's count for no one's own tiles.
        mServer.find("tasks", "task_id", "4-0").put("task_time", "2020-05-01 10:00:00");
        mServer.find("tasks", "task_id", "5-0").put("task_time", "2020-05-01 10:00:00");
        tasks(1, "2", "待抢单");
        TaskFixtures.task(mServer, "other", "4", "进行中").put("handlerArr", JSON.parseArray("[{'user_id':5,'user_name':'王师傅'}]"));
        // Sign-in comes after the fixtures so the first overview already holds every task.
        SignedIn.signIn(mServer, 2, "2,3,11,12", 3);
        RecyclerView list = open();
        // Waiting on one number first lets the other counts be read without their own waits.
        SignedIn.waitFor(() -> "4".equals(text(R.id.tv_finish_number)));
        assertEquals("3", text(R.id.tv_accept_number));
        assertEquals("1", text(R.id.tv_suspend_number));
        // Overtime counts 4-0 and 5-0. The to-do tile below is 3 + 4 + 1 = 8, leaving out the pool
        // task and the other user's task.
        assertEquals("2", text(R.id.tv_overtime_number));
        assertEquals("测试科技", text(R.id.tv_title));
        // Right 12 (grab) is held, but the team has not bought module 12: no task pool tile.
        assertEquals(Arrays.asList("待办", "全部任务", "客户"), tiles(list));
        // The to-do tile counts every task in hand: to accept, in progress, suspended.
        assertEquals(8, ((HomepageAdapter) list.getAdapter()).getData().get(0).getNumber());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.btn_create).getVisibility());
        mActivity.findViewById(R.id.btn_create).performClick();
        assertEquals(TemplatePickerActivity.class, started());
        // The to-finish screen gets the count it shows at once.
        mActivity.findViewById(R.id.to_finish_layout).performClick();
        // getNextStartedActivity is called directly because started() already took the template
        // picker's intent. The 4 matches tv_finish_number above.
        assertEquals(4, shadowOf(mActivity).getNextStartedActivity().getIntExtra("INTENT_KEY_TASK", 0));

        // A handled task asks for the counts again.
        long before = SignedIn.calls(mServer, OVERVIEW);
        // The call count is taken before the broadcast, so the wait only ends on a new overview
        // call.
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("HANDLE_TASK_BROADCAST"));
        SignedIn.waitFor(() -> SignedIn.calls(mServer, OVERVIEW) > before);
    }

    @Test
    public void countsComeOnceTheAutoLoginThatOpenedTheHomeEnds() {
        // The enter page's auto-login opens the main screen before its sign-in has answered.
        tasks(4, "4", "进行中");
        open();
        SignedIn.settle();
        // With no answered sign-in, the home screen must open nothing.
        assertEquals(null, started());
        // Signing in only now shows the counts arrive after the delayed login, not at open.
        SignedIn.signIn(mServer, 2, "2", 3);
        SignedIn.waitFor(() -> "4".equals(text(R.id.tv_finish_number)));
    }

    @Test
    public void teamWithNoModulesBoughtShowsOnlyTheTaskModules() {
        SignedIn.signIn(mServer, 2, "2,3,5,9,14");
        RecyclerView list = open();
        // Module 5 (reports) is on for every team; the others need the team's purchase.
        assertEquals(Arrays.asList("待办", "全部任务", "报表"), tiles(list));
        // With these rights the create button stays hidden, unlike with the rights of the first
        // test.
        assertEquals(View.GONE, mActivity.findViewById(R.id.btn_create).getVisibility());
    }

    @Test
    public void eachTileAndHeaderOpensItsScreen() {
        // Thirteen bought modules give the fourteen tiles expected below, in this order.
        SignedIn.signIn(mServer, 0, "", 3, 4, 5, 7, 9, 10, 12, 13, 14, 16, 17, 19, 27);
        RecyclerView list = open();
        List<Class<?>> expected = Arrays.asList(ToDoTasksActivity.class, TaskPoolActivity.class, ReminderActivity.class,
                AllTaskActivity.class, ReportFormActivity.class, EmployeeLocationActivity.class, ClientMainActivity.class,
                EvaluateTasksActivity.class, DeviceActivity.class, GoodsActivity.class, StockManagerActivity.class,
                MyGoodsManagerActivity.class, KnowledgeActivity.class, ScheduleActivity.class);
        HomepageAdapter adapter = (HomepageAdapter) list.getAdapter();
        assertEquals(expected.size(), adapter.getData().size());
        for (int i = 0; i < expected.size(); i++) {
            // Adapter positions include header rows and getData() does not, so the header count is
            // added.
            list.scrollToPosition(i + adapter.getHeaderLayoutCount());
            SignedIn.waitFor(() -> true);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount());
            holder.itemView.performClick();
            // The tile title is the failure message, so a wrong screen names its tile.
            assertEquals(adapter.getData().get(i).getTitle(), expected.get(i), started());
        }

        int[] header = {R.id.to_accept_layout, R.id.to_finish_layout, R.id.suspend_layout, R.id.overtime_layout};
        List<Class<?>> screens = Arrays.asList(ToAcceptTasksActivity.class, ToFinishTaskActivity.class,
                SuspendTasksActivity.class, OvertimeTasksActivity.class);
        for (int i = 0; i < header.length; i++) {
            // The header sits at the top, so the list is scrolled back before each click.
            list.scrollToPosition(0);
            SignedIn.waitFor(() -> true);
            mActivity.findViewById(header[i]).performClick();
            assertEquals(screens.get(i), started());
        }
    }
}
