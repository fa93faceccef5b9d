/*
 * Represents a team member as fastjson builds it from server JSON and as it is passed between
 * Android components as a Parcelable. Several setters derive extra state. setDepartments fills the
 * id array and the joined name string from the department list. setSex and setUserType fill
 * display text from their codes, and the two date setters cut a full date-time down to its date
 * part. isAdmin, isManager and isTaker delegate to the held Role and answer false when it is null.
 * The Parcel constructor and writeToParcel must stay in step, field by field and type by type.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.utils.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class User implements Parcelable {

    /**
     * These are the codes that setUserType turns into a description; any other code is stored
     * without one.
     */
    public static final int USER_TYPE_NORMAL = 1;
    public static final int USER_TYPE_QUALIFYING = 2;
    public static final int USER_TYPE_EXTERNAL = 3;
    public static final int USER_TYPE_PARTTIME = 4;

    /**
     * These are the two codes that setSex maps to a description.
     */
    public static final int USER_SEX_MALE = 1;
    public static final int USER_SEX_FEMALE = 2;

    // 员工ID
    private int mUserId;

    private String mName;

    private String mAccount;

    private String mAvatar;

    // 系统管理员
    private boolean mSystemAdmin;

    // 角色
    private Role mRole = new Role();

    // 主部门ID
    private int mMainDepartmentId;

    // 所属部门ID列表
    private int[] mDepartmentIds;

    // 所属部门名称
    private String mDepartmentNames;

    // 所属部门信息
    private List<Department> mDepartments;

    // 职位
    private String mPosition;

    private String mPhoneNumber;

    private String mEmail;

    private String mWechat;

    private String mQQ;

    private String mEmpno;

    private String mWorkSite;

    private String mRemark;

    // 入职时间
    private String mEntryDate;
    // 生日
    private String mBirthday;
    private int mSex;
    private String mSexDesc;
    private int mUserType;
    private String mUserTypeDesc;

    private WorkStatus mWorkStatus;

    public User() {}

    /**
     * Sets only the id and name. mRole keeps its default empty Role, and every other field stays
     * unset.
     */
    public User(int userId, String userName) {
        this.mUserId = userId;
        this.mName = userName;
    }

    /**
     * Reads every field in the order writeToParcel wrote it; adding a field means adding it at the
     * same place in both methods.
     */
    protected User(Parcel in) {
        mUserId = in.readInt();
        mName = in.readString();
        mAccount = in.readString();
        mAvatar = in.readString();
        mSystemAdmin = in.readByte() != 0;
        // Replaces the default Role from the field initializer with whatever was written, which is
        // null when the sender's mRole was null.
        mRole = in.readParcelable(Role.class.getClassLoader());
        mMainDepartmentId = in.readInt();
        // createIntArray pairs with writeIntArray and returns null when a null array was written.
        mDepartmentIds = in.createIntArray();
        mDepartmentNames = in.readString();
        // mDepartments is always null at this point, so a new list is created for readTypedList to
        // fill through Department.CREATOR.
        if (mDepartments == null) {
            mDepartments = new ArrayList<>();
        }
        in.readTypedList(mDepartments, Department.CREATOR);
        mPosition = in.readString();
        mPhoneNumber = in.readString();
        mEmail = in.readString();
        mWechat = in.readString();
        mQQ = in.readString();
        mEmpno = in.readString();
        mWorkSite = in.readString();
        mRemark = in.readString();
        mEntryDate = in.readString();
        mBirthday = in.readString();
        mSex = in.readInt();
        mSexDesc = in.readString();
        mUserType = in.readInt();
        mUserTypeDesc = in.readString();
        mWorkStatus = in.readParcelable(WorkStatus.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mUserId);
        dest.writeString(mName);
        dest.writeString(mAccount);
        dest.writeString(mAvatar);
        dest.writeByte((byte) (mSystemAdmin ? 1 : 0));
        // Role and WorkStatus go through writeParcelable, which records their class so that
        // readParcelable can rebuild them with the matching class loader.
        dest.writeParcelable(mRole, flags);
        dest.writeInt(mMainDepartmentId);
        dest.writeIntArray(mDepartmentIds);
        dest.writeString(mDepartmentNames);
        dest.writeTypedList(mDepartments);
        dest.writeString(mPosition);
        dest.writeString(mPhoneNumber);
        dest.writeString(mEmail);
        dest.writeString(mWechat);
        dest.writeString(mQQ);
        dest.writeString(mEmpno);
        dest.writeString(mWorkSite);
        dest.writeString(mRemark);
        dest.writeString(mEntryDate);
        dest.writeString(mBirthday);
        dest.writeInt(mSex);
        dest.writeString(mSexDesc);
        dest.writeInt(mUserType);
        dest.writeString(mUserTypeDesc);
        dest.writeParcelable(mWorkStatus, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality depends on mUserId alone, and hashCode uses the same field, so hash-based
     * collections treat equal users as the same entry.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof User)) {
            return false;
        }

        User user = (User) obj;
        return this.mUserId == user.getUserId();
    }

    @Override
    public int hashCode() {
        return mUserId;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public int getUserId() {
        return mUserId;
    }

    @JSONField(name = "user_id")
    public void setUserId(int userId) {
        this.mUserId = userId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "user_name")
    public void setName(String name) {
        this.mName = name;
    }

    public String getAccount() {
        return mAccount;
    }

    @JSONField(name = "account")
    public void setAccount(String account) {
        this.mAccount = account;
    }

    public String getAvatar() {
        return mAvatar;
    }

    /**
     * alternateNames lets fastjson fill the avatar from either the avatar key or the user_avatar
     * key.
     */
    @JSONField(alternateNames = {"avatar", "user_avatar"})
    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public boolean isSystemAdmin() {
        return mSystemAdmin;
    }

    @JSONField(name = "is_admin")
    public void setSystemAdmin(boolean mSystemAdmin) {
        this.mSystemAdmin = mSystemAdmin;
    }

    public Role getRole() {
        // When no Role is held, this returns a new empty Role without storing it, so changes made
        // to that returned object are lost.
        return mRole == null ? new Role() : mRole;
    }

    public void setRole(Role mRole) {
        this.mRole = mRole;
    }

    public int getMainDepartmentId() {
        return mMainDepartmentId;
    }

    @JSONField(name = "main_depart_id")
    public void setMainDepartmentId(int mainDepartmentId) {
        this.mMainDepartmentId = mainDepartmentId;
    }

    public int[] getDepartmentIds() {
        return mDepartmentIds;
    }

    /**
     * Setting the ids directly leaves mDepartments and mDepartmentNames untouched, unlike
     * setDepartments.
     */
    public void setDepartmentIds(int[] departmentIds) {
        this.mDepartmentIds = departmentIds;
    }

    public String getDepartmentNames() {
        return mDepartmentNames;
    }

    public void setDepartmentNames(String departmentNames) {
        this.mDepartmentNames = departmentNames;
    }

    public List<Department> getDepartments() {
        return mDepartments;
    }

    public void setDepartments(List<Department> departments) {
        this.mDepartments = departments;

        // Derives both summaries from the list. For example, departments with ids 3 and 7 named
        // Sales and Ops give ids [3, 7] and names "Sales;Ops;". An empty list gives an empty array
        // and an empty string.
        int[] ids = new int[departments.size()];
        String names = "";
        for (int i = 0; i < departments.size(); i ++) {
            Department department = departments.get(i);

            int id = department.getDepartmentId();
            String name = department.getName();

            ids[i] = id;
            // Every name, including the last, is followed by a semicolon, and a null name is
            // appended as the text null.
            names += (name + ";");
        }

        this.mDepartmentIds = ids;
        this.mDepartmentNames = names;
    }

    public boolean isAdmin() {
        // Answers false when no Role is held, instead of going through getRole.
        return mRole != null && mRole.isAdminRole();
    }

    public boolean isManager() {
        return mRole != null && mRole.isManagerRole();
    }

    public boolean isTaker() {
        return mRole != null && mRole.isTakerRole();
    }

    public String getPosition() {
        return mPosition;
    }

    @JSONField(name = "place")
    public void setPosition(String position) {
        this.mPosition = position;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    @JSONField(name = "phone")
    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    public String getEmail() {
        return mEmail;
    }

    @JSONField(name = "email")
    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getWechat() {
        return mWechat;
    }

    @JSONField(name = "wechat")
    public void setWechat(String wechat) {
        this.mWechat = wechat;
    }

    public String getQQ() {
        return mQQ;
    }

    @JSONField(name = "qq")
    public void setQQ(String QQ) {
        this.mQQ = QQ;
    }

    public String getEmpno() {
        return mEmpno;
    }

    @JSONField(name = "jobno")
    public void setEmpno(String empno) {
        this.mEmpno = empno;
    }

    public String getWorkSite() {
        return mWorkSite;
    }

    @JSONField(name = "jobaddr")
    public void setWorkSite(String workSite) {
        this.mWorkSite = workSite;
    }

    public String getRemark() {
        return mRemark;
    }

    @JSONField(name = "note")
    public void setRemark(String remark) {
        this.mRemark = remark;
    }

    public String getEntryDate() {
        return mEntryDate;
    }

    @JSONField(name = "intime")
    public void setEntryDate(String entryDate) {
        // Strip the time part when a full date-time is given
        if (entryDate.length() > 10) {
            try {
                this.mEntryDate = DateUtil.formatDate(DateUtil.getDate(entryDate, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            this.mEntryDate = entryDate;
        }
    }

    public String getBirthday() {
        return mBirthday;
    }

    @JSONField(name = "birth")
    public void setBirthday(String birthday) {
        // Strip the time part when a full date-time is given
        if (birthday.length() > 10) {
            try {
                this.mBirthday = DateUtil.formatDate(DateUtil.getDate(birthday, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            this.mBirthday = birthday;
        }
    }

    public int getSex() {
        return mSex;
    }

    @JSONField(name = "sex")
    public void setSex(int sex) {
        this.mSex = sex;

        // Codes other than the two defined ones store the code but leave mSexDesc as it was.
        if (sex == USER_SEX_MALE) {
            setSexDesc("男");
        } else if (sex == USER_SEX_FEMALE) {
            setSexDesc("女");
        }
    }

    public String getSexDesc() {
        return mSexDesc;
    }

    public void setSexDesc(String sexDesc) {
        this.mSexDesc = sexDesc;
    }

    public int getUserType() {
        return mUserType;
    }

    @JSONField(name = "user_type")
    public void setUserType(int userType) {
        this.mUserType = userType;

        // Each known code sets a fixed description; any other code leaves mUserTypeDesc unchanged.
        if (userType == USER_TYPE_NORMAL) {
            setUserTypeDesc("正式成员");
        } else if (userType == USER_TYPE_QUALIFYING) {
            setUserTypeDesc("试用成员");
        } else if (userType == USER_TYPE_EXTERNAL) {
            setUserTypeDesc("外部成员");
        } else if (userType == USER_TYPE_PARTTIME) {
            setUserTypeDesc("兼职成员");
        }
    }

    public String getUserTypeDesc() {
        return mUserTypeDesc;
    }

    public void setUserTypeDesc(String userTypeDesc) {
        this.mUserTypeDesc = userTypeDesc;
    }

    public WorkStatus getWorkStatus() {
        return mWorkStatus;
    }

    public void setWorkStatus(WorkStatus workStatus) {
        this.mWorkStatus = workStatus;
    }
}
