package com.zalnovia.com.main.home.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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


/**
 * The device list's scanner; the stand-in scan view hands in the text as the camera would.
 */
@RunWith(RobolectricTestRunner.class)
public class DataScannerActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = DeviceSupport.serverSignedIn();
        // d1 has serial SN-A and repair code RC-1. RC-9 exists under brand b1, but no device holds
        // it.
        DeviceSupport.device(mServer, "d1", "空调A", "SN-A", "RC-1");
        mServer.insert("repair_codes", com.alibaba.fastjson.JSON.parseObject("{'code':'RC-9','brand_id':'b1'}"));
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private Intent scan(String code) {
        // A fresh scanner for each scan, fed the text directly.
        DataScannerActivity activity = Robolectric.buildActivity(DataScannerActivity.class).setup().visible().get();
        activity.onScanQRCodeSuccess(code);
        // The scanner finishes itself before it opens the next screen.
        SignedIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());
        return DeviceSupport.started(activity);
    }

    @Test
    public void aKnownSerialNumberOrBoundRepairCodeOpensTheDevice() throws Exception {
        Intent bySerialNumber = scan("SN-A");
        assertEquals(DeviceDetailActivity.class.getName(), bySerialNumber.getComponent().getClassName());
        assertEquals("d1", ((Device) bySerialNumber.getParcelableExtra("INTENT_KEY_DEVICE")).getDeviceId());

        // Repair codes are scanned as the QR text built by repairCodeQr; serial numbers are
        // scanned bare.
        Intent byRepairCode = scan(DeviceSupport.repairCodeQr("RC-1"));
        assertEquals(DeviceDetailActivity.class.getName(), byRepairCode.getComponent().getClassName());
        assertEquals("d1", ((Device) byRepairCode.getParcelableExtra("INTENT_KEY_DEVICE")).getDeviceId());
    }

    @Test
    public void anUnknownSerialNumberOpensItsResultScreen() {
        Intent result = scan("SN-X");
        assertEquals(DeviceSNScannerResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("SN-X", result.getStringExtra("INTENT_KEY_DEVICE_SERIAL_NUMBER"));
    }

    @Test
    public void anUnboundRepairCodeOpensItsResultScreen() throws Exception {
        Intent result = scan(DeviceSupport.repairCodeQr("RC-9"));
        assertEquals(DeviceRCScannerResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("RC-9", result.getStringExtra("INTENT_KEY_DEVICE_REPAIR_CODE"));
        // RC-9's brand id is passed on as the category.
        assertEquals("b1", result.getStringExtra("INTENT_KEY_DEVICE_CATEGORY"));

        // The result screen is built from the very intent the scanner sent.
        DeviceRCScannerResultActivity screen = Robolectric.buildActivity(DeviceRCScannerResultActivity.class, result).setup().visible().get();
        assertTrue(DeviceSupport.shows(screen, "RC-9"));
    }
}
