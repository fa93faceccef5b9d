package com.zalnovia.com.main.home.client.list.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.main.home.client.list.bean.ClientReqParam;

/**
 * Paged client loading. Results go to the view the implementation was given.
 */
public interface IClientPresenter extends IBasePresenter {

    /**
     * Requests page 1 and replaces what was loaded.
     */
    void reloadClients(ClientReqParam param);

    /**
     * Requests the page after the ones already loaded.
     */
    void loadMoreClients(ClientReqParam param);
}
