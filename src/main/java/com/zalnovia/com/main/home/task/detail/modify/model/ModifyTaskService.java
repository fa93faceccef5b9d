/*
 * Builds one JSON request body from a Task, posts it to the task-edit endpoint and reports the
 * result to the Callback. modifyTask puts the order and task ids plus an optional title and note.
 * It then runs each pack helper in turn, and each adds its own keys to the shared params object:
 * customer, contact, content fields, goods, devices, fees and salesmen. On success the callback
 * fires first, and after a two-second sleep the to-do refresh broadcast is sent. On failure only
 * the callback runs.
 */
package com.zalnovia.com.main.home.task.detail.modify.model;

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

public class ModifyTaskService implements IModifyTask {

    /**
     * Both parameters are final because the anonymous HTTP callback below reads them after this
     * method returns.
     */
    @Override
    public void modifyTask(final Task task, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("order_id", task.getOrderId());
        params.put("task_id", task.getTaskId());
        // A null or empty title or remark leaves its key out entirely instead of sending an empty
        // string.
        if (!TextUtils.isEmpty(task.getTitle())) {
            params.put("title", task.getTitle());
        }
        if (!TextUtils.isEmpty(task.getRemark())) {
            params.put("note", task.getRemark());
        }
        // The helpers write disjoint keys (customer_*, contacter1/phone1/addr1/areas1, fields and
        // the time keys, pdtArr, deviceArr, feeArr, salerIdArr), so none overwrites another's
        // output.
        packClient(task, params);
        packContact(task, params);
        packFields(task, params);
        packGoods(task, params);
        packDevices(task, params);
        packFee(task, params);
        packSalesman(task, params);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/k2/task/edit")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                // The broadcast sits inside this null check, so a null callback also means no
                // refresh broadcast.
                if (callback != null) {
                    callback.onModifyTaskSuccess();
                    try {
                        // The callback has already been told of success; the broadcast goes out
                        // 2000 ms later on whichever thread HTTPMgr delivers success on, and that
                        // thread is blocked for the wait.
                        Thread.sleep(2000);
                        //修改任务成功时，刷新待办任务列表
                        BroadcastSender.sendReceiveNewToDoTaskBroadcast();
                    } catch (InterruptedException e) {
                        // If the sleep is interrupted, the broadcast is skipped and only the stack
                        // trace is printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(int code, String errorMsg) {
                if (callback != null) {
                    callback.onModifyTaskFailure(code, errorMsg);
                }
            }
        });
    }

    /**
     * A null client adds nothing, and the id and name are each added only when non-empty.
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

    private void packContact(Task task, JSONObject params) {
        Contact contact = task.getContact();
        if (contact != null) {
            if (!TextUtils.isEmpty(contact.getName())) {
                params.put("contacter1", contact.getName());
            }
            if (!TextUtils.isEmpty(contact.getPhoneNumber())) {
                params.put("phone1", contact.getPhoneNumber());
            }
            // Unlike name and phone, addr1 is always sent when a contact exists, as an empty
            // string when the address is null.
            params.put("addr1", contact.getAddress() == null ? "" : contact.getAddress());
            // areas1 keeps province, city and district in that order but drops empty ones. For
            // example, province "A", empty city and district "C" give ["A","C"], so a position
            // does not by itself identify the level.
            List<String> areas1 = new ArrayList<>();
            if (!TextUtils.isEmpty(contact.getProvince())) {
                areas1.add(contact.getProvince());
            }
            if (!TextUtils.isEmpty(contact.getCity())) {
                areas1.add(contact.getCity());
            }
            if (!TextUtils.isEmpty(contact.getDistrict())) {
                areas1.add(contact.getDistrict());
            }
            params.put("areas1", areas1);
        }
    }

    /**
     * Turns each content field, except handler and confirm-code types, into one entry with key,
     * type, name and options. A value is then added according to the field type, and all entries
     * go under "fields".
     */
    private void packFields(Task task, JSONObject params) {
        List<JSONObject> subFields = new ArrayList<>();
        List<TaskDetailBaseField> allFields = task.getAllContentFields();
        for (TaskDetailBaseField field : allFields) {
            // 类型为-1、-2的字段不提交
            if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_HANDLER
                    || field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONFIRM_CODE) {
                continue;
            }

            JSONObject subField = new JSONObject();
            subField.put("key", field.getKey());
            subField.put("type", field.getType());
            subField.put("name", field.getTitle());
            subField.put("options", field.getConfig());

            // The entry is added to the list before its value is set; the later puts still show up
            // because the list holds the same object.
            subFields.add(subField);

            // The task-time field also fills top-level time_name and time_format. task_time and
            // the entry's value are set only when the content is non-empty.
            if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TASK_TIME) {
                TaskDetailDateField dateField = (TaskDetailDateField) field;
                //如果是时间字段 返回的字段需要增加顶级字段
                params.put("time_name", dateField.getTitle());
                params.put("time_format", dateField.getDateFormat());
                if (!TextUtils.isEmpty(dateField.getContent())) {
                    params.put("task_time", dateField.getContent());
                    subField.put("value", dateField.getContent());
                }
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_PHOTO) {
                // Each photo becomes {url, size, name}. getPhotos must not return null, or the
                // loop throws, and an empty list sends an empty array.
                List<JSONObject> photoObjArr = new ArrayList<>();
                TaskDetailPhotoField photoField = (TaskDetailPhotoField) field;
                for (Photo photo : photoField.getPhotos()) {
                    JSONObject photoObj = new JSONObject();
                    photoObj.put("url", photo.getFullImageUrl());
                    photoObj.put("size", photo.getBytes());
                    photoObj.put("name", photo.getName());
                    photoObjArr.add(photoObj);
                }
                subField.put("value", photoObjArr);
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_FILE) {
                List<JSONObject> fileObjArr = new ArrayList<>();
                TaskDetailFileField fileField = (TaskDetailFileField) field;
                for (File file : fileField.getFiles()) {
                    JSONObject fileObj = new JSONObject();
                    fileObj.put("url", file.getUrl());
                    fileObj.put("size", file.getFileBytes());
                    fileObj.put("name", file.getName());
                    fileObjArr.add(fileObj);
                }
                subField.put("value", fileObjArr);
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_NUMBER
                    || field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_PERCENTAGE) {
                // A null or empty number leaves value out. Text that does not parse is sent as 0:
                // "12.5" gives 12.5, while "abc" gives 0.0.
                String num = ((TaskDetailTextField) field).getContent();
                if (num != null && num.length() > 0) {
                    double value = 0;
                    try {
                        value = Double.parseDouble(num);
                    } catch (Exception ignore) {
                    }
                    subField.put("value", value);
                }
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CHECK_BOX) {
                // A null selection is sent as an empty list, so check-box and multi-level entries
                // always carry a value array.
                List<String> options = new ArrayList<>();
                TaskDetailOptionsField f = (TaskDetailOptionsField) field;
                if (f.getSelectedOptions() != null) {
                    options.addAll(f.getSelectedOptions());
                }
                subField.put("value", options);
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_MULTI_LEVEL) {
                List<String> options = new ArrayList<>();
                TaskDetailMultiLevelField f = (TaskDetailMultiLevelField) field;
                if (f.getSelectedOptions() != null) {
                    options.addAll(f.getSelectedOptions());
                }
                subField.put("value", options);
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE) {
                // Title fields send whatever getSubmitValue returns, with no emptiness check.
                TaskDetailTitleField f = (TaskDetailTitleField) field;
                subField.put("value", f.getSubmitValue());
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION) {
                TaskDetailLocationField locationField = (TaskDetailLocationField) field;
                // Without a location no value is sent. With one, the field's address and its
                // content (as addr_time) travel alongside lat and lng.
                if (locationField.getLocation() != null) {
                    JSONObject locObj = new JSONObject();
                    locObj.put("lat", locationField.getLocation().getLatitude());
                    locObj.put("lng", locationField.getLocation().getLongitude());
                    locObj.put("addr", locationField.getAddress());
                    locObj.put("addr_time", locationField.getContent());
                    subField.put("value", locObj);
                }
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN) {
                TaskDetailSignField signField = (TaskDetailSignField) field;
                // Sign fields send their content only when it is non-empty.
                if (!TextUtils.isEmpty(signField.getContent())) {
                    subField.put("value", signField.getContent());
                }
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_RELATED_TASK) {
                List<JSONObject> taskObjArr = new ArrayList<>();
                TaskDetailRelatedTaskField taskField = (TaskDetailRelatedTaskField) field;
                // Each related task becomes {taskId, orderId, templateName}; every related task
                // must have a non-null template.
                for (Task subTask : taskField.getTasks()) {
                    JSONObject taskObj = new JSONObject();
                    taskObj.put("taskId", subTask.getTaskId());
                    taskObj.put("orderId", subTask.getOrderId());
                    taskObj.put("templateName", subTask.getTemplate().getTitle());
                    taskObjArr.add(taskObj);
                }
                subField.put("value", taskObjArr);
            } else if (field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_SEPARATOR_LINE
                    && field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CLIENT
                    && field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER
                    && field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE
                    && field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS
                    && field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_GOODS
                    && field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_REMARK
                    && field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE
                    && field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_FEE
                    && field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_SALESMAN) {
                // 以上类型不提交value，其余按文本提交
                subField.put("value", ((TaskDetailTextField) field).getContent());
            }
        }
        // "fields" is always sent, as an empty array when no field qualifies.
        params.put("fields", subFields);
    }

    /**
     * A null goods list leaves pdtArr out altogether, while an empty list sends an empty array.
     */
    private void packGoods(Task task, JSONObject params) {
        if (task.getGoodsList() == null) {
            return;
        }
        List<JSONObject> objArr = new ArrayList<>();
        for (int i = 0; i < task.getGoodsList().size(); i++) {
            Goods g = task.getGoodsList().get(i);
            JSONObject goodsObj = new JSONObject();
            // id, sku_id, sku_key, name, num and the three prices are put even when null, while
            // the fields below them are added only when non-empty.
            goodsObj.put("id", g.getGoodsId());
            goodsObj.put("sku_id", g.getSKUId());
            goodsObj.put("sku_key", g.getSpecification());
            goodsObj.put("name", g.getName());
            goodsObj.put("num", g.getNumber());
            goodsObj.put("sale", g.getSalePrice());
            goodsObj.put("cost", g.getCostPrice());
            goodsObj.put("settle", g.getSettlePrice());
            if (!TextUtils.isEmpty(g.getSKUCode())) {
                goodsObj.put("sku_code", g.getSKUCode());
            }
            if (!TextUtils.isEmpty(g.getSNO())) {
                goodsObj.put("code", g.getSNO());
            }
            if (!TextUtils.isEmpty(g.getCover())) {
                goodsObj.put("cover", g.getCover());
            }
            if (!TextUtils.isEmpty(g.getUnit())) {
                goodsObj.put("unit", g.getUnit());
            }
            if (!TextUtils.isEmpty(g.getRemark())) {
                goodsObj.put("note", g.getRemark());
            }
            objArr.add(goodsObj);
        }
        params.put("pdtArr", objArr);
    }

    /**
     * A null device list leaves deviceArr out, while an empty list sends an empty array; every
     * device property is added only when non-empty.
     */
    private void packDevices(Task task, JSONObject params) {
        if (task.getDevices() == null) {
            return;
        }
        List<JSONObject> objArr = new ArrayList<>();
        for (int i = 0; i < task.getDevices().size(); i++) {
            Device g = task.getDevices().get(i);
            JSONObject dObj = new JSONObject();
            if (!TextUtils.isEmpty(g.getDeviceId())) {
                dObj.put("id", g.getDeviceId());
            }
            if (!TextUtils.isEmpty(g.getName())) {
                dObj.put("name", g.getName());
            }
            if (!TextUtils.isEmpty(g.getRepairCode())) {
                dObj.put("code", g.getRepairCode());
            }
            if (!TextUtils.isEmpty(g.getModel())) {
                dObj.put("model", g.getModel());
            }
            if (!TextUtils.isEmpty(g.getSerialNumber())) {
                dObj.put("sno", g.getSerialNumber());
            }
            if (!TextUtils.isEmpty(g.getProductDate())) {
                dObj.put("outTime", g.getProductDate());
            }
            if (!TextUtils.isEmpty(g.getSaleDate())) {
                dObj.put("saleTime", g.getSaleDate());
            }
            if (!TextUtils.isEmpty(g.getExpireDate())) {
                dObj.put("overTime", g.getExpireDate());
            }
            if (!TextUtils.isEmpty(g.getAddress())) {
                dObj.put("addr", g.getAddress());
            }
            // Province, city and district are collected in that order, skipping empty ones, and
            // the key is left out when none is set.
            List<String> areas = new ArrayList<>();
            if (!TextUtils.isEmpty(g.getProvince())) {
                areas.add(g.getProvince());
            }
            if (!TextUtils.isEmpty(g.getCity())) {
                areas.add(g.getCity());
            }
            if (!TextUtils.isEmpty(g.getDistrict())) {
                areas.add(g.getDistrict());
            }
            if (areas.size() > 0) {
                // district is set inside each device's own object.
                dObj.put("district", areas);
            }
            objArr.add(dObj);
        }
        params.put("deviceArr", objArr);
    }

    /**
     * With no fee field key, or a fee field without display items, feeArr is not sent at all. The
     * key must resolve to a TaskDetailFeeField, or the cast throws.
     */
    private void packFee(Task task, JSONObject params) {
        if (TextUtils.isEmpty(task.getFeeFieldKey())) {
            return;
        }
        TaskDetailFeeField field = (TaskDetailFeeField) task.getField(task.getFeeFieldKey());
        if (field.getDisplayItems() == null) {
            return;
        }
        // Only plus and minus items with non-zero money are kept. For example, plus 50, minus 0
        // and an item of another type give one entry, the plus 50 with its fee_id, fee_type and
        // name.
        List<JSONObject> feeObjArr = new ArrayList<>();
        for (int i = 0; i < field.getDisplayItems().size(); i++) {
            ChargeItem chargeItem = field.getDisplayItems().get(i);
            if (chargeItem.getType() == ChargeItem.FEE_ITEM_TYPE_PLUS
                    || chargeItem.getType() == ChargeItem.FEE_ITEM_TYPE_MINUS) {
                // 不记录类型的费用不需要提交；或者费用项为0的情况，不提交
                if (chargeItem.getMoney() == 0) {
                    continue;
                }
                JSONObject feeObj = new JSONObject();
                feeObj.put("fee_id", chargeItem.getFeeId());
                feeObj.put("fee_type", chargeItem.getType());
                feeObj.put("name", chargeItem.getName());
                feeObj.put("value", chargeItem.getMoney());
                feeObjArr.add(feeObj);
            }
        }
        params.put("feeArr", feeObjArr);
    }

    /**
     * salerIdArr is always sent, as an empty array when the salesmen list is null or empty, unlike
     * goods and devices, whose keys are left out on null.
     */
    private void packSalesman(Task task, JSONObject params) {
        List<Integer> salerIdArr = new ArrayList<>();
        if (task.getSalesmen() != null) {
            for (User u : task.getSalesmen()) {
                salerIdArr.add(u.getUserId());
            }
        }
        params.put("salerIdArr", salerIdArr);
    }

}
