package com.zalnovia.com.main.home.client.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric tests of picking a client and then one of its contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientPickerActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Clients.server();
        Clients.client(mServer, "51", "庚公司", "s1", 1);
        mServer.insert("client_contacts", JSON.parseObject("{'id':61,'customer_id':'51','contacter':'赵经理','phone':'13700000061'}"));
        // This contact belongs to client 52, so client 51's contact list must not show it.
        mServer.insert("client_contacts", JSON.parseObject("{'id':62,'customer_id':'52','contacter':'别家联系人','phone':'13700000062'}"));
        Clients.signIn(mServer);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void picksAClientThenOneOfItsContacts() {
        ClientPickerActivity clients = Robolectric.buildActivity(ClientPickerActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> Clients.shows(clients, "庚公司"));
        Clients.tap(clients.getWindow().getDecorView(), "庚公司");
        // Tapping a client opens the contact picker for it instead of returning at once.
        Intent next = shadowOf(clients).getNextStartedActivity();
        assertEquals(ContactPickerActivity.class.getName(), next.getComponent().getClassName());

        ContactPickerActivity contacts = Robolectric.buildActivity(ContactPickerActivity.class, next).setup().visible().get();
        SignedIn.waitFor(() -> Clients.shows(contacts, "赵经理"));
        assertEquals(false, Clients.shows(contacts, "别家联系人"));
        Clients.tap(contacts.getWindow().getDecorView(), "赵经理");
        // Picking a contact returns OK with both the contact and its client.
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());
        Intent result = shadowOf(contacts).getResultIntent();
        assertEquals("13700000061", ((Contact) result.getParcelableExtra("INTENT_KEY_CONTACT")).getPhoneNumber());
        assertEquals("51", ((Client) result.getParcelableExtra("INTENT_KEY_CLIENT")).getClientId());
    }

    @Test
    public void aClientFoundBySearchIsHandedBackWhenNoContactIsPicked() {
        // With the extra false, a client found by search is handed straight back without asking
        // for a contact.
        Intent intent = new Intent().putExtra("INTENT_KEY_EXTRA", false);
        ClientPickerActivity clients = Robolectric.buildActivity(ClientPickerActivity.class, intent).setup().visible().get();
        Clients.click(clients.findViewById(R.id.search_bar));
        Intent search = shadowOf(clients).getNextStartedActivity();
        assertEquals(ClientPickerSearchActivity.class.getName(), search.getComponent().getClassName());
        Intent found = new Intent().putExtra("INTENT_KEY_CLIENT", Clients.parsed(mServer.find("clients", "customer_id", "51")));
        shadowOf(clients).receiveResult(search, Activity.RESULT_OK, found);
        // The search result finishes the picker at once, with the client as its result.
        assertTrue(clients.isFinishing());
        assertEquals("51", ((Client) shadowOf(clients).getResultIntent().getParcelableExtra("INTENT_KEY_CLIENT")).getClientId());
    }
}
