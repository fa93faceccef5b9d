/*
 * Describes one photo: name, byte count, preview URL, full-image URL and whether it is local.
 * fastjson fills it through the "url" setter, and it travels between components as a Parcelable.
 * Setting the full URL also derives the preview URL, so JSON carrying only "url" yields both.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class Photo implements Parcelable {
    private String mName;
    private int mBytes;
    private String mPreviewUrl;
    private String mFullImageUrl;
    private boolean mLocalPhoto;

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public Photo() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them: name, bytes, preview URL, full
     * URL, then the local flag byte. Keep the two methods in step.
     */
    protected Photo(Parcel in) {
        mName = in.readString();
        mBytes = in.readInt();
        mPreviewUrl = in.readString();
        mFullImageUrl = in.readString();
        mLocalPhoto = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeInt(mBytes);
        dest.writeString(mPreviewUrl);
        dest.writeString(mFullImageUrl);
        dest.writeByte((byte) (mLocalPhoto ? 1 : 0));
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getBytes() {
        return mBytes;
    }

    public void setBytes(int bytes) {
        mBytes = bytes;
    }

    public String getPreviewUrl() {
        return mPreviewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        mPreviewUrl = previewUrl;
    }

    public String getFullImageUrl() {
        return mFullImageUrl;
    }

    @JSONField(name = "url")
    public void setFullImageUrl(String fullImageUrl) {
        mFullImageUrl = fullImageUrl;
        // The preview URL is the full URL with "!min" appended, so ".../a.jpg" becomes
        // ".../a.jpg!min". A null argument gives the string "null!min" through Java concatenation.
        // To use a different preview, call setPreviewUrl after this setter.
        setPreviewUrl(fullImageUrl + "!min");
    }

    public boolean isLocalPhoto() {
        return mLocalPhoto;
    }

    public void setLocalPhoto(boolean localPhoto) {
        mLocalPhoto = localPhoto;
    }
}
