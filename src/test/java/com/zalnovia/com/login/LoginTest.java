package com.zalnovia.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.MainActivity;
import com.zalnovia.com.teampicker.TeamPickerActivity;
import com.zalnovia.standin.Accounts;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13900000001";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandInServer.start();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void oneEnabledTeamSignsInToTheMainScreenAndSavesLoginInfo() {
        // With a single enabled team, sign-in goes straight to the main screen and skips the team
        // picker.
        Flow.account(mServer, PHONE, "secret1", 21);
        Accounts.enableTeam(mServer, 21);

        Intent next = Flow.next(Flow.login(PHONE, "secret1"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK means Back from the main screen does not return to the login screens.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(PHONE, Flow.loginInfo().getString("Account", null));
        // The saved team is read with a default of 0, meaning none was saved.
        assertEquals(21, Flow.loginInfo().getInt("Team", 0));
        assertTrue(DataHandler.getInstance().getUserDataHandler().getLoginUser().getToken() != null);
    }

    @Test
    public void unpaidTeamIsNotSubscribed() {
        // Team 21 is left unpaid (enabled 2), so sign-in fails and no team is saved.
        Flow.account(mServer, PHONE, "secret1", 21);

        Intent next = Flow.next(Flow.login(PHONE, "secret1"));
        assertEquals(LoginFailedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, Flow.loginInfo().getInt("Team", 0));
    }

    @Test
    public void accountInTwoTeamsChoosesOne() {
        // Two teams bring up the picker even though only team 22 is enabled.
        Flow.account(mServer, PHONE, "secret1", 21, 22);
        Accounts.enableTeam(mServer, 22);

        Intent next = Flow.next(Flow.login(PHONE, "secret1"));
        assertEquals(TeamPickerActivity.class.getName(), next.getComponent().getClassName());
        TeamPickerActivity picker = Robolectric.buildActivity(TeamPickerActivity.class, next).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_team_list);
        // The count of 3 is one header row plus the two teams.
        assertEquals(3, list.getAdapter().getItemCount());
        // row 0 is the header; team 21 is unpaid, team 22 enabled
        assertEquals("团队21", ((TextView) list.getChildAt(1).findViewById(R.id.tv_team_name)).getText().toString());
        list.getChildAt(1).performClick();
        // The picker stays open after the unpaid team fails, so row 2 can still be tried.
        assertEquals(LoginFailedActivity.class.getName(), Flow.next(picker).getComponent().getClassName());

        list.getChildAt(2).performClick();
        assertEquals(MainActivity.class.getName(), Flow.next(picker).getComponent().getClassName());
        assertEquals(22, Flow.loginInfo().getInt("Team", 0));
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowTheirMessages() {
        Flow.account(mServer, PHONE, "secret1", 21);
        Accounts.enableTeam(mServer, 21);

        // Empty fields are caught before any request, as the empty call list below confirms.
        LoginActivity login = Flow.login("", "");
        Flow.waitFor(() -> "手机号不能为空".equals(ShadowToast.getTextOfLatestToast()));
        Flow.type(login, R.id.et_account, PHONE);
        Flow.click(login, R.id.btn_login);
        Flow.waitFor(() -> "密码不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mServer.calls().isEmpty());

        Flow.type(login, R.id.et_password, "wrong");
        Flow.click(login, R.id.btn_login);
        Flow.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused password saves no team.
        assertFalse(Flow.loginInfo().contains("Team"));
    }
}
