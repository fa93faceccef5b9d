/*
 * Keeps one Contact that the edit screen's input methods change in place, and sends that same
 * object to the create, edit or delete service. Field setters update it directly. Area and address
 * changes also ask the view to redraw. Before creating or editing, the contact is validated and
 * the first missing field is reported to the view. Service results are passed straight through to
 * the matching view callbacks. parseCityItems turns the shared region tree into nested title lists
 * for a three-level picker.
 */
package com.zalnovia.com.main.home.client.contact.edit.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.cityparser.AreaItem;
import com.zalnovia.com.main.home.client.contact.edit.model.CreateContactService;
import com.zalnovia.com.main.home.client.contact.edit.model.DeleteContactService;
import com.zalnovia.com.main.home.client.contact.edit.model.EditContactService;
import com.zalnovia.com.main.home.client.contact.edit.model.ICreateContact;
import com.zalnovia.com.main.home.client.contact.edit.model.IDeleteContact;
import com.zalnovia.com.main.home.client.contact.edit.model.IEditContact;
import com.zalnovia.com.main.home.client.contact.edit.view.IEditContactView;

import java.util.ArrayList;
import java.util.List;

public class EditContactPresenter implements IEditContactPresenter {

    private Context mContext;

    private IEditContactView mView;
    private ICreateContact mCreateContactService;
    private IEditContact mEditContactService;
    private IDeleteContact mDeleteContactService;

    /**
     * The contact is changed in place, so the caller's object reflects every edit.
     */
    private Contact mContact;

    public EditContactPresenter(Context context, IEditContactView view, Contact contact) {
        mContext = context;
        mView = view;
        mContact = contact;
        mCreateContactService = new CreateContactService();
        mEditContactService = new EditContactService();
        mDeleteContactService = new DeleteContactService();
    }

    @Override
    public void detachView() {

    }

    // type 0 is the name field, type 1 the phone field
    @Override
    public void onInputContent(int type, String content) {
        // Any other type value is ignored.
        if (type == 0) {
            mContact.setName(content);
        } else if (type == 1) {
            mContact.setPhoneNumber(content);
        }
    }

    @Override
    public void onSelectArea(String province, String city, String district) {
        mContact.setProvince(province);
        mContact.setCity(city);
        mContact.setDistrict(district);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onSelectAddress(Intent data) {
        // A picker result replaces all four location fields at once, so a null extra would also
        // overwrite the stored value.
        String province = LocationPickerActivity.getSelectedProvince(data);
        String city = LocationPickerActivity.getSelectedCity(data);
        String district = LocationPickerActivity.getSelectedDistrict(data);
        String address = LocationPickerActivity.getSelectedAddress(data);

        mContact.setProvince(province);
        mContact.setCity(city);
        mContact.setDistrict(district);
        mContact.setAddress(address);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onInputAddress(String address) {
        mContact.setAddress(address);
        mView.notifyDataSetChanged();
    }

    @Override
    public void parseCityItems(final int type) {
        List<AreaItem> cityItems = DataHandler.getInstance().getRegionDataHandler().getItems();
        ArrayList<String> provinceTitles = new ArrayList<>();
        ArrayList<ArrayList<String>> cityTitles = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> districtTitles = new ArrayList<>();

        for (int i = 0; i < cityItems.size(); i++) {
            AreaItem province = cityItems.get(i);
            provinceTitles.add(province.getTitle());

            ArrayList<String> cityTitle = new ArrayList<>();
            // Each sublist is added before it is filled, so a province with no cities still holds
            // an empty slot and the indexes stay aligned.
            cityTitles.add(cityTitle);

            ArrayList<ArrayList<String>> districtTitle = new ArrayList<>();
            districtTitles.add(districtTitle);

            for (int j = 0; j < province.getItems().size(); j++) {
                // The children are cast to AreaItem. Any other element type would throw
                // ClassCastException here.
                AreaItem city = (AreaItem) province.getItems().get(j);
                cityTitle.add(city.getTitle());

                ArrayList<String> disTitle = new ArrayList<>();
                districtTitle.add(disTitle);

                for (int k = 0; k < city.getItems().size(); k++) {
                    AreaItem area = (AreaItem) city.getItems().get(k);
                    disTitle.add(area.getTitle());
                }
            }
        }

        mView.onParseCityItems(type, provinceTitles, cityTitles, districtTitles);
    }

    @Override
    public void createContact() {
        // On invalid input the view has already been told and no request is sent.
        if (!isValidInfo()) {
            return;
        }

        mCreateContactService.createContact(mContact, new ICreateContact.Callback() {

            @Override
            public void onCreateContactSuccess() {
                mView.onCreateContactSuccess();
            }

            @Override
            public void onCreateContactFailure(int resultCode, String message) {
                mView.onCreateContactFailure(resultCode, message);
            }
        });
    }

    @Override
    public void editContact() {
        if (!isValidInfo()) {
            return;
        }

        mEditContactService.editContact(mContact, new IEditContact.Callback() {

            @Override
            public void onEditContactSuccess() {
                mView.onEditContactSuccess();
            }

            @Override
            public void onEditContactFailure(int resultCode, String message) {
                mView.onEditContactFailure(resultCode, message);
            }
        });
    }

    /**
     * Checks name, phone, area and address in that order. Only the first empty one is reported,
     * with code 0, and the area and address checks use the same message. Failures go to
     * onCreateContactFailure even when called from editContact.
     */
    private boolean isValidInfo() {
        if (TextUtils.isEmpty(mContact.getName())) {
            mView.onCreateContactFailure(0, "姓名不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mContact.getPhoneNumber())) {
            mView.onCreateContactFailure(0, "电话不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mContact.getArea())) {
            mView.onCreateContactFailure(0, "地址不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mContact.getAddress())) {
            mView.onCreateContactFailure(0, "地址不能为空");
            return false;
        }

        return true;
    }

    @Override
    public void deleteContact() {
        // No validation is done before deleting; the service sends only the contact id and
        // customer id.
        mDeleteContactService.deleteContact(mContact, new IDeleteContact.Callback() {

            @Override
            public void onDeleteContactSuccess() {
                mView.onDeleteContactSuccess();
            }

            @Override
            public void onDeleteContactFailure(int resultCode, String message) {
                mView.onDeleteContactFailure(resultCode, message);
            }
        });
    }
}
