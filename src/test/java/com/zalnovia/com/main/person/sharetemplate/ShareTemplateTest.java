package com.zalnovia.com.main.person.sharetemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.fragment.share.ShareFragment;
import com.zalnovia.com.main.person.Me;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTemplateTest {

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
    public void enabledTemplatesShowTheirCodeAndShare() {
        mServer.insert("templates", JSONObject.parseObject("{'template_id':'t1','name':'上门维修','enabled':1,'link':'https://form.example/t1'}"));
        // t2 is disabled, so it must not get a card.
        mServer.insert("templates", JSONObject.parseObject("{'template_id':'t2','name':'停用表单','enabled':0,'link':'https://form.example/t2'}"));
        ShareTemplateActivity activity = Me.start(ShareTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareTemplateActivity.class));
        TextView page = activity.findViewById(R.id.tv_page);
        // The page count of 1/1 shows loading has finished and that the disabled t2 was left out.
        Me.waitFor(() -> "1/1".equals(page.getText().toString()));
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        assertEquals("上门维修", Me.texts(cards, R.id.name_text).get(0));
        assertEquals("测试科技有限公司", Me.texts(cards, R.id.team_name_text).get(0));

        Me.rows(cards).get(0).findViewById(R.id.save_text).performClick();
        // Saving is reported only by a toast, so the test waits for that text.
        Me.waitFor(() -> "二维码已保存到相册".equals(ShadowToast.getTextOfLatestToast()));

        Me.rows(cards).get(0).findViewById(R.id.share_text).performClick();
        // The fragment list stays empty until the share sheet is added.
        Me.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ShareFragment);
    }
}
