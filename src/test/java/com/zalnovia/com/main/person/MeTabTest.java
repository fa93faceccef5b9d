package com.zalnovia.com.main.person;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.person.percentage.PercentageActivity;
import com.zalnovia.com.main.person.role.list.RoleActivity;
import com.zalnovia.com.main.person.sharetemplate.ShareTemplateActivity;
import com.zalnovia.com.main.person.wallet.wallet.WalletActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Me.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void anAdminOfAPaidTeamOpensEveryEntry() {
        // roleType 0 makes the user an admin, and the modules passed are the ones the team has
        // bought, so every entry below is listed.
        Me.signIn(mServer, 0, "7", 22, 23);
        FragmentActivity host = Me.meTab();
        RecyclerView menu = host.findViewById(R.id.rv_person);
        // The entries and their order are checked exactly.
        assertEquals(Arrays.asList("钱包", "通讯录", "角色管理", "我的提成", "表单分享", "设置"), Me.texts(menu, R.id.tv_title));

        open(host, menu, "钱包", WalletActivity.class);
        open(host, menu, "角色管理", RoleActivity.class);
        open(host, menu, "我的提成", PercentageActivity.class);
        open(host, menu, "表单分享", ShareTemplateActivity.class);
    }

    private static void open(FragmentActivity host, RecyclerView menu, String entry, Class<?> screen) {
        View row = Me.row(menu, R.id.tv_title, entry);
        // Each click consumes its own started intent, so each entry is checked against the screen
        // it opened.
        row.performClick();
        assertEquals(screen.getName(), org.robolectric.Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
