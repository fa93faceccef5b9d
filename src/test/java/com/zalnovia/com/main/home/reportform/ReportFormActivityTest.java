package com.zalnovia.com.main.home.reportform;

import static com.zalnovia.com.main.home.reportform.ReportSupport.at;
import static com.zalnovia.com.main.home.reportform.ReportSupport.record;
import static com.zalnovia.com.main.home.reportform.ReportSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.reportform.charge.ChargeReportFormActivity;
import com.zalnovia.com.main.home.reportform.complete.CompleteReportFormActivity;
import com.zalnovia.com.main.home.reportform.endtask.EndTaskReportFormActivity;
import com.zalnovia.com.main.home.reportform.list.ReportFormActivity;
import com.zalnovia.com.main.home.reportform.newly.NewlyReportFormActivity;
import com.zalnovia.com.main.home.reportform.satis.SatisReportFormActivity;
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
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ReportFormActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = ReportSupport.serverSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsTheTabsNumbersAndOpensEachReportForIt() {
        // Today: four tasks made, one done, one failed, one cancelled; 260 received; grades 1, 2, 5.
        record(mServer, "tasks", "{'task_id':'T1','status_type':6,'create_time':'" + at(0) + "','finish_time':'" + at(0)
                + "','end_time':'" + at(0) + "'}");
        record(mServer, "tasks", "{'task_id':'T2','status_type':7,'create_time':'" + at(0) + "','end_time':'" + at(0) + "'}");
        record(mServer, "tasks", "{'task_id':'T3','status_type':8,'create_time':'" + at(0) + "','end_time':'" + at(0) + "'}");
        record(mServer, "tasks", "{'task_id':'T4','status_type':4,'create_time':'" + at(0) + "'}");
        // Another day of this month: one more made and done.
        Calendar other = Calendar.getInstance();
        other.set(Calendar.DAY_OF_MONTH, other.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        String otherDay = DateUtil.formatDate(other.getTime(), "yyyy-MM-dd") + " 10:00:00";
        record(mServer, "tasks", "{'task_id':'T5','status_type':6,'create_time':'" + otherDay + "','finish_time':'" + otherDay
                + "','end_time':'" + otherDay + "'}");
        // Forty days ago is in no tab's range.
        record(mServer, "tasks", "{'task_id':'T6','status_type':7,'create_time':'" + at(-40) + "','end_time':'" + at(-40) + "'}");
        for (String grade : new String[]{"1", "2", "5"}) {
            record(mServer, "evaluations", "{'order_id':'O" + grade + "','overall_grade':" + grade + ",'eva_time':'" + at(0) + "'}");
        }
        record(mServer, "evaluations", "{'order_id':'O6','overall_grade':1,'eva_time':'" + at(-40) + "'}");
        record(mServer, "order_fees", "{'order_id':'O1','total_fee':200,'notify_time':'" + at(0) + "'}");
        record(mServer, "order_fees", "{'order_id':'O2','total_fee':60,'notify_time':'" + at(0) + "'}");
        record(mServer, "order_fees", "{'order_id':'O6','total_fee':1000,'notify_time':'" + at(-40) + "'}");

        ReportFormActivity activity = Robolectric.buildActivity(ReportFormActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> "4".equals(text(activity, R.id.tv_add_number)));
        // The bad number is grades 1 and 2 together.
        assertEquals(Arrays.asList("1", "260", "2"), Arrays.asList(text(activity, R.id.tv_complete_number),
                text(activity, R.id.tv_charge_number), text(activity, R.id.tv_bad_number)));
        assertEquals(Arrays.asList("1", "1", "1", "合计: 3"), Arrays.asList(text(activity, R.id.tv_success_number),
                text(activity, R.id.tv_failed_number), text(activity, R.id.tv_cancel_number), text(activity, R.id.tv_total_number)));

        tap(ReportSupport.find(activity.getWindow().getDecorView(), "本月"));
        SignedIn.waitFor(() -> "5".equals(text(activity, R.id.tv_add_number)));
        assertEquals(Arrays.asList("2", "260", "2"), Arrays.asList(text(activity, R.id.tv_complete_number),
                text(activity, R.id.tv_charge_number), text(activity, R.id.tv_bad_number)));
        assertEquals(Arrays.asList("2", "合计: 4"), Arrays.asList(text(activity, R.id.tv_success_number), text(activity, R.id.tv_total_number)));

        // Every report opens for the month, which the date bar knows as type 4.
        int[] tiles = {R.id.layout_add, R.id.layout_complete, R.id.layout_charge, R.id.layout_bad,
                R.id.finish_stat_view, R.id.satis_stat_view};
        Class<?>[] screens = {NewlyReportFormActivity.class, CompleteReportFormActivity.class, ChargeReportFormActivity.class,
                SatisReportFormActivity.class, EndTaskReportFormActivity.class, SatisReportFormActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(activity.findViewById(tiles[i]));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(4, next.getIntExtra("INTENT_KEY_EXTRA", -1));
        }
    }

    @Test
    public void thisWeekAsksForTheWeekHoldingTodayWhereWeeksStartOnMonday() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.UK);
        try {
            String path = "/api/app/internal/task/appReport/overview";
            ReportFormActivity activity = Robolectric.buildActivity(ReportFormActivity.class).setup().visible().get();
            SignedIn.waitFor(() -> SignedIn.calls(mServer, path) == 1);
            tap(ReportSupport.find(activity.getWindow().getDecorView(), "本周"));
            SignedIn.waitFor(() -> SignedIn.calls(mServer, path) == 2);
            String today = ReportSupport.day(0);
            JSONObject week = SignedIn.lastCall(mServer, path);
            assertTrue(week.getString("sTime").compareTo(today) <= 0 && today.compareTo(week.getString("eTime")) <= 0);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
