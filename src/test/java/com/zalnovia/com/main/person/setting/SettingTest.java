package com.zalnovia.com.main.person.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.enterpage.EnterPageActivity;
import com.zalnovia.com.main.person.Me;
import com.zalnovia.com.main.person.help.HelpActivity;
import com.zalnovia.com.main.person.setting.delete.DeleteAccountActivity;
import com.zalnovia.com.main.person.setting.list.SettingActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Me.server();
        Me.signIn(mServer, 2, "2");
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void settingsShowTheTeamDeleteAccountAndLogOut() {
        SettingActivity settings = Me.start(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));

        settings.findViewById(R.id.help_layout).performClick();
        HelpActivity help = Me.next(settings, HelpActivity.class);
        // None of these values are set in this test. They follow the server's starting data.
        assertEquals("9", ((TextView) help.findViewById(R.id.tv_team_id)).getText().toString());
        assertEquals("测试科技", ((TextView) help.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("20", ((TextView) help.findViewById(R.id.tv_max_number)).getText().toString());
        assertEquals("1", ((TextView) help.findViewById(R.id.tv_current_number)).getText().toString());
        assertEquals("永久有效", ((TextView) help.findViewById(R.id.tv_expired_time)).getText().toString());

        settings.findViewById(R.id.delete_account_layout).performClick();
        // This only checks that the page opens. Nothing is deleted here.
        Me.next(settings, DeleteAccountActivity.class);

        settings.findViewById(R.id.btn_logout).performClick();
        // Logging out waits on the confirm dialog.
        Me.confirm();
        assertEquals(EnterPageActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // After logout the token is cleared.
        assertEquals(null, DataHandler.getInstance().getUserDataHandler().getLoginUser().getToken());
        // The password key is removed from LoginInfo, not just blanked: contains() is false.
        assertFalse(settings.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE).contains("Password"));
    }
}
