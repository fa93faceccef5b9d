package com.zalnovia.com.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.teampicker.model.TeamPickerService;
import com.zalnovia.standin.Accounts;
import com.zalnovia.standin.MainScreen;
import com.zalnovia.standin.StandInServer;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Test support: a user of team 9 with a role holding the given rights, signed in the way
 * the app does after login (TeamPickerService), with the user info loaded.
 */
public final class SignedIn {

    public static final String PHONE = "13800000001";

    private SignedIn() {
    }

    /** Starts the stand-in with no one signed in (the app's data handlers outlive a test). */
    public static StandInServer server() throws Exception {
        DataHandler.getInstance().clearSessionData(true);
        StandInServer server = StandInServer.start();
        MainScreen.register(server);
        return server;
    }

    /** roleType 0 = admin, 2 = taker; the team is subscribed and has bought the given modules. */
    public static void signIn(StandInServer server, int roleType, String rights, Integer... modules) {
        server.insert("users", JSON.parseObject("{'user_id':1,'phone':'" + PHONE + "','password':'123456','user_name':'张师傅'}"));
        server.insert("members", JSON.parseObject("{'user_id':1,'team_id':9,'role_id':7,'belong_departs':'3','dep_name':'服务部'}"));
        server.insert("roles", JSON.parseObject("{'role_id':7,'role_name':'师傅','role_type':" + roleType + ",'rights':'" + rights + "'}"));
        server.insert("teams", JSON.parseObject("{'team_id':9,'team_name':'测试科技有限公司','short_name':'测试科技','enabled':1}"));
        Accounts.enableTeam(server, 9, modules);
        DataHandler.getInstance().clearSessionData(true);
        Team team = new Team();
        team.setTeamId(9);
        new TeamPickerService().selectTeam(team, PHONE, "123456", null);
        waitFor(() -> DataHandler.getInstance().getUserDataHandler().getLoginUser().isGetUserDetail());
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets late answers come in, for checks that something did not happen. */
    public static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        waitFor(() -> true);
    }

    public static long calls(StandInServer server, String path) {
        return server.calls().stream().filter(c -> c.path.equals(path)).count();
    }

    public static JSONObject lastCall(StandInServer server, String path) {
        JSONObject found = null;
        for (StandInServer.RecordedCall call : server.calls()) {
            if (call.path.equals(path)) {
                found = call.params;
            }
        }
        return found;
    }

    /**
     * Makes the list's path fail, pulls the activity's list to refresh and tells whether its
     * spinner still shows once the failure's toast is up.
     */
    public static boolean spinsAfterAFailedRefresh(StandInServer server, String path, Activity activity) {
        server.handle(path, (s, params, session) -> {
            throw new StandInServer.Failure(500, "服务器繁忙");
        });
        RefreshLayout layout = activity.findViewById(R.id.refresh_layout);
        ShadowToast.reset();
        layout.onRefresh();
        waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        return ((SwipeRefreshLayout) layout.getChildAt(0)).isRefreshing();
    }
}
