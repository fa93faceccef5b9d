/*
 * Turns storehouse bill JSON from the server into StorehouseBill objects, and builds the form
 * field list for a bill type from bundled asset files. parse lets fastjson fill the matching bill
 * properties first. It then assembles the flat prefixed keys (customer_, store_, create_, handle_,
 * relate_) into nested Client, Storehouse, User and Photo objects, and hands each product to
 * GoodsParser. parseFields is independent of parse: it picks one asset JSON by bill type and maps
 * its fields array to text or goods field objects. Both methods are static and keep no state.
 */
package com.zalnovia.com.helper.beanparser;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Storehouse;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailBaseField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailGoodsField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailTextField;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class StorehouseBillParser {

    /**
     * fastjson's toJavaObject fills only the properties whose names match keys, so the nested
     * objects below are built by hand from flat keys. Missing int keys read through getIntValue
     * become 0, so a bill without a handler gets a User with id 0 and a null name.
     */
    public static StorehouseBill parse(JSONObject jsonObject) {
        StorehouseBill bill = JSONObject.toJavaObject(jsonObject, StorehouseBill.class);
        String customerName = jsonObject.getString("customer_name");
        Client client = new Client();
        client.setName(customerName);
        bill.setClient(client);
        String storeId = jsonObject.getString("store_id");
        String storeName = jsonObject.getString("store_name");
        Storehouse storehouse = new Storehouse();
        storehouse.setStorehouseId(storeId);
        storehouse.setName(storeName);
        //创建人信息
        int createUid = jsonObject.getIntValue("create_uid");
        String createUserName = jsonObject.getString("create_uname");
        User creator = new User(createUid, createUserName);
        //操作人信息
        int handleUserId = jsonObject.getIntValue("handle_uid");
        String handleUserName = jsonObject.getString("handle_uname");
        User handler = new User(handleUserId, handleUserName);
        //指向人信息
        int relateUserId = jsonObject.getIntValue("relate_uid");
        String relateUserName = jsonObject.getString("relate_uname");
        User relatedUser = new User(relateUserId, relateUserName);
        //创建时间
        String createTime = jsonObject.getString("create_time");
        //操作时间
        String handleTime = jsonObject.getString("handle_time");
        //签名时间
        String signTime = jsonObject.getString("relate_sign_time");
        //签名照片
        String signPhotoUrl = jsonObject.getString("relate_sign");
        Photo signPhoto = new Photo();
        signPhoto.setFullImageUrl(signPhotoUrl);
        // The preview URL is the full URL with "!min" appended, so .../a.jpg becomes
        // .../a.jpg!min, and the same Photo holds both.
        signPhoto.setPreviewUrl(signPhotoUrl + "!min");
        //单据中的产品
        JSONArray jsonArray = jsonObject.getJSONArray("pdt_info");
        // Without pdt_info, the goods list is left as toJavaObject set it rather than replaced.
        // Each array element must be a JSON object, as the cast below assumes.
        if (jsonArray != null) {
            List<Goods> goodsList = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject goodsJson = (JSONObject) jsonArray.get(i);
                goodsList.add(GoodsParser.parse(goodsJson));
            }
            bill.setGoodsList(goodsList);
        }
        bill.setStorehouse(storehouse);
        bill.setCreator(creator);
        bill.setHandler(handler);
        bill.setRelatedUser(relatedUser);
        bill.setCreateTime(createTime);
        bill.setHandleTime(handleTime);
        bill.setSignTime(signTime);
        bill.setSignPhoto(signPhoto);
        return bill;
    }

    /**
     * Builds a fresh list on each call from the asset file chosen by stockInOutType; purchase and
     * other-in bills share purchase_in.json.
     */
    public static List<StorehouseBillDetailBaseField> parseFields(Context context, int stockInOutType) {
        String fileName = null;
        if (stockInOutType == StorehouseBill.STOREHOUSE_BILL_TYPE_PURCHASE
                || stockInOutType == StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_IN) {//采购入库
            fileName = "purchase_in.json";
        } else if (stockInOutType == StorehouseBill.STOREHOUSE_BILL_TYPE_GIVE_BACK) {//销退入库
            fileName = "give_back.json";
        } else if (stockInOutType == StorehouseBill.STOREHOUSE_BILL_TYPE_RETURN) {//客户退货入库
            fileName = "return.json";
        } else if (stockInOutType == StorehouseBill.STOREHOUSE_BILL_TYPE_USE) {//出库使用
            fileName = "use.json";
        } else if (stockInOutType == StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_OUT) {//其他出库
            fileName = "other_out.json";
        }
        List<StorehouseBillDetailBaseField> list = new ArrayList<>();
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String lineString = "";
            String line;
            // Lines are joined without separators, which JSON tolerates because line breaks
            // between tokens are only whitespace.
            while ((line = bufferedReader.readLine()) != null) {
                lineString += line;
            }
            JSONObject object = (JSONObject) JSON.parse(lineString);
            JSONArray array = object.getJSONArray("fields");
            for (int i = 0; i < array.size(); i++) {
                JSONObject fieldObject = array.getJSONObject(i);
                String title = fieldObject.getString("title");
                String placeholder = fieldObject.getString("placeholder");
                boolean required = fieldObject.getBooleanValue("require");
                int type = fieldObject.getIntValue("type");
                StorehouseBillDetailBaseField baseField;
                // Only the goods type gets a goods field; every other type value, including 0 from
                // a missing type key, becomes a text field.
                if (type == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_GOODS) {
                    baseField = new StorehouseBillDetailGoodsField();
                } else {
                    baseField = new StorehouseBillDetailTextField();
                }
                baseField.setType(type);
                baseField.setTitle(title);
                baseField.setPlaceholder(placeholder);
                // A missing require key reads as false, so the field is optional.
                baseField.setRequired(required);
                list.add(baseField);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
