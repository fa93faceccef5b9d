/*
 * User actions forwarded from the write-log screen: picker results for photos and address, and the
 * request to commit.
 */
package com.zalnovia.com.main.home.client.log.write.presenter;

import android.content.Intent;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IWriteClientLogPresenter extends IBasePresenter {

    void onSelectPhotos(Intent data);

    void onSelectAddress(Intent data);

    void commitLog();

}
