/*
 * Fetches task templates through the template service and hands the view only the enabled ones,
 * converted to TaskTemplate objects, while failures reach the view unchanged. The view is given at
 * construction and each request's result is delivered through it.
 */
package com.zalnovia.com.main.person.sharetemplate.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.main.home.task.template.picker.model.GetTaskTemplateService;
import com.zalnovia.com.main.home.task.template.picker.model.IGetTaskTemplate;
import com.zalnovia.com.main.person.sharetemplate.IShareTemplateView;

import java.util.ArrayList;
import java.util.List;

public class ShareTemplatePresenter {

    IShareTemplateView mView;
    IGetTaskTemplate mService;

    public ShareTemplatePresenter(IShareTemplateView view) {
        mService = new GetTaskTemplateService();
        mView = view;
    }

    public void requestTemplates() {
        mService.requestTemplates(new IGetTaskTemplate.Callback() {
            @Override
            public void onGetTemplates(JSONArray templates) {
                List<TaskTemplate> datas = new ArrayList<>();
                for (int i = 0; i < templates.size(); i++) {
                    JSONObject json = templates.getJSONObject(i);
                    // Only entries whose enabled value is 1 are kept; any other value, such as 0,
                    // drops the entry, and an empty array yields an empty list rather than a
                    // failure.
                    if (json.getIntValue("enabled") == 1) {
                        datas.add(JSONObject.toJavaObject(json, TaskTemplate.class));
                    }
                }
                if (mView != null) {
                    mView.onGetTemplates(datas);
                }
            }

            @Override
            public void onGetTemplatesFailure(int code, String message) {
                if (mView != null) {
                    mView.onGetTemplatesFailure(code, message);
                }
            }
        });
    }
}
