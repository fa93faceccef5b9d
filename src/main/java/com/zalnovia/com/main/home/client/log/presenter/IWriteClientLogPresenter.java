/*
 * Presenter actions for the write-log screen: take photo and address picker results, then submit
 * the log.
 */
package com.zalnovia.com.main.home.client.log.presenter;

import android.content.Intent;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IWriteClientLogPresenter extends IBasePresenter{
    void onSelectPhotos(Intent intent);

    void onSelectAddress(Intent intent);
    void commitLog();
}
