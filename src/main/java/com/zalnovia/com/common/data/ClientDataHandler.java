package com.zalnovia.com.common.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailBaseField;
import com.zalnovia.com.main.home.client.list.bean.ClientGroup;
import com.zalnovia.com.main.home.client.list.bean.ClientStatus;
import com.zalnovia.com.main.home.client.list.bean.ClientTag;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the team's client settings: groups, tags, statuses and the client and contract field
 * definitions that the parsers build forms from.
 */
public class ClientDataHandler {
    /**
     * A successful request replaces these lists with new ones. A list handed out earlier keeps the
     * old entries.
     */
    private List<ClientGroup> mGroups = new ArrayList<>();
    private List<ClientTag> mTags = new ArrayList<>();
    private List<ClientStatus> mStatusList = new ArrayList<>();
    private JSONArray mClientFields = new JSONArray();
    private JSONArray mContractFields = new JSONArray();

    /**
     * The lists are emptied in place, so references handed out earlier go empty too. The field
     * arrays are replaced instead.
     */
    public void clear() {
        mGroups.clear();
        mTags.clear();
        mStatusList.clear();
        mClientFields = new JSONArray();
        mContractFields = new JSONArray();
    }

    public List<ClientGroup> getGroups() {
        return mGroups;
    }

    public List<ClientTag> getTags() {
        return mTags;
    }

    public List<ClientStatus> getStatusList() {
        return mStatusList;
    }

    public JSONArray getClientFields() {
        return mClientFields;
    }

    public JSONArray getContractFields() {
        return mContractFields;
    }

    /**
     * "全部" first, then the options of the contract type field, in the server's order.
     */
    public List<String> getContractTypes() {
        // Example: a type field with options A and B gives [全部, A, B]. Every type field's options
        // are appended, and fields without options are skipped.
        List<String> types = new ArrayList<>();
        types.add("全部");
        for (int i = 0; i < mContractFields.size(); i++) {
            JSONObject field = mContractFields.getJSONObject(i);
            // The options sit one level down, at field.options.options[].text.
            JSONObject options = field.getJSONObject("options");
            if (field.getIntValue("type") == ContractDetailBaseField.CONTRACT_FIELD_TYPE_TYPE && options != null
                    && options.getJSONArray("options") != null) {
                JSONArray optionArray = options.getJSONArray("options");
                for (int j = 0; j < optionArray.size(); j++) {
                    types.add(optionArray.getJSONObject(j).getString("text"));
                }
            }
        }
        return types;
    }

    public void requestGroups() {
        // A failed request keeps whatever was cached before, which is empty after clear.
        requestList("https://crm-service.example/api/app/internal/customer/group/list", new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                mGroups = data.toJavaList(ClientGroup.class);
            }

            @Override
            public void failure(int code, String msg) {
            }
        });
    }

    public void requestTags() {
        requestList("https://crm-service.example/api/app/internal/customer/tag/list", new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                mTags = data.toJavaList(ClientTag.class);
            }

            @Override
            public void failure(int code, String msg) {
            }
        });
    }

    public void requestStatusList() {
        requestList("https://crm-service.example/api/app/internal/customer/status/list", new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                mStatusList = data.toJavaList(ClientStatus.class);
            }

            @Override
            public void failure(int code, String msg) {
            }
        });
    }

    public void requestClientFields() {
        requestList("https://crm-service.example/api/app/internal/customer/field/list", new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                mClientFields = data;
            }

            @Override
            public void failure(int code, String msg) {
            }
        });
    }

    public void requestContractFields() {
        requestList("https://crm-service.example/api/app/internal/contract/field/list", new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                mContractFields = data;
            }

            @Override
            public void failure(int code, String msg) {
            }
        });
    }

    /**
     * One page of up to 1000 entries, as the other handlers ask.
     */
    private void requestList(String url, HTTPCallback<JSONArray> callback) {
        JSONObject params = new JSONObject();
        params.put("page", 1);
        params.put("limit", 1000);
        // Uses the builder's defaults for the token and the method, unlike the version check,
        // which turns the token off.
        HTTPMgr.sendRequest(new HTTPRequest.Builder().url(url).params(params).build(), callback);
    }
}
