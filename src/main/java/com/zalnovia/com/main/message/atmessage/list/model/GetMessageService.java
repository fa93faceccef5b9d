/*
 * Fetches one page of related messages from the server and turns the JSON array into typed Message
 * objects. requestMessages sends the filter and paging parameters. On success, handleData walks
 * each element, picks a parser by its message_type, and attaches sender and creation time before
 * the list reaches the callback. Failures pass the server code and text straight to the callback,
 * and a callback runs only if it is non-null.
 */
package com.zalnovia.com.main.message.atmessage.list.model;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.message.atmessage.list.bean.AtMessage;
import com.zalnovia.com.main.message.atmessage.list.bean.Message;
import com.zalnovia.com.main.message.percentagemessage.list.bean.PercentageMessage;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GetMessageService implements IGetMessage {
    @Override
    public void requestMessages(int type, final int unreadType, final int page, int limit, final Callback callback) {
        JSONObject parameters = new JSONObject();
        parameters.put("msgType", type);
        parameters.put("type", unreadType);
        parameters.put("page", page);
        parameters.put("limit", limit);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(parameters)
                .url("https://service.example/api/app/internal/user/relateMsg")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int total) {
                List<Message> messages = handleData(data);
                if (callback != null) {
                    callback.onGetMessages(messages, page, total);
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onGetMessagesFailure(code, message);
                }
            }
        });
    }

    /**
     * Builds the list in server order, and each element must be a JSON object. Elements whose type
     * is neither at nor percentage, such as type 0, are skipped, so the result can be shorter than
     * the input.
     */
    private List<Message> handleData(JSONArray jsonArray) {
        List<Message> messages = new ArrayList<>(); {
            for(int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                int type = jsonObject.getIntValue("message_type");
                int senderId = jsonObject.getIntValue("sender_id");
                String senderName = jsonObject.getString("sender_name");
                String createTime = jsonObject.getString("create_time");
                // Sender is assembled from the flat sender_id and sender_name keys; missing keys
                // give id 0 and a null name.
                User sender = new User(senderId, senderName);

                Message message = null;
                if (type == Message.MESSAGE_TYPE_AT_MESSAGE) {
                    message = parseAtMessage(jsonObject);
                } else if (type == Message.MESSAGE_TYPE_PERCENTAGE_MESSAGE) {
                    message = parsePercentageMessage(jsonObject);
                }

                if (message != null) {
                    message.setSender(sender);
                    message.setCreateTime(createTime);
                    messages.add(message);
                }
            }
        }

        return messages;
    }

    private AtMessage parseAtMessage(JSONObject jsonObject) {
        AtMessage message = JSONObject.toJavaObject(jsonObject, AtMessage.class);

        JSONObject contentObject = jsonObject.getJSONObject("content");
        String orderId = contentObject.getString("orderId");
        String taskId = contentObject.getString("taskId");
        String text = contentObject.getString("text");
        JSONArray images = contentObject.getJSONArray("images");
        JSONArray files = contentObject.getJSONArray("files");
        JSONArray atUsers = contentObject.getJSONArray("toUser");
        JSONObject addressObject = contentObject.getJSONObject("location");

        message.setOrderId(orderId);
        message.setTaskId(taskId);
        message.setTextContent(text);

        // Append "@name" for each mentioned user and color that tail
        String resultText = text == null ? "" : text;
        for (Iterator<Object> it = atUsers.iterator(); it.hasNext(); ) {
            JSONObject atUserObject = (JSONObject) it.next();
            String userName = atUserObject.getString("user_name");
            resultText += "@" + userName;
        }
        SpannableString spannableString = new SpannableString(resultText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#129cff"));
        // Inclusive-inclusive flags make characters later inserted at either edge of the span take
        // the same color.
        spannableString.setSpan(foregroundColorSpan,
                text == null ? 0 : text.length(), resultText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        message.setSpannableString(spannableString);

        // Photos are always a list, empty when the images array is absent.
        List<Photo> photos = new ArrayList<>();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                JSONObject photoObject = (JSONObject) images.get(i);
                photos.add(JSONObject.toJavaObject(photoObject, Photo.class));
            }
        }
        message.setPhotos(photos);

        // Address stays null when there is no location object.
        if (addressObject != null) {
            String address = addressObject.getString("addr");
            message.setAddress(address);
        }

        return message;
    }

    /**
     * Same pattern for percentage messages: top-level keys go through fastjson, then order, task,
     * template name and settle amount come from content, with settle stored as money.
     */
    private PercentageMessage parsePercentageMessage(JSONObject jsonObject) {
        PercentageMessage message = JSONObject.toJavaObject(jsonObject, PercentageMessage.class);

        JSONObject contentObject = jsonObject.getJSONObject("content");
        String orderId = contentObject.getString("orderId");
        String taskId = contentObject.getString("taskId");
        String templateName = contentObject.getString("templateName");
        // A missing settle value counts as 0.
        double settle = contentObject.getDoubleValue("settle");

        message.setOrderId(orderId);
        message.setTaskId(taskId);
        message.setTemplateName(templateName);
        message.setMoney(settle);

        return message;
    }
}
