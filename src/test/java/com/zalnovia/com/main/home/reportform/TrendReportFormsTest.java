package com.zalnovia.com.main.home.reportform;

import static com.zalnovia.com.main.home.reportform.ReportSupport.day;
import static com.zalnovia.com.main.home.reportform.ReportSupport.report;
import static com.zalnovia.com.main.home.reportform.ReportSupport.tap;
import static com.zalnovia.com.main.home.reportform.ReportSupport.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.reportform.charge.ChargeReportFormActivity;
import com.zalnovia.com.main.home.reportform.complete.CompleteReportFormActivity;
import com.zalnovia.com.main.home.reportform.newly.NewlyReportFormActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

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

    private static <T extends Activity> T open(Class<T> type, int dateType) {
        Intent intent = new Intent().putExtra("INTENT_KEY_EXTRA", dateType);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newlyReportShowsTheTemplatesOfTheDayAndStepsBack() {
        report(mServer, "report_create_trends", day(0), day(0), "{'trendDataList':[{'count':4}],"
                + "'templateDataList':[{'template_name':'上门维修','count':3},{'template_name':'安装','count':1}]}");
        report(mServer, "report_create_trends", day(-1), day(-1), "{'trendDataList':[{'count':0}],'templateDataList':[]}");

        NewlyReportFormActivity activity = open(NewlyReportFormActivity.class, 0);
        waitShows(activity, "上门维修");
        waitShows(activity, "75.0%");
        waitShows(activity, "25.0%");
        assertEquals("4", text(activity, R.id.tv_number));
        assertTrue(text(activity, R.id.tv_date).startsWith("今日"));

        tap(activity.findViewById(R.id.btn_previous));
        waitShows(activity, "暂无数据");
        assertEquals("0", text(activity, R.id.tv_number));
        assertTrue(text(activity, R.id.tv_date).startsWith("昨日"));
    }

    @Test
    public void completeReportAsksForThePickedRange() {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -1);
        String first = DateUtil.formatDate(month.getTime(), "yyyy-MM-dd");
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        report(mServer, "report_finish_trends", first, DateUtil.formatDate(month.getTime(), "yyyy-MM-dd"),
                "{'trendDataList':[{'count':2},{'count':5}],'templateDataList':[{'template_name':'保养','count':7}]}");

        // No record for this week: the server's message shows.
        CompleteReportFormActivity activity = open(CompleteReportFormActivity.class, 2);
        SignedIn.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(activity, R.id.tv_date).startsWith("本周"));

        tap(activity.findViewById(R.id.tv_date));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.date_bar_type_view).getVisibility());
        tap(activity.findViewById(R.id.btn_last_month));
        assertEquals(View.GONE, activity.findViewById(R.id.date_bar_type_view).getVisibility());
        waitShows(activity, "保养");
        waitShows(activity, "100.0%");
        assertEquals("7", text(activity, R.id.tv_number));
        assertEquals(first, SignedIn.lastCall(mServer, FINISH_TREND).getString("sTime"));
    }

    @Test
    public void chargeReportShowsTheReceiptsAndTotals() {
        report(mServer, "report_receipt_trends", day(0), day(0), "{'trendDataList':[{'sum':300}],"
                + "'receiptLogList':[{'customer_name':'李先生','total_fee':200,'notify_time':'" + day(0) + " 10:00:00'},"
                + "{'total_fee':100.5,'notify_time':'" + day(0) + " 15:30:00'}],"
                + "'receiptTotalNum':2,'receiptTotalFee':300.5}");

        ChargeReportFormActivity activity = open(ChargeReportFormActivity.class, 0);
        waitShows(activity, "李先生");
        waitShows(activity, "¥200.00");
        waitShows(activity, "¥100.50");
        waitShows(activity, "--");
        assertEquals("2", text(activity, R.id.tv_number));
        assertEquals("300.50", text(activity, R.id.tv_money));
    }
}
