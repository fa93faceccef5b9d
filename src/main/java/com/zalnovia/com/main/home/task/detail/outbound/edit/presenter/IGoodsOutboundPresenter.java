/*
 * Operations the outbound view calls: list the storehouse choices, load the remaining quantities,
 * and submit.
 */
package com.zalnovia.com.main.home.task.detail.outbound.edit.presenter;

import com.zalnovia.com.common.bean.Storehouse;

import java.util.List;

public interface IGoodsOutboundPresenter {
    List<Storehouse> loadStorehouses();
    void requestSKUSum();
    void createStorehouseBill(String storehouseId);
}
