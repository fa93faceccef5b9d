/*
 * Loads a saved evaluation for an order and turns it back into typed items with their values
 * filled in. requestEvaluateTaskDetail posts the order id, then reads overall_grade and the
 * content array. parseItems builds each item with EvaluateTaskItem.getItemWithJSON and passes it
 * to one configure method chosen by type. That method copies the stored value and sets the
 * hasValue flag. Results and failures go to the callback, which may be null.
 */
package com.zalnovia.com.main.home.evaluate.edit.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Photo;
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

public class GetEvaluateTaskDetailService implements IGetEvaluateTaskDetail{

    @Override
    public void requestEvaluateTaskDetail(String orderId,Callback callback) {
        JSONObject object = new JSONObject();
        object.put("order_id",orderId);
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(object)
                .url("https://service.example/api/app/internal/order/evaInfo")
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int statusCode) {
                // A null response is reported as success with grade 0 and an empty list, so the
                // caller cannot tell it apart from an order with nothing saved.
                if(response != null){
                    // getIntValue gives 0 when overall_grade is missing, the same grade as the
                    // null-response case.
                    int overallGrade = response.getIntValue("overall_grade");
                    JSONArray contentArr = response.getJSONArray("content");
                    // A response without "content" gives a null array here, which parseItems
                    // treats as an empty list.
                    List<EvaluateTaskItem> items = parseItems(contentArr);
                    if(callback != null){
                        callback.onGetEvaluateTaskDetail(overallGrade,items);
                    }

                }else{
                    if(callback != null){
                        callback.onGetEvaluateTaskDetail(0,new ArrayList<EvaluateTaskItem>());
                    }
                }

            }

            @Override
            public void failure(int code, String msg) {
                if(callback != null){
                    callback.onGetEvaluateTaskDetailFailure(code,msg);
                }
            }
        });
    }

    /**
     * Items keep the array's order. The loop condition checks for null, so a null array returns an
     * empty list. Each element is cast to JSONObject, so the array must hold objects. The branch
     * casts assume getItemWithJSON returns the subclass that matches the type code.
     */
    private List<EvaluateTaskItem> parseItems(JSONArray contentArr){
        List<EvaluateTaskItem> items = new ArrayList<>();
        for (int i = 0 ; contentArr != null && i < contentArr.size(); i++){
            JSONObject jsonObject = (JSONObject) contentArr.get(i);
            EvaluateTaskItem item = EvaluateTaskItem.getItemWithJSON(jsonObject);
            // 8: photo; 3, 4, 5: options; 1, 2: star rating; anything else: text
            if(item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_PHOTO){
                configurePhotoField((EvaluateTaskPhotoItem) item, jsonObject);
            }else if(item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_RADIO
                    || item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_DROP_OPTIONS
                    || item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_CHECK_BOX){
                configureOptionsField((EvaluateTaskOptionsItem)item,jsonObject);
            }else if(item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_OVERALL
                    || item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_STAR){
                configureStarField((EvaluateTaskStarItem) item,jsonObject);
            }else{
                configureTextField((EvaluateTaskTextItem) item,jsonObject);
            }
            items.add(item);
        }
        return items;
    }

    /**
     * When value is absent, the photo list and hasValue stay as getItemWithJSON set them. An empty
     * array clears the flag. Each element is mapped onto Photo by fastjson's field binding.
     */
    private void configurePhotoField(EvaluateTaskPhotoItem photoItem,JSONObject jsonObject){
        JSONArray valueArr = jsonObject.getJSONArray("value");
        if(valueArr != null){
            List<Photo> photos = new ArrayList<>();
            for (int j = 0 ; j < valueArr.size(); j++){
                JSONObject pi = (JSONObject) valueArr.get(j);
                Photo photo = JSONObject.toJavaObject(pi,Photo.class);
                photos.add(photo);
            }
            photoItem.setPhotos(photos);
            if(photos.size() > 0){
                photoItem.setHasValue(true);
            }else{
                photoItem.setHasValue(false);
            }
        }
    }

    /**
     * Builds both a display string and a selection list. For type 5, the values ["a","b"] give the
     * selection [a, b] and the content "a;b;", with a trailing separator. The other option types
     * store their single value, which may be null, as a one-element list. hasValue follows whether
     * the content text is non-empty, so an empty type-5 array leaves it false.
     */
    private void configureOptionsField(EvaluateTaskOptionsItem item,JSONObject jsonObject){
        String text = "";
        // The type is read again from the JSON rather than from the item, so the two must agree.
        int type = jsonObject.getIntValue("type");
        // type 5 holds an array of selected options, the others a single value
        if(type == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_CHECK_BOX){
            JSONArray valueArr = jsonObject.getJSONArray("value");
            // With no value array, the selection list is left unset and the content stays empty.
            if(valueArr != null){
                List<String> values = new ArrayList<>();
                for (int j = 0; j < valueArr.size(); j++){
                    String str = valueArr.getString(j);
                    text += str + ";";
                    values.add(str);
                }
                item.setSelectedOptions(values);
            }
        }else{
            text = jsonObject.getString("value");
            List<String> values = new ArrayList<>();
            values.add(text);
            item.setSelectedOptions(values);
        }

        item.setContent(text);

        if(!TextUtils.isEmpty(text)){
            item.setHasValue(true);
        }else{
            item.setHasValue(false);
        }

    }

    private void configureStarField(EvaluateTaskStarItem starItem,JSONObject jsonObject){
        // A missing value reads as 0, which counts as not rated.
        int score = jsonObject.getIntValue("value");
        JSONArray tagArr = jsonObject.getJSONArray("tags");
        // Without a tags key, the item keeps whatever tags it already had rather than having them
        // cleared.
        if(tagArr != null){
            List<String> tags = tagArr.toJavaList(String.class);
            starItem.setSelectedTags(tags);
        }
        starItem.setScore(score);
        if(score > 0){
            starItem.setHasValue(true);
        }else{
            starItem.setHasValue(false);
        }
    }

    private void configureTextField(EvaluateTaskTextItem textItem,JSONObject jsonObject){
        // getString gives null when value is missing. TextUtils.isEmpty treats null and "" alike,
        // so either one leaves hasValue false.
        String content = jsonObject.getString("value");
        textItem.setContent(content);
        if(!TextUtils.isEmpty(content)){
            textItem.setHasValue(true);
        }else{
            textItem.setHasValue(false);
        }
    }

}
