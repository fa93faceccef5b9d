package com.zalnovia.com.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.zalnovia.com.common.activity.scanner.ScannerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** Scanning a code for a form field (EditTask's scan field, BindRepairCode). */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @After
    public void tearDown() {
        // Cleared after each test so one test's code does not reach another.
        System.clearProperty(QRCodeView.PROPERTY_SCAN_CODE);
    }

    @Test
    public void handsTheCodeBackWithTheCallersExtras() {
        // Set before the activity is built, so the code is there when scanning starts in setup.
        System.setProperty(QRCodeView.PROPERTY_SCAN_CODE, "SN-2024-001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class);
        intent.putExtra("INTENT_KEY_FIELD_INDEX", 4);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();

        Intent result = Session.result(scanner);
        assertEquals("SN-2024-001", result.getStringExtra("SCAN_RESULT_KEY"));
        // The caller's extras are copied into the result next to the scanned code.
        assertEquals(4, result.getIntExtra("INTENT_KEY_FIELD_INDEX", -1));
    }
}
