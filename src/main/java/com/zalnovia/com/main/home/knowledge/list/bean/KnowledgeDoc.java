/*
 * Holds one knowledge document, filled through setters whose @JSONField names map JSON keys to
 * fields, and moved between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel form a pair: each reads or writes its values in one fixed sequence, and the two
 * sequences must match entry for entry.
 */
package com.zalnovia.com.main.home.knowledge.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.User;

import java.util.List;

/**
 * 知识详细
 */

public class KnowledgeDoc implements Parcelable {

    /**
     * Android locates this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<KnowledgeDoc> CREATOR = new Creator<KnowledgeDoc>() {
        @Override
        public KnowledgeDoc createFromParcel(Parcel in) {
            return new KnowledgeDoc(in);
        }

        @Override
        public KnowledgeDoc[] newArray(int size) {
            return new KnowledgeDoc[size];
        }
    };

    /** 文档 id */
    private String mDocId;

    /** 知识类型 */
    private KnowledgeCategory mCategory;

    /** 封面图 */
    private String mCover;

    /** 标题 */
    private String mTitle;

    /** 内容 */
    private String mContent;

    /** 阅读数量 */
    private int mReadNumber;

    /** 创建人 */
    private User mCreator;

    /** 创建时间 */
    private String mCreateTime;

    /** 附件 */
    private List<File> mFiles;

    /** 是否支持分享 */
    private boolean mAllowShare;

    /** 分享地址 */
    private String mShareUrl;

    public KnowledgeDoc() {

    }

    /**
     * The reads follow exactly the write order in writeToParcel; moving, adding or removing a
     * value on one side alone shifts every later read.
     */
    protected KnowledgeDoc(Parcel in) {
        mDocId = in.readString();
        mCover = in.readString();
        mTitle = in.readString();
        mContent = in.readString();
        mReadNumber = in.readInt();
        // The User class loader lets the nested creator object be unparcelled.
        mCreator = in.readParcelable(User.class.getClassLoader());
        mCreateTime = in.readString();
        // Pairs with writeTypedList; a null list written there comes back here as null.
        mFiles = in.createTypedArrayList(File.CREATOR);
        // The boolean travels as a byte, 1 for true and 0 for false, so any non-zero byte reads as
        // true.
        mAllowShare = in.readByte() != 0;
        mShareUrl = in.readString();
    }

    public String getDocId() {
        return mDocId;
    }

    /**
     * Maps the JSON key doc_id onto this setter.
     */
    @JSONField(name = "doc_id")
    public void setDocId(String docId) {
        this.mDocId = docId;
    }

    public KnowledgeCategory getCategory() {
        return mCategory;
    }

    public void setCategory(KnowledgeCategory category) {
        this.mCategory = category;
    }

    public String getCover() {
        return mCover;
    }

    @JSONField(name = "cover")
    public void setCover(String cover) {
        this.mCover = cover;
    }

    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "title")
    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    @JSONField(name = "content")
    public void setContent(String content) {
        this.mContent = content;
    }

    public int getReadNumber() {
        return mReadNumber;
    }

    /**
     * The JSON key read_num fills the read count.
     */
    @JSONField(name = "read_num")
    public void setReadNumber(int readNumber) {
        this.mReadNumber = readNumber;
    }

    public User getCreator() {
        return mCreator;
    }

    public void setCreator(User creator) {
        this.mCreator = creator;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    @JSONField(name = "create_time")
    public void setCreateTime(String createTime) {
        this.mCreateTime = createTime;
    }

    public List<File> getFiles() {
        return mFiles;
    }

    public void setFiles(List<File> files) {
        this.mFiles = files;
    }

    public boolean isAllowShare() {
        return mAllowShare;
    }

    /**
     * The JSON key is_share fills the share flag.
     */
    @JSONField(name = "is_share")
    public void setAllowShare(boolean allowShare) {
        this.mAllowShare = allowShare;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    @JSONField(name = "shareUrl")
    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDocId);
        dest.writeString(mCover);
        dest.writeString(mTitle);
        dest.writeString(mContent);
        dest.writeInt(mReadNumber);
        dest.writeParcelable(mCreator, flags);
        dest.writeString(mCreateTime);
        dest.writeTypedList(mFiles);
        // Written as 1 or 0 to match the byte read in the Parcel constructor.
        dest.writeByte((byte) (mAllowShare ? 1 : 0));
        dest.writeString(mShareUrl);
    }
}
