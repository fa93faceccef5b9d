package com.zalnovia.com.main.home.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.stock.bill.detail.StorehouseBillDetailActivity;
import com.zalnovia.com.main.home.stock.bill.list.StorehouseBillsActivity;
import com.zalnovia.com.main.home.stock.bill.todo.ToDoStorehouseBillsActivity;
import com.zalnovia.com.main.home.task.edit.view.SignatureDialog;
import com.zalnovia.standin.FileStore;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StorehouseBillsTest {

    private static final String LIST = "/api/app/internal/store/bill/inout/list";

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

    private static String tabNumber(StorehouseBillsActivity bills, int index) {
        ViewGroup tabs = bills.findViewById(R.id.tab_bar);
        // The tab numbers start at child 2 of tab_bar, so index 0 is the first tab's number.
        return ((TextView) tabs.getChildAt(index + 2).findViewById(R.id.tv_number)).getText().toString();
    }

    private StorehouseBillDetailActivity detail(Intent intent) {
        return Robolectric.buildActivity(StorehouseBillDetailActivity.class, intent).setup().visible().get();
    }

    @Test
    public void allBillsInThreeTabsAndConfirmingMovesABill() {
        // One bill per status: 0 waiting, 1 confirmed, 2 voided. Each tab counts "1".
        StockFixtures.bill(mServer, "b1", 1, 0, 0);
        StockFixtures.bill(mServer, "b2", 8, 1, 0);
        StockFixtures.bill(mServer, "b3", 3, 2, 1);
        // Not this month's.
        StockFixtures.bill(mServer, "b4", 4, 0, 0).put("create_time", "2024-05-01 10:00:00");
        StorehouseBillsActivity bills = Robolectric.buildActivity(StorehouseBillsActivity.class).setup().visible().get();
        // The tab numbers fill in after the list, so this also waits for the last one.
        SignedIn.waitFor(() -> StockFixtures.shows(bills, "采购入库") && "1".equals(tabNumber(bills, 2)));
        assertEquals("1", tabNumber(bills, 0));
        assertEquals("1", tabNumber(bills, 1));
        // The list opens on the waiting tab. b2, confirmed, is not shown there.
        assertFalse(StockFixtures.shows(bills, "其他出库"));
        // The range is this month.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The range starts at the first of the current month at midnight, as "yyyy-MM-01
        // 00:00:00". That is why b4 is left out of the counts.
        assertEquals(month + "-01 00:00:00", SignedIn.lastCall(mServer, LIST).getString("sTime"));

        StockFixtures.tap(bills, "采购入库");
        StorehouseBillDetailActivity bill = detail(StockFixtures.next(bills));
        SignedIn.waitFor(() -> bill.findViewById(R.id.bottom_bar).getVisibility() == View.VISIBLE);
        assertEquals("确认入库", StockFixtures.text(bill, R.id.btn_handle));
        // Header, storehouse, creator, then the goods.
        ((RecyclerView) bill.findViewById(R.id.recycler_view)).scrollToPosition(3);
        SignedIn.waitFor(() -> StockFixtures.shows(bill, "滤芯"));
        bill.findViewById(R.id.btn_handle).performClick();
        StockFixtures.tapInDialog("确定");
        // Confirming sets the stored status from 0 to 1.
        SignedIn.waitFor(() -> mServer.find("store_bills", "bill_id", "b1").getIntValue("status") == 1);
        SignedIn.waitFor(() -> bill.findViewById(R.id.bottom_bar).getVisibility() == View.GONE);

        // The handled bill's broadcast reloads the tabs: it is now confirmed.
        SignedIn.waitFor(() -> "0".equals(tabNumber(bills, 0)) && "2".equals(tabNumber(bills, 1)));
    }

    @Test
    public void aWaitingBillIsVoidedAndAReceiverSignsForTheirs() throws Exception {
        // b1 (type 8) and b2 (type 7, for user 1) wait. b3 is confirmed, so 其他入库 is not in the
        // to-do list.
        StockFixtures.bill(mServer, "b1", 8, 0, 0);
        StockFixtures.bill(mServer, "b2", 7, 0, 1);
        StockFixtures.bill(mServer, "b3", 4, 1, 0);
        ToDoStorehouseBillsActivity todo = Robolectric.buildActivity(ToDoStorehouseBillsActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> StockFixtures.shows(todo, "其他出库") && StockFixtures.shows(todo, "领用出库"));
        assertFalse(StockFixtures.shows(todo, "其他入库"));

        StockFixtures.tap(todo, "其他出库");
        StorehouseBillDetailActivity voided = detail(StockFixtures.next(todo));
        SignedIn.waitFor(() -> voided.findViewById(R.id.bottom_bar).getVisibility() == View.VISIBLE);
        voided.findViewById(R.id.btn_cancel).performClick();
        StockFixtures.tapInDialog("确定");
        // Voiding stores status 2.
        SignedIn.waitFor(() -> mServer.find("store_bills", "bill_id", "b1").getIntValue("status") == 2);

        StockFixtures.tap(todo, "领用出库");
        StorehouseBillDetailActivity signed = detail(StockFixtures.next(todo));
        // Confirmed out of the storehouse, the bill waits for its receiver (the signed-in user).
        SignedIn.waitFor(() -> "确认出库".equals(StockFixtures.text(signed, R.id.btn_handle)));
        signed.findViewById(R.id.btn_handle).performClick();
        StockFixtures.tapInDialog("确定");
        // Once confirmed out, the bill waits for the receiver. The button becomes 确认领取 and it can
        // no longer be voided.
        SignedIn.waitFor(() -> "确认领取".equals(StockFixtures.text(signed, R.id.btn_handle)));
        assertEquals(View.GONE, signed.findViewById(R.id.btn_cancel).getVisibility());
        signed.findViewById(R.id.btn_handle).performClick();
        SignatureDialog pad = (SignatureDialog) ShadowDialog.getLatestDialog();
        // One stroke, down-move-up at rising times, so the pad holds a drawing when confirmed.
        long t = SystemClock.uptimeMillis();
        pad.getSignatureView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.getSignatureView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.getSignatureView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 80, 0));
        pad.findViewById(R.id.btn_confirm).performClick();
        SignedIn.waitFor(() -> mServer.find("store_bills", "bill_id", "b2").getString("relate_sign") != null);
        // The signature is uploaded, and the bill keeps its address under FileStore.HOST.
        assertTrue(mServer.find("store_bills", "bill_id", "b2").getString("relate_sign").startsWith(FileStore.HOST + "/"));
        // The reloaded bill is confirmed: no more signing, and the signer is shown.
        SignedIn.waitFor(() -> signed.findViewById(R.id.bottom_bar).getVisibility() == View.GONE);
        ((RecyclerView) signed.findViewById(R.id.recycler_view)).scrollToPosition(7);
        // The signer row shows relate_uname, a space, then the sign time the server stored.
        String signer = "张师傅 " + mServer.find("store_bills", "bill_id", "b2").getString("relate_sign_time");
        SignedIn.waitFor(() -> StockFixtures.shows(signed, signer));
    }
}
