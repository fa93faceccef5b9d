package com.zalnovia.com.main.home.knowledge.list.bean;

import com.zalnovia.com.common.adapter.ICategoryModel;

/**
 * One entry of a sort or filter popup: the title shown and the type code sent with the request.
 */
public class KnowledgeSortType implements ICategoryModel {

    private String mTitle;
    private int mType;

    public KnowledgeSortType(String title, int type) {
        mTitle = title;
        // Both values are stored as given, without checks.
        mType = type;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }
}
