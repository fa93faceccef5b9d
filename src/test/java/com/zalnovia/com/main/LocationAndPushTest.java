package com.zalnovia.com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.tencent.map.geolocation.TencentLocationManager;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.zalnovia.com.common.bean.SKLocation;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.receiver.MiPushMessageReceiver;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LocationAndPushTest {

    private static final String UPLOAD = "/api/app/internal/map/uploadLocation";
    private static final String DEVICE = "/api/app/internal/user/setDevice";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedIn.server();
        // The upload and the kept location below are expected to carry exactly these three values;
        // tearDown clears them again.
        System.setProperty(TencentLocationManager.PROPERTY_LAT, "31.23");
        System.setProperty(TencentLocationManager.PROPERTY_LNG, "121.47");
        System.setProperty(TencentLocationManager.PROPERTY_ADDRESS, "上海市黄浦区");
    }

    @After
    public void tearDown() throws Exception {
        // System properties are JVM-wide and outlive the test, so later tests would otherwise see
        // this location.
        System.clearProperty(TencentLocationManager.PROPERTY_LAT);
        System.clearProperty(TencentLocationManager.PROPERTY_LNG);
        System.clearProperty(TencentLocationManager.PROPERTY_ADDRESS);
        mServer.shutdown();
    }

    @Test
    public void signInUploadsTheLocationWhenPermittedAndAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Task lists work out their distances when the location is announced.
        boolean[] announced = new boolean[1];
        // Registered before sign-in, so a broadcast sent during sign-in cannot be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0] = true;
            }
        }, new IntentFilter("GET_USER_LOCATION_BROADCAST"));
        // Right 15 is what allows the upload. The second test holds back first the right, then the
        // permission.
        SignedIn.signIn(mServer, 2, "2,15");
        // The upload and the broadcast both happen asynchronously, so this waits for both within
        // waitFor's 5-second limit.
        SignedIn.waitFor(() -> SignedIn.calls(mServer, UPLOAD) > 0 && announced[0]);
        JSONObject sent = SignedIn.lastCall(mServer, UPLOAD);
        assertEquals(31.23, sent.getDoubleValue("lat"), 1e-9);
        assertEquals(121.47, sent.getDoubleValue("lng"), 1e-9);
        assertEquals("上海市黄浦区", sent.getString("address"));
        // The location is also kept on the login user, not only sent.
        SKLocation kept = DataHandler.getInstance().getUserDataHandler().getLoginUser().getLocation();
        assertEquals(31.23, kept.getLatitude(), 1e-9);
    }

    @Test
    public void noUploadWithoutTheRightOrThePermission() {
        // Permission held, but the role lacks right 15.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Rights "2" only, so right 15 is missing.
        SignedIn.signIn(mServer, 2, "2");
        SignedIn.settle();
        assertNull(DataHandler.getInstance().getUserDataHandler().getLoginUser().getLocation());

        // Right held, permission withdrawn.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Role 7 is the role SignedIn.signIn gives user 1. Granting 15 and reloading the user info
        // leaves the withdrawn permission as the only barrier.
        mServer.find("roles", "role_id", 7).put("rights", "2,15");
        DataHandler.getInstance().getUserDataHandler().requestUserInfo(null);
        // Without this wait, the zero-upload check could pass only because the new rights had not
        // loaded yet.
        SignedIn.waitFor(() -> DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser().getRole().hasRight("15"));
        SignedIn.settle();
        // Zero across both halves: neither the missing right nor the missing permission may lead
        // to an upload.
        assertEquals(0, SignedIn.calls(mServer, UPLOAD));
    }

    @Test
    public void miPushRegistrationSendsTheTokenOnceSignedIn() {
        MiPushMessageReceiver receiver = new MiPushMessageReceiver();
        // The token arrives before anyone signs in, and it must be held until sign-in completes.
        receiver.onCommandResult(RuntimeEnvironment.getApplication(),
                new MiPushCommandMessage("register", Collections.singletonList("mi-reg-1"), 0L));
        SignedIn.signIn(mServer, 2, "2");
        SignedIn.waitFor(() -> SignedIn.calls(mServer, DEVICE) > 0);
        JSONObject sent = SignedIn.lastCall(mServer, DEVICE);
        assertEquals("mi-reg-1", sent.getString("token"));
        // Only the presence of platform is checked, not its value.
        assertNotNull(sent.get("platform"));

        // A failed registration hands nothing on.
        receiver.onCommandResult(RuntimeEnvironment.getApplication(),
                new MiPushCommandMessage("register", Collections.singletonList("mi-reg-2"), 70000001L));
        // A non-zero result code counts as failed. Waiting for this later token ensures the failed
        // one had its chance to be sent.
        receiver.onCommandResult(RuntimeEnvironment.getApplication(),
                new MiPushCommandMessage("register", Collections.singletonList("mi-reg-3"), 0L));
        SignedIn.waitFor(() -> "mi-reg-3".equals(SignedIn.lastCall(mServer, DEVICE).getString("token")));
        // Searches every recorded call, not only setDevice.
        assertEquals(0, mServer.calls().stream().filter(c -> "mi-reg-2".equals(c.params.getString("token"))).count());
    }
}
