package com.zalnovia.com.main.home.client.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ClientDetailActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Clients.server();
        // User 5 is the employee the assign test picks. The move-to-sea test also expects this
        // name as the principal.
        mServer.insert("users", JSON.parseObject("{'user_id':5,'phone':'13800000005','user_name':'李师傅'}"));
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private ClientDetailActivity open(JSONObject client) {
        Clients.signIn(mServer);
        SignedIn.waitFor(() -> DataHandler.getInstance().getClientDataHandler().getClientFields().size() == mServer.records("client_fields").size());
        // The activity gets a parsed copy of the record. The asserts read the record returned by
        // Clients.client, so they see what the server wrote into it.
        Intent intent = new Intent().putExtra("INTENT_KEY_CLIENT", Clients.parsed(client));
        ClientDetailActivity activity = Robolectric.buildActivity(ClientDetailActivity.class, intent).setup().visible().get();
        // The client's name on screen is the sign that the detail has loaded.
        SignedIn.waitFor(() -> Clients.shows(activity, client.getString("name")));
        return activity;
    }

    private void showTab(Activity activity, int index, String text) {
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(index, false);
        SignedIn.waitFor(() -> Clients.shows(activity, text));
    }

    @Test
    public void showsTheClientsDataLogsAndDevices() {
        mServer.insert("client_fields", JSON.parseObject("{'type':-1,'key':'name','name':'客户名称','isEnable':true,'isSys':true}"));
        JSONObject client = Clients.client(mServer, "31", "丁公司", "s1", 1);
        mServer.insert("client_logs", JSON.parseObject("{'id':1,'customer_id':'31','type':2,'content':{'text':'上门拜访'}}"));
        // This log belongs to client 32, so the logs tab must leave it out.
        mServer.insert("client_logs", JSON.parseObject("{'id':2,'customer_id':'32','type':2,'content':{'text':'别家的跟进'}}"));
        mServer.insert("client_contacts", JSON.parseObject("{'id':35,'customer_id':'31','contacter':'孙经理','phone':'13500000035'}"));
        mServer.insert("team_devices", JSON.parseObject("{'deviceId':'d1','name':'空调','sno':'SN1','customer_id':'31'}"));
        // A device made in the app with no client, as addDevice keeps it.
        mServer.insert("team_devices", JSON.parseObject("{'deviceId':'d2','name':'冷柜','customer_id':null}"));
        ClientDetailActivity activity = open(client);

        // The name field is a row of its own, apart from the contacts.
        showTab(activity, 2, "客户名称");
        // A contact row shows the name and phone joined by a comma.
        assertTrue(Clients.shows(activity, "孙经理,13500000035"));
        showTab(activity, 1, "上门拜访");
        assertFalse(Clients.shows(activity, "别家的跟进"));
        showTab(activity, 4, "空调");
        assertTrue(Clients.shows(activity, "SN1"));
        // The device without a client must not appear under client 31.
        assertFalse(Clients.shows(activity, "冷柜"));
    }

    @Test
    public void movesTheClientToTheSeaClaimsItBackAndDeletesIt() {
        JSONObject client = Clients.client(mServer, "33", "戊公司", "s1", 1).fluentPut("belong_uname", "李师傅");
        ClientDetailActivity activity = open(client);
        assertEquals("李师傅", Clients.text(activity, R.id.tv_principal));

        Clients.click(activity.findViewById(R.id.btn_more));
        Clients.tapInLatestDialog("移入公海");
        Clients.tapInLatestDialog("确定");
        // In the sea, is_sea is 2, the handle button reads 领取 and the principal shows "--".
        SignedIn.waitFor(() -> "领取".equals(Clients.text(activity, R.id.btn_handle)));
        assertEquals(2, client.getIntValue("is_sea"));
        assertEquals("--", Clients.text(activity, R.id.tv_principal));

        Clients.click(activity.findViewById(R.id.btn_handle));
        // Claiming it back sets is_sea to 1 and turns the button into 添加提醒.
        SignedIn.waitFor(() -> "添加提醒".equals(Clients.text(activity, R.id.btn_handle)));
        assertEquals(1, client.getIntValue("is_sea"));

        Clients.click(activity.findViewById(R.id.btn_more));
        Clients.tapInLatestDialog("删除客户");
        Clients.tapInLatestDialog("确定");
        SignedIn.waitFor(activity::isFinishing);
        assertNull(mServer.find("clients", "customer_id", "33"));
    }

    @Test
    public void assignsASeaClientToAnEmployee() {
        JSONObject client = Clients.client(mServer, "34", "己公司", "s1", 2);
        ClientDetailActivity activity = open(client);
        // For a sea client (is_sea 2) the log button reads 分配 and assigns instead of writing a
        // log.
        assertEquals("分配", Clients.text(activity, R.id.btn_write_log));

        Clients.click(activity.findViewById(R.id.btn_write_log));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPickerActivity.class.getName(), picker.getComponent().getClassName());
        // Builds the single-choice result the user picker would hand back with user 5 picked.
        Intent picked = new UserPickerActivity.IntentBuilder(activity)
                .selectedUsers(Collections.singletonList(new User(5, "李师傅")))
                .singleChoice(true)
                .build();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        SignedIn.waitFor(() -> "写跟进".equals(Clients.text(activity, R.id.btn_write_log)));
        assertEquals(5, client.getIntValue("belong_uid"));
        assertEquals("李师傅", client.getString("belong_uname"));
    }
}
