package com.zalnovia.com.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.enterpage.EnterPageActivity;
import com.zalnovia.com.login.Flow;
import com.zalnovia.com.main.MainActivity;
import com.zalnovia.com.privacy.PrivacyPolicyActivity;
import com.zalnovia.com.register.perfect.PerfectRegisterActivity;
import com.zalnovia.com.register.register.RegisterActivity;
import com.zalnovia.com.userProtocol.UserProtocolActivity;
import com.zalnovia.standin.Accounts;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the activities, toasts and dialogs on the JVM, so each screen is driven through
 * Flow.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * The same number registers, is looked up in the users table, and later logs in.
     */
    private static final String PHONE = "13900000003";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        // Session data is cleared first, so a token or team left by an earlier test cannot affect
        // the null-token and missing-Team checks.
        DataHandler.getInstance().clearSessionData(true);
        // Each test gets its own server. The empty-teams check in the agreement test relies on it
        // holding no teams at the start.
        mServer = StandInServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // This runs even when a test fails, so no server is left running into the next test.
        mServer.shutdown();
    }

    /** The enter page's Register, with the company and phone filled in. */
    private RegisterActivity register() {
        EnterPageActivity enter = Robolectric.buildActivity(EnterPageActivity.class).setup().get();
        Flow.click(enter, R.id.btn_register);
        // RegisterActivity is built from the intent the enter page actually started, so it sees
        // that intent's extras.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, Flow.next(enter)).setup().get();
        Flow.type(register, R.id.et_company, "测试科技有限公司");
        Flow.type(register, R.id.et_phone_number, PHONE);
        return register;
    }

    @Test
    public void registeringATeamStoresItAndItsUserAndTheUnpaidTeamIsNotSignedIn() {
        RegisterActivity register = register();
        Flow.click(register, R.id.btn_get_verify_code);
        // The code has to be requested first; this reads the code the server issued for PHONE.
        Flow.type(register, R.id.et_verify_code, Flow.verifyCode(mServer, PHONE));
        Flow.click(register, R.id.btn_agree);
        Flow.click(register, R.id.btn_register);

        Intent next = Flow.next(register);
        assertEquals(PerfectRegisterActivity.class.getName(), next.getComponent().getClassName());
        PerfectRegisterActivity perfect = Robolectric.buildActivity(PerfectRegisterActivity.class, next).setup().get();
        Flow.type(perfect, R.id.et_name, "李四");
        Flow.type(perfect, R.id.et_password, "secret1");
        Flow.click(perfect, R.id.btn_confirm);

        // the new team has not subscribed yet: the sign-in that follows is refused on this screen
        Flow.waitFor(() -> "您的团队尚未订阅服务，暂时无法登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(perfect).getNextStartedActivity());
        // A refused sign-in must leave no token and no Team entry behind.
        assertNull(DataHandler.getInstance().getUserDataHandler().getLoginUser().getToken());
        assertFalse(Flow.loginInfo().contains("Team"));
        JSONObject team = mServer.find("teams", "team_name", "测试科技有限公司");
        JSONObject user = mServer.find("users", "phone", PHONE);
        assertEquals("李四", user.getString("user_name"));
        assertTrue(mServer.records("members").stream().anyMatch(m -> m.getIntValue("team_id") == team.getIntValue("team_id")
                && m.getIntValue("user_id") == user.getIntValue("user_id")));

        // once the team subscribes, logging in with the new account reaches the main screen
        Accounts.enableTeam(mServer, team.getIntValue("team_id"));
        assertEquals(MainActivity.class.getName(), Flow.next(Flow.login(PHONE, "secret1")).getComponent().getClassName());
        assertEquals(team.getIntValue("team_id"), Flow.loginInfo().getInt("Team", 0));
    }

    @Test
    public void agreementIsRequiredAndItsLinksOpen() {
        RegisterActivity register = register();
        // No code was requested, so the server should reject this one. Without agreement the app
        // must not even send it.
        Flow.type(register, R.id.et_verify_code, "000000");
        Flow.click(register, R.id.btn_register);
        assertEquals("请先同意《用户协议》和《隐私协议》", ShadowToast.getTextOfLatestToast());
        // Proves the agreement check runs before any request.
        assertTrue(mServer.calls().isEmpty());

        Flow.click(register, R.id.btn_agree);
        Flow.click(register, R.id.btn_register);
        Flow.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mServer.records("teams").isEmpty());

        // btn_proto opens the privacy page and btn_user_proto opens the user protocol. Each page
        // is set up only to show that it starts.
        Flow.click(register, R.id.btn_proto);
        Intent privacy = Flow.next(register);
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup();
        Flow.click(register, R.id.btn_user_proto);
        Intent protocol = Flow.next(register);
        assertEquals(UserProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        Robolectric.buildActivity(UserProtocolActivity.class, protocol).setup();
    }
}
