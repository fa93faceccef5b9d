package com.zalnovia.com.main.home.client.sea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric tests of the sea list: only sea clients are shown, and claiming takes one out.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientSeaActivityTest {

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
    public void listsTheSeaAndClaimsAClient() {
        Clients.client(mServer, "21", "公海客户", "s1", 2);
        // Owned by user 5 and not in the sea, so it must not be listed.
        Clients.client(mServer, "22", "自有客户", "s1", 1).put("belong_uid", 5);
        Clients.signIn(mServer);
        ClientSeaActivity activity = Robolectric.buildActivity(ClientSeaActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> Clients.shows(activity, "公海客户"));
        assertFalse(Clients.shows(activity, "自有客户"));

        Clients.click(activity.findViewById(R.id.btn_menu));
        Clients.tapInLatestDialog("领取");
        SignedIn.waitFor(() -> !Clients.shows(activity, "公海客户"));
        // Claimed: out of the sea and the user's own.
        assertEquals(1, mServer.find("clients", "customer_id", "21").getIntValue("is_sea"));
        // The signed-in user's id is 1 here.
        assertEquals(1, mServer.find("clients", "customer_id", "21").getIntValue("belong_uid"));
    }
}
