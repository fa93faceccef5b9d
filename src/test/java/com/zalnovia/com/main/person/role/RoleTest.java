/*
 * Robolectric tests for the role screens: creating a manager role from the list, reopening and
 * deleting it, the message both editors show when a role's detail can't be loaded, and the pickers
 * that fill a taker role's settings. Each test gets its own StandInServer and sign-in, and checks
 * the team/createRole request body alongside what the screens display. Editors and pickers are
 * followed with Me.next and closed with Me.returnTo, and a picker's result is read back from the
 * form only after its returnTo.
 */
package com.zalnovia.com.main.person.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.main.person.Me;
import com.zalnovia.com.main.person.role.edit.manager.EditManagerRoleActivity;
import com.zalnovia.com.main.person.role.edit.maxnumber.EditRoleMaxNumberActivity;
import com.zalnovia.com.main.person.role.edit.picker.EditRolePickerActivity;
import com.zalnovia.com.main.person.role.edit.taker.EditTakerRoleActivity;
import com.zalnovia.com.main.person.role.edit.taskhandleright.TaskHandleRightActivity;
import com.zalnovia.com.main.person.role.edit.template.EditRoleTemplateActivity;
import com.zalnovia.com.main.person.role.edit.type.RoleTypeActivity;
import com.zalnovia.com.main.person.role.list.RoleActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RoleTest {

    /**
     * Created anew in setUp for every test and shut down in tearDown; all request and insert calls
     * in a test go through this instance.
     */
    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Me.server();
        // Sign-in follows server creation because it is made against that server.
        Me.signIn(mServer, 0, "7", 7);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * Starts the role list without waiting for its data, so callers wait on or check the list
     * themselves.
     */
    private RoleActivity openRoles() {
        return Me.start(RoleActivity.class, new Intent(RuntimeEnvironment.getApplication(), RoleActivity.class));
    }

    /**
     * Rows in the role forms and in the list are found by their tv_title text.
     */
    private static View rowTitled(RecyclerView list, String title) {
        return Me.row(list, R.id.tv_title, title);
    }

    @Test
    public void managerRoleCreatedWithARightShowsInListAndEditorAndIsDeleted() {
        RoleActivity roles = openRoles();
        RecyclerView list = roles.findViewById(R.id.recycler_view);
        // Before anything is created the list holds exactly one role, 经理.
        assertEquals(Arrays.asList("经理"), Me.texts(list, R.id.tv_title));

        roles.findViewById(R.id.btn_create).performClick();
        // Creating a role starts at the type screen, and the manager tile leads to the manager
        // editor.
        RoleTypeActivity type = Me.next(roles, RoleTypeActivity.class);
        type.findViewById(R.id.manager_layout).performClick();
        EditManagerRoleActivity editor = Me.next(type, EditManagerRoleActivity.class);
        RecyclerView form = editor.findViewById(R.id.recycler_view);
        Me.type(rowTitled(form, "角色名称").findViewById(R.id.et_content), "调度");
        // Clicking a right row's module_layout ticks that right; 客户公海 is expected to be sent as
        // right 29.
        rowTitled(form, "客户公海").findViewById(R.id.module_layout).performClick();
        editor.findViewById(R.id.btn_commit).performClick();
        // The editor closes itself once the commit succeeds, and the request checks below wait for
        // that.
        Me.waitFor(editor::isFinishing);

        JSONObject sent = Me.lastCall(mServer, "team/createRole");
        assertEquals(1, sent.getIntValue("type"));
        // type 1 marks a manager role; rights arrive as one comma-separated string, so it is split
        // before looking for 29.
        assertTrue(Arrays.asList(sent.getString("rights").split(",")).contains("29"));
        Me.waitFor(() -> Me.texts(list, R.id.tv_title).contains("调度"));

        rowTitled(list, "调度").performClick();
        EditManagerRoleActivity opened = Me.next(roles, EditManagerRoleActivity.class);
        // The reopened editor fills its form from team/roleInfo, so the test waits for that call
        // before reading any selection state.
        Me.awaitCall(mServer, "team/roleInfo");
        RecyclerView detail = opened.findViewById(R.id.recycler_view);
        Me.waitFor(() -> rowTitled(detail, "客户公海").findViewById(R.id.btn_picker).isSelected());
        assertEquals("调度", ((EditText) rowTitled(detail, "角色名称").findViewById(R.id.et_content)).getText().toString());
        // A right that was not ticked at creation comes back unselected.
        assertFalse(rowTitled(detail, "知识库").findViewById(R.id.btn_picker).isSelected());

        opened.findViewById(R.id.btn_delete).performClick();
        Me.confirm();
        Me.waitFor(opened::isFinishing);
        // A confirmed delete closes the editor and removes the role from the list it returns to.
        Me.waitFor(() -> !Me.texts(list, R.id.tv_title).contains("调度"));
    }

    @Test
    public void aRoleWhoseDetailFailsToLoadSaysSoInBothEditors() {
        // A role another admin has deleted since the list was loaded.
        Role gone = new Role();
        // Id 99 is not on the server, so loading this role's detail fails in each editor.
        gone.setRoleId(99);
        gone.setName("已删角色");
        for (Class<?> editor : Arrays.asList(EditManagerRoleActivity.class, EditTakerRoleActivity.class)) {
            // Clearing the recorded toasts for each editor stops the first editor's message from
            // satisfying the second editor's wait.
            ShadowToast.reset();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), editor);
            // The role is passed under the INTENT_KEY_ROLE extra, and asSubclass narrows the class
            // token to an Activity type so Me.start accepts it.
            Me.start(editor.asSubclass(android.app.Activity.class), intent.putExtra("INTENT_KEY_ROLE", gone));
            Me.waitFor(() -> "角色不存在".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void takerRoleSettingsComeFromTheirPickers() {
        // Two enabled templates, t1 and t2, are seeded for the template picker; the test later
        // picks t2.
        mServer.insert("templates", JSONObject.parseObject("{'template_id':'t1','name':'上门维修','enabled':1}"));
        mServer.insert("templates", JSONObject.parseObject("{'template_id':'t2','name':'安装','enabled':1}"));
        // The type screen is started directly, and its taker tile opens the taker editor.
        RoleTypeActivity type = Me.start(RoleTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), RoleTypeActivity.class));
        type.findViewById(R.id.taker_layout).performClick();
        EditTakerRoleActivity editor = Me.next(type, EditTakerRoleActivity.class);
        RecyclerView form = editor.findViewById(R.id.recycler_view);
        Me.type(rowTitled(form, "角色名称").findViewById(R.id.et_content), "外勤");

        // 任务管理范围 -> 本网点任务 (value 2)
        rowTitled(form, "任务管理范围").performClick();
        EditRolePickerActivity picker = Me.next(editor, EditRolePickerActivity.class);
        Me.row(picker.findViewById(R.id.recycler_view), R.id.tv_title, "本网点任务").performClick();
        Me.returnTo(editor, picker);

        // 最大抢单数 -> 20
        rowTitled(form, "最大抢单数").performClick();
        EditRoleMaxNumberActivity number = Me.next(editor, EditRoleMaxNumberActivity.class);
        // The max-number editor opens showing 10, which is replaced by 20 before btn_right
        // confirms it.
        assertEquals("10", ((EditText) number.findViewById(R.id.et_content)).getText().toString());
        ((EditText) number.findViewById(R.id.et_content)).setText("20");
        number.findViewById(R.id.btn_right).performClick();
        Me.returnTo(editor, number);

        // 任务操作权限 -> 修改任务 ticked
        rowTitled(form, "任务操作权限").performClick();
        TaskHandleRightActivity rights = Me.next(editor, TaskHandleRightActivity.class);
        Me.row(rights.findViewById(R.id.recycler_view), R.id.tv_title, "修改任务").performClick();
        rights.findViewById(R.id.btn_right).performClick();
        Me.returnTo(editor, rights);

        // 新建和派单任务类型 -> 指定: 安装
        rowTitled(form, "新建和派单任务类型").performClick();
        EditRoleTemplateActivity templates = Me.next(editor, EditRoleTemplateActivity.class);
        RecyclerView choices = templates.findViewById(R.id.recycler_view);
        rowTitled(choices, "指定任务类型").performClick();
        // Template names appear in the tv_right column once the option to specify task types is
        // chosen, so the test waits for them before picking.
        Me.waitFor(() -> Me.texts(choices, R.id.tv_right).contains("安装"));
        // The row is taken by position, index 3 of the choice list, and the templates value
        // checked below expects it to be t2.
        Me.rows(choices).get(3).findViewById(R.id.right_layout).performClick();
        templates.findViewById(R.id.btn_right).performClick();
        Me.returnTo(editor, templates);

        assertEquals("本网点任务", ((TextView) rowTitled(form, "任务管理范围").findViewById(R.id.tv_subtitle)).getText().toString());
        // The rights row sums up how many rights are ticked, here only the one clicked above.
        assertEquals("已勾选1项", ((TextView) rowTitled(form, "任务操作权限").findViewById(R.id.tv_subtitle)).getText().toString());
        editor.findViewById(R.id.btn_commit).performClick();
        // The body is read with awaitCall, and no wait on the editor closing comes first.
        JSONObject sent = Me.awaitCall(mServer, "team/createRole");
        assertEquals(2, sent.getIntValue("type"));
        // type 2 marks a taker role; 本网点任务 is sent as mgr_order_type 2 and the max of 20 as
        // day_handle_max.
        assertEquals(2, sent.getIntValue("mgr_order_type"));
        assertEquals(20, sent.getIntValue("day_handle_max"));
        assertEquals("t2", sent.getString("templates"));
        // Only the picked template id is sent, and ticking 修改任务 puts right 101 into the comma
        // list.
        assertTrue(Arrays.asList(sent.getString("rights").split(",")).contains("101"));
    }
}
