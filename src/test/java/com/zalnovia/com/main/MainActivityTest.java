package com.zalnovia.com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.enterpage.EnterPageActivity;
import com.zalnovia.com.helper.SettingHelper;
import com.zalnovia.com.main.home.list.HomepageFragment;
import com.zalnovia.com.main.message.list.MessageFragment;
import com.zalnovia.com.main.person.list.PersonFragment;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedIn.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /** The one tab fragment shown in the container, or null while none or several are. */
    private Fragment shown(MainActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments in fl_container count; other fragments of the activity are ignored.
            if (fragment.getId() == R.id.fl_container && !fragment.isHidden()) {
                // A second visible tab fragment gives null, so an instanceof wait succeeds only
                // once the previous tab is hidden.
                if (shown != null) {
                    return null;
                }
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchAndBackGoesHome() {
        SignedIn.signIn(mServer, 2, "2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After setup the home tab is shown and its icon is selected.
        assertTrue(shown(activity) instanceof HomepageFragment);
        assertTrue(activity.findViewById(R.id.iv_home).isSelected());

        activity.findViewById(R.id.iv_msg).performClick();
        // Waits rather than asserts, since the switch may complete on a later looper pass.
        SignedIn.waitFor(() -> shown(activity) instanceof MessageFragment);
        assertTrue(activity.findViewById(R.id.iv_msg).isSelected());
        assertFalse(activity.findViewById(R.id.iv_home).isSelected());

        activity.findViewById(R.id.iv_me).performClick();
        SignedIn.waitFor(() -> shown(activity) instanceof PersonFragment);
        activity.findViewById(R.id.iv_home).performClick();
        SignedIn.waitFor(() -> shown(activity) instanceof HomepageFragment);

        // Back on the home tab opens the launcher through a HOME intent, and the activity is not
        // finished.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void badgeShowsTheServersUnreadNumbers() {
        // Two unread @ messages and one unread commission message.
        for (int type : new int[] {1, 1, 2}) {
            // user_id 1 is the user signIn creates. Types 1 and 1 are the two @ messages, and type
            // 2 is the commission message.
            mServer.insert("messages", JSON.parseObject("{'msg_id':" + mServer.nextId() + ",'user_id':1,'message_type':" + type + ",'is_read':false}"));
        }
        // Three bills wait to be handled.
        for (int i = 0; i < 3; i++) {
            // Status 0 marks a bill as waiting to be handled.
            mServer.insert("store_bills", JSON.parseObject("{'bill_id':'b" + i + "','status':0}"));
        }
        SignedIn.signIn(mServer, 2, "2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BGABadgeImageView badge = activity.findViewById(R.id.iv_msg);
        // Sign-in asks for the misc info; its answer reaches the badge through GET_MISC_INFO_BROADCAST.
        SignedIn.waitFor(() -> ReflectionHelpers.<Boolean>getField(badge, "mShowBadge"));
        // 2 @ messages + 1 commission message + 3 bills = 6.
        assertEquals("6", ReflectionHelpers.getField(badge, "mBadgeText"));

        // With everything read and handled the total is 0, and the badge must hide rather than
        // show "0".
        mServer.records("messages").forEach(message -> message.put("is_read", true));
        mServer.records("store_bills").forEach(bill -> bill.put("status", 1));
        DataHandler.getInstance().getMiscDataHandler().requestMiscData(null);
        SignedIn.waitFor(() -> !ReflectionHelpers.<Boolean>getField(badge, "mShowBadge"));
    }

    @Test
    public void kickedOutGoesToTheEnterPageLoggedOut() {
        SignedIn.signIn(mServer, 2, "2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("KICK_OUT_BROADCAST"));
        SignedIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterPageActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK keeps the main screen from staying under the enter page.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        LoginUser user = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        // Being kicked out also logs the user out: token cleared, status reset.
        assertNull(user.getToken());
        assertEquals(LoginUser.LOGIN_STATUS_NOT_LOGIN, user.getLoginStatus());
    }

    @Test
    public void incomingCallIsReportedOnlyForCustomerServiceWithCallNotice() {
        SignedIn.signIn(mServer, 2, "2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent ringing = new Intent("android.intent.action.PHONE_STATE")
                .putExtra("state", "RINGING").putExtra("incoming_number", "02088886666");
        LoginUser user = DataHandler.getInstance().getUserDataHandler().getLoginUser();

        // Not a customer-service user: the number stays on the device.
        SettingHelper.setCallNotice(true);
        // Call notice is on, but the user is not customer service, so no report is expected.
        RuntimeEnvironment.getApplication().sendBroadcast(ringing);
        SignedIn.settle();

        // Customer service, but with call notice off: still no report.
        user.setCustomerService(true);
        SettingHelper.setCallNotice(false);
        RuntimeEnvironment.getApplication().sendBroadcast(ringing);
        SignedIn.settle();

        SettingHelper.setCallNotice(true);
        RuntimeEnvironment.getApplication().sendBroadcast(ringing);
        SignedIn.waitFor(() -> SignedIn.calls(mServer, "/api/app/internal/customer/incomingCall") > 0);
        assertEquals("02088886666", SignedIn.lastCall(mServer, "/api/app/internal/customer/incomingCall").getString("phone"));
        // Exactly one call proves the two earlier broadcasts sent nothing.
        assertEquals(1, SignedIn.calls(mServer, "/api/app/internal/customer/incomingCall"));
        activity.finish();
    }
}
