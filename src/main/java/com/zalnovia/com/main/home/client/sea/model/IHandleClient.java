package com.zalnovia.com.main.home.client.sea.model;

import com.zalnovia.com.common.bean.User;

import java.util.List;

/**
 * 处理客户
 */
public interface IHandleClient {

    /**
     * 从公海提取客户
     * @param clientId 客户的 id
     * @param callback 回调
     */
    void carryClient(String clientId, Callback callback);

    /**
     * 客户分配给员工
     * @param clientId  客户的id
     * @param belongUid 员工的 id
     * @param callback  回调
     */
    void assignClient(String clientId, int belongUid, Callback callback);

    /**
     * 修改客户的负责人
     * @param clientId  客户的 id
     * @param belongUid 新负责人 id
     * @param callback  回调
     */
    void updateClientPrincipal(String clientId, int belongUid, Callback callback);

    /**
     * 修改客户的协助者
     * @param clientId 客户的 id
     * @param helpers  新协助者列表
     * @param callback 回调
     */
    void updateClientHelper(String clientId, List<User> helpers, Callback callback);

    /**
     * 将客户移入公海
     * @param clientId 客户的 id
     * @param callback 回调
     */
    void moveToSea(String clientId, Callback callback);

    /**
     * One callback type serves every operation, so an implementer must provide all six methods
     * even when only some requests are made.
     */
    interface Callback {
        /**
         * 从公海提取客户成功
         */
        void onCarryClientSuccess();

        /**
         * 从公海提取客户失败
         *
         * @param response 错误码
         * @param message  提示信息
         */
        void onCarryClientFailure(int response, String message);

        /**
         * 客户分配成功
         */
        void onAssignClientSuccess();

        /**
         * 客户分配失败
         *
         * @param response 错误码
         * @param message  提示信息
         */
        void onAssignClientFailure(int response, String message);

        /**
         * 更新客户成功
         */
        void onUpdateClientSuccess();

        /**
         * 更新客户失败
         *
         * @param response 错误码
         * @param message  提示信息
         */
        void onUpdateClientFailure(int response, String message);
    }
}
