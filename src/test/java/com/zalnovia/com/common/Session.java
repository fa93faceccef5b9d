package com.zalnovia.com.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.network.OSSManager;
import com.zalnovia.com.teampicker.model.TeamPickerService;
import com.zalnovia.standin.Accounts;
import com.zalnovia.standin.FileStore;
import com.zalnovia.standin.MainScreen;
import com.zalnovia.standin.People;
import com.zalnovia.standin.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support for the shared screens and helpers: the stand-in with the address book and file
 * storage, and a member of team 9 (department 3, 服务部; the team subscribed) signed in the way the
 * app does after login (TeamPickerService).
 */
public final class Session {

    private Session() {
    }

    /**
     * Starts a new server for this test and registers the main screen, address book and file
     * actions. Call it before signIn, which writes rows into it.
     */
    public static StandInServer server() throws Exception {
        // The app keeps one OSS client a process, made for the server of its time; each test has
        // its own server.
        java.lang.reflect.Field client = OSSManager.class.getDeclaredField("mClient");
        client.setAccessible(true);
        // The client is cleared before the new server starts, so no client made for an earlier
        // test's server is reused.
        client.set(OSSManager.getInstance(), null);
        StandInServer server = StandInServer.start();
        MainScreen.register(server);
        People.register(server);
        FileStore.register(server);
        return server;
    }

    /**
     * FileProvider keeps the folders it read per authority in a static map; each test has another
     * data folder, so the map is emptied before a test that shares files.
     */
    public static void freshFileProvider() throws Exception {
        // The static map is read with get(null) and emptied in place. A test that shares files
        // must call this before sharing.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The order matters. The team, role and member rows and the enabled team must exist before
     * selectTeam asks the server. Session data is cleared so a user left from an earlier test
     * cannot satisfy the wait.
     */
    public static void signIn(StandInServer server) {
        server.insert("teams", JSON.parseObject("{'team_id':9,'team_name':'测试科技有限公司','short_name':'测试科技','enabled':1}"));
        server.insert("roles", JSON.parseObject("{'role_id':7,'team_id':9,'role_name':'师傅','role_type':2,'rights':'1'}"));
        member(server, 1, "13800000001", "张师傅");
        Accounts.enableTeam(server, 9);
        DataHandler.getInstance().clearSessionData(true);
        Team team = new Team();
        team.setTeamId(9);
        // The phone and password must match the users row that member() wrote above.
        new TeamPickerService().selectTeam(team, "13800000001", "123456", null);
        waitFor(() -> DataHandler.getInstance().getUserDataHandler().getLoginUser().isGetUserDetail());
    }

    /** A member of team 9 in department 3. */
    public static void member(StandInServer server, int userId, String phone, String name) {
        // The users and members rows share these fields, so both show the same team 9, role 7 and
        // department 3.
        String membership = "'user_id':" + userId + ",'team_id':9,'role_id':7,'role_name':'师傅','role_type':2,"
                + "'belong_departs':'3','dep_name':'服务部','main_depart_id':3";
        server.insert("users", JSON.parseObject("{" + membership + ",'phone':'" + phone + "','password':'123456','user_name':'" + name + "'}"));
        server.insert("members", JSON.parseObject("{" + membership + "}"));
    }

    /**
     * Runs the main looper before each check, so callbacks the answers posted have run. It polls
     * about every 20 ms and fails with "timed out" after about 5000 ms.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The check comes after the condition, so a condition that turns true on the last pass
            // still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The result an activity finished with, once it has finished. */
    public static Intent result(Activity activity) {
        waitFor(activity::isFinishing);
        return shadowOf(activity).getResultIntent();
    }

    /** Clicks the list row (or other clickable) that shows the text. */
    public static void clickText(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, view != null);
        // Climbs until it reaches a direct child of a RecyclerView (the list row) or a view with a
        // click listener.
        while (!(view.getParent() instanceof RecyclerView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the TextViews with the id in the list rows now laid out. */
    public static List<String> texts(RecyclerView list, int id) {
        // Only rows attached now are counted. Rows scrolled out of view are missing from the
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static View find(View view, String text) {
        // Only shown views match, so a hidden view with the same text is skipped. The search is
        // depth-first, and the first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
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

    public static long calls(StandInServer server, String path) {
        return server.calls().stream().filter(c -> c.path.equals(path)).count();
    }

    /**
     * Returns the parameters of the latest call to the path, or null if there was none.
     */
    public static JSONObject lastCall(StandInServer server, String path) {
        JSONObject found = null;
        for (StandInServer.RecordedCall call : server.calls()) {
            if (call.path.equals(path)) {
                found = call.params;
            }
        }
        return found;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
