package com.zalnovia.com.main.home.task.charge;

import static com.zalnovia.com.main.home.task.create.TaskFormSupport.lastCall;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.task;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.texts;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.login.Flow;
import com.zalnovia.com.main.home.task.create.TaskFormSupport;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.main.home.task.detail.charge.cash.CashPayActivity;
import com.zalnovia.com.main.home.task.detail.charge.credit.CreditPayActivity;
import com.zalnovia.com.main.home.task.detail.charge.list.bean.ChargeChannel;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.main.home.task.detail.charge.list.OrderChargeActivity;
import com.zalnovia.com.main.home.task.detail.charge.onlinepay.OnlinePayActivity;
import com.zalnovia.com.main.home.task.detail.detail.model.GetOrderProceedsLogsService;
import com.zalnovia.com.main.home.task.detail.detail.model.IGetOrderProceedsLogs;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.WebSocketManager;
import com.zalnovia.standin.StandInServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 收款: the charge screen offers the team's channels; cash goes to order/web/shoukuan and shows in
 * the order's payments, online pay shows the QR code and closes when the client has paid.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderChargeTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TaskFormSupport.startSignedIn();
        // Team 7 has two channels switched on (types 2 and 7) and type 6 off. Together with the
        // four fixed rows, that makes six. Cash later sends payType 7.
        mServer.insert("receipt_configs", JSONObject.parseObject("{\"team_id\":7,\"type2\":true,\"type7\":true,\"type6\":false}"));
        // One fee item, so the fee list loads. The failure test replaces this handler.
        mServer.insert("fee_items", JSONObject.parseObject("{\"fee_id\":\"f1\",\"name\":\"上门费\",\"fee_type\":1}"));
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private Task owing() {
        Task task = task("4001");
        // Deal 300, paid 100: 200 is owed, the figure that the amount box, the intent and the logs
        // all check.
        task.setDealMoney(300);
        task.setPaidMoney(100);
        task.setFeeItems(new java.util.ArrayList<>());
        return task;
    }

    private Intent payIntentFor(String channelTitle) throws Exception {
        Intent intent = new Intent().putExtra("INTENT_KEY_TASK", owing());
        // The explicit class name gives the intent a component, as a launched intent has.
        intent.setClassName("com.zalnovia.com", OrderChargeActivity.class.getName());
        OrderChargeActivity charge = Robolectric.buildActivity(OrderChargeActivity.class, intent).setup().get();
        RecyclerView list = charge.findViewById(R.id.recycler_view);
        // four fixed rows, then one row per channel switched on for the team
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // the amount box shows the amount that will be charged
        assertTrue(texts(list).contains("200.00"));
        // The channel rows are at positions 4 and 5, after the fixed rows. Each is scrolled into
        // view so that its holder exists before it is read.
        for (int position = 4; position < 6; position++) {
            list.scrollToPosition(position);
            final int p = position;
            waitFor(() -> list.findViewHolderForAdapterPosition(p) != null);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (texts(row.itemView).contains(channelTitle)) {
                // If neither row holds the title, nothing starts and the assert below fails.
                row.itemView.performClick();
            }
        }
        Intent next = shadowOf(charge).getNextStartedActivity();
        assertNotNull(next);
        // the amount still owed is charged by default
        assertEquals(200.0, next.getDoubleExtra("INTENT_KEY_TOTAL_MONEY", 0), 0.001);
        // The order id is "SO" + the task id.
        assertEquals("SO4001", next.getStringExtra("INTENT_KEY_ORDER"));
        return next;
    }

    @Test
    public void cashPaymentIsSentAndShowsInTheOrder() throws Exception {
        Intent next = payIntentFor("现金支付");
        assertEquals(CashPayActivity.class.getName(), next.getComponent().getClassName());
        CashPayActivity cash = Robolectric.buildActivity(CashPayActivity.class, next).setup().get();
        cash.findViewById(R.id.btn_pay).performClick();

        // Finishing is the sign that the payment went through.
        waitFor(cash::isFinishing);
        assertEquals("收款成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = lastCall(mServer, "/order/web/shoukuan");
        assertEquals(7, sent.getIntValue("payType"));

        AtomicReference<List<ProceedsLog>> logs = new AtomicReference<>();
        // The payments are read back through the app's own service, so what was sent must be what
        // the order shows.
        new GetOrderProceedsLogsService().requestOrderProceedsLogs("SO4001", new IGetOrderProceedsLogs.Callback() {
            @Override
            public void onGetOrderProceedsLogs(List<ProceedsLog> result) {
                logs.set(result);
            }

            @Override
            public void onGetOrderProceedsLogsFailure(int code, String message) {
            }
        });
        waitFor(() -> logs.get() != null);
        assertEquals(1, logs.get().size());
        // The one payment is the 200 that was owed.
        assertEquals(200.0, logs.get().get(0).getTotalMoney(), 0.001);
    }

    @Test
    public void aFailedLoadOfTheFeeItemsTellsWhy() throws Exception {
        // Every fee list request fails with 500. The toast must carry the server's own message.
        mServer.handle("/api/app/internal/orderSet/fee/list", (s, params, session) -> {
            throw new StandInServer.Failure(500, "服务器繁忙");
        });
        Intent intent = new Intent().putExtra("INTENT_KEY_TASK", owing());
        intent.setClassName("com.zalnovia.com", OrderChargeActivity.class.getName());
        Robolectric.buildActivity(OrderChargeActivity.class, intent).setup();
        waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void creditPaymentUsesTheClientsCredit() throws Exception {
        // This task ties order SO4001 to client c1, whose credit limit is 500.
        mServer.insert("tasks", JSONObject.parseObject("{\"task_id\":\"4001\",\"order_id\":\"SO4001\",\"customer_id\":\"c1\"}"));
        mServer.insert("clients", JSONObject.parseObject("{\"customer_id\":\"c1\",\"name\":\"华源物业\",\"is_trust\":true,\"trust_max\":500,\"helperArr\":[]}"));
        ChargeChannel channel = new ChargeChannel();
        channel.setTitle("授信额度支付");
        // Channel 3 is the credit channel, and it is also the payType that is sent.
        channel.setChannel(3);
        Intent intent = new Intent().putExtra("INTENT_KEY_CLIENT", new Client("c1", "华源物业")).putExtra("INTENT_KEY_ORDER", "SO4001")
                .putExtra("INTENT_KEY_TOTAL_MONEY", 200.0).putExtra("INTENT_KEY_CHANNEL", channel)
                .putParcelableArrayListExtra("INTENT_KEY_CHARGE_ITEMS", new java.util.ArrayList<ChargeItem>());
        intent.setClassName("com.zalnovia.com", CreditPayActivity.class.getName());
        CreditPayActivity credit = Robolectric.buildActivity(CreditPayActivity.class, intent).setup().get();
        // The full 500 is available before paying.
        waitFor(() -> texts(credit.findViewById(android.R.id.content)).contains("可用额度500.00元"));
        credit.findViewById(R.id.btn_pay).performClick();
        waitFor(credit::isFinishing);
        assertEquals(3, lastCall(mServer, "/order/web/shoukuan").getIntValue("payType"));
        // what was paid is taken from the client's credit
        CreditPayActivity again = Robolectric.buildActivity(CreditPayActivity.class, intent).setup().get();
        waitFor(() -> texts(again.findViewById(android.R.id.content)).contains("可用额度300.00元"));
    }

    @Test
    public void onlinePayShowsTheQRCodeAndClosesWhenTheClientPaid() throws Exception {
        Intent next = payIntentFor("微信在线支付");
        assertEquals(OnlinePayActivity.class.getName(), next.getComponent().getClassName());
        OnlinePayActivity online = Robolectric.buildActivity(OnlinePayActivity.class, next).setup().get();
        ImageView qrCode = online.findViewById(R.id.iv_qrcode);
        waitFor(() -> qrCode.getDrawable() != null);
        // The amount requested is the 200 owed.
        assertEquals(200.0, lastCall(mServer, "/order/feeUrl").getDoubleValue("timesMoney"), 0.001);
        // Exactly one record, whose pay_id the page call below uses.
        assertTrue(mServer.records("online_pays").size() == 1);

        // The server pushes the payment over the socket that signing in opens, once the client
        // has paid on the page of the code.
        Flow.online();
        // The socket must be open before the page is called, or the push has no socket to reach.
        WebSocketManager.getInstance().startConnect(true);
        waitFor(() -> mServer.openSockets() == 1);
        // The pay_id of the only record picks the payment that this page call marks paid.
        String page = HTTPMgr.resolveUrl("https://pay.example/pay/order?pay_id=" + mServer.records("online_pays").get(0).get("pay_id"));
        // A synchronous call on the test thread. The body is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().close();
        waitFor(online::isFinishing);
        assertEquals("收款成功", ShadowToast.getTextOfLatestToast());
    }
}
