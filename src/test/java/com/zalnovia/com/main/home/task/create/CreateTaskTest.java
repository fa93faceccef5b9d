package com.zalnovia.com.main.home.task.create;

import static com.zalnovia.com.main.home.task.create.TaskFormSupport.advance;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.find;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.lastCall;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.taskpool.TaskPoolActivity;
import com.zalnovia.com.main.home.task.template.picker.TemplatePickerActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/**
 * 新建工单: the home's create button opens the template picker; a template opens the form, and
 * committing it creates the task on the server with the values given.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {

    /**
     * Template t1 lists f_desc then f_time in its first process node's fieldArr. Both are
     * required, and f_time uses yyyy-MM-dd. The tests type into row 0 and expect fields[1] to hold
     * the date.
     */
    public static final String TEMPLATE_JSON = "{\"template_id\":\"t1\",\"name\":\"空调安装\",\"enabled\":1,"
            + "\"active_fields\":[{\"key\":\"f_desc\",\"type\":2,\"name\":\"故障描述\",\"options\":{\"required\":true}},"
            + "{\"key\":\"f_time\",\"type\":1,\"name\":\"预约时间\",\"options\":{\"format\":\"yyyy-MM-dd\",\"required\":true}}],"
            + "\"process\":[{\"nodeType\":1,\"fieldArr\":[{\"key\":\"f_desc\"},{\"key\":\"f_time\"}]}]}";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TaskFormSupport.startSignedIn();
        mServer.insert("templates", JSONObject.parseObject(TEMPLATE_JSON));
        // t2 has enabled 0. The picker count of 2 below holds only while it is left out.
        mServer.insert("templates", JSONObject.parseObject("{\"template_id\":\"t2\",\"name\":\"停用的\",\"enabled\":0}"));
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private CreateTaskActivity openFormFromPicker() throws Exception {
        TemplatePickerActivity picker = Robolectric.buildActivity(TemplatePickerActivity.class).setup().get();
        RecyclerView templates = picker.findViewById(R.id.recycler_view);
        // the enabled template and the "add" cell; the switched-off template is not offered
        waitFor(() -> templates.getAdapter().getItemCount() == 2 && templates.getChildCount() == 2);
        // Child 0 is the enabled template t1. Clicking it starts the form, which the next lines
        // build from the recorded intent.
        templates.getChildAt(0).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(CreateTaskActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CreateTaskActivity.class, next).setup().get();
    }

    /**
     * Commits through the last row's button. advance(400) lets the 300 ms delayed flush run before
     * anything is checked.
     */
    private void commit(CreateTaskActivity form) {
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.btn_commit).performClick();
        advance(400);
    }

    @Test
    public void createsTaskFromTemplateWithTheValuesGiven() throws Exception {
        CreateTaskActivity form = openFormFromPicker();
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        // each field row spans the form's width, so its text box is wide enough to type in
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, rows.getChildAt(0).getLayoutParams().width);
        find(rows.getChildAt(0), EditText.class).setText("外机漏水");
        commit(form);

        // Creation completes on the server side, so the test waits for the stored record instead
        // of reading it at once.
        waitFor(() -> mServer.records("tasks").size() == 1);
        JSONObject task = mServer.records("tasks").get(0);
        assertEquals("t1", task.getString("template_id"));
        String today = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        // the first required date field is set to today (kept in the form the app reads times in)
        assertEquals(today + " 00:00:00", task.getString("task_time"));
        JSONArray fields = task.getJSONArray("fields");
        assertEquals("外机漏水", fields.getJSONObject(0).getString("value"));
        // The date field's value is the bare yyyy-MM-dd date, while task_time adds 00:00:00.
        assertEquals(today, fields.getJSONObject(1).getString("value"));
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // given no handler, the new task waits in the pool
        TaskPoolActivity pool = Robolectric.buildActivity(TaskPoolActivity.class).setup().visible().get();
        waitFor(() -> TaskFormSupport.texts(pool.getWindow().getDecorView()).contains("全部 1"));
    }

    @Test
    public void emptyRequiredFieldShowsItsMessageAndSendsNothing() throws Exception {
        CreateTaskActivity form = openFormFromPicker();
        // Nothing is typed, so f_desc, the first required field, is empty. Its message is
        // expected, not f_time's.
        commit(form);

        waitFor(() -> "故障描述不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // lastCall gives null when no recorded path ends with /k2/task/create.
        assertNull(lastCall(mServer, "/k2/task/create"));
        assertTrue(!form.isFinishing());
        assertNotNull(form);
    }
}
