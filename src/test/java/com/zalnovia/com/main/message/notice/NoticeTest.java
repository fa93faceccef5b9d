package com.zalnovia.com.main.message.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.filepreview.FilePreviewActivity;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.helper.beanparser.NoticeParser;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.device.DeviceSupport;
import com.zalnovia.com.main.message.notice.create.CreateNoticeActivity;
import com.zalnovia.com.main.message.notice.detail.detail.NoticeDetailActivity;
import com.zalnovia.com.main.message.notice.detail.receiver.NoticeReceiverActivity;
import com.zalnovia.com.main.message.notice.list.NoticeActivity;
import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.main.message.notice.list.presenter.NoticePresenter;
import com.zalnovia.com.main.message.notice.list.view.INoticeView;
import com.zalnovia.com.main.message.notice.search.NoticeSearchActivity;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.standin.Messages;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Notices, signed in as user 1 (admin of team 9) with members 2 and 3: list (all / mine), search,
 * detail (files, delete), receivers and create.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        // Users 2 and 3 are added as members of team 9 next to the signed-in user 1, so notices
        // can name them as creators and receivers.
        mServer = DeviceSupport.serverSignedIn(0, "8");
        Messages.register(mServer);
        for (int id = 2; id <= 3; id++) {
            mServer.insert("users", JSON.parseObject("{'user_id':" + id + ",'user_name':'成员" + id + "'}"));
            mServer.insert("members", JSON.parseObject("{'user_id':" + id + ",'team_id':9}"));
        }
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /** A notice as notice/add keeps it; receivers null = every member. */
    private JSONObject notice(String id, String title, int createrId, Integer... receivers) {
        JSONObject notice = JSON.parseObject("{'notice_id':'" + id + "','team_id':9,'title':'" + title
                + "','content':'<p>正文</p>','creater_id':" + createrId + ",'creater_name':'成员" + createrId
                + "','create_time':'2024-03-05 10:20:30'}");
        // No receivers gives noticeType 1, and any receivers give 2; the create test expects the
        // app to send 2 once receivers are picked.
        notice.put("noticeType", receivers.length == 0 ? 1 : 2);
        // Stored as a list even when empty, so the record always carries the key.
        notice.put("receiverIdArr", Arrays.asList(receivers));
        return mServer.insert("notices", notice);
    }

    private Intent withNotice(Class<?> screen, String id) {
        // The screen gets the notice as the app's own parser builds it from the server record,
        // passed under the key the screens read.
        Notice notice = NoticeParser.parseNotice(mServer.find("notices", "notice_id", id));
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("INTENT_KEY_NOTICE", notice);
    }

    private static boolean shows(Activity activity, String text) {
        return DeviceSupport.shows(activity, text);
    }

    @Test
    public void listShowsAllNoticesOrOnlyMine() {
        // n1 has no receivers, so user 1 sees it; n2 lists user 1; n3 lists only user 3, so it
        // must stay hidden.
        notice("n1", "全员大会", 1);
        notice("n2", "安全培训", 2, 1, 3);
        notice("n3", "不相干", 2, 3);
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> shows(activity, "安全培训"));
        assertTrue(shows(activity, "全员大会"));
        assertFalse(shows(activity, "不相干"));
        // Nothing is in notice_reads yet, so the read count is 0.
        assertTrue(shows(activity, "发布:成员2   已读:0"));

        DeviceSupport.click(activity, R.id.btn_menu);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing 我发布的 narrows the list to notices created by user 1, so n2 (created by user 2)
        // must disappear.
        DeviceSupport.tap(popup.getContentView(), "我发布的");
        SignedIn.waitFor(() -> !shows(activity, "安全培训"));
        assertTrue(shows(activity, "全员大会"));
        // The filter reaches the server as createrId of the signed-in user.
        assertEquals(1, SignedIn.lastCall(mServer, "/api/app/internal/notice/list").getIntValue("createrId"));

        // Only the class of the started screen is checked; nothing is run in it.
        DeviceSupport.click(activity, R.id.img_btn_right);
        assertEquals(CreateNoticeActivity.class.getName(), DeviceSupport.startedClass(activity));
        DeviceSupport.click(activity, R.id.search_bar);
        assertEquals(NoticeSearchActivity.class.getName(), DeviceSupport.startedClass(activity));
    }

    @Test
    public void searchFindsByTitleAndOpensDetail() {
        notice("n1", "全员大会", 1);
        notice("n2", "安全培训", 1);
        NoticeSearchActivity activity = Robolectric.buildActivity(NoticeSearchActivity.class).setup().visible().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("培训");
        // The search runs on the IME search action, not as the text changes.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> shows(activity, "安全培训"));
        assertFalse(shows(activity, "全员大会"));

        DeviceSupport.tap(DeviceSupport.root(activity), "安全培训");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // n2 is the only match for 培训, and the detail gets that notice in its intent.
        assertEquals("n2", ((Notice) detail.getParcelableExtra("INTENT_KEY_NOTICE")).getNoticeId());
    }

    @Test
    public void detailReadsTheNoticeOpensFilesAndReceiversAndDeletes() {
        // Receivers 1 and 2 make the total of 2 in 阅读(1/2).
        JSONObject record = notice("n1", "安全培训", 1, 1, 2);
        record.put("files", JSON.parseArray("[{'url':'https://files.example/a.pdf','name':'讲义.pdf'}]"));
        NoticeDetailActivity activity = Robolectric.buildActivity(NoticeDetailActivity.class, withNotice(NoticeDetailActivity.class, "n1"))
                .setup().visible().get();
        // Reading the detail marks it read for the user: one of two receivers has read it.
        SignedIn.waitFor(() -> shows(activity, "阅读(1/2)"));
        assertTrue(shows(activity, "安全培训"));
        // Opening the detail records a read for user 1 on the server.
        assertNotNull(mServer.find("notice_reads", "user_id", 1));

        DeviceSupport.tap(DeviceSupport.root(activity), "讲义.pdf");
        Intent file = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("讲义.pdf", ((File) file.getParcelableExtra("INTENT_KEY_FILE")).getName());
        // Tapping the read count opens the receiver list.
        DeviceSupport.tap(DeviceSupport.root(activity), "阅读(1/2)");
        assertEquals(NoticeReceiverActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        DeviceSupport.click(activity, R.id.img_btn_right);
        // Delete goes through the menu dialog; the screen finishes and the server record is gone.
        DeviceSupport.tapInLatestDialog("删除通知");
        SignedIn.waitFor(activity::isFinishing);
        assertNull(mServer.find("notices", "notice_id", "n1"));
    }

    @Test
    public void receiversSplitIntoUnreadAndRead() {
        // Receivers 2 and 3, with 3 marked read below: 1 unread (成员2) and 1 read (成员3).
        notice("n1", "安全培训", 1, 2, 3);
        mServer.insert("notice_reads", JSON.parseObject("{'notice_id':'n1','user_id':3,'read_time':'2024-03-06 08:00:00'}"));
        NoticeReceiverActivity activity = Robolectric.buildActivity(NoticeReceiverActivity.class, withNotice(NoticeReceiverActivity.class, "n1"))
                .setup().visible().get();
        // The unread tab shows first, so 成员3 must not be listed until the read tab is chosen.
        SignedIn.waitFor(() -> shows(activity, "未读 1") && shows(activity, "成员2"));
        assertTrue(shows(activity, "已读 1"));
        assertFalse(shows(activity, "成员3"));

        DeviceSupport.tap(DeviceSupport.root(activity), "已读 1");
        // The read time is shown only on the read tab.
        SignedIn.waitFor(() -> shows(activity, "阅读时间:2024-03-06 08:00:00"));
        assertTrue(shows(activity, "成员3"));
    }

    @Test
    public void createSendsTitleTextAndReceivers() {
        CreateNoticeActivity activity = Robolectric.buildActivity(CreateNoticeActivity.class).setup().visible().get();
        // Field 0 is the title and field 1 the text; the text is sent wrapped as <p>明天停水</p>.
        typeInto(activity, 0, "停水通知");
        typeInto(activity, 1, "明天停水");
        DeviceSupport.tap(DeviceSupport.root(activity), "通知范围");
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's result is built and delivered directly instead of driving the picker
        // screen.
        Intent picked = new UserPickerActivity.IntentBuilder(activity)
                .selectedUsers(Arrays.asList(new User(2, "成员2"), new User(3, "成员3"))).build();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        SignedIn.waitFor(() -> shows(activity, "成员2;成员3;"));

        RecyclerView form = activity.findViewById(R.id.recycler_view);
        // The commit button sits in the form's last row and exists only once that row is laid out.
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        SignedIn.waitFor(() -> activity.findViewById(R.id.btn_commit) != null);
        activity.findViewById(R.id.btn_commit).performClick();
        // Advances the main looper clock so work posted with a delay after the click runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SignedIn.waitFor(activity::isFinishing);

        JSONObject sent = SignedIn.lastCall(mServer, "/api/app/internal/notice/add");
        assertEquals("停水通知", sent.getString("title"));
        assertEquals("<p>明天停水</p>", sent.getString("content"));
        // Picked receivers make the notice type 2, and their ids are sent in pick order.
        assertEquals(2, sent.getIntValue("noticeType"));
        assertEquals(Arrays.asList(2, 3), sent.getJSONArray("receiverIdArr").toJavaList(Integer.class));
    }

    @Test
    public void createWithoutTitleSendsNothing() {
        CreateNoticeActivity activity = Robolectric.buildActivity(CreateNoticeActivity.class).setup().visible().get();
        typeInto(activity, 1, "明天停水");
        RecyclerView form = activity.findViewById(R.id.recycler_view);
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        SignedIn.waitFor(() -> activity.findViewById(R.id.btn_commit) != null);
        activity.findViewById(R.id.btn_commit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The missing title is reported by toast, the screen stays open and no add call is made.
        SignedIn.settle();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, SignedIn.calls(mServer, "/api/app/internal/notice/add"));
    }

    @Test
    public void loadingMoreKeepsTheEarlierPages() {
        // 25 notices: the first page shows 20, and loading more must bring the total to 25.
        for (int i = 1; i <= 25; i++) {
            notice("n" + i, "通知" + i, 1);
        }
        List<Notice> shown = new ArrayList<>();
        NoticePresenter presenter = new NoticePresenter(new INoticeView() {
            @Override
            public void onGetNotices(List<Notice> notices, int page, boolean isLastPage) {
                // The view replaces its list each time, so 25 rows after loading more means the
                // presenter passes the earlier page along with the new one.
                shown.clear();
                shown.addAll(notices);
            }

            @Override
            public void onGetNoticesFailure(int errCode, String msg) {
            }

            @Override
            public void reloadNotices() {
            }
        });
        presenter.reloadNotices(0);
        SignedIn.waitFor(() -> shown.size() == 20);
        presenter.loadMoreNotices(0);
        // Waits for any change from 20, so a wrong count fails on the assert with the actual size
        // instead of timing out.
        SignedIn.waitFor(() -> shown.size() != 20);
        assertEquals(25, shown.size());
        // The second request asks for page 2.
        assertEquals(2, SignedIn.lastCall(mServer, "/api/app/internal/notice/list").getIntValue("page"));
    }

    /** Types into the form's n-th text field and leaves it, as the adapter saves on losing focus. */
    private static void typeInto(Activity activity, int index, String text) {
        RecyclerView form = activity.findViewById(R.id.recycler_view);
        int found = 0;
        // Only rows now attached are searched, and index counts text fields, not rows.
        for (int i = 0; i < form.getChildCount(); i++) {
            View field = form.getChildAt(i).findViewById(R.id.et_content);
            if (field != null && found++ == index) {
                field.requestFocus();
                ((EditText) field).setText(text);
                field.clearFocus();
                return;
            }
        }
        // Fails when fewer fields are laid out than the index needs.
        throw new AssertionError("no field " + index);
    }
}
