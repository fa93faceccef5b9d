/*
 * Holds the selected and full photo path lists for the preview screen, keeping the caller's list
 * references as given.
 */
package com.zalnovia.com.common.activity.photopicker;

import java.util.List;

public class PhotoPickerPreviewParam {

    public List<String> selectedPhotos;
    public List<String> allPhotos;

    public PhotoPickerPreviewParam(List<String> selectedPhotos, List<String> allPhotos) {
        this.selectedPhotos = selectedPhotos;
        this.allPhotos = allPhotos;
    }
}
