/*
 * Converts notice JSON into a Notice: binds the matching fields, then sets the creator, the
 * attachments when present, and the creation time in two forms.
 */
package com.zalnovia.com.helper.beanparser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeParser {

    public static Notice parseNotice(JSONObject jsonObject) {
        Notice notice = JSONObject.toJavaObject(jsonObject, Notice.class);
        // 作者
        int createrId = jsonObject.getIntValue("creater_id");
        String createrName = jsonObject.getString("creater_name");
        notice.setCreator(new User(createrId, createrName));

        // 附件
        JSONArray fileArray = jsonObject.getJSONArray("files");
        // Attachments are only set when the files key exists; each element must be a JSON object.
        if (fileArray != null) {
            List<File> files = new ArrayList<File>();
            for (int i = 0; i < fileArray.size(); i++) {
                JSONObject fileJson = (JSONObject) fileArray.get(i);
                File file = JSONObject.toJavaObject(fileJson, File.class);
                files.add(file);
            }
            notice.setFiles(files);
        }

        String createTime = jsonObject.getString("create_time");
        String createDate = DateUtil.convertDate(createTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日");
        // The full timestamp is kept as createTime, while createDate holds the same moment as
        // month and day in the "MM月dd日" form.
        notice.setCreateTime(createTime);
        notice.setCreateDate(createDate);

        return notice;
    }

}
