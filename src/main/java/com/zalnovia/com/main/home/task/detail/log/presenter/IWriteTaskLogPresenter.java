/*
 * Actions from the write-log screen: picker results arriving as Intents, and the request to submit
 * the log.
 */
package com.zalnovia.com.main.home.task.detail.log.presenter;

import android.content.Intent;

public interface IWriteTaskLogPresenter {
    void onSelectPhotos(Intent data);
    void onSelectAtUsers(Intent data);
    void onSelectAddress(Intent data);
    void commitLog();
}
