/*
 * Robolectric tests of picking goods for a task. The picker sets quantities by a row stepper or a
 * bottom sheet and totals the price. It hands the chosen list to a cart screen and returns the
 * cart's confirmed result as its own. Two products priced 30 and 300 are seeded before each test,
 * and the sheet is found by scanning the picker's fragments. A second test saves the picker's
 * state with the sheet open and shows that recreating from that state finishes the picker and
 * starts the splash screen.
 */
package com.zalnovia.com.main.home.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.goods.picker.GoodsPickerActivity;
import com.zalnovia.com.main.home.goods.picker.SelectedGoodsFragment;
import com.zalnovia.com.main.home.goods.picker.SelectedGoodsPickerActivity;
import com.zalnovia.com.main.home.stock.StockFixtures;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.splash.SplashActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsPickerTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        // p1 costs 30 and p2 costs 300; every total checked below is built from these two prices.
        mServer = StockFixtures.server();
        StockFixtures.product(mServer, "p1", "滤芯", 30, true);
        StockFixtures.product(mServer, "p2", "水泵", 300, true);
        StockFixtures.signIn(mServer);
    }

    @After
    public void tearDown() throws Exception {
        StockFixtures.stop(mServer);
    }

    private static View sheet(GoodsPickerActivity picker) {
        // Returns the view of the first attached SelectedGoodsFragment, or null while none is
        // attached, which is what the waits below poll on.
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectedGoodsFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void pickByStepperAndSheetThenCheckOutFromTheCart() {
        // An empty selection to start from; setClassName gives the intent an explicit component in
        // the app's package.
        Intent intent = new Intent().putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", new ArrayList<Goods>())
                .setClassName("com.zalnovia.com", GoodsPickerActivity.class.getName());
        GoodsPickerActivity picker = Robolectric.buildActivity(GoodsPickerActivity.class, intent).setup().visible().get();
        StockFixtures.row(picker, "滤芯").findViewById(R.id.btn_increase).performClick();
        // One step on p1 gives one unit at 30.
        assertEquals("¥30.00", StockFixtures.text(picker, R.id.tv_total_money));

        // The sheet sets a number (and could set the price) for one goods.
        StockFixtures.row(picker, "水泵").performClick();
        SignedIn.waitFor(() -> sheet(picker) != null);
        View sheet = sheet(picker);
        assertEquals("水泵", ((TextView) sheet.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) sheet.findViewById(R.id.et_number)).setText("3");
        sheet.findViewById(R.id.btn_confirm).performClick();
        // Three of p2 at 300 plus the one p1: 3 × 300 + 30 = 930.
        SignedIn.waitFor(() -> "¥930.00".equals(StockFixtures.text(picker, R.id.tv_total_money)));

        picker.findViewById(R.id.btn_shopping_cart).performClick();
        // The cart is started for a result, so the picker can take its confirmed goods back.
        Intent cartIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(SelectedGoodsPickerActivity.class.getName(), cartIntent.getComponent().getClassName());
        // A finger on the screen: touch mode, where a cleared focus stays cleared.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        SelectedGoodsPickerActivity cart = Robolectric.buildActivity(SelectedGoodsPickerActivity.class, cartIntent).setup().visible().get();
        StockFixtures.row(cart, "滤芯").findViewById(R.id.btn_delete).performClick();
        // Deleting p1 leaves only the three p2: 930 − 30 = 900.
        SignedIn.waitFor(() -> "¥900.00".equals(StockFixtures.text(cart, R.id.tv_total_money)));
        cart.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());

        // Confirming in the cart confirms the picker too, with the cart's goods.
        shadowOf(picker).receiveResult(cartIntent, Activity.RESULT_OK, shadowOf(cart).getResultIntent());
        // The picker's own result mirrors the cart's: only p2, under SKU id kp2, with quantity 3.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<Goods> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS");
        assertEquals(1, picked.size());
        assertEquals("kp2", picked.get(0).getSKUId());
        assertEquals(3, (int) picked.get(0).getNumber());
    }

    @Test
    public void aSheetLeftOpenWhenTheAppIsRestoredStartsItAgainFromTheSplash() {
        Intent intent = new Intent().putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", new ArrayList<Goods>())
                .setClassName("com.zalnovia.com", GoodsPickerActivity.class.getName());
        ActivityController<GoodsPickerActivity> controller = Robolectric.buildActivity(GoodsPickerActivity.class, intent).setup().visible();
        StockFixtures.row(controller.get(), "水泵").performClick();
        SignedIn.waitFor(() -> sheet(controller.get()) != null);
        Bundle state = new Bundle();
        // State is saved as the system saves it before dropping the activity, after pausing and
        // stopping it, with the sheet still attached.
        controller.pause().stop().saveInstanceState(state);

        // create(state) rebuilds the picker from the saved bundle; the picker finishes at once and
        // starts SplashActivity.
        GoodsPickerActivity restored = Robolectric.buildActivity(GoodsPickerActivity.class, intent).create(state).get();
        assertTrue(restored.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(restored).getNextStartedActivity().getComponent().getClassName());
    }
}
