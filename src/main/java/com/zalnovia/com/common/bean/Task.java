/*
 * Carries one task between screens. fastjson fills it through the @JSONField setters, and a Parcel
 * writes and reads it field by field in one fixed order that writeToParcel and the Parcel
 * constructor must both keep. Setting the task time turns the raw server text into three values: a
 * reformatted time, a relative label and a timestamp. Setting the time format re-runs that
 * conversion. Content fields are held both as a list and as a map keyed by field key, which
 * getField reads. calculateDistance fills the display distance on the two contacts from a device
 * location.
 */
package com.zalnovia.com.common.bean;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleNode;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleSite;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.utils.DateUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 任务
 */
public class Task implements Parcelable {

    private String mTaskId;
    private String mOrderId;
    private String mTitle;
    private User mCreator;
    private TaskTemplate mTemplate;
    private boolean mUrgent;
    /**
     * Holds one of the TASK_STATUS_ codes below as text, so it is compared with equals, for
     * example TASK_STATUS_COMPLETED.equals(getStatus()).
     */
    private String mStatus;
    private String mStatusDesc;
    /**
     * Pattern the task time is re-rendered in; when it is exactly "yyyy-MM-dd" the relative label
     * leaves out the clock time.
     */
    private String mTimeFormat;
    /**
     * Task time text, reformatted to mTimeFormat once both values are known; until then it is the
     * raw text as received.
     */
    private String mTaskTime;
    /**
     * Relative label built by setTaskTime, such as 今日 14:30.
     */
    private String mTaskFormatTime;
    /**
     * Milliseconds of the parsed task time; stays 0 until a parse in setTaskTime succeeds or a
     * value is set or unparceled.
     */
    private long mTaskTimestamp;
    private String mFinishTime;
    private String mEndTime;
    private String mOvertime;
    private Client mClient;
    private Contact mContact;
    private Contact mContact2;
    private List<User> mHandlers;
    private String mHandlerNames;
    private List<User> mSalesmen;
    private String mSalesmanNames;
    private String mCurrentNodeName;
    private TaskHandleNode mCurrentNode;
    /**
     * Index into mHandleNodes of the current node; getPreviousNode reads the entry just before it.
     */
    private int mCurrentNodeIndex;
    private List<String> mContentFields;
    private List<TaskDetailBaseField> mAllContentFields;
    /**
     * Same fields as mAllContentFields keyed by getKey(), in list order. It is rebuilt when
     * unparceling but is never written to the parcel.
     */
    private LinkedHashMap<String, TaskDetailBaseField> mFieldsMap;
    private List<TaskHandleNode> mHandleNodes;
    private List<Goods> mGoodsList;
    private List<Device> mDevices;
    private String mRemark;
    private boolean mIsCurrentHandler;
    private boolean mIsModifySalesman;
    private boolean mIsModifyDevice;
    private boolean mIsModifyGoods;
    private boolean mIsModifyFee;
    private String mReason;
    private boolean mIsFromCopy;
    private String mFeeFieldKey;
    private double mGoodsMoney;
    private double mRefundMoney;
    private double mDealMoney;
    private double mPaidMoney;
    private List<ChargeItem> mFeeItems;
    private String mDetailUrl;
    private TaskHandleSite mHandleSite;

    // 任务状态：1：待激活；2：待指派；3：待接受；4：待处理；5：挂起；6：已完成；7：失败；8： 取消
    public static final String TASK_STATUS_TO_BE_ACTIVED = "1";
    public static final String TASK_STATUS_TO_BE_ASSIGNED = "2";
    public static final String TASK_STATUS_TO_BE_ACCEPT = "3";
    public static final String TASK_STATUS_TO_BE_COMPLETED = "4";
    public static final String TASK_STATUS_SUSPEND = "5";
    public static final String TASK_STATUS_COMPLETED = "6";
    public static final String TASK_STATUS_FAILED = "7";
    public static final String TASK_STATUS_CANCELLED = "8";

