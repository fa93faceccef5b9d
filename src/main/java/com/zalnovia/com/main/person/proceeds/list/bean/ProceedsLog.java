/*
 * One receipt record from the receipts list. fastjson fills the scalar fields through the
 * annotated setters, while GetProceedsLogService attaches the charge items separately through
 * setChargeItems. setPayStatus both stores the status code and derives the display text kept in
 * mStatusDesc. For Parcel transfer, the constructor reads fields in the order writeToParcel writes
 * them, with the typed ChargeItem list last.
 */
package com.zalnovia.com.main.person.proceeds.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ProceedsLog implements Parcelable {

    /**
     * 通过支付宝扫码支付
     */
    public static final int PAY_TYPE_ALIPAY_CODE = 4;

    public static final int PAY_TYPE_WECHAT_CODE = 5;

    /**
     * 通过银行转账支付
     */
    public static final int PAY_TYPE_BANK = 6;

    /**
     * 通过现金支付
     */
    public static final int PAY_TYPE_CASH = 7;

    /**
     * 在线支付
     */
    public static final int PAY_TYPE_ONLINE_PAY = 2;

    /**
     * 赊账
     */
    public static final int PAY_TYPE_CREDIT = 3;

    /**
     * 成功
     */
    public static final int PAY_STATUS_SUCCESS = 0;

    /**
     * 失败
     */
    public static final int PAY_STATUS_FAILED = 1;

    /**
     * 已退款
     */
    public static final int PAY_STATUS_RETURN = 2;


    private String mOrderId;

    private String mClientName;

    private String mPayId;

    private String mRemark;

    /**
     * Holds one of the PAY_TYPE codes above, 2 to 7, as sent in "pay_type". setPayType stores any
     * int without checking it.
     */
    private int mPayType;

    private String mHandlerName;

    /**
     * Has no JSON mapping; for JSON-built records it stays null until setChargeItems is called.
     * Records rebuilt from a Parcel always get a list.
     */
    private List<ChargeItem> mChargeItems;

    private double mTotalMoney;

    /**
     * Filled from the JSON "pdt_fee" field, separately from the "total_fee" amount in mTotalMoney.
     */
    private double mSupplementMoney;

    private String mTransactionId;

    private String mPayTime;

    private int mPayStatus;

    /**
     * Normally derived by setPayStatus. It stays null if the status code is none of 0, 1 or 2 and
     * setStatusDesc is never called.
     */
    private String mStatusDesc;

    public ProceedsLog() {
    }

    /**
     * Field order here must match writeToParcel one for one; a mismatch silently puts values into
     * the wrong fields.
     */
    protected ProceedsLog(Parcel in) {
        mOrderId = in.readString();
        mClientName = in.readString();
        mPayId = in.readString();
        mRemark = in.readString();
        mPayType = in.readInt();
        mHandlerName = in.readString();
        mTotalMoney = in.readDouble();
        mSupplementMoney = in.readDouble();
        mTransactionId = in.readString();
        mPayTime = in.readString();
        // mPayStatus travels next to its status text in mStatusDesc.
        mPayStatus = in.readInt();
        mStatusDesc = in.readString();

        // In a constructor this field is always still null, so a fresh list is created;
        // readTypedList fills an existing list rather than returning one.
        if (mChargeItems == null) {
            mChargeItems = new ArrayList<>();
        }
        // Read last because writeToParcel writes the typed list after all scalar fields.
        in.readTypedList(mChargeItems, ChargeItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOrderId);
        dest.writeString(mClientName);
        dest.writeString(mPayId);
        dest.writeString(mRemark);
        dest.writeInt(mPayType);
        dest.writeString(mHandlerName);
        dest.writeDouble(mTotalMoney);
        dest.writeDouble(mSupplementMoney);
        dest.writeString(mTransactionId);
        dest.writeString(mPayTime);
        dest.writeInt(mPayStatus);
        dest.writeString(mStatusDesc);

        // Kept last so the constructor can read every scalar first and then the list.
        dest.writeTypedList(mChargeItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProceedsLog> CREATOR = new Creator<ProceedsLog>() {
        @Override
        public ProceedsLog createFromParcel(Parcel in) {
            return new ProceedsLog(in);
        }

        @Override
        public ProceedsLog[] newArray(int size) {
            return new ProceedsLog[size];
        }
    };

    public String getOrderId() {
        return mOrderId;
    }

    @JSONField(name = "order_id")
    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getClientName() {
        return mClientName;
    }

    @JSONField(name = "customer_name")
    public void setClientName(String clientName) {
        mClientName = clientName;
    }

    public String getPayId() {
        return mPayId;
    }

    @JSONField(name = "prepay_id")
    public void setPayId(String payId) {
        mPayId = payId;
    }

    public String getRemark() {
        return mRemark;
    }

    @JSONField(name = "note")
    public void setRemark(String remark) {
        mRemark = remark;
    }

    public int getPayType() {
        return mPayType;
    }

    @JSONField(name = "pay_type")
    public void setPayType(int payType) {
        mPayType = payType;
    }

    public String getHandlerName() {
        return mHandlerName;
    }

    @JSONField(name = "handler_name")
    public void setHandlerName(String handlerName) {
        mHandlerName = handlerName;
    }

    public List<ChargeItem> getChargeItems() {
        return mChargeItems;
    }

    public void setChargeItems(List<ChargeItem> chargeItems) {
        mChargeItems = chargeItems;
    }

    public double getTotalMoney() {
        return mTotalMoney;
    }

    @JSONField(name = "total_fee")
    public void setTotalMoney(double totalMoney) {
        mTotalMoney = totalMoney;
    }

    public double getSupplementMoney() {
        return mSupplementMoney;
    }

    @JSONField(name = "pdt_fee")
    public void setSupplementMoney(double supplementMoney) {
        mSupplementMoney = supplementMoney;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    @JSONField(name = "transaction_id")
    public void setTransactionId(String transactionId) {
        mTransactionId = transactionId;
    }

    public String getPayTime() {
        return mPayTime;
    }

    @JSONField(name = "notify_time")
    public void setPayTime(String payTime) {
        mPayTime = payTime;
    }

    public int getPayStatus() {
        return mPayStatus;
    }

    /**
     * Called by fastjson for "is_success", so the text is set during parsing: 0 gives "已支付", 1
     * "支付失败", 2 "已退款". Any other code leaves the previous mStatusDesc untouched.
     */
    @JSONField(name = "is_success")
    public void setPayStatus(@PayStatus int payStatus) {
        mPayStatus = payStatus;
        if (payStatus == PAY_STATUS_SUCCESS) {
            mStatusDesc = "已支付";
        } else if (payStatus == PAY_STATUS_FAILED) {
            mStatusDesc = "支付失败";
        } else if (payStatus == PAY_STATUS_RETURN) {
            mStatusDesc = "已退款";
        }
    }

    public String getStatusDesc() {
        return mStatusDesc;
    }

    /**
     * Replaces the text set by setPayStatus; a later setPayStatus call with 0, 1 or 2 overwrites
     * it again.
     */
    public void setStatusDesc(String statusDesc) {
        mStatusDesc = statusDesc;
    }

    @interface PayStatus {
    }

    @interface PayType {
    }
}
