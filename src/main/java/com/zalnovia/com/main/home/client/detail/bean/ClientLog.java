/*
 * Holds one entry of a client's log for display. fastjson fills the id, type and creation time
 * from the JSON keys named on those setters. The text, styled content, location, address, handler,
 * client, photos and files are set through plain setters. ClientLogAdapter reads the handler, the
 * styled content, the address, the time and the attachment lists, and uses the type to decide
 * whether the entry can be deleted.
 */
package com.zalnovia.com.main.home.client.detail.bean;

import android.location.Location;
import android.text.SpannableString;

import androidx.annotation.IntDef;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.User;

import java.util.ArrayList;
import java.util.List;

public class ClientLog {

    private int mLogId;
    /**
     * Meant to be LOG_TYPE_OPERATION or LOG_TYPE_FOLLOW_UP; ClientLogAdapter hides the delete
     * button for operation entries.
     */
    private int mType;

    private String mTextContent;
    /**
     * Styled text that ClientLogAdapter displays, and whose emptiness hides the content row; it is
     * only set through setCompletedContent, apart from mTextContent.
     */
    private SpannableString mCompletedContent;
    private String mTime;
    private Location mLocation;
    private String mAddress;
    private User mHandler;
    private Client mClient;

    /**
     * Both lists start empty, so the getters return a non-null list unless a setter stores null;
     * ClientLogAdapter still checks for null before reading their sizes.
     */
    private List<Photo> mPhotos = new ArrayList<>();
    private List<File> mFiles = new ArrayList<>();

    /**
     * Constrains setType arguments for lint only; at runtime setType stores any int it receives.
     */
    @IntDef({LOG_TYPE_OPERATION, LOG_TYPE_FOLLOW_UP})
    @interface LogType {}
    public static final int LOG_TYPE_OPERATION = 1;
    public static final int LOG_TYPE_FOLLOW_UP = 2;

    public Client getClient() {
        return mClient;
    }

    public void setClient(Client client) {
        mClient = client;
    }

    public int getLogId() {
        return mLogId;
    }

    @JSONField(name = "id")
    public void setLogId(int logId) {
        mLogId = logId;
    }

    public int getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(@LogType int type) {
        mType = type;
    }

    public String getTextContent() {
        return mTextContent;
    }

    public void setTextContent(String textContent) {
        mTextContent = textContent;
    }

    public SpannableString getCompletedContent() {
        return mCompletedContent;
    }

    public void setCompletedContent(SpannableString completedContent) {
        mCompletedContent = completedContent;
    }

    public String getTime() {
        return mTime;
    }

    @JSONField(name = "create_time")
    public void setTime(String time) {
        mTime = time;
    }

    public Location getLocation() {
        return mLocation;
    }

    public void setLocation(Location location) {
        mLocation = location;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public User getHandler() {
        return mHandler;
    }

    public void setHandler(User handler) {
        mHandler = handler;
    }

    public List<Photo> getPhotos() {
        return mPhotos;
    }

    public void setPhotos(List<Photo> photos) {
        mPhotos = photos;
    }

    public List<File> getFiles() {
        return mFiles;
    }

    public void setFiles(List<File> files) {
        mFiles = files;
    }
}
