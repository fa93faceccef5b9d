/*
 * A goods category node that fastjson fills through its annotated setters and that passes between
 * components as a Parcelable. Child categories are written and read recursively through the same
 * CREATOR, so a whole tree crosses in one parcel. Identity rests on categoryId alone: parentId,
 * title and children play no part in equals.
 */
package com.zalnovia.com.main.home.goods.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.adapter.ICategoryModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategory implements ICategoryModel, Parcelable {
    private String categoryId;
    private String parentId;
    private String title;
    /**
     * Starts empty so that a new instance or one being unparceled has a list to fill.
     * setSubcategories may replace it.
     */
    private List<GoodsCategory> subcategories = new ArrayList<>();

    public GoodsCategory() {

    }

    /**
     * The read order must mirror writeToParcel exactly: categoryId, parentId and title as strings,
     * then the typed child list, whose entries are each rebuilt by CREATOR.
     */
    protected GoodsCategory(Parcel in) {
        categoryId = in.readString();
        parentId = in.readString();
        title = in.readString();

        if (subcategories == null) {
            subcategories = new ArrayList<>();
        }

        in.readTypedList(subcategories, GoodsCategory.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(parentId);
        dest.writeString(title);
        dest.writeTypedList(subcategories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Two categories are equal when both ids are null or both ids match. For example, "3"
        // against "3" is true, while "3" against null is false, as is any object that is not a
        // GoodsCategory.
        if (obj instanceof GoodsCategory) {
            GoodsCategory category = (GoodsCategory) obj;
            if (categoryId == null && category.getCategoryId() == null) {
                return true;
            } else if (categoryId != null && category.getCategoryId() != null) {
                return categoryId.equals(category.getCategoryId());
            }
        }
        return false;
    }

    public static final Creator<GoodsCategory> CREATOR = new Creator<GoodsCategory>() {
        @Override
        public GoodsCategory createFromParcel(Parcel in) {
            return new GoodsCategory(in);
        }

        @Override
        public GoodsCategory[] newArray(int size) {
            return new GoodsCategory[size];
        }
    };

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Maps the JSON key category_id onto this field when fastjson deserializes, as parent_id and
     * name do for the setters below.
     */
    @JSONField(name = "category_id")
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getParentId() {
        return parentId;
    }

    @JSONField(name = "parent_id")
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @JSONField(name = "name")
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Returns the display title, or null if none was set.
        return title;
    }

    public List<GoodsCategory> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<GoodsCategory> subcategories) {
        this.subcategories = subcategories;
    }
}
