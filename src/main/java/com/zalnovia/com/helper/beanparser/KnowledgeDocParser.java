/*
 * Converts knowledge-base article JSON into a KnowledgeDoc: fastjson binds the matching fields,
 * then the category, the creator, the attachment list and a date-only creation time are filled in
 * by hand from flat keys.
 */
package com.zalnovia.com.helper.beanparser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeCategory;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;
import com.zalnovia.com.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeDocParser {

    public static KnowledgeDoc parseDoc(JSONObject jsonObject) {

        KnowledgeDoc doc = JSONObject.toJavaObject(jsonObject, KnowledgeDoc.class);
        // 栏目信息
        String categoryName = jsonObject.getString("category_name");
        // Only the category name is available, so the category carries no id.
        KnowledgeCategory category = new KnowledgeCategory();
        category.setName(categoryName);
        doc.setCategory(category);

        // 作者
        int createrId = jsonObject.getIntValue("creater_id");
        String createrName = jsonObject.getString("creater_name");
        doc.setCreator(new User(createrId, createrName));

        // 附件
        JSONArray fileArray = jsonObject.getJSONArray("files");
        // Without a files key the attachments keep the doc's default; each element is bound as a
        // File and must be a JSON object.
        if (fileArray != null) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < fileArray.size(); i++) {
                JSONObject fileJson = (JSONObject) fileArray.get(i);
                File file = JSONObject.toJavaObject(fileJson, File.class);
                files.add(file);
            }
            doc.setFiles(files);
        }

        // 创建日期
        String createDate = jsonObject.getString("create_time");
        // create_time is read as yyyy-MM-dd HH:mm:ss and kept only as its yyyy-MM-dd date part,
        // replacing whatever binding set.
        String date = DateUtil.convertDate(createDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        doc.setCreateTime(date);

        return doc;
    }

}
