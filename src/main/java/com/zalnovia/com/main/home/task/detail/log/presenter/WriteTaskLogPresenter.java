/*
 * Holds the TaskLog being written, fills it from the photo, user and location pickers, and submits
 * it. Picked photos are compressed on a background thread and then appended to the log on the main
 * thread. commitLog checks that the log has some content, then sends any photos still stored on
 * the device through the bulk uploader. This class is the uploader's callback and rewrites each
 * uploaded photo's URL, and once every upload has finished, commit sends the log through
 * WriteTaskLogService. The view is told about each stage: progress, finish, success or failure.
 */
package com.zalnovia.com.main.home.task.detail.log.presenter;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileBulkUploader;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.home.task.detail.log.model.IWriteTaskLog;
import com.zalnovia.com.main.home.task.detail.log.model.WriteTaskLogService;
import com.zalnovia.com.main.home.task.detail.log.view.IWriteTaskLogView;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WriteTaskLogPresenter implements IWriteTaskLogPresenter, OSSFileBulkUploader.UploadCallback {

    private Context mContext;
    private IWriteTaskLogView mView;
    private IWriteTaskLog mWriteTaskLogService;
    /**
     * Shared mutable log edited by every picker handler; onSelectPhotos appends to its photo list,
     * so that list must not be null.
     */
    private TaskLog mLog;

    private OSSFileBulkUploader mFileBulkUploader;

    public WriteTaskLogPresenter(Context context, IWriteTaskLogView view, TaskLog log) {
        mContext = context;
        mView = view;
        mLog = log;
        mWriteTaskLogService = new WriteTaskLogService();
        mFileBulkUploader = new OSSFileBulkUploader();
        // Routes upload progress, per-file results and completion back to this presenter.
        mFileBulkUploader.setCallback(this);
    }

    @Override
    public void onSelectPhotos(final Intent data) {
        // Compression runs off the main thread; the result is posted back to the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> selectedPhotos = PhotoPickerActivity.getSelectedPhotos(data);
                final List<Photo> photos = new ArrayList<>();
                // Each picked image is compressed twice by ImageUtil.compress with different size
                // arguments; the first result becomes the full image to upload, the second the
                // preview shown in the grid.
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    String url = selectedPhotos.get(i);
                    try {
                        List<String> sourceFiles = new ArrayList<>();
                        sourceFiles.add(url);
                        List<File> outFiles;
                        outFiles = ImageUtil.compress(mContext, sourceFiles, 150);
                        String fullImageUrl = outFiles.get(0).getAbsolutePath();
                        outFiles = ImageUtil.compress(mContext, sourceFiles, 10);
                        String previewUrl = outFiles.get(0).getAbsolutePath();
                        Photo photo = new Photo();
                        photo.setFullImageUrl(fullImageUrl);
                        photo.setPreviewUrl(previewUrl);
                        photo.setLocalPhoto(true);
                        photos.add(photo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The log is changed on the main thread, so the view reads the photo list
                        // from the same thread it is updated on.
                        mLog.getPhotos().addAll(photos);
                        mView.onShowPhotos();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onSelectAtUsers(Intent data) {
        List<User> atUsers = UserPickerActivity.getSelectedUsers(data);
        mLog.setAtUsers(atUsers);
        String atUserNames = "";
        // Each name is followed by a semicolon, so users named A and B give "A;B;"; an empty
        // selection gives an empty string.
        for (int i = 0; i < atUsers.size(); i++) {
            atUserNames += atUsers.get(i).getName() + ";";
        }
        mLog.setAtUserNames(atUserNames);
        mView.onShowAtUserNames();
    }

    @Override
    public void onSelectAddress(Intent data) {
        Location location = LocationPickerActivity.getSelectedLocation(data);
        String address = LocationPickerActivity.getSelectedFullAddress(data);
        mLog.setLocation(location);
        mLog.setAddress(address);
        mView.onShowAddress();
    }

    @Override
    public void commitLog() {
        if (!validate()) {
            // Code 0 marks this local check failure, as opposed to an error code from the network.
            mView.onCommitLogFailure(0, "请填写内容");
            return;
        }
        // Local photos are uploaded first; the log is committed once all uploads finish
        if (!uploadFiles()) {
            commit();
        }
    }

    private boolean validate() {
        // Any one of the four suffices: non-empty text, at least one photo, a location, or at
        // least one mentioned user.
        return (mLog.getTextContent() != null && mLog.getTextContent().length() != 0) ||
            (mLog.getPhotos() != null && mLog.getPhotos().size() != 0) ||
        mLog.getLocation() != null ||
        (mLog.getAtUsers() != null && mLog.getAtUsers().size() != 0);
    }

    private boolean uploadFiles() {
        List<OSSFile> files = new ArrayList<>();
        for (Photo photo : mLog.getPhotos()) {
            // Photos already uploaded are not local, so a later commit does not send them again.
            if (photo.isLocalPhoto()) {
                OSSFile file = new OSSFile();
                file.setFileUrl(photo.getFullImageUrl());
                file.setFileName(FileUtil.getServerFileName("jpg", true));
                // The Photo rides along as user info so onUploadFileSuccess can update that same
                // object.
                file.setUserInfo(photo);
                files.add(file);
            }
        }
        if (files.size() > 0) {
            mView.onStartUploadingFiles(files.size());
            mFileBulkUploader.startUploading(files);
        }
        // True means uploads are in progress and the commit is deferred.
        return files.size() > 0;
    }

    private void commit() {
        // Called on both paths, whether or not any files were uploaded.
        mView.onUploadFilesFinished();
        mWriteTaskLogService.commitLog(mLog, new IWriteTaskLog.Callback() {
            @Override
            public void onCommitLogSuccess() {
                mView.onCommitLogSuccess();
            }

            @Override
            public void onCommitLogFailure(int errorCode, String msg) {
                mView.onCommitLogFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void onProgress(float progress, int completed, int total) {
        mView.onUploadFilesProgress(progress, completed, total);
    }

    @Override
    public void onUploadFileSuccess(OSSFile file) {
        Photo photo;
        // The cast relies on uploadFiles having stored a Photo as this file's user info.
        photo = (Photo) file.getUserInfo();
        // The local path is replaced by the uploaded file's URL, which is what WriteTaskLogService
        // sends, and clearing the local flag keeps the photo from being uploaded again.
        photo.setFullImageUrl(file.getFileUrl());
        photo.setLocalPhoto(false);
    }

    @Override
    public void onUploadFileFailure(OSSFile file, int errorCode, String msg) {
        // A failed upload is reported to the view through the same failure path as a failed
        // commit.
        mView.onCommitLogFailure(errorCode, msg);
    }

    @Override
    public void onUploadAllFilesFinished() {
        // Every upload has finished, so the log can now be sent with the uploaded URLs.
        commit();
    }
}
