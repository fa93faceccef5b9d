/*
 * Fetches a client's whole contact list from the server and hands it to
 * IGetClientContact.Callback. handleData maps each element of the returned array to a Contact with
 * fastjson's bean conversion and stamps it with the requested client id before the list is
 * delivered. Failures pass the code and message through unchanged.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetClientContactService implements IGetClientContact {
    @Override
    public void requestClientContacts(final String clientId, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("customer_id", clientId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/customer/addrList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int code) {
                // Conversion runs even when no callback is set, and its result is then discarded.
                List<Contact> contacts = handleData(data, clientId);
                if (null != callback) {
                    callback.onGetClientContacts(contacts);
                }
            }

            @Override
            public void failure(int code, String error) {
                if (null != callback) {
                    callback.onGetClientContactsFailure(code, error);
                }
            }
        });
    }

    /**
     * Builds the list in server order and copies the request's client id onto every Contact,
     * whatever the item itself held. An empty array gives an empty list.
     */
    private List<Contact> handleData(JSONArray data, String clientId) {
        List<Contact> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject object = (JSONObject) data.get(i);
            Contact contact = JSONObject.toJavaObject(object, Contact.class);
            contact.setClientId(clientId);
            result.add(contact);
        }
        return result;
    }
}
