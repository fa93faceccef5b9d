package com.zalnovia.com.main.home.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.task.alltask.AllTaskActivity;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.standin.StandInServer;
import com.zalnovia.standin.Tasks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the activities, views and toasts in the test JVM. Answers from the server are
 * awaited with SignedIn.waitFor, not assumed to have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Every check on what the search sent reads the last call made to this path.
     */
    private static final String LIST = "/api/app/internal/task/listByType";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedIn.server();
        // Task lists are answered by the stand-in's Tasks.
        Tasks.register(mServer);
        // Signing in happens before any activity is built, so each test starts with a session in
        // place.
        SignedIn.signIn(mServer, 2, "2");
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * Fires the IME search action, as the keyboard's search key would, after the keyword is typed.
     */
    private static void search(SearchActivity activity, String keyword) {
        EditText field = activity.findViewById(R.id.et_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFromAllTasksListsTasksAndOpensDetail() {
        // Of the two rows, only T1's template name holds the keyword 维修, so exactly one row is
        // expected back.
        mServer.insert("tasks", JSON.parseObject("{'task_id':'T1','template_name':'空调维修','status_name':'待完成','addr1':'南京路1号','note':'带梯子'}"));
        mServer.insert("tasks", JSON.parseObject("{'task_id':'T2','template_name':'热水器安装','status_name':'已完成'}"));
        AllTaskActivity allTasks = Robolectric.buildActivity(AllTaskActivity.class).setup().get();
        allTasks.findViewById(R.id.search_bar).performClick();
        Intent open = shadowOf(allTasks).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, open).setup().visible().get();
        search(activity, "维修");
        RecyclerView list = activity.findViewById(R.id.rv_task);
        // Only the task that holds the word.
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("维修", SignedIn.lastCall(mServer, LIST).getString("key"));
        // A fresh search asks for page 1.
        assertEquals(1, SignedIn.lastCall(mServer, LIST).getIntValue("page"));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("空调维修", ((TextView) row.itemView.findViewById(R.id.tv_template_title)).getText().toString());
        assertEquals("南京路1号", ((TextView) row.itemView.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("带梯子", ((TextView) row.itemView.findViewById(R.id.tv_remark)).getText().toString());

        row.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T1", detail.<Task>getParcelableExtra("INTENT_KEY_TASK").getTaskId());
    }

    @Test
    public void emptyKeywordAsksForOneAndSendsNothing() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Spaces only count as empty, the same as no text.
        search(activity, "  ");
        SignedIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        // The rejected keyword sends nothing to the list path.
        assertEquals(0, SignedIn.calls(mServer, LIST));
    }

    @Test
    public void noMatchShowsTheBlankNotice() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        search(activity, "不存在");
        RecyclerView list = activity.findViewById(R.id.rv_task);
        // With no match, the adapter holds one item of view type -2, the blank notice, not zero
        // items.
        SignedIn.waitFor(() -> SignedIn.calls(mServer, LIST) == 1 && list.getAdapter().getItemViewType(0) == -2);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
