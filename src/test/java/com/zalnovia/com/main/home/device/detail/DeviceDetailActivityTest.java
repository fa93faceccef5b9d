package com.zalnovia.com.main.home.device.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.device.DeviceSupport;
import com.zalnovia.com.main.home.device.bindrepaircode.BindRepairCodeActivity;
import com.zalnovia.com.main.home.device.detail.detail.DeviceDetailActivity;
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
public class DeviceDetailActivityTest {

    private StandInServer mServer;
    private JSONObject mRecord;

    @Before
    public void setUp() throws Exception {
        mServer = DeviceSupport.serverSignedIn();
        mRecord = DeviceSupport.device(mServer, "d1", "空调A", "SN-A", "RC-A");
        // The model is set after device() so that open() has "KF-35" to wait for.
        mRecord.put("model", "KF-35");
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private DeviceDetailActivity open() {
        // The detail screen takes a parcelled Device, unlike the bind screen, which takes the id.
        Intent intent = new Intent().putExtra("INTENT_KEY_DEVICE", DeviceSupport.parsed(mRecord));
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().visible().get();
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "KF-35"));
        return activity;
    }

    private static String bindText(DeviceDetailActivity activity) {
        return ((Button) activity.findViewById(R.id.btn_bind)).getText().toString();
    }

    @Test
    public void showsHeaderDataAndServiceRecords() {
        // t1 lists d1 in deviceArr and t2 lists only d9. The records tab must therefore show 中山路1号
        // and never 人民路2号.
        mServer.insert("tasks", JSON.parseObject("{'task_id':'t1','template_name':'上门维修','addr1':'中山路1号',"
                + "'deviceArr':[{'id':'d1','name':'空调A'}]}"));
        mServer.insert("tasks", JSON.parseObject("{'task_id':'t2','template_name':'安装','addr1':'人民路2号',"
                + "'deviceArr':[{'id':'d9'}]}"));
        DeviceDetailActivity activity = open();
        assertTrue(DeviceSupport.shows(activity, "空调A"));
        assertTrue(DeviceSupport.shows(activity, "RC-A"));
        assertTrue(DeviceSupport.shows(activity, "设备型号"));
        assertEquals("解绑报修码", bindText(activity));

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        SignedIn.waitFor(() -> DeviceSupport.shows(activity, "中山路1号"));
        assertNull(DeviceSupport.withText(DeviceSupport.root(activity), "人民路2号"));
    }

    @Test
    public void unbindsTheRepairCodeThenOffersToBindOne() {
        DeviceDetailActivity activity = open();
        DeviceSupport.click(activity, R.id.btn_bind);
        // Unbinding asks first. After 确定 the button turns into 绑定报修码 and the code field shows
        // "--".
        DeviceSupport.tapInLatestDialog("确定");
        SignedIn.waitFor(() -> "绑定报修码".equals(bindText(activity)));
        assertNull(mRecord.getString("code"));
        assertTrue(DeviceSupport.shows(activity, "--"));

        SignedIn.waitFor(() -> true);
        DeviceSupport.click(activity, R.id.btn_bind);
        Intent bind = DeviceSupport.started(activity);
        assertEquals(BindRepairCodeActivity.class.getName(), bind.getComponent().getClassName());
        // The second click on the same button now binds, passing the device id as a string.
        assertEquals("d1", bind.getStringExtra("INTENT_KEY_DEVICE"));
    }

    @Test
    public void deletesTheDevice() {
        DeviceDetailActivity activity = open();
        // Delete sits behind the more menu and a confirm dialog; afterwards the store must hold no
        // devices.
        DeviceSupport.click(activity, R.id.btn_more);
        DeviceSupport.tapInLatestDialog("删除设备");
        DeviceSupport.tapInLatestDialog("确定");
        SignedIn.waitFor(activity::isFinishing);
        assertTrue(mServer.records("team_devices").isEmpty());
    }
}
