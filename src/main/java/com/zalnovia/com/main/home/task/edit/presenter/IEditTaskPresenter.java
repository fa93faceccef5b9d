package com.zalnovia.com.main.home.task.edit.presenter;

import android.content.Intent;

/**
 * 编辑工单 Presenter 接口
 */
public interface IEditTaskPresenter {

    /**
     * 输入文本内容
     *
     * @param fieldIndex 字段索引
     * @param content
     */
    void onInputContent(int fieldIndex, String content);

    /**
     * 选择照片回调
     *
     * @param data
     */
    void onSelectPhotos(Intent data);

    /**
     * Removes the photo at photoIndex from the photo field at fieldIndex and updates whether the
     * field still has a value.
     */
    void onRemovePhoto(int fieldIndex, int photoIndex);

    /**
     * 拍照回调
     *
     * @param data
     */
    void onTakePhoto(Intent data);

    /**
     * 选择文件回调
     *
     * @param data
     */
    void onSelectFiles(Intent data);


    /**
     * Removes the file at fileIndex from the file field at fieldIndex.
     */
    void onRemoveFile(int fieldIndex, int fileIndex);

    /**
     * 扫描编码回调
     *
     * @param data
     */
    void onScanQRCode(Intent data);

    /**
     * 选择业务员或处理人回调
     *
     * @param data
     */
    void onSelectUsers(Intent data);

    /**
     * Writes the chosen province, city and district onto the task contact, creating the contact if
     * there is none.
     */
    void onSelectArea(String province, String city, String district);

    /**
     * 选择地址回调
     *
     * @param data
     */
    void onSelectAddress(Intent data);

    void onInputAddress(String content);

    /**
     * 选择客户回调
     *
     * @param data
     */
    void onSelectClient(Intent data);

    /**
     * Clears both the client and the contact.
     */
    void onDeleteClient();

    void onInputClientName(String content);

    /**
     * 选择商品回调
     *
     * @param data
     */
    void onSelectGoods(Intent data);

    /**
     * Removes one goods item and recalculates the goods totals and fee amounts.
     */
    void onRemoveGoods(int fieldIndex, int goodsIndex);

    /**
     * 选择设备
     *
     * @param data
     */
    void onSelectDevice(Intent data);

    /**
     * Removes the device at deviceIndex from the task device list.
     */
    void onRemoveDevice(int fieldIndex, int deviceIndex);

    /**
     * Adds a scanned device, moving it to the end if it is already in the list.
     */
    void onScanDevice(Intent data);

    /**
     * 选择关联工单
     *
     * @param data
     */
    void onSelectTasks(Intent data);

    /**
     * Removes one related task from the field at fieldIndex.
     */
    void onRemoveTask(int fieldIndex, int taskIndex);

    /**
     * 输入费用明细金额
     *
     * @param fieldIndex
     * @param itemIndex
     * @param money
     */
    void onInputMoney(int fieldIndex, int itemIndex, double money);

    /**
     * 提交数据
     *
     * @param checkRequiredField 是否检查必填字段
     */
    void commit(boolean checkRequiredField);

}
