/*
 * Operations the create-bill screen calls on its presenter: load the field list for a bill type,
 * report text input, goods picks and removals, user picks, and submit.
 */
package com.zalnovia.com.main.home.stock.bill.create.presenter;

import android.content.Intent;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailBaseField;

import java.util.List;

public interface ICreateStorehouseBillPresenter extends IBasePresenter {
    List<StorehouseBillDetailBaseField> loadFields(int billType);
    void onInputContent(int fieldIndex, String content);
    void onSelectGoods(Intent intent);
    void onRemoveGoods(int fieldIndex, int position);
    void onSelectUser(Intent intent);

    void commit();
}
