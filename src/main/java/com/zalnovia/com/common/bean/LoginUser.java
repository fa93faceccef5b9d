/*
 * Holds the signed-in session: account, password and token, the current User and Team, location,
 * balance, WX profile fields, withdrawal rate, several unread and task counters, assorted flags
 * and a login status taken from the LoginStatus constants. The constructor and clearSession both
 * install fresh User and Team objects, so getUser and getTeam return non-null values unless
 * setUser or setTeam is given null. clearSession returns every field except mAccount to its
 * logged-out value, so the account name outlives a logout.
 */
package com.zalnovia.com.common.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginUser {
    /**
     * These values are for mLoginStatus. A new instance holds 0 there by default, which is
     * LOGIN_STATUS_NOT_LOGIN.
     */
    public static final int LOGIN_STATUS_NOT_LOGIN = 0;

    public static final int LOGIN_STATUS_LOGINING = 1;

    public static final int LOGIN_STATUS_LOGINED = 2;

    public static final int LOGIN_STATUS_TOKEN_EXPIRED = 3;

    private String mAccount;
    private String mPassword;
    private String mToken;
    private User mUser;
    private Team mTeam;
    private SKLocation mLocation;
    private double mBalance;
    private String mWXOpenId;
    private String mWXUserName;
    private String mWXUserAvatar;
    private double mWithdrawalRate;
    private int mUnreadAtMessageNumber;
    private int mUnreadPercentageMessageNumber;
    private int mOvertimeTaskNumber;
    private int mSuspendTaskNumber;
    private int mToDoBillNumber;
    private int mUnreadNoticeNumber;
    private boolean mNeedReLogin;
    private boolean mIsCustomerService;
    private boolean mIsReceivePushGrab;
    private boolean mIsGetUserDetail;
    @LoginStatus
    private int mLoginStatus;
    private boolean mIsGrabTask;

    /**
     * Only User and Team are created here. The other references start null and the numbers start
     * at zero. mIsReceivePushGrab starts false here, although clearSession later sets it to true.
     */
    public LoginUser() {
        mUser = new User();
        mTeam = new Team();
    }

    /**
     * Resets session state to logged-out values without touching mAccount. Any new field added to
     * the class needs a matching reset line here, or stale values survive a logout.
     */
    public void clearSession() {
        mPassword = null;
        mToken = null;
        // Fresh objects rather than null keep getUser and getTeam safe to dereference after
        // clearing.
        mUser = new User();
        mTeam = new Team();
        mLocation = null;
        mBalance = 0d;
        mWXOpenId = null;
        mWXUserName = null;
        mWXUserAvatar = null;
        mWithdrawalRate = 0d;
        mUnreadAtMessageNumber = 0;
        mUnreadPercentageMessageNumber = 0;
        mOvertimeTaskNumber = 0;
        mSuspendTaskNumber = 0;
        mToDoBillNumber = 0;
        mUnreadNoticeNumber = 0;
        mNeedReLogin = false;
        mIsCustomerService = false;
        // This is reset to true, not false, so a cleared session has push-grab on, unlike a newly
        // constructed instance.
        mIsReceivePushGrab = true;
        mIsGetUserDetail = false;
        mLoginStatus = LOGIN_STATUS_NOT_LOGIN;
        mIsGrabTask = false;
        // take care to add clear code if you add any new data attr here
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public User getUser() {
        return mUser;
    }

    /**
     * Accepts null. That would break the non-null User that the constructor and clearSession
     * otherwise guarantee.
     */
    public void setUser(User user) {
        mUser = user;
    }

    public Team getTeam() {
        return mTeam;
    }

    public void setTeam(Team team) {
        mTeam = team;
    }

    public SKLocation getLocation() {
        return mLocation;
    }

    public void setLocation(SKLocation location) {
        mLocation = location;
    }

    public double getBalance() {
        return mBalance;
    }

    public void setBalance(double balance) {
        mBalance = balance;
    }

    public String getWXOpenId() {
        return mWXOpenId;
    }

    public void setWXOpenId(String WXOpenId) {
        mWXOpenId = WXOpenId;
    }

    public String getWXUserName() {
        return mWXUserName;
    }

    public void setWXUserName(String WXUserName) {
        mWXUserName = WXUserName;
    }

    public String getWXUserAvatar() {
        return mWXUserAvatar;
    }

    public void setWXUserAvatar(String WXUserAvatar) {
        mWXUserAvatar = WXUserAvatar;
    }

    public double getWithdrawalRate() {
        return mWithdrawalRate;
    }

    public void setWithdrawalRate(double withdrawalRate) {
        mWithdrawalRate = withdrawalRate;
    }

    public int getUnreadAtMessageNumber() {
        return mUnreadAtMessageNumber;
    }

    public void setUnreadAtMessageNumber(int unreadAtMessageNumber) {
        mUnreadAtMessageNumber = unreadAtMessageNumber;
    }

    public int getUnreadPercentageMessageNumber() {
        return mUnreadPercentageMessageNumber;
    }

    public void setUnreadPercentageMessageNumber(int unreadPercentageMessageNumber) {
        mUnreadPercentageMessageNumber = unreadPercentageMessageNumber;
    }

    public int getOvertimeTaskNumber() {
        return mOvertimeTaskNumber;
    }

    public void setOvertimeTaskNumber(int overtimeTaskNumber) {
        mOvertimeTaskNumber = overtimeTaskNumber;
    }

    public int getSuspendTaskNumber() {
        return mSuspendTaskNumber;
    }

    public void setSuspendTaskNumber(int suspendTaskNumber) {
        mSuspendTaskNumber = suspendTaskNumber;
    }

    public int getToDoBillNumber() {
        return mToDoBillNumber;
    }

    public void setToDoBillNumber(int toDoBillNumber) {
        mToDoBillNumber = toDoBillNumber;
    }

    public int getUnreadNoticeNumber() {
        return mUnreadNoticeNumber;
    }

    public void setUnreadNoticeNumber(int unreadNoticeNumber) {
        mUnreadNoticeNumber = unreadNoticeNumber;
    }

    public boolean isNeedReLogin() {
        return mNeedReLogin;
    }

    public void setNeedReLogin(boolean needReLogin) {
        mNeedReLogin = needReLogin;
    }

    public boolean isCustomerService() {
        return mIsCustomerService;
    }

    public void setCustomerService(boolean customerService) {
        mIsCustomerService = customerService;
    }

    public boolean isReceivePushGrab() {
        return mIsReceivePushGrab;
    }

    public void setReceivePushGrab(boolean receivePushGrab) {
        mIsReceivePushGrab = receivePushGrab;
    }

    public boolean isGetUserDetail() {
        return mIsGetUserDetail;
    }

    public void setGetUserDetail(boolean getUserDetail) {
        mIsGetUserDetail = getUserDetail;
    }

    public int getLoginStatus() {
        return mLoginStatus;
    }

    public void setLoginStatus(@LoginStatus int loginStatus) {
        mLoginStatus = loginStatus;
    }

    public boolean isGrabTask() {
        return mIsGrabTask;
    }

    public void setGrabTask(boolean grabTask) {
        mIsGrabTask = grabTask;
    }

    @Retention(RetentionPolicy.CLASS)
    @IntDef(value = {
            LOGIN_STATUS_NOT_LOGIN, LOGIN_STATUS_LOGINING,
            LOGIN_STATUS_LOGINED, LOGIN_STATUS_TOKEN_EXPIRED
    })
    @interface LoginStatus { }
}
