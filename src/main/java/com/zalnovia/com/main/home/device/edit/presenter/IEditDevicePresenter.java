package com.zalnovia.com.main.home.device.edit.presenter;

import android.content.Intent;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField;

import java.util.List;

/**
 * 编辑设备Presenter接口类
 */

public interface IEditDevicePresenter extends IBasePresenter {

    /**
     * 解析字段信息
     */
    List<DeviceDetailBaseField> parseFields(boolean editable);

    /**
     * 用户输入字段内容
     * @param index     内容在列表所在位置下标
     * @param content   用户输入内容
     */
    void onInputContent(int index, String content);

    /**
     * 扫描二维码
     * @param data      扫描结果数据
     */
    void onScanQRCode(Intent data);

    /**
     * 用户选择负责人
     * @param data      负责人数据
     */
    void onSelectUsers(Intent data);

    /**
     * 用户选择区域
     * @param province  省份
     * @param city      城市
     * @param district  区域
     */
    void onSelectArea(String province, String city, String district);

    /**
     * 用户选择地址
     * @param data      详细地址数据
     */
    void onSelectAddress(Intent data);

    /**
     * 用户输入地址
     * @param address   用户输入地址
     */
    void onInputAddress(String address);

    /**
     * 用户选择客户/联系人
     */
    void onSelectClient(Intent data);

    /**
     * 解析地区
     * @param entrance  城市选择页的入口方式
     */
    void parseCityItems(int entrance);

    /**
     * 创建设备
     */
    void createDevice();

    /**
     * 编辑设备
     */
    void editDevice();
}
