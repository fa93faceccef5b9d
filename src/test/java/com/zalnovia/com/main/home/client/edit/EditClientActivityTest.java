package com.zalnovia.com.main.home.client.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric tests of the client form. Setup loads three system fields: name (-1), phone (-2) and
 * contact (-13).
 */
@RunWith(RobolectricTestRunner.class)
public class EditClientActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Clients.server();
        mServer.insert("client_fields", JSON.parseObject("{'type':-1,'key':'name','name':'客户名称','isEnable':true,'isSys':true}"));
        mServer.insert("client_fields", JSON.parseObject("{'type':-2,'key':'account','name':'联系电话','isEnable':true,'isSys':true}"));
        mServer.insert("client_fields", JSON.parseObject("{'type':-13,'key':'contacter','name':'联系人','isEnable':true,'isSys':true}"));
        Clients.signIn(mServer);
        // The form has one row per loaded field, so it is opened only once all three are held.
        SignedIn.waitFor(() -> DataHandler.getInstance().getClientDataHandler().getClientFields().size() == 3);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void createsAClientWithAContactOnlyWithAName() {
        EditClientActivity activity = Robolectric.buildActivity(EditClientActivity.class).setup().visible().get();
        Clients.type(activity.getWindow().getDecorView(), "联系电话", "13900000099");
        Clients.type(activity.getWindow().getDecorView(), "联系人", "王先生");
        Clients.commit(activity);
        // Committing without a name gives a toast and sends nothing to the server.
        SignedIn.waitFor(() -> "名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mServer.records("clients").isEmpty());

        Clients.type(activity.getWindow().getDecorView(), "客户名称", "新客户");
        Clients.commit(activity);
        SignedIn.waitFor(activity::isFinishing);
        JSONObject client = mServer.find("clients", "name", "新客户");
        assertEquals("13900000099", client.getString("account"));
        assertEquals("王先生", client.getString("contacter"));
        // A new client starts as the user's own, not in the sea.
        assertEquals(1, client.getIntValue("is_sea"));
        // The contact is the client's first address.
        assertEquals("王先生", mServer.find("client_contacts", "customer_id", client.get("customer_id")).getString("contacter"));
    }

    @Test
    public void editsAClient() {
        JSONObject record = Clients.client(mServer, "41", "旧名称", "s1", 1);
        Intent intent = new Intent().putExtra("INTENT_KEY_CLIENT", Clients.parsed(record));
        EditClientActivity activity = Robolectric.buildActivity(EditClientActivity.class, intent).setup().visible().get();
        // A client in the intent switches the form to editing.
        assertEquals("编辑客户", Clients.text(activity, R.id.tv_navigation_title));
        Clients.type(activity.getWindow().getDecorView(), "客户名称", "新名称");
        Clients.commit(activity);
        SignedIn.waitFor(activity::isFinishing);
        assertEquals("新名称", record.getString("name"));
        // Editing updates the existing record; no second client is created.
        assertEquals(1, mServer.records("clients").size());
    }
}
