package com.zalnovia.com.main.person.percentage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.person.Me;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PercentageTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Me.server();
        Me.signIn(mServer, 2, "23", 23);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void commissionsOfTheMonthShowWithTheirTotal() {
        // End times use today's date so that D1 and D2 fall in the current month on whatever day
        // the test runs. Day 28 for D0 exists in every month.
        String today = java.time.LocalDate.now().toString();
        mServer.insert("settle_logs", JSONObject.parseObject("{'user_id':1,'order_id':'D1','template_name':'上门维修','end_time':'" + today + "',"
                + "'is_settled':true,'settle':30.5,'settled_type':1}"));
        mServer.insert("settle_logs", JSONObject.parseObject("{'user_id':1,'order_id':'D2','template_name':'安装','end_time':'" + today + "',"
                + "'is_settled':false,'settle':0}"));
        // Finished last month: not this month's.
        mServer.insert("settle_logs", JSONObject.parseObject("{'user_id':1,'order_id':'D0','template_name':'巡检','end_time':'"
                + java.time.LocalDate.now().minusMonths(1).withDayOfMonth(28) + "','is_settled':true,'settle':40,'settled_type':1}"));
        PercentageActivity activity = Me.start(PercentageActivity.class, new Intent(RuntimeEnvironment.getApplication(), PercentageActivity.class));
        TextView number = activity.findViewById(R.id.tv_task_number);
        // The count covers both of this month's logs, settled and unsettled, giving 2. D0 from
        // last month is left out.
        Me.waitFor(() -> "2".equals(number.getText().toString()));
        // The total is this month's settle amounts only: 30.5 + 0 = 30.50. D0's 40 is excluded.
        // The header uses two decimals, while the row below shows ¥30.5.
        assertEquals("30.50", ((TextView) activity.findViewById(R.id.tv_percentage_money)).getText().toString());
        RecyclerView list = ((RefreshLayout) activity.findViewById(R.id.refresh_layout)).getRecyclerView();
        // The settled log shows its amount and settled_type 1 as 钱包支付. The unsettled one shows 未结算
        // in both columns.
        assertEquals(Arrays.asList("¥30.5", "未结算"), Me.texts(list, R.id.tv_money));
        assertEquals(Arrays.asList("钱包支付", "未结算"), Me.texts(list, R.id.tv_way));
    }
}
