/*
 * Robolectric tests drive the address book screens against a StandInServer. Each test signs in
 * through Me, starts an activity and acts on its views. It then checks both what reached the
 * server, through Me.lastCall or the absence of a call, and what the screens show afterwards.
 * Screens are followed with Me.next from the screen that opened them and with Me.returnTo when
 * they close, so the order of clicks mirrors the user's path through book, editors, pickers and
 * detail.
 */
package com.zalnovia.com.main.person.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.main.person.Me;
import com.zalnovia.com.main.person.addressbook.department.edit.EditDepartmentActivity;
import com.zalnovia.com.main.person.addressbook.department.picker.DepartmentPickerActivity;
import com.zalnovia.com.main.person.addressbook.list.AddressBookActivity;
import com.zalnovia.com.main.person.addressbook.list.AddressBookSearchActivity;
import com.zalnovia.com.main.person.addressbook.user.create.CreateUserActivity;
import com.zalnovia.com.main.person.addressbook.user.detail.UserDetailActivity;
import com.zalnovia.com.main.person.addressbook.user.update.UpdateUserActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * Created anew in setUp for every test; each server-side assertion in a test reads this
     * instance, and rows inserted into it before a screen opens are what that screen loads.
     */
    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Me.server();
        // The sign-in is made against the server just created, so it has to come after
        // Me.server(); every test in this class starts signed in with the same fixed arguments.
        Me.signIn(mServer, 0, "7", 7);
    }

    @After
    public void tearDown() throws Exception {
        // Each test shuts down the server its setUp started.
        mServer.shutdown();
    }

    /**
     * Opens the book at its starting department and returns only once the seeded manager row is
     * listed, so callers can click rows and buttons without racing the first load.
     */
    private AddressBookActivity openBook() {
        AddressBookActivity book = Me.start(AddressBookActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class));
        RecyclerView list = book.findViewById(R.id.recycler_item);
        Me.waitFor(() -> Me.texts(list, R.id.tv_name).contains("王经理"));
        return book;
    }

    @Test
    public void departmentAndMemberCreatedShowInTheBook() {
        AddressBookActivity book = openBook();
        RecyclerView list = book.findViewById(R.id.recycler_item);

        book.findViewById(R.id.btn_create_department).performClick();
        // The department editor is the activity the book launched; Me.returnTo below hands control
        // back to the book once the commit has closed it.
        EditDepartmentActivity department = Me.next(book, EditDepartmentActivity.class);
        ((EditText) department.findViewById(R.id.et_department)).setText("维修组");
        department.findViewById(R.id.btn_commit).performClick();
        Me.returnTo(book, department);
        // The new department's parent_id is 3, the same dep_id that team/editDep sends in the
        // rename test for the department shown at opening, so creation nests under the department
        // currently on screen.
        assertEquals(3, Me.lastCall(mServer, "team/createDep").getIntValue("parent_id"));
        Me.waitFor(() -> Me.texts(list, R.id.tv_name).contains("维修组"));

        // Into the new department, and a member added there.
        Me.row(list, R.id.tv_name, "维修组").performClick();
        // Entering the new, still empty department replaces the list; the seeded manager row
        // disappearing is the sign that it has loaded, and only then is a member added there.
        Me.waitFor(() -> !Me.texts(list, R.id.tv_name).contains("王经理"));
        book.findViewById(R.id.btn_create_user).performClick();
        CreateUserActivity create = Me.next(book, CreateUserActivity.class);
        RecyclerView form = create.findViewById(R.id.recycler_view);
        Me.type(Me.row(form, R.id.tv_title, "姓名").findViewById(R.id.et_content), "李师傅");
        Me.type(Me.row(form, R.id.tv_title, "手机号").findViewById(R.id.et_content), "13900000002");
        // The role row opens a choice list; Me.pick(0) takes its first entry, and the commit below
        // sends that entry's role_id.
        Me.row(form, R.id.tv_title, "角色").performClick();
        Me.pick(0);
        create.findViewById(R.id.btn_commit).performClick();
        Me.returnTo(book, create);

        JSONObject sent = Me.lastCall(mServer, "team/createEmp");
        // The phone number typed into the form goes out as the account field, and the first role
        // choice is expected to send role_id 7.
        assertEquals("13900000002", sent.getString("account"));
        assertEquals(7, sent.getIntValue("role_id"));
        Me.waitFor(() -> Me.texts(list, R.id.tv_name).contains("李师傅"));
        // The new member's row shows the role picked, whose display text is 经理.
        assertEquals("经理", ((TextView) Me.row(list, R.id.tv_name, "李师傅").findViewById(R.id.tv_role)).getText().toString());
    }

    @Test
    public void memberWithoutNameIsNotSent() {
        AddressBookActivity book = openBook();
        book.findViewById(R.id.btn_create_user).performClick();
        CreateUserActivity create = Me.next(book, CreateUserActivity.class);
        // Committing with an empty name must stop at the toast: the form stays open and no
        // team/createEmp request is recorded, so lastCall returns null.
        create.findViewById(R.id.btn_commit).performClick();
        Me.waitFor(() -> "请填写成员名称".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
        assertEquals(null, Me.lastCall(mServer, "team/createEmp"));
    }

    @Test
    public void searchFindsMemberAndItsDetailCanBeEdited() {
        // Added before any screen opens, so the search can find it; the user_id 2 given here is
        // the one the delete test later expects in team/deleteEmp.
        Me.member(mServer, 2, "13900000002", "李师傅");
        AddressBookSearchActivity search = Me.start(AddressBookSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressBookSearchActivity.class));
        EditText key = search.findViewById(R.id.et_search);
        key.setText("李");
        // Setting the text only fills the box; firing the IME search action is what this test
        // relies on to run the search.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        Me.waitFor(() -> Me.texts(found, R.id.tv_name).contains("李师傅"));
        // The key matches only the new member, so the manager seeded into the same department is
        // left out of the results.
        assertFalse(Me.texts(found, R.id.tv_name).contains("王经理"));

        Me.row(found, R.id.tv_name, "李师傅").performClick();
        UserDetailActivity detail = Me.next(search, UserDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        Me.waitFor(() -> Me.texts(rows, R.id.tv_subtitle).contains("13900000002"));
        // The detail lists the member's departments, each name followed by a semicolon, so a
        // single department reads 服务部;.
        assertTrue(Me.texts(rows, R.id.tv_subtitle).contains("服务部;"));
        assertTrue(Me.texts(rows, R.id.tv_subtitle).contains("经理"));

        // Edit: a new name and a second department picked in the department picker.
        mServer.insert("departments", JSONObject.parseObject("{'dep_id':4,'team_id':9,'dep_name':'售后部','parent_id':2,'type':1}"));
        detail.findViewById(R.id.btn_edit).performClick();
        UpdateUserActivity update = Me.next(detail, UpdateUserActivity.class);
        RecyclerView form = update.findViewById(R.id.recycler_view);
        Me.type(Me.row(form, R.id.tv_title, "姓名").findViewById(R.id.et_content), "李工");
        Me.row(form, R.id.tv_title, "部门").performClick();
        DepartmentPickerActivity picker = Me.next(update, DepartmentPickerActivity.class);
        RecyclerView departments = picker.findViewById(R.id.recycler_item);
        Me.waitFor(() -> Me.texts(departments, R.id.tv_name).contains("测试科技"));
        Me.row(departments, R.id.tv_name, "测试科技").performClick();
        Me.waitFor(() -> Me.texts(departments, R.id.tv_name).contains("售后部"));
        // Ticking the button on the new department's row keeps the member's current department as
        // well, as the [3,4] sent below shows; btn_right confirms the choice back to the form.
        Me.row(departments, R.id.tv_name, "售后部").findViewById(R.id.btn_picker).performClick();
        picker.findViewById(R.id.btn_right).performClick();
        Me.returnTo(update, picker);
        update.findViewById(R.id.btn_commit).performClick();
        Me.returnTo(detail, update);

        JSONObject sent = Me.lastCall(mServer, "team/updateEmpInfo");
        assertEquals("李工", sent.getString("user_name"));
        // [3,4] is the member's original department 3 followed by the picked department 4.
        assertEquals("[3,4]", sent.getJSONArray("user_dep_arr").toJSONString());
        TextView name = detail.findViewById(R.id.tv_name);
        Me.waitFor(() -> "李工".equals(name.getText().toString()));
        // After the update the detail reloads and lists both departments as 服务部;售后部;.
        assertTrue(Me.texts(rows, R.id.tv_subtitle).contains("服务部;售后部;"));
    }

    @Test
    public void backingOutOfTheEditKeepsTheDetailAndADeleteClosesIt() {
        Me.member(mServer, 2, "13900000002", "李师傅");
        AddressBookActivity book = openBook();
        Me.row(book.findViewById(R.id.recycler_item), R.id.tv_name, "李师傅").performClick();
        UserDetailActivity detail = Me.next(book, UserDetailActivity.class);
        detail.findViewById(R.id.btn_edit).performClick();
        UpdateUserActivity update = Me.next(detail, UpdateUserActivity.class);
        // Backing out of the editor with the system back action must return to a detail that is
        // still open.
        update.onBackPressed();
        Me.returnTo(detail, update);
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.btn_edit).performClick();
        update = Me.next(detail, UpdateUserActivity.class);
        update.findViewById(R.id.btn_delete).performClick();
        // The delete asks for confirmation first, and Me.confirm accepts it before the editor is
        // expected to close.
        Me.confirm();
        Me.returnTo(detail, update);
        // The delete sends the id of the member added at the top of this test, and the detail
        // closes along with the editor.
        assertEquals(2, Me.lastCall(mServer, "team/deleteEmp").getIntValue("user_id"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theDepartmentShownIsRenamedButNotDeletedWhileItHasMembers() {
        // The department shown at opening holds the seeded manager, so deleting it is refused with
        // a toast and no team/deleteDep request, while renaming it goes through.
        AddressBookActivity book = openBook();
        // The action sheet's rows have the ids 100 (编辑部门) and 101 (删除部门).
        book.findViewById(R.id.btn_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(101).performClick();
        Me.waitFor(() -> "请先删除该部门下的成员或子部门".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Me.lastCall(mServer, "team/deleteDep"));

        book.findViewById(R.id.btn_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(100).performClick();
        EditDepartmentActivity edit = Me.next(book, EditDepartmentActivity.class);
        EditText name = edit.findViewById(R.id.et_department);
        // The editor opens with the current department name already filled in.
        assertEquals("服务部", name.getText().toString());
        name.setText("客服部");
        edit.findViewById(R.id.btn_commit).performClick();
        Me.returnTo(book, edit);
        assertEquals(3, Me.lastCall(mServer, "team/editDep").getIntValue("dep_id"));
        // The renamed title is checked in the RecyclerView nested inside the tab bar, not in the
        // member list.
        RecyclerView tabs = book.findViewById(R.id.tab_bar).findViewById(R.id.recycler_view);
        Me.waitFor(() -> Me.texts(tabs, R.id.tv_title).contains("客服部"));
        // Its member is in it under the new name.
        Me.row(book.findViewById(R.id.recycler_item), R.id.tv_name, "王经理").performClick();
        RecyclerView rows = Me.next(book, UserDetailActivity.class).findViewById(R.id.recycler_view);
        // The member's detail, opened after the rename, shows the department under its new name.
        Me.waitFor(() -> Me.texts(rows, R.id.tv_subtitle).contains("客服部;"));
    }
}
