/*
 * Drives the contract edit screen: it keeps one mutable Contract, applies each user input or
 * picker result to it, and asks the view to redraw. parseFields must run before any index-based
 * call, since those calls read the field list it fills. createContract and updateContract set the
 * mode and then validate. Next, any locally picked files are uploaded through the bulk uploader,
 * whose callbacks swap in the remote URLs. Only then does the contract go to the create or update
 * service. The stored mode decides which view callbacks report both upload and server failures.
 */
package com.zalnovia.com.main.home.client.contract.edit.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalnovia.com.common.activity.filepicker.FilePickerActivity;
import com.zalnovia.com.common.activity.filepicker.bean.FileBean;
import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.ContractParser;
import com.zalnovia.com.helper.cityparser.AreaItem;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileBulkUploader;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailBaseField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailGoodsField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailTextField;
import com.zalnovia.com.main.home.client.contract.edit.model.CreateContractService;
import com.zalnovia.com.main.home.client.contract.edit.model.UpdateContractService;
import com.zalnovia.com.main.home.client.contract.edit.view.IEditContractView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is the uploader's callback target, so upload progress, per-file results and
 * completion all come back through the four overrides below.
 */
public class EditContractPresenter implements OSSFileBulkUploader.UploadCallback {

    private Context mContext;
    private IEditContractView mView;
    private CreateContractService mCreateService;
    private UpdateContractService mUpdateService;
    private OSSFileBulkUploader mFileBulkUploader;

    /**
     * The contract is edited in place by every input handler and is the object finally sent to the
     * server.
     */
    private Contract mContract;
    /**
     * Filled by parseFields; later calls look fields up by adapter index and cast them to the
     * concrete field class they expect.
     */
    private List<ContractDetailBaseField> mFields;
    /**
     * Set before each submit and read later in asynchronous callbacks, where it is the only record
     * of which operation is running.
     */
    private boolean mIsCreate;

    public EditContractPresenter(Context context, IEditContractView view, Contract contract) {
        mContext = context;
        mContract = contract;
        mView = view;
        mCreateService = new CreateContractService();
        mUpdateService = new UpdateContractService();
        mFileBulkUploader = new OSSFileBulkUploader();
        mFileBulkUploader.setCallback(this);
    }

    public List<ContractDetailBaseField> parseFields() {
        mFields = ContractParser.parseFields(ContractParser.PARSE_CONTRACT_TYPE_EDIT);
        return mFields;
    }

    /**
     * The index must point to a text field, because of the cast. System field types write straight
     * onto the contract, creating a Contact on demand for contact name and phone. Any other type
     * keeps the text on the field object itself.
     */
    public void onInputContent(int index, String content) {
        ContractDetailTextField fieldTitle = (ContractDetailTextField)mFields.get(index);
        // negative types are the contract's system fields
        if (fieldTitle.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_NAME) {
            mContract.setName(content);
        } else if (fieldTitle.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_SN) {
            mContract.setSN(content);
        } else if (fieldTitle.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_CONTACT) {
            if (mContract.getContact() == null) {
                mContract.setContact(new Contact());
            }
            mContract.getContact().setName(content);
        } else if (fieldTitle.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_PHONE) {
            if (mContract.getContact() == null) {
                mContract.setContact(new Contact());
            }
            mContract.getContact().setPhoneNumber(content);
        } else if (fieldTitle.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_REMARK) {
            mContract.setRemark(content);
        } else if (fieldTitle.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_MONEY) {
            // An empty amount is stored as 0, the same value sent for a blank form.
            if (TextUtils.isEmpty(content)) {
                mContract.setMoney(0);
            } else {
                // A partial number the field lets through, such as a lone ".", counts as 0 like
                // an empty string.
                try {
                    mContract.setMoney(Double.parseDouble(content));
                } catch (NumberFormatException e) {
                    mContract.setMoney(0);
                }
            }
        } else {
            // Custom field text stays on the field object rather than on the contract.
            fieldTitle.setContent(content);
        }
    }

    /**
     * Only a single-choice result sets the principal, and its first user is read, so that result
     * must hold at least one user. A multi-choice result changes nothing but still redraws.
     */
    public void onSelectUsers(Intent data) {
        List<User> selectedUsers = UserPickerActivity.getSelectedUsers(data);
        boolean singleChoice = UserPickerActivity.isSingleChoice(data);

        if (singleChoice) {
            mContract.setPrincipal(selectedUsers.get(0));
        }

        mView.notifyDataSetChanged();
    }

    /**
     * Overwrites all three area levels together, so a null part clears the previous one rather
     * than keeping it.
     */
    public void onSelectArea(String province, String city, String district) {
        if (mContract.getContact() == null) {
            mContract.setContact(new Contact());
        }
        mContract.getContact().setProvince(province);
        mContract.getContact().setCity(city);
        mContract.getContact().setDistrict(district);
        mView.notifyDataSetChanged();
    }

