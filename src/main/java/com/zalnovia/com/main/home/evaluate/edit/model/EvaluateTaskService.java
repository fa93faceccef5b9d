/*
 * Turns a filled-in evaluation into one JSON request and submits it for an order. evaluateTask
 * builds a top-level object with the order id, the overall grade and a contentArr holding one
 * entry per item, and the shape of each entry's value depends on the item's type. On success it
 * sends the evaluate-task broadcast and then tells the callback. On failure it passes the code and
 * message on. The callback may be null.
 */
package com.zalnovia.com.main.home.evaluate.edit.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskOptionsItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskPhotoItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskStarItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskTextItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTaskService implements IEvaluateTask{

    /**
     * Each entry takes evaluate_id, type and name from the item. The casts in the branches assume
     * the item's class matches its type code, the same pairing that GetEvaluateTaskDetailService
     * relies on when it parses items. The request is sent once and nothing is retried.
     */
    @Override
    public void evaluateTask(String orderId, int overallGrade, List<EvaluateTaskItem> items, Callback callback) {
        JSONObject object = new JSONObject();
        object.put("order_id",orderId);
        object.put("overall_grade",overallGrade);

        List<JSONObject> contentArr = new ArrayList<>();
        for (EvaluateTaskItem item : items){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("evaluate_id",item.getItemId());
            jsonObject.put("type",item.getType());
            jsonObject.put("name",item.getTitle());
            // The entry is added before its value is set. This works because the list holds the
            // same object, so the later puts still appear in the request.
            contentArr.add(jsonObject);

            // 8: photo field
            if(item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_PHOTO){
                // Each photo becomes an object with url, size from getBytes and name, in the order
                // the item holds them.
                List<JSONObject> values = new ArrayList<>();
                for (Photo photo : ((EvaluateTaskPhotoItem)item).getPhotos()){
                    JSONObject pi = new JSONObject();
                    pi.put("url",photo.getFullImageUrl());
                    pi.put("size",photo.getBytes());
                    pi.put("name",photo.getName());
                    values.add(pi);
                }
                jsonObject.put("value",values);

            // 5: multiple-choice options field
            }else if(item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_CHECK_BOX){
                List<String> values = new ArrayList<>();
                EvaluateTaskOptionsItem optionsItem = (EvaluateTaskOptionsItem)item;
                // A null selection list sends an empty array rather than leaving out the value
                // key.
                if(optionsItem.getSelectedOptions() != null){
                    for (String str : optionsItem.getSelectedOptions()){
                        values.add(str);
                    }
                }
                jsonObject.put("value",values);

            // 1 and 2: star rating fields
            }else if(item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_OVERALL || item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_STAR){
                List<String> tags = new ArrayList<>();
                EvaluateTaskStarItem starItem = (EvaluateTaskStarItem) item;
                for (String str : starItem.getSelectedTags()){
                    tags.add(str);
                }
                // The score goes out as a number, unlike the string arrays of the other branches,
                // and the tags go under their own key.
                jsonObject.put("value",starItem.getScore());
                jsonObject.put("tags",tags);

            }else{
                // Every other type is treated as text. With null or empty content the entry gets
                // no value key at all, so the server sees only the id, type and name.
                EvaluateTaskTextItem textItem = (EvaluateTaskTextItem)item;
                if(!TextUtils.isEmpty(textItem.getContent())){
                    jsonObject.put("value",textItem.getContent());
                }
            }
        }

        object.put("contentArr",contentArr);

        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(object)
                .url("https://service.example/api/app/internal/order/updateEva")
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int statusCode) {
                // The broadcast goes out before the callback, so listeners hear of the change even
                // when no callback was given.
                BroadcastSender.sendEvaluateTaskBroadcast();
                if(callback != null){
                    callback.onEvaluateTaskSuccess();
                }
            }

            @Override
            public void failure(int code, String msg) {
                if(callback != null){
                    callback.onEvaluateTaskFailure(code,msg);
                }
            }
        });
    }
}
