/*
 * Builds the JSON body for a new contract from a Contract and sends it with HTTPMgr. Plain values
 * go in only when present. Area, goods, files and custom fields are each built by a helper into a
 * list, and each list is added only when it is non-empty. On success a create-contract broadcast
 * is sent before the callback is told; on failure the code and message are passed on. Both the
 * broadcast and the success report happen only when a callback was given.
 */
package com.zalnovia.com.main.home.client.contract.edit.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailBaseField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailOptionField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class CreateContractService {

    /**
     * String values are left out, not sent empty, whenever they are blank, so the server sees an
     * absent key. totalMoney is always sent, whatever its value.
     */
    public void createContract(Contract data, final Callback callback) {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(data.getName())) {
            jsonObject.put("contractName", data.getName());
        }
        if (!TextUtils.isEmpty(data.getSN())) {
            jsonObject.put("contractSNo", data.getSN());
        }
        if (!TextUtils.isEmpty(data.getType())) {
            jsonObject.put("contractType", data.getType());
        }
        if (data.getClient() != null) {
            jsonObject.put("customerId", data.getClient().getClientId());
        }
        // Contact name, phone and address are checked separately, so a contact with only a phone
        // number still sends that phone.
        if (data.getContact() != null && !TextUtils.isEmpty(data.getContact().getName())) {
            jsonObject.put("contacter", data.getContact().getName());
        }
        if (data.getContact() != null && !TextUtils.isEmpty(data.getContact().getPhoneNumber())) {
            jsonObject.put("phone", data.getContact().getPhoneNumber());
        }
        if (data.getContact() != null && !TextUtils.isEmpty(data.getContact().getAddress())) {
            jsonObject.put("addr", data.getContact().getAddress());
        }
        jsonObject.put("totalMoney", data.getMoney());
        if (!TextUtils.isEmpty(data.getSignTime())) {
            jsonObject.put("signTime", data.getSignTime());
        }
        if (!TextUtils.isEmpty(data.getEffectiveTime())) {
            jsonObject.put("startTime", data.getEffectiveTime());
        }
        if (!TextUtils.isEmpty(data.getExpiredTime())) {
            jsonObject.put("endTime", data.getExpiredTime());
        }
        if (!TextUtils.isEmpty(data.getRemark())) {
            jsonObject.put("note", data.getRemark());
        }
        if (data.getPrincipal() != null) {
            jsonObject.put("belongUId", data.getPrincipal().getUserId());
        }
        List<String> areaArray = getAreaArgument(data);
        if (areaArray.size() > 0) {
            jsonObject.put("district", areaArray);
        }
        List<JSONObject> goodsArray = getGoodsArgument(data);
        if (goodsArray.size() > 0) {
            jsonObject.put("pdtArr", goodsArray);
        }
        List<JSONObject> fileArray = getFileArgument(data);
        if (fileArray.size() > 0) {
            jsonObject.put("fileArr", fileArray);
        }
        List<JSONObject> fieldArray = getFieldArgument(data);
        if (fieldArray.size() > 0) {
            jsonObject.put("fieldArr", fieldArray);
        }

        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(jsonObject)
                .url("https://service.example/api/app/internal/contract/create")
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                // The broadcast sits inside the null check, so a call with no callback creates the
                // contract without broadcasting it.
                if (callback != null) {
                    BroadcastSender.sendCreateContractBroadcast();
                    callback.onCreateContractSuccess();
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onCreateContractFailure(code, message);
                }
            }
        });
    }

    /**
     * Collects province, city and district in that order, skipping blanks. For example, a contact
     * with a province and a city but no district yields a two-item list; no contact yields an
     * empty list, which createContract leaves out.
     */
    private List<String> getAreaArgument(Contract data) {
        List<String> array = new ArrayList<>();
        Contact contact = data.getContact();
        if (contact != null) {
            if (!TextUtils.isEmpty(contact.getProvince())) {
                array.add(contact.getProvince());
            }
            if (!TextUtils.isEmpty(contact.getCity())) {
                array.add(contact.getCity());
            }
            if (!TextUtils.isEmpty(contact.getDistrict())) {
                array.add(contact.getDistrict());
            }
        }
        return array;
    }

    /**
     * One object per goods entry, in list order. Ids, the SKU spec, name, quantity and the three
     * prices are always written; the SKU code, code, cover, unit and note are written only when
     * non-empty. A null goods list yields an empty list, so no pdtArr key is sent.
     */
    private List<JSONObject> getGoodsArgument(Contract data) {
        List<JSONObject> array = new ArrayList<>();
        if (data.getGoodsList() != null) {
            for (int i = 0; i < data.getGoodsList().size(); i++) {
                Goods goods = data.getGoodsList().get(i);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("id", goods.getGoodsId());
                jsonObject1.put("sku_id", goods.getSKUId());
                jsonObject1.put("sku_key", goods.getSpecification());
                jsonObject1.put("name", goods.getName());
                jsonObject1.put("num", goods.getNumber());
                jsonObject1.put("sale", goods.getSalePrice());
                jsonObject1.put("cost", goods.getCostPrice());
                jsonObject1.put("settle", goods.getSettlePrice());
                if (!TextUtils.isEmpty(goods.getSKUCode())) {
                    jsonObject1.put("sku_code", goods.getSKUCode());
                }
                if (!TextUtils.isEmpty(goods.getSNO())) {
                    jsonObject1.put("code", goods.getSNO());
                }
                if (!TextUtils.isEmpty(goods.getCover())) {
                    jsonObject1.put("cover", goods.getCover());
                }
                if (!TextUtils.isEmpty(goods.getUnit())) {
                    jsonObject1.put("unit", goods.getUnit());
                }
                if (!TextUtils.isEmpty(goods.getRemark())) {
                    jsonObject1.put("note", goods.getRemark());
                }
                array.add(jsonObject1);
            }
        }
        return array;
    }

    /**
     * Each file becomes an object with url, size and name; a null file list gives an empty result.
     */
    private List<JSONObject> getFileArgument(Contract data) {
        List<JSONObject> array = new ArrayList<>();
        if (data.getFiles() != null) {
            for (File file : data.getFiles()) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("url", file.getUrl());
                jsonObject1.put("size", file.getFileBytes());
                jsonObject1.put("name", file.getName());
                array.add(jsonObject1);
            }
        }
        return array;
    }

    /**
     * Sends only non-system fields, each with key, type and title, plus a value shaped by type.
     * Checkbox fields send the selected options as a list (empty when none), number fields send a
     * parsed double, and all others send their text. data.getFields() must not be null, as it is
     * iterated directly.
     */
    private List<JSONObject> getFieldArgument(Contract data) {
        List<JSONObject> array = new ArrayList<>();
        for (ContractDetailBaseField field : data.getFields()) {
            if (!field.isSystemField()) {
                JSONObject jsObj = new JSONObject();
                jsObj.put("key", field.getKey());
                jsObj.put("type", field.getType());
                jsObj.put("name", field.getTitle());
                if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_CHECK_BOX) {
                    List<Object> optionArray = new ArrayList<>();
                    ContractDetailOptionField optionField = (ContractDetailOptionField) field;
                    if (optionField.getSelectedOptions() != null) {
                        optionArray.addAll(optionField.getSelectedOptions());
                    }
                    jsObj.put("value", optionArray);
                } else if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_NUMBER) {
                    String content = ((ContractDetailTextField) field).getContent();
                    // An empty number field gets no value key. Text that fails to parse, such as
                    // "12a", is sent as 0, because the exception is ignored and number keeps its
                    // starting value.
                    if (content != null && content.length() > 0) {
                        double number = 0;
                        try {
                            number = Double.parseDouble(content);
                        } catch (Exception ignored) {

                        }
                        jsObj.put("value", number);
                    }
                } else {
                    String content = ((ContractDetailTextField) field).getContent();
                    // A blank text field still goes into the list with key, type and name, but
                    // with no value key.
                    if (!TextUtils.isEmpty(content)) {
                        jsObj.put("value", content);
                    }
                }
                array.add(jsObj);
            }
        }
        return array;
    }

    /**
     * Failure receives the code and message from HTTPCallback unchanged.
     */
    public interface Callback {
        void onCreateContractSuccess();

        void onCreateContractFailure(int code, String message);
    }

}