    /**
     * Like onSelectArea, but also replaces the street address from the location picker.
     */
    public void onSelectAddress(Intent data) {
        if (mContract.getContact() == null) {
            mContract.setContact(new Contact());
        }
        String province = LocationPickerActivity.getSelectedProvince(data);
        String city = LocationPickerActivity.getSelectedCity(data);
        String district = LocationPickerActivity.getSelectedDistrict(data);
        String address = LocationPickerActivity.getSelectedAddress(data);
        mContract.getContact().setProvince(province);
        mContract.getContact().setCity(city);
        mContract.getContact().setDistrict(district);
        mContract.getContact().setAddress(address);
        mView.notifyDataSetChanged();
    }

    /**
     * Both client and contact are replaced, so a previously typed contact name, phone or address
     * is dropped along with the old Contact.
     */
    public void onSelectClient(Intent data) {
        Client selectedClient = data.getParcelableExtra("INTENT_KEY_CLIENT");
        Contact selectedContact = data.getParcelableExtra("INTENT_KEY_CONTACT");
        mContract.setClient(selectedClient);
        mContract.setContact(selectedContact);
        mView.notifyDataSetChanged();
    }

    public void onSelectGoods(Intent data) {
        Bundle extra = data.getExtras();
        int fieldIndex = extra.getInt("INTENT_KEY_FIELD_INDEX");
        ContractDetailGoodsField goodsField = (ContractDetailGoodsField)mFields.get(fieldIndex);

        // The same list instance is given to both the contract and the goods field, so later
        // removals through the contract's list are seen by the field too.
        ArrayList<Goods> selectedGoods = extra.getParcelableArrayList("INTENT_KEY_SELECTED_GOODS");
        mContract.setGoodsList(selectedGoods);
        goodsField.setGoodsList(selectedGoods);
        mView.notifyDataSetChanged();
    }

    /**
     * Needs goods to have been selected first, since the contract's list is read directly.
     * Resetting the field's list afterwards keeps the two views of the goods in step.
     */
    public void onRemoveGoods(int fieldIndex, int goodsIndex) {
        ContractDetailGoodsField goodsField = (ContractDetailGoodsField)mFields.get(fieldIndex);
        mContract.getGoodsList().remove(goodsIndex);
        goodsField.setGoodsList(mContract.getGoodsList());
        mView.notifyDataSetChanged();
    }

    /**
     * Appends the picked files to a copy of the existing list. The existing list must be non-null,
     * since it is copied with addAll. New entries hold the local absolute path as their URL and
     * are flagged local, which marks them for upload on submit.
     */
    public void onSelectFiles(Intent data) {
        Bundle extraData = data.getExtras();
        int fieldIndex = extraData.getInt("INTENT_KEY_FIELD_INDEX");
        List<FileBean> selectedFiles = FilePickerActivity.getSelectedFiles(data);

        List<File> files = new ArrayList<>();
        files.addAll(mContract.getFiles());

        for (int i = 0;i < selectedFiles.size();i++) {
            FileBean fileBean = selectedFiles.get(i);
            File file = new File();
            file.setName(fileBean.getFile().getName());
            file.setFileBytes(fileBean.getBytes());
            file.setUrl(fileBean.getFile().getAbsolutePath());
            file.setLocalFile(true);
            files.add(file);
        }

        mContract.setFiles(files);
        mView.notifyDataSetChanged();
    }

    public void onRemoveFile(int fieldIndex, int fileIndex) {
        // The file row shows the contract's files, so the file is removed from that list.
        mContract.getFiles().remove(fileIndex);
        mView.notifyDataSetChanged();
    }

    public void onInputAddress(String content) {
        if (mContract.getContact() == null) {
            mContract.setContact(new Contact());
        }
        mContract.getContact().setAddress(content);
        mView.notifyDataSetChanged();
    }

    /**
     * Flattens the region tree into three parallel lists for a cascading picker: cities.get(i)
     * holds the cities of province i, and districts.get(i).get(j) holds the districts of city j in
     * that province. For example, two provinces where the first has three cities give two
     * provinces, cities.get(0) of size 3 and districts.get(0) of size 3.
     */
    public void parseCityItems(int fieldIndex) {
        List<AreaItem> areaItems = DataHandler.getInstance().getRegionDataHandler().getItems();

        ArrayList<String> provinces = new ArrayList<>();
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();

        for (int i = 0;i < areaItems.size();i++) {
            AreaItem provinceItem = areaItems.get(i);
            provinces.add(provinceItem.getTitle());

            ArrayList<String> cs = new ArrayList<>();
            cities.add(cs);

            ArrayList<ArrayList<String>> ds = new ArrayList<>();
            districts.add(ds);

            for (int j = 0;j < provinceItem.getItems().size();j++) {
                AreaItem cityItem = (AreaItem) provinceItem.getItems().get(j);
                cs.add(cityItem.getTitle());

                ArrayList<String> ts = new ArrayList<>();
                ds.add(ts);

                for (int k = 0;k < cityItem.getItems().size();k++) {
                    AreaItem districtItem = (AreaItem) cityItem.getItems().get(k);
                    ts.add(districtItem.getTitle());
                }
            }
        }

        mView.onParseCityItems(fieldIndex, provinces, cities, districts);
    }

