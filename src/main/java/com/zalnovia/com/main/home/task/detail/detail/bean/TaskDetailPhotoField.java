package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;

import com.zalnovia.com.common.bean.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo field: the photos and how they may be picked (uploadType: 1 camera only, else camera or
 * album).
 */
public class TaskDetailPhotoField extends TaskDetailBaseField {

    private List<Photo> mPhotos;
    /**
     * Stays 0 unless set. Per the class comment, any value but 1 allows the camera or the album.
     */
    private int mSelectType;

    public TaskDetailPhotoField() {
        mPhotos = new ArrayList<>();
    }

    /**
     * The order must mirror writeToParcel: base fields, photos, then the select type. A new field
     * must be appended to both.
     */
    public TaskDetailPhotoField(Parcel in) {
        super(in);
        mPhotos = new ArrayList<>();
        in.readTypedList(mPhotos, Photo.CREATOR);
        mSelectType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mPhotos);
        dest.writeInt(mSelectType);
    }

    public List<Photo> getPhotos() {
        return mPhotos;
    }

    public void setPhotos(List<Photo> photos) {
        mPhotos = photos;
    }

    public int getSelectType() {
        return mSelectType;
    }

    public void setSelectType(int selectType) {
        mSelectType = selectType;
    }
}
