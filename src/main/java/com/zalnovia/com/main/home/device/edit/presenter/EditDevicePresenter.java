/*
 * Holds the Device being created or edited and keeps it in step with the form. View events such as
 * typed text, scan results, picked users, areas, addresses and clients are written into that
 * Device, and then the view is asked to redraw. parseFields must run first, because the field list
 * it stores is what input and scan positions index into. createDevice and editDevice check that a
 * name is set, hand the Device to CreateDeviceService or EditDeviceService, and relay the result
 * to the view. parseCityItems reshapes the stored region tree into three nested lists for the
 * view.
 */
package com.zalnovia.com.main.home.device.edit.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.ScannerResultParser;
import com.zalnovia.com.helper.beanparser.DeviceParser;
import com.zalnovia.com.helper.cityparser.AreaItem;
import com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField;
import com.zalnovia.com.main.home.device.edit.bean.DeviceDetailTextField;
import com.zalnovia.com.main.home.device.edit.model.CreateDeviceService;
import com.zalnovia.com.main.home.device.edit.model.EditDeviceService;
import com.zalnovia.com.main.home.device.edit.model.ICreateDevice;
import com.zalnovia.com.main.home.device.edit.model.IEditDevice;
import com.zalnovia.com.main.home.device.edit.view.IEditDeviceView;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑设备Presenter类
 */

public class EditDevicePresenter implements IEditDevicePresenter {

    private Context mContext;
    private IEditDeviceView mView;
    /**
     * Filled by parseFields and null until then.
     */
    private List<DeviceDetailBaseField> mFields;

    /**
     * This is the caller's Device object itself, not a copy: every setter below changes it in
     * place, and CreateDeviceService later writes the new id onto it.
     */
    private Device mDevice;

    private ICreateDevice mCreateService;
    private IEditDevice mEditService;

    public EditDevicePresenter(Context context, IEditDeviceView view, Device device) {
        mContext = context;
        mDevice = device;
        mView = view;

        mCreateService = new CreateDeviceService();
        mEditService = new EditDeviceService();
    }

    @Override
    public List<DeviceDetailBaseField> parseFields(boolean editable) {
        // Editing a device parses fields in mode 2, creating one in mode 1.
        final int mode = editable ? 2 : 1;
        mFields = DeviceParser.parseFields(mContext, mode);
        return mFields;
    }

    @Override
    public void onInputContent(int position, String content) {
        // The position must point at a DeviceDetailTextField, or the cast throws; field types not
        // matched below are ignored.
        final DeviceDetailTextField field = (DeviceDetailTextField) mFields.get(position);

        // 按字段类型写入设备信息
        if (field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_NAME) {
            mDevice.setName(content);
        } else if (field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_MODEL) {
            mDevice.setModel(content);
        } else if (field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_SERIAL_NUMBER) {
            mDevice.setSerialNumber(content);
        } else if (field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_REPAIR_CODE) {
            mDevice.setRepairCode(content);
        } else if (field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_CONTACT) {
            // Name and phone share one Contact, created on first use, so typing into either one
            // keeps what was already set on the other.
            Contact contact = mDevice.getContact();

            if (contact == null) {
                contact = new Contact();
            }

            contact.setName(content);
            mDevice.setContact(contact);
        } else if (field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_PHONE) {
            Contact contact = mDevice.getContact();

            if (contact == null) {
                contact = new Contact();
            }

            contact.setPhoneNumber(content);
            mDevice.setContact(contact);
        } else if (field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_REMARK) {
            mDevice.setRemark(content);
        }
    }

