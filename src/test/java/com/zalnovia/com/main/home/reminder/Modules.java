package com.zalnovia.com.main.home.reminder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.client.Clients;
import com.zalnovia.standin.HomeModules;
import com.zalnovia.standin.StandInServer;

/**
 * Test support for the home modules: the stand-in with the reminder, evaluation, knowledge and
 * location answers, and an administrator (user 1 of team 9) signed in once the team's reminder and
 * knowledge categories and work statuses are loaded.
 */
public final class Modules {

    private Modules() {
    }

    public static StandInServer server() throws Exception {
        StandInServer server = Clients.server();
        HomeModules.register(server);
        server.insert("reminder_categories", JSON.parseObject("{'category_id':'rc1','name':'合同续约'}"));
        server.insert("knowledge_categories", JSON.parseObject("{'category_id':'kc1','name':'维修手册'}"));
        server.insert("work_statuses", JSON.parseObject("{'id':1,'text':'空闲','color':'#00cc00'}"));
        return server;
    }

    public static void signIn(StandInServer server) {
        SignedIn.signIn(server, 0, "");
        SignedIn.waitFor(() -> !DataHandler.getInstance().getTeamDataHandler().getReminderCategories().isEmpty()
                && !DataHandler.getInstance().getTeamDataHandler().getKnowledgeCategories().isEmpty()
                && !DataHandler.getInstance().getTeamDataHandler().getStatusList().isEmpty());
    }

    /** A reminder as the server keeps it; status 1 in hand, 2 closed. */
    public static JSONObject reminder(StandInServer server, String id, String client, String date, int status) {
        return server.insert("reminders", JSON.parseObject("{'remind_id':'" + id + "','remind_date':'" + date
                + "','remind_type':1,'status':" + status + ",'category_id':'rc1','category_name':'合同续约','customer_id':'c"
                + id + "','customer_name':'" + client + "','note':'备注" + id + "','creater_id':1,'creater_name':'张师傅',"
                + "'create_time':'2024-01-01 08:00:00','remind_sms_config':{'isSend':false}}"));
    }

    public static boolean shows(Activity activity, String text) {
        return Clients.shows(activity, text);
    }

    /** The number shown on the tab bar item with the given title. */
    public static String number(Activity activity, String title) {
        View view = Clients.withText(activity.getWindow().getDecorView(), title);
        while (view.findViewById(R.id.tv_number) == null) {
            view = (View) view.getParent();
        }
        return ((TextView) view.findViewById(R.id.tv_number)).getText().toString();
    }
}
