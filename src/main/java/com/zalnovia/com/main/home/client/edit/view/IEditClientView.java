/*
 * Callbacks the client edit presenter uses to push region picker data, redraw requests and the
 * outcome of create or edit requests back to the screen.
 */
package com.zalnovia.com.main.home.client.edit.view;

import java.util.ArrayList;

public interface IEditClientView {

    void onParseCityItems(int selectedTabIndex, ArrayList<String> provinceItems, ArrayList<ArrayList<String>> cityItems, ArrayList<ArrayList<ArrayList<String>>> areaItems);

    void notifyDataSetChanged();

    void onCreateClientSuccess();
    void onCreateClientFailure(int errorCode, String errorMessage);

    void onEditClientSuccess();
    void onEditClientFailure(int errorCode, String errorMessage);

}