    @Override
    public void onScanQRCode(Intent data) {
        // The scan result and the index of the field that started the scan both arrive in the
        // result Intent's extras.
        Bundle bundle = data.getExtras();
        final String code = bundle.getString("SCAN_RESULT_KEY");
        int fieldIndex = bundle.getInt("INTENT_KEY_FIELD_INDEX");

        final DeviceDetailTextField field = (DeviceDetailTextField) mFields.get(fieldIndex);

        // Only a repair-code field passes through ScannerResultParser; a scan from any other field
        // is stored as the serial number, using the raw code.
        if (field.getType() == DeviceDetailBaseField.DEVICE_FIELD_TYPE_REPAIR_CODE) {
            ScannerResultParser.parseCode(code, new ScannerResultParser.ScanResultCallback() {
                @Override
                public void scanResult(String result, int type) {
                    // Type 3 takes the parser's result, and any other type falls back to the raw
                    // scanned code. The list is redrawn inside the callback, after the value has
                    // been set.
                    if (type == 3) {
                        field.setContent(result);
                        mDevice.setRepairCode(result);
                    } else {
                        field.setContent(code);
                        mDevice.setRepairCode(code);
                    }

                    mView.notifyDataSetChanged();
                }
            });
        } else {
            field.setContent(code);
            mDevice.setSerialNumber(code);

            mView.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelectUsers(Intent data) {
        List<User> users = UserPickerActivity.getSelectedUsers(data);
        // Only the first picked user becomes the principal, so the picker result must hold at
        // least one user.
        mDevice.setPrincipal(users.get(0));

        mView.notifyDataSetChanged();
    }

    @Override
    public void onSelectArea(String province, String city, String district) {
        // All three levels are replaced, even with null or empty values, which the services then
        // leave out of the request.
        mDevice.setProvince(province);
        mDevice.setCity(city);
        mDevice.setDistrict(district);

        mView.notifyDataSetChanged();
    }

    @Override
    public void onSelectAddress(Intent data) {
        String province = LocationPickerActivity.getSelectedProvince(data);
        String city = LocationPickerActivity.getSelectedCity(data);
        String district = LocationPickerActivity.getSelectedDistrict(data);
        String address = LocationPickerActivity.getSelectedAddress(data);

        mDevice.setProvince(province);
        mDevice.setCity(city);
        mDevice.setDistrict(district);
        mDevice.setAddress(address);

        mView.notifyDataSetChanged();
    }

    @Override
    public void onInputAddress(String address) {
        mDevice.setAddress(address);

        mView.notifyDataSetChanged();
    }

    @Override
    public void onSelectClient(Intent data) {
        Client client = data.getParcelableExtra("INTENT_KEY_CLIENT");
        Contact contact = data.getParcelableExtra("INTENT_KEY_CONTACT");

        // Client and contact are replaced even when null. Area and address are copied from the
        // contact only when one came back; otherwise the previous values stay.
        mDevice.setClient(client);
        mDevice.setContact(contact);

        if (contact != null) {
            mDevice.setProvince(contact.getProvince());
            mDevice.setCity(contact.getCity());
            mDevice.setDistrict(contact.getDistrict());
            mDevice.setAddress(contact.getAddress());
        }

        mView.notifyDataSetChanged();
    }

    @Override
    public void parseCityItems(int entranceId) {
        List<AreaItem> areaItems = DataHandler.getInstance().getRegionDataHandler().getItems();

        // The three lists share indexes: city.get(i) lists the cities of province i, and
        // district.get(i).get(j) lists the districts of city j in province i. For example, one
        // province with two cities of three districts each gives a province list of size 1, city
        // [[c1, c2]] and district [[[d1, d2, d3], [d4, d5, d6]]].
        ArrayList<String> province = new ArrayList<>();
        ArrayList<ArrayList<String>> city = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> district = new ArrayList<>();

        for (int i = 0; i < areaItems.size(); i++) {
            AreaItem item = areaItems.get(i);
            province.add(item.getTitle());

            ArrayList<String> cities = new ArrayList<>();
            // An inner list is added even when the item has no children, which keeps the indexes
            // aligned.
            city.add(cities);

            ArrayList<ArrayList<String>> districts = new ArrayList<>();
            district.add(districts);

            for (int j = 0; j < item.getItems().size(); j++) {
                // Children are cast to AreaItem, so the tree must hold only AreaItem at every
                // level.
                AreaItem subItem = (AreaItem) item.getItems().get(j);
                cities.add(subItem.getTitle());

                ArrayList<String> districtItems = new ArrayList<>();
                districts.add(districtItems);

                for (int k = 0; k < subItem.getItems().size(); k++) {
                    districtItems.add(((AreaItem) subItem.getItems().get(k)).getTitle());
                }
            }
        }

        mView.onParseCityItems(entranceId, province, city, district);
    }

    @Override
    public void createDevice() {
        // An empty name stops here. isValidInfo has already told the view, and no request is sent.
        if (!isValidInfo()) {
            return;
        }

        mCreateService.createDevice(mDevice, new ICreateDevice.Callback() {
            @Override
            public void onCreateDeviceSuccess() {
                mView.onCreateDeviceSuccess();
            }

            @Override
            public void onCreateDeviceFailure(int errCode, String errMsg) {
                mView.onCreateDeviceFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public void editDevice() {
        // A validation failure in the edit path is also reported through onCreateDeviceFailure,
        // because isValidInfo has only that one failure route.
        if (!isValidInfo()) {
            return;
        }

        mEditService.editDevice(mDevice, new IEditDevice.Callback() {
            @Override
            public void onEditDeviceSuccess() {
                mView.onEditDeviceSuccess();
            }

            @Override
            public void onEditDeviceFailure(int errCode, String errMsg) {
                mView.onEditDeviceFailure(errCode, errMsg);
            }
        });
    }

    private boolean isValidInfo() {
        // The name is the only required field; failure is reported with error code 0 and a fixed
        // message.
        if (TextUtils.isEmpty(mDevice.getName())) {
            mView.onCreateDeviceFailure(0, "设备名称不能为空");
            return false;
        }

        return true;
    }

    @Override
    public void detachView() {
        // Nothing to do
    }
}
