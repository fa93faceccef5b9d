package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;

import com.zalnovia.com.common.bean.File;

import java.util.ArrayList;
import java.util.List;

/**
 * File field: the attached files.
 */
public class TaskDetailFileField extends TaskDetailBaseField {

    private List<File> mFiles;

    public TaskDetailFileField() {
        mFiles = new ArrayList<>();
    }

    /**
     * Reads the base fields first, in the order writeToParcel writes them. The list is created
     * before reading, so it is never null after unparcelling.
     */
    public TaskDetailFileField(Parcel in) {
        super(in);
        mFiles = new ArrayList<>();
        in.readTypedList(mFiles, File.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mFiles);
    }

    public List<File> getFiles() {
        return mFiles;
    }

    /**
     * Takes the list as given. A null passed here makes getFiles return null.
     */
    public void setFiles(List<File> files) {
        mFiles = files;
    }
}
