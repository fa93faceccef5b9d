/*
 * Connects the order charge view to the two services. Each request method starts a load and
 * forwards the result or the failure to IOrderChargeView. The presenter keeps its own lists of the
 * latest items and channels and replaces their contents on each success. It passes those same list
 * objects to the view. The two loads are independent and can be started in either order.
 */
package com.zalnovia.com.main.home.task.detail.charge.list.presenter;

import com.zalnovia.com.main.home.task.detail.charge.list.bean.ChargeChannel;
import com.zalnovia.com.main.home.task.detail.charge.list.model.GetChargeChannelsService;
import com.zalnovia.com.main.home.task.detail.charge.list.model.GetChargeItemsService;
import com.zalnovia.com.main.home.task.detail.charge.list.model.IGetChargeChannels;
import com.zalnovia.com.main.home.task.detail.charge.list.model.IGetChargeItems;
import com.zalnovia.com.main.home.task.detail.charge.list.view.IOrderChargeView;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.ArrayList;
import java.util.List;

public class OrderChargePresenter implements IOrderChargePresenter {

    private IGetChargeItems mGetChargeItemsService;

    private IGetChargeChannels mGetChargeChannelsService;

    private IOrderChargeView mView;

    /**
     * The same instance goes to the view on every success, so a view that keeps the reference sees
     * later loads without rebinding.
     */
    private List<ChargeItem> mItems;

    private List<ChargeChannel> mChannels;

    /**
     * Each presenter creates its own service instances; the view reference is held for the
     * presenter's lifetime.
     */
    public OrderChargePresenter(IOrderChargeView view) {
        mView = view;
        mGetChargeItemsService = new GetChargeItemsService();
        mGetChargeChannelsService = new GetChargeChannelsService();
        mItems = new ArrayList<>();
        mChannels = new ArrayList<>();
    }

    @Override
    public void requestChargeItems() {
        mGetChargeItemsService.requestChargeItems(new IGetChargeItems.Callback() {
            @Override
            public void onGetChargeItems(List<ChargeItem> items) {
                // Clearing before adding means a successful empty response leaves mItems empty,
                // while a failure leaves earlier data untouched.
                mItems.clear();
                mItems.addAll(items);
                mView.onGetChargeItems(mItems);
            }

            @Override
            public void onGetChargeItemsFailure(int code, String message) {
                mView.onGetChargeItemsFailure(code, message);
            }
        });
    }

    @Override
    public void requestChargeChannels() {
        mGetChargeChannelsService.requestChargeChannels(new IGetChargeChannels.Callback() {
            @Override
            public void onGetChargeChannels(List<ChargeChannel> channels) {
                // Same replace-in-place rule as mItems: clear, refill, then hand the shared list
                // to the view.
                mChannels.clear();
                mChannels.addAll(channels);
                mView.onGetChargeChannels(mChannels);
            }

            @Override
            public void onGetChargeChannelsFailure(int code, String message) {
                mView.onGetChargeChannelsFailure(code, message);
            }
        });
    }
}
