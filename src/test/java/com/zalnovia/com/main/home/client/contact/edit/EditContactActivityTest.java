package com.zalnovia.com.main.home.client.contact.edit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.com.main.home.client.picker.ContactPickerActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditContactActivityTest {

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
     * Label and value are both the title. A null child gives an empty children list, which ends
     * the chain.
     */
    private static JSONObject area(String title, JSONObject child) {
        JSONObject item = new JSONObject();
        item.put("label", title);
        item.put("value", title);
        JSONArray children = new JSONArray();
        if (child != null) {
            children.add(child);
        }
        item.put("children", children);
        return item;
    }

    @Test
    public void addsAContactToAClient() {
        // A single chain of three levels, so confirming the picker as it opens selects
        // 广东省/深圳市/南山区.
        mServer.insert("districts", area("广东省", area("深圳市", area("南山区", null))));
        Clients.signIn(mServer);
        // The area picker needs the region list loaded first.
        SignedIn.waitFor(() -> !DataHandler.getInstance().getRegionDataHandler().getItems().isEmpty());
        // Status s1 with sea 1, so the client is not in the sea.
        Intent intent = new Intent().putExtra("INTENT_KEY_CLIENT", Clients.parsed(Clients.client(mServer, "71", "辛公司", "s1", 1)));
        EditContactActivity activity = Robolectric.buildActivity(EditContactActivity.class, intent).setup().visible().get();
        Clients.type(activity.getWindow().getDecorView(), "联系人", "钱经理");
        Clients.type(activity.getWindow().getDecorView(), "电话", "13600000071");
        Clients.click(activity.findViewById(R.id.tv_area));
        Clients.tapInLatestDialog("确定");
        ((EditText) activity.findViewById(R.id.et_addr)).setText("科技园1号");
        Clients.commit(activity);
        SignedIn.waitFor(activity::isFinishing);
        assertEquals("钱经理", mServer.find("client_contacts", "customer_id", "71").getString("contacter"));
        assertEquals("科技园1号", mServer.find("client_contacts", "customer_id", "71").getString("addr"));
        // The client's contacts read it back with its area.
        ContactPickerActivity contacts = Robolectric.buildActivity(ContactPickerActivity.class, intent).setup().visible().get();
        // The area and the address are shown joined with no separator.
        SignedIn.waitFor(() -> Clients.shows(contacts, "广东省深圳市南山区科技园1号"));
    }
}
