package com.zalnovia.com.main.home.client.list.presenter;

import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.main.home.client.list.bean.ClientReqParam;
import com.zalnovia.com.main.home.client.list.model.GetClientService;
import com.zalnovia.com.main.home.client.list.model.IGetClient;
import com.zalnovia.com.main.home.client.list.view.IClientView;
import com.zalnovia.com.main.home.client.sea.view.IClientSeaView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the client list page by page and hands the view every client loaded so far. A sea view
 * gets the clients of the sea.
 */
public class ClientPresenter implements IClientPresenter {

    /**
     * Page size. It is also used to turn the total count into pages, so it must match the limit
     * sent.
     */
    private static final int REQUEST_NUMBER = 10;

    protected IClientView mView;
    private IGetClient mService;
    private List<Client> mClients;
    private boolean mIsSea;

    public ClientPresenter(IClientView view) {
        mView = view;
        // Whether to ask for the sea is decided once, by the type of the view.
        mIsSea = view instanceof IClientSeaView;
        mService = new GetClientService();
        mClients = new ArrayList<>();
    }

    @Override
    public void reloadClients(ClientReqParam param) {
        requestClients(param, 1);
    }

    @Override
    public void loadMoreClients(ClientReqParam param) {
        // 25 clients loaded with pages of 10 gives ceil(2.5) + 1 = page 4.
        int page = (int) Math.ceil(mClients.size() / (double) REQUEST_NUMBER) + 1;
        requestClients(param, page);
    }

    private void requestClients(ClientReqParam param, int page) {
        mService.requestClients(param.getStartTime(), param.getEndTime(), param.getGroupIds(), param.getTagIds(),
                param.getStatusIds(), param.getFilterType(), param.getSortType(), page, REQUEST_NUMBER, mIsSea,
                new IGetClient.Callback() {
                    @Override
                    public void onGetClients(List<Client> clients, int page, int totalCount) {
                        // Page 1 replaces what was loaded; later pages are appended.
                        if (page == 1) {
                            mClients.clear();
                        }
                        mClients.addAll(clients);
                        // For example, a total of 25 with pages of 10 gives 3 pages.
                        int totalPage = (int) Math.ceil(totalCount / (double) REQUEST_NUMBER);
                        if (mView != null) {
                            // The view gets a copy, so later pages don't change a list it holds.
                            // With a total of 0, load-more stops at once.
                            mView.onGetClients(new ArrayList<>(mClients), page, totalPage, mClients.size() >= totalCount);
                        }
                    }

                    @Override
                    public void onGetClientsFailure(int code, String errMsg) {
                        if (mView != null) {
                            mView.onGetClientsFailure(code, errMsg);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // Later results no longer reach the view, though mClients is still updated.
        mView = null;
    }
}
