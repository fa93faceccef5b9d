package com.zalnovia.com.main.home.client.sea.presenter;

import com.zalnovia.com.main.home.client.list.bean.ClientReqParam;

/**
 * Reloading and loading more are expected to come from ClientPresenter, which this presenter's
 * implementation extends.
 */
public interface IClientSeaPresenter {

    /**
     * 重新加载客户
     * @param param 请求参数
     */
    void reloadClients(ClientReqParam param);

    /**
     * 加载更多的客户
     * @param param 请求参数
     */
    void loadMoreClients(ClientReqParam param);

    /**
     * 客户分配给员工
     * @param clientId  客户id
     * @param belongUid 负责人 id
     */
    void assignClient(String clientId, int belongUid);

    /**
     * 提取客户
     */
    void carryClient(String clientId);

}
