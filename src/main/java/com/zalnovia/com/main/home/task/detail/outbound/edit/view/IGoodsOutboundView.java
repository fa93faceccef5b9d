/*
 * Callbacks for the presenter's results; onCreateStorehouseBill signals a finished submit,
 * including one that only completed the node without a bill.
 */
package com.zalnovia.com.main.home.task.detail.outbound.edit.view;

import com.zalnovia.com.main.home.task.detail.outbound.edit.bean.OutboundedGoods;

import java.util.List;

public interface IGoodsOutboundView {
    void onGetGoodsList(List<OutboundedGoods> goodsList);
    void onGetGoodsListFailure(int code,String errorMessage);
    void onCreateStorehouseBill();
    void onCreateStorehouseBillFailure(int code,String errorMessage);
}
