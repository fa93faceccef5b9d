package com.zalnovia.com.forgetpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalnovia.com.R;
import com.zalnovia.com.login.Flow;
import com.zalnovia.com.login.LoginActivity;
import com.zalnovia.com.main.MainActivity;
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
public class ForgetPasswordTest {

    private static final String PHONE = "13900000004";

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
    public void forgottenPasswordIsResetAndThenUsed() {
        // Team 41 is enabled so that signing in with the new password at the end reaches the main
        // screen.
        Flow.account(mServer, PHONE, "old123", 41);
        Accounts.enableTeam(mServer, 41);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Flow.click(login, R.id.btn_forget_password);
        Intent next = Flow.next(login);
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();

        Flow.type(reset, R.id.et_phone_number, PHONE);
        Flow.click(reset, R.id.btn_get_verify_code);
        String code = Flow.verifyCode(mServer, PHONE);
        Flow.type(reset, R.id.et_new_password, "new456");
        // This code is always different from the one the server sent, so this first reset must be
        // refused.
        Flow.type(reset, R.id.et_verify_code, "000000".equals(code) ? "111111" : "000000");
        Flow.click(reset, R.id.btn_reset_pwd);
        // A wrong code only shows a toast. The screen stays open for a second try.
        Flow.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        Flow.type(reset, R.id.et_verify_code, code);
        Flow.click(reset, R.id.btn_reset_pwd);
        Flow.waitFor(() -> "重置密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reset.isFinishing());

        // Reaching MainActivity with the new password shows the reset was stored on the server.
        assertEquals(MainActivity.class.getName(), Flow.next(Flow.login(PHONE, "new456")).getComponent().getClassName());
    }

    @Test
    public void aCodeGoesOnlyToARegisteredPhone() {
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // A ten-digit number is rejected before any request, which is why the toast is checked
        // without waiting.
        Flow.type(reset, R.id.et_phone_number, "1390000000");
        Flow.click(reset, R.id.btn_get_verify_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // No account exists for this phone in this test, so the server refuses and stores no
        // verify code.
        Flow.type(reset, R.id.et_phone_number, PHONE);
        Flow.click(reset, R.id.btn_get_verify_code);
        Flow.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mServer.records("verifyCodes").isEmpty());
    }
}
