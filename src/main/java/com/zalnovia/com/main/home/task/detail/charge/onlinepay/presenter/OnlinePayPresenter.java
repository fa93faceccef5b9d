/*
 * Turns a payment request into a QR code image and relays payment confirmations to the screen. The
 * constructor registers a ChargeReceiver on the local broadcast bus, so the presenter listens from
 * construction until unregisterReceiver is called. requestQRCode asks GetQRCodeService for the
 * code text. Its callback either renders that text to a 600x600 bitmap and hands both to the view,
 * or forwards the failure code and message. A broadcast with the payment action reaches
 * clientDidPay through the receiver, which passes its text straight to the view.
 */
package com.zalnovia.com.main.home.task.detail.charge.onlinepay.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalnovia.com.main.home.task.detail.charge.onlinepay.model.GetQRCodeService;
import com.zalnovia.com.main.home.task.detail.charge.onlinepay.model.IGetQRCode;
import com.zalnovia.com.main.home.task.detail.charge.onlinepay.receiver.ChargeReceiver;
import com.zalnovia.com.main.home.task.detail.charge.onlinepay.view.IOnlinePayView;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.Hashtable;
import java.util.List;

public class OnlinePayPresenter implements IOnlinePayPresenter {
    private Context mContext;
    private IOnlinePayView mView;
    private IGetQRCode mGetQRCodeService;
    private ChargeReceiver mReceiver;

    public OnlinePayPresenter(Context context, IOnlinePayView view) {
        mContext = context;
        mView = view;
        mGetQRCodeService = new GetQRCodeService();
        // Registration happens in the constructor, so every presenter instance starts listening at
        // once and each one needs a matching unregisterReceiver call.
        registerReceiver();
    }

    private void registerReceiver() {
        mReceiver = new ChargeReceiver(this);
        IntentFilter theFilter = new IntentFilter();
        // Only this action is delivered, and ChargeReceiver checks the same string again before
        // calling back.
        theFilter.addAction("CLIENT_DID_PAY_BROADCAST");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, theFilter);
    }

    @Override
    public void unregisterReceiver() {
        // Unregisters the same mReceiver instance that registerReceiver added, since
        // LocalBroadcastManager matches receivers by instance.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    @Override
    public void requestQRCode(String taskId, boolean issueInvoice, List<ChargeItem> items, double amount, String mark) {
        mGetQRCodeService.requestQRCode(taskId, issueInvoice, items, amount, mark, new IGetQRCode.Callback() {
            @Override
            public void onGetQRCode(String codeContent) {
                // A null bitmap reaches the view when the code text is empty or encoding fails;
                // the raw text is passed along in both cases.
                Bitmap bitmap = createQRCode(codeContent);
                mView.onGetQRCode(bitmap, codeContent);
            }

            @Override
            public void onGetQRCodeFailure(int code, String msg) {
                mView.onGetQRCodeFailure(code, msg);
            }
        });
    }

    private Bitmap createQRCode(String codeContent) {
        // Fixed settings: 600 by 600 pixels, UTF-8 text, error correction hint "H", margin hint
        // "2", black modules on white.
        return createQRCodeBitmap(codeContent, 600, 600, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    //生成二维码Bitmap
    public Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String character_set, String errorCorrection, String margin, int color_black, int color_white) {
        //字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Null or empty text cannot be encoded, so the caller receives null.
            return null;
        }
        //宽和高>=0
        if (widthPix >= 0 && heightPix >= 0) {
            try {
                /** 1.设置二维码相关配置 */
                Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
                //字符转码格式设置
                if (!TextUtils.isEmpty(character_set)) {
                    hst.put(EncodeHintType.CHARACTER_SET, character_set);
                }
                //容错级别设置
                if (!TextUtils.isEmpty(errorCorrection)) {
                    hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
                }
                //空白边距设置
                if (!TextUtils.isEmpty(margin)) {
                    hst.put(EncodeHintType.MARGIN, margin);
                }
                /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
                BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

                /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
                int[] pixels = new int[widthPix * heightPix];
                // Rows form the outer loop and columns the inner one, filling the flat array in
                // row-major order.
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < widthPix; x++) {
                        //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                        if (bitMatrix.get(x, y)) {
                            // Row-major index: in a 600-pixel-wide image, module x=5, y=2 lands at
                            // 2*600+5 = 1205.
                            pixels[y * widthPix + x] = color_black;//黑色色块像素设置
                        } else {
                            pixels[y * widthPix + x] = color_white;// 白色色块像素设置
                        }
                    }
                }

                /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
                Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
                // The stride equals widthPix because the array holds one full row per widthPix
                // entries, with no padding.
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
                return bitmap;
            } catch (WriterException e) {
                // Encoding failures are only logged, and control falls through to the null return
                // below.
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void clientDidPay(String mark) {
    	// The text from the broadcast extra is passed on unchanged and is null when the extra is
    	// absent.
    	mView.onClientDidPay(mark);
    }
}
