package com.zalnovia.com.main.home.device.edit.view;

import java.util.ArrayList;

/**
 * 编辑设备View接口类: callbacks of EditDevicePresenter, which may come on any thread.
 */
public interface IEditDeviceView {

    /**
     * These callbacks may come on any thread, so implementations must post to the UI thread
     * themselves before touching views.
     */
    void notifyDataSetChanged();

    void onCreateDeviceSuccess();
    void onCreateDeviceFailure(int errCode, String errMsg);

    void onEditDeviceSuccess();
    void onEditDeviceFailure(int errCode, String errMsg);

    /**
     * The three lists are parallel: cityItems.get(i) and districtItems.get(i) belong to
     * provinceItems.get(i).
     */
    void onParseCityItems(int position, ArrayList<String> provinceItems, ArrayList<ArrayList<String>> cityItems, ArrayList<ArrayList<ArrayList<String>>> districtItems);
}
