package com.zalnovia.com.main.home.mygoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.mygoods.bill.MyStorehouseBillsActivity;
import com.zalnovia.com.main.home.mygoods.list.detail.MyGoodsDetailActivity;
import com.zalnovia.com.main.home.mygoods.list.list.MyGoodsListActivity;
import com.zalnovia.com.main.home.mygoods.manager.MyGoodsManagerActivity;
import com.zalnovia.com.main.home.stock.StockFixtures;
import com.zalnovia.com.main.home.stock.bill.create.CreateStorehouseBillActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyGoodsTest {

    /**
     * The stock log call whose last request body the detail check reads.
     */
    private static final String SKU_LOG = "/api/app/internal/store/bill/inout/skuLog";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StockFixtures.server();
        // Users 1 and 2 both hold stock; the list check below shows only user 1's rows. The -2 row
        // is the overdraft the totals report.
        mServer.insert("emp_stocks", JSON.parseObject("{'user_id':1,'product_id':'p1','sku_id':'kp1','name':'滤芯','stock':5,'unit':'个'}"));
        mServer.insert("emp_stocks", JSON.parseObject("{'user_id':1,'product_id':'p2','sku_id':'kp2','name':'水泵','stock':-2,'unit':'个'}"));
        mServer.insert("emp_stocks", JSON.parseObject("{'user_id':2,'product_id':'p3','sku_id':'kp3','name':'阀门','stock':9}"));
        StockFixtures.signIn(mServer);
    }

    @After
    public void tearDown() throws Exception {
        StockFixtures.stop(mServer);
    }

    @Test
    public void myGoodsTotalsListAndTheirFlow() {
        MyGoodsManagerActivity manager = Robolectric.buildActivity(MyGoodsManagerActivity.class).setup().visible().get();
        // The plus total is 5 from the positive row only; the -2 shows apart as an overdraft.
        SignedIn.waitFor(() -> "5".equals(StockFixtures.text(manager, R.id.tv_plus_number)));
        assertEquals("(透支:-2)", StockFixtures.text(manager, R.id.tv_minus_number));

        manager.findViewById(R.id.btn_outbound).performClick();
        Intent use = StockFixtures.next(manager);
        assertEquals(CreateStorehouseBillActivity.class.getName(), use.getComponent().getClassName());
        // Bill type 7 is the same value the use-bill link passes and the type on flow b1.
        assertEquals(7, use.getIntExtra("INTENT_KEY_STOREHOUSE_BILL", 0));
        assertEquals(1, ((User) use.getParcelableExtra("INTENT_KEY_USER")).getUserId());

        manager.findViewById(R.id.header_view).performClick();
        MyGoodsListActivity list = Robolectric.buildActivity(MyGoodsListActivity.class, StockFixtures.next(manager)).setup().visible().get();
        SignedIn.waitFor(() -> StockFixtures.shows(list, "滤芯") && StockFixtures.shows(list, "水泵"));
        // User 2's item must stay out of user 1's list.
        assertFalse(StockFixtures.shows(list, "阀门"));
        ViewGroup tabs = list.findViewById(R.id.tab_bar);
        // The tab at index 3 shows the -2 stock.
        assertEquals("-2", ((TextView) tabs.getChildAt(3).findViewById(R.id.tv_number)).getText().toString());

        // Only this flow belongs to user 1. The type-3 flow below is user 2's, so its label must
        // not show.
        mServer.insert("stock_flows", JSON.parseObject("{'sku_id':'kp1','relate_uid':1,'bill_id':'b1','bill_type':7,'num':5,'create_time':'2024-05-01 10:00'}"));
        mServer.insert("stock_flows", JSON.parseObject("{'sku_id':'kp1','relate_uid':2,'bill_id':'b2','bill_type':3,'num':1,'create_time':'2024-05-02 10:00'}"));
        StockFixtures.tap(list, "滤芯");
        MyGoodsDetailActivity detail = Robolectric.buildActivity(MyGoodsDetailActivity.class, StockFixtures.next(list)).setup().visible().get();
        SignedIn.waitFor(() -> StockFixtures.shows(detail, "领用出库"));
        // The log is asked for with the signed-in user's id.
        assertEquals(1, SignedIn.lastCall(mServer, SKU_LOG).getIntValue("relateUId"));
        assertTrue(StockFixtures.shows(detail, "所属仓库:我的备件库"));
        assertFalse(StockFixtures.shows(detail, "退还入库"));
    }

    @Test
    public void myBillsOfOneType() {
        // b1 and b4 differ only in the third argument. b2 differs by the last argument and b3 by
        // type, so neither should be counted.
        StockFixtures.bill(mServer, "b1", 7, 0, 1);
        StockFixtures.bill(mServer, "b2", 7, 1, 2);
        StockFixtures.bill(mServer, "b3", 3, 1, 1);
        StockFixtures.bill(mServer, "b4", 7, 1, 1);
        // Not made visible: only the click and the intent it starts are checked.
        MyGoodsManagerActivity manager = Robolectric.buildActivity(MyGoodsManagerActivity.class).setup().get();
        manager.findViewById(R.id.use_bill_layout).performClick();
        Intent intent = StockFixtures.next(manager);
        assertEquals(7, intent.getIntExtra("INTENT_KEY_STOREHOUSE_BILL", 0));
        MyStorehouseBillsActivity bills = Robolectric.buildActivity(MyStorehouseBillsActivity.class, intent).setup().visible().get();
        ViewGroup tabs = bills.findViewById(R.id.tab_bar);
        // Both the count and a row are awaited before the other tab is read without a wait.
        SignedIn.waitFor(() -> "1".equals(((TextView) tabs.getChildAt(3).findViewById(R.id.tv_number)).getText().toString())
                && StockFixtures.shows(bills, "领用出库"));
        assertEquals("1", ((TextView) tabs.getChildAt(2).findViewById(R.id.tv_number)).getText().toString());
        assertEquals("领用记录", StockFixtures.text(bills, R.id.tv_navigation_title));
    }
}
