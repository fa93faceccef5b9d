/*
 * Deletes one contact by posting its own id and its customer id to the delete-address endpoint,
 * then reports the result through IDeleteContact.Callback. As in creation, success sends the
 * create-client broadcast before notifying the callback.
 */
package com.zalnovia.com.main.home.client.contact.edit.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class DeleteContactService implements IDeleteContact {

    @Override
    public void deleteContact(Contact contact, final Callback callback) {
        JSONObject params = new JSONObject();
        // No other contact fields are sent; these two ids are all the request carries.
        params.put("id", contact.getContactId());
        params.put("customer_id", contact.getClientId());

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/customer/deleteAddr")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject jsonObject, int i) {
                // The broadcast fires only when a callback was given.
                if (callback != null) {
                    BroadcastSender.sendCreateClientBroadcast();
                    callback.onDeleteContactSuccess();
                }
            }

            @Override
            public void failure(int i, String s) {
                if (callback != null) {
                    callback.onDeleteContactFailure(i, s);
                }
            }
        });
    }
}
