/*
 * Process-wide holder for one preview parameter, created on the first getInstance through a nested
 * holder class. Each saveParam replaces the previous value, and getParam returns null until the
 * first save.
 */
package com.zalnovia.com.common.activity.photopicker;

public class PhotoPickerPreviewParamManager {

    public static PhotoPickerPreviewParamManager getInstance() {
        return PhotoPickerPreviewParamManagerSingleInstance.instance;
    }

    private static class PhotoPickerPreviewParamManagerSingleInstance {
        private static final PhotoPickerPreviewParamManager instance
                = new PhotoPickerPreviewParamManager();
    }

    private PhotoPickerPreviewParam mParam;

    public void saveParam(PhotoPickerPreviewParam param) {
        mParam = param;
    }

    public PhotoPickerPreviewParam getParam() {
        return mParam;
    }
}
