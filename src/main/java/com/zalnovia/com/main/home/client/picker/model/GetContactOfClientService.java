/*
 * Fetches a client's contacts over HTTP and converts them to Contact objects. requestContacts
 * sends the client id as "customer_id". On success, HTTPMgr's callback maps the JSON array through
 * handleData and reports the list; on failure it passes the error code and message along. A null
 * callback drops both outcomes.
 */
package com.zalnovia.com.main.home.client.picker.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetContactOfClientService implements IGetContactOfClient {

    @Override
    public void requestContacts(String clientId, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("customer_id", clientId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/customer/addrList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray result, int status) {
                // Parsing finishes before the caller is notified, so the caller always receives a
                // complete list.
                List<Contact> contacts = handleData(result);
                if (callback != null) {
                    callback.onGetContacts(contacts);
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onGetContactsFailure(errCode, errMsg);
                }
            }
        });
    }

    private List<Contact> handleData(JSONArray result) {
        List<Contact> contacts = new ArrayList<>();
        // Each element is cast to a JSON object and mapped to a Contact by fastjson, keeping the
        // array order; an empty array gives an empty list.
        for (int i = 0; i < result.size(); i++) {
            Contact contact = JSONObject.toJavaObject((JSONObject) result.get(i), Contact.class);
            contacts.add(contact);
        }

        return contacts;
    }
}
