package com.zalnovia.com.main.home.stock;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.stock.bill.create.CreateStorehouseBillActivity;
import com.zalnovia.com.main.home.stock.bill.list.StorehouseBillsActivity;
import com.zalnovia.com.main.home.stock.bill.todo.ToDoStorehouseBillsActivity;
import com.zalnovia.com.main.home.stock.list.list.StockListActivity;
import com.zalnovia.com.main.home.stock.manager.StockManagerActivity;
import com.zalnovia.com.main.home.stock.usergoods.list.UserGoodsListActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockManagerTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StockFixtures.server();
        // Three bills wait (one for the user's signature), one is confirmed.
        StockFixtures.bill(mServer, "b1", 1, 0, 0);
        // Waiting means status 0 (b1, b2), plus b3: status 3, for relate_uid 1, the signed-in
        // user. b4 (status 1) is not counted, so the badge reads "3".
        StockFixtures.bill(mServer, "b2", 8, 0, 0);
        StockFixtures.bill(mServer, "b3", 7, 3, 1);
        StockFixtures.bill(mServer, "b4", 1, 1, 0);
        StockFixtures.signIn(mServer);
    }

    @After
    public void tearDown() throws Exception {
        StockFixtures.stop(mServer);
    }

    @Test
    public void hubShowsWaitingBillsAndOpensEachScreen() {
        StockManagerActivity hub = Robolectric.buildActivity(StockManagerActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> "3".equals(StockFixtures.text(hub, R.id.tv_number)));

        hub.findViewById(R.id.header_view).performClick();
        // next() consumes each start, so each check sees only the screen its own click opened.
        assertEquals(ToDoStorehouseBillsActivity.class.getName(), StockFixtures.next(hub).getComponent().getClassName());
        hub.findViewById(R.id.stock_layout).performClick();
        assertEquals(StockListActivity.class.getName(), StockFixtures.next(hub).getComponent().getClassName());
        hub.findViewById(R.id.user_goods_layout).performClick();
        assertEquals(UserGoodsListActivity.class.getName(), StockFixtures.next(hub).getComponent().getClassName());
        hub.findViewById(R.id.bill_layout).performClick();
        assertEquals(StorehouseBillsActivity.class.getName(), StockFixtures.next(hub).getComponent().getClassName());

        // Each menu item creates its own bill type: 1-4 in, 7-8 out.
        hub.findViewById(R.id.btn_inbound).performClick();
        StockFixtures.tapInDialog("员工退还入库");
        Intent in = StockFixtures.next(hub);
        assertEquals(CreateStorehouseBillActivity.class.getName(), in.getComponent().getClassName());
        // 员工退还入库 is inbound type 3.
        assertEquals(3, in.getIntExtra("INTENT_KEY_STOREHOUSE_BILL", 0));
        hub.findViewById(R.id.btn_outbound).performClick();
        StockFixtures.tapInDialog("其他出库");
        // 其他出库 is outbound type 8.
        assertEquals(8, StockFixtures.next(hub).getIntExtra("INTENT_KEY_STOREHOUSE_BILL", 0));
    }
}
