/*
 * Checks the outbound screen against a StandInServer that setUp starts signed in, seeded with task
 * 5001 and bill b0 (one compressor already out), and shuts down after each test. Each test passes
 * GoodsOutboundActivity a task whose current node is type 4 on storehouse 9. It waits for the row
 * list, taps commit, then waits for the activity to finish before reading back the bill the server
 * stored. The first test then opens OutboundLogActivity by the task's ext_id and follows the new
 * bill into OutboundDetailActivity.
 */
package com.zalnovia.com.main.home.task.outbound;

import static com.zalnovia.com.main.home.task.create.TaskFormSupport.lastCall;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.task;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.texts;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Storehouse;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.create.TaskFormSupport;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.outbound.detail.OutboundDetailActivity;
import com.zalnovia.com.main.home.task.detail.outbound.edit.GoodsOutboundActivity;
import com.zalnovia.com.main.home.task.detail.outbound.list.OutboundLogActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库节点: the goods still to go out become an outbound bill (type 9) on the node's storehouse,
 * the node is completed, and the bill shows in the task's outbound log and its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsOutboundTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TaskFormSupport.startSignedIn();
        // Task 5001 is the id that bill b0, the new bill's ext_id and the nodeNext request all
        // refer to.
        mServer.insert("tasks", JSONObject.parseObject("{\"task_id\":\"5001\"}"));
        // one of the three compressors went out before
        mServer.insert("store_bills", JSONObject.parseObject("{\"bill_id\":\"b0\",\"type\":9,\"status\":1,\"ext_id\":\"5001\","
                + "\"store_id\":\"9\",\"create_uname\":\"张工\",\"pdt_info\":[{\"sku_id\":\"s1\",\"name\":\"压缩机\",\"num\":1}]}"));
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * Builds the task handed to the screen: one goods line s1 with 3 units, and a current node of
     * type 4 on storehouse 9, which the new bill is expected to carry as store_id.
     */
    private Task outboundTask() {
        Task task = task("5001");
        Goods goods = new Goods();
        goods.setSKUId("s1");
        goods.setName("压缩机");
        goods.setNumber(3);
        goods.setUnit("台");
        List<Goods> goodsList = new ArrayList<>();
        goodsList.add(goods);
        task.setGoodsList(goodsList);
        Storehouse storehouse = new Storehouse();
        storehouse.setStorehouseId("9");
        storehouse.setName("总仓");
        task.getCurrentNode().setStorehouse(storehouse);
        task.getCurrentNode().setType(4);
        return task;
    }

    @Test
    public void outboundCreatesTheBillCompletesTheNodeAndShowsInTheLog() throws Exception {
        Intent intent = new Intent().putExtra("INTENT_KEY_TASK", outboundTask());
        intent.setClassName("com.zalnovia.com", GoodsOutboundActivity.class.getName());
        // setup() runs the activity through create, start and resume, so it starts loading its
        // rows before the wait below.
        GoodsOutboundActivity outbound = Robolectric.buildActivity(GoodsOutboundActivity.class, intent).setup().get();
        RecyclerView rows = outbound.findViewById(R.id.recycler_view);
        // goods, amount, storehouse and commit rows
        waitFor(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() == 4);
        // The total of 2 is the 3 units ordered minus the 1 that bill b0 already sent out.
        assertTrue(texts(rows).contains("本次出库合计2件"));
        assertTrue(texts(rows).contains("2")); // the input box holds the 2 still to go out
        // Child 3 is the fourth row, the commit row; this index is reliable only because the wait
        // above made sure all four rows are attached.
        rows.getChildAt(3).findViewById(R.id.btn_commit).performClick();

        // The activity finishing is the sign that the submit and the node completion have
        // returned.
        waitFor(outbound::isFinishing);
        // Index 1 because b0 was inserted first, so the bill created by the commit is the second
        // record.
        JSONObject bill = mServer.records("store_bills").get(1);
        assertEquals(9, bill.getIntValue("type"));
        assertEquals("9", bill.getString("store_id"));
        assertEquals("5001", bill.getString("ext_id"));
        // The amount is read as a double, so it is compared with a small tolerance.
        assertEquals(2.0, bill.getJSONArray("pdt_info").getJSONObject(0).getDoubleValue("num"), 0.001);
        // lastCall gives the body of the latest request to that path; the node is completed for
        // task 5001.
        assertEquals("5001", lastCall(mServer, "/task/nodeNext").getString("task_id"));

        // The log is opened by ext_id 5001, which both b0 and the new bill carry, so it lists two
        // bills.
        Intent logIntent = new Intent().putExtra("INTENT_KEY_EXT_ID", "5001");
        logIntent.setClassName("com.zalnovia.com", OutboundLogActivity.class.getName());
        OutboundLogActivity log = Robolectric.buildActivity(OutboundLogActivity.class, logIntent).setup().get();
        RecyclerView logs = log.findViewById(R.id.recycler_view);
        // the two bill rows (not the loading or empty row); the new one is second
        waitFor(() -> logs.getChildCount() == 2 && logs.getChildAt(1).findViewById(R.id.tv_type) != null);
        // getNextStartedActivity only hands back the intent the click recorded without launching
        // it, so the test builds the detail activity from that intent itself.
        logs.getChildAt(1).performClick();
        Intent detailIntent = shadowOf(log).getNextStartedActivity();
        assertEquals(OutboundDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        OutboundDetailActivity detail = Robolectric.buildActivity(OutboundDetailActivity.class, detailIntent).setup().get();
        // First waits for the info request, then for the goods name to show, so the check does not
        // pass on a half-loaded list.
        waitFor(() -> lastCall(mServer, "/store/bill/inout/info") != null);
        waitFor(() -> texts(detail.findViewById(R.id.recycler_view)).contains("压缩机"));
        // Handled by the user who sent the goods out.
        RecyclerView detailRows = detail.findViewById(R.id.recycler_view);
        // Scrolling to position 6 brings the handler row into layout so texts can read it;
        // create_time is taken from the stored record rather than fixed in the test.
        detailRows.scrollToPosition(6);
        waitFor(() -> texts(detailRows).contains("张工 " + bill.getString("create_time")));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void anOvershippedLineLeavesTheOtherLinesToGoOut() throws Exception {
        // four of the three compressors are out; the one fan is still to go
        mServer.insert("store_bills", JSONObject.parseObject("{\"bill_id\":\"b1\",\"type\":9,\"status\":1,\"ext_id\":\"5001\","
                + "\"store_id\":\"9\",\"pdt_info\":[{\"sku_id\":\"s1\",\"name\":\"压缩机\",\"num\":3}]}"));
        // With b0 and b1, 4 compressors are out against 3 ordered, one too many; the fan s2 has 1
        // unit and nothing out.
        Task task = outboundTask();
        Goods fan = new Goods();
        fan.setSKUId("s2");
        fan.setNumber(1);
        task.getGoodsList().add(fan);
        Intent intent = new Intent().putExtra("INTENT_KEY_TASK", task);
        intent.setClassName("com.zalnovia.com", GoodsOutboundActivity.class.getName());
        GoodsOutboundActivity outbound = Robolectric.buildActivity(GoodsOutboundActivity.class, intent).setup().get();
        RecyclerView rows = outbound.findViewById(R.id.recycler_view);
        // Five rows: two goods lines plus the amount, storehouse and commit rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 5 && rows.getChildCount() == 5);
        // Only the fan counts toward the total: the compressor has nothing left, and its excess is
        // not subtracted from the fan, so 0 + 1 = 1.
        assertTrue(texts(rows).contains("本次出库合计1件"));
        rows.getChildAt(4).findViewById(R.id.btn_commit).performClick();

        waitFor(outbound::isFinishing);
        // Index 2 because b0 and b1 come first.
        JSONObject bill = mServer.records("store_bills").get(2);
        // The new bill's first line is the fan, so the over-shipped compressor line does not lead
        // the bill.
        assertEquals("s2", bill.getJSONArray("pdt_info").getJSONObject(0).getString("sku_id"));
    }
}
