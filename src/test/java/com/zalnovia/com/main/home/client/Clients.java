package com.zalnovia.com.main.home.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.ClientParser;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.standin.Crm;
import com.zalnovia.standin.StandInServer;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Test support for clients: the stand-in with the client and contract actions, an administrator
 * signed in (user 1 of team 9) once the team's client settings are loaded, and view look-ups.
 */
public final class Clients {

    private Clients() {
    }

    public static StandInServer server() throws Exception {
        // Builds on SignedIn.server, so the session data is already cleared.
        StandInServer server = SignedIn.server();
        Crm.register(server);
        // At least one status must exist, or the wait in signIn never ends.
        server.insert("client_statuses", JSON.parseObject("{'status_id':'s1','name':'初步接触'}"));
        server.insert("client_statuses", JSON.parseObject("{'status_id':'s2','name':'已成交'}"));
        return server;
    }

    /** An administrator; waits for the client statuses as the sign-in loads them. */
    public static void signIn(StandInServer server) {
        // Role type 0 (admin) with the rights "29".
        SignedIn.signIn(server, 0, "29");
        // Screens opened before the statuses load would see an empty status list.
        SignedIn.waitFor(() -> !DataHandler.getInstance().getClientDataHandler().getStatusList().isEmpty());
    }

    /** A client record as the server keeps it; sea 2 puts it in the sea. */
    public static JSONObject client(StandInServer server, String id, String name, String statusId, int sea) {
        // The id is built into the account and phone, e.g. "7" gives "13900007". The status name
        // is the status id plus 名. belong_uid 1 is the signed-in user.
        return server.insert("clients", JSON.parseObject("{'customer_id':'" + id + "','name':'" + name
                + "','account':'1390000" + id + "','phone':'1390000" + id + "','contacter':'联系人" + id
                + "','status_id':'" + statusId + "','status_name':'" + statusId + "名','is_sea':" + sea
                + ",'belong_uid':1,'helperArr':[],'fields':[]}"));
    }

    public static Client parsed(JSONObject record) {
        return ClientParser.parseClient(record);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view below root whose text is the given text. */
    public static View withText(View root, String text) {
        // Unlike a check on isShown, this also matches hidden views.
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

    /** Clicks after letting the main looper run: ButterKnife ignores a click that follows another
     * before the looper has run. */
    public static void click(View view) {
        // Runs the looper once before the click and once after.
        SignedIn.waitFor(() -> true);
        view.performClick();
        SignedIn.waitFor(() -> true);
    }

    /** Scrolls the form to its last rows and lays them out. */
    public static void scrollToEnd(Activity activity) {
        RecyclerView form = activity.findViewById(R.id.recycler_view);
        // The adapter must hold at least one row; an empty form gives position -1.
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        // Measuring and laying out at the current size attaches the last rows now, without waiting
        // for a frame.
        form.measure(View.MeasureSpec.makeMeasureSpec(form.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(form.getHeight(), View.MeasureSpec.EXACTLY));
        form.layout(form.getLeft(), form.getTop(), form.getRight(), form.getBottom());
    }

    /** Scrolls the form to its commit button, taps it and lets the delayed submit run. */
    public static void commit(Activity activity) {
        scrollToEnd(activity);
        click(activity.findViewById(R.id.btn_commit));
        // 200 ms covers the delay before the submit runs.
        idleFor(200);
    }

    /** Clicks the view showing the text, or its nearest ancestor that listens for clicks. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        // The text must be on screen, or view is null. The climb stops at the first view with a
        // listener or at the top of the tree.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Types into the form row whose title is the given title. */
    public static void type(View root, String title, String text) {
        View view = withText(root, title);
        // Climbs from the title to the row that holds the et_content field.
        while (view.findViewById(R.id.et_content) == null) {
            view = (View) view.getParent();
        }
        ((EditText) view.findViewById(R.id.et_content)).setText(text);
    }

    /** Lets the main looper run what is due within the given time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the given item of the action sheet or dialog shown last. */
    public static void tapInLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), text);
        SignedIn.waitFor(() -> true);
    }

    public static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Takes the intent off the queue. Returns null when nothing was started.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
