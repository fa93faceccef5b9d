package com.zalnovia.com.main.home.client.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.com.main.home.client.list.ClientActivity;
import com.zalnovia.com.main.home.client.sea.ClientSeaActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Robolectric tests of the client home screen: today's counts, the list links and the sea's
 * visibility by right.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientMainActivityTest {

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
    public void showsTodayNumbersAndOpensTheLists() {
        // Today's: two clients, one into the sea, three logs and four contracts; older ones don't count.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Any date before today; records created then must not count.
        String old = "2024-01-01 10:00:00";
        Clients.client(mServer, "11", "甲公司", "s1", 1).put("create_time", now);
        Clients.client(mServer, "12", "乙公司", "s1", 1).put("create_time", now);
        Clients.client(mServer, "13", "丙公司", "s1", 1).put("create_time", old);
        // Client 14 was created long ago but moved into the sea now. It counts for the sea and not
        // as new, which keeps the new-client count at 2.
        Clients.client(mServer, "14", "丁公司", "s1", 2).fluentPut("create_time", old).put("sea_time", now);
        for (int i = 0; i < 5; i++) {
            // Of five each, the first four contracts and the first three logs are today's, giving
            // 4 and 3.
            mServer.insert("contracts", JSON.parseObject("{'contract_id':'" + i + "','status':1,'create_time':'" + (i < 4 ? now : old) + "'}"));
            mServer.insert("client_logs", JSON.parseObject("{'id':" + i + ",'customer_id':'11','create_time':'" + (i < 3 ? now : old) + "'}"));
        }
        Clients.signIn(mServer);
        ClientMainActivity activity = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        // The first count showing means the numbers have loaded; the others are read right after.
        SignedIn.waitFor(() -> "2".equals(Clients.text(activity, R.id.tv_new_client)));
        assertEquals("3", Clients.text(activity, R.id.tv_new_log));
        assertEquals("4", Clients.text(activity, R.id.tv_new_contract));
        assertEquals("1", Clients.text(activity, R.id.tv_new_sea_client));

        Clients.click(activity.findViewById(R.id.new_client_layout));
        assertEquals(ClientActivity.class.getName(), Clients.startedClass(activity));
        // An administrator may look into the sea.
        Clients.click(activity.findViewById(R.id.btn_sea));
        assertEquals(ClientSeaActivity.class.getName(), Clients.startedClass(activity));
    }

    @Test
    public void seaNeedsRight29() {
        // Role 2 with only right "2": without right 29, the sea button and the sea count are
        // hidden, while the client button stays.
        SignedIn.signIn(mServer, 2, "2");
        ClientMainActivity activity = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_sea).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_new_sea_client).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_client).getVisibility());
    }
}
