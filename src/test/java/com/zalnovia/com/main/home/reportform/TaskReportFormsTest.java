package com.zalnovia.com.main.home.reportform;

import static com.zalnovia.com.main.home.reportform.ReportSupport.at;
import static com.zalnovia.com.main.home.reportform.ReportSupport.record;
import static com.zalnovia.com.main.home.reportform.ReportSupport.tap;
import static com.zalnovia.com.main.home.reportform.ReportSupport.waitShows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.evaluate.edit.model.EvaluateTaskService;
import com.zalnovia.com.main.home.reportform.endtask.EndTaskReportFormActivity;
import com.zalnovia.com.main.home.reportform.satis.SatisReportFormActivity;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.home.task.detail.detail.model.HandleTaskService;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The 1500dp height lets the lists lay out all their rows; a row the RecyclerView never lays out
 * cannot be found.
 */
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
        // Date type 0 is the range shown as 今日.
        Intent intent = new Intent().putExtra("INTENT_KEY_EXTRA", 0);
        // visible() attaches the window, so views get laid out and can be found and clicked.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Taps the list row holding the view and gives the task the started detail screen got. */
    private static String openedTask(Activity activity, View inRow) {
        View row = inRow;
        // Walk up to the RecyclerView's direct child, the row itself. This throws if the view is
        // not under a RecyclerView.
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
        // Today: grades 1 (the client's own) and 2, 3 twice, 4, and 5 given in the app on T2; a grade 1
        // from forty days ago is not counted.
        record(mServer, "tasks", "{'task_id':'T1','order_id':'O1','template_name':'上门维修','handlerArr':[{'user_id':1,'user_name':'张师傅'}]}");
        record(mServer, "tasks", "{'task_id':'T2','order_id':'O2','template_name':'安装'}");
        // eva_type 1 is the grade shown as 客户自主评价.
        record(mServer, "evaluations", "{'order_id':'O1','overall_grade':1,'eva_type':1,'eva_time':'" + at(0) + "'}");
        String[] grades = {"2", "3", "3", "4"};
        for (int i = 0; i < grades.length; i++) {
            // Orders O3 to O6, one per grade.
            record(mServer, "evaluations", "{'order_id':'O" + (i + 3) + "','overall_grade':" + grades[i] + ",'eva_time':'" + at(0) + "'}");
        }
        record(mServer, "evaluations", "{'order_id':'O9','overall_grade':1,'eva_time':'" + at(-40) + "'}");
        // O2's grade is sent through the app's own request, so the report counts what the app
        // wrote.
        new EvaluateTaskService().evaluateTask("O2", 5, new ArrayList<>(), null);
        // Seven records: the six inserted above plus the one the service sent. Waiting makes sure
        // it landed before the screen asks.
        SignedIn.waitFor(() -> mServer.records("evaluations").size() == 7);

        SatisReportFormActivity activity = open(SatisReportFormActivity.class);
        // The bad tab shows first, listing O1's task T1 with its handler, whose name ends in a
        // semicolon.
        waitShows(activity, "上门维修");
        waitShows(activity, "非常差");
        waitShows(activity, "客户自主评价");
        waitShows(activity, "张师傅;");
        // Grades 1 and 2 are bad (2 today; the old 1 is out of range), the two 3s are middle, and
        // 4 and 5 are good: two of each.
        waitShows(activity, "差评2单");
        waitShows(activity, "中评2单");

        // The good tab asks for grade type 1.
        tap(waitShows(activity, "好评2单"));
        View row = waitShows(activity, "安装");
        waitShows(activity, "非常满意");
        waitShows(activity, "回访评价");
        assertEquals(1, SignedIn.lastCall(mServer, "/api/app/internal/task/appReport/evaluateTrend").getIntValue("type"));
        // The 安装 row is T2, whose order O2 got the 5.
        assertEquals("T2", openedTask(activity, row));
    }

    @Test
    public void endTaskReportShowsEachTabsTasksAndOpensOne() {
        // Today: one cancelled, one done, T4 failed in the app; a failure forty days ago is not counted.
        record(mServer, "tasks", "{'task_id':'T3','template_name':'上门维修','status_type':8,'end_time':'" + at(0) + "','end_reason':'客户取消'}");
        record(mServer, "tasks", "{'task_id':'T5','template_name':'安装','status_type':6,'end_time':'" + at(0) + "'}");
        record(mServer, "tasks", "{'task_id':'T6','template_name':'安装','status_type':7,'end_time':'" + at(-40) + "'}");
        JSONObject held = record(mServer, "tasks", "{'task_id':'T4','template_name':'保养','status_type':4}");
        Task failed = new Task();
        failed.setTaskId("T4");
        failed.setReason("缺少配件");
        // The reason given here is what the failure row shows.
        new HandleTaskService().handleTask(failed, HandleTaskService.HANDLE_TASK_TYPE_FAIL, null);
        // The wait ends only once T4's held record reads failed, 7, so the report is asked for
        // after the change.
        SignedIn.waitFor(() -> "7".equals(held.getString("status_type")));

        EndTaskReportFormActivity activity = open(EndTaskReportFormActivity.class);
        waitShows(activity, "客户取消");
        // T5 alone is a success; the failure tab holds only T4, since T6 is forty days old.
        waitShows(activity, "成功1单");

        tap(waitShows(activity, "失败1单"));
        View row = waitShows(activity, "缺少配件");
        // The failure tab asks for type 2.
        assertEquals(2, SignedIn.lastCall(mServer, "/api/app/internal/task/appReport/endTrend").getIntValue("type"));
        assertEquals("T4", openedTask(activity, row));
    }
}
