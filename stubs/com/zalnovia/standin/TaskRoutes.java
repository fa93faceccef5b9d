/*
 * Part of the stand-in server (see StandInServer): the task charge actions that are more than a
 * collection operation. The team's receipt settings are records of "receipt_configs" {team_id,
 * type2..type7, wxpayCode, alipayCode}; an online payment asked for is kept in "online_pays" and
 * answered with the page the client pays on; opening that page pays it and pushes "clientDidPay".
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONObject;

public final class TaskRoutes {

    private TaskRoutes() {
    }

    public static void register(StandInServer server) {
        server.handle("/api/app/internal/team/receipt/config/get", (s, params, session) -> {
            if (session == null) {
                throw new StandInServer.Failure(403, "未登录");
            }
            JSONObject config = s.find("receipt_configs", "team_id", session.get("team_id"));
            return config == null ? new JSONObject() : config;
        });
        server.handle("/api/app/internal/order/feeUrl", (s, params, session) -> {
            if (session == null) {
                throw new StandInServer.Failure(403, "未登录");
            }
            JSONObject pay = new JSONObject(params);
            pay.put("pay_id", s.nextId());
            s.insert("online_pays", pay);
            JSONObject data = new JSONObject();
            data.put("url", "https://pay.example/pay/order?pay_id=" + pay.get("pay_id"));
            return data;
        });
        server.handle("/pay/order", (s, params, session) -> {
            JSONObject pay = s.find("online_pays", "pay_id", params.get("pay_id"));
            if (pay == null) {
                throw new StandInServer.Failure(404, "没有这笔支付");
            }
            pay.put("paid", true);
            JSONObject message = new JSONObject();
            message.put("type", "clientDidPay");
            message.put("desc", "收款成功");
            s.push(message);
            return new JSONObject();
        });
    }
}
