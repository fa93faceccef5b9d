/*
 * Builds the section list for a role template screen and keeps the fetched task templates in
 * mTemplates. requestTemplates asks GetTaskTemplateService for a JSON array, converts each entry
 * to a TaskTemplate, refills mTemplates and hands it to the view; a failure goes straight to the
 * view. loadItems reads mTemplates to size the template rows, so before a successful fetch it
 * yields no template rows.
 */
package com.zalnovia.com.main.person.role.edit.template.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.main.home.task.template.picker.model.GetTaskTemplateService;
import com.zalnovia.com.main.home.task.template.picker.model.IGetTaskTemplate;
import com.zalnovia.com.main.person.role.edit.manager.bean.EditRoleSection;
import com.zalnovia.com.main.person.role.edit.template.view.IEditRoleTemplateView;

import java.util.ArrayList;
import java.util.List;

public class EditRoleTemplatePresenter implements IEditRoleTemplatePresenter {
    private IEditRoleTemplateView mView;
    private IGetTaskTemplate mGetTemplateService;
    /**
     * The same list instance is passed to the view; it is cleared and refilled in place and never
     * reassigned.
     */
    private List<TaskTemplate> mTemplates;

    public EditRoleTemplatePresenter(IEditRoleTemplateView view) {
        this.mView = view;
        mGetTemplateService = new GetTaskTemplateService();
        mTemplates = new ArrayList<>();
    }

    @Override
    public List<EditRoleSection> loadItems(boolean showTasks) {
        List<EditRoleSection> items = new ArrayList<>();

        // The two leading sections share ITEM_TYPE_TEMPLATE_TYPE and differ only by the index 0 or
        // 1 passed in.
        EditRoleSection titleSection = new EditRoleSection(false, 0);
        titleSection.setType(EditRoleSection.ITEM_TYPE_TEMPLATE_TYPE);
        items.add(titleSection);

        EditRoleSection functionSection = new EditRoleSection(false, 1);
        functionSection.setType(EditRoleSection.ITEM_TYPE_TEMPLATE_TYPE);
        items.add(functionSection);


        if (showTasks) {
            EditRoleSection tasksSection = new EditRoleSection(true, "选择任务类型");
            items.add(tasksSection);

            // two templates per row
            int count = (mTemplates.size() / 2) + ((mTemplates.size() % 2 == 0) ? 0 : 1);
            // The count above rounds size/2 up: 5 templates gives 2 + 1 = 3 rows, 4 gives 2, and 0
            // gives none; each row section carries its row index i.
            for (int i = 0; i < count; i++) {
                EditRoleSection sectionRow = new EditRoleSection(false, i);
                sectionRow.setType(EditRoleSection.ITEM_TYPE_TEMPLATE);
                items.add(sectionRow);
            }
        }
        return items;
    }

    @Override
    public void requestTemplates() {
        mGetTemplateService.requestTemplates(new IGetTaskTemplate.Callback() {
            @Override
            public void onGetTemplates(JSONArray templates) {
                List<TaskTemplate> allTemplates = handleTemplates(templates);
                // Clearing before addAll drops templates from an earlier fetch.
                mTemplates.clear();
                mTemplates.addAll(allTemplates);
                mView.onGetTemplates(mTemplates);
            }

            @Override
            public void onGetTemplatesFailure(int statusCode, String reason) {
                mView.onGetTemplatesFailure(statusCode, reason);
            }
        });
    }

    private List<TaskTemplate> handleTemplates(JSONArray templates) {
        List<TaskTemplate> allTemplates = new ArrayList<>();

        for (int i = 0; i < templates.size(); i++) {
            JSONObject templateJSON = templates.getJSONObject(i);
            // Only an integer 1 counts as enabled; any other value, or a missing key (fastjson's
            // getIntValue gives 0), gives false, and this value is set on the bean after
            // toJavaObject.
            boolean enabled = templateJSON.getIntValue("enabled") == 1;
            TaskTemplate template = JSONObject.toJavaObject(templateJSON, TaskTemplate.class);
            template.setEnabled(enabled);
            allTemplates.add(template);
        }
        return allTemplates;
    }
}
