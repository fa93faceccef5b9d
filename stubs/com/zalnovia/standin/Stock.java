/*
 * Part of the stand-in server (see StandInServer): the goods and storehouse-bill actions that are
 * more than a collection operation (routes/stock.json has the rest). Goods are records of
 * "products" as the app sends them to mall/product/add {product_id, name, is_sale, category:
 * [first, second], sno, unit, cover, skuList: [{sku_id, sku_key, sku_code, sale_price, stock, ...}]};
 * an edit (mall/product/edit) changes the fields sent and keeps each SKU's stock; lists show one
 * row per goods (or per SKU) with its first SKU's fields and first_cid / second_cid; a scanned SKU
 * code finds the SKUs that have it (mall/product/bySkuCode); for one
 * storehouse (store_id) a SKU's stock is what "stock_distributions" {product_id, sku_id,
 * store_id, store_name, stock} hold for it there. Bills are records of
 * "store_bills" (routes/task-forms.json: inout/create, inout/info) {bill_id, type, store_id,
 * relate_uid, pdt_info: [{id, sku_id, name, num, ...}], status}; a new bill gets status 0
 * (waiting) when first listed, and its maker, time and the names of its storehouse and receiver
 * as it is made; a task's outbound (9) is handled (1) by its maker as it is made; confirming or
 * cancelling keeps who did it and when; confirming a 领用出库 bill (7) with a receiver makes it
 * wait for the receiver's signature (3); that signature (inout/confirmed) is kept as relate_sign
 * with relate_sign_time and confirms it (1). Bill lists keep the bills made within sTime..eTime.
 * A bill's goods move as it gets confirmed (1): into its storehouse (types 1-6) or out of it (7,
 * 8, 10, 11, and 9 unless its storehouse is "0", the maker's own goods), changing the SKU's stock
 * and its "stock_distributions" record there; to its receiver (7) or from who gives them back (3,
 * and 9 from "0"), changing that staff member's "emp_stocks" record {user_id, user_name,
 * product_id, sku_id, name, unit, stock, ...}; each goods adds a "stock_flows" record {bill_id,
 * bill_type, product_id, sku_id, store_id, store_name, relate_uid, num, create_time}. The staff's
 * goods (stockList) are the emp_stocks summed per SKU, with the sums held and overdrawn; a task's
 * outbound sums (extSkuSum) are what its bills not cancelled hold per SKU.
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Stock {

    static final String PRODUCTS = "products";
    static final String BILLS = "store_bills";
    private static final String PATH = "/api/app/internal/";

    private Stock() {
    }

    public static void register(StandInServer server) {
        // A bill made in the app: who made it and when, and the names of its storehouse and receiver.
        server.derive(BILLS, (s, bill, session) -> {
            if (session != null && !bill.containsKey("create_uid")) {
                bill.put("create_uid", session.get("user_id"));
                bill.put("create_uname", Crm.userName(s.find("users", "user_id", session.get("user_id"))));
                bill.put("create_time", now());
            }
            JSONObject store = s.find("storehouses", "store_id", bill.get("store_id"));
            if (store != null) {
                bill.putIfAbsent("store_name", store.getString("store_name"));
            }
            if (bill.get("relate_uid") != null) {
                bill.putIfAbsent("relate_uname", Crm.userName(s.find("users", "user_id", bill.get("relate_uid"))));
            }
            // The goods of a task's outbound go out as it is made: its maker handled it then.
            if (bill.getIntValue("type") == 9 && !bill.containsKey("handle_uid") && bill.containsKey("create_uid")) {
                bill.put("status", 1);
                bill.put("handle_uid", bill.get("create_uid"));
                bill.put("handle_uname", bill.get("create_uname"));
                bill.put("handle_time", bill.get("create_time"));
                confirmed(s, bill);
            }
        });
        server.handle(PATH + "mall/product/add", (s, params, session) -> {
            JSONObject product = new JSONObject(params);
            product.put("product_id", String.valueOf(s.nextId()));
            for (Object sku : skus(product)) {
                ((JSONObject) sku).putIfAbsent("sku_id", String.valueOf(s.nextId()));
            }
            s.insert(PRODUCTS, product);
            return product;
        });
        server.handle(PATH + "mall/product/info", (s, params, session) -> {
            JSONObject product = product(s, params.get("product_id"));
            JSONObject data = new JSONObject();
            data.put("info", flat(product, first(product)));
            data.put("skuList", skus(product));
            return data;
        });
        // The goods' fields as sent; a SKU sent keeps what the one held under its sku_id has and
        // the edit does not send (its stock).
        server.handle(PATH + "mall/product/edit", (s, params, session) -> {
            JSONObject product = product(s, params.get("product_id"));
            JSONArray sent = params.getJSONArray("skuList");
            for (int i = 0; sent != null && i < sent.size(); i++) {
                for (Object sku : skus(product)) {
                    if (same((JSONObject) sku, sent.getJSONObject(i), "sku_id")) {
                        JSONObject kept = ((JSONObject) sku).clone();
                        kept.putAll(sent.getJSONObject(i));
                        sent.set(i, kept);
                    }
                }
            }
            product.putAll(params);
            return product;
        });
        // type (the list's tab): 0 all, 1 on the shelf, 2 off the shelf; key searches names and codes.
        server.handle(PATH + "mall/product/list", (s, params, session) -> {
            JSONArray list = new JSONArray();
            for (JSONObject product : found(s, params)) {
                int type = params.getIntValue("type");
                boolean onSale = product.getBooleanValue("is_sale");
                if (type == 0 || (type == 1) == onSale) {
                    list.add(flat(product, first(product)));
                }
            }
            return new StandInServer.Counted(page(list, params), list.size());
        });
        // 扫码: the SKUs whose code is the one scanned, a row each as the goods lists read them.
        server.handle(PATH + "mall/product/bySkuCode", (s, params, session) -> {
            JSONArray rows = new JSONArray();
            for (JSONObject product : s.records(PRODUCTS)) {
                for (Object sku : skus(product)) {
                    if (params.getString("skuCode") != null && params.getString("skuCode").equals(((JSONObject) sku).getString("sku_code"))) {
                        rows.add(flat(product, (JSONObject) sku));
                    }
                }
            }
            return rows;
        });
        // One row per SKU: {list, count, totalSale, totalCost}; with store_id, the stock is that
        // storehouse's.
        server.handle(PATH + "mall/product/skuList", (s, params, session) -> {
            JSONArray rows = new JSONArray();
            String storeId = params.getString("store_id");
            for (JSONObject product : found(s, params)) {
                for (Object sku : skus(product)) {
                    JSONObject row = flat(product, (JSONObject) sku);
                    if (storeId != null) {
                        double stock = 0;
                        for (JSONObject held : s.records("stock_distributions")) {
                            stock += storeId.equals(held.getString("store_id")) && same(row, held, "sku_id") ? held.getDoubleValue("stock") : 0;
                        }
                        row.put("stock", stock);
                    }
                    rows.add(row);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", page(rows, params));
            data.put("count", rows.size());
            // What the stock of all the rows is worth at their sale and cost prices.
            double totalSale = 0;
            double totalCost = 0;
            for (Object row : rows) {
                JSONObject sku = (JSONObject) row;
                totalSale += sku.getDoubleValue("stock") * sku.getDoubleValue(sku.containsKey("sale_price") ? "sale_price" : "sale");
                totalCost += sku.getDoubleValue("stock") * sku.getDoubleValue(sku.containsKey("cost_price") ? "cost_price" : "cost");
            }
            data.put("totalSale", totalSale);
            data.put("totalCost", totalCost);
            return data;
        });
        // type 1 is the shelf flag.
        server.handle(PATH + "mall/product/updateFlag", (s, params, session) -> {
            for (Object id : params.getJSONArray("idArr")) {
                JSONObject product = product(s, id);
                if (params.getIntValue("type") == 1) {
                    product.put("is_sale", params.getBooleanValue("flag"));
                }
            }
            return new JSONObject();
        });

        // status is the tab: 1 waiting (0, or 3 waiting for the receiver's signature), 2
        // confirmed (1), 3 cancelled (2); count1..count3 are the tab totals.
        server.handle(PATH + "store/bill/inout/list", (s, params, session) -> bills(s, params, null, 0));
        server.handle(PATH + "store/bill/inout/myList", (s, params, session) ->
                bills(s, params, params.getString("userId"), params.getIntValue("billType")));
        // type 1 confirms, 2 cancels; a confirmed 领用出库 bill (7) that names its receiver waits
        // for the receiver's signature (3).
        server.handle(PATH + "store/bill/inout/handleStatus", (s, params, session) -> {
            JSONObject bill = s.find(BILLS, "bill_id", params.get("bill_id"));
            if (bill == null) {
                throw new StandInServer.Failure(404, "记录不存在");
            }
            int before = bill.getIntValue("status");
            int status = params.getIntValue("type");
            bill.put("status", status == 1 && bill.getIntValue("type") == 7 && bill.get("relate_uid") != null ? 3 : status);
            if (session != null) {
                bill.put("handle_uid", session.get("user_id"));
                bill.put("handle_uname", Crm.userName(s.find("users", "user_id", session.get("user_id"))));
                bill.put("handle_time", now());
            }
            if (bill.getIntValue("status") == 1 && before != 1) {
                confirmed(s, bill);
            }
            return bill;
        });
        // The receiver's signature: kept with its time, and the bill is then confirmed (1).
        server.handle(PATH + "store/bill/inout/confirmed", (s, params, session) -> {
            JSONObject bill = s.find(BILLS, "bill_id", params.get("bill_id"));
            if (bill == null) {
                throw new StandInServer.Failure(404, "记录不存在");
            }
            bill.put("relate_sign", params.get("sign_url"));
            bill.put("relate_sign_time", now());
            if (bill.getIntValue("status") != 1) {
                bill.put("status", 1);
                confirmed(s, bill);
            }
            return bill;
        });
        server.handle(PATH + "store/bill/inout/inHandList", (s, params, session) -> inHand(s, params.getString("userId")));
        // The staff's goods, one row per SKU with what they hold of it together, and the sums of
        // what each holds (sumPlus) and has overdrawn (sumMinus, below 0).
        server.handle(PATH + "store/report/personal/stockList", (s, params, session) -> {
            Map<String, JSONObject> rows = new LinkedHashMap<>();
            double plus = 0;
            double minus = 0;
            for (JSONObject held : s.records("emp_stocks")) {
                JSONObject row = rows.computeIfAbsent(held.getString("sku_id"), sku -> {
                    JSONObject goods = held.clone();
                    goods.remove("user_id");
                    goods.remove("user_name");
                    goods.put("stock", 0);
                    return goods;
                });
                row.put("stock", row.getDoubleValue("stock") + held.getDoubleValue("stock"));
                plus += Math.max(0, held.getDoubleValue("stock"));
                minus += Math.min(0, held.getDoubleValue("stock"));
            }
            JSONArray list = new JSONArray();
            list.addAll(rows.values());
            JSONObject data = new JSONObject();
            data.put("list", page(list, params));
            data.put("sumPlus", plus);
            data.put("sumMinus", minus);
            return new StandInServer.Counted(data, rows.size());
        });
        // What the bills of a task (ext_id) not cancelled send out per SKU: [{sku_id, sum_num}].
        server.handle(PATH + "store/bill/inout/extSkuSum", (s, params, session) -> {
            Map<String, Double> sums = new LinkedHashMap<>();
            for (JSONObject bill : s.records(BILLS)) {
                if (same(bill, params, "ext_id") && bill.getIntValue("status") != 2) {
                    for (Object line : goods(bill)) {
                        sums.merge(((JSONObject) line).getString("sku_id"), ((JSONObject) line).getDoubleValue("num"), Double::sum);
                    }
                }
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Double> sum : sums.entrySet()) {
                JSONObject row = new JSONObject();
                row.put("sku_id", sum.getKey());
                row.put("sum_num", sum.getValue());
                list.add(row);
            }
            return list;
        });
    }

    /**
     * Moves the goods of a bill just confirmed: into its storehouse (1-6) or out of it (7, 8, 10,
     * 11, and 9 unless from "0", the maker's own goods); to its receiver (7) or from who gives them
     * back (3, and 9 from "0"); a flow entry per goods.
     */
    private static void confirmed(StandInServer s, JSONObject bill) {
        int type = bill.getIntValue("type");
        boolean own = "0".equals(bill.getString("store_id"));
        int store = own ? 0 : type <= 6 ? 1 : -1;
        int staff = type == 7 ? 1 : type == 3 || type == 9 && own ? -1 : 0;
        for (Object item : goods(bill)) {
            JSONObject line = (JSONObject) item;
            double num = line.getDoubleValue("num");
            JSONObject goods = line.clone();
            goods.remove("num");
            goods.remove("note");
            goods.put("product_id", line.get("id"));
            if (store != 0) {
                JSONObject held = goods.clone();
                held.put("store_id", bill.get("store_id"));
                held.put("store_name", bill.get("store_name"));
                add(s, "stock_distributions", held, "store_id", store * num);
                JSONObject product = s.find(PRODUCTS, "product_id", line.get("id"));
                for (Object sku : product == null ? new JSONArray() : skus(product)) {
                    if (same((JSONObject) sku, line, "sku_id")) {
                        ((JSONObject) sku).put("stock", ((JSONObject) sku).getDoubleValue("stock") + store * num);
                    }
                }
            }
            if (staff != 0 && bill.get("relate_uid") != null) {
                JSONObject held = goods.clone();
                held.put("user_id", bill.get("relate_uid"));
                held.put("user_name", bill.get("relate_uname"));
                add(s, "emp_stocks", held, "user_id", staff * num);
            }
            JSONObject flow = new JSONObject();
            flow.put("bill_id", bill.get("bill_id"));
            flow.put("bill_type", type);
            flow.put("product_id", line.get("id"));
            flow.put("sku_id", line.get("sku_id"));
            flow.put("store_id", bill.get("store_id"));
            flow.put("store_name", bill.get("store_name"));
            flow.put("relate_uid", bill.get("relate_uid"));
            flow.put("num", num);
            flow.put("create_time", now());
            s.insert("stock_flows", flow);
        }
    }

    /**
     * Adds to the stock of the collection's record of the goods' SKU at its store_id or user_id
     * (where); the goods become that record when there is none.
     */
    private static void add(StandInServer s, String collection, JSONObject goods, String where, double num) {
        JSONObject held = null;
        for (JSONObject record : s.records(collection)) {
            held = same(record, goods, "sku_id") && same(record, goods, where) ? record : held;
        }
        if (held == null) {
            held = s.insert(collection, goods);
        }
        held.put("stock", held.getDoubleValue("stock") + num);
    }

    private static JSONArray goods(JSONObject bill) {
        JSONArray goods = bill.getJSONArray("pdt_info");
        return goods == null ? new JSONArray() : goods;
    }

    /** The bills waiting for someone: unconfirmed ones, and those the user is to sign for. */
    static JSONArray inHand(StandInServer s, String userId) {
        JSONArray list = new JSONArray();
        for (JSONObject bill : s.records(BILLS)) {
            bill.putIfAbsent("status", 0);
            int status = bill.getIntValue("status");
            if (status == 0 || status == 3 && userId.equals(bill.getString("relate_uid"))) {
                list.add(bill);
            }
        }
        return list;
    }

    private static boolean same(JSONObject a, JSONObject b, String field) {
        return a.get(field) != null && String.valueOf(a.get(field)).equals(String.valueOf(b.get(field)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JSONObject product(StandInServer s, Object id) throws StandInServer.Failure {
        JSONObject product = s.find(PRODUCTS, "product_id", id);
        if (product == null) {
            throw new StandInServer.Failure(404, "商品不存在");
        }
        return product;
    }

    private static JSONArray skus(JSONObject product) {
        JSONArray skus = product.getJSONArray("skuList");
        return skus == null ? new JSONArray() : skus;
    }

    private static JSONObject first(JSONObject product) {
        JSONArray skus = skus(product);
        return skus.isEmpty() ? new JSONObject() : skus.getJSONObject(0);
    }

    /** The goods with the SKU's fields and its categories as the app's Goods reads them. */
    private static JSONObject flat(JSONObject product, JSONObject sku) {
        JSONObject row = product.clone();
        row.remove("skuList");
        row.remove("category");
        row.putAll(sku);
        JSONArray category = product.getJSONArray("category");
        if (category != null && category.size() > 0) {
            row.put("first_cid", category.get(0));
            row.put("second_cid", category.size() > 1 ? category.get(1) : null);
        }
        return row;
    }

    /** The goods of the category (first_cid) whose name, code or SKU code holds the key. */
    private static List<JSONObject> found(StandInServer s, JSONObject params) {
        String key = params.getString("key");
        String categoryId = params.getString("first_cid");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : s.records(PRODUCTS)) {
            JSONArray category = product.getJSONArray("category");
            if (categoryId != null && (category == null || category.isEmpty() || !categoryId.equals(category.getString(0)))) {
                continue;
            }
            if (key != null && !contains(product, "name", key) && !contains(product, "sno", key)
                    && !contains(first(product), "sku_code", key)) {
                continue;
            }
            found.add(product);
        }
        return found;
    }

    private static boolean contains(JSONObject record, String field, String key) {
        String value = record.getString(field);
        return value != null && value.contains(key);
    }

    private static JSONArray page(JSONArray rows, JSONObject params) {
        int limit = params.getIntValue("limit") > 0 ? params.getIntValue("limit") : rows.size();
        int page = Math.max(1, params.getIntValue("page"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    private static int tab(JSONObject bill) {
        int status = bill.getIntValue("status");
        return status == 1 ? 2 : status == 2 ? 3 : 1;
    }

    /**
     * userId / billType: only that receiver's bills of that type (null / 0: all); sTime / eTime:
     * only those made in that time.
     */
    private static JSONObject bills(StandInServer s, JSONObject params, String userId, int billType) {
        int[] counts = new int[4];
        JSONArray found = new JSONArray();
        String from = params.getString("sTime");
        String to = params.getString("eTime");
        for (JSONObject bill : s.records(BILLS)) {
            bill.putIfAbsent("status", 0);
            String made = bill.getString("create_time");
            if (userId != null && !userId.equals(bill.getString("relate_uid"))
                    || billType != 0 && bill.getIntValue("type") != billType
                    || from != null && !from.isEmpty() && (made == null || made.compareTo(from) < 0)
                    || to != null && !to.isEmpty() && (made == null || made.compareTo(to) > 0)) {
                continue;
            }
            counts[tab(bill)]++;
            if (tab(bill) == params.getIntValue("status")) {
                found.add(bill);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", page(found, params));
        data.put("count", found.size());
        for (int i = 1; i < counts.length; i++) {
            data.put("count" + i, counts[i]);
        }
        return data;
    }
}
