package com.zalnovia.com.main.home.device.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.device.DeviceSupport;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DevicePickerActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = DeviceSupport.serverSignedIn();
        DeviceSupport.device(mServer, "d1", "空调A", "SN-A", null);
        DeviceSupport.device(mServer, "d2", "冷柜B", "SN-B", null);
        DeviceSupport.device(mServer, "d3", "风机C", "SN-C", null);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /** Started as the task form starts it: with the devices the task already has. */
    private DevicePickerActivity open(Device... selected) {
        Intent intent = new Intent().putExtras(new Bundle());
        ArrayList<Device> devices = new ArrayList<>();
        for (Device device : selected) {
            devices.add(device);
        }
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_DEVICES", devices);
        DevicePickerActivity activity = Robolectric.buildActivity(DevicePickerActivity.class, intent).setup().visible().get();
        // Waiting for the last seeded device ensures all three rows exist before any tap.
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "风机C"));
        return activity;
    }

    private static List<Device> returned(Activity activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getParcelableArrayListExtra("INTENT_KEY_SELECTED_DEVICES");
    }

    @Test
    public void returnsTheToggledDevicesToTheTaskForm() {
        // d1 comes in already selected. 冷柜B is toggled on, and 风机C is toggled on and off again.
        // The result is d1 then d2, in selection order.
        Device kept = DeviceSupport.parsed(mServer.find("team_devices", "deviceId", "d1"));
        DevicePickerActivity activity = open(kept);
        DeviceSupport.tap(DeviceSupport.root(activity), "冷柜B");
        DeviceSupport.tap(DeviceSupport.root(activity), "风机C");
        DeviceSupport.tap(DeviceSupport.root(activity), "风机C");
        DeviceSupport.click(activity, R.id.btn_right);
        List<Device> devices = returned(activity);
        assertEquals(2, devices.size());
        assertEquals("d1", devices.get(0).getDeviceId());
        assertEquals("d2", devices.get(1).getDeviceId());
        // Returned devices carry their other fields as well, not only the id.
        assertEquals("SN-B", devices.get(1).getSerialNumber());
    }

    @Test
    public void devicesPickedInSearchReplaceTheSelection() {
        DevicePickerActivity activity = open();
        // 空调A is picked before searching. After the search returns 风机C, confirming gives d1 then
        // d3.
        DeviceSupport.tap(DeviceSupport.root(activity), "空调A");
        DeviceSupport.click(activity, R.id.search_bar);
        Intent searchIntent = DeviceSupport.started(activity);

        DevicePickerSearchActivity search = Robolectric.buildActivity(DevicePickerSearchActivity.class, searchIntent).setup().visible().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("风机");
        // The search runs on the keyboard's search action, not while typing.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> DeviceSupport.shows(search, "风机C"));
        DeviceSupport.tap(DeviceSupport.root(search), "风机C");
        DeviceSupport.click(search, R.id.btn_confirm);

        // The search screen's result is fed back by hand, as Robolectric does not deliver it.
        shadowOf(activity).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        DeviceSupport.click(activity, R.id.btn_right);
        List<Device> devices = returned(activity);
        assertEquals(2, devices.size());
        assertEquals("d1", devices.get(0).getDeviceId());
        assertEquals("d3", devices.get(1).getDeviceId());
    }
}
