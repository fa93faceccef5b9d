package com.zalnovia.com.main.person;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkStatusTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Me.server();
        // Inserted before sign-in so the status list loaded at sign-in includes it.
        mServer.insert("work_statuses", JSONObject.parseObject("{'id':4,'text':'忙碌','color':'#ff6600'}"));
        // roleType 2 signs in as a taker.
        Me.signIn(mServer, 2, "2");
        // The picker's options come from this list, so it must be loaded before the status is
        // tapped.
        Me.waitFor(() -> !DataHandler.getInstance().getTeamDataHandler().getStatusList().isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void aPickedWorkStatusIsSentAndShown() {
        FragmentActivity host = Me.meTab();
        TextView status = host.findViewById(R.id.tv_status);
        assertEquals("+设置工作状态", status.getText().toString());

        status.performClick();
        // Index 1 must land on status 4; the sent id and the stored one are both checked.
        Me.pick(1);
        assertEquals(4, Me.awaitCall(mServer, "user/setJobStatus").getIntValue("jobId"));
        Me.waitFor(() -> "忙碌".equals(status.getText().toString()));
        // The server keeps the choice on the member's row.
        assertEquals(4, mServer.find("members", "user_id", 1).getIntValue("job_status_id"));
    }
}
