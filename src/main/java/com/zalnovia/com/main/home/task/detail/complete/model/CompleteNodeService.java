/*
 * Submits the completion of a task's current workflow node to the server. completeTaskNode puts a
 * few top-level flags into one JSON body, then runs a chain of private pack steps. Each step reads
 * one part of the Task (client, contact, form fields, goods, devices, fees, handlers, salesmen,
 * handling site) and adds its own keys. The body is sent asynchronously through HTTPMgr. On
 * success the service sends a task-handled broadcast, writes an operation log through the log
 * service, then reports to the caller; on failure it passes the error code and message on.
 */
package com.zalnovia.com.main.home.task.detail.complete.model;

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
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleSite;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.home.task.detail.log.model.IWriteTaskLog;
import com.zalnovia.com.main.home.task.detail.log.model.WriteTaskLogService;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class CompleteNodeService implements ICompleteNode {
    /**
     * Log writer used by writeLog after a successful submission; it is the only state the service
     * holds, and each service object gets its own instance.
     */
    private IWriteTaskLog mWriteTaskLogService = new WriteTaskLogService();

    /**
     * Builds the body and sends it without waiting, so this method returns before the server
     * answers and the outcome reaches the caller only through callback; a null callback is checked
     * in both outcomes.
     */
    @Override
    public void completeTaskNode(final Task task, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("task_id", task.getTaskId());
        // Urgency is sent as the integer 1 or 0, while the four change flags below go out as
        // booleans.
        params.put("isUrgent", task.isUrgent() ? 1 : 0);
        params.put("isChangeDv", task.isModifyDevice());
        params.put("isChangePdt", task.isModifyGoods());
        params.put("isChangeFee", task.isModifyFee());
        params.put("isChangeSaler", task.isModifySalesman());
        // The note key is left out entirely when the remark is null or empty, rather than sent
        // blank.
        if (!TextUtils.isEmpty(task.getRemark())) {
            params.put("note", task.getRemark());
        }
        // Each pack step writes its own keys into params.
        packClient(task, params);
        // No two steps write the same top-level key, so reordering these calls leaves the body
        // unchanged; packFields is the only step that writes more than one kind of key (fields
        // plus the time keys).
        packContact(task, params);
        packFields(task, params);
        packGoods(task, params);
        packDevices(task, params);
        packFee(task, params);
        packHandler(task, params);
        packSalesman(task, params);
        packHandleSite(task, params);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/task/nodeNext")
                .build();
        // The response body is never read; on success the order is broadcast, then the local
        // operation log, then the caller's success callback.
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int accountId) {
                if (callback != null) {
                    BroadcastSender.sendHandleTaskBroadcast();
                    writeLog(task);
                    callback.onCompleteTaskNodeSuccess();
                }
            }

            // Nothing is broadcast or logged on failure; the server's error code and message go to
            // the caller unchanged.
            @Override
            public void failure(int error, String errorMsg) {
                if (callback != null) {
                    callback.onCompleteTaskNodeFailure(error, errorMsg);
                }
            }
        });
    }

    /**
     * Each client key is added only when its value is non-empty, so a client with an id but no
     * name sends customerId alone; a null client adds nothing.
     */
    private void packClient(Task task, JSONObject params) {
        Client client = task.getClient();
        if (client != null) {
            if (!TextUtils.isEmpty(client.getClientId())) {
                params.put("customerId", client.getClientId());
            }
            if (!TextUtils.isEmpty(client.getName())) {
                params.put("customerName", client.getName());
            }
        }
    }

    /**
     * Unlike name and phone, addr1 and areas1 are always written once a contact exists: a null
     * address becomes an empty string, and missing area levels leave an empty list.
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
            String address = contact.getAddress();
            params.put("addr1", address != null ? address : "");
            // Blank levels are skipped, not kept as placeholders, so positions are not fixed:
            // province P, an empty city and district D give [P, D], with D in the second slot.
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
     * Turns every content field except handler and confirm-code fields into an entry with key,
     * type, name and options, in the task's field order, then attaches a value that depends on the
     * type; the list is written as fields even when it is empty.
     */
    private void packFields(Task task, JSONObject params) {
        List<JSONObject> fields = new ArrayList<>();
        List<TaskDetailBaseField> contents = task.getAllContentFields();
        for (TaskDetailBaseField field : contents) {
            if (field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_HANDLER &&
                    field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CONFIRM_CODE) {
                // The entry joins the list before its value is set; the list holds this same
                // object, so the value puts in the branches below still reach the request.
                JSONObject fieldJson = new JSONObject();
                fieldJson.put("key", field.getKey());
                fieldJson.put("type", field.getType());
                fieldJson.put("name", field.getTitle());
                fieldJson.put("options", field.getConfig());
                fields.add(fieldJson);
                // The task-time field also feeds top-level keys: time_name and time_format are
                // always set, while task_time and the entry's value are set only when a date was
                // entered. With several such fields, the last one overwrites the earlier ones.
                // Here and in each branch below, the cast relies on the type code matching the
                // field's class, or a ClassCastException aborts the whole submission.
                if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TASK_TIME) {
                    TaskDetailDateField dateField = (TaskDetailDateField) field;
                    params.put("time_name", dateField.getTitle());
                    params.put("time_format", dateField.getDateFormat());
                    if (!TextUtils.isEmpty(dateField.getContent())) {
                        params.put("task_time", dateField.getContent());
                        fieldJson.put("value", dateField.getContent());
                    }
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_PHOTO) {
                    // Each photo becomes an object of url, size and name; the photo list must not
                    // be null, and an empty list still sends an empty array as the value.
                    TaskDetailPhotoField photoField = (TaskDetailPhotoField) field;
                    List<JSONObject> valueArr = new ArrayList<>();
                    for (Photo photo : photoField.getPhotos()) {
                        JSONObject valueJson = new JSONObject();
                        valueJson.put("url", photo.getFullImageUrl());
                        valueJson.put("size", photo.getBytes());
                        valueJson.put("name", photo.getName());
                        valueArr.add(valueJson);
                    }
                    fieldJson.put("value", valueArr);
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_FILE) {
                    // Files follow the photo layout, with size taken from the file's byte count;
                    // an empty file list sends an empty array.
                    TaskDetailFileField fileField = (TaskDetailFileField) field;
                    List<JSONObject> valueArr = new ArrayList<>();
                    for (File file : fileField.getFiles()) {
                        JSONObject valueJson = new JSONObject();
                        valueJson.put("url", file.getUrl());
                        valueJson.put("size", file.getFileBytes());
                        valueJson.put("name", file.getName());
                        valueArr.add(valueJson);
                    }
                    fieldJson.put("value", valueArr);
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_NUMBER ||
                        field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_PERCENTAGE) {
                    // The text is parsed as a double: "12.5" sends 12.5, while text that fails to
                    // parse, such as "abc", is sent as 0 because the exception is swallowed. Null
                    // or empty text sends no value key at all.
                    TaskDetailTextField textField = (TaskDetailTextField) field;
                    String value = textField.getContent();
                    if (value != null && value.length() > 0) {
                        double number = 0;
                        try {
                            number = Double.parseDouble(value);
                        } catch (Exception exception) {
                        }
                        fieldJson.put("value", number);
                    }
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CHECK_BOX) {
                    // Selections are copied into a fresh list, so a null selection is sent as an
                    // empty array instead of null; the multi-level branch below does the same.
                    List<String> options = new ArrayList<>();
                    TaskDetailOptionsField optionsField = (TaskDetailOptionsField) field;
                    if (optionsField.getSelectedOptions() != null) {
                        options.addAll(optionsField.getSelectedOptions());
                    }
                    fieldJson.put("value", options);
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_MULTI_LEVEL) {
                    List<String> options = new ArrayList<>();
                    TaskDetailMultiLevelField optionsField = (TaskDetailMultiLevelField) field;
                    if (optionsField.getSelectedOptions() != null) {
                        options.addAll(optionsField.getSelectedOptions());
                    }
                    fieldJson.put("value", options);
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE) {
                    // Title fields send whatever getSubmitValue returns, with no emptiness check.
                    fieldJson.put("value", ((TaskDetailTitleField) field).getSubmitValue());
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION) {
                    TaskDetailLocationField locationField = (TaskDetailLocationField) field;
                    // Without a location no value is sent; otherwise lat and lng come from the
                    // location object and addr from the field's text content.
                    if (locationField.getLocation() != null) {
                        JSONObject locationJson = new JSONObject();
                        locationJson.put("lat", locationField.getLocation().getLatitude());
                        locationJson.put("lng", locationField.getLocation().getLongitude());
                        locationJson.put("addr", locationField.getContent());
                        fieldJson.put("value", locationJson);
                    }
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN) {
                    TaskDetailSignField signField = (TaskDetailSignField) field;
                    // The signature content is sent only when it is non-empty.
                    if (!TextUtils.isEmpty(signField.getContent())) {
                        fieldJson.put("value", signField.getContent());
                    }
                } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_RELATED_TASK) {
                    TaskDetailRelatedTaskField relatedTaskField = (TaskDetailRelatedTaskField) field;
                    List<JSONObject> valueArr = new ArrayList<>();
                    // Each related task is reduced to taskId, orderId and its template's title, so
                    // every related task must carry a template.
                    for (Task relatedTask : relatedTaskField.getTasks()) {
                        JSONObject valueJson = new JSONObject();
                        valueJson.put("taskId", relatedTask.getTaskId());
                        valueJson.put("orderId", relatedTask.getOrderId());
                        valueJson.put("templateName", relatedTask.getTemplate().getTitle());
                        valueArr.add(valueJson);
                    }
                    fieldJson.put("value", valueArr);
                } else if (field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_SEPARATOR_LINE &&
                        field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CLIENT &&
                        field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER &&
                        field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE &&
                        field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS &&
                        field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_GOODS &&
                        field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_REMARK &&
                        field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE &&
                        field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_FEE &&
                        field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_SALESMAN) {
                    TaskDetailTextField textField = (TaskDetailTextField) field;
                    fieldJson.put("value", textField.getContent());
                }
            }
        }
        params.put("fields", fields);
    }

    /**
     * A null goods list leaves pdtArr out, while an empty list sends an empty array. Id, SKU id,
     * specification, name, quantity and the sale, cost and settle prices are always written;
     * sku_code, code, cover, unit and note are written only when non-empty.
     */
    private void packGoods(Task task, JSONObject params) {
        if (task.getGoodsList() != null) {
            List<JSONObject> pictArr = new ArrayList<>();
            for (int i = 0; i < task.getGoodsList().size(); i++) {
                Goods goods = task.getGoodsList().get(i);
                JSONObject goodsJson = new JSONObject();
                goodsJson.put("id", goods.getGoodsId());
                goodsJson.put("sku_id", goods.getSKUId());
                goodsJson.put("sku_key", goods.getSpecification());
                goodsJson.put("name", goods.getName());
                goodsJson.put("num", goods.getNumber());
                goodsJson.put("sale", goods.getSalePrice());
                goodsJson.put("cost", goods.getCostPrice());
                goodsJson.put("settle", goods.getSettlePrice());
                if (!TextUtils.isEmpty(goods.getSKUCode())) {
                    goodsJson.put("sku_code", goods.getSKUCode());
                }
                if (!TextUtils.isEmpty(goods.getSNO())) {
                    goodsJson.put("code", goods.getSNO());
                }
                if (!TextUtils.isEmpty(goods.getCover())) {
                    goodsJson.put("cover", goods.getCover());
                }
                if (!TextUtils.isEmpty(goods.getUnit())) {
                    goodsJson.put("unit", goods.getUnit());
                }
                if (!TextUtils.isEmpty(goods.getRemark())) {
                    goodsJson.put("note", goods.getRemark());
                }
                pictArr.add(goodsJson);
            }
            params.put("pdtArr", pictArr);
        }
    }

    /**
     * deviceArr follows the same null-versus-empty rule as pdtArr. Every device key is optional,
     * so a device whose fields are all blank is sent as an empty object.
     */
    private void packDevices(Task task, JSONObject params) {
        if (task.getDevices() != null) {
            List<JSONObject> deviceArr = new ArrayList<>();
            for (int i = 0; i < task.getDevices().size(); i++) {
                Device device = task.getDevices().get(i);
                JSONObject deviceJson = new JSONObject();
                if (!TextUtils.isEmpty(device.getDeviceId())) {
                    deviceJson.put("id", device.getDeviceId());
                }
                if (!TextUtils.isEmpty(device.getName())) {
                    deviceJson.put("name", device.getName());
                }
                if (!TextUtils.isEmpty(device.getRepairCode())) {
                    deviceJson.put("code", device.getRepairCode());
                }
                if (!TextUtils.isEmpty(device.getModel())) {
                    deviceJson.put("model", device.getModel());
                }
                if (!TextUtils.isEmpty(device.getSerialNumber())) {
                    deviceJson.put("sno", device.getSerialNumber());
                }
                if (!TextUtils.isEmpty(device.getProductDate())) {
                    deviceJson.put("outTime", device.getProductDate());
                }
                if (!TextUtils.isEmpty(device.getSaleDate())) {
                    deviceJson.put("saleTime", device.getSaleDate());
                }
                if (!TextUtils.isEmpty(device.getExpireDate())) {
                    deviceJson.put("overTime", device.getExpireDate());
                }
                if (!TextUtils.isEmpty(device.getAddress())) {
                    deviceJson.put("addr", device.getAddress());
                }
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
                    // Unlike the contact's areas1, district is left out when no area level is set
                    // instead of being sent as an empty list; blank levels are skipped here too,
                    // so positions shift.
                    deviceJson.put("district", areas);
                }
                deviceArr.add(deviceJson);
            }
            params.put("deviceArr", deviceArr);
        }
    }

    /**
     * Runs only when the task names a fee field. The field found under that key is cast to the fee
     * field type, so the key must resolve to one. feeArr is written, possibly empty, whenever
     * display items exist.
     */
    private void packFee(Task task, JSONObject params) {
        if (!TextUtils.isEmpty(task.getFeeFieldKey())) {
            TaskDetailFeeField feeField = (TaskDetailFeeField) task.getField(task.getFeeFieldKey());
            if (feeField.getDisplayItems() != null) {
                List<JSONObject> dataArr = new ArrayList<>();
                for (int i = 0; i < feeField.getDisplayItems().size(); i++) {
                    ChargeItem feeItem = feeField.getDisplayItems().get(i);
                    // Only plus or minus items with non-zero money are sent: a plus item of 0, or
                    // an item of any other type, is dropped.
                    if ((feeItem.getType() == ChargeItem.FEE_ITEM_TYPE_PLUS || feeItem.getType() == ChargeItem.FEE_ITEM_TYPE_MINUS) && feeItem.getMoney() != 0) {
                        JSONObject dataJson = new JSONObject();
                        dataJson.put("fee_id", feeItem.getFeeId());
                        dataJson.put("fee_type", feeItem.getType());
                        dataJson.put("name", feeItem.getName());
                        dataJson.put("value", feeItem.getMoney());
                        dataArr.add(dataJson);
                    }
                }
                params.put("feeArr", dataArr);
            }
        }
    }

    /**
     * handlerIdArr is always written, as an empty list when there are no handlers; ids keep the
     * task's handler order, and duplicates are not removed.
     */
    private void packHandler(Task task, JSONObject params) {
        List<Integer> handlerIdArr = new ArrayList<>();
        if (task.getHandlers() != null) {
            for (User user : task.getHandlers()) {
                handlerIdArr.add(user.getUserId());
            }
        }
        params.put("handlerIdArr", handlerIdArr);
    }

    /**
     * Mirrors packHandler for salesmen, always writing salerIdArr, even when it is empty.
     */
    private void packSalesman(Task task, JSONObject params) {
        List<Integer> salerIdArr = new ArrayList<>();
        if (task.getSalesmen() != null) {
            for (User user : task.getSalesmen()) {
                salerIdArr.add(user.getUserId());
            }
        }
        params.put("salerIdArr", salerIdArr);
    }

    /**
     * The site goes under the key handlerSite, with coordinates, address, tips and the isExcp
     * flag; when there is no site, the key is absent.
     */
    private void packHandleSite(Task task, JSONObject params) {
        TaskHandleSite handleSite = task.getHandleSite();
        if (handleSite != null) {
            JSONObject handleSiteJson = new JSONObject();
            handleSiteJson.put("lat", handleSite.getLatitude());
            handleSiteJson.put("lng", handleSite.getLongitude());
            handleSiteJson.put("addr", handleSite.getAddress());
            handleSiteJson.put("tips", handleSite.getTips());
            handleSiteJson.put("isExcp", handleSite.isExcp());
            params.put("handlerSite", handleSiteJson);
        }
    }

    /**
     * Records an operation log whose text is the current node name followed by an ideographic full
     * stop. It is committed with a null callback, so the log's own outcome is never reported and
     * cannot change the completion result that has already arrived.
     */
    private void writeLog(Task task) {
        TaskLog taskLog = new TaskLog();
        taskLog.setTask(task);
        taskLog.setType(TaskLog.LOG_TYPE_OPERATION);
        taskLog.setTextContent(task.getCurrentNodeName() + "。");
        mWriteTaskLogService.commitLog(taskLog, null);
    }
}
