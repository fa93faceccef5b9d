package com.zalnovia.com.common.activity.filepreview.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A downloaded file, kept in the LitePal table FileMap: the remote url and the name the local
 * copy was saved under in getFilesDir()/files. The fields are the table's columns.
 */
public class FileMap extends LitePalSupport {

    /**
     * LitePal maps each field to a column, so renaming a field changes the table.
     */
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
