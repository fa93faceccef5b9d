/*
 * Actions a view triggers: adding picked photos, and saving the changed time.
 */
package com.zalnovia.com.main.home.task.detail.updatetime.presenter;

import android.content.Intent;

public interface IUpdateTaskTimePresenter {

    void onSelectPhotos(Intent data);

    void updateTaskTime();
}
