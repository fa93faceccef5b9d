/*
 * Turns server JSON for clients and client follow-up logs into app beans, and builds the client
 * form field list from the field definitions the client data handler has stored. Each parse method
 * first lets fastjson map the fields with matching names. It then fills in nested objects by hand
 * from flat keys: owner, group, main contact, tags, status, helpers, location. Custom fields
 * become option or text fields depending on their numeric type. parseFields filters the stored
 * definitions by enable flag and by the create, detail or edit mode.
 */
package com.zalnovia.com.helper;

import android.content.Context;
import android.location.Location;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.Outlet;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailBaseField;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailOptionField;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailTextField;
import com.zalnovia.com.main.home.client.list.bean.ClientGroup;
import com.zalnovia.com.main.home.client.list.bean.ClientStatus;
import com.zalnovia.com.main.home.client.list.bean.ClientTag;
import com.zalnovia.com.utils.DateUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ClientParser {
    /**
     * Modes for parseFields; each mode drops a different set of field types.
     */
    public static final int PARSE_CLIENT_TYPE_CREATE = 1;
    public static final int PARSE_CLIENT_TYPE_DETAIL = 2;
    public static final int PARSE_CLIENT_TYPE_EDIT = 3;

    public static Client parseClient(JSONObject jsonClient) {
        // fastjson fills every property whose name matches a JSON key. The lines below add the
        // nested objects that the server sends as flat keys.
        Client result = JSONObject.toJavaObject(jsonClient, Client.class);

        // 负责人
        int uid = jsonClient.getIntValue("belong_uid");
        String uname = jsonClient.getString("belong_uname");
        result.setPrincipal(new User(uid, uname));

        // 客户分组
        String clientGroupId = jsonClient.getString("group_id");
        String clientGroupName = jsonClient.getString("group_name");
        result.setGroup(new ClientGroup(clientGroupId, clientGroupName));

        // 主联系人
        String contactName = jsonClient.getString("contacter");
        String phoneNumber = jsonClient.getString("phone");
        // Only one contact is built, from the flat contacter and phone keys. It is tied to the
        // client id that toJavaObject has already set.
        Contact contact = new Contact();
        contact.setName(contactName);
        contact.setPhoneNumber(phoneNumber);
        contact.setClientId(result.getClientId());
        List<Contact> contacts = new ArrayList<>();
        contacts.add(contact);
        result.setContacts(contacts);

        // 网点
        Outlet outlet = JSONObject.toJavaObject(jsonClient, Outlet.class);
        result.setOutlet(outlet);

        // 标签
        String tagNames = jsonClient.getString("tagNames");
        result.setTagsString(tagNames);
        // Ids and names are paired by index after splitting on ";". For example, tagIds "1;2" with
        // tagNames "a;b" gives tags (1,a) and (2,b). The names come from getTagsString, which was
        // set just above. Tags are left unset when tagIds is absent.
        if (jsonClient.getString("tagIds") != null) {
            String tagIds = jsonClient.getString("tagIds");
            String[] tagIdArray = tagIds.split(";");
            String[] tagNameArray = result.getTagsString().split(";");
            List<ClientTag> tagsArray = new ArrayList<>();
            for (int i = 0; i < tagIdArray.length; i++) {
                String id = tagIdArray[i];
                String name = tagNameArray[i];
                ClientTag clientTag = new ClientTag(id, name);
                tagsArray.add(clientTag);

            }
            result.setTags(tagsArray);
        }

        // Available credit is worked out only for trusted clients: trust_max 5000 minus trust_used
        // 1200 gives 3800. Otherwise the credit is not set here.
        boolean isTrust = jsonClient.getBooleanValue("is_trust");
        if (isTrust) {
            double trustMax = jsonClient.getDoubleValue("trust_max");
            double trustUsed = jsonClient.getDoubleValue("trust_used");
            result.setAvailableCredit(trustMax - trustUsed);
        }

        // 状态
        String statusId = jsonClient.getString("status_id");
        String statusName = jsonClient.getString("status_name");
        result.setStatus(new ClientStatus(statusId, statusName));

        // 最后跟进天数
        String lastFollowDateString = jsonClient.getString("last_follow_time");
        int lastFollowDay;
        // The follow-up day count is the number of days between last_follow_time and now. A
        // missing or empty time defaults to 7. A time that does not match the pattern is rethrown
        // as RuntimeException and stops the parse.
        if (!TextUtils.isEmpty(lastFollowDateString)) {
            Date lastFollowDate;
            try {
                lastFollowDate = DateUtil.getDate(lastFollowDateString, "yyyy-MM-dd HH:mm:ss");
                lastFollowDay = (int)DateUtil.differentDays(lastFollowDate, new Date());
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        } else {
            lastFollowDay = 7;
        }
        result.setFollowDay(lastFollowDay);

        // 自定义字段
        List<ClientDetailBaseField> fields = new ArrayList<>();
        JSONArray jsonFields = jsonClient.getJSONArray("fields");
        if (jsonFields != null) {
            for (int i = 0; i < jsonFields.size(); i++) {
                JSONObject jsonField = jsonFields.getJSONObject(i);
                int type = jsonField.getIntValue("type");
                // The variable is declared as the text field type so that both branches can share
                // the setters below. ClientDetailOptionField is used through a cast.
                ClientDetailTextField field;
                // 类型 1、2 为选项字段，2 的值为数组
                if (type == 1 ||
                        type == 2) {
                    field = new ClientDetailOptionField();
                    List<String> selectedOptions = new ArrayList<>();
                    String content = "";
                    // For a type 2 field, each array value is appended with a trailing separator.
                    // ["A","B"] gives content "A;B;" and selected options [A, B]. A missing array
                    // leaves content "" with no options. A type 1 field stores its single value as
                    // both content and its only selected option.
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
                    ((ClientDetailOptionField)field).setSelectedOptions(selectedOptions);
                } else {
                    field = new ClientDetailTextField();
                    // Type 5 values are read as doubles and formatted with at most two decimals,
                    // rounding half up: 0.125 becomes "0.13" and 10.0 becomes "10". A value that
                    // cannot be read gives empty content. If the key is absent, no content is set
                    // at all.
                    if (type == 5) {
                        if (jsonField.containsKey("value")) {
                            try {
                                double value = jsonField.getDoubleValue("value");
                                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                                String content = decimalFormat.format(value);
                                field.setContent(content);
                            } catch (Exception ex) {
                                field.setContent("");
                            }
                        }
                    } else {
                        String content = jsonField.getString("value");
                        field.setContent(content);
                    }
                }
                // Every field gets its type, key and title from the JSON and a fresh empty config.
                // The config from the server is not copied.
                field.setType(type);
                field.setKey(jsonField.getString("key"));
                field.setTitle(jsonField.getString("title"));
                field.setConfig(new JSONObject());
                fields.add(field);
            }
            // Fields are set only when the fields array is present; otherwise the client keeps
            // what toJavaObject gave it.
            result.setFields(fields);
        }

        // 协助人
        List<User> helpers = new ArrayList<>();
        // Each helperArr entry becomes a User from user_id and user_name, kept in server order.
        JSONArray jsonHelpers = jsonClient.getJSONArray("helperArr");
        for (int i = 0; i < jsonHelpers.size(); i++) {
            JSONObject jsonHelper = jsonHelpers.getJSONObject(i);
            int helperId = jsonHelper.getIntValue("user_id");
            String helperName = jsonHelper.getString("user_name");
            helpers.add(new User(helperId, helperName));
        }
        result.setHelpers(helpers);

        //是否是公海
        int isSea = jsonClient.getIntValue("is_sea");
		// The sea flag is true only when is_sea equals 2; any other value, including a missing key
		// (read as 0), gives false.
		result.setSea(isSea == 2);

        return result;
    }

    /**
     * Builds a follow-up log: handler user with avatar, text, mentions, photos, files, location,
     * and the client with its status. The content object must be present, because its keys are
     * read without a null check.
     */
    public static ClientLog parseLog(JSONObject json) {
        // 创建人
        int logCreatorId = json.getIntValue("handler_id");
        String logCreatorName = json.getString("handler_name");
        String logCreatorAvatar = json.getString("handler_avatar");
        User logCreator = new User(logCreatorId, logCreatorName);
        logCreator.setAvatar(logCreatorAvatar);

        ClientLog clientLog = JSONObject.toJavaObject(json, ClientLog.class);
        clientLog.setHandler(logCreator);
        JSONObject content = json.getJSONObject("content");
        String logContent = content.getString("text");
        JSONArray logImages = content.getJSONArray("images");
        JSONArray logFiles = content.getJSONArray("files");
        JSONArray localAt = content.getJSONArray("toUser");
        JSONObject jsonLocation = content.getJSONObject("location");

        // Missing text becomes "" so that the mention names can be appended below.
        if (TextUtils.isEmpty(logContent)) {
            logContent = "";
        }

        clientLog.setTextContent(logContent);
        // Completed content is the text followed by "@name" for each toUser entry, with no
        // separators. Text "hi" with users A and B gives "hi@A@B". The plain text content stays
        // "hi".
        if (localAt != null) {
            Iterator<Object> iterator = localAt.iterator();
            while (iterator.hasNext()) {
                JSONObject jsonAt = (JSONObject) iterator.next();
                String at = jsonAt.getString("user_name");
                logContent += "@" + at;
            }
        }
        clientLog.setCompletedContent(new SpannableString(logContent));

        // 图片
        if (logImages != null) {
            List<Photo> photos = new ArrayList<>();
            for (int i = 0; i < logImages.size(); i++) {
                // Each image or file entry must be a JSON object; fastjson maps it onto Photo or
                // File by property name.
                Photo photo = JSONObject.toJavaObject((JSONObject) logImages.get(i), Photo.class);
                photos.add(photo);
            }
            clientLog.setPhotos(photos);
        }

        // 附件
        if (logFiles != null) {
            List<com.zalnovia.com.common.bean.File> files = new ArrayList<>();
            for (int i = 0; i < logFiles.size(); i++) {
                com.zalnovia.com.common.bean.File file = JSONObject.toJavaObject((JSONObject)logFiles.get(i), File.class);
                files.add(file);
            }
            clientLog.setFiles(files);
        }

        if (jsonLocation != null) {
            // 位置
            double lat = jsonLocation.getDoubleValue("lat");
            double lon = jsonLocation.getDoubleValue("lng");
            // The Location is built with an empty provider name and carries only the lat and lng
            // values. The address string is stored separately on the log.
            Location location = new Location("");
            location.setLatitude(lat);
            location.setLongitude(lon);
            clientLog.setLocation(location);
            String address = jsonLocation.getString("addr");
            clientLog.setAddress(address);
        }

        // 客户
        String logCustomerId = json.getString("customer_id");
        String logCustomerName = json.getString("customer_name");
        // The client here is a light object holding only id, name and status. It is rebuilt from
        // the log's own keys, not taken from a full client record.
        clientLog.setClient(new Client(logCustomerId, logCustomerName));

        String logCustomerStatusId = json.getString("status_id");
        String logCustomerStatusName = json.getString("status_name");
        ClientStatus logCustomerStatus = new ClientStatus();
        logCustomerStatus.setStatusId(logCustomerStatusId);
        logCustomerStatus.setName(logCustomerStatusName);
        clientLog.getClient().setStatus(logCustomerStatus);

        return clientLog;
    }

    /**
     * Walks the stored client field definitions in order and skips disabled ones. It also drops
     * types by mode: in create, -7 and -8 are dropped only when freeZone is true; in edit, -13, -7
     * and -8; in detail, -13. Any other mode value keeps every enabled field. The context argument
     * is not used.
     */
    public static List<ClientDetailBaseField> parseFields(Context context, int type, boolean freeZone) {
        List<ClientDetailBaseField> fields = new ArrayList<>();
        DataHandler dataHandler = DataHandler.getInstance();
        JSONArray jsonFieldArray = dataHandler.getClientDataHandler().getClientFields();

        for (int i = 0; i < jsonFieldArray.size(); i++) {
            JSONObject jsonField = jsonFieldArray.getJSONObject(i);
            int fieldType = jsonField.getIntValue("type");

            boolean isEnable = jsonField.getBooleanValue("isEnable");
            if (!isEnable) {
                continue;
            }
            if (type == PARSE_CLIENT_TYPE_CREATE) {
                if (freeZone && (fieldType == -7 || fieldType == -8)) {
                    continue;
                }
            } else if (type == PARSE_CLIENT_TYPE_EDIT) {
                if (fieldType == -13 || fieldType == -7 || fieldType == -8) {
                    continue;
                }
            } else if (type == PARSE_CLIENT_TYPE_DETAIL) {
                if (fieldType == -13) {
                    continue;
                }
            }

            // Each kept definition becomes a concrete field through the bean's own factory, so the
            // subclass chosen depends on that factory.
            ClientDetailBaseField field = ClientDetailBaseField.getFieldWithJSONObject(jsonField);
            fields.add(field);
        }
        return fields;
    }

}
