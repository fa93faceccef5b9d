/*
 * Robolectric tests of the knowledge-base screens, run against a local server. They cover the list
 * with its category pages and sort menu, creating a doc, searching, the detail with sharing and
 * file preview, and paging. Docs are seeded as knowledge_docs records. The titles helper walks the
 * whole view tree and collects every tv_title text in tree order, which is how the tests read the
 * list's order. The two paging tests check one rule from two sides, through the fragment's adapter
 * count and through the presenter's callback: a load-more must append the next page after the docs
 * already shown without repeating them.
 */
package com.zalnovia.com.main.home.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.filepreview.FilePreviewActivity;
import com.zalnovia.com.common.fragment.share.ShareFragment;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.helper.beanparser.KnowledgeDocParser;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.com.main.home.knowledge.create.CreateKnowledgeActivity;
import com.zalnovia.com.main.home.knowledge.detail.KnowledgeDetailActivity;
import com.zalnovia.com.main.home.knowledge.list.KnowledgeActivity;
import com.zalnovia.com.main.home.knowledge.list.KnowledgeFragment;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;
import com.zalnovia.com.main.home.knowledge.list.presenter.KnowledgePresenter;
import com.zalnovia.com.main.home.knowledge.list.view.IKnowledgeView;
import com.zalnovia.com.main.home.knowledge.search.KnowledgeSearchActivity;
import com.zalnovia.com.main.home.reminder.Modules;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class KnowledgeTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Modules.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private JSONObject doc(String id, String title, String categoryId, String time, int read) {
        // Every doc has the category name 维修手册 and sharing on; the id, title, category id, create
        // time and read count vary. The record is returned, so a test can add fields such as
        // files.
        return mServer.insert("knowledge_docs", JSON.parseObject("{'doc_id':'" + id + "','title':'" + title + "','content':'<p>正文"
                + id + "</p>','category_id':'" + categoryId + "','category_name':'维修手册','creater_id':1,'creater_name':'张师傅',"
                + "'create_time':'" + time + "','read_num':" + read + ",'is_share':true,'shareUrl':'https://share.example/k" + id + "'}"));
    }

    /** The titles of the docs shown, top to bottom. */
    private static List<String> titles(View root, List<String> found) {
        // Matches by view id, so any tv_title in the window counts, not only the list rows.
        if (root instanceof TextView && root.getId() == R.id.tv_title) {
            found.add(((TextView) root).getText().toString());
        }
        // The loop runs only for a ViewGroup, so a leaf view ends the recursion after its own
        // check.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            titles(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    private static List<String> titles(Activity activity) {
        return titles(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    @Test
    public void listsByCategoryAndSort() {
        doc("1", "空调保养", "kc1", "2024-01-01 08:00:00", 9);
        doc("2", "水泵维修", "kc1", "2024-02-01 08:00:00", 1);
        doc("3", "公司制度", "kc9", "2024-03-01 08:00:00", 5);
        Modules.signIn(mServer);
        KnowledgeActivity activity = Robolectric.buildActivity(KnowledgeActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> titles(activity).size() == 3);
        // Page 0 shows every category with the newest create_time first: doc 3, doc 2, doc 1.
        assertEquals(List.of("公司制度", "水泵维修", "空调保养"), titles(activity));

        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Page 1 is category kc1, so doc 3 (kc9) drops out and the rest stay newest first.
        SignedIn.waitFor(() -> titles(activity).equals(List.of("水泵维修", "空调保养")));

        Clients.click(activity.findViewById(R.id.btn_menu));
        // The sort menu is a PopupWindow, taken from the application's shadow as the latest one
        // shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Clients.tap(menu.getContentView(), "按最多阅读排序");
        // Sorting by reads puts doc 1 (9 reads) before doc 2 (1 read).
        SignedIn.waitFor(() -> titles(activity).equals(List.of("空调保养", "水泵维修")));
    }

    @Test
    public void createdDocShowsInItsCategory() {
        Modules.signIn(mServer);
        KnowledgeActivity list = Robolectric.buildActivity(KnowledgeActivity.class).setup().visible().get();
        ((ViewPager2) list.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Waits until page 1's request carries categoryId kc1, so the create screen is opened from
        // that category's page.
        SignedIn.waitFor(() -> "kc1".equals(SignedIn.lastCall(mServer, "/api/app/internal/knowledge/list").getString("categoryId")));
        Clients.click(list.findViewById(R.id.img_btn_right));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateKnowledgeActivity.class.getName(), intent.getComponent().getClassName());
        CreateKnowledgeActivity activity = Robolectric.buildActivity(CreateKnowledgeActivity.class, intent).setup().visible().get();

        List<EditText> fields = new ArrayList<>();
        fields.add(activity.findViewById(R.id.et_content));
        View title = fields.get(0);
        // The form is a RecyclerView of rows that each hold an et_content. The test climbs from
        // the first field to its row, then takes the next row's et_content as the second field.
        while (!(title.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            title = (View) title.getParent();
        }
        ViewGroup form = (ViewGroup) title.getParent();
        fields.add((EditText) form.getChildAt(form.indexOfChild(title) + 1).findViewById(R.id.et_content));
        String[] texts = {"电机拆装", "先断电再拆"};
        // Each field is focused, filled and left again, one after the other, as a user types them.
        for (int i = 0; i < 2; i++) {
            fields.get(i).requestFocus();
            fields.get(i).setText(texts[i]);
            fields.get(i).clearFocus();
        }
        Clients.commit(activity);
        // Saving without a category is refused with this toast.
        assertEquals("请选择知识分类", ShadowToast.getTextOfLatestToast());

        Clients.tap(activity.getWindow().getDecorView(), "知识分类");
        SignedIn.waitFor(() -> true);
        // The positive button accepts the category the dialog offers; the saved record then
        // carries the category name 维修手册.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Clients.commit(activity);
        SignedIn.waitFor(activity::isFinishing);
        JSONObject saved = mServer.records("knowledge_docs").get(0);
        assertEquals("电机拆装", saved.getString("title"));
        // The body text is stored wrapped in a paragraph tag, the same form as the seeded docs'
        // content.
        assertEquals("<p>先断电再拆</p>", saved.getString("content"));
        assertEquals("维修手册", saved.getString("category_name"));

        // The list left open behind the create screen now shows the new title.
        SignedIn.waitFor(() -> titles(list).contains("电机拆装"));
    }

    @Test
    public void searchFindsByTitle() {
        doc("1", "空调保养", "kc1", "2024-01-01 08:00:00", 9);
        doc("2", "水泵维修", "kc1", "2024-02-01 08:00:00", 1);
        Modules.signIn(mServer);
        KnowledgeSearchActivity activity = Robolectric.buildActivity(KnowledgeSearchActivity.class).setup().visible().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("空调");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> Modules.shows(activity, "空调保养"));
        assertFalse(Modules.shows(activity, "水泵维修"));

        Clients.tap(activity.getWindow().getDecorView(), "空调保养");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Tapping the result starts the detail with doc 1 parcelled.
        assertEquals("1", ((KnowledgeDoc) next.getParcelableExtra("INTENT_KEY_KNOWLEDGE_DOC")).getDocId());
    }

    @Test
    public void detailSharesAndOpensItsFile() {
        JSONObject record = doc("1", "空调保养", "kc1", "2024-01-01 08:00:00", 9);
        record.put("files", JSON.parseArray("[{'name':'保养手册.pdf','url':'https://files.example/a.pdf','type':4}]"));
        Modules.signIn(mServer);
        Intent intent = new Intent().putExtra("INTENT_KEY_KNOWLEDGE_DOC", KnowledgeDocParser.parseDoc(record));
        KnowledgeDetailActivity activity = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup().visible().get();
        // Once loaded, the detail's title bar shows the doc's category name.
        SignedIn.waitFor(() -> "维修手册".equals(Clients.text(activity, R.id.tv_navigation_title)));
        assertTrue(Modules.shows(activity, "空调保养") && Modules.shows(activity, "保养手册.pdf"));
        // The count was 9 when seeded and shows 10, so opening the detail counts one read.
        SignedIn.waitFor(() -> Modules.shows(activity, "张师傅 2024-01-01   阅读 10"));

        Clients.click(activity.findViewById(R.id.iv_share));
        // Sharing puts a ShareFragment in root_layout rather than starting an activity.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.root_layout) instanceof ShareFragment);

        Clients.tap(activity.getWindow().getDecorView(), "保养手册.pdf");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loadingMoreOnTheListAddsOnlyTheNextPage() {
        for (int i = 10; i < 25; i++) {
            // Fifteen docs, d10 to d24. Starting at 10 keeps the minute at two digits, and each
            // doc is one minute newer than the one before.
            doc("d" + i, "资料" + i, "kc1", "2024-01-01 08:" + i + ":00", 0);
        }
        Modules.signIn(mServer);
        KnowledgeActivity activity = Robolectric.buildActivity(KnowledgeActivity.class).setup().visible().get();
        // ViewPager2's fragment adapter tags page 0's fragment as f0; its refresh layout's
        // RecyclerView adapter is the one counted.
        KnowledgeFragment all = (KnowledgeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView.Adapter<?> rows = ((RefreshLayout) all.getView().findViewById(R.id.refresh_layout)).getRecyclerView().getAdapter();
        // 资料24 is the newest doc, so it shows once the first page is in.
        SignedIn.waitFor(() -> titles(activity).contains("资料24"));
        int first = rows.getItemCount();
        // Calls the fragment's load-more directly instead of scrolling to the end.
        all.loadMoreKnowledgeDocs();
        SignedIn.waitFor(() -> rows.getItemCount() != first);
        // The five docs of page 2 follow the first page, which is not shown twice.
        assertEquals(first + 5, rows.getItemCount());
    }

    @Test
    public void loadingMoreGoesOnFromTheLastDocShown() {
        for (int i = 10; i < 35; i++) {
            doc("d" + i, "资料" + i, "kc1", "2024-01-01 08:" + i + ":00", 0);
        }
        Modules.signIn(mServer);
        List<KnowledgeDoc> shown = new ArrayList<>();
        // A bare view records what the presenter reports. Each callback replaces the list, so the
        // docs passed must hold everything loaded so far, with the first page included.
        KnowledgePresenter presenter = new KnowledgePresenter(new IKnowledgeView() {
            @Override
            public void onGetKnowledgeDocs(List<KnowledgeDoc> docs, int pageNum, boolean finished) {
                shown.clear();
                shown.addAll(docs);
            }

            @Override
            public void onGetKnowledgeDocsFailure(int code, String message) {
            }
        });
        // Both loads pass null and 0 as the presenter's two arguments, so the second load
        // continues the first.
        presenter.reloadKnowledgeDocs(null, 0);
        SignedIn.waitFor(() -> !shown.isEmpty());
        int first = shown.size();
        presenter.loadMoreKnowledgeDocs(null, 0);
        SignedIn.waitFor(() -> shown.size() != first);
        // Newest first, the doc at index first is 资料(34 − first). With a first page of 10, that is
        // 资料24, the doc right after the last one shown.
        assertEquals("资料" + (34 - first), shown.get(first).getTitle());
    }
}
