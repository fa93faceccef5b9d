/*
 * Builds the JSON body for a contract edit request from a Contract and sends it through HTTPMgr,
 * reporting the result through the nested Callback. updateContract collects the scalar properties
 * itself and calls four private builders for the district, goods, file and custom-field arrays.
 * Each builder returns an empty list when there is nothing to send, and updateContract leaves that
 * key out. The request is asynchronous, so results arrive only through the HTTPCallback. The
 * presenter calls this only after any locally picked files have been uploaded and their URLs
 * replaced.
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

public class UpdateContractService {

    /**
     * Success fires after the server accepts the edit; failure passes the HTTP layer's error code
     * and message through unchanged.
     */
    public interface Callback {
        void onUpdateContractSuccess();
        void onUpdateContractFailure(int errorCode, String errorMsg);
    }

    /**
     * Only contractId and totalMoney are always sent; every other scalar key is added only when
     * its value is non-null or non-empty, so a value cleared in the form is omitted rather than
     * sent blank. The method returns as soon as the request is queued.
     */
    public void updateContract(final Contract contract, final Callback callback) {
        final String path = "/api/app/internal/contract/edit";
        JSONObject params = new JSONObject();

        params.put("contractId", contract.getContractId());

        if (!TextUtils.isEmpty(contract.getName())) {
            params.put("contractName", contract.getName());
        }

        if (!TextUtils.isEmpty(contract.getSN())) {
            params.put("contractSNo", contract.getSN());
        }

        if (!TextUtils.isEmpty(contract.getType())) {
            params.put("contractType", contract.getType());
        }

        // Only the client id is sent; the rest of the Client object stays on the device.
        if (contract.getClient() != null) {
            params.put("customerId", contract.getClient().getClientId());
        }

        // Each contact property is checked on its own, so a contact with only a phone number sends
        // "phone" without "contacter" or "addr".
        if (contract.getContact() != null && !TextUtils.isEmpty(contract.getContact().getName())) {
            params.put("contacter", contract.getContact().getName());
        }

        if (contract.getContact() != null && !TextUtils.isEmpty(contract.getContact().getPhoneNumber())) {
            params.put("phone", contract.getContact().getPhoneNumber());
        }

        if (contract.getContact() != null && !TextUtils.isEmpty(contract.getContact().getAddress())) {
            params.put("addr", contract.getContact().getAddress());
        }

        // Sent even when zero; the presenter stores 0 for an empty or unparsable amount, so zero
        // also stands for "no amount".
        params.put("totalMoney", contract.getMoney());

        if (!TextUtils.isEmpty(contract.getSignTime())) {
            params.put("signTime", contract.getSignTime());
        }

        if (!TextUtils.isEmpty(contract.getEffectiveTime())) {
            params.put("startTime", contract.getEffectiveTime());
        }

        if (!TextUtils.isEmpty(contract.getExpiredTime())) {
            params.put("endTime", contract.getExpiredTime());
        }

        if (!TextUtils.isEmpty(contract.getRemark())) {
            params.put("note", contract.getRemark());
        }

        if (contract.getPrincipal() != null) {
            params.put("belongUId", Integer.valueOf(contract.getPrincipal().getUserId()));
        }

        // The three area parts travel as one ordered list under "district", not under separate
        // keys.
        List<String> areaParams = getAreaArgument(contract);
        if (areaParams.size() > 0) {
            params.put("district", areaParams);
        }

        List<JSONObject> goodsParams = getGoodsArgument(contract);
        if (goodsParams.size() > 0) {
            params.put("pdtArr", goodsParams);
        }

        List<JSONObject> fileParams = getFileArgument(contract);
        if (fileParams.size() > 0) {
            params.put("fileArr", fileParams);
        }

        List<JSONObject> fieldParams = getFieldArgument(contract);
        if (fieldParams.size() > 0) {
            params.put("fieldArr", fieldParams);
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://backend.example" + path)
                .build();

        // The anonymous HTTPCallback forwards the outcome to the caller's Callback; the response
        // body itself is not read.
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int statusCode) {
                // Both the edit broadcast and the success callback run only when a callback was
                // passed in.
                if (callback != null) {
                    BroadcastSender.sendEditContractBroadcast();
                    callback.onUpdateContractSuccess();
                }
            }

            @Override
            public void failure(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onUpdateContractFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Collects province, city and district in that order, skipping empty parts. For example,
     * province "A", empty city and district "C" yield ["A", "C"], so list position alone does not
     * tell which level an entry is. A null contact gives an empty list.
     */
    private List<String> getAreaArgument(Contract contract) {
        List<String> areas = new ArrayList<>();
        Contact contact = contract.getContact();
        if (contact != null) {
            if (!TextUtils.isEmpty(contact.getProvince())) {
                areas.add(contact.getProvince());
            }
            if (!TextUtils.isEmpty(contact.getCity())) {
                areas.add(contact.getCity());
            }
            if (!TextUtils.isEmpty(contact.getDistrict())) {
                areas.add(contact.getDistrict());
            }
        }
        return areas;
    }

    /**
     * Turns each Goods into one JSON object. The id, SKU, name, quantity and three price keys are
     * always written, even when null, while code, cover, unit and note are added only when
     * non-empty. A null goods list yields an empty list, and the caller then omits "pdtArr".
     */
    private List<JSONObject> getGoodsArgument(Contract contract) {
        List<JSONObject> goods = new ArrayList<>();

        if (contract.getGoodsList() != null) {
            for (int i = 0;i < contract.getGoodsList().size();i++) {
                Goods singleGoods = contract.getGoodsList().get(i);
                JSONObject params = new JSONObject();
                params.put("id", singleGoods.getGoodsId());
                params.put("sku_id", singleGoods.getSKUId());
                params.put("sku_key", singleGoods.getSpecification());
                params.put("name", singleGoods.getName());
                params.put("num", singleGoods.getNumber());
                params.put("sale", singleGoods.getSalePrice());
                params.put("cost", singleGoods.getCostPrice());
                params.put("settle", singleGoods.getSettlePrice());

                // The optional goods keys follow the same omit-when-empty rule as the contract's
                // own fields.
                if (!TextUtils.isEmpty(singleGoods.getSKUCode())) {
                    params.put("sku_code", singleGoods.getSKUCode());
                }
                if (!TextUtils.isEmpty(singleGoods.getSNO())) {
                    params.put("code", singleGoods.getSNO());
                }
                if (!TextUtils.isEmpty(singleGoods.getCover())) {
                    params.put("cover", singleGoods.getCover());
                }
                if (!TextUtils.isEmpty(singleGoods.getUnit())) {
                    params.put("unit", singleGoods.getUnit());
                }
                if (!TextUtils.isEmpty(singleGoods.getRemark())) {
                    params.put("note", singleGoods.getRemark());
                }

                goods.add(params);
            }
        }

        return goods;
    }

    /**
     * Writes url, size and name for every file. The URL is whatever the File holds at call time,
     * which after the presenter's upload step is the uploaded address rather than the local path.
     */
    private List<JSONObject> getFileArgument(Contract contract) {
        List<JSONObject> files = new ArrayList<>();
        if (contract.getFiles() != null) {
            for (File file : contract.getFiles()) {
                JSONObject fileParams = new JSONObject();
                fileParams.put("url", file.getUrl());
                fileParams.put("size", file.getFileBytes());
                fileParams.put("name", file.getName());
                files.add(fileParams);
            }
        }
        return files;
    }

    /**
     * Builds one entry per custom field, skipping system fields. The value's JSON type depends on
     * the field type: a list for check boxes, a double for numbers, and a string otherwise.
     */
    private List<JSONObject> getFieldArgument(Contract contract) {
        List<JSONObject> fields = new ArrayList<>();
        List<ContractDetailBaseField> textFields = contract.getFields();
        for (ContractDetailBaseField field : textFields) {
            // System fields are left out; only custom fields go into "fieldArr".
            if (field.isSystemField()) {
                continue;
            }
            JSONObject fieldParams = new JSONObject();
            fieldParams.put("key", field.getKey());
            fieldParams.put("type", field.getType());
            fieldParams.put("name", field.getTitle());
            // type 2: option field, type 5: numeric field
            if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_CHECK_BOX) {
                // The value key is always written for check boxes, as an empty list when nothing
                // is selected.
                List<Object> options = new ArrayList<>();
                ContractDetailOptionField optionField = (ContractDetailOptionField)field;
                if (optionField.getSelectedOptions() != null) {
                    options.addAll(optionField.getSelectedOptions());
                }
                fieldParams.put("value", options);
            } else if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_NUMBER) {
                // An empty number field gets no value key. Text that does not parse is sent as
                // 0.0. For example, "12.5" becomes 12.5, while "1,000" fails to parse and becomes
                // 0.0.
                String value = ((ContractDetailTextField)field).getContent();
                if (value != null && value.length() > 0) {
                    double doubleVal = 0.0d;
                    try {
                        doubleVal = Double.parseDouble(value);
                    } catch (Exception e) {}
                    fieldParams.put("value", doubleVal);
                }
            } else {
                // Text and other field types send the raw string, and send no value key when it is
                // empty.
                String value = ((ContractDetailTextField)field).getContent();
                if (!TextUtils.isEmpty(value)) {
                    fieldParams.put("value", value);
                }
            }
            // The entry is added even without a value, so the server still receives the field's
            // key, type and name.
            fields.add(fieldParams);
        }
        return fields;
    }
}
