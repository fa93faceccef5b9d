package com.zalnovia.com.main.home.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.goods.picker.GoodsPickerActivity;
import com.zalnovia.com.main.home.stock.bill.create.CreateStorehouseBillActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CreateStorehouseBillTest {

    /**
     * A null last call to this path proves that the form sent nothing.
     */
    private static final String CREATE = "/api/app/internal/store/bill/inout/create";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StockFixtures.server();
        StockFixtures.signIn(mServer);
    }

    @After
    public void tearDown() throws Exception {
        StockFixtures.stop(mServer);
    }

    /**
     * The bill type comes in as an int extra and picks the form. In the tests below, 1 gives the
     * title 采购入库 and 7 gives 领用出库.
     */
    private CreateStorehouseBillActivity open(int type) {
        Intent intent = new Intent().putExtra("INTENT_KEY_STOREHOUSE_BILL", type);
        intent.setClassName("com.zalnovia.com", CreateStorehouseBillActivity.class.getName());
        return Robolectric.buildActivity(CreateStorehouseBillActivity.class, intent).setup().visible().get();
    }

    /**
     * The commit button lives in the form's last row. That row is scrolled to and waited for
     * first, since an unbound row has no view holder to click.
     */
    private static void commit(Activity form) {
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        int last = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(last);
        SignedIn.waitFor(() -> rows.findViewHolderForAdapterPosition(last) != null);
        rows.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.btn_commit).performClick();
        // The form waits 100 ms for its HUD before committing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void purchaseInSendsTheStorehouseAndPickedGoods() {
        CreateStorehouseBillActivity form = open(1);
        assertEquals("采购入库", StockFixtures.text(form, R.id.tv_navigation_title));
        RecyclerView rows = form.findViewById(R.id.recycler_view);

        // Storehouse: the picker lists the signed-in team's storehouses.
        rows.getChildAt(0).performClick();
        // The picker opens on its first option. Accepting it unchanged picks the first storehouse,
        // s1 (总仓), which is the only one the fixtures insert.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, ((NumberPicker) StockFixtures.withPicker(picker)).getValue());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.waitFor(() -> StockFixtures.shows(form, "总仓"));

        // Goods come back from the goods picker for the field that asked.
        rows.getChildAt(1).findViewById(R.id.btn_add).performClick();
        // The goods picker is started for a result. Its reply below copies back the request's own
        // extras so the form can tell which field asked.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(GoodsPickerActivity.class.getName(), pick.getComponent().getClassName());
        Goods goods = new Goods();
        goods.setGoodsId("p1");
        goods.setSKUId("kp1");
        goods.setName("滤芯");
        goods.setSalePrice(30);
        goods.setNumber(2);
        ArrayList<Goods> picked = new ArrayList<>();
        picked.add(goods);
        Intent result = new Intent().putExtras(pick.getExtras()).putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", picked);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, result);
        SignedIn.waitFor(() -> StockFixtures.shows(form, "滤芯"));

        commit(form);
        // The commit answers asynchronously, so the test waits for the stored bill before reading
        // it.
        SignedIn.waitFor(() -> mServer.find("store_bills", "type", 1) != null);
        JSONObject bill = mServer.find("store_bills", "type", 1);
        // The picked goods pass through unchanged: SKU kp1, number 2 and sale price 30 become
        // sku_id kp1, num 2 and sale 30.
        assertEquals("s1", bill.getString("store_id"));
        JSONObject line = bill.getJSONArray("pdt_info").getJSONObject(0);
        assertEquals("kp1", line.getString("sku_id"));
        assertEquals(2, line.getIntValue("num"));
        assertEquals(30, line.getIntValue("sale"));
        // A successful commit closes the form.
        SignedIn.waitFor(form::isFinishing);
    }

    @Test
    public void aMissingRequiredFieldIsNamedAndNothingIsSent() {
        // With nothing filled in, the toast names the outgoing storehouse as the missing field for
        // type 7.
        CreateStorehouseBillActivity form = open(7);
        assertEquals("领用出库", StockFixtures.text(form, R.id.tv_navigation_title));
        commit(form);
        SignedIn.waitFor(() -> "出库仓库不可为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SignedIn.lastCall(mServer, CREATE));
    }

    @Test
    public void aClientNameTypedThenClearedCountsAsMissing() {
        CreateStorehouseBillActivity form = open(2);
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        // The storehouse is picked first so that the client name is the only required field left
        // empty.
        rows.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.waitFor(() -> StockFixtures.shows(form, "总仓"));
        EditText client = StockFixtures.find(rows.getChildAt(1), EditText.class);
        client.setText("张三");
        // Clearing the text leaves an empty string, and that must be refused just like a name
        // never typed.
        client.setText("");
        commit(form);
        SignedIn.waitFor(() -> "客户名称不可为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SignedIn.lastCall(mServer, CREATE));
    }
}
