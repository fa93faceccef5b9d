/*
 * Contract between the client edit screen and its presenter: field parsing, input and picker
 * results that update the client, region list building, and the create and edit requests.
 */
package com.zalnovia.com.main.home.client.edit.presenter;

import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailBaseField;

import java.util.List;

public interface IEditClientPresenter extends IBasePresenter {

    List<ClientDetailBaseField> parseFields(Context context, int fieldType, boolean hideEmptyItems);
    void onInputContent(int position, String value);
    void onSelectUsers(Intent data);
    void onSelectArea(String province, String city, String area);
    void onSelectAddress(Intent data);
    void onInputAddress(String address);
    void parseCityItems(int selectedIndex);

    void createClient();
    void editClient();

}
