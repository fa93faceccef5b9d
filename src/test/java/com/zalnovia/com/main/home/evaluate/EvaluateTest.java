/*
 * Robolectric tests of the visit-evaluation screens. Finished tasks are seeded with an
 * overall_grade, and the list sorts them into pending, good, medium and bad counts. The open
 * helper signs in, builds the list and waits until the bad-review count reads 1, so every test
 * using it seeds one finished task with grade 1. The evaluation test follows the list's start
 * intent into the edit activity and checks that a required item blocks saving. It then fills the
 * form and checks both the stored record and the list's updated counts.
 */
package com.zalnovia.com.main.home.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.com.main.home.evaluate.edit.EvaluateTaskActivity;
import com.zalnovia.com.main.home.evaluate.list.EvaluateTasksActivity;
import com.zalnovia.com.main.home.reminder.Modules;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class EvaluateTest {

    /**
     * Today's date, fixed once when the class loads, used for task_time and end_time.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Modules.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /** A task as the server keeps it; status 6 is finished. */
    private void task(String id, String client, String status, int grade) {
        // Every task is an install on today's date with the same contact; only the id, client,
        // status and grade differ. A grade of 0 is what the tests below treat as not yet
        // evaluated.
        mServer.insert("tasks", JSON.parseObject("{'task_id':'t" + id + "','order_id':'o" + id + "','template_name':'安装',"
                + "'status_type':'" + status + "','task_time':'" + TODAY + " 08:00:00','end_time':'" + TODAY
                + " 00:00:00','customer_name':'" + client + "','contacter1':'孙经理','phone1':'13500000035','overall_grade':" + grade + "}"));
    }

    private EvaluateTasksActivity open() {
        Modules.signIn(mServer);
        EvaluateTasksActivity activity = Robolectric.buildActivity(EvaluateTasksActivity.class).setup().visible().get();
        // Loading counts as done when the bad count reads 1, which needs a finished task with
        // grade 1; a test without one would wait here.
        SignedIn.waitFor(() -> "1".equals(Modules.number(activity, "差评")));
        return activity;
    }

    @Test
    public void listsFinishedTasksByRating() {
        task("1", "待评公司", "6", 0);
        // A task finished in the app holds when it was finished as its finish_time.
        JSONObject finished = mServer.find("tasks", "task_id", "t1");
        // Moves the value, so this task has a finish_time and no end_time, yet it must still be
        // counted as pending.
        finished.put("finish_time", finished.remove("end_time"));
        task("2", "好评公司", "6", 5);
        task("3", "中评公司", "6", 3);
        task("4", "差评公司", "6", 1);
        task("5", "未完成公司", "4", 0);
        EvaluateTasksActivity activity = open();
        // The counts follow the grade: t1 at 0 is pending, t2 at 5 is good, t3 at 3 is medium and
        // t4 at 1 is bad. t5 has status 4, which is not finished, so it is listed nowhere.
        assertEquals("1", Modules.number(activity, "待回访"));
        assertEquals("1", Modules.number(activity, "好评"));
        assertEquals("1", Modules.number(activity, "中评"));
        SignedIn.waitFor(() -> Modules.shows(activity, "待评公司"));
        assertFalse(Modules.shows(activity, "未完成公司"));

        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Page 1 holds the good tasks, and an evaluated row offers 重新回访 (visit again).
        SignedIn.waitFor(() -> Modules.shows(activity, "好评公司") && Modules.shows(activity, "重新回访"));
    }

    @Test
    public void aFailedRefreshStopsItsSpinner() {
        task("4", "差评公司", "6", 1);
        EvaluateTasksActivity activity = open();
        // The visit-list endpoint is the one the list loads from; false means its indicator
        // stopped after that request failed.
        assertFalse(SignedIn.spinsAfterAFailedRefresh(mServer, "/api/app/internal/task/visitList", activity));
    }

    @Test
    public void anEvaluationMovesTheTaskUnderItsRating() {
        // e1 is required and carries positive and negative tags; e2 is optional and is the item
        // the typed text goes to.
        mServer.insert("evaluation_items", JSON.parseObject("{'evaluate_id':'e1','type':1,'name':'总体评价','required':true,"
                + "'positive':['准时','专业'],'negative':['迟到']}"));
        mServer.insert("evaluation_items", JSON.parseObject("{'evaluate_id':'e2','type':7,'name':'意见建议','required':false}"));
        task("1", "待评公司", "6", 0);
        task("4", "差评公司", "6", 1);
        EvaluateTasksActivity list = open();
        SignedIn.waitFor(() -> Modules.shows(list, "回访评价"));
        Clients.click(Clients.withText(list.getWindow().getDecorView(), "回访评价"));
        // Robolectric only records the started intent, so the edit activity is built from it by
        // hand.
        Intent intent = shadowOf(list).getNextStartedActivity();
        EvaluateTaskActivity activity = Robolectric.buildActivity(EvaluateTaskActivity.class, intent).setup().visible().get();
        SignedIn.waitFor(() -> Modules.shows(activity, "意见建议") && Modules.shows(activity, "孙经理"));

        // Saving with the required e1 still empty shows the toast naming it, and nothing reaches
        // updateEva.
        Clients.commit(activity);
        assertEquals("总体评价不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SignedIn.calls(mServer, "/api/app/internal/order/updateEva"));

        View form = activity.getWindow().getDecorView();
        ((RatingBar) activity.findViewById(R.id.rating_bar)).setRating(5);
        // A rating of 5 shows the matching label and the positive tags, from which 专业 is picked.
        SignedIn.waitFor(() -> Modules.shows(activity, "非常满意") && Modules.shows(activity, "专业"));
        Clients.tap(form, "专业");
        ((EditText) activity.findViewById(R.id.et_content)).setText("师傅很细心");
        Clients.commit(activity);

        SignedIn.waitFor(activity::isFinishing);
        // The stored evaluation has overall_grade 5. content[0] belongs to e1, with value 5 and
        // tags ["专业"], and content[1] belongs to e2 and holds the typed text.
        JSONObject saved = mServer.find("evaluations", "order_id", "o1");
        assertEquals(5, saved.getIntValue("overall_grade"));
        assertEquals(5, saved.getJSONArray("content").getJSONObject(0).getIntValue("value"));
        assertEquals("[\"专业\"]", saved.getJSONArray("content").getJSONObject(0).getString("tags"));
        assertEquals("师傅很细心", saved.getJSONArray("content").getJSONObject(1).getString("value"));
        // The list hears of the evaluation and counts the task as good now.
        SignedIn.waitFor(() -> "1".equals(Modules.number(list, "好评")));
        // t1 moved from pending to good, while t4 keeps the bad count at 1, so open's own wait
        // condition still holds.
        assertEquals("0", Modules.number(list, "待回访"));
    }

    @Test
    public void reopensAnEvaluationKeptWithoutItsFields() {
        mServer.insert("evaluation_items", JSON.parseObject("{'evaluate_id':'e2','type':7,'name':'意见建议','required':false}"));
        task("2", "好评公司", "6", 5);
        task("4", "差评公司", "6", 1);
        // An evaluation holding only its grade, with no fields.
        mServer.insert("evaluations", JSON.parseObject("{'order_id':'o2','overall_grade':5}"));
        EvaluateTasksActivity list = open();
        ((ViewPager2) list.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // The good row for o2 offers 重新回访. The form it opens must still list the template's items
        // even though the stored evaluation has none.
        SignedIn.waitFor(() -> Modules.shows(list, "重新回访"));
        Clients.click(Clients.withText(list.getWindow().getDecorView(), "重新回访"));
        Intent intent = shadowOf(list).getNextStartedActivity();
        EvaluateTaskActivity activity = Robolectric.buildActivity(EvaluateTaskActivity.class, intent).setup().visible().get();
        SignedIn.waitFor(() -> Modules.shows(activity, "意见建议"));
    }
}
