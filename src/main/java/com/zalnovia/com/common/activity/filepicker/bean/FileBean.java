/*
 * Holds one file-picker entry: the File, whether it is selected, its byte length and a
 * preformatted size string that the adapter displays. The class is Serializable so entries can be
 * passed between screens.
 */
package com.zalnovia.com.common.activity.filepicker.bean;

import java.io.File;
import java.io.Serializable;

public class FileBean implements Serializable {

    private File mFile;
    private boolean mSelected;
    private long mBytes;
    private String mFileSize;

    /**
     * Equality compares only the wrapped File, so two beans for the same path are equal even when
     * their selection flags differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FileBean) {
            return ((FileBean) obj).getFile().equals(mFile);
        } else {
            return false;
        }
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File file) {
        mFile = file;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public long getBytes() {
        return mBytes;
    }

    public void setBytes(long length) {
        mBytes = length;
    }

    public String getFileSize() {
        return mFileSize;
    }

    public void setFileSize(String fileSize) {
        mFileSize = fileSize;
    }
}
