/*
 * Shows ShareFragment over a bare FragmentActivity with a titled ShareObject and checks the
 * intents its SMS and email buttons start. It also checks that the panel removes itself after a
 * share or a tap on its root, and that it is rebuilt when a saved activity is recreated. show
 * builds a new activity on each call, so the email check runs on a fresh screen.
 */
package com.zalnovia.com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.zalnovia.com.R;
import com.zalnovia.com.common.fragment.share.ShareFragment;
import com.zalnovia.com.common.fragment.share.bean.ShareObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The share panel that task detail, knowledge detail and share template lay over their screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {

    /**
     * show uses commitNow, so the panel's buttons can be clicked right after it returns.
     */
    private FragmentActivity show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareObject object = new ShareObject();
        object.setTitle("测试科技【上门维修】");
        object.setContent("打开链接，立即提交工单");
        object.setWebpageUrl("https://www.example/t/42");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ShareFragment(object)).commitNow();
        return activity;
    }

    @Test
    public void sharesTheLinkBySmsAndEmailThenCloses() {
        FragmentActivity activity = show();
        Session.click(activity, R.id.btn_sms);
        // getNextStartedActivity takes the intent the click recorded, which Robolectric captures
        // instead of starting a real SMS app.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        // The SMS body only has to contain the webpage URL, so extra wording around the link does
        // not break the check.
        assertTrue(sms.getStringExtra("sms_body").contains("https://www.example/t/42"));
        // The panel removes itself through posted work, so the looper is idled before checking
        // that btn_sms is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.btn_sms));

        // The first panel has closed, so a new activity and panel are needed for the email share.
        activity = show();
        Session.click(activity, R.id.btn_email);
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:", email.getDataString());
        assertEquals("测试科技【上门维修】", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void tappingOutsideThePanelCloses() {
        FragmentActivity activity = show();
        // No looper idle comes before the check here, so the close on a root tap takes effect
        // immediately.
        Session.click(activity, R.id.root_layout);
        assertNull(activity.findViewById(R.id.btn_wechat_friend));
    }

    @Test
    public void aPanelLeftOpenIsRestoredWithItsScreen() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ShareFragment(new ShareObject())).commitNow();
        Bundle state = new Bundle();
        controller.pause().stop().saveInstanceState(state);
        FragmentActivity restored = Robolectric.buildActivity(FragmentActivity.class).create(state).get();
        assertTrue(restored.getSupportFragmentManager().getFragments().get(0) instanceof ShareFragment);
    }
}
