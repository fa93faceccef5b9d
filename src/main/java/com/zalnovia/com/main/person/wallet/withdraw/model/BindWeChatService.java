/*
 * Binds a WeChat account in two chained requests. The first sends the authorization code and reads
 * openId, nickName and avatar from the reply; the second sends those three values to store them on
 * the user. Only after the second succeeds are they written into the shared LoginUser, which the
 * withdraw screen checks to decide whether an account is bound. A failure in either request is
 * passed to the callback with its status code and message, and a null callback is allowed.
 */
package com.zalnovia.com.main.person.wallet.withdraw.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

/**
 * 绑定微信类
 *
 */
public class BindWeChatService implements IBindWeChat {

    /**
     * 获取微信HTTP接口
     * @param code 从微信取得的code
     * @param callback 回调
     */
    @Override
    public void bindWeChat(String code, final Callback callback) {
        // 参数
        JSONObject params = new JSONObject();
        params.put("type", 3);
        params.put("code", code);

        // 请求
        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params)
                .url("https://api.example/api/app/internal/common/wechat/authorised")
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int statusCode) {
                // 从返回数据中取 openId、昵称、头像
                final String openId = data.getString("openId");
                // fastjson's getString returns null for a missing key, so an absent field is sent
                // on as null in the next request.
                final String nickName = data.getString("nickName");
                final String headImg = data.getString("avatar");

                // 取得微信信息，绑定微信
                bindWeChat(openId, nickName, headImg, callback);
            }

            @Override
            public void failure(int statusCode, String msg) {
                // 失败回调，传入状态码、提示语
                if (callback != null) {
                    // The second request is never made when this first one fails.
                    callback.onBindWeChatFailure(statusCode, msg);
                }
            }
        });
    }

    /**
     * 绑定微信接口
     * @param openId 微信openid
     * @param nickName 微信昵称
     * @param headImg 微信头像
     * @param callback 回调
     */
    public void bindWeChat(final String openId, final String nickName, final String headImg, final Callback callback) {
        // 参数
        JSONObject params = new JSONObject();
        params.put("openId", openId);
        params.put("nickName", nickName);
        params.put("avatar", headImg);

        // 请求
        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params)
                .url("https://api.example/api/app/internal/user/setWXInfo")
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int statusCode) {
                // 绑定成功，将信息保存到LoginUser
                LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
                // The local copy changes only after the server accepts the binding, so a failed
                // request leaves LoginUser unchanged.
                loginUser.setWXOpenId(openId);
                loginUser.setWXUserName(nickName);
                loginUser.setWXUserAvatar(headImg);

                // 成功，调用回调
                if (callback != null) {
                    // The callback runs after LoginUser is updated, so a listener that rereads the
                    // user sees the new openId.
                    callback.onBindWeChatSuccess();
                }
            }

            @Override
            public void failure(int statusCode, String msg) {
                // 失败回调，传入状态码、提示语
                if (callback != null) {
                    callback.onBindWeChatFailure(statusCode, msg);
                }
            }
        });
    }

}
