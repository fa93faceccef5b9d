/*
 * Declares the callbacks a log-writing screen implements: showing photos, an address and
 * @-mentioned user names, the commit result with error code and message, and file-upload start,
 * progress and finish.
 */
package com.zalnovia.com.main.home.task.detail.log.view;

/**
 * 写日志对象
 */

public interface IWriteTaskLogView {

    void onShowPhotos();

    void onShowAddress();

    void onShowAtUserNames();

    void onCommitLogSuccess();

    void onCommitLogFailure(int errorCode, String msg);

    void onStartUploadingFiles(int total);

    void onUploadFilesProgress(float progress, int index, int total);

    void onUploadFilesFinished();

}
