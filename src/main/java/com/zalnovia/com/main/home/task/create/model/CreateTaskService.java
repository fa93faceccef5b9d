/*
 * Turns a Task into the JSON body of a create-task request, posts it, and reports the result
 * through ICreateTask.Callback. createTask writes urgency, template id, title and note. Each pack
 * method then adds its own top-level keys to the same params object: customer, contact, per-field
 * values, fees, goods, devices, handler ids and salesman ids. Fees and goods are left out when the
 * task comes from a copy. Most optional values are written only when non-empty, so the server sees
 * a missing key rather than an empty string.
 */
package com.zalnovia.com.main.home.task.create.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailDateField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFeeField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFileField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailLocationField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailMultiLevelField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailOptionsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailPhotoField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailRelatedTaskField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailSignField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTitleField;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class CreateTaskService implements ICreateTask {
    @Override
    public void createTask(Task task, Callback callback) {
        JSONObject params = new JSONObject();
        // Urgency is sent as 1 or 0 rather than as a boolean.
        params.put("is_urgent", task.isUrgent() ? 1 : 0);
        // The template id is omitted when the template or its id is null, and title and note
        // likewise go out only when non-empty.
        if (task.getTemplate() != null && task.getTemplate().getTemplateId() != null) {
            params.put("template_id", task.getTemplate().getTemplateId());
        }
        if (!TextUtils.isEmpty(task.getTitle())) {
            params.put("title", task.getTitle());
        }
        if (!TextUtils.isEmpty(task.getRemark())) {
            params.put("note", task.getRemark());
        }

        packClient(task, params);
        packContact(task, params);
        packFields(task, params);
        // A copied task sends no feeArr or pdtArr key at all, even if it carries fees or goods.
        if (!task.isFromCopy()) {
            packFee(task, params);
            packGoods(task, params);
        }
        packDevices(task, params);
        packHandler(task, params);
        packSalesman(task, params);

        HTTPRequest request = new HTTPRequest.Builder()
                        .params(params)
                        .url("https://tasks.example/api/app/internal/k2/task/create")
                        .build();
        // The request body is the params object assembled above, and success ignores the returned
        // object and status code.
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject object, int statusCode) {
                // Nothing runs on success without a callback, including the broadcast below.
                // onCreateTaskSuccess is called first. When the task has at least one handler, a
                // new-to-do broadcast follows after a 2000 ms pause on the thread running this
                // callback.
                if (callback != null) {
                    callback.onCreateTaskSuccess();

                    if (task.getHandlers() != null && !task.getHandlers().isEmpty()) {
                        try {
                            Thread.sleep(2000);
                            BroadcastSender.sendReceiveNewToDoTaskBroadcast();
                        } catch (InterruptedException e) {
                            // If the pause is interrupted, the broadcast is not sent and the
                            // exception is only printed.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void failure(int errorCode, String errorMsg) {
                // The error code and message are passed through unchanged, and without a callback
                // they are dropped.
                if (callback != null) {
                    callback.onCreateTaskFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Id and name are written independently, so a client with only a name sends customer_name
     * without customer_id.
     */
    private void packClient(Task task, JSONObject params) {
        Client client = task.getClient();
        if (client != null) {
            if (!TextUtils.isEmpty(client.getClientId())) {
                params.put("customer_id", client.getClientId());
            }
            if (!TextUtils.isEmpty(client.getName())) {
                params.put("customer_name", client.getName());
            }
        }
    }

    /**
     * Name and phone are optional keys, but addr1 and areas1 are always written when a contact
     * exists: addr1 falls back to an empty string and areas1 to an empty list.
     */
    private void packContact(Task task, JSONObject params) {
        Contact contact = task.getContact();
        if (contact != null) {
            if (!TextUtils.isEmpty(contact.getName())) {
                params.put("contacter1", contact.getName());
            }
            if (!TextUtils.isEmpty(contact.getPhoneNumber())) {
                params.put("phone1", contact.getPhoneNumber());
            }

            params.put("addr1", contact.getAddress() == null ? "" : contact.getAddress());

            // Only non-empty parts are added, so a position does not fix the level. For example, a
            // province and district with an empty city give a two-entry list of province then
            // district.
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
            params.put("areas1", areas);
        }
    }

    /**
     * Builds one descriptor per field from getAllContentFields, in list order, and then adds a
     * value whose shape depends on the type. Handler and confirm-code fields get no entry at all;
     * handler ids go out through handlerIdArr instead.
     */
    private void packFields(Task task, JSONObject params) {
        List<JSONObject> fields = new ArrayList<>();

        List<TaskDetailBaseField> fieldsList = task.getAllContentFields();
        for (TaskDetailBaseField field : fieldsList) {
            if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_HANDLER ||
                    field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONFIRM_CODE) {
                continue;
            }
            JSONObject fieldParams = new JSONObject();
            fieldParams.put("key", field.getKey());
            fieldParams.put("type", field.getType());
            fieldParams.put("name", field.getTitle());
            fieldParams.put("options", field.getConfig());
            fields.add(fieldParams);

            // The task-time field also sets the top-level time_name and time_format keys.
            // task_time and the field's own value are sent only when its content is non-empty. If
            // several task-time fields exist, the last one's title and format win, because each
            // put overwrites the earlier one.
            if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TASK_TIME) {
                TaskDetailDateField dateField = (TaskDetailDateField) field;
                params.put("time_name", dateField.getTitle());
                params.put("time_format", dateField.getDateFormat());
                if (!TextUtils.isEmpty(dateField.getContent())) {
                    params.put("task_time", dateField.getContent());
                    fieldParams.put("value", dateField.getContent());
                }
            }
            else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_PHOTO) {
                // Each photo becomes an object with url, size and name; an empty photo list sends
                // an empty array.
                List<JSONObject> photos = new ArrayList<>();
                TaskDetailPhotoField photoField = (TaskDetailPhotoField) field;
                for (Photo photo : photoField.getPhotos()) {
                    JSONObject imageParams = new JSONObject();
                    imageParams.put("url", photo.getFullImageUrl());
                    imageParams.put("size", photo.getBytes());
                    imageParams.put("name", photo.getName());
                    photos.add(imageParams);
                }
                fieldParams.put("value", photos);
            }
            else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_FILE) {
                // Files are sent like photos, as url, size taken from getFileBytes, and name.
                List<JSONObject> files = new ArrayList<>();
                TaskDetailFileField fileField = (TaskDetailFileField) field;
                for (File f : fileField.getFiles()) {
                    JSONObject fileParams = new JSONObject();
                    fileParams.put("url", f.getUrl());
                    fileParams.put("size", f.getFileBytes());
                    fileParams.put("name", f.getName());
                    files.add(fileParams);
                }
                fieldParams.put("value", files);
            }
            else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_NUMBER ||
                    field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_PERCENTAGE) {
                // Text is parsed to a double: "12.5" sends 12.5, and unparseable text such as
                // "abc" sends 0.0 because the exception is swallowed. Null or empty content sends
                // no value key.
                String contentText = ((TaskDetailTextField) field).getContent();
                if (contentText != null && contentText.length() > 0) {
                    double value = 0.0;
                    try {
                        value = Double.parseDouble(contentText);
                    } catch (Exception e) {}
                    fieldParams.put("value", value);
                }
            }
            else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CHECK_BOX) {
                // A null selection is sent as an empty array rather than left out.
                List<String> options = new ArrayList<>();
                TaskDetailOptionsField optionsField = (TaskDetailOptionsField) field;
                if (optionsField.getSelectedOptions() != null) {
                    options.addAll(optionsField.getSelectedOptions());
                }
                fieldParams.put("value", options);
            }
            else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_MULTI_LEVEL) {
                // Multi-level selections are sent the same way as check-box ones, with null
                // becoming an empty array.
                List<String> options = new ArrayList<>();
                TaskDetailMultiLevelField multiLevelField = (TaskDetailMultiLevelField) field;
                if (multiLevelField.getSelectedOptions() != null) {
                    options.addAll(multiLevelField.getSelectedOptions());
                }
                fieldParams.put("value", options);
            }
            else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE) {
                Object fieldValue = ((TaskDetailTitleField) field).getSubmitValue();
                fieldParams.put("value", fieldValue);
            }
            else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION) {
                // Without a location the descriptor goes out with no value. Otherwise the
                // coordinates are bundled with the address text, and the field content goes under
                // addr_time.
                TaskDetailLocationField gpsField = (TaskDetailLocationField) field;
                if (gpsField.getLocation() != null) {
                    JSONObject gpsParams = new JSONObject();
                    gpsParams.put("lat", gpsField.getLocation().getLatitude());
                    gpsParams.put("lng", gpsField.getLocation().getLongitude());
                    gpsParams.put("addr", gpsField.getAddress());
                    gpsParams.put("addr_time", gpsField.getContent());
                    fieldParams.put("value", gpsParams);
                }
            }
            else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN) {
                // A sign field sends its content only when that content is non-empty; otherwise
                // the descriptor has no value.
                TaskDetailSignField signField = (TaskDetailSignField) field;
                if (!TextUtils.isEmpty(signField.getContent())) {
                    fieldParams.put("value", signField.getContent());
                }
            }
            else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_RELATED_TASK) {
                // Each related task is sent as task id, order id and template title, so every
                // related task must have a template.
                List<JSONObject> relatedTaskOrders = new ArrayList<>();
                TaskDetailRelatedTaskField relatedTaskField = (TaskDetailRelatedTaskField) field;
                for (Task relatedTask : relatedTaskField.getTasks()) {
                    JSONObject relatedTaskParams = new JSONObject();
                    relatedTaskParams.put("taskId", relatedTask.getTaskId());
                    relatedTaskParams.put("orderId", relatedTask.getOrderId());
                    relatedTaskParams.put("templateName", relatedTask.getTemplate().getTitle());
                    relatedTaskOrders.add(relatedTaskParams);
                }
                fieldParams.put("value", relatedTaskOrders);
            }
            else if (field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_SEPARATOR_LINE &&
                    field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CLIENT &&
                    field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER &&
                    field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE &&
                    field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS &&
                    field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_GOODS &&
                    field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_REMARK &&
                    field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE &&
                    field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_FEE &&
                    field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_SALESMAN) {
                // Only types not handled above and not in this exclusion list reach here, and they
                // are read as text fields, so they must be TaskDetailTextField or the cast fails.
                // Excluded types keep a descriptor without a value. Their data travels in
                // top-level keys such as customer_id, contacter1, note, pdtArr, deviceArr, feeArr
                // and salerIdArr.
                String fieldValue = ((TaskDetailTextField) field).getContent();
                fieldParams.put("value", fieldValue);
            }
        }

        params.put("fields", fields);
    }

    /**
     * A null goods list writes no pdtArr key, while an empty list writes an empty array. Ids,
     * prices and quantity are always sent; SKU code, code, cover, unit and note are sent only when
     * non-empty.
     */
    private void packGoods(Task task, JSONObject params) {
        if (task.getGoodsList() != null) {
            List<JSONObject> goodsList = new ArrayList<>();
            for (int i = 0; i < task.getGoodsList().size(); i++) {
                Goods goods = task.getGoodsList().get(i);
                JSONObject goodsParams = new JSONObject();
                goodsParams.put("id", goods.getGoodsId());
                goodsParams.put("sku_id", goods.getSKUId());
                goodsParams.put("sku_key", goods.getSpecification());
                goodsParams.put("name", goods.getName());
                goodsParams.put("num", goods.getNumber());
                goodsParams.put("sale", goods.getSalePrice());
                goodsParams.put("cost", goods.getCostPrice());
                goodsParams.put("settle", goods.getSettlePrice());

                if (!TextUtils.isEmpty(goods.getSKUCode())) {
                    goodsParams.put("sku_code", goods.getSKUCode());
                }
                if (!TextUtils.isEmpty(goods.getSNO())) {
                    goodsParams.put("code", goods.getSNO());
                }
                if (!TextUtils.isEmpty(goods.getCover())) {
                    goodsParams.put("cover", goods.getCover());
                }
                if (!TextUtils.isEmpty(goods.getUnit())) {
                    goodsParams.put("unit", goods.getUnit());
                }
                if (!TextUtils.isEmpty(goods.getRemark())) {
                    goodsParams.put("note", goods.getRemark());
                }

                goodsList.add(goodsParams);
            }
            params.put("pdtArr", goodsList);
        }
    }

    /**
     * Follows the same null-versus-empty rule as goods, using deviceArr. Every device attribute is
     * optional, so a device with nothing set becomes an empty object.
     */
    private void packDevices(Task task, JSONObject params) {
        if (task.getDevices() != null) {
            List<JSONObject> deviceList = new ArrayList<>();
            for (int i = 0; i < task.getDevices().size(); i++) {
                Device device = task.getDevices().get(i);
                JSONObject deviceParams = new JSONObject();
                if (!TextUtils.isEmpty(device.getDeviceId())) {
                    deviceParams.put("id", device.getDeviceId());
                }
                if (!TextUtils.isEmpty(device.getName())) {
                    deviceParams.put("name", device.getName());
                }
                if (!TextUtils.isEmpty(device.getRepairCode())) {
                    deviceParams.put("code", device.getRepairCode());
                }
                if (!TextUtils.isEmpty(device.getModel())) {
                    deviceParams.put("model", device.getModel());
                }
                if (!TextUtils.isEmpty(device.getSerialNumber())) {
                    deviceParams.put("sno", device.getSerialNumber());
                }
                if (!TextUtils.isEmpty(device.getProductDate())) {
                    deviceParams.put("outTime", device.getProductDate());
                }
                if (!TextUtils.isEmpty(device.getSaleDate())) {
                    deviceParams.put("saleTime", device.getSaleDate());
                }
                if (!TextUtils.isEmpty(device.getExpireDate())) {
                    deviceParams.put("overTime", device.getExpireDate());
                }
                if (!TextUtils.isEmpty(device.getAddress())) {
                    deviceParams.put("addr", device.getAddress());
                }

                // Region parts are collected like the contact's areas1, skipping empty ones.
                List<String> areas = new ArrayList<>();
                if (!TextUtils.isEmpty(device.getProvince())) {
                    areas.add(device.getProvince());
                }
                if (!TextUtils.isEmpty(device.getCity())) {
                    areas.add(device.getCity());
                }
                if (!TextUtils.isEmpty(device.getDistrict())) {
                    areas.add(device.getDistrict());
                }
                // district is set inside each device's own object.
                if (areas.size() > 0) {
                    deviceParams.put("district", areas);
                }
                deviceList.add(deviceParams);
            }
            params.put("deviceArr", deviceList);
        }
    }

    /**
     * Fees are read from the field named by the task's fee key, and that field must be a
     * TaskDetailFeeField. No feeArr is written when there is no key or when the item list is null.
     * For example, display items of plus 30, minus 0 and one of any other type yield a single
     * entry, for the 30.
     */
    private void packFee(Task task, JSONObject params) {
        if (!TextUtils.isEmpty(task.getFeeFieldKey())) {
            TaskDetailFeeField feeField = (TaskDetailFeeField) task.getField(task.getFeeFieldKey());
            if (feeField.getDisplayItems() != null) {
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < feeField.getDisplayItems().size(); i++) {
                    ChargeItem feeItem = feeField.getDisplayItems().get(i);
                    // 只上传类型为1或2且金额不为0的费用项
                    if (feeItem.getType() == ChargeItem.FEE_ITEM_TYPE_PLUS || feeItem.getType() == ChargeItem.FEE_ITEM_TYPE_MINUS) {
                        if (feeItem.getMoney() != 0) {
                            JSONObject feeParams = new JSONObject();
                            feeParams.put("fee_id", feeItem.getFeeId());
                            feeParams.put("fee_type", feeItem.getType());
                            feeParams.put("name", feeItem.getName());
                            feeParams.put("value", feeItem.getMoney());
                            list.add(feeParams);
                        }
                    }
                }
                params.put("feeArr", list);
            }
        }
    }

    /**
     * handlerIdArr is always written, as an empty array when the task has no handlers;
     * packSalesman does the same with salerIdArr.
     */
    private void packHandler(Task task, JSONObject params) {
        List<Integer> handlerIds = new ArrayList<>();
        if (task.getHandlers() != null) {
            for (User user : task.getHandlers()) {
                handlerIds.add(user.getUserId());
            }
        }
        params.put("handlerIdArr", handlerIds);
    }

    private void packSalesman(Task task, JSONObject params) {
        List<Integer> salesmenIds = new ArrayList<>();
        if (task.getSalesmen() != null) {
            for (User user : task.getSalesmen()) {
                salesmenIds.add(user.getUserId());
            }
        }
        params.put("salerIdArr", salesmenIds);
    }

}
