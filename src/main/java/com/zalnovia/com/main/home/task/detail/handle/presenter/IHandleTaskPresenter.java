/*
 * Screen actions: deliver picked photos, handle the task with a type.
 */
package com.zalnovia.com.main.home.task.detail.handle.presenter;

import android.content.Intent;

public interface IHandleTaskPresenter {
    void onSelectPhotos(Intent data);
    void handleTask(int type);
}
