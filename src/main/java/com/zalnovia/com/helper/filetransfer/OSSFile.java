/*
 * Data holder for a file sent to or fetched from OSS: a type code, content type, name, URL and an
 * opaque user object. OSSFileUploader reads the name as the object key and the URL as the local
 * path to send. After a successful upload it overwrites the URL with host plus "/" plus name, so
 * the same field holds a local path before upload and a remote address after.
 */
package com.zalnovia.com.helper.filetransfer;

/**
 * 上传到Oss的文件，或者从Oss上下载的文件
 */
public class OSSFile {

    /**
     * 图片文件
     */
    public final static int FILE_TYPE_IMAGE = 0x01;

    /**
     * 音频文件
     */
    public final static int FILE_TYPE_AUDIO = 0x02;

    /**
     * 视频文件
     */
    public final static int FILE_TYPE_VIDEO = 0x03;

    /**
     * 其它所有类型的文件
     */
    public final static int FILE_TYPE_DOCUMENT = 0x04;

    /**
     * Html
     */
    public final static int FILE_TYPE_HTML = 0x05;

    /**
     * 文件类型
     */
    private int mFileType;

    /**
     * 内容类型
     */
    private String mContentType;

    /**
     * 文件名
     */
    private String mFileName;

    /**
     * 文件的Url
     */
    private String mFileUrl;

    /**
     * 用户信息，仅用于区分某个文件用。
     */
    private Object mUserInfo;


    public int getFileType() {
        return mFileType;
    }

    /**
     * Any int is stored as given; the constants above use 1 to 5.
     */
    public void setFileType(@FileType int fileType) {
        mFileType = fileType;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    /**
     * Doubles as the upload source path and, after upload, the remote address.
     */
    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }

    public Object getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(Object userInfo) {
        mUserInfo = userInfo;
    }

    /**
     * 图片文件为1，音频文件为2，视频文件为3，其它文件为4，Html为5
     */
    public @interface FileType {
    }
}