    /**
     * A fresh task starts with an empty template, so setTemplateName can set its title straight
     * away.
     */
    public Task() {
        this.mTemplate = new TaskTemplate();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added or moved in one
     * method must be added or moved in the other, or every later value is read from the wrong
     * slot.
     */
    protected Task(Parcel in) {
        mTaskId = in.readString();
        mOrderId = in.readString();
        mCreator = in.readParcelable(User.class.getClassLoader());
        mTemplate = in.readParcelable(TaskTemplate.class.getClassLoader());
        // Booleans come back from single bytes; any non-zero byte is true.
        mUrgent = in.readByte() != 0;
        mStatus = in.readString();
        mStatusDesc = in.readString();
        mTimeFormat = in.readString();
        // Time values are restored as stored, because setters such as setTaskTime are not called
        // here.
        mTaskTime = in.readString();
        mTaskFormatTime = in.readString();
        mFinishTime = in.readString();
        mEndTime = in.readString();
        mOvertime = in.readString();
        mClient = in.readParcelable(Client.class.getClassLoader());
        mContact = in.readParcelable(Contact.class.getClassLoader());
        mContact2 = in.readParcelable(Contact.class.getClassLoader());
        // The list fields have no initializers, so these checks always create the list here.
        // readTypedList and readStringList fill the list they are given and need it to be
        // non-null.
        if (mHandlers == null) {
            mHandlers = new ArrayList<>();
        }
        in.readTypedList(mHandlers, User.CREATOR);
        mHandlerNames = in.readString();
        if (mSalesmen == null) {
            mSalesmen = new ArrayList<>();
        }
        in.readTypedList(mSalesmen, User.CREATOR);
        mSalesmanNames = in.readString();
        mCurrentNodeName = in.readString();
        mCurrentNode = in.readParcelable(TaskHandleNode.class.getClassLoader());
        mCurrentNodeIndex = in.readInt();
        if (mContentFields == null) {
            mContentFields = new ArrayList<>();
        }
        in.readStringList(mContentFields);
        if (mAllContentFields == null) {
            mAllContentFields = new ArrayList<>();
        }
        in.readTypedList(mAllContentFields, TaskDetailBaseField.CREATOR);
        // Rebuilds the map from the field list just read; if two fields share a key, the later one
        // wins.
        if (mFieldsMap == null) {
            mFieldsMap = new LinkedHashMap<>();
        }
        for (TaskDetailBaseField field : mAllContentFields) {
            mFieldsMap.put(field.getKey(), field);
        }
        if (mHandleNodes == null) {
            mHandleNodes = new ArrayList<>();
        }
        in.readTypedList(mHandleNodes, TaskHandleNode.CREATOR);
        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        }
        in.readTypedList(mGoodsList, Goods.CREATOR);
        if (mDevices == null) {
            mDevices = new ArrayList<>();
        }
        in.readTypedList(mDevices, Device.CREATOR);
        mRemark = in.readString();
        // These two flags were written with writeInt rather than writeByte, so they must be read
        // with readInt.
        mIsModifyDevice = in.readInt() == 1;
        mIsModifyGoods = in.readInt() == 1;
        mFeeFieldKey = in.readString();
        mGoodsMoney = in.readDouble();
        mRefundMoney = in.readDouble();
        mDealMoney = in.readDouble();
        mPaidMoney = in.readDouble();
        if (mFeeItems == null) {
            mFeeItems = new ArrayList<>();
        }
        in.readTypedList(mFeeItems, ChargeItem.CREATOR);
        mDetailUrl = in.readString();
        // The timestamp is carried directly, since setTaskTime is not re-run on unparcel to derive
        // it again.
        mTaskTimestamp = in.readLong();
        mIsCurrentHandler = in.readByte() != 0;
        mReason = in.readString();
        mHandleSite = in.readParcelable(TaskHandleSite.class.getClassLoader());
        mIsModifySalesman = in.readByte() != 0;
        mIsModifyFee = in.readByte() != 0;
        mIsFromCopy = in.readByte() != 0;
        mTitle = in.readString();
    }

