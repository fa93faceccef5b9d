/*
 * Sends a new contact for a customer to the add-address endpoint and reports the result through
 * ICreateContact.Callback. The JSON body always carries the customer id. Name, area parts, address
 * and country code are added only when non-empty, and the phone only when non-null. Province, city
 * and district are merged into one ordered list. On success the create-client broadcast is sent
 * before the callback is told, so listeners see it first.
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

public class CreateContactService implements ICreateContact {

    @Override
    public void createContact(Contact contact, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("customer_id", contact.getClientId());

        if (!TextUtils.isEmpty(contact.getName())) {
            params.put("contacter", contact.getName());
        }

        // Only null is checked here, so an empty phone string is still sent, unlike the text
        // fields above.
        if (contact.getPhoneNumber() != null) {
            params.put("phone", contact.getPhoneNumber());
        }

        // Empty parts are skipped rather than kept as blanks. For example, province "A", empty
        // city and district "C" give ["A","C"]. If all three are empty, no "areas" key is sent.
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
                .url("https://service.example/api/app/internal/customer/addAddr")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject jsonObject, int i) {
                // With a null callback the request still goes out, but neither the broadcast nor
                // any notice follows.
                if (callback != null) {
                    BroadcastSender.sendCreateClientBroadcast();
                    callback.onCreateContactSuccess();
                }
            }

            @Override
            public void failure(int i, String s) {
                if (callback != null) {
                    callback.onCreateContactFailure(i, s);
                }
            }
        });
    }
}