    /**
     * The mode must be set before editContract, because later upload and server callbacks read it
     * to pick the create or update path.
     */
    public void createContract() {
        mIsCreate = true;
        editContract();
    }

    public void updateContract() {
        mIsCreate = false;
        editContract();
    }

    /**
     * When local files exist, the server commit is deferred to onUploadAllFilesFinished; otherwise
     * it happens at once. Invalid input stops here with no request.
     */
    private void editContract() {
        boolean isValidInfo = isValidInfo();
        if (isValidInfo) {
            boolean existLocalFile = uploadFiles();
            if (!existLocalFile) {
                commitToServer();
            }
        }
    }

    /**
     * Checks the name, the serial number and the principal in that order, and stops at the first
     * gap with error code 0. The failure goes to onCreateContractFailure in both create and update
     * mode.
     */
    private boolean isValidInfo() {
        // 合同名称
        if (TextUtils.isEmpty(mContract.getName())) {
            mView.onCreateContractFailure(0, "合同名称不能为空");
            return false;
        }

        // 合同编号
        if (TextUtils.isEmpty(mContract.getSN())) {
            mView.onCreateContractFailure(0, "合同编号不能为空");
            return false;
        }

        // 负责人
        if (mContract.getPrincipal() == null) {
            mView.onCreateContractFailure(0, "负责人不能为空");
            return false;
        }

        return true;
    }

    private boolean uploadFiles() {
        List<OSSFile> files = new ArrayList<>();
        if (mContract.getFiles() != null) {
            for (File file : mContract.getFiles()) {
                if (file.isLocalFile()) {
                    // The extension is the text after the last dot: "report.pdf" gives "pdf". A
                    // name without a dot makes lastIndexOf return -1, so the whole name is used.
                    String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
                    OSSFile ossFile = new OSSFile();
                    ossFile.setFileUrl(file.getUrl());
                    ossFile.setFileName(FileUtil.getServerFileName(extension, false));
                    // The original File rides along as user info so onUploadFileSuccess can update
                    // it in place.
                    ossFile.setUserInfo(file);
                    files.add(ossFile);
                }
            }
        }
        if (files.size() > 0) {
            mView.onStartUploadingFiles(files.size());
            mFileBulkUploader.startUploading(files);
        }
        // True means an upload was started and the caller must not commit yet.
        return files.size() > 0 ? true : false;
    }

    @Override
    public void onProgress(float progress, int total, int finished) {
        mView.onUploadFilesProgress(progress, total, finished);
    }

    @Override
    public void onUploadFileSuccess(OSSFile file) {
        // Replacing the local path with the uploaded URL and clearing the flag means
        // getFileArgument sends the remote address, and a later submit will not upload this file
        // again.
        if (file.getUserInfo() instanceof File) {
            File localFile = (File)file.getUserInfo();
            localFile.setUrl(file.getFileUrl());
            localFile.setLocalFile(false);
        }
    }

    @Override
    public void onUploadFileFailure(OSSFile file, int errorCode, String errorMsg) {
        // Upload errors are reported through the failure callback that matches the current mode.
        if (mIsCreate) {
            mView.onCreateContractFailure(errorCode, errorMsg);
        } else {
            mView.onUpdateContractFailure(errorCode, errorMsg);
        }
    }

    @Override
    public void onUploadAllFilesFinished() {
        mView.onUploadFilesFinished();
        commitToServer();
    }

    /**
     * Chooses the service by the stored mode and relays its result to the matching view callback.
     */
    private void commitToServer() {
        if (mIsCreate) {
            mCreateService.createContract(mContract, new CreateContractService.Callback() {
                @Override
                public void onCreateContractSuccess() {
                    mView.onCreateContractSuccess();
                }

                @Override
                public void onCreateContractFailure(int errorCode, String errorMsg) {
                    mView.onCreateContractFailure(errorCode, errorMsg);
                }
            });
        } else {
            mUpdateService.updateContract(mContract, new UpdateContractService.Callback() {
                @Override
                public void onUpdateContractSuccess() {
                    mView.onUpdateContractSuccess();
                }

                @Override
                public void onUpdateContractFailure(int errorCode, String errorMsg) {
                    mView.onUpdateContractFailure(errorCode, errorMsg);
                }
            });
        }
    }
}
