/*
 * Part of the stand-in server (see StandInServer): the task charge, template and confirm code
 * actions that are more than a collection operation. The team's receipt settings are records of
 * "receipt_configs" {team_id, type2..type7, wxpayCode, alipayCode}; an online payment asked for is
 * kept in "online_pays" and answered with the page the client pays on; opening that page pays it
 * (a charge of the order paid online, pay_type 2) and pushes "clientDidPay". Charges are records of
 * "order_fees" {order_id, total_fee, pay_type, notify_time (when it was received), customer_name
 * (the order's client), handler_name (who received it)}; what they hold is added to the paid_money
 * of the order's tasks, and one paid on credit (pay_type 3) to its client's trust_used. A library
 * template ("public_templates" {template_id, template_name, trade, ...}; listed grouped by trade)
 * taken into use is copied into the team's "templates" {template_id, name, enabled, update_time,
 * ...}. A customer's confirm code is made at random for
 * the task's phone (phone1) and kept in "confirm_codes" {task_id, phone, code}, where a test reads
 * it; the latest code sent to a phone passes once, any other is refused.
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class TaskRoutes {

    private TaskRoutes() {
    }

    public static void register(StandInServer server) {
        server.handle("/api/app/internal/team/receipt/config/get", (s, params, session) -> {
            Tasks.signedIn(session);
            JSONObject config = s.find("receipt_configs", "team_id", session.get("team_id"));
            return config == null ? new JSONObject() : config;
        });
        server.handle("/api/app/internal/order/feeUrl", (s, params, session) -> {
            Tasks.signedIn(session);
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
            if (!pay.getBooleanValue("paid")) {
                // received as a charge of the order, paid online (2)
                JSONObject fee = new JSONObject();
                fee.put("prepay_id", s.nextId());
                fee.put("order_id", pay.get("orderId"));
                fee.put("pay_type", 2);
                fee.put("total_fee", pay.get("timesMoney"));
                fee.put("is_pdt_fee", pay.get("isPdtFee"));
                fee.put("note", pay.get("note"));
                fee.put("feeArr", pay.get("feeArr"));
                received(s, s.insert("order_fees", fee));
            }
            pay.put("paid", true);
            JSONObject message = new JSONObject();
            message.put("type", "clientDidPay");
            message.put("desc", "收款成功");
            s.push(message);
            return new JSONObject();
        });
        // A charge received (order/web/shoukuan) is paid now, by the order's client, on its tasks.
        server.derive("order_fees", (s, fee, session) -> {
            fee.put("handler_name", Crm.userName(s.find("users", "user_id", session.get("user_id"))));
            received(s, fee);
        });
        // The library, grouped by trade (the app titles each trade at its first template).
        server.handle("/api/app/internal/orderSet/template/library", (s, params, session) -> {
            Tasks.signedIn(session);
            List<JSONObject> library = new ArrayList<>(s.records("public_templates"));
            library.sort(Comparator.comparingInt(t -> t.getIntValue("trade")));
            return library;
        });
        server.handle("/api/app/internal/orderSet/template/library/use", (s, params, session) -> {
            Tasks.signedIn(session);
            JSONObject library = s.find("public_templates", "template_id", params.get("template_id"));
            if (library == null) {
                throw new StandInServer.Failure(404, "模板不存在");
            }
            JSONObject template = JSON.parseObject(library.toJSONString());
            template.remove("template_name");
            template.remove("trade");
            template.put("template_id", String.valueOf(s.nextId()));
            template.put("name", library.getString("template_name"));
            template.put("enabled", 1);
            template.put("update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.insert("templates", template);
            return template;
        });
        server.handle("/api/app/internal/task/sms/customerCode/get", (s, params, session) -> {
            Tasks.signedIn(session);
            JSONObject task = s.find("tasks", "task_id", params.get("taskId"));
            if (task == null) {
                throw new StandInServer.Failure(404, "记录不存在");
            }
            String phone = task.getString("phone1");
            synchronized (s) {
                s.records("confirm_codes").removeIf(c -> String.valueOf(phone).equals(c.getString("phone")));
                JSONObject code = new JSONObject();
                code.put("task_id", task.get("task_id"));
                code.put("phone", phone);
                code.put("code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
                s.insert("confirm_codes", code);
            }
            return new JSONObject();
        });
        server.handle("/api/app/internal/common/sms/customerCode/verify", (s, params, session) -> {
            Tasks.signedIn(session);
            synchronized (s) {
                for (JSONObject sent : s.records("confirm_codes")) {
                    if (String.valueOf(sent.getString("phone")).equals(params.getString("phone"))
                            && sent.getString("code").equals(params.getString("code"))) {
                        s.records("confirm_codes").remove(sent);
                        return new JSONObject();
                    }
                }
            }
            throw new StandInServer.Failure(4, "确认码错误");
        });
    }

    /** A charge received now, by the order's client: added to its tasks' paid_money (已收款). */
    private static void received(StandInServer s, JSONObject fee) {
        fee.putIfAbsent("notify_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JSONObject task = s.find("tasks", "order_id", fee.get("order_id"));
        if (task != null) {
            fee.putIfAbsent("customer_name", task.get("customer_name"));
            // paid on credit (3): taken from the client's credit line
            JSONObject client = s.find(Crm.CLIENTS, "customer_id", task.get("customer_id"));
            if (fee.getIntValue("pay_type") == 3 && client != null) {
                client.put("trust_used", client.getDoubleValue("trust_used") + fee.getDoubleValue("total_fee"));
            }
        }
        for (JSONObject one : s.records("tasks")) {
            if (String.valueOf(fee.get("order_id")).equals(one.getString("order_id"))) {
                one.put("paid_money", one.getDoubleValue("paid_money") + fee.getDoubleValue("total_fee"));
            }
        }
    }
}
