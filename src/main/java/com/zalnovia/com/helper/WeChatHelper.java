/*
 * Wraps the WeChat open SDK for sign-in and web-page sharing through one process-wide instance.
 * auth stores a callback and sends an authorization request. The response arrives later only when
 * the SDK response handler passes it to onResp, which forwards the outcome to the stored callback.
 * Both share overloads wrap a URL, title and description in a web-page message and send it; the
 * first always targets a single chat with no thumbnail, the second takes the scene and a thumbnail
 * from the caller. Share failures are only logged.
 */
package com.zalnovia.com.helper;

import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnovia.com.common.application.SKApplication;
import com.zalnovia.com.common.fragment.share.bean.ShareObject;

public class WeChatHelper {

    private static final String TAG = "WeChatHelper";

    /**
     * The SDK handle is built once per instance from the application context, so it does not tie
     * itself to any activity.
     */
    private IWXAPI api = WXAPIFactory.createWXAPI(SKApplication.getContext(), "YOUR_WECHAT_APP_ID", true);

    /**
     * Only one auth callback is held, and it is never cleared after a response, so a later auth
     * call replaces it and receives whatever response comes next.
     */
    private AuthCallback mAuthCallback;

    public void setAuthCallback(AuthCallback authCallback) {
        mAuthCallback = authCallback;
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and only
     * once.
     */
    public static WeChatHelper getInstance() {
        return SingleInstance.instance;
    }

    /**
     * The callback is stored before sending so it is in place when onResp runs.
     */
    public void auth(AuthCallback authCallback) {
        setAuthCallback(authCallback);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes this state back in the response, but onResp here does not compare it.
        req.state = "wx_oauth_authorization_state";
        // The app is registered with WeChat before every request, so auth does not depend on
        // another method having registered it first.
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    public void share( String title, String description, String webpageUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Always sends to a one-to-one chat; use the other overload to choose another scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public void share(ShareObject shareObject, int shareScene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareObject.getWebpageUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareObject.getTitle();
        msg.description = shareObject.getContent();
        msg.setThumbImage(shareObject.getBitmap());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // shareScene goes straight into the request, so it should be one of the
        // SendMessageToWX.Req scene constants.
        req.scene = shareScene;
        api.sendReq(req);
    }

    /**
     * Dispatches on the response type: auth results reach the callback with the authorization code
     * or the error code and text, while share results are only logged, and only on error.
     */
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (mAuthCallback != null) {
                    mAuthCallback.onSuccess(authResp.code);
                }
            } else {
                if (mAuthCallback != null) {
                    mAuthCallback.onFailure(resp.errCode, resp.errStr);
                }
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            SendMessageToWX.Resp shareResp = (SendMessageToWX.Resp) resp;
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                Log.d(TAG, "onResp: " + resp.errStr);
            }
        }
    }

    public void onReq(BaseReq req) {

    }

    private static final class SingleInstance {
        private static final WeChatHelper instance = new WeChatHelper();
    }

    public interface AuthCallback {
        void onSuccess(String code);

        void onFailure(int errCode, String errStr);
    }

}
