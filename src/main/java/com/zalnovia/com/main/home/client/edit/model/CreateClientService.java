/*
 * Builds a JSON request from a Client and posts it to the createCustomer endpoint, then reports
 * the result through ICreateClient.Callback. createClient copies each scalar property only when it
 * is set. It hands the list-valued parameters to the private helpers. Each helper returns a fresh
 * list, and that list is sent only when it is non-empty. getFieldArgument serialises the custom
 * fields according to their type. On success a create-client broadcast goes out before the
 * callback fires, and both happen only when a callback was supplied.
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

public class CreateClientService implements ICreateClient {
    @Override
    public void createClient(Client client, Callback callback) {

        JSONObject params = new JSONObject();
        // isSea is always sent, encoded as 2 for true and 1 for false, unlike the optional keys
        // below, which are simply left out when unset.
        params.put("isSea", client.isSea() ? 2 : 1);
        if (!TextUtils.isEmpty(client.getName())) {
            params.put("name", client.getName());
        }
        // Only null is filtered here, so an empty phone number is still sent as account. The other
        // text properties go through TextUtils.isEmpty and skip empty strings as well.
        if (null != client.getPhoneNumber()) {
            params.put("account", client.getPhoneNumber());
        }
        if (!TextUtils.isEmpty(client.getWebsite())) {
            params.put("website", client.getWebsite());
        }
        // For group, status and principal only the id is sent; a null object leaves its key out of
        // the request.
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
        // Empty lists are dropped the same way as empty strings, so the request carries no areas,
        // tag_arr, helperIdArr or fieldArr key at all rather than an empty array.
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
                .url("https://client-service.example/api/app/internal/customer/createCustomer")
                .build();
        // The request completes asynchronously, and exactly one of success or failure forwards the
        // outcome to the caller's callback.
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int requestId) {
                // This null check also guards the broadcast, so a successful create with no
                // callback sends no broadcast. With a callback, the broadcast is sent before
                // onCreateClientSuccess runs.
                if (null != callback) {
                    BroadcastSender.sendCreateClientBroadcast();
                    callback.onCreateClientSuccess();
                }
            }

            @Override
            public void failure(int errorCode, String errorMessage) {
                if (null != callback) {
                    callback.onCreateClientFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Collects province, city and district in that order and skips empty ones, so positions are
     * not fixed. For example, province "A", an empty city and district "C" yield [A, C].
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
     * Maps each tag to its tag id in list order; a null tag list gives an empty result.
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
     * Maps each helper to its user id in list order; a null helper list gives an empty result.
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
     * Turns each non-system field into an object with key, type, name and usually value.
     * getFields() must not be null, because the loop iterates it without a check.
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
                    // Check-box fields must be ClientDetailOptionField instances. The selected
                    // options are copied into a new list, and a null selection becomes an empty
                    // list, so value is always present for this type.
                    ClientDetailOptionField optionField = (ClientDetailOptionField) field;
                    if (null != optionField.getSelectedOptions()) {
                        value.addAll(optionField.getSelectedOptions());
                    }
                    fieldInfo.put("value", value);
                } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_NUMBER) {
                    String content = ((ClientDetailTextField)field).getContent();
                    // Empty content leaves value out. Non-empty content is parsed as a double, so
                    // "12.5" becomes 12.5, while text that fails to parse, such as "abc", is sent
                    // as 0.
                    if (null != content && content.length() > 0) {
                        double value = 0;
                        try {
                            value = Double.parseDouble(content);
                        } catch (Exception ignored) {
                        }

                        fieldInfo.put("value", value);
                    }
                } else {
                    // Every remaining type is cast to ClientDetailTextField and sends its content
                    // as a string only when non-empty.
                    String content = ((ClientDetailTextField)field).getContent();
                    if (!TextUtils.isEmpty(content)) {
                        fieldInfo.put("value", content);
                    }
                }

                // The field object is added even when it has no value key, so the server still
                // receives its key, type and name.
                fieldList.add(fieldInfo);
            }
        }

        return fieldList;
    }
}
