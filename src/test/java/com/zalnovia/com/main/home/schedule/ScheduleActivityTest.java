package com.zalnovia.com.main.home.schedule;

import static com.zalnovia.com.main.home.reportform.ReportSupport.day;
import static com.zalnovia.com.main.home.reportform.ReportSupport.tap;
import static com.zalnovia.com.main.home.reportform.ReportSupport.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.reportform.ReportSupport;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = ReportSupport.serverSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * Every task belongs to the signed-in user 1, at 10:00 on today plus the offset, under order
     * "O" plus its id.
     */
    private void task(String id, String template, int dayOffset) {
        mServer.insert("tasks", JSON.parseObject("{'task_id':'" + id + "','order_id':'O" + id + "','status_type':'4',"
                + "'template_id':'1','template_name':'" + template + "','time_format':'yyyy-MM-dd HH:mm',"
                + "'handlerArr':[{'user_id':1,'user_name':'张师傅'}],"
                + "'task_time':'" + day(dayOffset) + " 10:00:00'}"));
    }

    private static String text(ScheduleActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleListsTheTasksOfEachOfFiveDaysAndOpensOne() {
        task("T1", "维修", 0);
        task("T2", "安装", 1);
        task("T3", "保养", 3);
        task("T4", "巡检", 6);
        task("T5", "回访", -1);
        task("T6", "安检", 0);
        // 8:00 puts T6 before T1's 10:00 on the same day.
        mServer.find("tasks", "task_id", "T6").put("task_time", day(0) + " 08:00:00");

        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().visible().get();
        // The five days start today: 2 today (T1, T6), then 1, 0, 1 (T3 on day 3), 0. T4 on day 6
        // and T5 yesterday fall outside.
        SignedIn.waitFor(() -> "2".equals(text(activity, R.id.tv_first_value)));
        // A day's tasks show in time order: today's first is the one at 8:00.
        tap(((RecyclerView) activity.findViewById(R.id.rv_task)).getChildAt(0));
        assertEquals("T6", ((Task) shadowOf(activity).getNextStartedActivity().getParcelableExtra("INTENT_KEY_TASK")).getTaskId());
        assertEquals(Arrays.asList("2", "1", "0", "1", "0"), Arrays.asList(text(activity, R.id.tv_first_value),
                text(activity, R.id.tv_second_value), text(activity, R.id.tv_third_value),
                text(activity, R.id.tv_fourth_value), text(activity, R.id.tv_fifth_value)));
        Calendar fifth = Calendar.getInstance();
        fifth.add(Calendar.DATE, 4);
        // The fifth day is today + 4, with month and day written without leading zeros.
        assertEquals(DateUtil.formatDate(fifth.getTime(), "M月d日"), text(activity, R.id.tv_fifth_title));

        // The fourth item is today + 3, which holds only T3.
        tap(activity.findViewById(R.id.cl_fourth_item));
        View row = waitShows(activity, "保养");
        assertNull(ReportSupport.find(activity.getWindow().getDecorView(), "维修"));
        tap(itemOf(row));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T3", ((Task) next.getParcelableExtra("INTENT_KEY_TASK")).getTaskId());

        // Today + 2 holds no task.
        tap(activity.findViewById(R.id.cl_third_item));
        waitShows(activity, "暂无任务");
    }

    /**
     * Returns the RecyclerView's direct child holding the view. Throws if the view is not under a
     * RecyclerView.
     */
    private static View itemOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
