/*
 * Fetches one task's detail from the server and turns the returned "info" object into a Task with
 * its display fields, a field lookup map and its handling process nodes filled in.
 * requestTaskDetail drives the flow. TaskParser builds the base Task. parseFields then turns each
 * JSON field into a typed TaskDetailBaseField through getField and one configure method per field
 * type. parseHandleNodes builds the process nodes last. This order matters: node parsing reads the
 * task's full field list, and the current-handler check reads the current node that
 * parseHandleNodes sets. Success and failure are both reported to the optional Callback.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import android.location.Location;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailDateField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailDeviceField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFeeField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFileField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailGoodsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailLocationField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailMultiLevelField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailOptionsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailPhotoField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailRelatedTaskField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailSignField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTitleField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleNode;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleSite;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Has no fields, so each call works only on the Task and JSON passed through it and nothing
 * carries over between requests.
 */
public class GetTaskDetailService implements IGetTaskDetail {

    @Override
    public void requestTaskDetail(String taskId, final Callback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("task_id", taskId);
        HTTPRequest request = new HTTPRequest.Builder().params(jsonObject).url("https://api.example/api/app/internal/task/detail").build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int resultId) {
                // The payload must hold an "info" object with "fields" and "process" arrays,
                // because each is dereferenced without a null check.
                JSONObject data = result.getJSONObject("info");
                // 解析任务
                Task task = TaskParser.parseTask(data);
                // 解析任务的字段
                parseFields(task, data.getJSONArray("fields"));
                // 解析任务的节点
                parseHandleNodes(task, data.getJSONArray("process"));
                // 判断当前用户是否是当前节点的处理人 处理状态 2：已处理
                User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
                // getCurrentNode() is only set by parseHandleNodes when the task's current node
                // index matches a process entry, so that match is a precondition of this line.
                List<User> handlers = task.getCurrentNode().getHandlers();
                // Example: if the node's status equals HANDLE_NODE_STATUS_HANDLED, the result is
                // false even when the user is listed. Otherwise it is true only if the handler
                // list exists and List.contains finds the login user, which depends on how User
                // defines equality.
                boolean isCurrentHandler =
                        task.getCurrentNode().getHandleStatus() != TaskHandleNode.HANDLE_NODE_STATUS_HANDLED && handlers != null && handlers.contains(user);
                task.setCurrentHandler(isCurrentHandler);
                // 完成
                if (callback != null) callback.onGetTaskDetail(task);
            }

