package com.zalnovia.com.main.person.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.MainActivity;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.person.addressbook.list.AddressBookActivity;
import com.zalnovia.com.main.person.setting.list.SettingActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedIn.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void meTabShowsTheUserAndOpensItsMenu() {
        // Rights "2,22" include 22, so the wallet entry missing below is down to the module check
        // and not to a missing right.
        SignedIn.signIn(mServer, 2, "2,22", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.iv_me).performClick();
        SignedIn.waitFor(() -> activity.findViewById(R.id.rv_person) != null);
        SignedIn.waitFor(() -> true);
        assertEquals("张师傅", ((TextView) activity.findViewById(R.id.tv_personal_name)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rv_person);
        List<String> entries = new ArrayList<>();
        List<TextView> rows = new ArrayList<>();
        // Only children that have a tv_title are counted, which keeps entries and rows
        // index-aligned for the clicks below.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                entries.add(title.getText().toString());
                rows.add(title);
            }
        }
        // Right 22 (wallet) is held, but the team has not bought module 22: no wallet entry.
        assertEquals(Arrays.asList("通讯录", "表单分享", "设置"), entries);

        ((android.view.View) rows.get(0).getParent()).performClick();
        // Index 0 is 通讯录 and index 2 is 设置, as asserted above. Reordering the menu breaks these
        // clicks.
        assertEquals(AddressBookActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((android.view.View) rows.get(2).getParent()).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
