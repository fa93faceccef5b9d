/*
 * Builds a JSON request from an existing Client and posts it to the editCustomer endpoint, then
 * reports the result through IEditClient.Callback. editClient always sends customer_id and isSea.
 * It adds other properties only when they are set and list parameters only when they are
 * non-empty. The private helpers build fresh lists from the client's areas, tags, helpers and
 * custom fields. A successful response triggers an edit-client broadcast and then the callback,
 * and both happen only when a callback is present.
 */
package com.zalnovia.com.main.home.client.edit.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailBaseField;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailOptionField;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailTextField;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class EditClientService implements IEditClient {
    @Override
    public void editClient(Client client, Callback callback) {
        JSONObject params = new JSONObject();
        // customer_id is sent unconditionally and identifies the record being edited, so
        // client.getClientId() must already be set.
        params.put("customer_id", client.getClientId());
        // isSea maps true to 2 and false to 1 and is never omitted.
        params.put("isSea", client.isSea() ? 2 : 1);
        if (!TextUtils.isEmpty(client.getName())) {
            params.put("name", client.getName());
        }
        // This check tests for null rather than emptiness, so an empty phone number is still sent
        // as account. The neighbouring text properties are skipped when empty.
        if (null != client.getPhoneNumber()) {
            params.put("account", client.getPhoneNumber());
        }
        if (!TextUtils.isEmpty(client.getWebsite())) {
            params.put("website", client.getWebsite());
        }
        // Group, status and principal contribute only their ids; a null reference means the key is
        // absent from the request.
        if (null != client.getGroup()) {
            params.put("group_id", client.getGroup().getGroupId());
        }
        if (null != client.getStatus()) {
            params.put("status_id", client.getStatus().getStatusId());
        }
        if (null != client.getPrincipal()) {
            params.put("belong_uid", client.getPrincipal().getUserId());
        }
        if (!TextUtils.isEmpty(client.getContactName())) {
            params.put("contacter", client.getContactName());
        }
        if (!TextUtils.isEmpty(client.getBirthday())) {
            params.put("birth", client.getBirthday());
        }
        if (!TextUtils.isEmpty(client.getEmail())) {
            params.put("email", client.getEmail());
        }
        if (!TextUtils.isEmpty(client.getWeChat())) {
            params.put("wechat", client.getWeChat());
        }
        if (!TextUtils.isEmpty(client.getQQ())) {
            params.put("qq", client.getQQ());
        }
        if (!TextUtils.isEmpty(client.getRemark())) {
            params.put("note", client.getRemark());
        }
        if (!TextUtils.isEmpty(client.getIndustry())) {
            params.put("industry", client.getIndustry());
        }
        if (!TextUtils.isEmpty(client.getScale())) {
            params.put("size", client.getScale());
        }
        if (!TextUtils.isEmpty(client.getSource())) {
            params.put("source", client.getSource());
        }
        // An empty list is treated like an empty string: its key is not added to params at all.
        List<String> areas = getAreaArgument(client);
        if (areas.size() > 0) {
            params.put("areas", areas);
        }
        if (!TextUtils.isEmpty(client.getAddress())) {
            params.put("addr", client.getAddress());
        }
        List<String> tagIds = getTagArgument(client);
        if (tagIds.size() > 0) {
            params.put("tag_arr", tagIds);
        }

        List<Integer> userIds = getHelperArgument(client);
        if (userIds.size() > 0) {
            params.put("helperIdArr", userIds);
        }
        List<JSONObject> fieldList = getFieldArgument(client);
        if (fieldList.size() > 0) {
            params.put("fieldArr", fieldList);
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://client-service.example/api/app/internal/customer/editCustomer")
                .build();
        // sendRequest is asynchronous, and exactly one of success or failure forwards the outcome
        // to the callback.
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int requestId) {
                // The broadcast sits inside the null check, so without a callback a successful
                // edit sends no broadcast. With one, the broadcast precedes onEditClientSuccess.
                if (null != callback) {
                    BroadcastSender.sendEditClientBroadcast();
                    callback.onEditClientSuccess();
                }
            }

            @Override
            public void failure(int errorCode, String errorMessage) {
                if (null != callback) {
                    callback.onEditClientFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Appends province, city and district in that fixed order and skips empty entries, so an empty
     * province with city "B" and district "C" yields [B, C].
     */
    private List<String> getAreaArgument(Client client) {
        List<String> areas = new ArrayList<>();
        if (!TextUtils.isEmpty(client.getProvince())) {
            areas.add(client.getProvince());
        }
        if (!TextUtils.isEmpty(client.getCity())) {
            areas.add(client.getCity());
        }
        if (!TextUtils.isEmpty(client.getDistrict())) {
            areas.add(client.getDistrict());
        }
        return areas;
    }

    /**
     * Returns the tag ids in list order, or an empty list when the client has no tag list.
     */
    private List<String> getTagArgument(Client client) {
        List<String> tagIds = new ArrayList<>();
        if (null != client.getTags()) {
            for (int i = 0; i < client.getTags().size(); i++) {
                tagIds.add(client.getTags().get(i).getTagId());
            }
        }
        return tagIds;
    }

    /**
     * Returns the helpers' user ids in list order, or an empty list when the helper list is null.
     */
    private List<Integer> getHelperArgument(Client client) {
        List<Integer> userIds = new ArrayList<>();
        if (null != client.getHelpers()) {
            for (int i = 0; i < client.getHelpers().size(); i++) {
                userIds.add(client.getHelpers().get(i).getUserId());
            }
        }
        return userIds;
    }

    /**
     * Serialises each non-system field as an object with key, type, name and optionally value.
     * client.getFields() is iterated without a null check, so it must return a list.
     */
    private List<JSONObject> getFieldArgument(Client client) {
        List<JSONObject> fieldList = new ArrayList<>();
        List<ClientDetailBaseField> fields = client.getFields();
        for (ClientDetailBaseField field : fields) {
            if (!field.isSystemField()) {
                JSONObject fieldInfo = new JSONObject();
                fieldInfo.put("key", field.getKey());
                fieldInfo.put("type", field.getType());
                fieldInfo.put("name", field.getTitle());

                // type 2: option field, type 5: numeric field
                if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_CHECK_BOX) {
                    List value = new ArrayList<>();
                    // A check-box field must be a ClientDetailOptionField. A null selection yields
                    // an empty value list, so value is always written for this type.
                    ClientDetailOptionField optionField = (ClientDetailOptionField) field;
                    if (null != optionField.getSelectedOptions()) {
                        value.addAll(optionField.getSelectedOptions());
                    }
                    fieldInfo.put("value", value);
                } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_NUMBER) {
                    String content = ((ClientDetailTextField) field).getContent();
                    // Only non-empty content is sent. For example, "7" becomes 7.0, and
                    // unparseable text such as "x" falls back to the initial 0.
                    if (null != content && content.length() > 0) {
                        double value = 0;
                        try {
                            value = Double.parseDouble(content);
                        } catch (Exception ignored) {
                        }

                        fieldInfo.put("value", value);
                    }
                } else {
                    // Every other field type must be a ClientDetailTextField, and its content is
                    // sent as text only when non-empty.
                    String content = ((ClientDetailTextField) field).getContent();
                    if (!TextUtils.isEmpty(content)) {
                        fieldInfo.put("value", content);
                    }
                }

                // Fields without content are still listed, carrying only key, type and name.
                fieldList.add(fieldInfo);
            }
        }

        return fieldList;
    }
}
