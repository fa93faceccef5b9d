/*
 * Converts task and task-log JSON from the server into Task and TaskLog objects. parseTask lets
 * fastjson fill the Task and a Client from the same flat object. It then builds the template,
 * creator, handlers, two contacts, goods, devices, fee items and salesmen from prefixed keys and
 * arrays, handing devices to DeviceParser. Finally it computes a distance from the logged-in
 * user's location, so DataHandler must already hold a login user. parseLog builds a TaskLog whose
 * display text shows the @-mentioned names in colour. Both methods are static and share no state.
 */
package com.zalnovia.com.helper.beanparser;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.ArrayList;
import java.util.List;

public class TaskParser {

    public static Task parseTask(JSONObject json) {
        Task task = JSONObject.toJavaObject(json, Task.class);
        String templateId = json.getString("template_id");
        String templateName = json.getString("template_name");
        TaskTemplate template = new TaskTemplate();
        template.setTemplateId(templateId);
        template.setTitle(templateName);
        task.setTemplate(template);//设置任务的模板
        int createId = json.getIntValue("creater_id");
        String createName = json.getString("creater_name");
        User creator = new User(createId, createName);
        task.setCreator(creator);//设置任务的创建人
        // The Client is read from the same top-level object, so it picks up whichever client
        // properties share key names with the task.
        task.setClient(JSONObject.toJavaObject(json, Client.class));
        JSONArray handlerJsonArray = json.getJSONArray("handlerArr");
        if (handlerJsonArray != null) {
            List<User> handledUserList = new ArrayList<>();
            // Names are joined with a trailing separator, so handlers Ann and Bo give "Ann;Bo;".
            // Both the list and the name string are left unset when handlerArr is absent.
            String handlerNames = "";
            for (int i = 0; i < handlerJsonArray.size(); i++) {
                JSONObject userJson = (JSONObject) handlerJsonArray.get(i);
                int userId = userJson.getIntValue("user_id");
                String userName = userJson.getString("user_name");
                User user = new User(userId, userName);
                handledUserList.add(user);
                handlerNames += userName + ";";
            }
            task.setHandlers(handledUserList);
            task.setHandlerNames(handlerNames);
        }
        //设置任务联系人一的信息
        String contacter = json.getString("contacter1");
        String phone = json.getString("phone1");
        String provinceArrayString = json.getString("district1");
        String address = json.getString("addr1");
        String positionStr = json.getString("position1");
        Contact contact1 = new Contact();
        // Contact one is always attached, even when every key is missing. district1 is a JSON
        // array string whose first three entries become province, city and district; any further
        // entries are ignored.
        if (provinceArrayString != null) {
            try {
                // Only bracketed text is passed to parseArray, so a plain district string leaves
                // the region fields null instead of throwing. Any other parse error is caught and
                // logged.
                if (provinceArrayString.startsWith("[") && provinceArrayString.endsWith("]")) {//避免解析失败
                    JSONArray array = JSONObject.parseArray(provinceArrayString);
                    if (array != null) {
                        for (int i = 0; i < array.size(); i++) {
                            if (i == 0) {
                                contact1.setProvince(array.getString(i));
                            } else if (i == 1) {
                                contact1.setCity(array.getString(i));
                            } else if (i == 2) {
                                contact1.setDistrict(array.getString(i));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        contact1.setName(contacter);
        contact1.setPhoneNumber(phone);
        contact1.setAddress(address);
        contact1.setPosition(positionStr);
        task.setContact(contact1);
        //设置任务联系人二的信息
        String contacter2 = json.getString("contacter2");
        String phone2 = json.getString("phone2");
        String provinceArrayString2 = json.getString("district2");
        String address2 = json.getString("addr2");
        String positionStr2 = json.getString("position2");
        // Contact two is attached only when district2 or addr2 has text; otherwise setContact2 is
        // not called here. Unlike contact one, district2 is parsed without the bracket check and
        // relies on the catch alone.
        if (!TextUtils.isEmpty(provinceArrayString2) ||
                !TextUtils.isEmpty(address2)) {//至少有一个字段有值的情况下
            Contact contact2 = new Contact();
            try {
                JSONArray array2 = JSONObject.parseArray(provinceArrayString2);
                if (array2 != null) {
                    for (int i = 0; i < array2.size(); i++) {
                        if (i == 0) {
                            contact2.setProvince(array2.getString(i));
                        } else if (i == 1) {
                            contact2.setCity(array2.getString(i));
                        } else if (i == 2) {
                            contact2.setDistrict(array2.getString(i));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            contact2.setName(contacter2);
            contact2.setPhoneNumber(phone2);
            contact2.setAddress(address2);
            contact2.setPosition(positionStr2);
            task.setContact2(contact2);
        }
        //设置任务响应产品的信息
        JSONArray goodsJsonArray = json.getJSONArray("pdt_info");
        // Goods, devices and fee items fall back to an empty list when their array is missing, so
        // the returned task holds a list for each of them. Salesmen below get no such default.
        if (goodsJsonArray != null) {
            List<Goods> goodsList = new ArrayList<>();
            for (int i = 0; i < goodsJsonArray.size(); i++) {
                JSONObject goodsJson = (JSONObject) goodsJsonArray.get(i);
                // Goods here are mapped directly by fastjson, whereas storehouse bills pass each
                // product through GoodsParser.
                Goods goods = JSONObject.toJavaObject(goodsJson, Goods.class);
                goodsList.add(goods);
            }
            task.setGoodsList(goodsList);
        } else {
            task.setGoodsList(new ArrayList<>());
        }
        //任务所检查的设备信息
        JSONArray deviceJsonArray = json.getJSONArray("device_info");
        if (deviceJsonArray != null) {
            List<Device> deviceList = new ArrayList<>();
            for (int i = 0; i < deviceJsonArray.size(); i++) {
                JSONObject deviceJsonObject = (JSONObject) deviceJsonArray.get(i);
                deviceList.add(DeviceParser.parseDevice(deviceJsonObject));
            }
            task.setDevices(deviceList);
        } else {
            task.setDevices(new ArrayList<>());
        }
        JSONArray feeArray = json.getJSONArray("overall_feearr");//整体收费的内容
        if (feeArray != null) {
            List<ChargeItem> chargeList = new ArrayList<>();
            for (int i = 0; i < feeArray.size(); i++) {
                JSONObject feeObject = (JSONObject) feeArray.get(i);
                String feeId = feeObject.getString("fee_id");
                String name = feeObject.getString("name");
                int type = feeObject.getIntValue("fee_type");
                // getIntValue and getDoubleValue give 0 for missing keys, so an incomplete fee
                // item becomes type 0 with amount 0.
                double amount = feeObject.getDoubleValue("value");
                ChargeItem chargeItem = new ChargeItem();
                chargeItem.setFeeId(feeId);
                chargeItem.setName(name);
                chargeItem.setType(type);
                chargeItem.setMoney(amount);
                chargeList.add(chargeItem);
            }
            task.setFeeItems(chargeList);
        } else {
            task.setFeeItems(new ArrayList<>());
        }
        JSONArray salesmenArray = json.getJSONArray("salerArr");//销售人员
        if (salesmenArray != null) {
            List<User> salesmenList = new ArrayList<>();
            for (int i = 0; i < salesmenArray.size(); i++) {
                JSONObject salesmenJsonObject = (JSONObject) salesmenArray.get(i);
                int userId = salesmenJsonObject.getIntValue("user_id");
                String userName = salesmenJsonObject.getString("user_name");
                User user = new User(userId, userName);
                salesmenList.add(user);
            }
            task.setSalesmen(salesmenList);
        }
        // Uses the location of the current login user from the DataHandler singleton, so parsing a
        // task depends on that user being loaded.
        task.calculateDistance(DataHandler.getInstance().getUserDataHandler().getLoginUser().getLocation());
        return task;
    }

    /**
     * Expects a content object in json; its text, images, files, toUser and location entries fill
     * the log.
     */
    public static TaskLog parseLog(JSONObject json) {
        TaskLog taskLog;
        int handlerId = json.getIntValue("handler_id");
        String userName = json.getString("handler_name");
        String avatar = json.getString("handler_avatar");
        User handler = new User(handlerId, userName);
        handler.setAvatar(avatar);
        taskLog = JSONObject.toJavaObject(json, TaskLog.class);
        taskLog.setHandler(handler);
        final JSONObject content = json.getJSONObject("content");
        String textContent = content.getString("text");
        JSONArray imagesJsonArray = content.getJSONArray("images");
        JSONArray filesJsonArray = content.getJSONArray("files");
        JSONArray atList = content.getJSONArray("toUser");
        JSONObject addressObject = content.getJSONObject("location");
        // A missing or empty text becomes "", so the mention suffix below never follows the word
        // null and the span start is well defined.
        if (TextUtils.isEmpty(textContent)) {
            textContent = "";
        }
        // The plain text is stored before the mentions are appended, so its length later marks
        // where the @ names begin.
        taskLog.setTextContent(textContent);
        if (atList != null) {
            for (Object item : atList) {
                JSONObject user = (JSONObject) item;
                String name = user.getString("user_name");
                textContent += "@" + name;
            }
        }
        //设置内容中的@
        SpannableString content2 = new SpannableString(textContent);
        if (atList != null && atList.size() > 0) {
            // Colours only the appended mentions. For example, text "Done" with toUser Ann and Bo
            // yields "Done@Ann@Bo", and the span runs from index 4 to 11.
            content2.setSpan(new ForegroundColorSpan(Color.parseColor("#129cff")),
                    taskLog.getTextContent().length(), textContent.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        taskLog.setCompletedContent(content2);
        // Images and files are mapped element by element through fastjson; when an array is
        // absent, its setter is not called.
        if (imagesJsonArray != null) {
            List<Photo> photoList = new ArrayList<>();
            for (int i = 0; i < imagesJsonArray.size(); i++) {
                JSONObject photoJson = (JSONObject) imagesJsonArray.get(i);
                Photo photo = JSONObject.toJavaObject(photoJson, Photo.class);
                photoList.add(photo);
            }
            taskLog.setPhotos(photoList);
        }
        if (filesJsonArray != null) {
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < filesJsonArray.size(); i++) {
                JSONObject fileJson = (JSONObject) filesJsonArray.get(i);
                File file = JSONObject.toJavaObject(fileJson, File.class);
                fileList.add(file);
            }
            taskLog.setFiles(fileList);
        }
        // Only the addr string of location is kept.
        if (addressObject != null) {
            String address = addressObject.getString("addr");
            taskLog.setAddress(address);
        }
        return taskLog;
    }
}
