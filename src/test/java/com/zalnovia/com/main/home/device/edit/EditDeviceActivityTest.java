package com.zalnovia.com.main.home.device.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.scanner.ScannerActivity;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.data.DataHandler;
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
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class EditDeviceActivityTest {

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
    public void createsADeviceOnlyWithANameAndHandsItBack() {
        // Only a serial number is passed, so the screen opens in create mode with that serial
        // filled in.
        Intent intent = new Intent().putExtra("INTENT_KEY_DEVICE_SERIAL_NUMBER", "SN-9");
        EditDeviceActivity activity = Robolectric.buildActivity(EditDeviceActivity.class, intent).setup().visible().get();
        assertEquals("新建设备", ((android.widget.TextView) activity.findViewById(R.id.tv_navigation_title)).getText().toString());
        // The scanned serial number is filled in; the repair code row is offered on creation.
        assertTrue(DeviceSupport.shows(activity, "报修码"));
        // Committing without a name must toast and create no record.
        DeviceSupport.commit(activity);
        SignedIn.waitFor(() -> "设备名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mServer.records("team_devices").isEmpty());

        DeviceSupport.type(DeviceSupport.root(activity), "设备名称", "冷柜");
        DeviceSupport.type(DeviceSupport.root(activity), "设备型号", "LG-2");
        DeviceSupport.commit(activity);
        SignedIn.waitFor(activity::isFinishing);
        // The record keeps the serial from the intent and the model typed in.
        JSONObject record = mServer.find("team_devices", "name", "冷柜");
        assertEquals("SN-9", record.getString("sno"));
        assertEquals("LG-2", record.getString("model"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The Device handed back carries the deviceId the server assigned to the new record.
        Device created = shadowOf(activity).getResultIntent().getParcelableExtra("INTENT_KEY_DEVICE");
        assertEquals(record.getString("deviceId"), created.getDeviceId());
    }

    @Test
    public void aScannedRepairCodeQrFillsInItsCode() throws Exception {
        // With no extras the screen is in create mode, so the repair code row and its scan button
        // are present.
        EditDeviceActivity activity = Robolectric.buildActivity(EditDeviceActivity.class).setup().visible().get();
        View row = DeviceSupport.withText(DeviceSupport.root(activity), "报修码");
        // This climbs from the title text to the row that holds the scan button.
        while (row.findViewById(R.id.btn_scan) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_scan).performClick();
        Intent scanIntent = DeviceSupport.started(activity);
        assertEquals(ScannerActivity.class.getName(), scanIntent.getComponent().getClassName());

        // The scanner is never made visible; only its result intent is used.
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scanIntent).setup().get();
        scanner.onScanQRCodeSuccess(DeviceSupport.repairCodeQr("RC-3"));
        // Robolectric does not deliver results between activities, so the scanner's result is fed
        // back by hand.
        shadowOf(activity).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        SignedIn.waitFor(() -> "RC-3".equals(((EditText) row(activity, "报修码").findViewById(R.id.et_content)).getText().toString()));

        DeviceSupport.type(DeviceSupport.root(activity), "设备名称", "冷柜");
        DeviceSupport.commit(activity);
        SignedIn.waitFor(activity::isFinishing);
        assertEquals("RC-3", mServer.find("team_devices", "name", "冷柜").getString("code"));
    }

    /**
     * This walks up from the title to the row that holds its input. If no ancestor has et_content,
     * it throws instead of returning null.
     */
    private static View row(EditDeviceActivity activity, String title) {
        View row = DeviceSupport.withText(DeviceSupport.root(activity), title);
        while (row.findViewById(R.id.et_content) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void editsADevice() {
        // The record starts with code RC-5, yet the edit screen must not offer the repair code
        // row.
        JSONObject record = DeviceSupport.device(mServer, "d5", "旧名称", "SN-5", "RC-5");
        Intent intent = new Intent().putExtra("INTENT_KEY_DEVICE", DeviceSupport.parsed(record));
        EditDeviceActivity activity = Robolectric.buildActivity(EditDeviceActivity.class, intent).setup().visible().get();
        assertEquals("编辑设备", ((android.widget.TextView) activity.findViewById(R.id.tv_navigation_title)).getText().toString());
        // The repair code is bound and unbound on its own screens, not edited here.
        assertNull(DeviceSupport.withText(DeviceSupport.root(activity), "报修码"));
        DeviceSupport.type(DeviceSupport.root(activity), "设备名称", "新名称");
        // A category picked here is shown by its name in the device's detail.
        mServer.insert("device_brands", JSON.parseObject("{'brand_id':'b2','name':'冰柜'}"));
        DataHandler.getInstance().getDeviceDataHandler().requestCategory();
        SignedIn.waitFor(() -> !DataHandler.getInstance().getDeviceDataHandler().getCategories().isEmpty());
        DeviceSupport.tap(DeviceSupport.root(activity), "设备分类");
        // 确定 accepts the dialog's current choice; 冰柜 is what the detail is later expected to show.
        DeviceSupport.tapInLatestDialog("确定");
        DeviceSupport.commit(activity);
        SignedIn.waitFor(activity::isFinishing);
        assertEquals("新名称", record.getString("name"));
        assertEquals("SN-5", record.getString("sno"));
        // Editing updates d5 in place and adds no second record.
        assertEquals(1, mServer.records("team_devices").size());
        // The detail is opened from the updated server record, not from the edit screen's result.
        Intent detail = new Intent().putExtra("INTENT_KEY_DEVICE", DeviceSupport.parsed(record));
        DeviceDetailActivity shown = Robolectric.buildActivity(DeviceDetailActivity.class, detail).setup().visible().get();
        SignedIn.waitFor(() -> DeviceSupport.shows(shown, "冰柜"));
    }
}
