package com.zalnovia.com.main.home.device.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.device.DeviceSupport;
import com.zalnovia.com.main.home.device.binddevice.BindDeviceActivity;
import com.zalnovia.com.main.home.device.bindrepaircode.BindRepairCodeActivity;
import com.zalnovia.com.main.home.scanner.DeviceRCScannerResultActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindRepairCodeTest {

    private StandInServer mServer;
    private JSONObject mDevice;

    @Before
    public void setUp() throws Exception {
        mServer = DeviceSupport.serverSignedIn();
        mDevice = DeviceSupport.device(mServer, "d1", "空调A", "SN-A", null);
        // RC-9 exists in repair_codes but no device holds it yet, so it is the free code. Its
        // brand b1 is also what the scan test passes as the category.
        mServer.insert("repair_codes", JSON.parseObject("{'code':'RC-9','brand_id':'b1'}"));
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * The bind screen takes the device id as a plain string extra, not a parcelled Device. The
     * activity is returned so callers can wait for it to finish or check that it did not.
     */
    private BindRepairCodeActivity bindToThisDevice(String code) {
        Intent intent = new Intent().putExtra("INTENT_KEY_DEVICE", "d1");
        BindRepairCodeActivity activity = Robolectric.buildActivity(BindRepairCodeActivity.class, intent).setup().visible().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText(code);
        DeviceSupport.click(activity, R.id.btn_commit);
        return activity;
    }

    @Test
    public void bindsAKnownFreeCodeToThisDevice() {
        // An unknown code must leave the screen open and d1 without a code. The known code is then
        // tried on a fresh screen.
        BindRepairCodeActivity unknown = bindToThisDevice("RC-404");
        SignedIn.waitFor(() -> "报修码编码不存在，请先在一键报修中生成报修码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());
        assertNull(mDevice.getString("code"));

        BindRepairCodeActivity activity = bindToThisDevice("RC-9");
        SignedIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("RC-9", mDevice.getString("code"));
    }

    @Test
    public void movesACodeBoundToAnotherDeviceOnlyAfterConfirming() {
        JSONObject other = DeviceSupport.device(mServer, "d2", "冷柜B", "SN-B", "RC-7");
        // While the confirm dialog shows, RC-7 still belongs to d2. Only after 确定 does it move,
        // and d2's code is then cleared.
        BindRepairCodeActivity activity = bindToThisDevice("RC-7");
        SignedIn.waitFor(() -> DeviceSupport.latestDialogShows("RC-7报修码已绑定其他设备，确认变更绑定到本设备吗？"));
        assertEquals("RC-7", other.getString("code"));
        DeviceSupport.tapInLatestDialog("确定");
        SignedIn.waitFor(activity::isFinishing);
        assertEquals("RC-7", mDevice.getString("code"));
        assertNull(other.getString("code"));
    }

    @Test
    public void bindsAScannedFreeCodeToAChosenDevice() {
        Intent intent = new Intent().putExtra("INTENT_KEY_DEVICE_REPAIR_CODE", "RC-9").putExtra("INTENT_KEY_DEVICE_CATEGORY", "b1");
        DeviceRCScannerResultActivity result = Robolectric.buildActivity(DeviceRCScannerResultActivity.class, intent).setup().visible().get();
        DeviceSupport.click(result, R.id.btn_bind);
        // Bind does not bind directly. It starts BindDeviceActivity so the user can choose the
        // device.
        Intent pick = DeviceSupport.started(result);
        assertEquals(BindDeviceActivity.class.getName(), pick.getComponent().getClassName());

        BindDeviceActivity activity = Robolectric.buildActivity(BindDeviceActivity.class, pick).setup().visible().get();
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "空调A"));
        DeviceSupport.tap(DeviceSupport.root(activity), "空调A");
        DeviceSupport.click(activity, R.id.btn_right);
        SignedIn.waitFor(activity::isFinishing);
        assertEquals("RC-9", mDevice.getString("code"));
        Intent data = shadowOf(activity).getResultIntent();
        // The picker's result carries the bound Device with its new repair code.
        assertEquals("RC-9", ((Device) data.getParcelableExtra("INTENT_KEY_DEVICE")).getRepairCode());

        // The result screen hands the bound device on to whoever scanned.
        shadowOf(result).receiveResult(pick, Activity.RESULT_OK, data);
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
    }
}
