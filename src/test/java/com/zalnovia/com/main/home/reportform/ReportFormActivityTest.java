package com.zalnovia.com.main.home.reportform;

import static com.zalnovia.com.main.home.reportform.ReportSupport.day;
import static com.zalnovia.com.main.home.reportform.ReportSupport.report;
import static com.zalnovia.com.main.home.reportform.ReportSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
        report(mServer, "report_overviews", day(0), day(0), "{'createCount':5,'finishCount':3,'receiptFee':260,"
                + "'evaStatMap':{'grade1':1,'grade2':1,'grade3':2,'grade4':4,'grade5':12},"
                + "'endStatMap':{'count':10,'okCount':7,'failCount':2,'cancelCount':1}}");
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        String first = DateUtil.formatDate(month.getTime(), "yyyy-MM-dd");
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        report(mServer, "report_overviews", first, DateUtil.formatDate(month.getTime(), "yyyy-MM-dd"),
                "{'createCount':40,'finishCount':31,'receiptFee':5200,'evaStatMap':{},'endStatMap':{'count':0}}");

        ReportFormActivity activity = Robolectric.buildActivity(ReportFormActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> "5".equals(text(activity, R.id.tv_add_number)));
        // The bad number is grades 1 and 2 together.
        assertEquals(Arrays.asList("3", "260", "2"), Arrays.asList(text(activity, R.id.tv_complete_number),
                text(activity, R.id.tv_charge_number), text(activity, R.id.tv_bad_number)));
        assertEquals(Arrays.asList("7", "2", "1", "合计: 10"), Arrays.asList(text(activity, R.id.tv_success_number),
                text(activity, R.id.tv_failed_number), text(activity, R.id.tv_cancel_number), text(activity, R.id.tv_total_number)));

        tap(ReportSupport.find(activity.getWindow().getDecorView(), "本月"));
        SignedIn.waitFor(() -> "40".equals(text(activity, R.id.tv_add_number)));
        assertEquals("0", text(activity, R.id.tv_bad_number));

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
}
