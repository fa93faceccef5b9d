/*
 * Drives DeviceActivity's list against a server signed in through DeviceSupport. The tests cover
 * the warranty tab counts, the out-of-warranty tab's own request, opening detail, search and the
 * scanner, a failed refresh, and a device created through EditDeviceActivity then showing in the
 * list. Each test starts a new signed-in server in setUp and shuts it down in tearDown. The class
 * runs on a 360 by 1400 dp screen. Checks poll with SignedIn.waitFor while list replies arrive.
 */
package com.zalnovia.com.main.home.device.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.device.DeviceSupport;
import com.zalnovia.com.main.home.device.detail.detail.DeviceDetailActivity;
import com.zalnovia.com.main.home.device.edit.EditDeviceActivity;
import com.zalnovia.com.main.home.device.search.DeviceSearchActivity;
import com.zalnovia.com.main.home.scanner.DataScannerActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DeviceActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = DeviceSupport.serverSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * The bar's first two children are not tabs, so tab index i is child i + 2; the click on child
     * 4 below hits tab index 2.
     */
    private static String tabNumber(DeviceActivity activity, int index) {
        IconTabBar tabBar = activity.findViewById(R.id.tab_bar);
        return ((TextView) tabBar.getChildAt(index + 2).findViewById(R.id.tv_number)).getText().toString();
    }

    @Test
    public void listsDevicesWithWarrantyCountsAndOpensDetail() {
        DeviceSupport.device(mServer, "d1", "空调A", "SN-A", "RC-A");
        // d2's warranty date is set in the past, while d3 loses its over_time entirely, giving one
        // device in each state beside d1.
        JSONObject expired = DeviceSupport.device(mServer, "d2", "空调B", "SN-B", null);
        expired.put("over_time", "2001-01-01");
        DeviceSupport.device(mServer, "d3", "空调C", "SN-C", null).remove("over_time");

        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "空调C"));
        assertTrue(DeviceSupport.shows(activity, "RC-A"));
        // The counts 3, 1, 1 and 1 split the three devices across the three warranty tabs, one
        // each.
        assertEquals("3", tabNumber(activity, 0));
        assertEquals("1", tabNumber(activity, 1));
        assertEquals("1", tabNumber(activity, 2));
        assertEquals("1", tabNumber(activity, 3));

        // The out-of-warranty tab asks for its own list and shows only that device.
        ((IconTabBar) activity.findViewById(R.id.tab_bar)).getChildAt(4).performClick();
        // The tab click must send a new list request with overType 2 before its content is
        // checked.
        SignedIn.waitFor(() -> SignedIn.lastCall(mServer, "/api/app/internal/device/v2/list").getIntValue("overType") == 2);
        // Requiring 空调A to be gone shows that the list was replaced and not appended to.
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "空调B") && !DeviceSupport.shows(activity, "空调A"));

        DeviceSupport.tap(DeviceSupport.root(activity), "空调B");
        Intent detail = DeviceSupport.started(activity);
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Detail receives the tapped row's Device as a parcelable under INTENT_KEY_DEVICE, here
        // d2.
        assertEquals("d2", ((Device) detail.getParcelableExtra("INTENT_KEY_DEVICE")).getDeviceId());

        DeviceSupport.click(activity, R.id.search_layout);
        assertEquals(DeviceSearchActivity.class.getName(), DeviceSupport.startedClass(activity));
        DeviceSupport.click(activity, R.id.btn_scan);
        assertEquals(DataScannerActivity.class.getName(), DeviceSupport.startedClass(activity));
    }

    @Test
    public void aFailedRefreshStopsItsSpinner() {
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().visible().get();
        // An empty table shows 暂无设备, which marks the first load as done.
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "暂无设备"));
        assertFalse(SignedIn.spinsAfterAFailedRefresh(mServer, "/api/app/internal/device/v2/list", activity));
    }

    @Test
    public void aCreatedDeviceShowsInTheList() {
        DeviceActivity list = Robolectric.buildActivity(DeviceActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> DeviceSupport.shows(list, "暂无设备"));
        DeviceSupport.click(list, R.id.btn_add);
        Intent create = DeviceSupport.started(list);
        assertEquals(EditDeviceActivity.class.getName(), create.getComponent().getClassName());

        // The edit screen is built from the intent the add button started, so it gets whatever
        // extras the list put in.
        EditDeviceActivity edit = Robolectric.buildActivity(EditDeviceActivity.class, create).setup().visible().get();
        DeviceSupport.type(DeviceSupport.root(edit), "设备名称", "新风机");
        DeviceSupport.type(DeviceSupport.root(edit), "序列号", "SN-NEW");
        DeviceSupport.commit(edit);
        SignedIn.waitFor(edit::isFinishing);

        // The list still open behind the edit screen picks up the new device without a manual
        // refresh, and its empty text goes away.
        SignedIn.waitFor(() -> DeviceSupport.shows(list, "新风机"));
        assertTrue(DeviceSupport.shows(list, "SN-NEW"));
        assertFalse(DeviceSupport.shows(list, "暂无设备"));
    }
}
