package com.zalnovia.com.main.home.evaluate.edit.bean;

import com.zalnovia.com.common.bean.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo field. The list starts empty, never null, since the form counts and appends to it.
 */
public class EvaluateTaskPhotoItem extends EvaluateTaskItem {

    private List<Photo> mPhotos = new ArrayList<>();

    public List<Photo> getPhotos() {
        return mPhotos;
    }

    /**
     * Pass an empty list rather than null to keep the list never null.
     */
    public void setPhotos(List<Photo> photos) {
        mPhotos = photos;
    }
}
