package com.zalnovia.com.main.person.wallet.withdraw.model;

/**
 * 绑定微信提供给P的接口
 *
 */
public interface IBindWeChat {

    /**
     * 回调
     */
    public interface Callback {
        /** 绑定成功回调 **/
        public void onBindWeChatSuccess();

        /**
         * 绑定失败回调
         * @param statusCode 失败状态码
         * @param msg 提示
         */
        public void onBindWeChatFailure(int statusCode, String msg);
    }

    /**
     * 绑定微信
     * @param code 微信授权码，用来获取用户信息
     * @param callback 回调
     */
    public void bindWeChat(String code, Callback callback);

}
