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
        mServer.insert("client_overviews", JSON.parseObject("{'todayCustomer':2,'todaySea':1,'todayFollow':3,'todayContract':4}"));
        Clients.signIn(mServer);
        ClientMainActivity activity = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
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
        SignedIn.signIn(mServer, 2, "2");
        ClientMainActivity activity = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_sea).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_new_sea_client).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_client).getVisibility());
    }
}
