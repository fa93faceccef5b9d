/*
 * Tests the contract screens against a StandInServer table: list tabs and counts, a failed
 * refresh, search, cancelling and deleting from detail, creating through the edit screen, and
 * typing an amount. Each test gets a fresh server from Clients.server() in setUp, which is shut
 * down in tearDown. Rows are inserted before Clients.signIn, and activities are built after it, so
 * their first requests see the data. Server replies arrive while the test waits, so checks poll
 * with SignedIn.waitFor, which idles the main looper until shown text or a server row matches.
 */
package com.zalnovia.com.main.home.client.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;
import com.zalnovia.com.helper.ContractParser;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.com.main.home.client.contract.detail.ContractDetailActivity;
import com.zalnovia.com.main.home.client.contract.edit.EditContractActivity;
import com.zalnovia.com.main.home.client.contract.list.ContractActivity;
import com.zalnovia.com.main.home.client.contract.search.ContractSearchActivity;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Clients.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * end_time is midnight on the day daysLeft days from now, so -1 gives yesterday, 10 a date ten
     * days ahead and 100 one far ahead. The long literal keeps the product from overflowing: with
     * an int, 25 days already exceeds the int range (25 × 86400000 = 2,160,000,000). The returned
     * row object is what the tests later read to see server-side changes.
     */
    private JSONObject contract(String id, String name, int status, int daysLeft) {
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + daysLeft * 86400000L));
        return mServer.insert("contracts", JSON.parseObject("{'contract_id':'" + id + "','contract_name':'" + name
                + "','contract_sno':'HT" + id + "','customer_id':'81','customer_name':'壬公司','status':" + status
                + ",'create_time':'2024-01-01 10:00:00','end_time':'" + end + " 00:00:00','belong_uid':1}"));
    }

    /**
     * index is the tab's position, 0 for the first, and the count is compared as shown text.
     */
    private static String number(IconTabBar tabBar, int index) {
        // The bar's first two children are its lines.
        return ((TextView) tabBar.getChildAt(index + 2).findViewById(R.id.tv_number)).getText().toString();
    }

    @Test
    public void listsContractsUnderTheirTabsWithTheirCounts() {
        // With rows ending in 100 and 10 days, yesterday, and a status-2 row, the test expects
        // counts 4, 2, 1 and 1. Later, page 3 lists the expired row and page 2 lists the one
        // ending soon.
        contract("1", "长期合同", 1, 100);
        contract("2", "快到期合同", 1, 10);
        contract("3", "过期合同", 1, -1);
        contract("4", "取消的合同", 2, 100);
        Clients.signIn(mServer);
        ContractActivity activity = Robolectric.buildActivity(ContractActivity.class).setup().visible().get();
        IconTabBar tabBar = activity.findViewById(R.id.tab_bar);
        // Counts arrive after the list request, so the test waits on the first tab before reading
        // the rest.
        SignedIn.waitFor(() -> "4".equals(number(tabBar, 0)));
        assertEquals("2", number(tabBar, 1));
        assertEquals("1", number(tabBar, 2));
        assertEquals("1", number(tabBar, 3));

        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        // The wait requires the old tab's row to be gone as well, so stale content from the
        // previous page cannot pass the check.
        SignedIn.waitFor(() -> Clients.shows(activity, "过期合同") && !Clients.shows(activity, "长期合同"));
        // The tab's only contract is all it has: no more to load.
        assertFalse(Clients.shows(activity, "加载中..."));
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        SignedIn.waitFor(() -> Clients.shows(activity, "快到期合同") && !Clients.shows(activity, "过期合同"));
    }

    @Test
    public void aFailedRefreshStopsItsSpinner() {
        contract("1", "长期合同", 1, 100);
        Clients.signIn(mServer);
        ContractActivity activity = Robolectric.buildActivity(ContractActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> Clients.shows(activity, "长期合同"));
        // The helper makes the list path fail with a 500, pulls to refresh and waits for the
        // failure toast; false means the spinner stopped.
        assertFalse(SignedIn.spinsAfterAFailedRefresh(mServer, "/api/app/internal/contract/list", activity));
    }

    @Test
    public void searchFindsAContractByPartOfItsName() {
        contract("5", "空调维保合同", 1, 100);
        contract("6", "电梯合同", 1, 100);
        Clients.signIn(mServer);
        ContractSearchActivity activity = Robolectric.buildActivity(ContractSearchActivity.class).setup().visible().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("空调");
        // onEditorAction with IME_ACTION_SEARCH starts the search the same way the keyboard's
        // search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> Clients.shows(activity, "空调维保合同"));
        // Only rows whose name contains the typed text are listed, so 电梯合同 must stay hidden.
        assertFalse(Clients.shows(activity, "电梯合同"));
        Clients.tap(activity.findViewById(R.id.recycler_view), "空调维保合同");
        assertEquals(ContractDetailActivity.class.getName(), Clients.startedClass(activity));
    }

    @Test
    public void cancelsThenDeletesAContract() {
        JSONObject record = contract("7", "待取消合同", 1, 100);
        Clients.signIn(mServer);
        // The detail screen receives the parsed contract under INTENT_KEY_CONTRACT instead of
        // loading it by id.
        Intent intent = new Intent().putExtra("INTENT_KEY_CONTRACT", ContractParser.parseContract(record));
        ContractDetailActivity activity = Robolectric.buildActivity(ContractDetailActivity.class, intent).setup().visible().get();
        Clients.click(activity.findViewById(R.id.btn_more));
        Clients.tapInLatestDialog("取消合同");
        Clients.tapInLatestDialog("确定");
        // The wait reads the same row object contract() returned, so it ends once the server has
        // set that row's status to 2.
        SignedIn.waitFor(() -> record.getIntValue("status") == 2);

        Clients.click(activity.findViewById(R.id.btn_more));
        Clients.tapInLatestDialog("删除合同");
        Clients.tapInLatestDialog("确定");
        // Deleting finishes the detail screen, and the row is then missing from the server table.
        SignedIn.waitFor(activity::isFinishing);
        assertNull(mServer.find("contracts", "contract_id", "7"));
    }

    @Test
    public void createsAContractForAClient() {
        // Each entry splits on ':' into type, key and name; for example, "-4:customer:客户名称" gives
        // type -4, key customer and name 客户名称.
        String[] fields = {"-1:name:合同名称", "-2:sno:合同编号", "-4:customer:客户名称", "-15:belong:负责人",
                "-6:phone:联系电话"};
        for (String field : fields) {
            String[] parts = field.split(":");
            mServer.insert("contract_fields", JSON.parseObject("{'type':" + parts[0] + ",'key':'" + parts[1]
                    + "','name':'" + parts[2] + "','isEnable':true,'isSys':true}"));
        }
        JSONObject client = Clients.client(mServer, "81", "壬公司", "s1", 1);
        Clients.signIn(mServer);
        // The edit screen builds its rows from the loaded field definitions, so it is started only
        // once all five have arrived.
        SignedIn.waitFor(() -> DataHandler.getInstance().getClientDataHandler().getContractFields().size() == 5);
        EditContractActivity activity = Robolectric.buildActivity(EditContractActivity.class).setup().visible().get();
        Clients.type(activity.getWindow().getDecorView(), "合同名称", "年度维保合同");
        Clients.type(activity.getWindow().getDecorView(), "合同编号", "HT2024");

        Clients.tap(activity.getWindow().getDecorView(), "客户名称");
        // Instead of running the picker, the test answers its recorded intent with a client and a
        // contact as the result.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Contact contact = new Contact();
        contact.setName("癸经理");
        contact.setPhoneNumber("13800000081");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("INTENT_KEY_CLIENT", Clients.parsed(client)).putExtra("INTENT_KEY_CONTACT", contact));
        Clients.tap(activity.getWindow().getDecorView(), "负责人");
        picker = shadowOf(activity).getNextStartedActivity();
        // The user picker's answer is built with its own IntentBuilder, as a single choice of user
        // 1.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new UserPickerActivity.IntentBuilder(activity)
                .selectedUsers(Collections.singletonList(new User(1, "张师傅"))).singleChoice(true).build());
        // The phone row shows the contact's phone, the one the contract keeps.
        Clients.scrollToEnd(activity);
        SignedIn.waitFor(() -> Clients.shows(activity, "13800000081"));

        Clients.commit(activity);
        SignedIn.waitFor(activity::isFinishing);
        JSONObject created = mServer.find("contracts", "contract_name", "年度维保合同");
        assertEquals("HT2024", created.getString("contract_sno"));
        assertEquals("壬公司", created.getString("customer_name"));
        // contacter holds the picked contact's name, not the client's name.
        assertEquals("癸经理", created.getString("contacter"));
        assertEquals(1, created.getIntValue("status"));

        // Without an end date it runs on: one executing contract.
        ContractActivity list = Robolectric.buildActivity(ContractActivity.class).setup().visible().get();
        IconTabBar tabBar = list.findViewById(R.id.tab_bar);
        // The new contract counts once on tab 1, and tab 3 stays at 0.
        SignedIn.waitFor(() -> "1".equals(number(tabBar, 1)) && Clients.shows(list, "年度维保合同"));
        assertEquals("0", number(tabBar, 3));
    }

    @Test
    public void aLonePointInTheAmountIsNoAmount() {
        // The amount is the only field defined, so the screen has just this one input.
        mServer.insert("contract_fields", JSON.parseObject("{'type':-9,'key':'money','name':'合同金额','isEnable':true,'isSys':true}"));
        Clients.signIn(mServer);
        SignedIn.waitFor(() -> DataHandler.getInstance().getClientDataHandler().getContractFields().size() == 1);
        EditContractActivity activity = Robolectric.buildActivity(EditContractActivity.class).setup().visible().get();
        // A point typed first becomes "0."; the user deletes the 0.
        Clients.type(activity.getWindow().getDecorView(), "合同金额", ".");
        // With a single field, R.id.et_content resolves to the amount's input.
        EditText money = activity.findViewById(R.id.et_content);
        money.getText().delete(0, 1);
        // Removing the leading 0 leaves the lone point as typed; the screen does not add the 0
        // back.
        assertEquals(".", money.getText().toString());
    }
}
