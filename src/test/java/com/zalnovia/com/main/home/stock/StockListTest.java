package com.zalnovia.com.main.home.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.stock.bill.detail.StorehouseBillDetailActivity;
import com.zalnovia.com.main.home.stock.bill.todo.ToDoStorehouseBillsActivity;
import com.zalnovia.com.main.home.stock.list.detail.StockDetailActivity;
import com.zalnovia.com.main.home.stock.list.list.StockListActivity;
import com.zalnovia.com.main.home.stock.list.search.StockListSearchActivity;
import com.zalnovia.com.main.home.stock.usergoods.detail.UserGoodsDetailActivity;
import com.zalnovia.com.main.home.stock.usergoods.list.UserGoodsListActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockListTest {

    private static final String SKU_LIST = "/api/app/internal/mall/product/skuList";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StockFixtures.server();
        // Only p1's SKU gets a stock figure, 5. p2 is inserted without one.
        StockFixtures.product(mServer, "p1", "滤芯", 30, true).getJSONArray("skuList").getJSONObject(0).put("stock", 5);
        StockFixtures.product(mServer, "p2", "水泵", 300, true);
        StockFixtures.signIn(mServer);
    }

    @After
    public void tearDown() throws Exception {
        StockFixtures.stop(mServer);
    }

    @Test
    public void stockListByStorehouseSearchAndDetail() {
        StockListActivity list = Robolectric.buildActivity(StockListActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> StockFixtures.shows(list, "滤芯") && StockFixtures.shows(list, "水泵"));
        assertTrue(StockFixtures.shows(list, "库存5个"));
        // The stock's worth at sale price: 5 × ¥30.
        SignedIn.waitFor(() -> StockFixtures.shows(list, "150"));

        // Picking a storehouse shows the stock it holds.
        mServer.insert("stock_distributions", JSON.parseObject("{'product_id':'p1','sku_id':'kp1','store_id':'s1','store_name':'总仓','stock':3}"));
        mServer.insert("stock_distributions", JSON.parseObject("{'product_id':'p2','sku_id':'kp2','store_id':'s1','store_name':'总仓','stock':4}"));
        // The title button opens the storehouse popup. Picking 总仓 reloads with store_id s1, so the
        // counts become the rows just inserted: 3 for kp1, 4 for kp2.
        list.findViewById(R.id.btn_title).performClick();
        PopupWindow popup = shadowOf(list.getApplication()).getLatestPopupWindow();
        StockFixtures.tap(popup.getContentView(), "总仓");
        SignedIn.waitFor(() -> StockFixtures.shows(list, "库存3个") && StockFixtures.shows(list, "库存4个"));
        // lastCall is the most recent skuList request, so this checks the filter actually sent.
        assertEquals("s1", SignedIn.lastCall(mServer, SKU_LIST).getString("store_id"));
        assertEquals("总仓", StockFixtures.text(list, R.id.btn_title));

        StockListSearchActivity search = Robolectric.buildActivity(StockListSearchActivity.class).setup().visible().get();
        EditText key = search.findViewById(R.id.et_search);
        // A found goods shows its stock, as the list does.
        key.setText("滤");
        // Each setText is followed by the search action that sends the query. The second search
        // must send "水", not "滤".
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> StockFixtures.shows(search, "库存5个"));
        key.setText("水");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> StockFixtures.shows(search, "水泵"));
        assertEquals("水", SignedIn.lastCall(mServer, SKU_LIST).getString("key"));
        StockFixtures.tap(search, "水泵");
        Intent detail = StockFixtures.next(search);
        assertEquals(StockDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Flows for both SKUs are present. The detail opened from 水泵 (kp2) must list only its own
        // flow.
        mServer.insert("stock_flows", JSON.parseObject("{'sku_id':'kp2','bill_id':'b1','bill_type':7,'store_name':'总仓','num':4,'create_time':'2024-05-01 10:00'}"));
        mServer.insert("stock_flows", JSON.parseObject("{'sku_id':'kp1','bill_id':'b2','bill_type':1,'store_name':'总仓','num':5,'create_time':'2024-05-02 10:00'}"));
        StockDetailActivity stock = Robolectric.buildActivity(StockDetailActivity.class, detail).setup().visible().get();
        // "4" is kp2's stock in 总仓, from the distribution rows inserted above.
        SignedIn.waitFor(() -> StockFixtures.shows(stock, "总仓") && StockFixtures.shows(stock, "4"));
        ((ViewPager2) stock.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Page 1 is the flow list. The type-7 flow shows as a decrease, -4, and kp1's type-1 flow
        // (采购入库) must not appear.
        SignedIn.waitFor(() -> StockFixtures.shows(stock, "领用出库") && StockFixtures.shows(stock, "库存变化:-4"));
        assertTrue(!StockFixtures.shows(stock, "采购入库"));
    }

    @Test
    public void aConfirmedInBillAddsToTheStock() {
        // 采购入库 of 2 滤芯 into 总仓, waiting.
        StockFixtures.bill(mServer, "b1", 1, 0, 0);
        // b1 is a waiting (status 0) type-1 bill for 2 of kp1.
        ToDoStorehouseBillsActivity todo = Robolectric.buildActivity(ToDoStorehouseBillsActivity.class).setup().visible().get();
        StockFixtures.tap(todo, "采购入库");
        StorehouseBillDetailActivity bill = Robolectric.buildActivity(StorehouseBillDetailActivity.class, StockFixtures.next(todo)).setup().visible().get();
        SignedIn.waitFor(() -> bill.findViewById(R.id.bottom_bar).getVisibility() == View.VISIBLE);
        bill.findViewById(R.id.btn_handle).performClick();
        StockFixtures.tapInDialog("确定");
        SignedIn.waitFor(() -> bill.findViewById(R.id.bottom_bar).getVisibility() == View.GONE);

        StockListActivity list = Robolectric.buildActivity(StockListActivity.class).setup().visible().get();
        // After confirming, kp1's stock is 5 + 2 = 7.
        SignedIn.waitFor(() -> StockFixtures.shows(list, "库存7个"));
        StockFixtures.tap(list, "滤芯");
        StockDetailActivity stock = Robolectric.buildActivity(StockDetailActivity.class, StockFixtures.next(list)).setup().visible().get();
        // "2" is what the confirmed bill put into 总仓. No distribution rows are inserted in this
        // test.
        SignedIn.waitFor(() -> StockFixtures.shows(stock, "总仓") && StockFixtures.shows(stock, "2"));
        ((ViewPager2) stock.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // An inbound flow shows as an increase: +2.
        SignedIn.waitFor(() -> StockFixtures.shows(stock, "采购入库") && StockFixtures.shows(stock, "库存变化:+2"));
    }

    @Test
    public void staffGoodsAndWhoHoldsThem() {
        // 李师傅 holds 3 of kp1 and 王师傅 is overdrawn by 2 of kp2. The tab totals below read these as
        // 3 and -2.
        mServer.insert("emp_stocks", JSON.parseObject("{'user_id':2,'user_name':'李师傅','product_id':'p1','sku_id':'kp1','name':'滤芯','stock':3,'unit':'个'}"));
        mServer.insert("emp_stocks", JSON.parseObject("{'user_id':3,'user_name':'王师傅','product_id':'p2','sku_id':'kp2','name':'水泵','stock':-2,'unit':'个'}"));
        UserGoodsListActivity list = Robolectric.buildActivity(UserGoodsListActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> StockFixtures.shows(list, "滤芯"));
        assertTrue(StockFixtures.shows(list, "数量3个"));
        // The totals held and overdrawn.
        ViewGroup tabs = list.findViewById(R.id.tab_bar);
        // The tab numbers start at child 2 of tab_bar, as in the bill list's tabNumber.
        assertEquals("3", ((TextView) tabs.getChildAt(2).findViewById(R.id.tv_number)).getText().toString());
        assertEquals("-2", ((TextView) tabs.getChildAt(3).findViewById(R.id.tv_number)).getText().toString());
        StockFixtures.tap(list, "滤芯");
        Intent intent = StockFixtures.next(list);
        assertEquals(UserGoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        UserGoodsDetailActivity detail = Robolectric.buildActivity(UserGoodsDetailActivity.class, intent).setup().visible().get();
        SignedIn.waitFor(() -> StockFixtures.shows(detail, "李师傅"));
        // The detail lists only the holders of the tapped goods, so 王师傅, who holds kp2, is absent.
        assertTrue(!StockFixtures.shows(detail, "王师傅"));
    }
}
