/*
 * Holds a task while the user edits it, and turns view and picker callbacks into changes on that
 * task. Each callback gets a position in mFields, resolves the field key there through
 * mTask.getField, updates the field object, the matching Task property or both, and then usually
 * asks the view to redraw. Picker results arrive as Intents whose extras carry the field index and
 * the chosen data. commit optionally checks required fields and then gathers local photos, files
 * and signatures into one bulk upload. If there is nothing to upload, it commits at once;
 * otherwise the uploader callbacks swap local paths for server URLs, and commitToServer, which
 * subclasses supply, runs after every file has finished.
 */
package com.zalnovia.com.main.home.task.edit.presenter;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalnovia.com.common.activity.filepicker.FilePickerActivity;
import com.zalnovia.com.common.activity.filepicker.bean.FileBean;
import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileBulkUploader;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailAddressField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFeeField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFileField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailGoodsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailLocationField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailPhotoField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailRelatedTaskField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailSignField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.edit.view.IEditTaskView;
import com.zalnovia.com.main.home.task.picker.TaskPickerActivity;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;
import com.zalnovia.com.utils.PhotoUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 编辑工单 Presenter
 */
public abstract class EditTaskPresenter implements IEditTaskPresenter, OSSFileBulkUploader.UploadCallback {

    /**
     * Used only to compress images and to resolve camera URIs into file paths.
     */
    private Context mContext;
    protected IEditTaskView mView;
    /**
     * Every callback reads and changes this task in place, so the subclass's commitToServer sees
     * all edits made here.
     */
    protected Task mTask;
    /**
     * Field keys in display order. Each fieldIndex argument or extra is a position in this list,
     * not a field type.
     */
    protected List<String> mFields;

    /**
     * One uploader serves every commit. This presenter is its callback, so the upload results come
     * back to the methods at the end of the class.
     */
    private OSSFileBulkUploader mFileBulkUploader;

    public EditTaskPresenter(Context context, IEditTaskView view, Task task, List<String> fields) {
        this.mContext = context;
        this.mView = view;
        this.mTask = task;
        this.mFields = fields;

        // The callback is registered here, before any commit can start an upload, so no upload
        // result is lost.
        mFileBulkUploader = new OSSFileBulkUploader();
        mFileBulkUploader.setCallback(this);
    }

    /**
     * Where the text goes depends on the field type. Remark, contact name and contact phone go
     * only onto the task or its contact, and the field's hasValue is left alone. This matches
     * checkRequiredField, which reads those task properties. The title goes to both the task and
     * the field. Every other type is kept only on the field.
     */
    @Override
    public void onInputContent(int fieldIndex, String content) {
        // The cast assumes the field at this index is a text field; any other field type throws
        // ClassCastException.
        TaskDetailTextField textField = (TaskDetailTextField) mTask.getField(mFields.get(fieldIndex));

        if (textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_REMARK) {   // 备注
            mTask.setRemark(content);
        } else if (textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER) {   // 联系人
            // The contact is created on demand, so a name typed before any client or contact was
            // chosen is still kept.
            Contact contact = mTask.getContact();
            if (contact == null) {
                contact = new Contact();
                mTask.setContact(contact);
            }

            contact.setName(content);
        } else if (textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE) {   // 联系电话
            Contact contact = mTask.getContact();
            if (contact == null) {
                contact = new Contact();
                mTask.setContact(contact);
            }
            contact.setPhoneNumber(content);
        } else if (textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE) {   // 工单标题
            mTask.setTitle(content);
            textField.setContent(content);
            textField.setHasValue(!TextUtils.isEmpty(content));
        } else {
            textField.setContent(content);
            textField.setHasValue(!TextUtils.isEmpty(content));
        }
    }

    @Override
    public void onSelectPhotos(Intent data) {
        // The picker's paths are added by addPhoto, which reads the target field index from the
        // same Intent.
        List<String> selectedPhotos = PhotoPickerActivity.getSelectedPhotos(data);
        addPhoto(data, selectedPhotos);
    }

