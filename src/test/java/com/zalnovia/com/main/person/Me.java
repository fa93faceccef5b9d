package com.zalnovia.com.main.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.list.PersonFragment;
import com.zalnovia.com.teampicker.model.TeamPickerService;
import com.zalnovia.standin.Accounts;
import com.zalnovia.standin.MainScreen;
import com.zalnovia.standin.People;
import com.zalnovia.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test support for the me tab: the stand-in with the address book, roles and wallet, and
 * 王经理 of team 9 (department 3 服务部 under the root 测试科技, role 7) signed in the way the app
 * does after login (TeamPickerService).
 */
public final class Me {

    /**
     * Maps an activity started for a result to the intent that started it, for returnTo. An entry
     * stays until returnTo removes it.
     */
    private static final Map<Activity, Intent> REQUESTS = new HashMap<>();

    private Me() {
    }

    public static StandInServer server() throws Exception {
        // DataHandler is a single instance. The session is cleared so no login from an earlier
        // test carries over.
        DataHandler.getInstance().clearSessionData(true);
        StandInServer server = StandInServer.start();
        MainScreen.register(server);
        People.register(server);
        return server;
    }

    /** roleType 0 = admin, 2 = taker; the team has bought the given modules. */
    public static void signIn(StandInServer server, int roleType, String rights, Integer... modules) {
        // Team 9 has two departments: 2 is the root (parent 0) and 3 sits under it.
        server.insert("teams", JSON.parseObject("{'team_id':9,'team_name':'测试科技有限公司','short_name':'测试科技','enabled':1,'max_user':20}"));
        server.insert("departments", JSON.parseObject("{'dep_id':2,'team_id':9,'dep_name':'测试科技','parent_id':0,'type':1}"));
        server.insert("departments", JSON.parseObject("{'dep_id':3,'team_id':9,'dep_name':'服务部','parent_id':2,'type':1}"));
        server.insert("roles", JSON.parseObject("{'role_id':7,'team_id':9,'role_name':'经理','role_type':" + roleType + ",'rights':'" + rights + "'}"));
        // User 1 is the one signed in below, with the same phone and the password member() sets.
        member(server, 1, "13800000001", "王经理");
        Accounts.enableTeam(server, 9, modules);
        Team team = new Team();
        team.setTeamId(9);
        new TeamPickerService().selectTeam(team, "13800000001", "123456", null);
        // Signing in is only done once the user detail and the roles have both arrived.
        waitFor(() -> DataHandler.getInstance().getUserDataHandler().getLoginUser().isGetUserDetail()
                && !DataHandler.getInstance().getTeamDataHandler().getRoles().isEmpty());
    }

    /** A member of team 9 in department 3 with role 7. */
    public static void member(StandInServer server, int userId, String phone, String name) {
        // The users and members rows share these fields so they agree on team, role and
        // department.
        String membership = "'user_id':" + userId + ",'team_id':9,'role_id':7,'belong_departs':'3','dep_name':'服务部','main_depart_id':3";
        server.insert("users", JSON.parseObject("{" + membership + ",'phone':'" + phone + "','password':'123456','user_name':'" + name + "'}"));
        server.insert("members", JSON.parseObject("{" + membership + ",'role_name':'经理'}"));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // Runs the work the activity posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The me tab (PersonFragment) in a plain host activity, as MainActivity shows it. */
    public static FragmentActivity meTab() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // commitNow, so the fragment's view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Starts the activity the given one asked for, with the same intent. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Peeked, not taken, so the record is consumed only when it matches the intent just
        // started. filterEquals ignores extras.
        ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
        T activity = start(cls, intent);
        if (forResult != null && forResult.intent.filterEquals(intent)) {
            shadowOf(from).getNextStartedActivityForResult();
            // A plain startActivity leaves no entry; returnTo then passes null as the request
            // intent.
            REQUESTS.put(activity, intent);
        }
        return activity;
    }

    /** Hands the finished activity's result back to the one that started it for a result. */
    public static void returnTo(Activity caller, Activity finished) {
        waitFor(finished::isFinishing);
        // receiveResult finds the caller's request code by the intent it started for a result.
        shadowOf(caller).receiveResult(REQUESTS.remove(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) {
        // There is a 5 s wall-clock limit, so at most about 250 rounds of 20 ms.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Advances the clock a little too, for the screens' short postDelayed steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked once more after each idle, so the test fails with "timed
            // out" only once it is still false past the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Real time passes so the background threads serving requests can answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The path is relative to /api/app/internal/, e.g. "pay/user/withdraw". Returns the params of
     * the latest matching call, or null if there was none.
     */
    public static JSONObject lastCall(StandInServer server, String path) {
        JSONObject found = null;
        for (StandInServer.RecordedCall call : server.calls()) {
            if (call.path.equals("/api/app/internal/" + path)) {
                found = call.params;
            }
        }
        return found;
    }

    /** Waits for the server to receive a call of the path and returns what was sent. */
    public static JSONObject awaitCall(StandInServer server, String path) {
        waitFor(() -> lastCall(server, path) != null);
        return lastCall(server, path);
    }

    /** Types into a text field the way a user does: focus, text, focus leaves. */
    public static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        // Focus leaving lets a screen that commits its text on focus loss see the value.
        field.clearFocus();
    }

    /** Picks the option at index in the latest picker dialog and confirms it. */
    public static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        for (View view : views) {
            if (view instanceof NumberPicker) {
                ((NumberPicker) view).setValue(index);
            }
        }
        confirm();
    }

    /** Presses the positive button of the latest dialog. */
    public static void confirm() {
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /** Lays the list out and returns its rows now shown. */
    public static List<View> rows(RecyclerView list) {
        // The list is measured at exactly 1080×6000, so every row that fits in 6000 px is created
        // at once; rows beyond that are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts of the views with the id in the list's rows. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            TextView text = row.findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The list row holding a TextView with the id that shows the text. */
    public static View row(RecyclerView list, int id, String text) {
        for (View row : rows(list)) {
            TextView view = row.findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return row;
            }
        }
        // The failure lists what the rows do show.
        throw new AssertionError("no row shows " + text + " in " + texts(list, id));
    }
}
