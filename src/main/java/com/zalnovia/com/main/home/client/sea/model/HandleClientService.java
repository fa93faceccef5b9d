/*
 * Sends customer-handling requests to the CRM service: assign, carry, change owner, change helpers
 * and move to the sea. Each method puts its parameters in a JSONObject, wraps them with the
 * endpoint URL in an HTTPRequest, and hands that to HTTPMgr.sendRequest. HTTPMgr answers through
 * an anonymous HTTPCallback. That callback ignores the response body and request tag and passes
 * only success, or the error code and message, to the caller's IHandleClient.Callback. No state is
 * kept between calls, so the methods can be called in any order.
 */
package com.zalnovia.com.main.home.client.sea.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 处理客户的接口实现方法
 */
public class HandleClientService implements IHandleClient {

    /**
     * 分配客户
     * @param clientId   客户的id
     * @param belongUid  新的负责人 id
     * @param callback   回调
     */
    @Override
    public void assignClient(String clientId, int belongUid, Callback callback) {
        JSONObject params = new JSONObject();
        // The server takes an array of ids under idArr, so the single clientId is wrapped in a
        // one-element list; for example "42" is sent as ["42"], with belongUId carrying the new
        // owner.
        params.put("idArr", Arrays.asList(clientId));
        params.put("belongUId", belongUid);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://crm-service.example/api/app/internal/customer/assignCustomer")
                .build();

        // The callback is optional; when it is null the request is still sent and its outcome is
        // simply dropped.
        HTTPMgr.sendRequest(request, new HTTPCallback() {
            @Override
            public void success(JSON response, int requestTag) {
                if (callback != null) {
                    callback.onAssignClientSuccess();
                }
            }

            @Override
            public void failure(int response, String message) {
                if (callback != null) {
                    callback.onAssignClientFailure(response, message);
                }
            }
        });
    }

    /**
     * 提取客户
     * @param clientId 客户的 id
     * @param callback 回调
     */
    @Override
    public void carryClient(String clientId, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("customerId", clientId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://crm-service.example/api/app/internal/customer/carryCustomer")
                .build();

        // Carrying reports through the onCarryClient pair of callbacks, separate from the update
        // callbacks.
        HTTPMgr.sendRequest(request, new HTTPCallback() {
            @Override
            public void success(JSON response, int requestTag) {
                if (callback != null) {
                    callback.onCarryClientSuccess();
                }
            }

            @Override
            public void failure(int response, String message) {
                if (callback != null) {
                    callback.onCarryClientFailure(response, message);
                }
            }
        });
    }

    /**
     * 修改负责人
     * @param clientId  客户的id
     * @param belongUid 新的负责人 id
     * @param callback  回调
     */
    @Override
    public void updateClientPrincipal(String clientId, int belongUid, Callback callback) {
        JSONObject params = new JSONObject();
        // This endpoint uses the keys customer_id and belong_uid, while the other requests here
        // use camelCase keys, so each key must match its own endpoint.
        params.put("customer_id", clientId);
        params.put("belong_uid", belongUid);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://crm-service.example/api/app/internal/customer/modifyBelong")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback() {
            @Override
            public void success(JSON response, int requestTag) {
                // Owner changes report through the onUpdateClient callbacks, which
                // updateClientHelper and moveToSea also use, so a callback cannot tell these three
                // requests apart.
                if (callback != null) {
                    callback.onUpdateClientSuccess();
                }
            }

            @Override
            public void failure(int response, String message) {
                if (callback != null) {
                    callback.onUpdateClientFailure(response, message);
                }
            }
        });
    }

    /**
     * 修改协助者
     * @param clientId 客户的 id
     * @param helpers  新协助列表
     * @param callback 回调
     */
    @Override
    public void updateClientHelper(String clientId, List<User> helpers, Callback callback) {
        // helpers must not be null because it is iterated directly; only user ids are sent, so two
        // users with ids 3 and 7 give helperIdArr [3, 7], and an empty list sends an empty array.
        List<Integer> helperIds = new ArrayList<>();
        for (User helper : helpers) {
            helperIds.add(helper.getUserId());
        }

        JSONObject params = new JSONObject();
        params.put("customerId", clientId);
        params.put("helperIdArr", helperIds);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://crm-service.example/api/app/internal/customer/modifyHelper")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback() {
            @Override
            public void success(JSON response, int requestTag) {
                if (callback != null) {
                    callback.onUpdateClientSuccess();
                }
            }

            @Override
            public void failure(int response, String message) {
                if (callback != null) {
                    callback.onUpdateClientFailure(response, message);
                }
            }
        });
    }

    /**
     * 移入公海
     * @param clientId 客户的 id
     * @param callback 回调
     */
    @Override
    public void moveToSea(String clientId, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("customerId", clientId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://crm-service.example/api/app/internal/customer/moveToSea")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback() {
            @Override
            public void success(JSON response, int requestTag) {
                // Moving to the sea also ends in onUpdateClientSuccess or onUpdateClientFailure,
                // with no callback of its own.
                if (callback != null) {
                    callback.onUpdateClientSuccess();
                }
            }

            @Override
            public void failure(int response, String message) {
                if (callback != null) {
                    callback.onUpdateClientFailure(response, message);
                }
            }
        });
    }

}
