/*
 * Robolectric tests for the wallet: its balance, withdrawals with and without a bound WeChat
 * account, amount checks on the withdraw screen, the balance log, and the proceeds list with a
 * receipt detail. setUp signs in and seeds balance log rows, so every test starts from a wallet
 * showing 88.50. Each test reaches the other screens by clicking from the wallet and following
 * them with Me.next, then checks the recorded requests and the texts shown. The failed-refresh
 * case is checked through SignedIn.
 */
package com.zalnovia.com.main.person.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.helper.WeChatHelper;
import com.zalnovia.com.main.person.Me;
import com.zalnovia.com.main.person.proceeds.detail.ProceedsDetailActivity;
import com.zalnovia.com.main.person.proceeds.list.ProceedsActivity;
import com.zalnovia.com.main.person.wallet.detail.WalletDetailActivity;
import com.zalnovia.com.main.person.wallet.wallet.WalletActivity;
import com.zalnovia.com.main.person.wallet.withdraw.WithdrawActivity;
import com.zalnovia.com.main.person.wallet.withdrawlrecord.WithdrawalRecordActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Created anew in setUp for every test and shut down in tearDown; the seeded rows and any user
     * fields set by a test live in this instance.
     */
    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Me.server();
        // Signs in against the server just created, with arguments different from those in the
        // role and address book tests.
        Me.signIn(mServer, 2, "22", 22);
        // The balance is the wallet log's: 100 of commission, 11.5 withdrawn.
        mServer.insert("user_balance_logs", JSONObject.parseObject("{'user_id':1,'log_type':1,'change_value':100,'create_time':'2024-04-01 10:00:00'}"));
        // 100 minus 11.5 gives the 88.50 each test waits for; both rows belong to user_id 1, and
        // the balance log test expects exactly these two.
        mServer.insert("user_balance_logs", JSONObject.parseObject("{'user_id':1,'log_type':2,'change_value':11.5,'create_time':'2024-04-02 10:00:00'}"));
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * Returns only once the balance 88.50 is shown, so later clicks act on a loaded wallet.
     */
    private WalletActivity openWallet() {
        WalletActivity wallet = Me.start(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        TextView balance = wallet.findViewById(R.id.tv_balance);
        Me.waitFor(() -> "88.50".equals(balance.getText().toString()));
        return wallet;
    }

    /** Enters the amount and presses 提现; returns the confirm dialog's view. */
    private Dialog askToWithdraw(WithdrawActivity withdraw, String amount) {
        ((TextView) withdraw.findViewById(R.id.et_money)).setText(amount);
        withdraw.findViewById(R.id.btn_withdrawal).performClick();
        // The dialog shows up later, so the wait needs a dialog to exist and to be showing;
        // getLatestDialog gives null until any dialog has been created.
        Me.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void walletShowsTheBalanceAndAWithdrawalShowsInTheRecords() {
        // Writing an openid and a WeChat name onto the user row makes the account count as bound,
        // so the dialog goes straight to confirming.
        mServer.find("users", "user_id", 1).put("app_wx_openid", "wx-1");
        mServer.find("users", "user_id", 1).put("app_wx_username", "老王");
        WalletActivity wallet = openWallet();

        wallet.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = Me.next(wallet, WithdrawActivity.class);
        // The wait holds until the cached login user carries the openid, so the dialog raised next
        // is the one for a bound account.
        Me.waitFor(() -> "wx-1".equals(com.zalnovia.com.common.data.DataHandler.getInstance().getUserDataHandler().getLoginUser().getWXOpenId()));
        Dialog dialog = askToWithdraw(withdraw, "50");
        // The confirm dialog names the WeChat account the money goes to.
        assertEquals("老王", ((TextView) dialog.findViewById(R.id.tv_account)).getText().toString());
        dialog.findViewById(R.id.btn_withdrawal).performClick();
        JSONObject sent = Me.awaitCall(mServer, "pay/user/withdraw");
        // withdraw is sent as a number, and with a delta of 0 it has to be exactly 50.0.
        assertEquals(50.0, sent.getDoubleValue("withdraw"), 0);
        Me.waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView balance = withdraw.findViewById(R.id.tv_balance);
        // 88.50 minus 50 leaves 38.50, shown on the withdraw screen once it has reloaded.
        Me.waitFor(() -> "38.50".equals(balance.getText().toString()));

        wallet.findViewById(R.id.record_layout).performClick();
        WithdrawalRecordActivity records = Me.next(wallet, WithdrawalRecordActivity.class);
        // Lists inside a RefreshLayout are reached through getRecyclerView, not looked up by id.
        RecyclerView list = ((RefreshLayout) records.findViewById(R.id.refresh_layout)).getRecyclerView();
        Me.waitFor(() -> Me.texts(list, R.id.tv_money).contains("50.00"));
        // The newest record comes first, and its title starts with the pending status and the
        // WeChat name in brackets.
        assertTrue(Me.texts(list, R.id.tv_title).get(0).startsWith("审核中(微信-老王)"));
    }

    @Test
    public void anUnboundAccountBindsWeChatFirst() {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = Me.next(wallet, WithdrawActivity.class);
        Dialog dialog = askToWithdraw(withdraw, "20");
        // With no openid on the user, the dialog's button reads 绑定微信 and starts a WeChat sign-in
        // instead of a withdrawal.
        assertEquals("绑定微信", ((TextView) dialog.findViewById(R.id.btn_withdrawal)).getText().toString());
        dialog.findViewById(R.id.btn_withdrawal).performClick();

        // WeChat answers the sign-in request (what its entry activity hands on).
        SendAuth.Resp answer = new SendAuth.Resp();
        // errCode 0 is the success code in a SendAuth.Resp; the helper passes code c1 on, and the
        // server is expected to store openid wx-c1 through user/setWXInfo.
        answer.errCode = 0;
        answer.code = "c1";
        WeChatHelper.getInstance().onResp(answer);
        Me.awaitCall(mServer, "user/setWXInfo");
        // The old dialog also has a btn_withdrawal, so the wait also requires the latest dialog to
        // be a different one.
        Me.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.btn_withdrawal) != null);
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("确认提现", ((TextView) again.findViewById(R.id.btn_withdrawal)).getText().toString());
        assertEquals("wx-c1", mServer.find("users", "user_id", 1).getString("app_wx_openid"));
        // Binding does not withdraw: no pay/user/withdraw request has been recorded.
        assertEquals(null, Me.lastCall(mServer, "pay/user/withdraw"));
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = Me.next(wallet, WithdrawActivity.class);
        TextView balance = withdraw.findViewById(R.id.tv_balance);
        // The withdraw screen loads its own balance, and the wait ensures the amount is checked
        // against 88.50 rather than an empty value.
        Me.waitFor(() -> "88.50".equals(balance.getText().toString()));
        ((TextView) withdraw.findViewById(R.id.et_money)).setText("100");
        // 100 is more than the 88.50 balance, so the request is refused with a toast.
        withdraw.findViewById(R.id.btn_withdrawal).performClick();
        Me.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLoneDecimalPointAsksForTheAmount() {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = Me.next(wallet, WithdrawActivity.class);
        Me.waitFor(() -> "88.50".equals(((TextView) withdraw.findViewById(R.id.tv_balance)).getText().toString()));
        // A point typed first becomes "0."; the user deletes the 0.
        EditText money = withdraw.findViewById(R.id.et_money);
        money.setText(".");
        money.getText().delete(0, 1);
        // The field now holds only the point.
        assertEquals(".", money.getText().toString());
        withdraw.findViewById(R.id.btn_withdrawal).performClick();
        // A lone point is not an amount, so the screen asks for one.
        Me.waitFor(() -> "请输入提现金额".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedProceedsRefreshStopsItsSpinner() {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.proceeds_layout).performClick();
        ProceedsActivity proceeds = Me.next(wallet, ProceedsActivity.class);
        // spinsAfterAFailedRefresh is expected to return false for the proceeds screen when a
        // refresh of its list endpoint fails.
        assertFalse(SignedIn.spinsAfterAFailedRefresh(mServer, "/api/app/internal/order/myReceiptedList", proceeds));
    }

    @Test
    public void balanceLogAndProceedsOpenFromTheWallet() {
        // This row belongs to user_id 2, so it must not appear in the signed-in user's log.
        mServer.insert("user_balance_logs", JSONObject.parseObject("{'user_id':2,'log_type':1,'change_value':12.5,'create_time':'2024-05-03 10:00:00'}"));
        // Dated today so it falls in the current month; its pay_type 7 and its single fee item are
        // what the receipt detail shows.
        mServer.insert("receipts", JSONObject.parseObject("{'user_id':1,'order_id':'D001','customer_name':'星辰酒店','total_fee':300,"
                + "'pay_type':7,'handler_name':'王经理','notify_time':'" + java.time.LocalDate.now() + " 09:00:00','is_success':0,'feeArr':[{'name':'上门费','value':300}]}"));
        // Paid before this month: not in the month's list and total.
        mServer.insert("receipts", JSONObject.parseObject("{'user_id':1,'order_id':'D000','customer_name':'旧客户','total_fee':500,"
                + "'pay_type':7,'notify_time':'" + java.time.LocalDate.now().minusMonths(1).withDayOfMonth(28) + " 09:00:00','is_success':0}"));
        // Dated the 28th of the previous month, so the month's list and total leave it out.
        WalletActivity wallet = openWallet();

        wallet.findViewById(R.id.detail_layout).performClick();
        WalletDetailActivity detail = Me.next(wallet, WalletDetailActivity.class);
        RecyclerView logs = ((RefreshLayout) detail.findViewById(R.id.refresh_layout)).getRecyclerView();
        // Waiting on the time of the second seeded row means both of the user's rows are listed
        // before the titles are compared.
        Me.waitFor(() -> Me.texts(logs, R.id.tv_time).contains("2024-04-02 10:00:00"));
        // Only the user's own log.
        assertEquals(java.util.Arrays.asList("任务提成", "提现"), Me.texts(logs, R.id.tv_title));

        wallet.findViewById(R.id.proceeds_layout).performClick();
        ProceedsActivity proceeds = Me.next(wallet, ProceedsActivity.class);
        RecyclerView list = ((RefreshLayout) proceeds.findViewById(R.id.refresh_layout)).getRecyclerView();
        Me.waitFor(() -> Me.texts(list, R.id.tv_subtitle).contains("星辰酒店"));
        // The month's summary counts 1 receipt totalling 300.00; the 500 from last month is not
        // included.
        assertEquals("1", ((TextView) proceeds.findViewById(R.id.tv_proceeds_number)).getText().toString());
        assertEquals("300.00", ((TextView) proceeds.findViewById(R.id.tv_proceeds_money)).getText().toString());

        Me.row(list, R.id.tv_subtitle, "星辰酒店").performClick();
        ProceedsDetailActivity receipt = Me.next(proceeds, ProceedsDetailActivity.class);
        RecyclerView rows = receipt.findViewById(R.id.rv_detail);
        // pay_type 7 is expected to show as 现金支付, next to the order id and the handler name.
        assertTrue(Me.texts(rows, R.id.tv_content).containsAll(java.util.Arrays.asList("D001", "王经理", "现金支付")));
        assertTrue(Me.texts(rows, R.id.tv_title).contains("上门费"));
        // The fee row shows the item's own amount (its "value").
        assertTrue(Me.texts(rows, R.id.tv_subtitle).contains("300.00"));
    }
}
