/*
 * Holds one attachment's URL, name, size and type, filled from JSON by fastjson through the
 * annotated setters and passed between Android components as a Parcelable. Setting the byte count
 * through setFileBytes also rewrites the readable size text, so the two agree unless setFileSize
 * is called afterwards. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.alibaba.fastjson.annotation.JSONField;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class File implements Parcelable {
    @FileType
    public static final int FILE_TYPE_WORD = 1;
    @FileType
    public static final int FILE_TYPE_EXCEL = 2;
    @FileType
    public static final int FILE_TYPE_PPT = 3;
    @FileType
    public static final int FILE_TYPE_PDF = 4;
    @FileType
    public static final int FILE_TYPE_UNKNOWN = 5;

    private String mUrl;
    private String mName;
    private String mFileSize;
    private long mFileBytes;
    @FileType
    private int mFileType;
    private boolean mLocalFile;
    private boolean mOSSFile;

    public static final Creator<File> CREATOR = new Creator<File>() {
        @Override
        public File createFromParcel(Parcel in) {
            return new File(in);
        }

        @Override
        public File[] newArray(int size) {
            return new File[size];
        }
    };

    /**
     * New instances start with the OSS flag set to true. Instances rebuilt from a parcel take the
     * flag from the parcel instead.
     */
    public File() {
        mOSSFile = true;
    }

    /**
     * Reads three strings, the long, the two flag bytes and then the type int, in exactly the
     * order writeToParcel writes them. Changing either side alone shifts every later field.
     */
    protected File(Parcel in) {
        mUrl = in.readString();
        mName = in.readString();
        mFileSize = in.readString();
        mFileBytes = in.readLong();
        mLocalFile = in.readByte() != 0;
        mOSSFile = in.readByte() != 0;
        mFileType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeString(mName);
        dest.writeString(mFileSize);
        dest.writeLong(mFileBytes);
        dest.writeByte((byte) (mLocalFile ? 1 : 0));
        dest.writeByte((byte) (mOSSFile ? 1 : 0));
        dest.writeInt(mFileType);
    }

    public String getUrl() {
        return mUrl;
    }

    @JSONField(name = "url")
    public void setUrl(String url) {
        mUrl = url;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    public String getFileSize() {
        return mFileSize;
    }

    public void setFileSize(String fileSize) {
        mFileSize = fileSize;
    }

    public long getFileBytes() {
        return mFileBytes;
    }

    @JSONField(name = "size")
    public void setFileBytes(long fileBytes) {
        mFileBytes = fileBytes;

        // Picks the unit by range and formats with one decimal in the default locale. Below 1024
        // bytes the raw count is shown with "B", below 1024*1024 it is shown in KB, and above that
        // in MB. For example, 1536 gives "1.5KB" and 3145728 gives "3.0MB".
        if (fileBytes < 1024) {
            mFileSize = fileBytes + "B";
        } else if (fileBytes >= 1024 && fileBytes < 1024 * 1024) {
            mFileSize = String.format("%.1fKB", (float) fileBytes / 1024);
        } else {
            mFileSize = String.format("%.1fMB", (float) fileBytes / 1024 / 1024);
        }
    }

    public int getFileType() {
        return mFileType;
    }

    public void setFileType(@FileType int fileType) {
        mFileType = fileType;
    }

    public boolean isLocalFile() {
        return mLocalFile;
    }

    public void setLocalFile(boolean localFile) {
        mLocalFile = localFile;
    }

    public boolean isOSSFile() {
        return mOSSFile;
    }

    public void setOSSFile(boolean OSSFile) {
        mOSSFile = OSSFile;
    }

    @Retention(RetentionPolicy.CLASS)
    @IntDef(value = {
            FILE_TYPE_WORD, FILE_TYPE_EXCEL, FILE_TYPE_PPT,
            FILE_TYPE_PDF, FILE_TYPE_UNKNOWN
    })
    @interface FileType {}
}
