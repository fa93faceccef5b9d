package com.zalnovia.com.main.home.device.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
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

@RunWith(RobolectricTestRunner.class)
public class DeviceSearchActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = DeviceSupport.serverSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void findsADeviceBySerialNumberAndOpensIt() {
        // Two devices, only d2 matching the serial SN-B; d1 passes null where d2 passes a value.
        DeviceSupport.device(mServer, "d1", "空调A", "SN-A", null);
        DeviceSupport.device(mServer, "d2", "冷柜B", "SN-B", "RC-B");
        DeviceSearchActivity activity = Robolectric.buildActivity(DeviceSearchActivity.class).setup().visible().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("SN-B");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "冷柜B"));
        assertFalse(DeviceSupport.shows(activity, "空调A"));
        // The filtering comes from the request: the text typed is sent as "key" on the device list
        // call.
        assertEquals("SN-B", SignedIn.lastCall(mServer, "/api/app/internal/device/v2/list").getString("key"));

        DeviceSupport.tap(DeviceSupport.root(activity), "冷柜B");
        Intent detail = DeviceSupport.started(activity);
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole Device under INTENT_KEY_DEVICE, and it must be d2,
        // the row tapped.
        assertEquals("d2", ((Device) detail.getParcelableExtra("INTENT_KEY_DEVICE")).getDeviceId());
    }
}