    @Override
    public void onRemovePhoto(int fieldIndex, int photoIndex) {
        TaskDetailPhotoField photoField = (TaskDetailPhotoField) mTask.getField(mFields.get(fieldIndex));
        // The photo is removed by list position. hasValue turns false when the last photo goes, so
        // a required photo field fails the check again.
        photoField.getPhotos().remove(photoIndex);
        photoField.setHasValue(photoField.getPhotos().size() > 0);
        mView.notifyDataSetChanged();
    }

    /**
     * 拍照
     */
    @Override
    public void onTakePhoto(Intent data) {
        // The camera returns a URI string that has to be turned into a file path before it can be
        // compressed.
        String path = data.getStringExtra("INTENT_KEY_FILE_PATH");
        String realPath = PhotoUtil.getRealFilePath(mContext, Uri.parse(path));
        // A one-element list of the resolved path lets the camera result go through the same
        // addPhoto path as picked photos.
        List<String> photos = Arrays.asList(realPath);
        addPhoto(data, photos);
    }

    /**
     * Compression runs on a new thread, and the field's list is replaced only once all photos are
     * processed. Each path is compressed twice, with 150 for the full image and 10 for the
     * preview. Existing photos stay first and new ones follow in selection order.
     */
    private void addPhoto(final Intent data, final List<String> photos) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int fieldIndex = data.getExtras().getInt("INTENT_KEY_FIELD_INDEX");
                TaskDetailPhotoField photoField = (TaskDetailPhotoField) mTask.getField(mFields.get(fieldIndex));

                // Building a new list and setting it at the end keeps the field's existing list
                // unchanged while compression runs.
                List<Photo> allPhotos = new ArrayList<>();
                allPhotos.addAll(photoField.getPhotos());

