package com.zalnovia.com.main.home.task.template.manager.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.main.home.task.template.manager.bean.PublicTemplate;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class TemplateManagerService implements ITemplateManager {

    @Override
    public void requestMyTemplates(final Callback<List<TaskTemplate>> callback) {
        HTTPRequest request = new HTTPRequest.Builder()
                .params(new JSONObject())
                .url("https://api.example/api/app/internal/orderSet/template/list")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                // Every template is listed here, switched on or off ("enabled" 1 or 0).
                List<TaskTemplate> templates = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    TaskTemplate template = JSONObject.toJavaObject(object, TaskTemplate.class);
                    template.setEnabled(object.getIntValue("enabled") == 1);
                    template.setUpdateTime(object.getString("update_time"));
                    templates.add(template);
                }
                callback.onSuccess(templates);
            }

            @Override
            public void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    @Override
    public void enableTemplate(String templateId, boolean enabled, final Callback<Object> callback) {
        JSONObject params = new JSONObject();
        params.put("template_id", templateId);
        params.put("enabled", enabled ? 1 : 0);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/orderSet/template/enable")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int count) {
                callback.onSuccess(data);
            }

            @Override
            public void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    @Override
    public void requestLibraryTemplates(final Callback<List<PublicTemplate>> callback) {
        HTTPRequest request = new HTTPRequest.Builder()
                .params(new JSONObject())
                .url("https://api.example/api/app/internal/orderSet/template/library")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                List<PublicTemplate> templates = JSON.parseArray(data.toJSONString(), PublicTemplate.class);
                // The list comes grouped by trade; the first template of each trade carries the
                // trade's section title.
                int lastTrade = Integer.MIN_VALUE;
                for (PublicTemplate template : templates) {
                    template.setFirstRow(template.getTrade() != lastTrade);
                    lastTrade = template.getTrade();
                }
                callback.onSuccess(templates);
            }

            @Override
            public void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    @Override
    public void useTemplate(PublicTemplate template, final Callback<Object> callback) {
        JSONObject params = new JSONObject();
        params.put("template_id", template.getTemplateId());
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/orderSet/template/library/use")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int count) {
                callback.onSuccess(data);
            }

            @Override
            public void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }
}
