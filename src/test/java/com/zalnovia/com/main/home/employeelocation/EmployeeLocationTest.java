/*
 * Robolectric tests of the employee-location screens, run against a local server. Each test seeds
 * employee_locations and tasks records, signs in, builds the list, search or detail activity, and
 * waits for what the screen shows. The list is checked for its time-bucket counts, today's task
 * tallies, page switching and map toggle. The search is checked for name matching and the intent
 * it starts. The detail is checked for one employee's task counts and list, and for its refresh
 * indicator after a failed request.
 */
package com.zalnovia.com.main.home.employeelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.helper.beanparser.EmployeeLocationParser;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.com.main.home.employeelocation.detail.EmployeeLocationDetailActivity;
import com.zalnovia.com.main.home.employeelocation.list.EmployeeLocationActivity;
import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;
import com.zalnovia.com.main.home.employeelocation.search.EmployeeLocationSearchActivity;
import com.zalnovia.com.main.home.reminder.Modules;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class EmployeeLocationTest {

    /**
     * Created anew by setUp for each test and shut down by tearDown, so records are seeded per
     * test.
     */
    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Modules.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /** A location as the server keeps it, taken the given number of seconds ago (0: never). */
    private JSONObject location(int userId, String name, long secondsAgo) {
        // A secondsAgo of 0 stores locate_time 0 rather than the present time. For example, 30
        // gives now minus 30000 ms, and 3 * 86400 gives three days back.
        long time = secondsAgo == 0 ? 0 : System.currentTimeMillis() - secondsAgo * 1000;
        // The record is built from a single-quoted JSON string, which fastjson accepts, so a name
        // must not contain a quote. The returned object is what tests go on to edit or parse.
        return mServer.insert("employee_locations", JSON.parseObject("{'user_id':" + userId + ",'user_name':'" + name
                + "','job_status_id':1,'locate_time':" + time + ",'lat':31.2,'lng':121.4,'locate_addr':'" + name
                + "的位置'}"));
    }

    @Test
    public void listsByTimeAndShowsTheMap() {
        // Three employees are seeded: one located 30 seconds ago, one three days ago and one
        // never. All three count under 全部 (all), but only the first falls within the hour or
        // today.
        location(5, "李师傅", 30);
        location(6, "王师傅", 3 * 86400);
        location(7, "赵师傅", 0);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Three of today's tasks are handled by user 5, with statuses 6, 4 and 8. The checks below
        // expect one counted done and one remaining, so one of these statuses is counted in
        // neither tally.
        for (String status : new String[]{"6", "4", "8"}) {
            mServer.insert("tasks", JSON.parseObject("{'status_type':'" + status + "','task_time':'" + today
                    + " 09:00:00','handlerArr':[{'user_id':5}]}"));
        }
        Modules.signIn(mServer);
        EmployeeLocationActivity activity = Robolectric.buildActivity(EmployeeLocationActivity.class).setup().visible().get();
        // Waits for the full count of 3 and for the never-located employee's row, so the counts
        // and rows checked next are already loaded.
        SignedIn.waitFor(() -> "3".equals(Modules.number(activity, "全部")) && Modules.shows(activity, "赵师傅"));
        assertEquals("1", Modules.number(activity, "1小时内"));
        assertEquals("1", Modules.number(activity, "今日"));
        assertTrue(Modules.shows(activity, "李师傅的位置") && Modules.shows(activity, "王师傅"));
        assertTrue(Modules.shows(activity, "今日完成:1单") && Modules.shows(activity, "今日剩余:1单"));

        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Page 1 keeps only the employee located 30 seconds ago, and the three-day-old one drops
        // out; passing false to setCurrentItem skips the scroll animation.
        SignedIn.waitFor(() -> Modules.shows(activity, "李师傅") && !Modules.shows(activity, "王师傅"));

        // The right header button switches to the map: the pager becomes INVISIBLE, not GONE,
        // while the map view shows.
        Clients.click(activity.findViewById(R.id.img_btn_right));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.map_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.view_pager).getVisibility());
    }

    @Test
    public void searchFindsByNameAndOpensTheDetail() {
        location(5, "李师傅", 30);
        // As an uploaded location is kept: no work status of its own.
        location(6, "王师傅", 30).remove("job_status_id");
        Modules.signIn(mServer);
        EmployeeLocationSearchActivity activity = Robolectric.buildActivity(EmployeeLocationSearchActivity.class).setup().visible().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("王");
        // The search runs on the keyboard's search action, which onEditorAction delivers after the
        // text is set; 王 matches only one of the two names.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> Modules.shows(activity, "王师傅"));
        assertFalse(Modules.shows(activity, "李师傅"));

        // Tapping a result starts the detail with that employee parcelled under
        // INTENT_KEY_EMPLOYEE_LOCATION. User id 6 shows it carries the tapped record, not the
        // first one seeded.
        Clients.tap(activity.getWindow().getDecorView(), "王师傅");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmployeeLocationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, ((EmployeeLocation) next.getParcelableExtra("INTENT_KEY_EMPLOYEE_LOCATION")).getUser().getUserId());
    }

    @Test
    public void detailShowsTheEmployeesTasks() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Each row is id, template name, status and date. Traced: t1 (status 4, today) is
        // unfinished, t2 (6, today) is finished, and t3 (3, 2099) is later. t4 is also status 4
        // today but is handled by user 9, so it is left out and every count reads 1.
        String[][] tasks = {{"1", "维修", "4", today}, {"2", "安装", "6", today}, {"3", "巡检", "3", "2099-01-01"}, {"4", "保养", "4", today}};
        for (String[] task : tasks) {
            mServer.insert("tasks", JSON.parseObject("{'task_id':'t" + task[0] + "','order_id':'o" + task[0] + "','template_name':'" + task[1]
                    + "','status_type':'" + task[2] + "','task_time':'" + task[3] + " 09:00:00','handlerArr':[{'user_id':"
                    + (task[0].equals("4") ? 9 : 5) + ",'user_name':'师傅'}]}"));
        }
        Modules.signIn(mServer);
        // The detail takes an employee parsed from a server record, as the list passes it. The
        // record is for user 5, whose tasks are the ones counted.
        Intent intent = new Intent().putExtra("INTENT_KEY_EMPLOYEE_LOCATION", EmployeeLocationParser.parse(location(5, "李师傅", 30)));
        EmployeeLocationDetailActivity activity = Robolectric.buildActivity(EmployeeLocationDetailActivity.class, intent).setup().visible().get();
        assertEquals("李师傅", Clients.text(activity, R.id.tv_navigation_title));
        SignedIn.waitFor(() -> "1".equals(Modules.number(activity, "以后")));
        assertEquals("1", Modules.number(activity, "未完成"));
        assertEquals("1", Modules.number(activity, "已完成"));

        // The right button shows that employee's tasks: t1's 维修 appears, while t4's 保养, which
        // belongs to another user, does not.
        Clients.click(activity.findViewById(R.id.img_btn_right));
        SignedIn.waitFor(() -> Modules.shows(activity, "维修"));
        assertFalse(Modules.shows(activity, "保养"));
    }

    @Test
    public void aFailedDetailRefreshStopsItsSpinner() {
        Modules.signIn(mServer);
        Intent intent = new Intent().putExtra("INTENT_KEY_EMPLOYEE_LOCATION", EmployeeLocationParser.parse(location(5, "李师傅", 30)));
        EmployeeLocationDetailActivity activity = Robolectric.buildActivity(EmployeeLocationDetailActivity.class, intent).setup().visible().get();
        // With no tasks seeded, 暂无任务 (no tasks) marks the first load as done before the failing
        // refresh is tried.
        SignedIn.waitFor(() -> Modules.shows(activity, "暂无任务"));
        // The endpoint named is the one the detail's tasks come from; the helper returning false
        // is read as the indicator having stopped.
        assertFalse(SignedIn.spinsAfterAFailedRefresh(mServer, "/api/app/internal/task/myTaskList", activity));
    }
}
