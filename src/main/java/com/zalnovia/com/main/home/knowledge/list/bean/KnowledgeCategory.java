package com.zalnovia.com.main.home.knowledge.list.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Knowledge category (栏目); the picker shows it through toString.
 */
public class KnowledgeCategory {

    private String mCategoryId;
    private String mName;

    public String getCategoryId() {
        return mCategoryId;
    }

    /**
     * These names map the JSON keys "category_id" and "name" onto the setters.
     */
    @JSONField(name = "category_id")
    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        // The picker shows this text; it is null if no name was set.
        return mName;
    }
}
