/*
 * Drives the write-client-log screen by collecting photos and a location into a shared ClientLog,
 * uploading any local photos, then submitting the log and reporting each stage to the view.
 * commitLog validates first. If local photos exist, the upload starts and submission waits for
 * onUploadAllFilesFinished; otherwise it submits at once. Each uploaded photo has its local path
 * swapped for the uploaded URL before the log is sent.
 */
package com.zalnovia.com.main.home.client.log.presenter;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileBulkUploader;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.client.log.model.IWriteClientLog;
import com.zalnovia.com.main.home.client.log.model.WriteClientLogService;
import com.zalnovia.com.main.home.client.log.view.IWriteClientLogView;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WriteClientLogPresenter implements IWriteClientLogPresenter, OSSFileBulkUploader.UploadCallback {
    private Context mContext;
    private IWriteClientLogView mView;
    private ClientLog mLog;
    private IWriteClientLog mWriteClientLogService;
    /**
     * Reports back to this presenter, which registers itself as the callback in the constructor.
     */
    private OSSFileBulkUploader mFileBulkUploader;

    public WriteClientLogPresenter(Context mContext, IWriteClientLogView mView, ClientLog mLog) {
        this.mContext = mContext;
        this.mView = mView;
        this.mLog = mLog;
        this.mWriteClientLogService = new WriteClientLogService();
        mFileBulkUploader = new OSSFileBulkUploader();
        mFileBulkUploader.setCallback(this);
    }

    @Override
    public void onSelectPhotos(final Intent data) {
        // Compression runs on a new thread, and the view is notified from that same thread once
        // the photos are appended.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> filePaths = PhotoPickerActivity.getSelectedPhotos(data);
                List<Photo> photos = new ArrayList<>();
                for (int i = 0; i < filePaths.size(); i++) {
                    String path = filePaths.get(i);
                    try {
                        List<String> files = new ArrayList<>();
                        files.add(path);
                        // Each picked file is compressed twice with different arguments, one
                        // result for the full image and one for the preview, and both stay marked
                        // local until uploaded.
                        List<File> images = ImageUtil.compress(mContext, files, 150);
                        List<File> previews = ImageUtil.compress(mContext, files, 10);
                        Photo photo = new Photo();
                        photo.setFullImageUrl(images.get(0).getAbsolutePath());
                        photo.setPreviewUrl(previews.get(0).getAbsolutePath());
                        photo.setLocalPhoto(true);
                        photos.add(photo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                mLog.getPhotos().addAll(photos);
                mView.onShowPhotos();
            }
        }).start();
    }

    @Override
    public void onSelectAddress(Intent intent) {
        Location location = LocationPickerActivity.getSelectedLocation(intent);
        String address = LocationPickerActivity.getSelectedAddress(intent);
        mLog.setLocation(location);
        mLog.setAddress(address);
        mView.onShowAddress();
    }

    @Override
    public void commitLog() {
        // Fails with code 0 before any upload when the log has no text, no photos and no location.
        if (!validate()){
            mView.onCommitLogFailure(0, "请填写内容");
            return;
        }
        // commit right away only when no local photos need uploading first
        if (!uploadFiles()) commit();
    }

    @Override
    public void detachView() {

    }

    private boolean validate(){
        // Example: empty text with one photo passes, while empty text, an empty photo list and no
        // location fails.
        if (mLog.getTextContent() == null || mLog.getTextContent().length() == 0){
            if ((mLog.getPhotos() == null || mLog.getPhotos().size() == 0) && mLog.getLocation() == null){
                return false;
            }else {
                return true;
            }
        }else {
            return true;
        }
    }
    private boolean uploadFiles(){
        List<OSSFile> uploadFiles = new ArrayList<>();

        // Only photos still flagged local are uploaded, so ones already uploaded are not sent
        // again on a later commit.
        for (Photo photo : mLog.getPhotos()){
            if (photo.isLocalPhoto()){
                OSSFile file = new OSSFile();
                file.setFileUrl(photo.getFullImageUrl());
                file.setFileName(FileUtil.getServerFileName("jpg", true));
                file.setUserInfo(photo);
                uploadFiles.add(file);
            }
        }

        if (uploadFiles.size() > 0){
            mView.onStartUploadingFiles(uploadFiles.size());
            mFileBulkUploader.startUploading(uploadFiles);
        }



        // True means submission is deferred to onUploadAllFilesFinished. With three photos of
        // which two are local, the view gets onStartUploadingFiles(2) and this returns true.
        return uploadFiles.size() > 0 ? true : false;

    }

    private void commit(){
        // Called on both paths, so the view hears that uploading finished even when nothing was
        // uploaded.
        mView.onUploadFilesFinished();
        mWriteClientLogService.commitLog(mLog, new IWriteClientLog.Callback() {
            @Override
            public void onCommitLogSuccess() {
                mView.onCommitLogSuccess();
            }

            @Override
            public void onCommitLogFailure(int code, String msg) {
                mView.onCommitLogFailure(code, msg);
            }
        });
    }

    @Override
    public void onProgress(float progress, int finishedCount, int totalCount) {
        mView.onUploadFilesProgress(progress,finishedCount,totalCount);
    }

    @Override
    public void onUploadFileSuccess(OSSFile ossFile) {
        // Expects back the Photo attached as user info in uploadFiles, so updating it changes the
        // entry in mLog that the service later sends.
        Photo photo = (Photo)ossFile.getUserInfo();
        photo.setFullImageUrl(ossFile.getFileUrl());
        photo.setLocalPhoto(false);
    }

    @Override
    public void onUploadFileFailure(OSSFile ossFile, int errorCode, String msg) {
        // Upload failures are reported through the same view method as a failed submission.
        mView.onCommitLogFailure(errorCode,msg);
    }

    @Override
    public void onUploadAllFilesFinished() {
        commit();
    }
}