            @Override
            public void failure(int resultId, String errMsg) {
                if (callback != null) callback.onGetTaskDetailFailure(resultId, errMsg);
            }
        });
    }

    private void parseFields(Task task, JSONArray array) {
        // contentFields holds the keys shown as content, allFields holds every field object in
        // order, and fieldsMap gives lookup by key. The built-in handler field goes into all
        // three. The confirm-code field goes only into allFields and the map, never into
        // contentFields.
        List<String> contentFields = new ArrayList<>();
        List<TaskDetailBaseField> allFields = new ArrayList<>();
        LinkedHashMap<String, TaskDetailBaseField> fieldsMap = new LinkedHashMap<>();
        // 预先添加任务负责人字段
        TaskDetailBaseField handlerField = getHandlerField(task);
        // 预先添加确认码字段
        TaskDetailBaseField confirmField = getConfirmCodeField();
        // 设置任务负责人字段为内容字段
        contentFields.add(handlerField.getKey());
        // 添加任务负责人和确认码字段到全部字段
        allFields.add(handlerField);
        allFields.add(confirmField);
        // 缓存
        fieldsMap.put(handlerField.getKey(), handlerField);
        // LinkedHashMap keeps insertion order. A later field with the same key replaces the stored
        // object but keeps the position of the first insertion.
        fieldsMap.put(confirmField.getKey(), confirmField);

        // Only the last goods field and the last fee field in the array are remembered. This lets
        // the goods total be joined into the fee field after the loop, whichever of the two comes
        // first.
        TaskDetailGoodsField goodsField = null;
        User loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        TaskDetailFeeField feeField = null;
        for (int i = 0; i < array.size(); i++) {
            // Each array element must be a JSON object; the cast fails on any other element type.
            TaskDetailBaseField field = this.getField((JSONObject) array.get(i), task);
            allFields.add(field);
            // 缓存
            fieldsMap.put(field.getKey(), field);
            // 添加到内容字段
            if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) { // 费用字段只对管理员或拥有 108 权限的用户显示
                // The fee field is always added to allFields and fieldsMap. Only its listing as
                // content is limited to admins or users whose role has the right "108".
                if (loginUser.isAdmin() || loginUser.getRole().hasRight("108")) contentFields.add(field.getKey());
            } else {
                contentFields.add(field.getKey());
            }

            if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS) {
                goodsField = (TaskDetailGoodsField) field;
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) {
                feeField = (TaskDetailFeeField) field;
            }
        }
        // 缓存任务的商品总金额
        if (goodsField != null) task.setGoodsMoney(goodsField.getTotalMoney());
        // The goods-money item is added here rather than in configureFeeField. The goods total is
        // only known once the goods field has been configured, and that field may come after the
        // fee field in the array.
        if (feeField != null) {
            // 缓存费用字段的 Key
            task.setFeeFieldKey(feeField.getKey());
            // 构建商品费用项目
            if (goodsField != null && goodsField.isShowGoodsMoney()) {
                feeField.setShowGoodsMoney(true);
                feeField.setGoodsMoney(goodsField.getTotalMoney());
                feeField.addItem(ChargeItem.FEE_ITEM_TYPE_GOODS_MONEY, goodsField.getTotalMoney(), 0);
            }
        }

        // allContentFields must be set before parseHandleNodes runs, because each node's field
        // keys are matched against this list.
        task.setContentFields(contentFields);
        task.setAllContentFields(allFields);
        task.setFieldsMap(fieldsMap);
    }

    /**
     * Builds the field instance from the JSON, applies type-specific value handling, and then
     * applies key, title and shared options. Each cast in the dispatch relies on
     * getFieldWithJSONObject returning the matching subclass for that type. Any type not listed,
     * except 11, falls through to text handling and must therefore yield a TaskDetailTextField. A
     * type-11 field gets no value handling at all.
     */
    private TaskDetailBaseField getField(JSONObject json, Task task) {
        // 获取类型
        int type = json.getIntValue("type");
        // 获取 Key
        String key = json.getString("key");
        // 获取名称
        String name = json.getString("name");
        // 预先创建字段实例
        TaskDetailBaseField field = TaskDetailBaseField.getFieldWithJSONObject(json);
        // The type has to be set before dispatch, because configureTextField and
        // configureTitleField branch on getType().
        field.setType(type);

        if (type == 9) { // 图片字段
            this.configurePhotoField((TaskDetailPhotoField) field, json);
        } else if (type == 10) { // 附件字段
            this.configureFileField((TaskDetailFileField) field, json);
        } else if (type == 15) { // 地址字段
            this.configureLocationField((TaskDetailLocationField) field, json);
        } else if (type == 4 || type == 5 || type == 6) { // 选项字段
            this.configureOptionsField((TaskDetailOptionsField) field, json);
        } else if (type == 1 || type == 7) { // 日期字段
            this.configureDateField((TaskDetailDateField) field, json);
        } else if (type == 14) { // 签名字段
            this.configureSignField((TaskDetailSignField) field, json);
        } else if (type == 21) { // 商品明细字段
            this.configureGoodsField((TaskDetailGoodsField) field, task);
        } else if (type == 23) { // 设备清单字段
            this.configureDeviceField((TaskDetailDeviceField) field, task);
        } else if (type == 24) { // 费用字段
            this.configureFeeField((TaskDetailFeeField) field, task);
        } else if (type == 26) { // 多级联动字段
            this.configureMultiLevelField((TaskDetailMultiLevelField) field, json);
        } else if (type == 30) {
            // Type 30 passes the task as well, so the task title can fill in an empty value.
            this.configureTitleField((TaskDetailTitleField) field, json, task);
        } else if (type == 27) { // 关联工单
            this.configureRelatedTaskField((TaskDetailRelatedTaskField) field, json);
        } else if (type != 11){ // 类型 11 不需要处理
            this.configureTextField((TaskDetailTextField) field, json, task);
        }
        // 设置 Key
        field.setKey(key);
        // 设置标题
        field.setTitle(name);
        // 设置 options
        JSONObject optionsJSON = json.getJSONObject("options");
        // Key and title are only set after the type-specific step, so configure methods cannot use
        // getKey or getTitle. Required, placeholder and printed are only overwritten when their
        // key is present, so otherwise the field keeps its own defaults.
        if (optionsJSON != null) {
            field.setConfig(optionsJSON);
            if (optionsJSON.containsKey("required")) { // 是否必填
                field.setRequired(optionsJSON.getBooleanValue("required"));
            }
            if (optionsJSON.containsKey("placeholder")) { // 占位文本
                field.setPlaceholder(optionsJSON.getString("placeholder"));
            }
            if (optionsJSON.containsKey("printed")) { // 是否需要打印
                field.setPrint(optionsJSON.getBooleanValue("printed"));
            }
        }
        return field;
    }

    /**
     * Builds a synthetic field that is not in the server's field array. Its key is the constant
     * "Task_Handler" and its content is the task's joined handler names. parseTaskHandleNode also
     * calls this method, but only to read that key.
     */
    private TaskDetailTextField getHandlerField(Task task) {
        TaskDetailTextField handlerField = new TaskDetailTextField();
        handlerField.setType(TaskDetailBaseField.TASK_FIELD_TYPE_HANDLER);
        handlerField.setKey("Task_Handler");
        handlerField.setTitle("任务负责人");
        handlerField.setContent(task.getHandlerNames());
        handlerField.setConfig(new JSONObject());
        return handlerField;
    }

    /**
     * Builds the synthetic confirm-code field with a fixed key, type and title, an empty config,
     * and no content or value flag.
     */
    private TaskDetailBaseField getConfirmCodeField() {
        TaskDetailTextField confirmField = new TaskDetailTextField();
        confirmField.setType(TaskDetailBaseField.TASK_FIELD_TYPE_CONFIRM_CODE);
        confirmField.setKey("Task_Confirm_Code");
        confirmField.setTitle("服务确认码");
        confirmField.setConfig(new JSONObject());
        return confirmField;
    }

    /**
     * A missing "value" array leaves the field untouched. An empty array sets an empty photo list
     * and a hasValue of false. Every element must be a JSON object that maps onto Photo.
     */
    private void configurePhotoField(TaskDetailPhotoField photoField, JSONObject json) {
        JSONArray valuesArr = json.getJSONArray("value");
        if (valuesArr != null) {
            List<Photo> photos = new ArrayList<>();
            for (int i = 0; i < valuesArr.size(); i++) {
                JSONObject photoJSON = (JSONObject) valuesArr.get(i);
                Photo photo = JSONObject.toJavaObject(photoJSON, Photo.class);
                photos.add(photo);
            }
            photoField.setPhotos(photos);
            photoField.setHasValue(photos.size() > 0);
        }
    }

    /**
     * Same rules as for photos, mapped onto File: a missing array changes nothing, and an empty
     * array gives hasValue false.
     */
    private void configureFileField(TaskDetailFileField fileField, JSONObject json) {
        JSONArray valuesArr = json.getJSONArray("value");
        if (valuesArr != null) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < valuesArr.size(); i++) {
                JSONObject fileJSON = (JSONObject) valuesArr.get(i);
                File file = JSONObject.toJavaObject(fileJSON, File.class);
                files.add(file);
            }
            fileField.setFiles(files);
            fileField.setHasValue(files.size() > 0);
        }
    }

    /**
     * Missing lat or lng become 0 through getDoubleValue. The display content prefers addr_time
     * over addr. Example: addr "X" with an empty addr_time gives content "X". hasValue depends
     * only on addr being non-empty.
     */
    private void configureLocationField(TaskDetailLocationField addressField, JSONObject json) {
        JSONObject valueJSON = json.getJSONObject("value");
        if (valueJSON != null) {
            double lat = valueJSON.getDoubleValue("lat");
            double lng = valueJSON.getDoubleValue("lng");
            String address = valueJSON.getString("addr");
            String desc = valueJSON.getString("addr_time");
            Location location = new Location("");
            location.setLatitude(lat);
            location.setLongitude(lng);
            addressField.setLocation(location);
            addressField.setAddress(address);
            String content = (desc == null || desc.length() <= 0) ? address : desc;
            addressField.setContent(content);
            addressField.setHasValue(address != null && address.length() > 0);
        }
    }

    /**
     * Type 5 joins the selected values with a trailing separator. Example: ["a","b"] gives content
     * "a;b;" and selected options [a, b]. Other types take "value" as one string. If that string
     * is null, the list holds one null entry and hasValue is false.
     */
    private void configureOptionsField(TaskDetailOptionsField optionsField, JSONObject json) {
        int type = json.getIntValue("type");
        String content = "";
        if (type == 5) { // 多选
            JSONArray array = json.getJSONArray("value");
            if (array != null) {
                List<String> contents = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    String string = array.getString(i);
                    content += string + ";";
                    contents.add(string);
                }
                optionsField.setSelectedOptions(contents);
            }
        } else { // 单选
            content = json.getString("value");
            List<String> contents = new ArrayList<>();
            contents.add(content);
            optionsField.setSelectedOptions(contents);
        }
        // 构建选项
        JSONArray array = json.getJSONObject("options").getJSONArray("options");
        List<String> options = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            String text = array.getJSONObject(i).getString("text");
            options.add(text);
        }
        optionsField.setContent(content);
        optionsField.setOptions(options);
        optionsField.setHasValue(!TextUtils.isEmpty(content));
    }

    /**
     * Requires an "options" object, which is dereferenced directly. The format string is stored as
     * given, and the content is not parsed here.
     */
    private void configureDateField(TaskDetailDateField dateField, JSONObject json) {
        JSONObject options = json.getJSONObject("options");
        String format = options.getString("format");
        String content = json.getString("value");
        dateField.setContent(content);
        dateField.setDateFormat(format);
        dateField.setHasValue(!TextUtils.isEmpty(content));
    }

    /**
     * Stores the raw "value" string as content; a null or empty value gives hasValue false.
     */
    private void configureSignField(TaskDetailSignField signField, JSONObject json) {
        String content = json.getString("value");
        signField.setContent(content);
        signField.setHasValue(!TextUtils.isEmpty(content));
    }

    /**
     * Values come from the task's goods list, not from the JSON, and hasValue is true even when
     * that list is empty. Example: 2 items at 10 plus 1 item at 5 gives a totalNumber of 3 and a
     * totalMoney of 25.
     */
    private void configureGoodsField(TaskDetailGoodsField goodsField, Task task) {
        goodsField.setGoodsList(task.getGoodsList());
        goodsField.setHasValue(true);
        double totalNumber = 0;
        double totalMoney = 0;
        for (Goods goods: goodsField.getGoodsList()) {
            totalNumber += goods.getNumber();
            totalMoney += (goods.getSalePrice() * goods.getNumber());
        }
        goodsField.setTotalNumber(totalNumber);
        goodsField.setTotalMoney(totalMoney);
    }

    private void configureDeviceField(TaskDetailDeviceField deviceField, Task task) {
        deviceField.setDevices(task.getDevices());
        deviceField.setHasValue(true);
    }

    /**
     * Refund, deal and paid amounts are copied from the task. Each existing charge item takes the
     * money of every task fee item with an equal feeId, so when ids repeat, the last match wins.
     * getFeeId() on the field's items must be non-null for equals. The refund item is only
     * appended when the refund is non-zero.
     */
    private void configureFeeField(TaskDetailFeeField feeField, Task task) {
        // 退费金额
        feeField.setRefundMoney(task.getRefundMoney());
        // 成交金额
        feeField.setDealMoney(task.getDealMoney());
        // 已收款
        feeField.setPaidMoney(task.getPaidMoney());
        // 更新现有的费用项目
        for (ChargeItem chargeItem: feeField.getChargeItems()) {
            for (ChargeItem taskFee: task.getFeeItems()) {
                if (chargeItem.getFeeId().equals(taskFee.getFeeId())) {
                    chargeItem.setMoney(taskFee.getMoney());
                }
            }
        }
        // 添加退费项目
        if (task.getRefundMoney() != 0) feeField.addItem(ChargeItem.FEE_ITEM_TYPE_REFUND_MONEY, task.getRefundMoney(), -1);
    }

    /**
     * hasValue is read from getContent after the selected options are set, not from the array. A
     * missing array leaves whatever content the field already had in control.
     */
    private void configureMultiLevelField(TaskDetailMultiLevelField field, JSONObject json) {
        JSONArray array = json.getJSONArray("value");
        if (array != null) {
            List<String> options = array.toJavaList(String.class);
            field.setSelectedOptions(options);
        }
        field.setHasValue(!TextUtils.isEmpty(field.getContent()));
    }

    /**
     * For the multi-level kind, an array value becomes the selected options and a non-empty string
     * becomes the content. Any other value is ignored. The task title is only used when content is
     * still empty. Other title fields use plain text handling, which applies the same title
     * fallback.
     */
    private void configureTitleField(TaskDetailTitleField titleField, JSONObject json, Task task) {
        if (titleField.isMultiLevelType()) {
            Object rawValue = json.get("value");
            if (rawValue instanceof JSONArray) {
                JSONArray array = (JSONArray) rawValue;
                List<String> options = array.toJavaList(String.class);
                titleField.setSelectedOptions(options);
            } else if (rawValue instanceof String) {
                String content = (String) rawValue;
                if (!TextUtils.isEmpty(content)) {
                    titleField.setContent(content);
                }
            }
            if (TextUtils.isEmpty(titleField.getContent()) && task != null && !TextUtils.isEmpty(task.getTitle())) {
                titleField.setContent(task.getTitle());
            }
            titleField.setHasValue(!TextUtils.isEmpty(titleField.getContent()));
        } else {
            configureTextField(titleField, json, task);
        }
    }

    /**
     * Each linked task is a bare Task holding only taskId, orderId and templateName.
     */
    private void configureRelatedTaskField(TaskDetailRelatedTaskField field, JSONObject json) {
        JSONArray array = json.getJSONArray("value");
        if (array != null) {
            List<Task> tasks = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String taskId = jsonObject.getString("taskId");
                String orderId = jsonObject.getString("orderId");
                String name = jsonObject.getString("templateName");
                Task task = new Task();
                task.setTaskId(taskId);
                task.setOrderId(orderId);
                task.setTemplateName(name);
                tasks.add(task);
            }
            field.setTasks(tasks);
        }
        // When "value" is missing, getTasks() must already return a non-null list for this check.
        field.setHasValue(field.getTasks().size() > 0);
    }

    /**
     * Client and contact types take their text from the task, not the JSON. When the client or
     * contact is null, content and hasValue are left as they were. The remark type always sets
     * content, with hasValue false for a null or empty remark.
     */
    private void configureTextField(TaskDetailTextField textField, JSONObject json, Task task) {
        if (textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CLIENT) { // 客户字段，提取客户名称
            if (task.getClient() != null) {
                textField.setContent(task.getClient().getName());
                textField.setHasValue(true);
            }
        } else if (textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER) { // 联系人字段，提取联系人名称
            if (task.getContact() != null) {
                textField.setContent(task.getContact().getName());
                textField.setHasValue(true);
            }
        } else if (textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE) { // 电话字段，提取联系人电话
            if (task.getContact() != null) {
                textField.setContent(task.getContact().getPhoneNumber());
                textField.setHasValue(true);
            }
        } else if (textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS) { // 地址字段，提取联系人详细地址
            if (task.getContact() != null) {
                textField.setContent(task.getContact().getFullAddress());
                textField.setHasValue(true);
            }
        } else if (textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_REMARK) { // 备注信息字段
            textField.setContent(task.getRemark());
            textField.setHasValue(!TextUtils.isEmpty(task.getRemark()));
        } else { // 普通文本字段
            String content;
            if (textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_NUMBER ||
                    textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_PERCENTAGE) { // 数字字段，要格式化
                // The "#.##" pattern keeps at most two decimals and drops trailing zeros. For
                // example, 3.456 becomes "3.46" and 5.0 becomes "5". A missing "value" gives "".
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                content = json.containsKey("value") ? decimalFormat.format(json.getDoubleValue("value")) : "";
            } else {
                content = extractFlexibleTextFieldValue(json);
            }
            // Only title-type fields fall back to the task title, and only when the extracted text
            // is empty.
            if (TextUtils.isEmpty(content) && textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE && task != null && !TextUtils.isEmpty(task.getTitle())) {
                content = task.getTitle();
            }
            textField.setContent(content);
            textField.setHasValue(!TextUtils.isEmpty(content));
        }
    }

    /**
     * Reads a text value from JSON whose shape varies. A string value is trimmed, and a number
     * value is turned into a string. An object value is searched for text, content, title, label,
     * name, then value. Any other value uses its string form unless that is empty or "null". When
     * there is no usable "value", the sibling keys text, content, field_value and fieldValue are
     * tried in that order.
     */
    private static String extractFlexibleTextFieldValue(JSONObject json) {
        if (json == null) return "";
        if (!json.containsKey("value")) {
            return firstNonEmptyTrimmed(json.getString("text"), json.getString("content"),
                    json.getString("field_value"), json.getString("fieldValue"));
        }
        Object fieldObj = json.get("value");
        if (fieldObj == null) {
            return firstNonEmptyTrimmed(json.getString("text"), json.getString("content"),
                    json.getString("field_value"), json.getString("fieldValue"));
        }
        // A string value is returned trimmed even when it is blank, so the sibling fallback keys
        // are not consulted in that case.
        if (fieldObj instanceof String) {
            return ((String) fieldObj).trim();
        }
        if (fieldObj instanceof Number) {
            return String.valueOf(fieldObj);
        }
        if (fieldObj instanceof JSONObject) {
            JSONObject obj = (JSONObject) fieldObj;
            String nested = firstNonEmptyTrimmed(obj.getString("text"), obj.getString("content"),
                    obj.getString("title"), obj.getString("label"),
                    obj.getString("name"), obj.getString("value"));
            if (!TextUtils.isEmpty(nested)) return nested;
        }
        // Reached for booleans, arrays, and objects with no usable nested key. Example: a value of
        // true gives "true", and an array gives its JSON text.
        String raw = json.getString("value");
        if (!TextUtils.isEmpty(raw) && !"null".equalsIgnoreCase(raw)) {
            return raw.trim();
        }
        return firstNonEmptyTrimmed(json.getString("text"), json.getString("content"),
                json.getString("field_value"), json.getString("fieldValue"));
    }

    /**
     * Returns the first candidate that is non-empty after trimming and is not the word "null" in
     * any case. Example: (null, " NULL ", " x ") gives "x". If nothing qualifies, the result is
     * "".
     */
    private static String firstNonEmptyTrimmed(String... candidates) {
        if (candidates == null) return "";
        for (String s : candidates) {
            if (s == null) continue;
            String t = s.trim();
            if (!TextUtils.isEmpty(t) && !"null".equalsIgnoreCase(t)) return t;
        }
        return "";
    }

    /**
     * Nodes are parsed in array order, and each node is appended before the next is read. This is
     * what lets the duration step look back at the previous node with nodes.get(i - 1).
     */
    private void parseHandleNodes(Task task, JSONArray array) {
        List<TaskHandleNode> nodes = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject json = (JSONObject) array.get(i);
            TaskHandleNode handleNode = parseTaskHandleNode(task, json);
            nodes.add(handleNode);

            // The first node's handler name must be non-null here. If it is empty, the node gets a
            // fixed display name instead.
            if (i == 0) { // 客户报单节点
                if (handleNode.getHandlerName().length() == 0) handleNode.setName("客户报单");
            } else { // 工单节点
                if (handleNode.getHandleStatus() == TaskHandleNode.HANDLE_NODE_STATUS_HANDLED) {
                    // 处理完成的节点才需要计算耗时
                    TaskHandleNode lastNode = nodes.get(i - 1);
                    // The duration is this node's handle timestamp minus the previous node's,
                    // whatever the previous node's status. It is only computed for later nodes
                    // that are handled.
                    handleNode.setCostTime(getCostTime(handleNode.getHandleTimestamp() - lastNode.getHandleTimestamp()));
                }
            }
            // If no index matches, the current node stays unset, and the handler check in
            // requestTaskDetail then depends on it.
            if (i == task.getCurrentNodeIndex()) {
                task.setCurrentNode(handleNode);
            }
        }
        task.setHandleNodes(nodes);
    }

    /**
     * Starts from a bean mapped from the whole JSON and then overrides the handle site, the
     * handlers and the field keys with explicit parsing.
     */
    private TaskHandleNode parseTaskHandleNode(Task task, JSONObject json) {
        TaskHandleNode node = JSONObject.toJavaObject(json, TaskHandleNode.class);
        // 处理点
        JSONObject handleSiteJSON = json.getJSONObject("handlerSite");
        if (handleSiteJSON != null) {
            String latitude = handleSiteJSON.getString("lat");
            String longitude = handleSiteJSON.getString("lng");
            String address = handleSiteJSON.getString("addr");
            String addressTips = handleSiteJSON.getString("tips");
            boolean excp = handleSiteJSON.getBooleanValue("isExcp");

            TaskHandleSite handleSite = new TaskHandleSite();
            handleSite.setLatitude(latitude);
            handleSite.setLongitude(longitude);
            handleSite.setAddress(address);
            handleSite.setTips(addressTips);
            handleSite.setExcp(excp);
            node.setHandleSite(handleSite);
        }

        // 处理人
        if (node.getHandleStatus() == TaskHandleNode.HANDLE_NODE_STATUS_HANDLED) { // 处理完成的节点，使用实际的处理人
            int handlerId = json.getIntValue("handlerId");
            String handlerName = json.getString("handlerName");
            User handler = new User(handlerId, handlerName);
            List<User> handlers = new ArrayList<>();
            handlers.add(handler);
            node.setHandlers(handlers);
            node.setHandlerName(handlerName);
        } else {
            if (node.getHandlerType() == TaskHandleNode.HANDLER_TYPE_CREATOR) { // 节点处理人类型为 2：使用创建人为处理人
                // Wraps the task creator in a new one-element list, so the creator must be
                // non-null.
                node.setHandlers(new ArrayList<>(Arrays.asList(task.getCreator())));
                node.setHandlerName(task.getCreator().getName());
            } else if (node.getHandlerType() == TaskHandleNode.HANDLER_TYPE_PRINCIPAL) {    // 节点处理人类型为 0：使用任务负责人为处理人
                // Uses the task's own handler list and joined names.
                node.setHandlers(task.getHandlers());
                node.setHandlerName(task.getHandlerNames());
            } else { // 其他类型，使用传入的处理人
                // Other handler types read "handlerArr". Names are joined with a trailing
                // separator; for example, users A and B give "A;B;". A missing or empty array
                // leaves handlers and the name as the bean mapping set them.
                JSONArray jsonArray = json.getJSONArray("handlerArr");
                if (jsonArray != null && jsonArray.size() > 0) {
                    List<User> users = new ArrayList<>();
                    String names = "";
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        int user_id = obj.getIntValue("user_id");
                        String user_name = obj.getString("user_name");
                        users.add(new User(user_id, user_name));
                        names += user_name + ";";
                    }
                    node.setHandlers(users);
                    node.setHandlerName(names);
                }
            }
        }

        // 需要处理的字段
        JSONArray jsonArray = json.getJSONArray("fieldArr");
        // The outer loop runs over the task's fields, so keys come out in task field order, not
        // "fieldArr" order. Type-11 entries are skipped. An entry listed twice in "fieldArr" adds
        // its key twice. "fieldArr" must be present, and each entry needs a non-null key.
        List<String> fieldKeys = new ArrayList<>();
        for (int i = 0; i < task.getAllContentFields().size(); i++) {
            TaskDetailBaseField field = task.getAllContentFields().get(i);
            for (int j = 0; j < jsonArray.size(); j++) {
                JSONObject obj = (JSONObject) jsonArray.get(j);
                int type = obj.getIntValue("type");
                String key = obj.getString("key");
                if (type != 11 && key.equals(field.getKey())) fieldKeys.add(key);
            }
        }
        // 处理任务负责人字段
        if (node.getType() == TaskHandleNode.HANDLE_NODE_TYPE_HEAR) {
            // Node types equal to HANDLE_NODE_TYPE_HEAR also list the synthetic handler field. A
            // node that needs a confirm code also lists the confirm-code field.
            fieldKeys.add(getHandlerField(task).getKey());
        }
        // 处理服务确认码字段
        if (node.isNeedConfirmCode()) {
            fieldKeys.add(getConfirmCodeField().getKey());
        }

        node.setFields(fieldKeys);
        // 仓库
        node.getStorehouse().setStorehouseId(json.getString("storeId"));
        return node;
    }

    /**
     * Uses the largest unit whose threshold is reached and truncates with integer division. For
     * example, 90000 gives "耗时1天", 7200 gives "耗时2小时", and 59 gives "耗时59秒钟". A negative
     * difference falls to the last branch.
     */
    private String getCostTime(long cost) {
        if (cost >= 86400) {    // 天
            return "耗时" + cost / 86400 + "天";
        } else if (cost >= 3600) {  // 小时
            return "耗时" + cost / 3600 + "小时";
        } else if (cost >= 60) {    // 分
            return "耗时" + cost / 60 + "分钟";
        } else {                    // 秒
            return "耗时" + cost + "秒钟";
        }
    }
}
