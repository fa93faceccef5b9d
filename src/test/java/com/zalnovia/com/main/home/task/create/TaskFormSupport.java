package com.zalnovia.com.main.home.task.create;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleNode;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;
import com.zalnovia.standin.Accounts;
import com.zalnovia.standin.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared by the task form tests: a stand-in server with a signed-in member of a paid team (the
 * session TeamPickerService sets up after login, without the data requests and live connection),
 * and waiting for the server and the UI thread.
 */
public final class TaskFormSupport {

    /**
     * These must match the user_id and team_id rows inserted in startSignedIn and the session
     * written there.
     */
    public static final int USER_ID = 1;
    public static final int TEAM_ID = 7;

    private TaskFormSupport() {
    }

    /**
     * The order matters: reset the click guard, seed the server, log in for a token, then write
     * the session. The caller owns the returned server and must shut it down.
     */
    public static StandInServer startSignedIn() throws Exception {
        // ButtonUtil's last-click time is static and outlives a test, while the clock starts anew.
        java.lang.reflect.Field lastClick = com.zalnovia.com.utils.ButtonUtil.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        // -1 lies before any reading of the fresh clock, so the first click of a test is compared
        // against it, not against the previous test's last click.
        lastClick.setLong(null, -1);
        StandInServer server = StandInServer.start();
        server.insert("users", JSONObject.parseObject("{\"user_id\":1,\"phone\":\"13800000001\",\"password\":\"pw123456\",\"name\":\"张工\"}"));
        server.insert("teams", JSONObject.parseObject("{\"team_id\":7,\"team_name\":\"测试团队\",\"enabled\":1}"));
        // The membership row ties user 1 to team 7, the team the login names.
        server.insert("members", JSONObject.parseObject("{\"user_id\":1,\"team_id\":7}"));
        Accounts.enableTeam(server, TEAM_ID);

        JSONObject params = new JSONObject();
        params.put("phone", "13800000001");
        params.put("password", "pw123456");
        params.put("team_id", TEAM_ID);
        final AtomicReference<String> token = new AtomicReference<>();
        // needToken(false): no session token exists yet, and this request is what obtains one.
        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params).needToken(false)
                .url("https://service.example/api/app/internal/common/login").build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int count) {
                token.set(data.getString("token"));
            }

            @Override
            public void failure(int code, String message) {
                // Failure still sets a non-null value, so the wait below ends instead of running
                // out its 5 s.
                token.set("");
            }
        });
        // waitFor runs the main looper between checks, so a callback posted there can fire.
        waitFor(() -> token.get() != null);

        Team team = new Team();
        team.setTeamId(TEAM_ID);
        team.setFullName("测试团队");
        team.setShortName("测试");
        User user = new User(USER_ID, "张工");
        Role role = new Role();
        role.setRoleType(Role.ROLE_TYPE_ADMIN);
        user.setRole(role);
        // Cleared first, so the fields below are set on a reset login user.
        DataHandler.getInstance().clearSessionData(true);
        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        loginUser.setAccount("13800000001");
        loginUser.setToken(token.get());
        loginUser.setTeam(team);
        loginUser.setUser(user);
        // The status is set last, after account, token, team and user are in place.
        loginUser.setLoginStatus(LoginUser.LOGIN_STATUS_LOGINED);
        return server;
    }

    /** A field as the task detail builds it. */
    public static <T extends TaskDetailBaseField> T field(T field, String key, int type, String title, boolean required) {
        field.setKey(key);
        field.setType(type);
        field.setTitle(title);
        field.setRequired(required);
        // Every field gets an empty config object rather than none.
        field.setConfig(new JSONObject());
        return field;
    }

    public static TaskDetailTextField text(String key, String title, boolean required) {
        return field(new TaskDetailTextField(), key, TaskDetailBaseField.TASK_FIELD_TYPE_SINGLE_LINE_TEXT, title, required);
    }

    /**
     * A task of template t1 as the detail screen hands it on: its fields, the handler field, and
     * one handle node (the current one) holding them.
     */
    public static Task task(String taskId, TaskDetailBaseField... fields) {
        Task task = new Task();
        task.setTaskId(taskId);
        task.setOrderId("SO" + taskId);
        TaskTemplate template = new TaskTemplate();
        template.setTemplateId("t1");
        template.setTitle("空调安装");
        task.setTemplate(template);
        task.setContact(new Contact());
        List<TaskDetailBaseField> all = new ArrayList<>();
        // LinkedHashMap keeps insertion order: the given fields, then the handler. A repeated key
        // leaves the last field in the map but both in the lists.
        LinkedHashMap<String, TaskDetailBaseField> map = new LinkedHashMap<>();
        List<String> keys = new ArrayList<>();
        for (TaskDetailBaseField field : fields) {
            all.add(field);
            map.put(field.getKey(), field);
            keys.add(field.getKey());
        }
        TaskDetailTextField handler = TaskDetailBaseField.handlerField();
        all.add(handler);
        map.put(handler.getKey(), handler);
        task.setAllContentFields(all);
        task.setFieldsMap(map);
        task.setContentFields(new ArrayList<>(keys));
        TaskHandleNode node = new TaskHandleNode();
        node.setName("上门服务");
        node.setFields(keys);
        List<TaskHandleNode> nodes = new ArrayList<>();
        nodes.add(node);
        task.setHandleNodes(nodes);
        task.setCurrentNode(node);
        return task;
    }

    /** Runs the UI thread until the condition holds (5 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, not the looper's clock, which only advance() moves.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Past the deadline the condition gets one last call. If that is still false, the
            // assertion fails with "timed out waiting".
            if (System.currentTimeMillis() > end) {
                assertTrue("timed out waiting", condition.call());
            }
            // A real sleep gives work off the main thread, such as server responses, time to
            // finish between rounds.
            Thread.sleep(20);
        }
    }

    /** Lets delayed UI work (e.g. the 300 ms flush before a commit) run. */
    public static void advance(long millis) {
        // idleFor moves the looper clock forward and runs what falls due by then. Unlike waitFor,
        // it does not wait for other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the params of the last recorded call whose path ends with path, or null when there
     * is none. The suffix match lets "/task/nodeNext" also match longer paths such as
     * "/k2/task/nodeNext".
     */
    public static JSONObject lastCall(StandInServer server, String path) {
        JSONObject found = null;
        for (StandInServer.RecordedCall call : server.calls()) {
            if (call.path.endsWith(path)) {
                found = call.params;
            }
        }
        return found;
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Depth first, parent before children, skipping empty texts. Only attached children are
     * visited, so RecyclerView rows scrolled out of view are not seen.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
