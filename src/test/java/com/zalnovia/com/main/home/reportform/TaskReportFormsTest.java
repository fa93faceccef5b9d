package com.zalnovia.com.main.home.reportform;

import static com.zalnovia.com.main.home.reportform.ReportSupport.day;
import static com.zalnovia.com.main.home.reportform.ReportSupport.report;
import static com.zalnovia.com.main.home.reportform.ReportSupport.tap;
import static com.zalnovia.com.main.home.reportform.ReportSupport.waitShows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.reportform.endtask.EndTaskReportFormActivity;
import com.zalnovia.com.main.home.reportform.satis.SatisReportFormActivity;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class TaskReportFormsTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = ReportSupport.serverSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = new Intent().putExtra("INTENT_KEY_EXTRA", 0);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Taps the list row holding the view and gives the task the started detail screen got. */
    private static String openedTask(Activity activity, View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        return ((Task) next.getParcelableExtra("INTENT_KEY_TASK")).getTaskId();
    }

    @Test
    public void satisfactionReportShowsEachTabsTasksAndOpensOne() {
        String counts = "'countMap':{'grade1':1,'grade2':1,'grade3':2,'grade4':3,'grade5':5}";
        report(mServer, "report_evaluate_trends", day(0), day(0), "{'type':3," + counts + ",'evaluateList':[{'task_id':'T1',"
                + "'template_name':'上门维修','eva_time':'10:00','eva_type':1,'overall_grade':1,'handlerArr':[{'user_id':1,'user_name':'张师傅'}]}]}");
        report(mServer, "report_evaluate_trends", day(0), day(0), "{'type':1," + counts + ",'evaluateList':[{'task_id':'T2',"
                + "'template_name':'安装','eva_time':'11:00','eva_type':2,'overall_grade':5}]}");

        SatisReportFormActivity activity = open(SatisReportFormActivity.class);
        waitShows(activity, "上门维修");
        waitShows(activity, "非常差");
        waitShows(activity, "客户自主评价");
        waitShows(activity, "张师傅;");
        waitShows(activity, "差评2单");
        waitShows(activity, "中评2单");

        // The good tab asks for grade type 1.
        tap(waitShows(activity, "好评8单"));
        View row = waitShows(activity, "安装");
        waitShows(activity, "非常满意");
        waitShows(activity, "回访评价");
        assertEquals(1, SignedIn.lastCall(mServer, "/api/app/internal/task/appReport/evaluateTrend").getIntValue("type"));
        assertEquals("T2", openedTask(activity, row));
    }

    @Test
    public void endTaskReportShowsEachTabsTasksAndOpensOne() {
        String counts = "'countMap':{'count':10,'okCount':7,'failCount':2,'cancelCount':1}";
        report(mServer, "report_end_trends", day(0), day(0), "{'type':3," + counts + ",'taskList':[{'task_id':'T3',"
                + "'template_name':'上门维修','end_time':'09:30','end_reason':'客户取消'}]}");
        report(mServer, "report_end_trends", day(0), day(0), "{'type':2," + counts + ",'taskList':[{'task_id':'T4',"
                + "'template_name':'保养','end_time':'16:00','hangup_reason':'缺少配件'}]}");

        EndTaskReportFormActivity activity = open(EndTaskReportFormActivity.class);
        waitShows(activity, "客户取消");
        waitShows(activity, "成功7单");

        tap(waitShows(activity, "失败2单"));
        View row = waitShows(activity, "缺少配件");
        assertEquals(2, SignedIn.lastCall(mServer, "/api/app/internal/task/appReport/endTrend").getIntValue("type"));
        assertEquals("T4", openedTask(activity, row));
    }
}
