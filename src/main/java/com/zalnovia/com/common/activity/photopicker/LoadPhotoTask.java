/*
 * Raw AsyncTask whose background step does no work and returns null.
 */
package com.zalnovia.com.common.activity.photopicker;

import android.os.AsyncTask;

public class LoadPhotoTask extends AsyncTask {

    @Override
    protected Object doInBackground(Object[] objects) {
        return null;
    }

}