                for (int i = 0; i < photos.size(); i++) {
                    String path = photos.get(i);
                    try {
                        // Each path is compressed on its own, so an IOException skips only that
                        // photo and the rest are still added.
                        List<String> paths = new ArrayList<>();
                        paths.add(path);

                        List<File> images = ImageUtil.compress(mContext, paths, 150);
                        List<File> previewImages = ImageUtil.compress(mContext, paths, 10);  // 预览图
                        Photo photo = new Photo();
                        // get(0) is the single output for the single input path.
                        photo.setFullImageUrl(images.get(0).getAbsolutePath());
                        photo.setPreviewUrl(previewImages.get(0).getAbsolutePath());
                        // The local flag is what uploadFiles uses to pick this photo for upload;
                        // onUploadFileSuccess clears it.
                        photo.setLocalPhoto(true);  // 本地照片
                        allPhotos.add(photo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                photoField.setPhotos(allPhotos);
                // True whenever the field holds any photo, including earlier ones, even if every
                // new photo failed to compress.
                photoField.setHasValue(allPhotos.size() > 0 ? true : false);
                mView.notifyDataSetChanged();
            }
        }).start();
    }

    @Override
    public void onSelectFiles(Intent data) {
        // The chosen files are appended after the files already on the field, as for photos, but
        // this work stays on the calling thread.
        int fieldIndex = data.getExtras().getInt("INTENT_KEY_FIELD_INDEX");
        TaskDetailFileField fileField = (TaskDetailFileField) mTask.getField(mFields.get(fieldIndex));

        List<FileBean> selectedFiles = FilePickerActivity.getSelectedFiles(data);

        List<com.zalnovia.com.common.bean.File> allFiles = new ArrayList<>();
        allFiles.addAll(fileField.getFiles());

        for (int i = 0; i < selectedFiles.size(); i++) {
            FileBean fileBean = selectedFiles.get(i);

            com.zalnovia.com.common.bean.File file = new com.zalnovia.com.common.bean.File();
            file.setName(fileBean.getFile().getName());
            file.setFileBytes(fileBean.getBytes());
            // Until upload, the url holds the local absolute path. uploadFiles reads it as the
            // source, and onUploadFileSuccess replaces it with the server URL.
            file.setUrl(fileBean.getFile().getAbsolutePath());
            file.setLocalFile(true);
            allFiles.add(file);
        }

        fileField.setFiles(allFiles);
        fileField.setHasValue(allFiles.size() > 0 ? true : false);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onRemoveFile(int fieldIndex, int fileIndex) {
        TaskDetailFileField fileField = (TaskDetailFileField) mTask.getField(mFields.get(fieldIndex));
        // Same removal rule as photos: hasValue follows whether any file is left.
        fileField.getFiles().remove(fileIndex);
        fileField.setHasValue(fileField.getFiles().size() > 0);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onScanQRCode(Intent data) {
        Bundle extras = data.getExtras();
        String result = extras.getString("SCAN_RESULT_KEY");
        int fieldIndex = extras.getInt("INTENT_KEY_FIELD_INDEX");

        // The scanned text replaces the field content. A null or empty result clears hasValue, so
        // a required field fails the check.
        TaskDetailTextField textField = (TaskDetailTextField) mTask.getField(mFields.get(fieldIndex));
        textField.setContent(result);
        textField.setHasValue(!TextUtils.isEmpty(result));
        mView.notifyDataSetChanged();
    }

    @Override
    public void onSelectUsers(Intent data) {
        int fieldIndex = data.getExtras().getInt("INTENT_KEY_FIELD_INDEX");

        // The same picker fills two roles. For a salesman field, the users are stored on the task
        // and the field shows the names from mTask.getSalesmanNames, with a modify flag set. Any
        // other field type replaces the task's handlers, and the field itself is not changed.
        TaskDetailTextField textField = (TaskDetailTextField) mTask.getField(mFields.get(fieldIndex));
        List<User> selectedUsers = UserPickerActivity.getSelectedUsers(data);

        if (textField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SALESMAN) {   // 业务员
            mTask.setSalesmen(selectedUsers);
            textField.setContent(mTask.getSalesmanNames());
            textField.setHasValue(!TextUtils.isEmpty(textField.getContent()));
            // Marks that the salesman list changed, beside the modify flags for goods, devices and
            // fees set elsewhere.
            mTask.setModifySalesman(true);
        } else {
            mTask.setHandlers(selectedUsers);
        }
        mView.notifyDataSetChanged();
    }

    @Override
    public void onSelectArea(String province, String city, String district) {
        Contact contact = mTask.getContact();
        if (contact == null) {
            contact = new Contact();
            mTask.setContact(contact);
        }

        contact.setProvince(province);
        contact.setCity(city);
        contact.setDistrict(district);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onSelectAddress(Intent data) {
        // If the index extra is missing, this defaults to 0 and targets the first field in
        // mFields.
        int fieldIndex = data.getIntExtra("INTENT_KEY_FIELD_INDEX", 0);
        Location location = LocationPickerActivity.getSelectedLocation(data);

        TaskDetailBaseField baseField = mTask.getField(mFields.get(fieldIndex));
        // hasValue is set before the type is checked, so it becomes true for any field type that
        // reaches here, even one matching neither branch.
        baseField.setHasValue(true);

        if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION) {   // 定位
            // Location fields store the picker's full address as their display content together
            // with the Location.
            String address = LocationPickerActivity.getSelectedFullAddress(data);
            TaskDetailLocationField locationField = (TaskDetailLocationField) baseField;
            locationField.setLocation(location);
            locationField.setContent(address);
        } else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS) {   // 联系地址
            String address = LocationPickerActivity.getSelectedAddress(data);
            String name = LocationPickerActivity.getSelectedTitle(data);
            TaskDetailAddressField addressField = (TaskDetailAddressField) baseField;

            String province = LocationPickerActivity.getSelectedProvince(data);
            String city = LocationPickerActivity.getSelectedCity(data);
            String district = LocationPickerActivity.getSelectedDistrict(data);

            // The areas list always has three entries, province, city and district, in that order;
            // missing parts are stored as null entries.
            addressField.setAreas(new ArrayList<>(Arrays.asList(province, city, district)));

            Contact contact = mTask.getContact();
            if (contact == null) {
                contact = new Contact();
                mTask.setContact(contact);
            }

            contact.setProvince(province);
            contact.setCity(city);
            contact.setDistrict(district);
            // The stored address is the street address with the place title appended directly,
            // with no separator between them.
            contact.setAddress(address + name);
        }

        mView.notifyDataSetChanged();
    }

    /**
     * Typed addresses update the contact without a redraw, since the text already shows in the
     * input.
     */
    @Override
    public void onInputAddress(String address) {
        Contact contact = mTask.getContact();
        if (contact == null) {
            contact = new Contact();
            mTask.setContact(contact);
        }

        contact.setAddress(address);
    }

    @Override
    public void onSelectClient(Intent data) {
        Client client = data.getParcelableExtra("INTENT_KEY_CLIENT");
        Contact contact = data.getParcelableExtra("INTENT_KEY_CONTACT");

        // Both are replaced with whatever the picker returned; a missing extra leaves that part
        // null on the task.
        mTask.setClient(client);
        mTask.setContact(contact);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onDeleteClient() {
        mTask.setClient(null);
        mTask.setContact(null);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onInputClientName(String content) {
        // The client is created on demand so a name typed for a new client is kept; like typed
        // addresses, there is no redraw.
        Client newClient = mTask.getClient();
        if (newClient == null) {
            newClient = new Client();
            mTask.setClient(newClient);
        }

        newClient.setName(content);
    }

    @Override
    public void onSelectGoods(Intent data) {
        Bundle extras = data.getExtras();
        int fieldIndex = extras.getInt("INTENT_KEY_FIELD_INDEX");
        TaskDetailGoodsField goodsField = (TaskDetailGoodsField) mTask.getField(mFields.get(fieldIndex));

        List<Goods> selectedGoods = extras.getParcelableArrayList("INTENT_KEY_SELECTED_GOODS");

        // The selected list replaces the task's goods completely. updateGoodsField then recomputes
        // the totals and the fee field.
        mTask.setGoodsList(selectedGoods);
        mTask.setModifyGoods(true);
        updateGoodsField(goodsField, mTask.getGoodsList());
        mView.notifyDataSetChanged();
    }

    @Override
    public void onRemoveGoods(int fieldIndex, int goodsIndex) {
        TaskDetailGoodsField goodsField = (TaskDetailGoodsField) mTask.getField(mFields.get(fieldIndex));
        // Removal goes through the task's list, which updateGoodsField also hands to the field, so
        // both see the change.
        mTask.getGoodsList().remove(goodsIndex);
        mTask.setModifyGoods(true);
        updateGoodsField(goodsField, mTask.getGoodsList());
        mView.notifyDataSetChanged();
    }

    /**
     * Sums quantity and quantity times sale price. For example, 2 units at 5.0 and 3 at 1.5 give a
     * total number of 5 and a total of 14.5. The money total is then pushed into the task's fee
     * field, if one exists, and the fee total is recomputed from it.
     */
    private void updateGoodsField(TaskDetailGoodsField goodsField, List<Goods> goods) {
        goodsField.setGoodsList(goods);

        double totalNumber = 0;
        double totalMoney = 0;

        for (Goods g : goodsField.getGoodsList()) {
            totalNumber += g.getNumber();
            totalMoney += g.getSalePrice() * g.getNumber();
        }

        goodsField.setTotalNumber(totalNumber);
        goodsField.setTotalMoney(totalMoney);

        // The fee field is looked up by its own key rather than by index, because the goods field
        // does not know where it sits; a null result means the task has no fee field, and fees are
        // left as they are.
        TaskDetailFeeField feeField = (TaskDetailFeeField) mTask.getField(mTask.getFeeFieldKey());
        if (feeField != null) {
            feeField.setGoodsMoney(totalMoney);

            for (ChargeItem item : feeField.getDisplayItems()) {
                // Only the goods-money item follows the goods total; manually entered items keep
                // their amounts.
                if (item.getType() == ChargeItem.FEE_ITEM_TYPE_GOODS_MONEY) {  // -1 类型是商品金额
                    item.setMoney(totalMoney);
                }
            }
            feeField.calculateTotalMoney();
        }
    }

    @Override
    public void onSelectDevice(Intent data) {
        List<Device> selectedDevices = data.getParcelableArrayListExtra("INTENT_KEY_SELECTED_DEVICES");
        mTask.setDevices(selectedDevices);
        mTask.setModifyDevice(true);

        // The first device decides the client and contact. An empty selection clears both, so none
        // is kept from an earlier device choice.
        if (selectedDevices.size() > 0) {
            // 选中设备，则设置联系人和联系地址
            Device firstDevice = selectedDevices.get(0);
            Client client = firstDevice.getClient();
            mTask.setClient(client);

            // The device's own contact object is changed in place and given the device's region
            // and address before it is set on the task.
            Contact contact = firstDevice.getContact();
            contact.setProvince(firstDevice.getProvince());
            contact.setCity(firstDevice.getCity());
            contact.setDistrict(firstDevice.getDistrict());
            contact.setArea(firstDevice.getArea());
            contact.setAddress(firstDevice.getAddress());
            mTask.setContact(contact);
        } else {
            mTask.setClient(null);
            mTask.setContact(null);
        }

        mView.notifyDataSetChanged();
    }

    @Override
    public void onRemoveDevice(int fieldIndex, int deviceIndex) {
        // The device is removed by position in the task's device list; the field index is not used
        // for this.
        mTask.getDevices().remove(deviceIndex);
        mTask.setModifyDevice(true);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onScanDevice(Intent data) {
        Device device = data.getParcelableExtra("INTENT_KEY_DEVICE");

        // The list is created on demand so the first scanned device has somewhere to go.
        List<Device> devices = mTask.getDevices();
        if (devices == null) {
            devices = new ArrayList<>();
            mTask.setDevices(devices);
        }

        // A device already in the list, matched by equals, is moved to the end instead of being
        // added twice, so the list never gains a duplicate from scanning.
        if (!devices.contains(device)) {
            devices.add(device);
        } else {
            devices.remove(device);
            devices.add(device);
        }

        mTask.setModifyDevice(true);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onSelectTasks(Intent data) {
        int fieldIndex = data.getExtras().getInt("INTENT_KEY_FIELD_INDEX");
        TaskDetailRelatedTaskField taskField = (TaskDetailRelatedTaskField) mTask.getField(mFields.get(fieldIndex));

        List<Task> tasks = TaskPickerActivity.getSelectedTasks(data);
        // The field's own list is emptied and refilled in place, so the selection replaces earlier
        // related tasks rather than adding to them.
        taskField.getTasks().clear();
        taskField.getTasks().addAll(tasks);
        taskField.setHasValue(tasks.size() > 0);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onRemoveTask(int fieldIndex, int taskIndex) {
        TaskDetailRelatedTaskField taskField = (TaskDetailRelatedTaskField) mTask.getField(mFields.get(fieldIndex));
        taskField.getTasks().remove(taskIndex);
        taskField.setHasValue(taskField.getTasks().size() > 0);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onInputMoney(int fieldIndex, int itemIndex, double content) {
        TaskDetailFeeField feeField = (TaskDetailFeeField) mTask.getField(mFields.get(fieldIndex));
        ChargeItem item = feeField.getDisplayItems().get(itemIndex);
        // Plus items keep the value as typed. Every other type is stored as a negative amount:
        // typing 30 or -30 both store -30.
        if (item.getType() == ChargeItem.FEE_ITEM_TYPE_PLUS) {
            item.setMoney(content);
        } else {  // 其他类型金额记为负数
            item.setMoney(-Math.abs(content));
        }

        // The fee total is recomputed from all items, and the resulting deal money is copied onto
        // the task.
        feeField.calculateTotalMoney();
        mTask.setDealMoney(feeField.getDealMoney());
        mTask.setModifyFee(true);
    }

    // region 提交数据和上传图片

    @Override
    public void commit(boolean requiredFieldValidityTest) {
        // With the check on, a failed check stops here; checkRequiredField has already told the
        // view why.
        if (requiredFieldValidityTest) {
            if (checkRequiredField()) {
                // uploadFiles returns true when an upload has started. In that case commitToServer
                // is deferred to onUploadAllFilesFinished. Otherwise the finished notice and the
                // commit happen at once, so the view sees the same sequence either way.
                if (!uploadFiles()) {
                    mView.onUploadFilesFinished();
                    commitToServer();
                }
            }
        } else {
            if (!uploadFiles()) {
                mView.onUploadFilesFinished();
                commitToServer();
            }
        }
    }

    /**
     * Walks the fields in display order and stops at the first required field without a value. It
     * reports that field's title followed by the suffix 不能为空 with code 0. Eight field types are
     * judged by the task properties that the callbacks write; any other type falls back to the
     * field's hasValue. Fields that are not required leave validity unchanged, and it is still
     * true because the loop breaks on false. An empty mFields passes.
     */
    private boolean checkRequiredField() {
        boolean validity = true;

        for (String key : mFields) {
            TaskDetailBaseField baseField = mTask.getField(key);

            if (baseField.isRequired()) {
                if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CLIENT) {  // 客户
                    // A client counts only if it exists and has a non-empty name.
                    if (mTask.getClient() == null || TextUtils.isEmpty(mTask.getClient().getName())) {
                        validity = false;
                    } else {
                        validity = true;
                    }
                } else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER) {  // 联系人

                    if (mTask.getContact() == null || TextUtils.isEmpty(mTask.getContact().getName())) {
                        validity = false;
                    } else {
                        validity = true;
                    }
                } else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE) {  // 联系电话
                    if (mTask.getContact() == null || TextUtils.isEmpty(mTask.getContact().getPhoneNumber())) {
                        validity = false;
                    } else {
                        validity = true;
                    }
                } else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS) {  // 联系地址
                    if (mTask.getContact() == null || TextUtils.isEmpty(mTask.getContact().getAddress())) {
                        validity = false;
                    } else {
                        validity = true;
                    }
                } else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS) {  // 商品
                    // A null or empty goods list both fail.
                    if (mTask.getGoodsList() == null || mTask.getGoodsList().size() <= 0) {
                        validity = false;
                    } else {
                        validity = true;
                    }
                } else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_REMARK) {  // 备注
                    if (TextUtils.isEmpty(mTask.getRemark())) {
                        validity = false;
                    } else {
                        validity = true;
                    }
                } else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE) {  // 设备
                    if (mTask.getDevices() == null || mTask.getDevices().size() <= 0) {
                        validity = false;
                    } else {
                        validity = true;
                    }
                } else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SALESMAN) {  // 业务员
                    if (mTask.getSalesmen() == null || mTask.getSalesmen().size() <= 0) {
                        validity = false;
                    } else {
                        validity = true;
                    }
                } else {
                    // This fallback covers photo, file, location, related-task and other fields
                    // whose callbacks keep hasValue up to date.
                    validity = baseField.isHasValue();
                }
            }

            if (!validity) {
                mView.onCommitFailure(0, baseField.getTitle() + "不能为空");
                break;
            }
        }

        return validity;
    }

    /**
     * 上传图片和文件
     */
    private boolean uploadFiles() {
        // Each upload entry carries the object to update in its user info, so onUploadFileSuccess
        // can write the server URL back.
        List<OSSFile> files = new ArrayList<>();  // 照片和文件集合

        for (String key : mFields) {
            TaskDetailBaseField baseField = mTask.getField(key);

            if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_PHOTO) {  // 照片
                TaskDetailPhotoField photoField = (TaskDetailPhotoField) baseField;
                for (Photo photo : photoField.getPhotos()) {
                    // Only photos still flagged local are queued, so a repeated commit after a
                    // partial success skips photos already uploaded.
                    if (photo.isLocalPhoto()) {
                        OSSFile ossFile = new OSSFile();
                        ossFile.setFileUrl(photo.getFullImageUrl());
                        // Photos always get a jpg name. The boolean passed here differs from the
                        // file and signature cases.
                        ossFile.setFileName(FileUtil.getServerFileName("jpg", true));
                        ossFile.setUserInfo(photo);
                        files.add(ossFile);
                    }
                }
            } else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_FILE) {  // 文件
                TaskDetailFileField fileField = (TaskDetailFileField) baseField;
                for (com.zalnovia.com.common.bean.File file : fileField.getFiles()) {
                    if (file.isLocalFile()) {
                        String fileName = file.getName();
                        // The extension is the text after the last dot, for example pdf for
                        // report.pdf. A name without a dot gives lastIndexOf -1, so the whole name
                        // is used.
                        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                        OSSFile ossFile = new OSSFile();
                        ossFile.setFileUrl(file.getUrl());
                        ossFile.setFileName(FileUtil.getServerFileName(extension, false));
                        ossFile.setUserInfo(file);
                        files.add(ossFile);
                    }
                }
            } else if (baseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN) {   // 签名
                TaskDetailSignField signField = (TaskDetailSignField) baseField;
                if (signField.isLocalSign()) {
                    OSSFile ossFile = new OSSFile();
                    // While the signature is local, its content holds the local image path used as
                    // the upload source.
                    ossFile.setFileUrl(signField.getContent());
                    ossFile.setFileName(FileUtil.getServerFileName("jpg", false));
                    ossFile.setUserInfo(signField);
                    files.add(ossFile);
                }
            }
        }

        // The view learns the file count before uploading starts, so it can show progress against
        // that total.
        if (files.size() > 0) {
            mView.onStartUploadingFiles(files.size());
            mFileBulkUploader.startUploading(files);
        }

        return files.size() > 0;
    }

    @Override
    public void onProgress(float progress, int index, int total) {
        // Progress is passed straight through to the view.
        mView.onUploadFilesProgress(progress, index, total);
    }

    @Override
    public void onUploadFileSuccess(OSSFile file) {
        // Updates the object carried in user info. Photos and files get the server URL and lose
        // their local flag. A signature gets the URL as its content. A photo's preview URL keeps
        // its local path.
        if (file.getUserInfo() instanceof Photo) {  // 照片
            Photo photo = (Photo) file.getUserInfo();
            photo.setFullImageUrl(file.getFileUrl());
            photo.setLocalPhoto(false);

        } else if (file.getUserInfo() instanceof com.zalnovia.com.common.bean.File) {
            com.zalnovia.com.common.bean.File f = (com.zalnovia.com.common.bean.File) file.getUserInfo();
            f.setUrl(file.getFileUrl());
            f.setLocalFile(false);

        } else if (file.getUserInfo() instanceof TaskDetailSignField) {
            TaskDetailSignField signField = (TaskDetailSignField) file.getUserInfo();
            signField.setContent(file.getFileUrl());
        }
    }

    @Override
    public void onUploadFileFailure(OSSFile file, int errorCode, String errorMessage) {
        // Failures reach the view as commit failures; commitToServer is not called from this path.
        mView.onCommitFailure(errorCode, errorMessage);
    }

    @Override
    public void onUploadAllFilesFinished() {
        // Runs after the whole batch; this is the deferred path commit takes when files were
        // queued.
        mView.onUploadFilesFinished();
        commitToServer();
    }

    /**
     * 提交数据到服务器
     */
    protected abstract void commitToServer();

// endregion

}
