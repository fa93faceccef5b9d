package com.zalnovia.com.main.home.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.standin.StandInServer;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the task lists and detail: the stand-in (its task answers: stubs' Tasks), a
 * signed-in user (SignedIn: user 1 张师傅 of team 9) and tasks as the server holds them.
 */
public final class TaskFixtures {

    private TaskFixtures() {
    }

    /**
     * Call this first in each test, because it resets the click guard before SignedIn starts the
     * server that the test then uses.
     */
    public static StandInServer server() throws Exception {
        // The app's guard against double clicks keeps the last click time across tests, whose
        // clocks start anew: it is reset here.
        java.lang.reflect.Field lastClick = com.zalnovia.com.utils.ButtonUtil.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        // The field is static, so null stands for the instance. If the field were renamed,
        // getDeclaredField would throw and every test would fail at setup.
        lastClick.setLong(null, -1);
        return SignedIn.server();
    }

    /** An admin (role type 0), so every menu action is offered. */
    public static void signInAdmin(StandInServer server) {
        // The arguments after the server go to SignedIn.signIn unchanged. Only role type 0 is
        // relied on here.
        SignedIn.signIn(server, 0, "", 3, 12);
    }

    /**
     * A task of order "O"+id with one text field and two nodes (report, then a service node whose
     * handler is the task's handler, 张师傅), at the second node.
     */
    public static JSONObject task(StandInServer server, String id, String status, String statusName) {
        // fastjson accepts the single quotes, and the id is pasted in as it is, so it must hold no
        // quote. cur_node_idx 1 counts from zero and points at the second node. For example, id
        // "T1" gives order "OT1" and contact "李先生T1".
        JSONObject task = JSON.parseObject("{'task_id':'" + id + "','order_id':'O" + id + "','status_type':'" + status + "',"
                + "'status_name':'" + statusName + "','template_id':'1','template_name':'上门维修',"
                + "'time_format':'yyyy-MM-dd HH:mm','task_time':'2030-05-01 10:00:00',"
                + "'contacter1':'李先生" + id + "','phone1':'13900000000','addr1':'科技路1号',"
                + "'handlerArr':[{'user_id':1,'user_name':'张师傅'}],'cur_node_idx':1,'cur_node_name':'上门服务',"
                + "'fields':[{'key':'f1','type':2,'name':'故障描述','value':'不制冷','options':{}}],"
                + "'process':[{'nodeType':1,'name':'报单','handleStatus':2,'handlerId':1,'handlerName':'张师傅','handlerType':1,'fieldArr':[]},"
                + "{'nodeType':3,'name':'上门服务','handleStatus':1,'handlerType':0,'fieldArr':[]}]}");
        server.insert("tasks", task);
        // Each task gets an order with status 1, under the same "O" + id.
        server.insert("orders", JSON.parseObject("{'order_id':'O" + id + "','status':1}"));
        return task;
    }

    /** The intent as a device delivers it: written to a parcel and read back. */
    public static Intent delivered(Intent intent) {
        // Any extra that cannot be parcelled fails here, as it would between processes on a
        // device.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // This rewinds to the start. Without it, createFromParcel would read past the data that
        // was written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Starts the activity the given one started last, with the intent as a device delivers it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The component is read only after the null check. An implicit intent without a component
        // would throw a NullPointerException here.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // visible() attaches the window, so the visibility checks in shows() and find() see real
        // values.
        return Robolectric.buildActivity(type, delivered(intent)).setup().visible().get();
    }

    /** Whether a visible text view under the view shows the text. */
    public static boolean shows(View view, String text) {
        // A view that is not visible hides its whole subtree, so the search stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The whole text must match, not just a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The texts of the visible text views under the view, for messages. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Each text ends in "|" so neighbours stay apart in messages. Two views "A" and "B"
            // give "A|B|". Children of a TextView are not walked.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }

    /** The content of the menu that popped up last. */
    public static View popup() {
        // This throws if no popup has been shown yet.
        View content = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // Laid out here: the test's window manager does not lay out a popup
        content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        // The measure above gives a width of exactly 1000 px and a height of at most 2000 px.
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content;
    }

    /** Clicks the button of the dialog shown last (a confirm, an action sheet, a picker). */
    public static void inDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shows");
        }
        View root = dialog.getWindow().getDecorView();
        // This is checked before clicking so that the failure lists what the dialog does show.
        if (find(root, text) == null) {
            throw new AssertionError("the dialog shows no " + text + ": " + texts(root));
        }
        click(root, text);
    }

    /** Clicks the first visible view showing the text, or the row or button holding it. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + ": " + texts(root));
        }
        // This climbs to the nearest ancestor with a click listener. If there is none, the topmost
        // view is tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Clicks as a user does: a second apart (the app drops quicker repeats), and lets the posted
     * work run (ButterKnife's click listeners take no click until theirs has).
     */
    public static void tap(View view) {
        // 1100 ms is more than a second, so consecutive taps are never dropped as repeats.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1100));
        // The first wait runs work posted before the click. The second wait runs the work the
        // click posts.
        SignedIn.waitFor(() -> true);
        view.performClick();
        SignedIn.waitFor(() -> true);
    }

    /**
     * This is the same walk as shows(). It returns the first match in depth-first child order.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
