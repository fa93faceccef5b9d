package com.zalnovia.com.main.home.task.edit;

import static com.zalnovia.com.main.home.task.create.TaskFormSupport.advance;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.find;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.lastCall;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.task;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.text;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.texts;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.main.home.task.create.TaskFormSupport;
import com.zalnovia.com.main.home.task.detail.copy.CopyTaskActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.detail.modify.ModifyTaskActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 修改 / 复制工单 from the task detail menu: both open the form on the task's first node.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyCopyTaskTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TaskFormSupport.startSignedIn();
        mServer.insert("tasks", JSONObject.parseObject("{\"task_id\":\"2001\",\"template_id\":\"t1\",\"order_id\":\"SO2001\"}"));
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * Required f_desc and optional f_model both hold values. The copy test checks that f_model's
     * value passes through untouched.
     */
    private Task sourceTask() {
        TaskDetailTextField desc = text("f_desc", "故障描述", true);
        desc.setContent("外机漏水");
        desc.setHasValue(true);
        TaskDetailTextField model = text("f_model", "机型", false);
        model.setContent("KFR-35");
        model.setHasValue(true);
        return task("2001", desc, model);
    }

    private <T extends Activity> T open(Class<T> type, Task task) {
        Intent intent = new Intent().putExtra("INTENT_KEY_TASK", task);
        intent.setClassName("com.zalnovia.com", type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Types into the first row's EditText, which is f_desc, then commits from the last row.
     * advance(400) lets the 300 ms delayed flush run.
     */
    private void typeAndCommit(Activity form, String content) {
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        EditText first = find(rows.getChildAt(0), EditText.class);
        first.setText(content);
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.btn_commit).performClick();
        advance(400);
    }

    @Test
    public void modifySendsTheChangedFieldsOfTheTask() throws Exception {
        // a number field shows its value
        TaskDetailTextField count = TaskFormSupport.field(new TaskDetailTextField(), "f_num", TaskDetailBaseField.TASK_FIELD_TYPE_NUMBER, "数量", false);
        count.setContent("3");
        count.setHasValue(true);
        // This first form is opened only to read the number's display and is never committed, so
        // later lastCall results come from the second form.
        assertTrue(texts(open(ModifyTaskActivity.class, task("2001", count)).findViewById(R.id.recycler_view)).contains("3"));
        Task task = sourceTask();
        Goods goods = new Goods();
        goods.setName("压缩机");
        goods.setNumber(2);
        // Wrapped in ArrayList so the list can be changed; singletonList alone cannot.
        task.setGoodsList(new ArrayList<>(Collections.singletonList(goods)));
        task.setSalesmen(new ArrayList<>(Collections.singletonList(new User(1, "张工"))));
        ModifyTaskActivity form = open(ModifyTaskActivity.class, task);
        typeAndCommit(form, "内机异响");

        // The wait requires both the recorded edit call and the form finishing after it.
        waitFor(() -> lastCall(mServer, "/k2/task/edit") != null && form.isFinishing());
        JSONObject stored = mServer.find("tasks", "task_id", "2001");
        assertEquals("内机异响", stored.getJSONArray("fields").getJSONObject(0).getString("value"));
        // the task's goods are what the detail then reads back
        assertEquals("压缩机", TaskParser.parseTask(stored).getGoodsList().get(0).getName());
        assertEquals("张工", TaskParser.parseTask(stored).getSalesmen().get(0).getName());
        // Editing updates task 2001 in place; no second record is created.
        assertEquals(1, mServer.records("tasks").size());
    }

    @Test
    public void modifySendsEachDevicesAreaWithTheDevice() throws Exception {
        Task task = sourceTask();
        Device device = new Device();
        device.setName("空调外机");
        device.setProvince("广东省");
        device.setCity("深圳市");
        device.setDistrict("南山区");
        task.setDevices(new ArrayList<>(Collections.singletonList(device)));
        ModifyTaskActivity form = open(ModifyTaskActivity.class, task);
        typeAndCommit(form, "内机异响");

        waitFor(() -> lastCall(mServer, "/k2/task/edit") != null && form.isFinishing());
        JSONObject stored = mServer.find("tasks", "task_id", "2001").getJSONArray("deviceArr").getJSONObject(0);
        // The area is sent per device as an array in province, city, district order.
        assertEquals("[\"广东省\",\"深圳市\",\"南山区\"]", stored.getJSONArray("district").toJSONString());
    }

    @Test
    public void copyCreatesANewTaskWithTheFirstNodeValues() throws Exception {
        CopyTaskActivity form = open(CopyTaskActivity.class, sourceTask());
        typeAndCommit(form, "外机漏水(复)");

        // 2 means the seeded task 2001 plus the copy.
        waitFor(() -> mServer.records("tasks").size() == 2);
        JSONObject created = lastCall(mServer, "/k2/task/create");
        assertEquals("t1", created.getString("template_id"));
        assertEquals("外机漏水(复)", created.getJSONArray("fields").getJSONObject(0).getString("value"));
        assertEquals("KFR-35", created.getJSONArray("fields").getJSONObject(1).getString("value"));
        // a copy sends no goods or fee arrays and starts without handlers
        assertNull(created.get("pdtArr"));
        // handlerIdArr is present but empty, even though the source task has a handler field.
        assertEquals(0, created.getJSONArray("handlerIdArr").size());
    }
}