    /**
     * Parcelable needs this. Android calls it to recreate a Task from a parcel and to allocate
     * arrays of tasks.
     */
    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor. Most booleans go out as bytes, but mIsModifyDevice and
     * mIsModifyGoods go out as ints, and the reader must use the same width for each one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTaskId);
        dest.writeString(mOrderId);
        dest.writeParcelable(mCreator, flags);
        dest.writeParcelable(mTemplate, flags);
        dest.writeByte((byte) (mUrgent ? 1 : 0));
        dest.writeString(mStatus);
        dest.writeString(mStatusDesc);
        dest.writeString(mTimeFormat);
        dest.writeString(mTaskTime);
        dest.writeString(mTaskFormatTime);
        dest.writeString(mFinishTime);
        dest.writeString(mEndTime);
        dest.writeString(mOvertime);
        dest.writeParcelable(mClient, flags);
        dest.writeParcelable(mContact, flags);
        dest.writeParcelable(mContact2, flags);
        dest.writeTypedList(mHandlers);
        dest.writeString(mHandlerNames);
        dest.writeTypedList(mSalesmen);
        dest.writeString(mSalesmanNames);
        dest.writeString(mCurrentNodeName);
        dest.writeParcelable(mCurrentNode, flags);
        dest.writeInt(mCurrentNodeIndex);
        dest.writeStringList(mContentFields);
        dest.writeTypedList(mAllContentFields);
        dest.writeTypedList(mHandleNodes);
        dest.writeTypedList(mGoodsList);
        dest.writeTypedList(mDevices);
        dest.writeString(mRemark);
        dest.writeInt(mIsModifyDevice ? 1 : 0);
        dest.writeInt(mIsModifyGoods ? 1 : 0);
        dest.writeString(mFeeFieldKey);
        dest.writeDouble(mGoodsMoney);
        dest.writeDouble(mRefundMoney);
        dest.writeDouble(mDealMoney);
        dest.writeDouble(mPaidMoney);
        dest.writeTypedList(mFeeItems);
        dest.writeString(mDetailUrl);
        dest.writeLong(mTaskTimestamp);
        dest.writeByte((byte) (mIsCurrentHandler ? 1 : 0));
        dest.writeString(mReason);
        dest.writeParcelable(mHandleSite, flags);
        dest.writeByte((byte) (mIsModifySalesman ? 1 : 0));
        dest.writeByte((byte) (mIsModifyFee ? 1 : 0));
        dest.writeByte((byte) (mIsFromCopy ? 1 : 0));
        dest.writeString(mTitle);
    }

    /**
     * Two tasks are equal when their task ids are equal; all other fields are ignored. mTaskId
     * must be set on this object.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Task) {
            Task task = (Task) obj;
            return mTaskId.equals(task.getTaskId());
        }
        return false;
    }

    public String getTaskId() {
        return mTaskId;
    }

    @JSONField(name = "task_id")
    public void setTaskId(String taskId) {
        this.mTaskId = taskId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @JSONField(name = "order_id")
    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "title")
    public void setTitle(String title) {
        this.mTitle = title;
    }

    public User getCreator() {
        return mCreator;
    }

    public void setCreator(User creator) {
        this.mCreator = creator;
    }

    /**
     * Stores the JSON template_name as the title of mTemplate. It creates the template if
     * setTemplate or unparceling left it null.
     */
    @JSONField(name = "template_name")
    public void setTemplateName(String templateName) {
        if (mTemplate == null) {
            mTemplate = new TaskTemplate();
        }
        mTemplate.setTitle(templateName);
    }

    public TaskTemplate getTemplate() {
        return mTemplate;
    }

    public void setTemplate(TaskTemplate mTemplate) {
        this.mTemplate = mTemplate;
    }

    public boolean isUrgent() {
        return mUrgent;
    }

    @JSONField(name = "is_urgent")
    public void setUrgent(boolean urgent) {
        this.mUrgent = urgent;
    }

    public String getStatus() {
        return mStatus;
    }

    @JSONField(name = "status_type")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    public String getStatusDesc() {
        return mStatusDesc;
    }

    @JSONField(name = "status_name")
    public void setStatusDesc(String statusDesc) {
        this.mStatusDesc = statusDesc;
    }

    public String getTimeFormat() {
        return mTimeFormat;
    }

    /**
     * Re-runs setTaskTime when the task time arrived first, so the result does not depend on the
     * order in which fastjson sets the two keys. A later call re-parses the already formatted text
     * with the seconds pattern; if that parse throws, the stored values stay as they are.
     */
    @JSONField(name = "time_format")
    public void setTimeFormat(String mTimeFormat) {
        this.mTimeFormat = mTimeFormat;
        if (!TextUtils.isEmpty(mTaskTime)) {
            setTaskTime(mTaskTime);
        }
    }

    /**
     * Returns "" rather than null, so callers can show it directly as text.
     */
    public String getTaskTime() {
        return (mTaskTime == null) ? "" : mTaskTime;
    }

    /**
     * Input must match yyyy-MM-dd HH:mm:ss. Until a format is known, the text is kept raw and no
     * label or timestamp is set. With a format, the label is 今日 or 明日 for today or tomorrow and
     * month plus day otherwise. HH:mm is appended unless the format is exactly yyyy-MM-dd. For
     * example, 14:30 today with format yyyy-MM-dd HH:mm gives the label 今日 14:30.
     */
    @JSONField(name = "task_time")
    public void setTaskTime(String taskTime) {
        if(taskTime == null || mTimeFormat == null){
            this.mTaskTime = taskTime;
        } else {
            try {
                // Date resolves to the class in this package, because java.util.Date is not
                // imported; that class supplies isToday and isTomorrow.
                Date date = new Date(DateUtil.getDate(taskTime, "yyyy-MM-dd HH:mm:ss"));
                if(date.isToday()){
                    if(mTimeFormat != null && mTimeFormat.equals("yyyy-MM-dd")) {
                        mTaskFormatTime = "今日";
                    } else {
                        mTaskFormatTime = "今日 " + DateUtil.formatDate(date, "HH:mm");
                    }
                } else if(date.isTomorrow()){
                    if(mTimeFormat != null && mTimeFormat.equals("yyyy-MM-dd")) {
                        mTaskFormatTime = "明日";
                    } else {
                        mTaskFormatTime = "明日 " + DateUtil.formatDate(date, "HH:mm");
                    }
                } else {
                    if(mTimeFormat != null && mTimeFormat.equals("yyyy-MM-dd")) {
                        mTaskFormatTime = DateUtil.formatDate(date, "MM月dd日");
                    } else {
                        mTaskFormatTime = DateUtil.formatDate(date, "MM月dd日 HH:mm");
                    }
                }
                // The stored time is re-rendered in the caller's format, so a yyyy-MM-dd format
                // drops the clock time from mTaskTime as well.
                this.mTaskTime = DateUtil.formatDate(date, mTimeFormat);
                mTaskTimestamp = date.getTime();
            } catch (ParseException e) {
                this.mTaskTime = taskTime;
                e.printStackTrace();
            }
        }
    }

    public String getTaskFormatTime() {
        return mTaskFormatTime;
    }

    public void setTaskFormatTime(String taskFormatTime) {
        this.mTaskFormatTime = taskFormatTime;
    }

    public long getTaskTimestamp() {
        return mTaskTimestamp;
    }

    public void setTaskTimestamp(long taskTimestamp) {
        this.mTaskTimestamp = taskTimestamp;
    }

    public String getFinishTime() {
        return mFinishTime;
    }

    @JSONField(name = "finish_time")
    public void setFinishTime(String finishTime) {
        this.mFinishTime = finishTime;
    }

    /**
     * Null and empty text both come back as "".
     */
    public String getEndTime() {
        return TextUtils.isEmpty(mEndTime) ? "" : mEndTime;
    }

    @JSONField(name = "end_time")
    public void setEndTime(String endTime) {
        this.mEndTime = endTime;
    }

    public String getOvertime() {
        return mOvertime;
    }

    public void setOvertime(String overtime) {
        this.mOvertime = overtime;
    }

    public Client getClient() {
        return mClient;
    }

    public void setClient(Client client) {
        this.mClient = client;
    }

    public Contact getContact() {
        return mContact;
    }

    public void setContact(Contact contact) {
        this.mContact = contact;
    }

    public Contact getContact2() {
        return mContact2;
    }

    public void setContact2(Contact contact2) {
        this.mContact2 = contact2;
    }

    public List<User> getHandlers() {
        return mHandlers;
    }

    /**
     * Unlike setSalesmen, this leaves mHandlerNames unchanged.
     */
    public void setHandlers(List<User> handlers) {
        this.mHandlers = handlers;
    }

    public String getHandlerNames() {
        return mHandlerNames;
    }

    public void setHandlerNames(String handlerNames) {
        this.mHandlerNames = handlerNames;
    }

    public List<User> getSalesmen() {
        return mSalesmen;
    }

    public void setSalesmen(List<User> salesmen) {
        this.mSalesmen = salesmen;
        // Puts a ; after each name, so salesmen A and B give "A;B;" and an empty list gives "".
        // The list itself must not be null.
        String names = "";
        for (int i = 0; i < salesmen.size(); i++) {
            names += salesmen.get(i).getName() + ";";
        }
        setSalesmanNames(names);
    }

    public String getSalesmanNames() {
        return mSalesmanNames;
    }

    /**
     * Overwritten by every setSalesmen call.
     */
    public void setSalesmanNames(String salesmanNames) {
        this.mSalesmanNames = salesmanNames;
    }

    public String getCurrentNodeName() {
        return mCurrentNodeName;
    }

    @JSONField(name = "cur_node_name")
    public void setCurrentNodeName(String currentNodeName) {
        this.mCurrentNodeName = currentNodeName;
    }

    public List<String> getContentFields() {
        return mContentFields;
    }

    public void setContentFields(List<String> mContentFields) {
        this.mContentFields = mContentFields;
    }

    public List<TaskDetailBaseField> getAllContentFields() {
        return mAllContentFields;
    }

    /**
     * Does not rebuild mFieldsMap, so getField sees these fields only after setFieldsMap or an
     * unparcel.
     */
    public void setAllContentFields(List<TaskDetailBaseField> allContentFields) {
        this.mAllContentFields = allContentFields;
    }

    public LinkedHashMap<String, TaskDetailBaseField> getFieldsMap() {
        return mFieldsMap;
    }

    public void setFieldsMap(LinkedHashMap<String, TaskDetailBaseField> mFieldsMap) {
        this.mFieldsMap = mFieldsMap;
    }

    public List<TaskHandleNode> getHandleNodes() {
        return mHandleNodes;
    }

    public void setHandleNodes(List<TaskHandleNode> handleNodes) {
        this.mHandleNodes = handleNodes;
    }

    public int getCurrentNodeIndex() {
        return mCurrentNodeIndex;
    }

    @JSONField(name = "cur_node_idx")
    public void setCurrentNodeIndex(int mCurrentNodeIndex) {
        this.mCurrentNodeIndex = mCurrentNodeIndex;
    }

    public TaskHandleNode getCurrentNode() {
        return mCurrentNode;
    }

    public void setCurrentNode(TaskHandleNode mCurrentNode) {
        this.mCurrentNode = mCurrentNode;
    }

    public List<Goods> getGoodsList() {
        return mGoodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.mGoodsList = goodsList;
    }

    public String getRemark() {
        return mRemark;
    }

    @JSONField(name = "note")
    public void setRemark(String remark) {
        this.mRemark = remark;
    }

    public boolean isCurrentHandler() {
        return mIsCurrentHandler;
    }

    public void setCurrentHandler(boolean mIsCurrentHandler) {
        this.mIsCurrentHandler = mIsCurrentHandler;
    }

    public List<Device> getDevices() {
        return mDevices;
    }

    public void setDevices(List<Device> devices) {
        this.mDevices = devices;
    }

    public boolean isModifyDevice() {
        return mIsModifyDevice;
    }

    public void setModifyDevice(boolean modifyDevice) {
        this.mIsModifyDevice = modifyDevice;
    }

    public boolean isModifyGoods() {
        return mIsModifyGoods;
    }

    public void setModifyGoods(boolean modifyGoods) {
        this.mIsModifyGoods = modifyGoods;
    }

    public boolean isModifyFee() {
        return mIsModifyFee;
    }

    public void setModifyFee(boolean mIsModifyFee) {
        this.mIsModifyFee = mIsModifyFee;
    }

    public String getReason() {
        return mReason;
    }

    /**
     * fastjson fills this from either hangup_reason or end_reason in the JSON.
     */
    @JSONField(alternateNames = {"hangup_reason", "end_reason"})
    public void setReason(String reason) {
        this.mReason = reason;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    @JSONField(name = "link")
    public void setDetailUrl(String detailUrl) {
        this.mDetailUrl = detailUrl;
    }

    public List<ChargeItem> getFeeItems() {
        return mFeeItems;
    }

    public void setFeeItems(List<ChargeItem> feeItems) {
        this.mFeeItems = feeItems;
    }

    public String getFeeFieldKey() {
        return mFeeFieldKey;
    }

    public void setFeeFieldKey(String mFeeFieldKey) {
        this.mFeeFieldKey = mFeeFieldKey;
    }

    public double getGoodsMoney() {
        return mGoodsMoney;
    }

    public void setGoodsMoney(double mGoodsMoney) {
        this.mGoodsMoney = mGoodsMoney;
    }

    public double getRefundMoney() {
        return mRefundMoney;
    }

    @JSONField(name = "refund_money")
    public void setRefundMoney(double mRefundMoney) {
        this.mRefundMoney = mRefundMoney;
    }

    public double getDealMoney() {
        return mDealMoney;
    }

    @JSONField(name = "deal_money")
    public void setDealMoney(double mDealMoney) {
        this.mDealMoney = mDealMoney;
    }

    public double getPaidMoney() {
        return mPaidMoney;
    }

    @JSONField(name = "paid_money")
    public void setPaidMoney(double mPaidMoney) {
        this.mPaidMoney = mPaidMoney;
    }

    public TaskHandleSite getHandleSite() {
        return mHandleSite;
    }

    public void setHandleSite(TaskHandleSite handleSite) {
        this.mHandleSite = handleSite;
    }

    public boolean isModifySalesman() {
        return mIsModifySalesman;
    }

    public void setModifySalesman(boolean modifySalesman) {
        this.mIsModifySalesman = modifySalesman;
    }

    public boolean isFromCopy() {
        return mIsFromCopy;
    }

    public void setFromCopy(boolean isFromCopy) {
        this.mIsFromCopy = isFromCopy;
    }

    /**
     * Looks up a content field by key in mFieldsMap and returns null for an unknown key. The map
     * must have been set or rebuilt first.
     */
    public TaskDetailBaseField getField(String key) {
        return mFieldsMap.get(key);
    }

    /**
     * Returns the node before the current one, or null at index 0. For index 2 it returns
     * mHandleNodes entry 1, so the list must hold at least that many nodes.
     */
    public TaskHandleNode getPreviousNode() {
        return (mCurrentNodeIndex > 0) ? mHandleNodes.get(mCurrentNodeIndex - 1) : null;
    }

    /**
     * Sets the distance and its label for mContact from the device location, and for mContact2
     * from mContact rather than from the device. mContact must be non-null; a null location clears
     * both labels.
     */
    public void calculateDistance(Location location) {
        if (location != null) {
            if (mContact.isHasLocation()) {
                // The result is treated as metres, as the 1000 threshold and the km suffix below
                // show.
                double distance = TencentLocationUtils.distanceBetween(location.getLatitude(),
                        location.getLongitude(),
                        mContact.getLatitude(),
                        mContact.getLongitude());
                mContact.setDistance(distance);
                // Distances of 1000 m or more show in km with one decimal; 1534.7 becomes 1.5347,
                // formatted as 1.5km. Shorter distances are truncated to whole metres, so 856.9
                // gives 856m.
                if (distance >= 1000) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    mContact.setDistanceDesc(df.format(distance / (double) 1000) + "km");
                } else {
                    mContact.setDistanceDesc((int) distance + "m");
                }
            } else {
                // Without coordinates on the contact, its label is set empty.
                mContact.setDistanceDesc("");
            }
            if (mContact2 != null) {
                // The second distance needs coordinates on both contacts, because it is measured
                // between them.
                if (mContact.isHasLocation() && mContact2.isHasLocation()) {
                    double distance = TencentLocationUtils.distanceBetween(mContact.getLatitude(),
                            mContact.getLongitude(),
                            mContact2.getLatitude(),
                            mContact2.getLongitude());
                    mContact2.setDistance(distance);
                    if (distance >= 1000) {
                        DecimalFormat df = new DecimalFormat("0.0");
                        mContact2.setDistanceDesc(df.format(distance / (double) 1000) + "km");
                    } else {
                        mContact2.setDistanceDesc((int) distance + "m");
                    }
                } else {
                    mContact2.setDistanceDesc("");
                }
            }
        } else {
            mContact.setDistanceDesc("");
            if (mContact2 != null) {
                mContact2.setDistanceDesc("");
            }
        }
    }
}
