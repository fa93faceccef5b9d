/*
 * Holds one handling step of a task's processing flow, filled by fastjson through its setters and
 * passed between Android components as a Parcelable. The JSONField names on some setters map
 * server keys such as nodeType, statusId and excpSiteGap onto the fields, and setHandleTime also
 * derives mHandleTimestamp from the text time. The Parcel constructor and writeToParcel must read
 * and write the same fields in the same order, because a Parcel carries no field names. The
 * integer fields for node type, handler type and handle status take the constant sets grouped by
 * the IntDef annotations.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.Storehouse;
import com.zalnovia.com.common.bean.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TaskHandleNode implements Parcelable {
    /**
     * Required by Parcelable: createFromParcel rebuilds an instance through the protected Parcel
     * constructor, and newArray returns a typed array of the requested size.
     */
    public static final Creator<TaskHandleNode> CREATOR = new Creator<TaskHandleNode>() {
        @Override
        public TaskHandleNode createFromParcel(Parcel source) {
            return new TaskHandleNode(source);
        }

        @Override
        public TaskHandleNode[] newArray(int size) {
            return new TaskHandleNode[size];
        }
    };

    // 处理节点类型
    public static final int HANDLE_NODE_TYPE_DISPATCH = 1;      // 分派
    public static final int HANDLE_NODE_TYPE_ACCEPT = 2;        // 受理
    public static final int HANDLE_NODE_TYPE_EXECUTE = 3;       // 执行
    public static final int HANDLE_NODE_TYPE_OUTBOUND = 4;      // 出库
    public static final int HANDLE_NODE_TYPE_REVIEW = 5;        // 评价
    public static final int HANDLE_NODE_TYPE_HEAR = 6;          // 技术支持受理

    /**
     * Groups the node type constants so lint can flag any other integer wherever this annotation
     * is applied.
     */
    @IntDef({HANDLE_NODE_TYPE_DISPATCH, HANDLE_NODE_TYPE_ACCEPT, HANDLE_NODE_TYPE_EXECUTE, HANDLE_NODE_TYPE_OUTBOUND, HANDLE_NODE_TYPE_REVIEW, HANDLE_NODE_TYPE_HEAR})
    @interface HandleNodeType {}

    // 处理人类型
    public static final int HANDLER_TYPE_PRINCIPAL = 0;         // 负责人
    public static final int HANDLER_TYPE_SPECIFIED_USER = 1;    // 指定人
    public static final int HANDLER_TYPE_CREATOR = 2;           // 任务创建者

    /**
     * Applied to setHandlerType, so lint warns when a value outside these three constants is
     * passed there.
     */
    @IntDef({HANDLER_TYPE_PRINCIPAL, HANDLER_TYPE_SPECIFIED_USER, HANDLER_TYPE_CREATOR})
    @interface HandlerType {}

    // 处理节点状态
    public static final int HANDLE_NODE_STATUS_TO_BE_HANDLED = 0;   // 待处理
    public static final int HANDLE_NODE_STATUS_HANDLING = 1;        // 处理中
    public static final int HANDLE_NODE_STATUS_HANDLED = 2;         // 已处理

    /**
     * Applied to setHandleStatus; the three statuses run from 0 to 2.
     */
    @IntDef({HANDLE_NODE_STATUS_TO_BE_HANDLED, HANDLE_NODE_STATUS_HANDLING, HANDLE_NODE_STATUS_HANDLED})
    @interface HandleStatus {}

    /**
     * Kept as a String because some node kinds carry non-numeric keys, so it must not be parsed as
     * a number.
     */
    private String mKey;                        // 流水表主键ID(结束/评价/支持节点的key可能不是数字)
    private int mType;                          // 节点类型
    private String mName;                       // 节点名称
    private String mTaskStatus;                 // 任务状态
    private String mTaskStatusDesc;             // 任务状态描述
    private int mHandlerType;                   // 处理人类型
    private int mHandleStatus;                  // 节点处理状态
    private String mHandlerName;                // 处理人
    private List<User> mHandlers;               // 处理者用户
    /**
     * Seconds, not milliseconds: setHandleTime divides the parsed time by 1000.
     */
    private long mHandleTimestamp;              // 处理时间时间戳
    private String mHandleTime;                 // 处理时间
    private String mCostTime;                   // 耗时
    private int mIndex;                         // 序号

    private List<String> mFields;               // 自定义字段

    /**
     * Starts as an empty Storehouse, and the Parcel constructor restores one when none was
     * written, so getStorehouse returns non-null unless setStorehouse was given null.
     */
    private Storehouse mStorehouse = new Storehouse(); // 仓库地址
    private boolean mIsNeedConfirmCode;         // 是否需要确认码( 非负责人操作时是否需要验证码验证 )
    private boolean mIsCheckSite;               // 操作任务时是否需要检查位置

    private int mValidDistance;                 // 有效距离

    private TaskHandleSite mHandleSite;         // 处理地点

    public TaskHandleNode() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving, adding or dropping one
     * read shifts every later value onto the wrong field.
     */
    protected TaskHandleNode(Parcel in) {
        this.mKey = in.readString();
        this.mType = in.readInt();
        this.mName = in.readString();
        this.mTaskStatus = in.readString();
        this.mTaskStatusDesc = in.readString();
        this.mHandlerType = in.readInt();
        this.mHandlerName = in.readString();
        this.mHandleTimestamp = in.readLong();
        this.mHandleTime = in.readString();
        this.mCostTime = in.readString();
        this.mIndex = in.readInt();
        this.mHandleStatus = in.readInt();
        // readStringList fills an existing list, so the list is created first; mHandlers below
        // needs the same for readTypedList.
        this.mFields = new ArrayList<>();
        in.readStringList(this.mFields);
        this.mStorehouse = in.readParcelable(Storehouse.class.getClassLoader());
        // writeParcelable records a null marker when mStorehouse was null, and this falls back to
        // an empty Storehouse in that case.
        if (mStorehouse == null) {
            mStorehouse = new Storehouse();
        }
        this.mHandlers = new ArrayList<>();
        in.readTypedList(this.mHandlers, User.CREATOR);
        // Booleans travel as ints, 1 for true and 0 for false, matching writeToParcel.
        this.mIsNeedConfirmCode = in.readInt() == 1;
        this.mIsCheckSite = in.readInt() == 1;
        this.mValidDistance = in.readInt();
        // Unlike mStorehouse, a null handle site stays null after reading.
        this.mHandleSite = in.readParcelable(TaskHandleSite.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeInt(this.mType);
        dest.writeString(this.mName);
        dest.writeString(this.mTaskStatus);
        dest.writeString(this.mTaskStatusDesc);
        dest.writeInt(this.mHandlerType);
        dest.writeString(this.mHandlerName);
        dest.writeLong(this.mHandleTimestamp);
        dest.writeString(this.mHandleTime);
        dest.writeString(this.mCostTime);
        dest.writeInt(this.mIndex);
        dest.writeInt(this.mHandleStatus);
        dest.writeStringList(this.mFields);
        dest.writeParcelable(this.mStorehouse, flags);
        dest.writeTypedList(this.mHandlers);
        dest.writeInt(mIsNeedConfirmCode ? 1 : 0);
        dest.writeInt(mIsCheckSite ? 1 : 0);
        dest.writeInt(mValidDistance);
        dest.writeParcelable(this.mHandleSite, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public int getType() {
        return mType;
    }

    /**
     * The JSON key nodeType fills mType when fastjson deserializes through this setter.
     */
    @JSONField(name = "nodeType")
    public void setType(int mType) {
        this.mType = mType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getTaskStatus() {
        return mTaskStatus;
    }

    /**
     * The server's statusId key, a string, fills mTaskStatus.
     */
    @JSONField(name = "statusId")
    public void setTaskStatus(String mTaskStatus) {
        this.mTaskStatus = mTaskStatus;
    }

    public String getTaskStatusDesc() {
        return mTaskStatusDesc;
    }

    @JSONField(name = "outerStatus")
    public void setTaskStatusDesc(String mTaskStatusDesc) {
        this.mTaskStatusDesc = mTaskStatusDesc;
    }

    public int getHandlerType() {
        return mHandlerType;
    }

    @JSONField(name = "handlerType")
    public void setHandlerType(@HandlerType int mHandlerType) {
        this.mHandlerType = mHandlerType;
    }

    public int getHandleStatus() {
        return mHandleStatus;
    }

    @JSONField(name = "handleStatus")
    public void setHandleStatus(@HandleStatus int mHandleStatus) {
        this.mHandleStatus = mHandleStatus;
    }

    public String getHandlerName() {
        return mHandlerName;
    }

    public void setHandlerName(String mHandlerName) {
        this.mHandlerName = mHandlerName;
    }

    public List<User> getHandlers() {
        return mHandlers;
    }

    public void setHandlers(List<User> mHandlers) {
        this.mHandlers = mHandlers;
    }

    public long getHandleTimestamp() {
        return mHandleTimestamp;
    }

    public void setHandleTimestamp(long mHandleTimestamp) {
        this.mHandleTimestamp = mHandleTimestamp;
    }

    public String getHandleTime() {
        return mHandleTime;
    }

    /**
     * Stores the text and, when it is non-null, parses it as yyyy-MM-dd HH:mm:ss in the device's
     * default time zone to set mHandleTimestamp in seconds. On null the existing timestamp is
     * kept; on a parse failure the stack trace is printed and the timestamp also keeps its earlier
     * value.
     */
    public void setHandleTime(String mHandleTime) {
        this.mHandleTime = mHandleTime;
        if (mHandleTime == null) {
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // getTime is in milliseconds and integer division drops the remainder, so
            // 1,700,000,000,999 ms becomes 1,700,000,000 s.
            setHandleTimestamp(sdf.parse(mHandleTime).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public String getCostTime() {
        return mCostTime;
    }

    public void setCostTime(String mCostTime) {
        this.mCostTime = mCostTime;
    }

    public List<String> getFields() {
        return mFields;
    }

    public void setFields(List<String> mFields) {
        this.mFields = mFields;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public Storehouse getStorehouse() {
        return mStorehouse;
    }

    public void setStorehouse(Storehouse mStorehouse) {
        this.mStorehouse = mStorehouse;
    }

    public boolean isNeedConfirmCode() {
        return mIsNeedConfirmCode;
    }

    @JSONField(name = "isOuterVerify")
    public void setNeedConfirmCode(boolean mIsNeedConfirmCode) {
        this.mIsNeedConfirmCode = mIsNeedConfirmCode;
    }

    public boolean isCheckSite() {
        return mIsCheckSite;
    }

    @JSONField(name = "isCheckSite")
    public void setCheckSite(boolean mIsCheckSite) {
        this.mIsCheckSite = mIsCheckSite;
    }

    public int getValidDistance() {
        return mValidDistance;
    }

    /**
     * The JSON key excpSiteGap supplies this integer distance.
     */
    @JSONField(name = "excpSiteGap")
    public void setValidDistance(int mValidDistance) {
        this.mValidDistance = mValidDistance;
    }

    public TaskHandleSite getHandleSite() {
        return mHandleSite;
    }

    public void setHandleSite(TaskHandleSite mHandleSite) {
        this.mHandleSite = mHandleSite;
    }
}
