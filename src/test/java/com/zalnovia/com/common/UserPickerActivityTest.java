package com.zalnovia.com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerSearchActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Picking users for a form: principals, helpers, notice receivers, @ users. */
@RunWith(RobolectricTestRunner.class)
public class UserPickerActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        // Team 9 ends up with three members: the signed-in 张师傅 plus 李工 and 王工. open() waits for
        // all three.
        mServer = Session.server();
        Session.signIn(mServer);
        Session.member(mServer, 2, "13800000002", "李工");
        Session.member(mServer, 3, "13800000003", "王工");
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private UserPickerActivity open(UserPickerActivity.IntentBuilder builder) {
        Intent intent = builder.build();
        // The field index is handed back unchanged in the result, so the caller knows which form
        // field to fill.
        intent.putExtra("INTENT_KEY_FIELD_INDEX", 5);
        UserPickerActivity picker = Robolectric.buildActivity(UserPickerActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_item);
        // This waits for the server's members to fill the list. Three names means all members of
        // team 9 have loaded.
        Session.waitFor(() -> Session.texts(list, R.id.tv_name).size() == 3);
        return picker;
    }

    private static List<String> names(List<User> users) {
        List<String> names = new ArrayList<>();
        for (User user : users) {
            names.add(user.getName());
        }
        return names;
    }

    @Test
    public void multipleChoiceReturnsTheTickedUsers() {
        UserPickerActivity picker = open(new UserPickerActivity.IntentBuilder(RuntimeEnvironment.getApplication()));
        Session.clickText(picker, "李工");
        Session.clickText(picker, "王工");
        // A second tap on 李工 unticks him, leaving only 王工.
        Session.clickText(picker, "李工");
        // In multiple choice, nothing is returned until btn_right is pressed.
        Session.click(picker, R.id.btn_right);

        Intent result = Session.result(picker);
        assertEquals(Arrays.asList("王工"), names(UserPickerActivity.getSelectedUsers(result)));
        assertEquals(5, result.getIntExtra("INTENT_KEY_FIELD_INDEX", -1));
        assertFalse(UserPickerActivity.isSingleChoice(result));
    }

    @Test
    public void singleChoiceReturnsOnTheFirstTap() {
        UserPickerActivity picker = open(new UserPickerActivity.IntentBuilder(RuntimeEnvironment.getApplication())
                .singleChoice(true));
        // In single choice, the first tap returns the user and no confirm button is involved.
        Session.clickText(picker, "王工");

        Intent result = Session.result(picker);
        assertEquals(Arrays.asList("王工"), names(UserPickerActivity.getSelectedUsers(result)));
        assertTrue(UserPickerActivity.isSingleChoice(result));
    }

    @Test
    public void aSearchPickHandsTheUserBack() {
        UserPickerActivity picker = open(new UserPickerActivity.IntentBuilder(RuntimeEnvironment.getApplication())
                .singleChoice(true));
        Session.click(picker, R.id.search_bar);
        // The search screen is built from the exact intent the picker started for a result. That
        // same intent is used to hand the result back below.
        Intent searchIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        UserPickerSearchActivity search = Robolectric.buildActivity(UserPickerSearchActivity.class, searchIntent).setup().get();
        EditText key = search.findViewById(R.id.et_search);
        key.setText("李");
        // The search runs on the keyboard's search action, not while the text is being typed.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        Session.waitFor(() -> Session.texts(list, R.id.tv_name).contains("李工"));
        Session.clickText(search, "李工");

        // Session.result waits for the search screen to finish. The picker, in single choice, then
        // finishes with the user it was handed.
        shadowOf(picker).receiveResult(searchIntent, android.app.Activity.RESULT_OK, Session.result(search));
        assertEquals(Arrays.asList("李工"), names(UserPickerActivity.getSelectedUsers(Session.result(picker))));
    }

    @Test
    public void allUsersLimitsTheChoice() {
        User only = new User();
        only.setUserId(8);
        only.setName("赵工");
        Intent intent = new UserPickerActivity.IntentBuilder(RuntimeEnvironment.getApplication())
                .allUsers(Arrays.asList(only))
                .build();
        UserPickerActivity picker = Robolectric.buildActivity(UserPickerActivity.class, intent).setup().get();
        // This is read without waiting for the server, so the list comes from the allUsers given
        // in the intent.
        assertEquals(Arrays.asList("赵工"), Session.texts(picker.findViewById(R.id.recycler_item), R.id.tv_name));
        Session.clickText(picker, "赵工");
        Session.click(picker, R.id.btn_right);
        assertEquals(Arrays.asList("赵工"), names(UserPickerActivity.getSelectedUsers(Session.result(picker))));
    }
}
