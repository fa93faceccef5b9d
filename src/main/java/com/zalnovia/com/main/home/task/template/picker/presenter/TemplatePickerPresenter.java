/*
 * Loads task templates through GetTaskTemplateService and turns each enabled JSON template into a
 * TaskTemplate that holds its fields, its fee and address keys and its dispatch field list. It
 * then keeps only the templates the logged-in user's role allows and passes them to the view.
 * Control runs from requestTemplates to the service, back through the callback into
 * handleTemplates, and ends at ITemplatePickerView. Service errors reach the view unchanged.
 */
package com.zalnovia.com.main.home.task.template.picker.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailAddressField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFeeField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailGoodsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.template.picker.model.GetTaskTemplateService;
import com.zalnovia.com.main.home.task.template.picker.model.IGetTaskTemplate;
import com.zalnovia.com.main.home.task.template.picker.view.ITemplatePickerView;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class TemplatePickerPresenter implements ITemplatePickerPresenter {

    private ITemplatePickerView mView;
    private IGetTaskTemplate mTemplateService;

    public TemplatePickerPresenter(ITemplatePickerView view) {
        mView = view;
        mTemplateService = new GetTaskTemplateService();
    }

    @Override
    public void requestTemplates() {
        mTemplateService.requestTemplates(new IGetTaskTemplate.Callback() {
            @Override
            public void onGetTemplates(JSONArray array) {
                List<TaskTemplate> templates = handleTemplates(array);
                List<TaskTemplate> ownTemplates = new ArrayList<>();
                // With no role, the view gets an empty list. A role that lists no template ids, or
                // an admin role, keeps every template. Otherwise only templates whose id is in the
                // role's list are kept, in server order; for example, role ids [3, 7] and
                // templates 7, 5, 3 give templates 7 and 3.
                Role role = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser().getRole();
                if (role != null) {
                    if (role.getTemplates() == null || role.getTemplates().size() == 0 || role.isAdminRole()) {
                        ownTemplates.addAll(templates);
                    } else {
                        for (int i = 0; i < templates.size(); i++) {
                            TaskTemplate temp = templates.get(i);
                            if (role.getTemplates().contains(temp.getTemplateId())) {
                                ownTemplates.add(temp);
                            }
                        }
                    }
                }

                if (mView != null) {
                    mView.onGetTemplates(ownTemplates);
                }
            }

            @Override
            public void onGetTemplatesFailure(int code, String errMsg) {
                if (mView != null) {
                    mView.onGetTemplatesFailure(code, errMsg);
                }
            }
        });
    }

    /**
     * Builds one TaskTemplate for each object whose enabled value is 1; any other value, or a
     * missing key, which getIntValue reads as 0, skips the object. A kept template gets its active
     * fields in order, then one extra text field, a key map, optional fee and address keys, and
     * dispatch keys from the process nodes.
     */
    private List<TaskTemplate> handleTemplates(JSONArray array) {
        List<TaskTemplate> templates = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            if (object.getIntValue("enabled") == 1) {
                // The template goes into the list before its fields are parsed; the later setters
                // change this same object.
                TaskTemplate taskTemplate = JSONObject.toJavaObject(object, TaskTemplate.class);
                templates.add(taskTemplate);

                JSONArray activeFields = object.getJSONArray("active_fields");
                LinkedHashMap<String, TaskDetailBaseField> fieldsMap = new LinkedHashMap<>();
                List<TaskDetailBaseField> allFields = new ArrayList<>();
                TaskDetailGoodsField templateGoodsField = null;
                TaskDetailFeeField templateFeeField = null;
                TaskDetailAddressField templateAddressField = null;
                for (int j = 0; j < activeFields.size(); j++) {
                    JSONObject itemObject = activeFields.getJSONObject(j);
                    TaskDetailBaseField baseField = TaskDetailBaseField.getFieldWithJSONObject(itemObject);
                    // The sort value records the field's position in active_fields and is used
                    // below to reorder the dispatch fields.
                    baseField.setSort(j);
                    allFields.add(baseField);

                    // A repeated key replaces the earlier field in the map but keeps its first
                    // position, while allFields keeps both entries.
                    fieldsMap.put(baseField.getKey(), baseField);

                    // 21: goods, 24: fee, 20: address
                    if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS) {
                        // The cast depends on getFieldWithJSONObject returning the matching
                        // subclass; if a type occurs more than once, the last such field is kept.
                        templateGoodsField = (TaskDetailGoodsField) baseField;
                    }
                    else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) {
                        templateFeeField = (TaskDetailFeeField) baseField;
                    } else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS) {
                        templateAddressField = (TaskDetailAddressField) baseField;
                    }
                }

                if (templateFeeField != null) {
                    taskTemplate.setFeeFieldKey(templateFeeField.getKey());
                    // Goods money is copied only when both fields exist and the goods field asks
                    // to show it; the fee field then gets a goods-money item carrying the goods
                    // total.
                    if (templateGoodsField != null && templateGoodsField.isShowGoodsMoney()) {
                        templateFeeField.setShowGoodsMoney(true);
                        templateFeeField.addItem(ChargeItem.FEE_ITEM_TYPE_GOODS_MONEY, templateGoodsField.getTotalMoney(), 0);
                    }
                }

                if (templateAddressField != null) {
                    taskTemplate.setAddressFieldKey(templateAddressField.getKey());
                }

                // This text field is not in active_fields; it is added after them, so it comes
                // last in allFields and in the map, and its key also ends every dispatch list.
                TaskDetailTextField orderNoField = TaskDetailBaseField.handlerField();
                allFields.add(orderNoField);
                fieldsMap.put(orderNoField.getKey(), orderNoField);

                taskTemplate.setAllFields(allFields);
                taskTemplate.setFieldsMap(fieldsMap);

                JSONArray processArray = object.getJSONArray("process");
                for (JSONObject processObject : processArray.toJavaList(JSONObject.class)) {
                    int nodeType = processObject.getIntValue("nodeType");
                    // Only process nodes with nodeType 1 are used, and setDispatchFields is called
                    // once for each such node.
                    if (nodeType == 1) {
                        List<TaskDetailBaseField> fields = new ArrayList<>();
                        JSONArray fieldArray = processObject.getJSONArray("fieldArr");
                        for (JSONObject fieldObject : fieldArray.toJavaList(JSONObject.class)) {
                            String key = fieldObject.getString("key");
                            TaskDetailBaseField baseField = fieldsMap.get(key);
                            // Keys that are not among the template's fields, and separator lines,
                            // are dropped.
                            if (baseField != null && baseField.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_SEPARATOR_LINE) {
                                fields.add(baseField);
                            }
                        }
                        // Restores active_fields order whatever order fieldArr uses. For example,
                        // keys b then a, with a at sort 0 and b at sort 3, become a then b,
                        // followed by the appended text field's key.
                        fields.sort(new Comparator<TaskDetailBaseField>() {
                            @Override
                            public int compare(TaskDetailBaseField o1, TaskDetailBaseField o2) {
                                return o1.getSort() - o2.getSort();
                            }
                        });
                        List<String> dispathFields = new ArrayList<>();
                        for (int k = 0; k < fields.size(); k++) {
                            dispathFields.add(fields.get(k).getKey());
                        }
                        dispathFields.add(orderNoField.getKey());
                        taskTemplate.setDispatchFields(dispathFields);
                    }
                }
            }
        }

        return templates;
    }

    @Override
    public void detachView() {
    }
}
