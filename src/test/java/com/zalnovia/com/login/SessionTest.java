package com.zalnovia.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.zalnovia.com.BuildConfig;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.manager.LoginManager;
import com.zalnovia.com.enterpage.EnterPageActivity;
import com.zalnovia.com.helper.CheckVersionHelper;
import com.zalnovia.com.main.MainActivity;
import com.zalnovia.com.network.WebSocketManager;
import com.zalnovia.com.splash.SplashActivity;
import com.zalnovia.standin.Accounts;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** After sign-in: the next start, the live connection, logging out and the version check. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static final String PHONE = "13900000002";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        // Every test starts signed in to team 31. Going online comes first, because the live
        // connection checks the network.
        mServer = StandInServer.start();
        Flow.online();
        Flow.account(mServer, PHONE, "secret1", 31);
        Accounts.enableTeam(mServer, 31);
        Flow.next(Flow.login(PHONE, "secret1"));
    }

    @After
    public void tearDown() throws Exception {
        // Logging out before the shutdown ends this test's session and connection while its server
        // is still running.
        LoginManager.getInstance().logout();
        mServer.shutdown();
    }

    private static LoginUser loginUser() {
        return DataHandler.getInstance().getUserDataHandler().getLoginUser();
    }

    private long calls(String path) {
        // The path is taken after the internal API prefix, for example "common/login" means
        // "/api/app/internal/common/login".
        return mServer.calls().stream().filter(c -> c.path.equals("/api/app/internal/" + path)).count();
    }

    @Test
    public void nextStartSignsInByItself() {
        // This waits for the first connection before clearing the session, so the final count of
        // one socket shows that the second sign-in replaced it.
        Flow.waitFor(() -> mServer.openSockets() == 1);
        // Only session data is cleared. The LoginInfo preferences stay, so the next start can sign
        // in from them.
        DataHandler.getInstance().clearSessionData(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        EnterPageActivity enter = Robolectric.buildActivity(EnterPageActivity.class, Flow.next(splash)).setup().get();

        assertEquals(MainActivity.class.getName(), Flow.next(enter).getComponent().getClassName());
        Flow.waitFor(() -> loginUser().getToken() != null);
        // The count of two is the setUp sign-in plus the automatic one from the next start.
        assertEquals(2, calls("common/login"));
        assertEquals(31, loginUser().getTeam().getTeamId());
        // the second sign-in replaces the live connection rather than opening another beside it
        Flow.waitFor(() -> WebSocketManager.getInstance().getConnectStatus() == 2);
        Flow.waitFor(() -> mServer.openSockets() == 1);
    }

    @Test
    public void aNextStartWhoseSignInIsRefusedEndsOnTheEnterPage() {
        DataHandler.getInstance().clearSessionData(true);
        // A wrong saved password makes the automatic sign-in fail.
        Flow.loginInfo().edit().putString("Password", "changed").apply();
        nextStartEndsOnTheEnterPage();

        // a team set back to unpaid is not signed in by the next start either
        mServer.find("teams", "team_id", 31).put("enabled", 2);
        // The correct password and the team are restored because the refused start removed Team.
        // This time only the unpaid team causes the refusal.
        Flow.loginInfo().edit().putString("Password", "secret1").putInt("Team", 31).apply();
        nextStartEndsOnTheEnterPage();
        assertEquals("您的团队尚未订阅服务，暂时无法登录", ShadowToast.getTextOfLatestToast());
        assertNull(loginUser().getToken());
    }

    private void nextStartEndsOnTheEnterPage() {
        EnterPageActivity enter = Robolectric.buildActivity(EnterPageActivity.class).setup().get();
        // The main screen opens at once; the refused sign-in then signs out and opens this page anew.
        Flow.waitFor(() -> shadowOf(enter).peekNextStartedActivity() != null
                && EnterPageActivity.class.getName().equals(shadowOf(enter).peekNextStartedActivity().getComponent().getClassName()));
        assertFalse(Flow.loginInfo().contains("Team"));
    }

    @Test
    public void serverPushesBecomeBroadcasts() {
        Flow.waitFor(() -> mServer.openSockets() == 1);
        List<String> received = new CopyOnWriteArrayList<>();
        IntentFilter filter = new IntentFilter();
        filter.addAction("RECEIVE_NEW_TO_DO_TASK_BROADCAST");
        filter.addAction("RECEIVE_NEW_GRAB_TASK_BROADCAST");
        filter.addAction("KICK_OUT_BROADCAST");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, filter);

        // Each push is awaited before the next, so the received order is the push order.
        mServer.push(JSON.parseObject("{'type':'newTask'}"));
        Flow.waitFor(() -> received.size() == 1);
        mServer.push(JSON.parseObject("{'type':'newGrabTask'}"));
        Flow.waitFor(() -> received.size() == 2);
        mServer.push(JSON.parseObject("{'type':'kickOut'}"));
        Flow.waitFor(() -> received.size() == 3);
        assertEquals(List.of("RECEIVE_NEW_TO_DO_TASK_BROADCAST", "RECEIVE_NEW_GRAB_TASK_BROADCAST", "KICK_OUT_BROADCAST"), received);

        // a new message has the unread numbers fetched again (once at sign-in, once now)
        Flow.waitFor(() -> calls("user/miscInfo") == 1);
        mServer.push(JSON.parseObject("{'type':'newMessage'}"));
        Flow.waitFor(() -> calls("user/miscInfo") == 2);
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartShowsTheEnterPage() {
        Flow.waitFor(() -> mServer.openSockets() == 1);
        LoginManager.getInstance().logout();

        Flow.waitFor(() -> mServer.openSockets() == 0);
        assertNull(loginUser().getToken());
        assertFalse(Flow.loginInfo().contains("Team"));
        EnterPageActivity enter = Robolectric.buildActivity(EnterPageActivity.class).setup().get();
        // After logout there is nothing to sign in automatically, so the enter page stays open.
        assertFalse(enter.isFinishing());
        Flow.click(enter, R.id.btn_login);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, Flow.next(enter)).setup().get();
        // Logout removes the saved team but keeps the account, so the login screen opens with the
        // phone filled in.
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.et_account)).getText().toString());
        assertEquals(1, calls("common/login"));
    }

    @Test
    public void newerVersionAsksToUpdate() {
        // LoginFailedActivity only serves as the host activity for the check and its dialog.
        LoginFailedActivity activity = Robolectric.buildActivity(LoginFailedActivity.class).setup().get();
        // A one-element array lets the anonymous callback set the flag.
        boolean[] latest = new boolean[1];
        CheckVersionHelper.Callback callback = new CheckVersionHelper.Callback() {
            @Override
            public void onGetNewVersion(String message, String downloadUrl, boolean forceUpdate) {
            }

            @Override
            public void isTheLatestVersion() {
                latest[0] = true;
            }
        };
        CheckVersionHelper.getInstance().checkVersion(activity, callback);
        Flow.waitFor(() -> latest[0]);
        // With no versions row on the server, the check reports the latest version and shows no
        // dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A version code one higher than the app's counts as newer. With forceUpdate true, the
        // dialog must not be cancelable.
        mServer.insert("versions", JSON.parseObject("{'platform':'android','versionCode':" + (BuildConfig.VERSION_CODE + 1)
                + ",'message':'修复了若干问题','downloadUrl':'https://service.example/app.apk','forceUpdate':true}"));
        CheckVersionHelper.getInstance().checkVersion(activity, callback);
        Flow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复了若干问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://service.example/app.apk", open.getDataString());
        // The version request carries platform "android", which matches the row inserted above.
        assertTrue(mServer.calls().stream().anyMatch(c -> "android".equals(c.params.getString("platform"))));
    }
}
