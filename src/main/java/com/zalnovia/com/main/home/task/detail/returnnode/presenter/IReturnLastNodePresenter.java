/*
 * Actions a view forwards: handle picked photos, then start the return.
 */
package com.zalnovia.com.main.home.task.detail.returnnode.presenter;

import android.content.Intent;

public interface IReturnLastNodePresenter {
    void onSelectPhotos(Intent data);
    void returnLastNode();
}
