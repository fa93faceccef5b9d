package com.zalnovia.com.main.person.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.Me;
import com.zalnovia.com.network.OSSManager;
import com.zalnovia.com.main.person.userinfo.list.UserInfoActivity;
import com.zalnovia.com.main.person.userinfo.update.UpdateMyInfoActivity;
import com.zalnovia.standin.FileStore;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Me.server();
        Me.signIn(mServer, 2, "2");
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void myNewNameShowsOnTheMeTab() {
        FragmentActivity host = Me.meTab();
        TextView name = host.findViewById(R.id.tv_personal_name);
        // The user's name comes from the server's starting data and is not set here.
        assertEquals("王经理", name.getText().toString());

        host.findViewById(R.id.root_layout).performClick();
        UserInfoActivity info = Me.next(host, UserInfoActivity.class);
        RecyclerView rows = info.findViewById(R.id.recycler_view);
        assertEquals("测试科技有限公司", ((TextView) Me.row(rows, R.id.tv_title, "所在团队").findViewById(R.id.tv_subtitle)).getText().toString());
        Me.row(rows, R.id.tv_title, "姓名").performClick();
        UpdateMyInfoActivity update = Me.next(info, UpdateMyInfoActivity.class);
        EditText field = update.findViewById(R.id.et_content);
        assertEquals("王经理", field.getText().toString());

        // An empty name is refused with a toast, and the page stays open.
        field.setText("");
        update.findViewById(R.id.btn_commit).performClick();
        Me.waitFor(() -> "姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());

        field.setText("王总");
        update.findViewById(R.id.btn_commit).performClick();
        // A valid name closes the editor and returns to the info page.
        Me.returnTo(info, update);
        JSONObject sent = Me.lastCall(mServer, "team/updateEmpInfo");
        assertEquals("王总", sent.getString("user_name"));
        // The server's user row changes, not just the request sent.
        assertEquals("王总", mServer.find("users", "user_id", 1).getString("user_name"));
        assertEquals("王总", ((TextView) Me.row(rows, R.id.tv_title, "姓名").findViewById(R.id.tv_subtitle)).getText().toString());

        // Going back lets the me tab refresh. The same name view is read again after returning.
        info.onBackPressed();
        Me.returnTo(host, info);
        assertEquals("王总", name.getText().toString());
    }

    @Test
    public void aPickedPhotoBecomesMyAvatar() throws Exception {
        FileStore.register(mServer);
        // The OSS client lives as long as its token: one for this test's server.
        AtomicBoolean token = new AtomicBoolean();
        OSSManager.getInstance().refreshToken(new OSSManager.RefreshCallback() {
            @Override
            public void onSuccess() {
                token.set(true);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // onFailure does nothing, so a failed refresh leaves token false and this wait does not
        // pass.
        Me.waitFor(token::get);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40×40 PNG is written so the picked path names a readable image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserInfoActivity info = Me.start(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        Me.row(info.findViewById(R.id.recycler_view), R.id.tv_title, "头像").performClick();
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), request.getComponent().getClassName());

        Bundle picked = new Bundle();
        // The key must be the one the info page reads from the picker's result.
        picked.putStringArrayList("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath())));
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, new Intent().putExtras(picked));
        String avatar = Me.awaitCall(mServer, "user/setAvatar").getString("avatar");
        // The avatar URL starts with FileStore.HOST, which shows the photo went through the file
        // store before setAvatar.
        assertTrue(avatar.startsWith(FileStore.HOST));
        assertEquals(avatar, mServer.find("users", "user_id", 1).getString("avatar"));
        // The cached login user is updated afterwards, not at once, so this waits for it.
        Me.waitFor(() -> avatar.equals(DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser().getAvatar()));
    }
}
