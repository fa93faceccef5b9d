/*
 * Robolectric tests for the location picker and its search screen against a local server filled
 * with points of interest and reverse-geocoded places. setUp signs in, grants location permissions
 * and fixes the device position through two system properties, which tearDown clears before
 * shutting the server down. The tests cover picking a nearby place, keeping a place chosen by
 * search while the list reloads around it, search doing nothing without a location, and a keyword
 * search. Points of interest store their location as longitude then latitude, places as latitude
 * then longitude, as the assertions in the first test show.
 */
package com.zalnovia.com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.huawei.hms.maps.model.LatLng;
import com.tencent.map.geolocation.TencentLocationManager;
import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.activity.locationpicker.LocationPickerSearchActivity;
import com.zalnovia.com.common.activity.locationpicker.bean.SKPoiItem;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking a place near the device's location (task, client, contract, log forms). */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerActivityTest {

    /**
     * Started and signed into in setUp, shut down in tearDown, so each test gets fresh data.
     */
    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Session.server();
        Session.signIn(mServer);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // These two properties are the device position the picker sees, the same value asserted in
        // the nearbyPoi request.
        System.setProperty(TencentLocationManager.PROPERTY_LAT, "22.522");
        System.setProperty(TencentLocationManager.PROPERTY_LNG, "113.942");
        mServer.insert("pois", JSON.parseObject("{'name':'科技园','address':'科苑路','location':'113.945,22.525'}"));
        mServer.insert("pois", JSON.parseObject("{'name':'深圳湾公园','address':'滨海大道','location':'113.94,22.52'}"));
        // 东湖公园 lies far east of the other two, and the tests expect it to be left out of both the
        // nearby list and the search result.
        mServer.insert("pois", JSON.parseObject("{'name':'东湖公园','address':'爱国路','location':'114.14,22.56'}"));
        // Keyed by the location of 深圳湾公园 (latitude first), so picking that place can be resolved
        // to a district and a full address.
        mServer.insert("places", JSON.parseObject("{'location':'22.52,113.94','address':'广东省深圳市南山区滨海大道',"
                + "'address_component':{'province':'广东省','city':'深圳市','district':'南山区'}}"));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(TencentLocationManager.PROPERTY_LAT);
        System.clearProperty(TencentLocationManager.PROPERTY_LNG);
        mServer.shutdown();
    }

    /**
     * Titles of the rows now held by the screen's refresh layout, read from each row's tv_title.
     */
    private static java.util.List<String> titles(android.app.Activity activity) {
        RefreshLayout list = activity.findViewById(R.id.refresh_layout);
        return Session.texts(list.getRecyclerView(), R.id.tv_title);
    }

    @Test
    public void picksANearbyPlaceAndHandsBackItsAddress() {
        Intent intent = new LocationPickerActivity.IntentBuilder(RuntimeEnvironment.getApplication()).build();
        // An extra the picker does not read itself; the last assertion checks it comes back
        // unchanged in the result.
        intent.putExtra("INTENT_KEY_FIELD_INDEX", 3);
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, intent).setup().get();
        Session.waitFor(() -> Session.calls(mServer, "/api/app/internal/map/nearbyPoi") > 0);
        // The request is sent with latitude first, matching the two properties set in setUp.
        assertEquals("22.522,113.942", Session.lastCall(mServer, "/api/app/internal/map/nearbyPoi").getString("location"));

        // Two rows: 科技园 and 深圳湾公园; 东湖公园 is not expected.
        Session.waitFor(() -> titles(picker).size() == 2);
        Session.clickText(picker, "深圳湾公园");
        Session.click(picker, R.id.btn_right);

        Intent result = Session.result(picker);
        Location location = LocationPickerActivity.getSelectedLocation(result);
        // The poi location '113.94,22.52' yields latitude 22.52 and longitude 113.94.
        assertEquals(22.52, location.getLatitude(), 1e-9);
        assertEquals(113.94, location.getLongitude(), 1e-9);
        assertEquals("深圳湾公园", LocationPickerActivity.getSelectedTitle(result));
        // District and full address come from the places record, the street address from the poi
        // itself.
        assertEquals("南山区", LocationPickerActivity.getSelectedDistrict(result));
        assertEquals("滨海大道", LocationPickerActivity.getSelectedAddress(result));
        assertEquals("广东省深圳市南山区滨海大道", LocationPickerActivity.getSelectedFullAddress(result));
        assertEquals(3, result.getIntExtra("INTENT_KEY_FIELD_INDEX", -1));
    }

    @Test
    public void aPlacePickedBySearchStaysPickedWhenTheNearbyListReloads() {
        // A third place near the park, so a list centred on the park holds three rows and can be
        // told from the first list of two.
        mServer.insert("pois", JSON.parseObject("{'name':'红树林','address':'白石路','location':'113.934,22.516'}"));
        // Gives 科技园, the head of the reloaded list, an address as well, so only the asserted title
        // shows which place was kept.
        mServer.insert("places", JSON.parseObject("{'location':'22.525,113.945','address':'广东省深圳市南山区科苑路',"
                + "'address_component':{'province':'广东省','city':'深圳市','district':'南山区'}}"));
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        Session.waitFor(() -> titles(picker).size() == 2);
        Session.click(picker, R.id.search_bar);
        SKPoiItem park = new SKPoiItem();
        park.title = "深圳湾公园";
        park.latLng = new LatLng(22.52, 113.94);
        // Stands in for the search screen's answer: the picked place comes back under
        // EXTRA_SELECTED_POI.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_SELECTED_POI", park));
        // The list around the park, with 科技园 at its head, replaces the one around the user.
        Session.waitFor(() -> titles(picker).size() == 3);
        Session.click(picker, R.id.btn_right);

        // The place chosen by search is kept, not the head of the reloaded list.
        assertEquals("深圳湾公园", LocationPickerActivity.getSelectedTitle(Session.result(picker)));
    }

    @Test
    public void searchOpensNothingWithoutAnyLocation() {
        // Both location permissions are denied, so the picker has no position to search around.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        Session.click(picker, R.id.search_bar);
        // No activity is started, so the search screen never opens.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void aSearchedPlaceComesBackAsAPoi() {
        Intent intent = new LocationPickerSearchActivity.IntentBuilder(RuntimeEnvironment.getApplication())
                .latLng(new LatLng(22.54, 113.93))
                .build();
        LocationPickerSearchActivity search = Robolectric.buildActivity(LocationPickerSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("公园");
        Session.waitFor(() -> Session.calls(mServer, "/api/app/internal/map/nearbyPoi") > 0);
        // The typed text is sent as keywords.
        assertEquals("公园", Session.lastCall(mServer, "/api/app/internal/map/nearbyPoi").getString("keywords"));
        Session.waitFor(() -> titles(search).contains("深圳湾公园"));
        // Exactly one row: 东湖公园 also contains 公园 but is expected to be left out.
        assertEquals(java.util.List.of("深圳湾公园"), titles(search));
        Session.clickText(search, "深圳湾公园");

        // The tapped row comes back as the selected poi in the result.
        assertEquals("深圳湾公园", LocationPickerSearchActivity.getSelectedPOI(Session.result(search)).title);
    }
}
