package com.zalnovia.com.main.home.client.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.com.main.home.client.detail.ClientDetailActivity;
import com.zalnovia.com.main.home.client.search.ClientSearchActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric tests of the client list and the client search.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientActivityTest {

    /**
     * The list request whose last body the tests check for filter, sort and search key.
     */
    private static final String LIST = "/api/app/internal/customer/list";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Clients.server();
        // Clients 11 and 12 are owned, in statuses s1 and s2. Client 13 is in the sea (is_sea 2).
        Clients.client(mServer, "11", "甲公司", "s1", 1);
        Clients.client(mServer, "12", "乙公司", "s2", 1);
        Clients.client(mServer, "13", "丙公司", "s1", 2);
        Clients.signIn(mServer);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /** The row of the list that shows the text. */
    private static int row(ClientActivity activity, String text) {
        View view = Clients.withText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
    }

    @Test
    public void listsOwnClientsFiltersByStatusAndSorts() {
        // Someone else's client, followed up last.
        Clients.client(mServer, "14", "丁公司", "s2", 1).fluentPut("belong_uid", 2).put("last_follow_time", "2024-05-02 10:00:00");
        mServer.find("clients", "customer_id", "12").put("last_follow_time", "2024-05-01 10:00:00");
        ClientActivity activity = Robolectric.buildActivity(ClientActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> Clients.shows(activity, "甲公司"));
        assertTrue(Clients.shows(activity, "乙公司"));
        // The sea's client is not in the list.
        assertFalse(Clients.shows(activity, "丙公司"));

        Clients.click(activity.findViewById(R.id.btn_filter));
        SignedIn.waitFor(() -> Clients.shows(activity, "已成交"));
        Clients.tap(activity.findViewById(R.id.client_filter_view), "已成交");
        Clients.click(activity.findViewById(R.id.btn_confirm));
        // The status picked as 已成交 is sent as s2, so only the s2 clients stay.
        SignedIn.waitFor(() -> !Clients.shows(activity, "甲公司"));
        assertTrue(Clients.shows(activity, "乙公司"));
        assertEquals("[\"s2\"]", SignedIn.lastCall(mServer, LIST).getJSONArray("statusIdArr").toJSONString());

        Clients.click(activity.findViewById(R.id.btn_sort));
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        SignedIn.waitFor(() -> Clients.withText(popup.getContentView(), "按跟进时间排序") != null);
        Clients.tap(popup.getContentView(), "按跟进时间排序");
        // Sorting by follow-up time is sent as sortType 1.
        SignedIn.waitFor(() -> SignedIn.lastCall(mServer, LIST).getIntValue("sortType") == 1);
        assertEquals("跟进时间", Clients.text(activity, R.id.btn_sort));
        // 丁公司 was followed up on 05-02 and 乙公司 on 05-01, so the latest comes first. 甲公司 has
        // already been filtered out.
        SignedIn.waitFor(() -> row(activity, "丁公司") == 0);
        assertEquals(1, row(activity, "乙公司"));

        // 我负责的: only the user's own.
        Clients.click(activity.findViewById(R.id.btn_title));
        PopupWindow owner = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // 丁公司 belongs to user 2 and is listed until the owner scope is narrowed to 我负责的.
        Clients.tap(owner.getContentView(), "我负责的");
        SignedIn.waitFor(() -> !Clients.shows(activity, "丁公司"));
        assertTrue(Clients.shows(activity, "乙公司"));
    }

    @Test
    public void searchFindsAClientByNameAndOpensIt() {
        ClientSearchActivity activity = Robolectric.buildActivity(ClientSearchActivity.class).setup().visible().get();
        EditText search = activity.findViewById(R.id.et_search);
        // A part of the name finds the client.
        search.setText("乙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A result row shows the client's phone, here 139000012 for client 12.
        SignedIn.waitFor(() -> Clients.shows(activity, "1390000" + "12"));
        // The typed text is sent as the search key unchanged.
        assertEquals("乙", SignedIn.lastCall(mServer, LIST).getString("key"));

        Clients.tap(activity.findViewById(R.id.recycler_view), "乙公司");
        assertEquals(ClientDetailActivity.class.getName(), Clients.startedClass(activity));
    }
}
