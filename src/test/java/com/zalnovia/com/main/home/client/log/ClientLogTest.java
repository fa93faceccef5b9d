package com.zalnovia.com.main.home.client.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.com.main.home.client.log.list.ClientLogActivity;
import com.zalnovia.com.main.home.client.log.write.WriteClientLogActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ClientLogTest {

    /**
     * The log list request whose last body carries the day range.
     */
    private static final String LIST = "/api/app/internal/customer/logList";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Clients.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void writesALogThatTheTodayListShows() {
        JSONObject client = Clients.client(mServer, "91", "子公司", "s1", 1);
        Clients.signIn(mServer);
        Intent intent = new Intent().putExtra("INTENT_KEY_CLIENT", Clients.parsed(client));
        WriteClientLogActivity write = Robolectric.buildActivity(WriteClientLogActivity.class, intent).setup().visible().get();
        Clients.click(write.findViewById(R.id.btn_commit));
        // An empty log is refused with a toast before anything is sent.
        SignedIn.waitFor(() -> "跟进内容不能为空".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) write.findViewById(R.id.et_content)).setText("电话回访，客户满意");
        Clients.click(write.findViewById(R.id.btn_commit));
        SignedIn.waitFor(write::isFinishing);
        JSONObject log = mServer.find("client_logs", "customer_id", "91");
        assertEquals("电话回访，客户满意", log.getJSONObject("content").getString("text"));
        // The handler is the signed-in user.
        assertEquals("张师傅", log.getString("handler_name"));

        // A log of an earlier day is not today's.
        mServer.insert("client_logs", JSONObject.parseObject("{'id':1,'customer_id':'91','create_time':'2024-01-01 10:00:00','content':{'text':'去年的回访'}}"));
        // An extra of 0 opens the list of today's logs.
        Intent today = new Intent().putExtra("INTENT_KEY_EXTRA", 0);
        ClientLogActivity list = Robolectric.buildActivity(ClientLogActivity.class, today).setup().visible().get();
        SignedIn.waitFor(() -> Clients.shows(list, "电话回访，客户满意"));
        assertTrue(Clients.shows(list, "子公司"));
        assertFalse(Clients.shows(list, "去年的回访"));
        // Asked for today's logs only.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JSONArray range = SignedIn.lastCall(mServer, LIST).getJSONArray("handleTimeArr");
        assertEquals(day + " 00:00:00", range.getString(0));
        // Checked with startsWith, so the end bound may carry more digits after the seconds.
        assertTrue(range.getString(1).startsWith(day + " 23:59:59"));
    }
}
