package com.zalnovia.com.common.adapter;

/**
 * An entry of a category popup (CategoryAdapter): the text shown for it.
 */
public interface ICategoryModel {
    /**
     * The text shown in tv_title of the row.
     */
    String getTitle();
}
