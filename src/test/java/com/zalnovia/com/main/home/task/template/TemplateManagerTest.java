package com.zalnovia.com.main.home.task.template;

import static com.zalnovia.com.main.home.task.create.TaskFormSupport.lastCall;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.texts;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.create.CreateTaskTest;
import com.zalnovia.com.main.home.task.create.TaskFormSupport;
import com.zalnovia.com.main.home.task.template.manager.TemplateManagerActivity;
import com.zalnovia.com.main.home.task.template.manager.fragment.MyTemplateFragment;
import com.zalnovia.com.main.home.task.template.manager.fragment.TemplateLibraryFragment;
import com.zalnovia.com.main.home.task.template.manager.preview.TemplatePreviewActivity;
import com.zalnovia.com.main.home.task.template.picker.TemplatePickerActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 模板管理 from the template picker: my templates are switched on and off, library templates are
 * previewed and added.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateManagerTest {

    private StandInServer mServer;
    private TemplateManagerActivity mManager;

    @Before
    public void setUp() throws Exception {
        mServer = TaskFormSupport.startSignedIn();
        // The team's own template t1, 空调安装, is the one row under my templates.
        mServer.insert("templates", JSONObject.parseObject(CreateTaskTest.TEMPLATE_JSON));
        mServer.insert("public_templates", JSONObject.parseObject("{\"template_id\":\"p1\",\"template_name\":\"净水器安装\",\"trade\":5}"));
        // Of the two library templates, only p2 has fields and a process. It is the one added and
        // then expected in the picker.
        mServer.insert("public_templates", JSONObject.parseObject("{\"template_id\":\"p2\",\"template_name\":\"净水器维修\",\"trade\":5,"
                + "\"active_fields\":[{\"key\":\"f_desc\",\"type\":2,\"name\":\"故障描述\",\"options\":{}}],"
                + "\"process\":[{\"nodeType\":1,\"fieldArr\":[{\"key\":\"f_desc\"}]}]}"));
        TemplatePickerActivity picker = Robolectric.buildActivity(TemplatePickerActivity.class).setup().get();
        picker.findViewById(R.id.btn_template_manager).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        // visible() attaches the window, so the lists lay out and create their rows; the
        // getChildCount waits depend on that.
        mManager = Robolectric.buildActivity(TemplateManagerActivity.class, next).setup().visible().get();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * The fragment must already be added, or Optional.get throws. The library fragment is only
     * looked up after its tab is selected.
     */
    private RecyclerView list(Class<?> fragmentType) {
        return mManager.getSupportFragmentManager().getFragments().stream()
                .filter(fragmentType::isInstance).findFirst().get().getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void switchingOffMyTemplateIsSentAndShown() throws Exception {
        RecyclerView mine = list(MyTemplateFragment.class);
        waitFor(() -> mine.getChildCount() == 1);
        assertTrue(texts(mine).contains("空调安装"));
        View toggle = mine.getChildAt(0).findViewById(R.id.btn_switch);
        toggle.performClick();

        // The toggle's request is asynchronous. Wait for the call before reading the server's row.
        waitFor(() -> lastCall(mServer, "/orderSet/template/enable") != null);
        assertEquals(0, mServer.find("templates", "template_id", "t1").getIntValue("enabled"));
        // The switch only turns off once the call has answered.
        waitFor(() -> !((android.widget.Switch) mine.getChildAt(0).findViewById(R.id.btn_switch)).isChecked());
    }

    @Test
    public void aLibraryTemplateIsPreviewedAndAdded() throws Exception {
        ((TabLayout) mManager.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView library = list(TemplateLibraryFragment.class);
        waitFor(() -> library.getChildCount() == 2);
        // the trade's section title heads its first template only
        assertEquals(3, texts(library).stream().filter(t -> t.equals("净水设备")).count());
        // The second row, 净水器维修.
        library.getChildAt(1).findViewById(R.id.btn_preview).performClick();

        Intent next = shadowOf(mManager).getNextStartedActivity();
        assertEquals(TemplatePreviewActivity.class.getName(), next.getComponent().getClassName());
        TemplatePreviewActivity preview = Robolectric.buildActivity(TemplatePreviewActivity.class, next).setup().get();
        preview.findViewById(R.id.btn_use).performClick();
        // The preview closes itself once the template is added.
        waitFor(preview::isFinishing);
        assertEquals("已添加到我的模板", ShadowToast.getTextOfLatestToast());
        // Now one of the team's templates, offered in the template picker.
        TemplatePickerActivity picker = Robolectric.buildActivity(TemplatePickerActivity.class).setup().get();
        waitFor(() -> texts(picker.findViewById(R.id.recycler_view)).contains("净水器维修"));
    }
}
