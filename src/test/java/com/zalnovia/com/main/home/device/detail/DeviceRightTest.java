package com.zalnovia.com.main.home.device.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.device.DeviceSupport;
import com.zalnovia.com.main.home.device.detail.detail.DeviceDetailActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A taker without the device right (10) may look at a device but not bind, edit or delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRightTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        // These arguments sign in the taker described above. The default serverSignedIn() used by
        // the other tests leaves the bind, edit and delete actions reachable.
        mServer = DeviceSupport.serverSignedIn(2, "2");
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void theDeviceActionsNeedTheDeviceRight() {
        Intent intent = new Intent().putExtra("INTENT_KEY_DEVICE",
                DeviceSupport.parsed(DeviceSupport.device(mServer, "d1", "空调A", "SN-A", "RC-A")));
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().visible().get();
        // The wait for the repair code means the bar is checked on a loaded screen, not the first
        // layout.
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "RC-A"));
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_bar).getVisibility());
    }
}
