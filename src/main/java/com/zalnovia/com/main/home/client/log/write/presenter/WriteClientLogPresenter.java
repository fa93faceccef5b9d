/*
 * Drives the write-log screen by filling one shared ClientLog from picker results, validating it,
 * uploading locally stored photos, then submitting the log and reporting each stage to the view.
 * Photo selection compresses images on a worker thread and posts the result back to the main
 * thread. commitLog runs validate, then uploadFiles. With no local photos, commit() runs at once;
 * otherwise it waits for OSSFileBulkUploader to call onUploadAllFilesFinished. Each successful
 * upload rewrites its Photo in place through the OSSFile user info, so the final request carries
 * the uploaded URLs.
 */
package com.zalnovia.com.main.home.client.log.write.presenter;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileBulkUploader;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.client.log.write.model.IWriteClientLog;
import com.zalnovia.com.main.home.client.log.write.model.WriteClientLogService;
import com.zalnovia.com.main.home.client.log.write.view.IWriteClientLogView;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WriteClientLogPresenter implements IWriteClientLogPresenter, OSSFileBulkUploader.UploadCallback {

    private Context mContext;
    private IWriteClientLogView mView;
    /**
     * Shared, mutable log: the pickers and the upload callbacks update it, and the service finally
     * serializes it.
     */
    private ClientLog mLog;
    private IWriteClientLog mWriteClientLogService;

    /**
     * Created once with this presenter as its callback, so upload events arrive in the four
     * callback methods below.
     */
    private OSSFileBulkUploader mFileBulkUploader;

    public WriteClientLogPresenter(Context context, IWriteClientLogView view, ClientLog clientLog) {
        mContext = context;
        mView = view;
        mLog = clientLog;

        mWriteClientLogService = new WriteClientLogService();

        mFileBulkUploader = new OSSFileBulkUploader();
        mFileBulkUploader.setCallback(this);
    }

    @Override
    public void detachView() {

    }

    /**
     * Compresses every picked image on a worker thread; the photos are added and shown on the main
     * thread.
     */
    @Override
    public void onSelectPhotos(final Intent data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> photoList = PhotoPickerActivity.getSelectedPhotos(data);
                List<Photo> logPhotoList = new ArrayList<>();
                // Each picked path is compressed twice, with 150 and with 10, to give the full
                // image and the preview. A path whose compression throws IOException is skipped,
                // so fewer photos than were picked may be added.
                for (int i = 0; i < photoList.size(); i++) {
                    String originFilePath = photoList.get(i);
                    try {
                        List<String> filePathList = new ArrayList<>();
                        filePathList.add(originFilePath);
                        List<File> fullImageFileList = ImageUtil.compress(mContext, filePathList, 150);
                        List<File> previewImageFileList = ImageUtil.compress(mContext, filePathList, 10);
                        Photo photo = new Photo();
                        photo.setFullImageUrl(fullImageFileList.get(0).getAbsolutePath());
                        photo.setPreviewUrl(previewImageFileList.get(0).getAbsolutePath());
                        // Marked local so that uploadFiles picks it up at commit time.
                        photo.setLocalPhoto(true);
                        logPhotoList.add(photo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The photo list and the view are touched only on the main looper, never from the
                // worker thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Appends to the photos already chosen, so picking twice accumulates
                        // photos.
                        mLog.getPhotos().addAll(logPhotoList);
                        mView.onShowPhotos();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onSelectAddress(Intent data) {
        Location location = LocationPickerActivity.getSelectedLocation(data);
        String address = LocationPickerActivity.getSelectedAddress(data);
        // A new pick overwrites any earlier location and address.
        mLog.setLocation(location);
        mLog.setAddress(address);

        mView.onShowAddress();
    }

    @Override
    public void commitLog() {
        if (!validate()) {
            return;
        }

        // uploadFiles both starts the upload and reports whether it did. When it returns true,
        // commit() is deferred to onUploadAllFilesFinished.
        boolean needUploadFiles = uploadFiles();
        if (!needUploadFiles) {
            commit();
        }
    }

    private boolean validate() {
        if (mLog.getClient() == null || TextUtils.isEmpty(mLog.getClient().getClientId())) {
            mView.onCommitLogFailure(0, "客户不能为空");
            return false;
        }
        // Content counts as empty only when text, photos and location are all missing. For
        // example, a log with just a location passes.
        if ((mLog.getTextContent() == null || mLog.getTextContent().length() == 0) &&
                (mLog.getPhotos() == null || mLog.getPhotos().size() == 0) &&
                mLog.getLocation() == null) {
            mView.onCommitLogFailure(0, "跟进内容不能为空");
            return false;
        }

        return true;
    }

    private boolean uploadFiles() {
        List<OSSFile> fileList = new ArrayList<>();
        // Photos already marked non-local, such as ones uploaded on an earlier attempt, are
        // skipped. For example, two local photos plus one remote photo give a fileList of size 2,
        // onStartUploadingFiles(2), and a true return.
        for (Photo photo : mLog.getPhotos()) {
            if (photo.isLocalPhoto()) {
                OSSFile ossFile = new OSSFile();
                ossFile.setFileUrl(photo.getFullImageUrl());
                // Each file gets a fresh server name. The Photo rides along as user info so that
                // onUploadFileSuccess can update it.
                ossFile.setFileName(FileUtil.getServerFileName("jpg", true));
                ossFile.setUserInfo(photo);
                fileList.add(ossFile);
            }
        }

        if (fileList.size() > 0) {
            mView.onStartUploadingFiles(fileList.size());
            mFileBulkUploader.startUploading(fileList);
        }

        return fileList.size() > 0;
    }

    private void commit() {
        // Runs on the no-upload path too, so the view always gets the upload-finished signal
        // before the request goes out.
        mView.onUploadFilesFinished();
        mWriteClientLogService.commitLog(mLog, new IWriteClientLog.Callback() {
            @Override
            public void onCommitLogSuccess() {
                mView.onCommitLogSuccess();
            }

            @Override
            public void onCommitLogFailure(int code, String message) {
                mView.onCommitLogFailure(code, message);
            }
        });
    }

    @Override
    public void onProgress(float progress, int done, int total) {
        mView.onUploadFilesProgress(progress, done, total);
    }

    @Override
    public void onUploadFileSuccess(OSSFile ossFile) {
        // Updates the Photo in place: fullImageUrl now holds the uploaded file's URL, and the
        // photo is no longer treated as local.
        Photo photo = (Photo) ossFile.getUserInfo();
        photo.setFullImageUrl(ossFile.getFileUrl());
        photo.setLocalPhoto(false);
    }

    @Override
    public void onUploadFileFailure(OSSFile ossFile, int statusCode, String errMsg) {
        // Upload errors reach the view through the same failure method as a failed commit.
        mView.onCommitLogFailure(statusCode, errMsg);
    }

    @Override
    public void onUploadAllFilesFinished() {
        commit();
    }

}
