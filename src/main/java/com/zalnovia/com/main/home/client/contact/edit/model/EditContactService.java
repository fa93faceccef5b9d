/*
 * Updates an existing contact by posting its fields to the edit-address endpoint and reports the
 * result through IEditContact.Callback. The body is built the same way as for creation, plus the
 * contact's own id. Empty optional fields are left out of the request rather than sent as blanks.
 * On success the create-client broadcast is sent, then the callback is notified. Only a non-null
 * callback triggers either step.
 */
package com.zalnovia.com.main.home.client.contact.edit.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class EditContactService implements IEditContact {

    @Override
    public void editContact(Contact contact, final Callback callback) {
        JSONObject params = new JSONObject();
        // This id selects which stored contact is changed; the customer id ties it to its owner.
        params.put("id", contact.getContactId());
        params.put("customer_id", contact.getClientId());

        if (!TextUtils.isEmpty(contact.getName())) {
            params.put("contacter", contact.getName());
        }

        // An empty string passes this null check and is sent as the phone.
        if (contact.getPhoneNumber() != null) {
            params.put("phone", contact.getPhoneNumber());
        }

        // Built the same way as in creation: non-empty parts in province, city, district order,
        // and no key if none remain.
        List<String> areas = new ArrayList<>();
        if (!TextUtils.isEmpty(contact.getProvince())) {
            areas.add(contact.getProvince());
        }
        if (!TextUtils.isEmpty(contact.getCity())) {
            areas.add(contact.getCity());
        }
        if (!TextUtils.isEmpty(contact.getDistrict())) {
            areas.add(contact.getDistrict());
        }
        if (areas.size() > 0) {
            params.put("areas", areas);
        }

        if (!TextUtils.isEmpty(contact.getAddress())) {
            params.put("addr", contact.getAddress());
        }

        if (!TextUtils.isEmpty(contact.getCountryCode())) {
            params.put("county_code", contact.getCountryCode());
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/customer/editAddr")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject jsonObject, int i) {
                if (callback != null) {
                    BroadcastSender.sendCreateClientBroadcast();
                    callback.onEditContactSuccess();
                }
            }

            @Override
            public void failure(int i, String s) {
                if (callback != null) {
                    callback.onEditContactFailure(i, s);
                }
            }
        });
    }
}
