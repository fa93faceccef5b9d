/*
 * Presenter behind the client create/edit screen. It holds one Client object and updates it in
 * place as the view reports typed text, picked users, picked regions and picked addresses, and it
 * asks the view to redraw after each pick. parseFields must run first, because onInputContent
 * looks up fields in the list it stores. createClient and editClient check that name and phone
 * number are present, pass the same Client to the matching service and relay the service's success
 * or failure to the view. parseCityItems turns the shared region tree into nested title lists for
 * a three-level picker.
 */
package com.zalnovia.com.main.home.client.edit.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.ClientParser;
import com.zalnovia.com.helper.cityparser.AreaItem;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailBaseField;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailTextField;
import com.zalnovia.com.main.home.client.edit.model.CreateClientService;
import com.zalnovia.com.main.home.client.edit.model.EditClientService;
import com.zalnovia.com.main.home.client.edit.model.ICreateClient;
import com.zalnovia.com.main.home.client.edit.model.IEditClient;
import com.zalnovia.com.main.home.client.edit.view.IEditClientView;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;

import java.util.ArrayList;
import java.util.List;

public class EditClientPresenter implements IEditClientPresenter {

    /**
     * Set only by parseFields. Positions passed to onInputContent index into this list, so it
     * stays null until parseFields has been called.
     */
    private List<ClientDetailBaseField> mFields;
    private IEditClientView mView;
    /**
     * Edited in place by every input and pick method. The same object is sent on create or edit,
     * so the caller's reference sees all the changes.
     */
    private Client mClient;
    private Context mContext;

    private ICreateClient mCreateService;
    private IEditClient mEditService;

    public EditClientPresenter(Context context, IEditClientView view, Client client) {
        mContext = context;
        mClient = client;
        mView = view;
        // Both services live for the presenter's lifetime. Which one runs depends only on whether
        // the view calls createClient or editClient.
        mCreateService = new CreateClientService();
        mEditService = new EditClientService();
    }

    @Override
    public List<ClientDetailBaseField> parseFields(Context context, int fieldType, boolean isCreateService) {
        mFields = ClientParser.parseFields(context, fieldType, isCreateService);
        return mFields;
    }

    @Override
    public void onInputContent(int position, String content) {
        // Built-in field types (negative) map to client properties; custom fields keep their own content
        ClientDetailTextField field = (ClientDetailTextField) mFields.get(position);
        if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_NAME) {
            mClient.setName(content);
        }
        else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_REMARK) {
            mClient.setRemark(content);
        }
        else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_PHONE) {
            mClient.setPhoneNumber(content);
        }
        else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_EMAIL) {
            mClient.setEmail(content);
        }
        else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_WECHAT) {
            mClient.setWeChat(content);
        }
        else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_QQ) {
            mClient.setQQ(content);
        }
        else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_WEBSITE) {
            mClient.setWebsite(content);
        }
        else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_CONTACT) {
            mClient.setContactName(content);
        }
        else {
            field.setContent(content);
        }
    }

    @Override
    public void onSelectUsers(Intent data) {
        // A single-choice pick sets the principal from the first entry, so the picker must return
        // at least one user. A multi-choice pick replaces the whole helper list rather than adding
        // to it.
        List<User> selectedUsers = UserPickerActivity.getSelectedUsers(data);
        boolean single = UserPickerActivity.isSingleChoice(data);
        if (single) {
            mClient.setPrincipal(selectedUsers.get(0));
        } else {
            mClient.setHelpers(selectedUsers);
        }
        mView.notifyDataSetChanged();
    }

    @Override
    public void onSelectArea(String province, String city, String district) {
        // Only the region parts change here, so the street address already on the client is kept.
        // onSelectAddress, by contrast, overwrites all four values.
        mClient.setProvince(province);
        mClient.setCity(city);
        mClient.setDistrict(district);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onSelectAddress(Intent data) {
        String province = LocationPickerActivity.getSelectedProvince(data);
        String city = LocationPickerActivity.getSelectedCity(data);
        String area = LocationPickerActivity.getSelectedDistrict(data);
        String address = LocationPickerActivity.getSelectedAddress(data);
        mClient.setProvince(province);
        mClient.setCity(city);
        mClient.setDistrict(area);
        mClient.setAddress(address);
        mView.notifyDataSetChanged();
    }

    @Override
    public void onInputAddress(String value) {
        mClient.setAddress(value);
        mView.notifyDataSetChanged();
    }

    @Override
    public void parseCityItems(int selectedTabIndex) {
        // Builds three parallel lists whose indexes line up. cityListData.get(i) holds the cities
        // of province i, and areaListData.get(i).get(j) holds the districts of city j in that
        // province. For example, take one province holding two cities, where the first city has
        // three districts and the second has none. The result is one province title, one city list
        // of two titles, and one area list holding a list of three titles and an empty list.
        List<AreaItem> items = DataHandler.getInstance().getRegionDataHandler().getItems();

        ArrayList<String> provinceListData = new ArrayList<>();
        ArrayList<ArrayList<String> > cityListData = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areaListData = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            AreaItem provinceItem = items.get(i);
            provinceListData.add(provinceItem.getTitle());

            ArrayList<String> cityList = new ArrayList<>();
            // An inner list is added for every province and city even when it has no children, so
            // empty branches still keep the indexes aligned.
            cityListData.add(cityList);

            ArrayList<ArrayList<String>> areaRawList = new ArrayList<>();
            areaListData.add(areaRawList);

            for (int j = 0; j < provinceItem.getItems().size(); j++) {
                AreaItem addressItem = (AreaItem) provinceItem.getItems().get(j);
                cityList.add(addressItem.getTitle());

                ArrayList<String> areaList = new ArrayList<>();
                areaRawList.add(areaList);

                for (int k = 0; k < addressItem.getItems().size(); k++) {
                    AreaItem areaItem = (AreaItem) addressItem.getItems().get(k);
                    areaList.add(areaItem.getTitle());
                }
            }
        }
        mView.onParseCityItems(selectedTabIndex, provinceListData, cityListData, areaListData);
    }


    /* Create or Edit Client */
    @Override
    public void createClient() {
        // Invalid input stops here. isValidInfo has already told the view, and no service call is
        // made.
        if (!isValidInfo()) return;
        mCreateService.createClient(mClient, new ICreateClient.Callback() {
            @Override
            public void onCreateClientSuccess() {
                mView.onCreateClientSuccess();
            }

            @Override
            public void onCreateClientFailure(int errorCode, String errorMessage) {
                mView.onCreateClientFailure(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void editClient() {
        if (!isValidInfo()) return;
        mEditService.editClient(mClient, new IEditClient.Callback() {
            @Override
            public void onEditClientSuccess() {
                mView.onEditClientSuccess();
            }

            @Override
            public void onEditClientFailure(int errorCode, String errorMessage) {
                mView.onEditClientFailure(errorCode, errorMessage);
            }
        });
    }


    /* Util */
    private boolean isValidInfo() {
        // Name is checked before phone number, so when both are missing only the name message is
        // shown. Each failure goes out as onCreateClientFailure with code 0, also when called from
        // editClient.
        if (TextUtils.isEmpty(mClient.getName())) {
            mView.onCreateClientFailure(0, "名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mClient.getPhoneNumber())) {
            mView.onCreateClientFailure(0, "手机号不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void detachView() {
    }
}
