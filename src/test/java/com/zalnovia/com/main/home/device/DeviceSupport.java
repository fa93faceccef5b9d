package com.zalnovia.com.main.home.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.helper.beanparser.DeviceParser;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.standin.Devices;
import com.zalnovia.standin.StandInServer;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Test support for devices: the stand-in with the device actions, an administrator of team 9 signed
 * in the way the app does after login, device records as the server keeps them, and view look-ups.
 */
public final class DeviceSupport {

    private DeviceSupport() {
    }

    public static StandInServer serverSignedIn() throws Exception {
        // The default is an administrator with the rights "10".
        return serverSignedIn(0, "10");
    }

    /** roleType 0 = admin, 2 = taker; rights as the role holds them, e.g. "2,10". */
    public static StandInServer serverSignedIn(int roleType, String rights) throws Exception {
        // ButterKnife ignores clicks until its re-enable post runs; one left pending by an earlier
        // test is dropped with that test's looper.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The flag is static, so it is reset before anything in this test clicks.
        enabled.setBoolean(null, true);
        StandInServer server = SignedIn.server();
        // The device actions are registered before sign-in, so they are in place when the first
        // screen opens.
        Devices.register(server);
        SignedIn.signIn(server, roleType, rights);
        return server;
    }

    /** A device record as addDevice stores it; code may be null. */
    public static JSONObject device(StandInServer server, String id, String name, String sno, String code) {
        JSONObject record = JSON.parseObject("{'deviceId':'" + id + "','name':'" + name + "','sno':'" + sno
                + "','brand_id':'b1','over_time':'2099-12-31'}");
        // With no code the key is left out of the record rather than stored as null.
        if (code != null) {
            record.put("code", code);
        }
        return server.insert("team_devices", record);
    }

    /** The repair-code QR: an applet link whose p is the Base64 of {"value": code}. */
    public static String repairCodeQr(String code) throws Exception {
        // NO_WRAP keeps line breaks out of p. The URL encoding protects the + / = that Base64 can
        // contain.
        String p = android.util.Base64.encodeToString(("{\"value\":\"" + code + "\"}").getBytes("UTF-8"), android.util.Base64.NO_WRAP);
        return "https://m.example/applet/DC?p=" + java.net.URLEncoder.encode(p, "UTF-8");
    }

    public static Device parsed(JSONObject record) {
        return DeviceParser.parseDevice(record);
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first view below root whose text is the given text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return withText(root(activity), text) != null;
    }

    /** Clicks the view showing the text, or its nearest ancestor that listens for clicks. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // Unlike Clients.tap, this clicks without running the looper first.
        view.performClick();
        SignedIn.waitFor(() -> true);
    }

    /** Clicks the view with the id and lets the main looper run (ButterKnife takes one click a frame). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        SignedIn.waitFor(() -> true);
    }

    /** Types into the form row whose title is the given title. */
    public static void type(View root, String title, String text) {
        View view = withText(root, title);
        // Null means the row is not laid out at the moment.
        if (view == null) {
            // A long form: the row is scrolled out; bring the top of the form back.
            RecyclerView rv = root.findViewById(R.id.recycler_view);
            rv.scrollToPosition(0);
            // Scrolling rebinds the rows on a later pass, so this waits until the title shows
            // again.
            SignedIn.waitFor(() -> withText(root, title) != null);
            view = withText(root, title);
        }
        while (view.findViewById(R.id.et_content) == null) {
            view = (View) view.getParent();
        }
        ((EditText) view.findViewById(R.id.et_content)).setText(text);
    }

    /** Taps the given item of the action sheet or the button of the dialog shown last. */
    public static void tapInLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Scrolls to the commit row at the end of the form and taps it. */
    public static void commit(com.zalnovia.com.main.home.device.edit.EditDeviceActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // The commit button exists only once the last row is attached.
        SignedIn.waitFor(() -> activity.findViewById(R.id.btn_commit) != null);
        activity.findViewById(R.id.btn_commit).performClick();
        // 200 ms covers the delay before the submit runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static boolean latestDialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown yet, or when the last one is closed.
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    public static Intent started(Activity activity) {
        // Takes the intent off the queue, so a second call returns the following start or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String startedClass(Activity activity) {
        Intent next = started(activity);
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
