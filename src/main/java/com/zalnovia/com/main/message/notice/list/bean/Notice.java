/*
 * Holds one notice for the list and search screens. The annotated setters fill it from JSON, and
 * it passes between activities as a Parcelable. writeToParcel and the Parcel constructor handle
 * the same thirteen fields in the same order, so adding, removing or reordering a field needs the
 * same change in both. mReceiverNames is derived inside setReceivers, so the two receiver fields
 * match only when receivers are set through that method.
 */
package com.zalnovia.com.main.message.notice.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.User;

import java.util.List;

public class Notice implements Parcelable {
    private String mNoticeId;//公告id
    private String mCover;//封面
    private String mTitle;//标题
    private String mContent;//内容
    private List<File> mFiles;//文件
    private int mReceiverNumber;//接收者总数
    private int mReaderNumber;//已读人数
    private User mCreator;//创建者
    private String mCreateTime;//发布时间
    private String mCreateDate;//发布日期
    private boolean mIsRead; //是否已读
    private List<User> mReceivers;//接收者
    private String mReceiverNames;//接收者名字;拼接

    public Notice(){}

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a mismatch would shift
     * every later value. The typed lists are rebuilt with File.CREATOR and User.CREATOR.
     */
    protected Notice(Parcel in) {
        mNoticeId = in.readString();
        mCover = in.readString();
        mTitle = in.readString();
        mContent = in.readString();
        mFiles = in.createTypedArrayList(File.CREATOR);
        mReceiverNumber = in.readInt();
        mReaderNumber = in.readInt();
        // The creator is read with User's class loader so the Parcel can load the Parcelable class
        // it names.
        mCreator = in.readParcelable(User.class.getClassLoader());
        mCreateTime = in.readString();
        mCreateDate = in.readString();
        // The boolean travels as one byte, and any nonzero value reads as true, matching the 1 or
        // 0 written below.
        mIsRead = in.readByte() != 0;
        mReceivers = in.createTypedArrayList(User.CREATOR);
        mReceiverNames = in.readString();
    }

    /**
     * Android uses this to rebuild notices from a Parcel, such as the intent extra the search
     * screen sends to the detail screen.
     */
    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    public String getNoticeId() {
        return mNoticeId;
    }

    /**
     * Each JSONField name maps a server key onto its setter, for example notice_id to setNoticeId.
     */
    @JSONField(name = "notice_id")
    public void setNoticeId(String noticeId) {
        mNoticeId = noticeId;
    }

    public String getCover() {
        return mCover;
    }

    @JSONField(name = "cover")
    public void setCover(String cover) {
        mCover = cover;
    }

    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "title")
    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    @JSONField(name = "content")
    public void setContent(String content) {
        mContent = content;
    }

    public List<File> getFiles() {
        return mFiles;
    }

    /**
     * Unlike the scalar setters, setFiles, setCreator, setCreateTime, setCreateDate and
     * setReceivers carry no JSONField name.
     */
    public void setFiles(List<File> files) {
        mFiles = files;
    }

    public int getReceiverNumber() {
        return mReceiverNumber;
    }

    @JSONField(name = "total_num")
    public void setReceiverNumber(int receiverNumber) {
        mReceiverNumber = receiverNumber;
    }

    public int getReaderNumber() {
        return mReaderNumber;
    }

    @JSONField(name = "read_num")
    public void setReaderNumber(int readerNumber) {
        mReaderNumber = readerNumber;
    }

    public User getCreator() {
        return mCreator;
    }

    public void setCreator(User creator) {
        mCreator = creator;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String createDate) {
        mCreateDate = createDate;
    }

    public boolean isRead() {
        return mIsRead;
    }

    @JSONField(name = "is_read")
    public void setRead(boolean read) {
        mIsRead = read;
    }

    public List<User> getReceivers() {
        return mReceivers;
    }

    /**
     * Stores the list and rebuilds mReceiverNames by appending each receiver's name followed by
     * ';'. Receivers named A and B give "A;B;", and an empty list gives "". receivers must not be
     * null, because size() is called on it.
     */
    public void setReceivers(List<User> receivers) {
        mReceivers = receivers;
        String receiverNames = "";

        for(int i = 0; i < receivers.size(); i++){
            receiverNames += receivers.get(i).getName();
            receiverNames += ";";
        }
        setReceiverNames(receiverNames);
    }

    public String getReceiverNames() {
        return mReceiverNames;
    }

    public void setReceiverNames(String receiverNames) {
        mReceiverNames = receiverNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout that Notice(Parcel) reads back.
     * writeTypedList writes a null list as a marker, and createTypedArrayList turns that marker
     * back into null.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mNoticeId);
        dest.writeString(mCover);
        dest.writeString(mTitle);
        dest.writeString(mContent);
        dest.writeTypedList(mFiles);
        dest.writeInt(mReceiverNumber);
        dest.writeInt(mReaderNumber);
        dest.writeParcelable(mCreator, flags);
        dest.writeString(mCreateTime);
        dest.writeString(mCreateDate);
        dest.writeByte((byte) (mIsRead ? 1 : 0));
        dest.writeTypedList(mReceivers);
        dest.writeString(mReceiverNames);
    }
}
