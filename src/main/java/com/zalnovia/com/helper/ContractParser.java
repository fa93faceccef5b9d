/*
 * Turns server JSON for a contract into a Contract bean, and builds the contract form field list
 * from the stored field definitions. It trims the dates to day precision and works out a status
 * from the server status and the expiry date. It also rebuilds the client, delivery contact,
 * goods, files, custom fields and the users involved from flat keys. Custom fields are parsed the
 * same way as client fields, except that number formatting uses DecimalFormat's default rounding.
 */
package com.zalnovia.com.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailBaseField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailOptionField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.DateUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContractParser {
    /**
     * Modes for parseFields; only the detail mode changes the result.
     */
    public static final int PARSE_CONTRACT_TYPE_CREATE = 1;
    public static final int PARSE_CONTRACT_TYPE_DETAIL = 2;
    public static final int PARSE_CONTRACT_TYPE_EDIT = 3;

    public static Contract parseContract(JSONObject jsonContract) {
        // fastjson maps the keys whose names match; the date, status and nested objects below
        // overwrite or add to that mapping.
        Contract result = JSONObject.toJavaObject(jsonContract, Contract.class);

        // 日期
        String createDate = jsonContract.getString("create_time");
        String signDate = jsonContract.getString("sign_time");
        String effectiveDate = jsonContract.getString("start_time");
        String expiredDate = jsonContract.getString("end_time");

        // Each time is reduced from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", and these day strings
        // are what the bean stores.
        String createContractDate = DateUtil.convertDate(createDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String effectiveContractDate = DateUtil.convertDate(effectiveDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String expiredContractDate = DateUtil.convertDate(expiredDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String signContractDate = DateUtil.convertDate(signDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

        result.setCreateTime(createContractDate);
        result.setSignTime(signContractDate);
        result.setEffectiveTime(effectiveContractDate);
        result.setExpiredTime(expiredContractDate);

        // 状态
        int status = jsonContract.getIntValue("status");
        // Server status 1 is split by expiry. If now is before midnight at the start of the expiry
        // day, the contract is executing; on the expiry day itself it is already expired. With
        // status 1 and no expiry date, no status is set here. Any other server status means
        // cancelled.
        if (status == 1) {
            if (!TextUtils.isEmpty(expiredContractDate)) {
                try {
                    Date dExpiredDate = DateUtil.getDate(expiredContractDate, "yyyy-MM-dd");
                    Date dNow = new Date();
                    if (dNow.before(dExpiredDate)) {
                        result.setStatus(Contract.CONTRACT_STATUS_EXECUTING);
                    } else {
                        result.setStatus(Contract.CONTRACT_STATUS_EXPIRED);
                    }
                } catch (ParseException e) {
                    // An expiry string that cannot be parsed as a day is rethrown and stops the
                    // whole parse.
                    throw new RuntimeException(e);
                }
            }
        } else {
            result.setStatus(Contract.CONTRACT_STATUS_CANCELLED);
        }


        // 客户
        String clientId = jsonContract.getString("customer_id");
        String clientName = jsonContract.getString("customer_name");
        Client client = new Client(clientId, clientName);
        result.setClient(client);

        // 交货地址
        String contactName = jsonContract.getString("contacter");
        String phoneNumber = jsonContract.getString("phone");
        String address = jsonContract.getString("addr");
        String area = jsonContract.getString("district");

        Contact contact = new Contact();
        contact.setName(contactName);
        contact.setPhoneNumber(phoneNumber);
        contact.setAddress(address);

        // The district is parsed only when it looks like a JSON array. Index 0 is the province, 1
        // the city and 2 the district, and any later entries are ignored. A parse error is printed
        // and leaves those three fields unset.
        if (area != null && area.startsWith("[") && area.endsWith("]")) {
            try {
                JSONArray jsonArray = JSONObject.parseArray(area);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        if (i == 0) {
                            contact.setProvince(jsonArray.getString(i));
                        } else if (i == 1) {
                            contact.setCity(jsonArray.getString(i));
                        } else if (i == 2) {
                            contact.setDistrict(jsonArray.getString(i));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        result.setContact(contact);

        // 商品
        JSONArray jsonGoods = jsonContract.getJSONArray("pdt_info");
        // The goods list is never null after this step; a missing pdt_info gives an empty list.
        if (jsonGoods != null) {
            List<Goods> list = new ArrayList<>();
            for (int i = 0; i < jsonGoods.size(); i++) {
                Goods goods = JSONObject.toJavaObject((JSONObject) jsonGoods.get(i), Goods.class);
                list.add(goods);
            }
            result.setGoodsList(list);
        } else {
            result.setGoodsList(new ArrayList<Goods>());
        }

        // 附件
        JSONArray jsonFiles = jsonContract.getJSONArray("files");
        // Unlike goods, files stay unset when the array is missing.
        if (jsonFiles != null) {
            List<com.zalnovia.com.common.bean.File> files = new ArrayList<>();
            for (int i = 0; i < jsonFiles.size(); i++) {
                com.zalnovia.com.common.bean.File file = JSONObject.toJavaObject((JSONObject)jsonFiles.get(i), File.class);
                files.add(file);
            }
            result.setFiles(files);
        }

        // 自定义字段
        List<ContractDetailBaseField> fields = new ArrayList<>();
        JSONArray jsonFields = jsonContract.getJSONArray("fields");
        if (jsonFields != null) {
            for (int i = 0; i < jsonFields.size(); i++) {
                JSONObject jsonField = jsonFields.getJSONObject(i);
                int type = jsonField.getIntValue("type");
                ContractDetailTextField field;
                // 类型 1、2 为选项字段，2 的值为数组
                if (type == 1 ||
                        type == 2) {
                    field = new ContractDetailOptionField();
                    List<String> selectedOptions = new ArrayList<>();
                    String content = "";
                    // A type 2 array ["A","B"] gives content "A;B;" and two selected options. Type
                    // 1 stores its single value as both content and its only option.
                    if (type == 2) {
                        JSONArray jsonValueArray = jsonField.getJSONArray("value");
                        if (jsonValueArray != null) {
                            for (int j = 0; j < jsonValueArray.size(); j++) {
                                String value = jsonValueArray.getString(j);
                                content += value + ";";
                                selectedOptions.add(value);
                            }
                        }
                    } else {
                        content = jsonField.getString("value");
                        selectedOptions.add(content);
                    }
                    field.setContent(content);
                    ((ContractDetailOptionField)field).setSelectedOptions(selectedOptions);
                } else {
                    field = new ContractDetailTextField();
                    if (type == 5) {
                        // DecimalFormat's default rounding is half-even, so 0.125 becomes "0.12"
                        // and 3.456 becomes "3.46". A missing value is read as 0 and shows as "0".
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        String content = decimalFormat.format(jsonField.getDoubleValue("value"));
                        field.setContent(content);
                    } else {
                        String content = jsonField.getString("value");
                        field.setContent(content);
                    }
                }
                field.setType(type);
                field.setKey(jsonField.getString("key"));
                field.setTitle(jsonField.getString("title"));
                // Each field gets a fresh empty config; the server's field config is not copied.
                field.setConfig(new JSONObject());
                fields.add(field);
            }
            result.setFields(fields);
        }

        // Owner, last updater and creator are each built from a flat id and name pair. A missing
        // id is read as 0.
        int principalId = jsonContract.getIntValue("belong_uid");
        String principalName = jsonContract.getString("belong_uname");
        result.setPrincipal(new User(principalId, principalName));

        // 最近记录信息
        // 填写人
        int updaterId = jsonContract.getIntValue("updater_id");
        String updaterName = jsonContract.getString("updater_name");

        // 填写时间
        String updateTime = jsonContract.getString("update_time");

        result.setUpdater(new User(updaterId, updaterName));
        // Unlike the other times, the update time is stored as received, without trimming it to a
        // day.
        result.setUpdateTime(updateTime);

        int creatorId = jsonContract.getIntValue("creater_id");
        String creatorName = jsonContract.getString("creater_name");
        result.setCreator(new User(creatorId, creatorName));

        return result;
    }

    /**
     * Keeps enabled contract field definitions in stored order. Only the detail mode also drops
     * types -1 and -2; create, edit and any other mode keep every enabled field.
     */
    public static List<ContractDetailBaseField> parseFields(int type) {
        List<ContractDetailBaseField> fields = new ArrayList<>();
        DataHandler dataHandler = DataHandler.getInstance();

        // 原字段
        JSONArray jsonFieldArray = dataHandler.getClientDataHandler().getContractFields();
        for (int i = 0; i < jsonFieldArray.size(); i++) {
            JSONObject jsonField = jsonFieldArray.getJSONObject(i);
            boolean isEnable = jsonField.getBooleanValue("isEnable");
            int fieldType = jsonField.getIntValue("type");
            if (isEnable) {
                // The field object is created before the detail-mode check, so skipped fields are
                // built and then thrown away.
                ContractDetailBaseField field = ContractDetailBaseField.getFieldWithJSONObject(jsonField);
                // 详情时去掉类型为 -1、-2 的字段
                if (type == PARSE_CONTRACT_TYPE_DETAIL && (fieldType == -1 ||
                    fieldType == -2)) {
                    continue;
                }
                fields.add(field);
            }
        }

        return fields;
    }
}
