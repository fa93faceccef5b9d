package com.zalnovia.com.main.home.device.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.com.main.home.device.DeviceSupport;
import com.zalnovia.com.main.home.device.edit.EditDeviceActivity;
import com.zalnovia.com.main.home.scanner.DeviceSNScannerResultActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import org.robolectric.shadows.ShadowToast;

/**
 * The task form's device scanner; the stand-in scan view hands in the text as the camera would.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScannerActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = DeviceSupport.serverSignedIn();
        // Device d1 has serial SN-A and no repair code. The tests find it by its serial.
        DeviceSupport.device(mServer, "d1", "空调A", "SN-A", null);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void aScannedSerialNumberReturnsItsDevice() {
        DeviceScannerActivity activity = Robolectric.buildActivity(DeviceScannerActivity.class).setup().visible().get();
        // A plain serial number is looked up directly and ends the scan with the device.
        activity.onScanQRCodeSuccess("SN-A");
        SignedIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Device device = shadowOf(activity).getResultIntent().getParcelableExtra("INTENT_KEY_DEVICE");
        assertEquals("d1", device.getDeviceId());
        assertEquals("空调A", device.getName());
    }

    @Test
    public void aDeletedRepairCodeLetsTheUserScanAgain() throws Exception {
        DeviceScannerActivity activity = Robolectric.buildActivity(DeviceScannerActivity.class).setup().visible().get();
        // The scan view hands in SN-A when scanning resumes. The property is cleared in finally so
        // other tests scan nothing.
        System.setProperty(QRCodeView.PROPERTY_SCAN_CODE, "SN-A");
        try {
            activity.onScanQRCodeSuccess(DeviceSupport.repairCodeQr("RC-GONE"));
            // The first toast tells of the missing camera, the second of the deleted code.
            SignedIn.waitFor(() -> ShadowToast.shownToastCount() == 2);
            // Lets the delayed steps after the second toast run before the wait for the result.
            Clients.idleFor(2000);
            SignedIn.waitFor(activity::isFinishing);
        } finally {
            System.clearProperty(QRCodeView.PROPERTY_SCAN_CODE);
        }
        Device device = shadowOf(activity).getResultIntent().getParcelableExtra("INTENT_KEY_DEVICE");
        assertEquals("d1", device.getDeviceId());
    }

    @Test
    public void anUnknownSerialNumberOffersToCreateTheDevice() {
        DeviceScannerActivity activity = Robolectric.buildActivity(DeviceScannerActivity.class).setup().visible().get();
        activity.onScanQRCodeSuccess("SN-NEW");
        // Waits for both the finish and the start, because either can come first.
        SignedIn.waitFor(() -> activity.isFinishing() && shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = DeviceSupport.started(activity);
        assertEquals(DeviceSNScannerResultActivity.class.getName(), result.getComponent().getClassName());
        // The device made there goes straight back to the task form.
        assertTrue((result.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        // The next screen is built from the intent the scanner started, as the app would open it.
        DeviceSNScannerResultActivity screen = Robolectric.buildActivity(DeviceSNScannerResultActivity.class, result).setup().visible().get();
        assertTrue(DeviceSupport.shows(screen, "SN-NEW"));
        DeviceSupport.click(screen, R.id.btn_create);
        // Takes the start off the queue. A later call sees the next start.
        Intent create = DeviceSupport.started(screen);
        assertEquals(EditDeviceActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("SN-NEW", create.getStringExtra("INTENT_KEY_DEVICE_SERIAL_NUMBER"));
    }
}
