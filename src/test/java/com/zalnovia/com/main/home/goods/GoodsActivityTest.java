package com.zalnovia.com.main.home.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.main.home.goods.edit.EditGoodsActivity;
import com.zalnovia.com.main.home.goods.list.GoodsActivity;
import com.zalnovia.com.main.home.goods.search.GoodsSearchActivity;
import com.zalnovia.com.main.home.stock.StockFixtures;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsActivityTest {

    private static final String ADD = "/api/app/internal/mall/product/add";

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StockFixtures.server();
        // p1 is on sale at 30 and p2 off sale at 300. Tab 0 lists all goods, tab 1 those on sale
        // and tab 2 the rest.
        StockFixtures.product(mServer, "p1", "滤芯", 30, true);
        StockFixtures.product(mServer, "p2", "水泵", 300, false);
        StockFixtures.signIn(mServer);
    }

    @After
    public void tearDown() throws Exception {
        StockFixtures.stop(mServer);
    }

    /**
     * A form row is only built once it is scrolled into view, so scroll first and wait for its
     * holder before reading its EditText.
     */
    private static EditText field(EditGoodsActivity form, int position) {
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        rows.scrollToPosition(position);
        SignedIn.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return StockFixtures.find(rows.findViewHolderForAdapterPosition(position).itemView, EditText.class);
    }

    @Test
    public void tabsByShelfAndTheMenuUnshelvesAndDeletes() {
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class).setup().visible().get();
        SignedIn.waitFor(() -> StockFixtures.shows(goods, "滤芯") && StockFixtures.shows(goods, "水泵"));
        ViewPager2 pages = goods.findViewById(R.id.view_pager);
        pages.setCurrentItem(1, false);
        SignedIn.waitFor(() -> StockFixtures.shows(goods, "滤芯") && !StockFixtures.shows(goods, "水泵"));

        StockFixtures.row(goods, "滤芯").findViewById(R.id.btn_menu).performClick();
        StockFixtures.tapInDialog("下架商品");
        SignedIn.waitFor(() -> !mServer.find("products", "product_id", "p1").getBooleanValue("is_sale"));
        // The status broadcast reloads the tabs: nothing is left on the shelf.
        SignedIn.waitFor(() -> StockFixtures.shows(goods, "暂无商品"));

        pages.setCurrentItem(2, false);
        StockFixtures.row(goods, "水泵").findViewById(R.id.btn_menu).performClick();
        StockFixtures.tapInDialog("删除商品");
        // Deleting asks a second time; without 确定 the product stays.
        StockFixtures.tapInDialog("确定");
        SignedIn.waitFor(() -> mServer.find("products", "product_id", "p2") == null);
        SignedIn.waitFor(() -> !StockFixtures.shows(goods, "水泵"));
    }

    @Test
    public void createsGoodsOnceNameCategoryAndPriceAreGivenThenEditsThem() {
        // Not made visible: only its add button is used.
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        goods.findViewById(R.id.img_btn_right).performClick();
        Intent create = StockFixtures.next(goods);
        // No goods extra means the form creates new goods rather than editing.
        assertNull(create.getParcelableExtra("INTENT_KEY_GOODS"));
        EditGoodsActivity form = Robolectric.buildActivity(EditGoodsActivity.class, create).setup().visible().get();
        field(form, 0).setText("压缩机");
        StockFixtures.tap(form, "商品分类");
        StockFixtures.tap(form, "配件");
        // The category picker closes itself after a choice; waiting until no fragments remain
        // makes sure it is gone before saving.
        SignedIn.waitFor(() -> StockFixtures.shows(form, "配件") && form.getSupportFragmentManager().getFragments().isEmpty());

        form.findViewById(R.id.btn_right).performClick();
        // Name and category alone are not enough: the sale price is required, and nothing is sent.
        SignedIn.waitFor(() -> "请填写商品销售价".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SignedIn.lastCall(mServer, ADD));

        // Row 6 is the sale price, as the toast, the saved 1200 and p1's 30 below show.
        field(form, 6).setText("1200");
        form.findViewById(R.id.btn_right).performClick();
        SignedIn.waitFor(() -> mServer.find("products", "name", "压缩机") != null);
        JSONObject created = mServer.find("products", "name", "压缩机");
        // The category is saved by its id, c1, not its name 配件.
        assertEquals("c1", created.getJSONArray("category").getString(0));
        assertEquals(1200, created.getJSONArray("skuList").getJSONObject(0).getIntValue("sale_price"));
        SignedIn.waitFor(form::isFinishing);

        // p1 has 5 in stock, which its edit keeps.
        mServer.find("products", "product_id", "p1").getJSONArray("skuList").getJSONObject(0).put("stock", 5);
        // Only the id is passed; the form loads the rest from the server, which is why the name is
        // waited for.
        Goods p1 = new Goods();
        p1.setGoodsId("p1");
        Intent edit = new Intent().putExtra("INTENT_KEY_GOODS", p1).setClassName("com.zalnovia.com", EditGoodsActivity.class.getName());
        EditGoodsActivity editor = Robolectric.buildActivity(EditGoodsActivity.class, edit).setup().visible().get();
        SignedIn.waitFor(() -> "滤芯".equals(field(editor, 0).getText().toString()));
        assertEquals("30", field(editor, 6).getText().toString());
        field(editor, 0).setText("滤芯A");
        editor.findViewById(R.id.btn_right).performClick();
        SignedIn.waitFor(() -> "滤芯A".equals(mServer.find("products", "product_id", "p1").getString("name")));
        JSONObject sku = mServer.find("products", "product_id", "p1").getJSONArray("skuList").getJSONObject(0);
        // Editing keeps the sku id, price and stock already held, and only the name changes.
        assertEquals("kp1", sku.getString("sku_id"));
        assertEquals(30, sku.getIntValue("sale_price"));
        assertEquals(5, sku.getIntValue("stock"));
    }

    @Test
    public void searchFindsGoodsByNameAndShelvesThem() {
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class).setup().visible().get();
        EditText key = search.findViewById(R.id.et_search);
        // One character matches 水泵 and not 滤芯.
        key.setText("水");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> StockFixtures.shows(search, "水泵"));
        assertFalse(StockFixtures.shows(search, "滤芯"));
        StockFixtures.row(search, "水泵").findViewById(R.id.btn_menu).performClick();
        StockFixtures.tapInDialog("上架商品");
        SignedIn.waitFor(() -> mServer.find("products", "product_id", "p2").getBooleanValue("is_sale"));
        // Shelving from search leaves the row in the results.
        assertTrue(StockFixtures.shows(search, "水泵"));
    }
}
