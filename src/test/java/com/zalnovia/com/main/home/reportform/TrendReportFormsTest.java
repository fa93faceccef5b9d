package com.zalnovia.com.main.home.reportform;

import static com.zalnovia.com.main.home.reportform.ReportSupport.day;
import static com.zalnovia.com.main.home.reportform.ReportSupport.at;
import static com.zalnovia.com.main.home.reportform.ReportSupport.record;
import static com.zalnovia.com.main.home.reportform.ReportSupport.tap;
import static com.zalnovia.com.main.home.reportform.ReportSupport.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.reportform.charge.ChargeReportFormActivity;
import com.zalnovia.com.main.home.reportform.complete.CompleteReportFormActivity;
import com.zalnovia.com.main.home.reportform.newly.NewlyReportFormActivity;
import com.zalnovia.com.main.home.task.create.model.CreateTaskService;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.model.ChargeService;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The 1500dp height keeps every list row laid out, so it can be found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class TrendReportFormsTest {

    private static final String FINISH_TREND = "/api/app/internal/task/appReport/finishTrend";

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
     * Date type 0 is shown as 今日, and 2 as 本周.
     */
    private static <T extends Activity> T open(Class<T> type, int dateType) {
        Intent intent = new Intent().putExtra("INTENT_KEY_EXTRA", dateType);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newlyReportShowsTheTemplatesOfTheDayAndStepsBack() {
        // One task made in the app today of the team's template 上门维修, two more of it and one 安装
        // held; one made two days ago is in neither day shown.
        record(mServer, "templates", "{'template_id':'tp1','name':'上门维修','enabled':1}");
        // Made through the app from template tp1, held enabled under the name 上门维修.
        Task made = new Task();
        TaskTemplate template = new TaskTemplate();
        template.setTemplateId("tp1");
        made.setTemplate(template);
        made.setAllContentFields(new ArrayList<>());
        new CreateTaskService().createTask(made, null);
        record(mServer, "tasks", "{'task_id':'T1','template_name':'上门维修','create_time':'" + at(0) + "'}");
        record(mServer, "tasks", "{'task_id':'T2','template_name':'上门维修','create_time':'" + at(0) + "'}");
        record(mServer, "tasks", "{'task_id':'T3','template_name':'安装','create_time':'" + at(0) + "'}");
        record(mServer, "tasks", "{'task_id':'T4','template_name':'安装','create_time':'" + at(-2) + "'}");
        // Five: the app-made task plus T1 to T4.
        SignedIn.waitFor(() -> mServer.records("tasks").size() == 5);

        NewlyReportFormActivity activity = open(NewlyReportFormActivity.class, 0);
        waitShows(activity, "上门维修");
        // Today has 3 of 4 under 上门维修 (75.0%) and 1 of 4 under 安装 (25.0%). T4, two days old, is
        // not counted.
        waitShows(activity, "75.0%");
        waitShows(activity, "25.0%");
        assertEquals("4", text(activity, R.id.tv_number));
        assertTrue(text(activity, R.id.tv_date).startsWith("今日"));

        // One day back is yesterday, and T4 is two days old, so that day is empty.
        tap(activity.findViewById(R.id.btn_previous));
        waitShows(activity, "暂无数据");
        assertEquals("0", text(activity, R.id.tv_number));
        assertTrue(text(activity, R.id.tv_date).startsWith("昨日"));
    }

    @Test
    public void completeReportAsksForThePickedRange() {
        // Setting day 1 before subtracting gives the first of last month, then the first of the
        // month before, whatever today's day is.
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -1);
        String first = DateUtil.formatDate(month.getTime(), "yyyy-MM-dd");
        month.add(Calendar.MONTH, -1);
        String before = DateUtil.formatDate(month.getTime(), "yyyy-MM-dd");
        // Done on last month's first day: two 保养; one was reopened since, one was done the month
        // before: neither counts.
        record(mServer, "tasks", "{'task_id':'T1','template_name':'保养','status_type':6,'finish_time':'" + first + " 09:00:00'}");
        record(mServer, "tasks", "{'task_id':'T2','template_name':'保养','status_type':6,'finish_time':'" + first + " 17:00:00'}");
        // T3 has a finish time but status 4, so it is not counted, and T4 lies in the month
        // before. That leaves 2 of 2 under 保养, 100.0%.
        record(mServer, "tasks", "{'task_id':'T3','template_name':'安装','status_type':4,'finish_time':'" + first + " 12:00:00'}");
        record(mServer, "tasks", "{'task_id':'T4','template_name':'安装','status_type':6,'finish_time':'" + before + " 12:00:00'}");

        // Nothing was done this week.
        CompleteReportFormActivity activity = open(CompleteReportFormActivity.class, 2);
        // The first of last month is at least 28 days back, so the current week never reaches it.
        waitShows(activity, "暂无数据");
        assertEquals("0", text(activity, R.id.tv_number));
        assertTrue(text(activity, R.id.tv_date).startsWith("本周"));

        // The date text opens the range bar; picking last month hides it and asks again.
        tap(activity.findViewById(R.id.tv_date));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.date_bar_type_view).getVisibility());
        tap(activity.findViewById(R.id.btn_last_month));
        assertEquals(View.GONE, activity.findViewById(R.id.date_bar_type_view).getVisibility());
        waitShows(activity, "保养");
        waitShows(activity, "100.0%");
        assertEquals("2", text(activity, R.id.tv_number));
        // sTime is the first day of last month, date only.
        assertEquals(first, SignedIn.lastCall(mServer, FINISH_TREND).getString("sTime"));
    }

    @Test
    public void chargeReportShowsTheReceiptsAndTotals() {
        // A cash charge made in the app today for 李先生's order, one held from today and one from
        // forty days ago.
        record(mServer, "tasks", "{'task_id':'T1','order_id':'SO1','customer_name':'李先生'}");
        // The 200 charged here shows as ¥200.00.
        new ChargeService().charge("SO1", false, new ArrayList<>(), 200, "", 7, null, null);
        record(mServer, "order_fees", "{'order_id':'SO2','total_fee':100.5,'notify_time':'" + day(0) + " 15:30:00'}");
        record(mServer, "order_fees", "{'order_id':'SO3','total_fee':1000,'notify_time':'" + at(-40) + "'}");
        // Three: the app's charge plus the two inserted.
        SignedIn.waitFor(() -> mServer.records("order_fees").size() == 3);

        ChargeReportFormActivity activity = open(ChargeReportFormActivity.class, 0);
        waitShows(activity, "李先生");
        waitShows(activity, "¥200.00");
        waitShows(activity, "¥100.50");
        // SO2 has no task with a customer name, so its row shows --.
        waitShows(activity, "--");
        assertEquals("2", text(activity, R.id.tv_number));
        // 200 + 100.5 = 300.50. The forty-day-old 1000 is out of range, and the total carries no ¥
        // sign.
        assertEquals("300.50", text(activity, R.id.tv_money));
    }
}
