/*
 * A role record, built from JSON by fastjson through the annotated setters and passed between
 * Android components as a Parcelable. It holds a role type, a set of scope codes with readable
 * labels, a list of right codes and a list of template ids. Each scope setter stores its code and
 * also picks the matching label, so the label fields only change through those setters, including
 * when a Role is rebuilt from a Parcel. The helper checks at the end read the role type and the
 * right list, which hold whatever the last setter or parcel read left in them.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Role implements Parcelable {

    /**
     * Only the role type codes mark a role as admin, manager or taker; isManagerRole counts both 0
     * and 1 as managers.
     */
    public static final int ROLE_TYPE_ADMIN = 0; //超管
    public static final int ROLE_TYPE_MANAGER = 1; //管理
    public static final int ROLE_TYPE_TAKER = 2; //接单

    /**
     * The IntDef groups only let lint check the annotated parameters and returns; at runtime any
     * int is accepted and stored.
     */
    @IntDef({ROLE_TYPE_ADMIN, ROLE_TYPE_MANAGER, ROLE_TYPE_TAKER})
    @interface RoleType {}

    private int mRoleId;
    private int mRoleType;
    private String mName;
    /**
     * Both lists start empty, so hasRight and taskHandleRightCount can run on a new Role before
     * any setter has run.
     */
    private List<String> mRights = new ArrayList<>();
    private List<String> mTemplates = new ArrayList<>();
    private String mNote;
    private int mDistanceType;
    /**
     * The label fields have no setters of their own and are not written to a Parcel; they are
     * filled only by the matching code setter.
     */
    private String mDistanceTypeDesc;
    private int mAreaType;
    private String mAreaTypeDesc;
    private int mTaskScope;
    private String mTaskScopeDesc;
    private int mClientScope;
    private String mClientScopeDesc;
    private int mAddressBookScope;
    private String mAddressBookScopeDesc;
    private int mOrderMaxNumber;
    private boolean mAllowShowClientInfo;

    public static final int TAKE_ORDER_DISTANCE_TYPE_ALL = 0;
    public static final int TAKE_ORDER_DISTANCE_TYPE_500m = 1; //接单范围上限   1: 500米
    public static final int TAKE_ORDER_DISTANCE_TYPE_1000m = 2; //接单范围上限   2: 1公里
    public static final int TAKE_ORDER_DISTANCE_TYPE_2000m = 3; //接单范围上限   3: 2公里
    public static final int TAKE_ORDER_DISTANCE_TYPE_3000m = 4; //接单范围上限   4: 3公里
    public static final int TAKE_ORDER_DISTANCE_TYPE_4000m = 5; //接单范围上限   5: 4公里
    public static final int TAKE_ORDER_DISTANCE_TYPE_5000m = 6; //接单范围上限   6: 5公里
    public static final int TAKE_ORDER_DISTANCE_TYPE_10000m = 7; //接单范围上限   7: 10公里

    @IntDef({TAKE_ORDER_DISTANCE_TYPE_ALL, TAKE_ORDER_DISTANCE_TYPE_500m, TAKE_ORDER_DISTANCE_TYPE_1000m, TAKE_ORDER_DISTANCE_TYPE_2000m,
            TAKE_ORDER_DISTANCE_TYPE_3000m, TAKE_ORDER_DISTANCE_TYPE_4000m, TAKE_ORDER_DISTANCE_TYPE_5000m, TAKE_ORDER_DISTANCE_TYPE_10000m})
    @interface FilterDistanceType {}

    public static final int MANAGE_AREA_TYPE_ALL = 0; //所属区域  0: 全部区域
    public static final int MANAGE_AREA_TYPE_CITY = 1; //所属区域  1: 所在城市
    public static final int MANAGE_AREA_TYPE_SPECIFIED = 2; //所属区域  2: 指定区域

    @IntDef({MANAGE_AREA_TYPE_ALL, MANAGE_AREA_TYPE_CITY, MANAGE_AREA_TYPE_SPECIFIED})
    @interface ManageAreaType {}

    public static final int MANAGE_TASK_SCOPE_ALL = 0; //管理任务范围  0: 全公司任务
    public static final int MANAGE_TASK_SCOPE_SELF = 1; //管理任务范围  1: 本人任务
    public static final int MANAGE_TASK_SCOPE_OUTLET = 2; //管理任务范围  2: 本网点任务
    public static final int MANAGE_TASK_SCOPE_DEPARTMENT = 3; //管理任务范围  3: 本部门任务

    @IntDef({MANAGE_TASK_SCOPE_ALL, MANAGE_TASK_SCOPE_SELF, MANAGE_TASK_SCOPE_OUTLET, MANAGE_TASK_SCOPE_DEPARTMENT})
    @interface ManageTaskScope {}

    public static final int MANAGE_CLIENT_SCOPE_ALL = 0; //管理客户范围  0: 全公司客户
    public static final int MANAGE_CLIENT_SCOPE_OUTLET = 1; //管理客户范围  1: 本网点客户
    public static final int MANAGE_CLIENT_SCOPE_SELF = 2; //管理客户范围  2: 本人负责的客户
    public static final int MANAGE_CLIENT_SCOPE_DEPARTMENT = 3; //管理客户范围  3: 本部门客户

    @IntDef({MANAGE_CLIENT_SCOPE_ALL, MANAGE_CLIENT_SCOPE_OUTLET, MANAGE_CLIENT_SCOPE_SELF, MANAGE_CLIENT_SCOPE_DEPARTMENT})
    @interface ManageClientScope {}

    public static final int ADDRESS_BOOK_SCOPE_ALL = 0; //通讯录可查范围  0: 全公司成员
    public static final int ADDRESS_BOOK_SCOPE_DEPARTMENT = 1; //通讯录可查范围  1: 本部门成员
    public static final int ADDRESS_BOOK_SCOPE_OUTLET = 2; //通讯录可查范围  2: 本网点成员
    public static final int ADDRESS_BOOK_SCOPE_PERSONAL = 3; //通讯录可查范围  3: 本人

    @IntDef({ADDRESS_BOOK_SCOPE_ALL, ADDRESS_BOOK_SCOPE_DEPARTMENT, ADDRESS_BOOK_SCOPE_OUTLET, ADDRESS_BOOK_SCOPE_PERSONAL})
    @interface AddressBookScope {}

    /**
     * Right codes are strings because setRights fills the list with the pieces of a split string,
     * and hasRight compares them by exact string match, so "1" and "01" are different rights.
     */
    public static final String RIGHT_TYPE_HOMEPAGE = "1"; //权限编号  1: 工作台
    public static final String RIGHT_TYPE_TASK = "2"; //权限编号  2: 任务
    public static final String RIGHT_TYPE_CLIENT = "3"; //权限编号  3: 客户
    public static final String RIGHT_TYPE_GOODS = "4"; //权限编号  4: 商品
    public static final String RIGHT_TYPE_STATEMENT = "5"; //权限编号  5: 报表
    public static final String RIGHT_TYPE_FINANCE = "6"; //权限编号  6: 财务
    public static final String RIGHT_TYPE_ADDRESSBOOK = "7"; //权限编号  7: 通讯录
    public static final String RIGHT_TYPE_APP = "8"; //权限编号  8: 应用
    public static final String RIGHT_TYPE_STOCK = "9"; //权限编号  9: 备件库存
    public static final String RIGHT_TYPE_DEVICE = "10"; //权限编号  10: 客户设备
    public static final String RIGHT_TYPE_CREATE_TASK = "11"; //权限编号  11: 新建任务
    public static final String RIGHT_TYPE_ASSIGN_TASK = "12"; //权限编号  12: 分配任务
    public static final String RIGHT_TYPE_EVALUATE = "13"; //权限编号  13: 评价任务
    public static final String RIGHT_TYPE_EMPLOYEE_LOCATION = "14"; //权限编号  14: 员工定位
    public static final String RIGHT_TYPE_UPLOAD_LOCATION = "15"; //权限编号  15: 上传定位
    public static final String RIGHT_TYPE_MY_PART = "16"; //权限编号  16: 我的零件
    public static final String RIGHT_TYPE_SCHEDULE = "17"; //权限编号  17: 行程
    public static final String RIGHT_TYPE_COMPUTER = "18"; //权限编号  18: 计算器
    public static final String RIGHT_TYPE_REMINDER = "19"; //权限编号  19: 任务提醒
    public static final String RIGHT_TYPE_MICRO_APP = "20"; //权限编号  20: 微应用
    public static final String RIGHT_TYPE_SMS = "21"; //权限编号  21: 短信
    public static final String RIGHT_TYPE_WALLET = "22"; //权限编号  22: 钱包
    public static final String RIGHT_TYPE_PERCENTAGE = "23"; //权限编号  23: 服务人员提成管理
    public static final String RIGHT_TYPE_SERVICE = "24"; //权限编号  24: 服务人员服务管理
    public static final String RIGHT_TYPE_DISTRIBUTION = "25"; //权限编号  25: 公司分销
    public static final String RIGHT_TYPE_MY_DISTRIBUTION = "26"; //权限编号  26: 我的分销
    public static final String RIGHT_TYPE_KNOWLEDGE = "27"; //权限编号  27: 知识库
    public static final String RIGHT_TYPE_MANAGE_KNOWLEDGE = "28"; //权限编号  28: 知识库管理
    public static final String RIGHT_TYPE_CLIENT_SEA = "29"; //权限编号  29: 客户公海

    /**
     * The codes from 101 to 109 form the numeric range that taskHandleRightCount counts, so a code
     * added inside or outside that range changes the count.
     */
    public static final String RIGHT_TYPE_MODIFY_TASK = "101"; //权限编号  101: 修改任务
    public static final String RIGHT_TYPE_REASSIGN_TASK = "102"; //权限编号  102: 重新分配任务
    public static final String RIGHT_TYPE_RETURN_TASK_POOL = "103"; //权限编号  103: 退回任务池
    public static final String RIGHT_TYPE_CANCEL_TASK = "104"; //权限编号  104: 取消任务
    public static final String RIGHT_TYPE_FAILED_TASK = "105"; //权限编号  105: 设为失败
    public static final String RIGHT_TYPE_COMPLETE_TASK = "106"; //权限编号  106: 设为完成
    public static final String RIGHT_TYPE_REOPEN_TASK = "107"; //权限编号  107: 重新开始
    public static final String RIGHT_TYPE_TASK_CHARGE = "108"; //权限编号  108: 任务费用
    public static final String RIGHT_TYPE_COPY_TASK_TEXT = "109"; //权限编号  109: 复制任务文本内容

    public static final Creator<Role> CREATOR = new Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel in) {
            return new Role(in);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };

    public Role() {}

    /**
     * The reads must follow exactly the order and types of writeToParcel; one read out of place
     * shifts every later field.
     */
    protected Role(Parcel in) {
        mRoleId = in.readInt();
        mName = in.readString();
        mRoleType = in.readInt();
        // The scope codes go through their setters, not straight into the fields, so the label
        // fields are rebuilt from the codes.
        setDistanceType(in.readInt());
        setAreaType(in.readInt());
        setTaskScope(in.readInt());
        setClientScope(in.readInt());
        setAddressBookScope(in.readInt());
        mOrderMaxNumber = in.readInt();
        // createStringArrayList gives null when a null list was written, so these lists can be
        // null after a parcel round trip; getTemplates and hasRight allow for that.
        mRights = in.createStringArrayList();
        mTemplates = in.createStringArrayList();
        mAllowShowClientInfo = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor, and the two must
        // change together.
        dest.writeInt(mRoleId);
        dest.writeString(mName);
        dest.writeInt(mRoleType);
        dest.writeInt(mDistanceType);
        dest.writeInt(mAreaType);
        dest.writeInt(mTaskScope);
        dest.writeInt(mClientScope);
        dest.writeInt(mAddressBookScope);
        dest.writeInt(mOrderMaxNumber);
        dest.writeStringList(mRights);
        dest.writeStringList(mTemplates);
        dest.writeByte((byte) (mAllowShowClientInfo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getRoleId() {
        return mRoleId;
    }

    /**
     * fastjson takes the id from either of these JSON keys when it parses, so both response shapes
     * fill the same field.
     */
    @JSONField(alternateNames = {"role_id", "id"})
    public void setRoleId(int roleId) {
        this.mRoleId = roleId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(alternateNames = {"role_name", "name"})
    public void setName(String name) {
        this.mName = name;
    }

    public @RoleType int getRoleType() {
        return mRoleType;
    }

    @JSONField(alternateNames = {"role_type", "type"})
    public void setRoleType(@RoleType int roleType) {
        this.mRoleType = roleType;
    }

    public String getNote() {
        return mNote;
    }

    @JSONField(name = "note")
    public void setNote(String note) {
        this.mNote = note;
    }

    public @FilterDistanceType int getDistanceType() {
        return mDistanceType;
    }

    /**
     * A distance code from 0 to 7 also sets its label; for example 2 gives "1km" and 0 gives the
     * no-limit label.
     */
    @JSONField(name = "handle_dist_type")
    public void setDistanceType(@FilterDistanceType int distanceType) {
        this.mDistanceType = distanceType;
        switch (distanceType) {
            case TAKE_ORDER_DISTANCE_TYPE_ALL:
                mDistanceTypeDesc = "不限距离";
                break;

            case TAKE_ORDER_DISTANCE_TYPE_500m:
                mDistanceTypeDesc = "500m";
                break;

            case TAKE_ORDER_DISTANCE_TYPE_1000m:
                mDistanceTypeDesc = "1km";
                break;

            case TAKE_ORDER_DISTANCE_TYPE_2000m:
                mDistanceTypeDesc = "2km";
                break;

            case TAKE_ORDER_DISTANCE_TYPE_3000m:
                mDistanceTypeDesc = "3km";
                break;

            case TAKE_ORDER_DISTANCE_TYPE_4000m:
                mDistanceTypeDesc = "4km";
                break;

            case TAKE_ORDER_DISTANCE_TYPE_5000m:
                mDistanceTypeDesc = "5km";
                break;

            case TAKE_ORDER_DISTANCE_TYPE_10000m:
                mDistanceTypeDesc = "10km";
                break;

            // An unknown code is still stored, but the label keeps its earlier value, or null if
            // no known code was ever set.
            default:
                break;
        }
    }

    public @ManageAreaType int getAreaType() {
        return mAreaType;
    }

    /**
     * An unknown code is stored and leaves the earlier area label as it was.
     */
    @JSONField(name = "mgr_area_type")
    public void setAreaType(@ManageAreaType int areaType) {
        this.mAreaType = areaType;
        switch (areaType) {
            case MANAGE_AREA_TYPE_ALL:
                mAreaTypeDesc = "全部区域";
                break;
            case MANAGE_AREA_TYPE_CITY:
                mAreaTypeDesc = "所在城市";
                break;
            case MANAGE_AREA_TYPE_SPECIFIED:
                mAreaTypeDesc = "指定区域";
                break;
            default:
                break;
        }
    }

    public @ManageTaskScope int getTaskScope() {
        return mTaskScope;
    }

    /**
     * The JSON key here is for the task scope; as with the other scope setters, an unknown code
     * keeps the earlier label.
     */
    @JSONField(name = "mgr_order_type")
    public void setTaskScope(@ManageTaskScope int taskScope) {
        this.mTaskScope = taskScope;
        switch (taskScope) {
            case MANAGE_TASK_SCOPE_ALL:
                mTaskScopeDesc = "全公司任务";
                break;
            case MANAGE_TASK_SCOPE_DEPARTMENT:
                mTaskScopeDesc = "本部门任务";
                break;
            case MANAGE_TASK_SCOPE_SELF:
                mTaskScopeDesc = "本人任务";
                break;
            case MANAGE_TASK_SCOPE_OUTLET:
                mTaskScopeDesc = "本网点任务";
                break;
            default:
                break;
        }
    }

    public @ManageClientScope int getClientScope() {
        return mClientScope;
    }

    /**
     * The cases follow the client scope constants, where 1 means outlet and 2 means self, the
     * reverse of the task scope numbering.
     */
    @JSONField(name = "mgr_cus_type")
    public void setClientScope(@ManageClientScope int clientScope) {
        this.mClientScope = clientScope;
        switch (clientScope) {
            case MANAGE_CLIENT_SCOPE_ALL:
                mClientScopeDesc = "全公司客户";
                break;
            case MANAGE_CLIENT_SCOPE_OUTLET:
                mClientScopeDesc = "本网点客户";
                break;
            case MANAGE_CLIENT_SCOPE_SELF:
                mClientScopeDesc = "本人负责的客户";
                break;
            case MANAGE_CLIENT_SCOPE_DEPARTMENT:
                mClientScopeDesc = "本部门客户";
                break;
            default:
                break;
        }
    }

    public @AddressBookScope int getAddressBookScope() {
        return mAddressBookScope;
    }

    /**
     * The address book numbering also differs from the task and client scopes: 1 means department
     * and 3 means only the user.
     */
    @JSONField(name = "mgr_emp_type")
    public void setAddressBookScope(@AddressBookScope int addressBookScope) {
        this.mAddressBookScope = addressBookScope;
        switch (addressBookScope) {
            case ADDRESS_BOOK_SCOPE_ALL:
                mAddressBookScopeDesc = "全公司成员";
                break;
            case Role.ADDRESS_BOOK_SCOPE_OUTLET:
                mAddressBookScopeDesc = "本网点成员";
                break;
            case ADDRESS_BOOK_SCOPE_PERSONAL:
                mAddressBookScopeDesc = "本人";
                break;
            case Role.ADDRESS_BOOK_SCOPE_DEPARTMENT:
                mAddressBookScopeDesc = "本部门成员";
                break;
            default:
                break;
        }
    }

    public String getDistanceTypeDesc() {
        return mDistanceTypeDesc;
    }

    public String getAreaTypeDesc() {
        return mAreaTypeDesc;
    }

    public String getTaskScopeDesc() {
        return mTaskScopeDesc;
    }

    public String getClientScopeDesc() {
        return mClientScopeDesc;
    }

    public String getAddressBookScopeDesc() {
        return mAddressBookScopeDesc;
    }

    public int getOrderMaxNumber() {
        return mOrderMaxNumber;
    }

    @JSONField(name = "day_handle_max")
    public void setOrderMaxNumber(int orderMaxNumber) {
        this.mOrderMaxNumber = orderMaxNumber;
    }

    public List<String> getRights() {
        return mRights;
    }

    /**
     * Only the first element is read, taken as a comma-separated string of codes; any further
     * elements are ignored. A null or empty list keeps the rights that were already there.
     */
    public void setRights(List<String> rights) {
        if (rights != null && rights instanceof List && rights.size() > 0) {
            String rightsStr = rights.get(0);
            // For example ["1,2,101"] becomes ["1", "2", "101"]; an empty piece such as the middle
            // one in "1,,2" is kept as an empty string.
            String[] rightsArr = rightsStr.split(",");
            mRights = new ArrayList<>(Arrays.asList(rightsArr));
        }
    }

    public boolean isAllowShowClientInfo() {
        return mAllowShowClientInfo;
    }

    @JSONField(name = "is_app_show_cus")
    public void setAllowShowClientInfo(boolean allowShowClientInfo) {
        this.mAllowShowClientInfo = allowShowClientInfo;
    }

    /**
     * A null list gives a new empty list that is not stored, so adding to that result does not
     * change the role.
     */
    public List<String> getTemplates() {
        if (mTemplates == null) {
            return new ArrayList<>();
        }

        return mTemplates;
    }

    @JSONField(name = "templates")
    public void setTemplates(List<String> templates) {
        // Works like setRights: only the first element is split on commas, and a null or empty
        // list keeps the current templates.
        if (templates != null && templates instanceof List && templates.size() > 0) {
            String templatesStr = templates.get(0);
            String[] templateArr = templatesStr.split(",");
            mTemplates = new ArrayList<>(Arrays.asList(templateArr));
        }
    }

    /**
     * An exact match on the string code; a null right list gives false instead of throwing.
     */
    public boolean hasRight(String rightType) {
        return mRights != null && mRights.contains(rightType);
    }

    public boolean isAdminRole() {
        return mRoleType == ROLE_TYPE_ADMIN;
    }

    /**
     * Admin is included here, so any check for manager rights also lets admins through.
     */
    public boolean isManagerRole() {
        return mRoleType == ROLE_TYPE_ADMIN || mRoleType == ROLE_TYPE_MANAGER;
    }

    public boolean isTakerRole() {
        return mRoleType == ROLE_TYPE_TAKER;
    }

    /**
     * Counts the rights whose numeric value falls between the modify and copy codes, both
     * included; a right that is not a number, such as an empty piece from setRights, makes
     * parseInt throw NumberFormatException.
     */
    public int taskHandleRightCount() {
        int count = 0;

        for (String right : mRights) {
            // For example rights ["2", "101", "106", "12"] give 2, since only 101 and 106 lie in
            // 101..109.
            if (Integer.parseInt(right) >= Integer.parseInt(RIGHT_TYPE_MODIFY_TASK) && Integer.parseInt(right) <= Integer.parseInt(RIGHT_TYPE_COPY_TASK_TEXT)) {
                count++;
            }
        }

        return count;
    }

    /**
     * Gives only the name, which is null if none was set.
     */
    @Override
    public String toString() {
        return mName;
    }

}
