/*
 * Turns a JSON record of a task with its evaluation into an EvaluateTask that wraps a Task. Every
 * value is mapped by hand rather than by binding. Ids, template name and times go onto the Task,
 * the customer name onto a Client, and the contact's name, phone, address and region, read from
 * keys ending in 1, onto a Contact. Handlers come from handlerArr and the grade from
 * overall_grade.
 */
package com.zalnovia.com.helper.beanparser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTaskParser {

    public static EvaluateTask parse(JSONObject jsonObject) {

        String orderId = jsonObject.getString("order_id");
        String taskId = jsonObject.getString("task_id");
        String templateName = jsonObject.getString("template_name");
        String jobTime = jsonObject.getString("task_time");
        String endTime = jsonObject.getString("end_time");
        String userName = jsonObject.getString("customer_name");
        String contactName = jsonObject.getString("contacter1");
        String phone = jsonObject.getString("phone1");
        String addr = jsonObject.getString("addr1");
        // A missing grade becomes 0.
        int overallGrade = jsonObject.getIntValue("overall_grade");

        Client client = new Client();
        client.setName(userName);
        Contact contact = new Contact();
        contact.setName(contactName);
        contact.setPhoneNumber(phone);
        contact.setAddress(addr);
        JSONArray districtArray = jsonObject.getJSONArray("district");
        // The region is only set when the array has at least three entries, read as province, city
        // and area in that order.
        if (districtArray != null && districtArray.size() >= 3) {
            String province = districtArray.getString(0);
            String city = districtArray.getString(1);
            String area = districtArray.getString(2);
            contact.setProvince(province);
            contact.setCity(city);
            contact.setDistrict(area);
        }
        Task task = new Task();
        task.setOrderId(orderId);
        task.setTaskId(taskId);
        task.setTemplateName(templateName);
        task.setTaskTime(jobTime);
        task.setEndTime(endTime);
        task.setClient(client);
        task.setContact(contact);

        // 处理人
        JSONArray handlerArray = jsonObject.getJSONArray("handlerArr");
        // Without handlerArr the handler list and names keep the Task defaults.
        if (handlerArray != null) {
            List<User> handlers = new ArrayList<User>();
            // Each name is followed by ";", so handlers A and B give "A;B;" with a trailing
            // separator, and an empty array gives an empty list and "".
            String handlerNames = "";
            for (int i = 0; i < handlerArray.size(); i++) {
                // Each array element must be a JSON object for this cast to succeed.
                JSONObject handlerJSON = (JSONObject) handlerArray.get(i);
                int handlerId = handlerJSON.getIntValue("user_id");
                String handlerName = handlerJSON.getString("user_name");
                handlers.add(new User(handlerId, handlerName));
                // A handler without user_name adds "null;" because string concatenation renders
                // null that way.
                handlerNames += handlerName + ";";
            }
            task.setHandlers(handlers);
            task.setHandlerNames(handlerNames);
        }

        EvaluateTask evaluateTask = new EvaluateTask();
        evaluateTask.setInfo(task);
        evaluateTask.setEvaluateGrade(overallGrade);

        return evaluateTask;
    }

}
