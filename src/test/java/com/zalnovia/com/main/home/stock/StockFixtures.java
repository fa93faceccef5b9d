package com.zalnovia.com.main.home.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.standin.StandInServer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Test support for stock: the stand-in with the goods and bill actions, storehouse "总仓" (s1)
 * and category "配件" (c1), an administrator signed in (user 1 of team 9) with goods (4), stock
 * (9) and parts (16) bought, and view look-ups.
 */
public final class StockFixtures {

    private StockFixtures() {
    }

    /**
     * These are the reference rows every stock test relies on: storehouse s1 (总仓) with no
     * managers, and category c1 (配件), which product() files goods under.
     */
    public static StandInServer server() throws Exception {
        StandInServer server = SignedIn.server();
        server.insert("storehouses", JSON.parseObject("{'store_id':'s1','store_name':'总仓','managerArr':[]}"));
        server.insert("goods_categories", JSON.parseObject("{'category_id':'c1','name':'配件'}"));
        return server;
    }

    /** Lets the answers still on their way arrive first, so none lands in a later test. */
    public static void stop(StandInServer server) throws Exception {
        // Reads HTTPMgr's private static client by reflection. If the field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field client = HTTPMgr.class.getDeclaredField("sClient");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        // First settle, then wait until the OkHttp dispatcher has no running calls. Only then is
        // the server shut down, so no answer lands in the next test.
        SignedIn.settle();
        SignedIn.waitFor(() -> calls.runningCallsCount() == 0);
        // This always-true wait gives work posted by the last answers one more turn before
        // shutdown.
        SignedIn.waitFor(() -> true);
        server.shutdown();
    }

    /** Waits for the storehouses and categories the sign-in loads. */
    public static void signIn(StandInServer server) {
        SignedIn.signIn(server, 0, "", 4, 9, 16);
        // Both lists must be non-empty before a test goes on, because the storehouse picker offers
        // what the sign-in loaded.
        SignedIn.waitFor(() -> !DataHandler.getInstance().getStockDataHandler().getStorehouses().isEmpty()
                && !DataHandler.getInstance().getTeamDataHandler().getGoodsCategories().isEmpty());
    }

    /** Goods as mall/product/add keeps them, with one SKU. */
    public static JSONObject product(StandInServer server, String id, String name, double price, boolean onSale) {
        // The id and name are pasted into the JSON text as they are, so a quote inside them breaks
        // the parse. The SKU id is "k" plus the id, so p1 gives kp1, the SKU that bill() and the
        // create test use.
        return server.insert("products", JSON.parseObject("{'product_id':'" + id + "','name':'" + name
                + "','is_sale':" + onSale + ",'category':['c1'],'unit':'个','skuList':[{'sku_id':'k" + id
                + "','sku_key':'统一规格','sale_price':" + price + "}]}"));
    }

    /** A bill as inout/create keeps it (pdtArr stored as pdt_info), made now. */
    public static JSONObject bill(StandInServer server, String id, int type, int status, int relateUid) {
        // create_time is the current local time as "yyyy-MM-dd HH:mm:ss". Every bill is in s1 and
        // holds one line: 2 of kp1 at 30.
        return server.insert("store_bills", JSON.parseObject("{'bill_id':'" + id + "','type':" + type + ",'status':"
                + status + ",'store_id':'s1','store_name':'总仓','relate_uid':" + relateUid + ",'relate_uname':'张师傅',"
                + "'create_uname':'张师傅','create_time':'" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
                + "','pdt_info':[{'id':'p1','sku_id':'kp1',"
                + "'name':'滤芯','num':2,'sale':30}]}"));
    }

    /** The first view below root whose text is the given text. */
    public static View withText(View root, String text) {
        // An exact match, compared by characters through contentEquals, so a non-String
        // CharSequence still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first search with children taken in index order, so the first match in that order
        // wins. Returns null when nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Waits for the text, then clicks the view (or, if not clickable, its nearest clickable parent). */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the item with the text in the latest dialog (action sheets, alerts). */
    public static void tapInDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        SignedIn.waitFor(() -> withText(root, text) != null);
        View view = withText(root, text);
        // Climbs to the nearest clickable ancestor. At the window root the parent is no longer a
        // View, so the root itself gets clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Gives what the click started a turn to run before the caller goes on.
        SignedIn.waitFor(() -> true);
    }

    /** The list row (child of a RecyclerView) that shows the text. */
    public static View row(Activity activity, String text) {
        SignedIn.waitFor(() -> shows(activity, text));
        View view = withText(activity.getWindow().getDecorView(), text);
        // The text must sit inside a RecyclerView row. Otherwise the climb reaches the window root
        // and the cast to View fails.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first view of the type below root. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        // The unchecked cast holds because first() returns only a view accepted by
        // type.isInstance, or null.
        return (T) first(root, type);
    }

    /** The first NumberPicker of a dialog (the options picker). */
    public static View withPicker(Dialog dialog) {
        // Returns null when the dialog has no NumberPicker.
        return first(dialog.getWindow().getDecorView(), android.widget.NumberPicker.class);
    }

    private static View first(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Intent next(Activity activity) {
        // peek waits without consuming the start. get then consumes it, so the next call sees the
        // start after it.
        SignedIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
