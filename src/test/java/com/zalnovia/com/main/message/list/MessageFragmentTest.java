package com.zalnovia.com.main.message.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalnovia.com.R;
import com.zalnovia.com.main.MainActivity;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.stock.bill.todo.ToDoStorehouseBillsActivity;
import com.zalnovia.com.main.message.atmessage.list.AtMessageActivity;
import com.zalnovia.com.main.message.notice.list.NoticeActivity;
import com.zalnovia.com.main.message.percentagemessage.list.PercentageMessageActivity;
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

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedIn.server();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * A row's number is added only while it is visible. A hidden number yields the title alone.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            TextView number = list.getChildAt(i).findViewById(R.id.tv_number);
            rows.add(title.getText() + (number.getVisibility() == TextView.VISIBLE ? " " + number.getText() : ""));
        }
        return rows;
    }

    @Test
    public void messagesTabShowsUnreadCountsAndOpensEachList() {
        SignedIn.signIn(mServer, 2, "2");
        // Four notices to the whole team, none read yet, and two unread @ messages.
        for (int i = 0; i < 4; i++) {
            mServer.insert("notices", JSON.parseObject("{'notice_id':'n" + i + "','team_id':9,'noticeType':1,'title':'通知" + i + "'}"));
        }
        for (int i = 0; i < 2; i++) {
            mServer.insert("messages", JSON.parseObject("{'msg_id':" + i + ",'user_id':1,'message_type':1,'is_read':false}"));
        }
        // One bill with status 0 is what makes the "待我办理 1" row appear.
        mServer.insert("store_bills", JSON.parseObject("{'bill_id':'b1','status':0}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.iv_msg).performClick();
        // Opening the tab asks the server for the unread numbers again.
        SignedIn.waitFor(() -> activity.findViewById(R.id.rv_message) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_message)).getChildCount() == 4);
        RecyclerView list = activity.findViewById(R.id.rv_message);
        // The commission row shows no number because there are no unread commission messages.
        assertEquals(Arrays.asList("通知公告 4", "任务消息 2", "提成通知", "待我办理 1"), rows(list));

        List<Class<?>> screens = Arrays.asList(NoticeActivity.class, AtMessageActivity.class,
                PercentageMessageActivity.class, ToDoStorehouseBillsActivity.class);
        // The rows open their screens in the same order as the list.
        for (int i = 0; i < screens.size(); i++) {
            list.getChildAt(i).performClick();
            assertEquals(screens.get(i).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void billsRowOnlyWhileBillsWait() {
        SignedIn.signIn(mServer, 2, "2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.iv_msg).performClick();
        SignedIn.waitFor(() -> activity.findViewById(R.id.rv_message) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_message)).getChildCount() == 3);
        assertEquals(Arrays.asList("通知公告", "任务消息", "提成通知"), rows(activity.findViewById(R.id.rv_message)));
    }
}
