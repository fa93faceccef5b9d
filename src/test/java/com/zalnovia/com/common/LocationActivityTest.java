package com.zalnovia.com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.location.LocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A client's or task's point on the map, with a route through an installed map app. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Test
    public void showsTheAddressAndRoutesThroughAMapApp() {
        // Installing a package under this name offers that map app in the route dialog.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);

        Location location = new Location("");
        location.setLatitude(22.52);
        location.setLongitude(113.94);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class);
        intent.putExtra("INTENT_KEY_EMPLOYEE_LOCATION", location);
        intent.putExtra("INTENT_KEY_EXTRA", "深圳湾公园");
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        // The address view is filled after setup, so it is polled for.
        Session.waitFor(() -> screen.findViewById(R.id.tv_addr) != null);
        assertEquals("深圳湾公园", ((TextView) screen.findViewById(R.id.tv_addr)).getText().toString());

        Session.click(screen, R.id.btn_route);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_amap).performClick();
        String route = shadowOf(screen).getNextStartedActivity().getDataString();
        // The destination's latitude and longitude go into the route as given, 22.52 and 113.94.
        // The route is the failure message, so a mismatch prints it.
        assertTrue(route, route.startsWith("amapuri://route/plan/?dlat=22.52&dlon=113.94"));
    }
}
