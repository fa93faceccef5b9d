/*
 * Handles a task together with its follow-up log. Picked photos are compressed on a worker thread
 * into a full-size file and a preview file, then appended to the log. handleTask first uploads
 * every photo still marked local, then calls the task service, and commits the log only once that
 * call succeeds. The presenter is its own upload callback, so when there are files to upload the
 * sequence resumes in onUploadAllFilesFinished; when there are none it continues at once. Each
 * upload success rewrites its Photo in place through the file's user info, so a committed log
 * carries remote URLs. The view is told about every stage: photos shown, upload start and
 * progress, upload finished, and the final success or failure.
 */
package com.zalnovia.com.main.home.task.detail.handle.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileBulkUploader;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.home.task.detail.detail.model.HandleTaskService;
import com.zalnovia.com.main.home.task.detail.detail.model.IHandleTask;
import com.zalnovia.com.main.home.task.detail.handle.view.IHandleTaskView;
import com.zalnovia.com.main.home.task.detail.log.model.IWriteTaskLog;
import com.zalnovia.com.main.home.task.detail.log.model.WriteTaskLogService;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HandleTaskPresenter implements IHandleTaskPresenter, OSSFileBulkUploader.UploadCallback {

    private Context mContext;
    private IHandleTaskView mView;
    private Task mTask;
    private TaskLog mLog;
    /**
     * Handle type from the last handleTask(int) call, kept in a field because the service call may
     * run only after the uploads finish.
     */
    private int mHandleType;
    private IHandleTask mHandleTaskService;
    private IWriteTaskLog mWriteTaskLogService;
    private OSSFileBulkUploader mFileBulkUploader;

    public HandleTaskPresenter(Context context, IHandleTaskView view, Task task, TaskLog log) {
        mContext = context;
        mView = view;
        mTask = task;
        mLog = log;
        mHandleTaskService = new HandleTaskService();
        mWriteTaskLogService = new WriteTaskLogService();
        mFileBulkUploader = new OSSFileBulkUploader();
        // Registering this presenter as the uploader's callback is what routes upload results back
        // into the task and log sequence; without it onUploadAllFilesFinished is never reached and
        // the task service is not called after uploading.
        mFileBulkUploader.setCallback(this);
    }

    @Override
    public void onSelectPhotos(final Intent data) {
        // Compression runs off the main thread; its result is posted back to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> photos = PhotoPickerActivity.getSelectedPhotos(data);
                List<Photo> list = new ArrayList<>();
                for (int i = 0; i < photos.size(); i++) {
                    String path = photos.get(i);
                    try {
                        // Each path is compressed twice, with arguments 150 and 10, giving the
                        // full image and the preview; only the first file of each result is used
                        // because a single path is passed in.
                        List<File> fullImages = ImageUtil.compress(mContext, Collections.singletonList(path), 150);
                        List<File> previewImages = ImageUtil.compress(mContext, Collections.singletonList(path), 10);
                        Photo photo = new Photo();
                        photo.setFullImageUrl(fullImages.get(0).getAbsolutePath());
                        photo.setPreviewUrl(previewImages.get(0).getAbsolutePath());
                        photo.setLocalPhoto(true);
                        list.add(photo);
                    } catch (IOException e) {
                        // A photo whose compression throws is skipped, so the list may hold fewer
                        // photos than were picked; the view is still notified.
                        e.printStackTrace();
                    }
                }
                // Photos are appended to the log's list on the UI thread, where the adapter reads
                // the same list.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mLog.getPhotos().addAll(list);
                        mView.onShowPhotos();
                    }
                });
            }
        }).start();
    }

    /**
     * Returns right after starting the uploads when any local photo exists; otherwise the service
     * call happens immediately.
     */
    @Override
    public void handleTask(int type) {
        mHandleType = type;
        if (!uploadFiles()) {
            handleTask();
        }
    }

    /**
     * Tells the view that uploading is over, even when nothing was uploaded, then calls the
     * service with the stored handle type; on failure the log is never written.
     */
    private void handleTask() {
        mView.onUploadFilesFinished();
        mHandleTaskService.handleTask(mTask, mHandleType, new IHandleTask.Callback() {
            @Override
            public void onHandleTaskSuccess(Task task, int handleType) {
                commitLog();
            }

            @Override
            public void onHandleTaskFailure(Task task, int handleType, int code, String message) {
                mView.onHandleTaskFailure(code, message);
            }
        });
    }

    /**
     * Collects only photos still marked local, so photos uploaded on an earlier attempt are not
     * sent again; each file carries its Photo as user info for the success callback. Example:
     * three photos, one already remote, gives two files; the view hears 2 and the method returns
     * true.
     */
    private boolean uploadFiles() {
        List<OSSFile> files = new ArrayList<>();
        for (Photo photo : mLog.getPhotos()) {
            if (photo.isLocalPhoto()) {
                OSSFile file = new OSSFile();
                file.setFileUrl(photo.getFullImageUrl());
                file.setFileName(FileUtil.getServerFileName("jpg", true));
                file.setUserInfo(photo);
                files.add(file);
            }
        }
        if (files.size() > 0) {
            mView.onStartUploadingFiles(files.size());
            mFileBulkUploader.startUploading(files);
        }
        return files.size() > 0;
    }

    /**
     * Reached only from the task-service success path.
     */
    private void commitLog() {
        mWriteTaskLogService.commitLog(mLog, new IWriteTaskLog.Callback() {
            @Override
            public void onCommitLogSuccess() {
                mView.onHandleTaskSuccess();
            }

            @Override
            public void onCommitLogFailure(int code, String message) {
                // The task itself was handled, so a failed log commit is still reported as success
                mView.onHandleTaskSuccess();
            }
        });
    }

    /**
     * Forwards progress unchanged; the view turns the zero-based index into a 1-based count.
     */
    @Override
    public void onProgress(float progress, int totalFileCount, int currentFileIndex) {
        mView.onUploadFilesProgress(progress, totalFileCount, currentFileIndex);
    }

    @Override
    public void onUploadFileSuccess(OSSFile file) {
        // The cast holds because uploadFiles stores a Photo as user info on each file.
        Photo photo = (Photo) file.getUserInfo();
        // The preview URL is the uploaded file URL plus "!min"; the photo is no longer local.
        photo.setPreviewUrl(file.getFileUrl() + "!min");
        photo.setFullImageUrl(file.getFileUrl());
        photo.setLocalPhoto(false);
    }

    /**
     * An upload failure is reported through the same view call as a failed task-service call.
     */
    @Override
    public void onUploadFileFailure(OSSFile file, int code, String message) {
        mView.onHandleTaskFailure(code, message);
    }

    /**
     * Continues with the task-service call once the uploader reports that every file is done.
     */
    @Override
    public void onUploadAllFilesFinished() {
        handleTask();
    }
}
