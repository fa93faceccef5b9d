package com.zalnovia.com.main.home.stock.bill.detail.presenter;

import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailBaseField;

import java.util.List;

/**
 * 仓库单据详情
 */
public interface IStorehouseBillDetailPresenter {

    /**
     * 加载数据
     */
    List<StorehouseBillDetailBaseField> loadFields();

    /**
     * 请求详情
     */
    void requestDetail();

    /**
     * 处理单据
     *
     * @param handleType 1：确认 2:撤销
     */
    void handleBill(int handleType);

    /**
     * 领用人签字
     */
    void signBill();
}
