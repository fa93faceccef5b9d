package com.zalnovia.com.main.home.task.scan;

import static com.zalnovia.com.main.home.task.create.TaskFormSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.create.TaskFormSupport;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.scan.goods.ScanGoodsActivity;
import com.zalnovia.com.main.home.task.scan.goods.fragment.ScanGoodsResultFragment;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 扫码添加商品: each scanned SKU code adds its goods or one more of it; the list goes back to the
 * form's goods field.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanGoodsTest {

    private StandInServer mServer;
    private ScanGoodsActivity mScanner;

    @Before
    public void setUp() throws Exception {
        mServer = TaskFormSupport.startSignedIn();
        // Only g1 has a sale price. g2 and g3 share the code 690002, which the second test relies
        // on.
        mServer.insert("products", JSONObject.parseObject("{'product_id':'g1','name':'滤芯','skuList':[{'sku_id':'s1','sku_code':'690001','sale_price':25.5}]}"));
        mServer.insert("products", JSONObject.parseObject("{'product_id':'g2','name':'压缩机 A','skuList':[{'sku_id':'s2','sku_code':'690002'}]}"));
        mServer.insert("products", JSONObject.parseObject("{'product_id':'g3','name':'压缩机 B','skuList':[{'sku_id':'s3','sku_code':'690002'}]}"));
        // As on a phone, the screen is in touch mode: an edit box that gives up its focus leaves
        // none behind (the selected goods rows clear their focus when no keyboard shows).
        ((android.app.Instrumentation) Class.forName("androidx.test.platform.app.InstrumentationRegistry")
                .getMethod("getInstrumentation").invoke(null)).setInTouchMode(true);
        // The field index is echoed back in the result (checked as 2). The scanner reports which
        // form field the goods belong to.
        Intent intent = new Intent().putExtra("INTENT_KEY_FIELD_INDEX", 2).putExtra("INTENT_KEY_EXTRA", true);
        intent.setClassName("com.zalnovia.com", ScanGoodsActivity.class.getName());
        mScanner = Robolectric.buildActivity(ScanGoodsActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void scannedGoodsGoBackToTheFormsGoodsField() throws Exception {
        TextView total = mScanner.findViewById(R.id.tv_total_number);
        mScanner.onScanQRCodeSuccess("690001");
        waitFor(() -> total.getText().toString().equals("共1种, 1件"));
        // A second scan of the same code raises the piece count, not the kinds: 共1种, 1件 becomes
        // 共1种, 2件.
        mScanner.onScanQRCodeSuccess("690001");
        waitFor(() -> total.getText().toString().equals("共1种, 2件"));

        mScanner.findViewById(R.id.btn_confirm).performClick();
        ShadowActivity shadow = shadowOf(mScanner);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(2, result.getIntExtra("INTENT_KEY_FIELD_INDEX", -1));
        List<Goods> goods = result.getParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS");
        assertEquals(1, goods.size());
        assertEquals("滤芯", goods.get(0).getName());
        // The number is a double, so it is compared with a tolerance.
        assertEquals(2.0, goods.get(0).getNumber(), 0.001);
    }

    @Test
    public void aCodeOfSeveralGoodsOffersThemAndAnUnknownCodeIsReported() throws Exception {
        // A code shared by two goods opens a choice (ScanGoodsResultFragment) instead of adding
        // either one.
        mScanner.onScanQRCodeSuccess("690002");
        waitFor(() -> mScanner.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ScanGoodsResultFragment));

        mScanner.onScanQRCodeSuccess("000000");
        waitFor(() -> "未找到商品".equals(ShadowToast.getTextOfLatestToast()));
        // The choice was never answered and the unknown code added nothing, so there are still no
        // kinds. Only the prefix is checked.
        assertTrue(((TextView) mScanner.findViewById(R.id.tv_total_number)).getText().toString().startsWith("共0种"));
    }
}
