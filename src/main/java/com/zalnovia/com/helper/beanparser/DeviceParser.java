/*
 * Converts server JSON into a Device and builds the field list for the device create, edit and
 * detail screens from a bundled asset. parseDevice lets fastjson bind the keys that match, then
 * fills nested objects (principal, category, client, contact, region) from flat keys, reads each
 * date under a snake_case or camelCase key, and derives the warranty flag from the expiry date.
 * parseFields reads assets/device.json, whose "fields" is an array of pages, each an array of
 * field objects, and flattens them into one list filtered by one of the three PARSE_DEVICE_TYPE_*
 * modes.
 */
package com.zalnovia.com.helper.beanparser;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField;
import com.zalnovia.com.main.home.device.edit.bean.DeviceDetailTextField;
import com.zalnovia.com.main.home.device.list.bean.DeviceCategory;
import com.zalnovia.com.utils.DateUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeviceParser {

    /**
     * Values for the parseType argument of parseFields.
     */
    public static final int PARSE_DEVICE_TYPE_CREATE = 1;
    public static final int PARSE_DEVICE_TYPE_EDIT = 2;
    public static final int PARSE_DEVICE_TYPE_DETAIL = 3;

    public static Device parseDevice(JSONObject jsonObject) {
        // Binding only covers properties whose names match the JSON keys; the related objects
        // below are built by hand from flat keys.
        Device device = JSONObject.toJavaObject(jsonObject, Device.class);

        // getIntValue yields 0 when the key is missing, so the principal then has id 0.
        int belongId = jsonObject.getIntValue("belong_uid");
        String belongName = jsonObject.getString("belong_uname");
        User principal = new User(belongId, belongName);
        device.setPrincipal(principal);

        String categoryId = jsonObject.getString("brand_id");
        String categoryName = jsonObject.getString("brand_name");
        DeviceCategory category = new DeviceCategory(categoryId, categoryName);
        device.setCategory(category);

        String clientId = jsonObject.getString("customer_id");
        String clientName = jsonObject.getString("customer_name");
        Client client = new Client(clientId, clientName);
        device.setClient(client);

        // 联系人
        String contactName = jsonObject.getString("contacter");
        String phoneNumber = jsonObject.getString("phone");
        Contact contact = new Contact();
        contact.setName(contactName);
        contact.setPhoneNumber(phoneNumber);
        device.setContact(contact);

        // 地区
        JSONArray districtArray = jsonObject.getJSONArray("district");
        if (districtArray != null) {
            // The district array is read by position: index 0 is province, 1 is city, 2 is area.
            String province = (String) districtArray.get(0);
            String city = (String) districtArray.get(1);
            String area = (String) districtArray.get(2);
            device.setProvince(province);
            device.setCity(city);
            device.setDistrict(area);
        }

        // 日期
        String productDate = jsonObject.getString("out_time");
        // Each date is looked up under the snake_case key first and falls back to the camelCase
        // key only when that value is null or empty.
        if (TextUtils.isEmpty(productDate)) {
            productDate = jsonObject.getString("outTime");
        }
        String saleDate = jsonObject.getString("sale_time");
        if (TextUtils.isEmpty(saleDate)) {
            saleDate = jsonObject.getString("saleTime");
        }
        String expireDate = jsonObject.getString("over_time");
        if (TextUtils.isEmpty(expireDate)) {
            expireDate = jsonObject.getString("overTime");
        }
        device.setProductDate(productDate);
        device.setSaleDate(saleDate);
        device.setExpireDate(expireDate);

        // 保修状态
        if (!TextUtils.isEmpty(expireDate)) {
            Date exp;
            try {
                // The pattern is chosen by length: a 10-character value is read as yyyy-MM-dd, and
                // anything longer is read as yyyy-MM-dd HH:mm:ss.
                exp = DateUtil.getDate(expireDate, expireDate.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                // The expiry is passed through endOfDay on the app's own Date class before
                // comparing, and the device counts as under warranty while that time is not before
                // now.
                boolean underWarranty = !new com.zalnovia.com.common.bean.Date(exp).endOfDay().before(new Date());
                device.setUnderWarranty(underWarranty);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return device;
    }

    /**
     * Returns the fields collected so far, possibly an empty list, when the asset cannot be read.
     */
    public static List<DeviceDetailBaseField> parseFields(Context context, int parseType) {

        List<DeviceDetailBaseField> fields = new ArrayList<>();
        try {
            InputStream inputStream = context.getAssets().open("device.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            // Lines are joined without separators, which is harmless for JSON because line breaks
            // are only whitespace between tokens.
            String result = "";
            while ((line = reader.readLine()) != null) {
                result += line;
            }
            JSONObject jsonObject = (JSONObject) JSON.parse(result);
            JSONArray pages = jsonObject .getJSONArray("fields");

            for (int i = 0; i < pages.size(); i++) {
                JSONArray page = pages.getJSONArray(i);

                for (int j = 0; j < page.size(); j++) {
                    JSONObject field = page.getJSONObject(j);
                    String title = field.getString("title");
                    String placeholder = field.getString("placeholder");
                    // Missing "require" means not required.
                    boolean required = field.getBooleanValue("require");
                    int type = field.getIntValue("type");

                    // Create mode keeps every type, and so does any parseType other than the three
                    // constants.
                    if (parseType == DeviceParser.PARSE_DEVICE_TYPE_DETAIL && (type == 1 || type == 14)) {
                        // 详情不解析类型1和14的字段
                        continue;
                    } else if (parseType == DeviceParser.PARSE_DEVICE_TYPE_EDIT && type == 14) {
                        // 编辑不解析类型14的字段
                        continue;
                    }

                    // Every entry becomes a text field whatever its type; the type value is kept
                    // so later code can tell the fields apart.
                    DeviceDetailTextField textField = new DeviceDetailTextField();
                    textField.setType(type);
                    textField.setTitle(title);
                    textField.setPlaceholder(placeholder);
                    textField.setRequired(required);

                    fields.add(textField);
                }

                // Pages are flattened into one list, so this anonymous type-1000 entry is the only
                // marker of where the first page ends, and detail mode never gets it.
                if (i == 0 && (parseType == PARSE_DEVICE_TYPE_CREATE || parseType == PARSE_DEVICE_TYPE_EDIT)) {
                    // 首页添加自定义字段的占位view
                    fields.add(new DeviceDetailBaseField() {
                        @Override
                        public int getType() {
                            return 1000;
                        }
                    });
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return fields;
    }
}
