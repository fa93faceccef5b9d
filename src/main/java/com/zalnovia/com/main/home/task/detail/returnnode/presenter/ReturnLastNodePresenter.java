/*
 * Drives a screen that returns a task node. It compresses picked photos into a shared task log,
 * uploads any local ones, asks the task service to return the node, and then commits the log.
 * returnLastNode starts the chain. With no local photos it calls commit directly; otherwise the
 * bulk uploader's onUploadAllFilesFinished callback calls commit. Each upload success rewrites the
 * Photo carried as that file's user info, so by commit time the log holds server URLs. The task,
 * log and view come from the owning screen, and every outcome is reported back through the view.
 */
package com.zalnovia.com.main.home.task.detail.returnnode.presenter;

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
import com.zalnovia.com.main.home.task.detail.log.model.IWriteTaskLog;
import com.zalnovia.com.main.home.task.detail.log.model.WriteTaskLogService;
import com.zalnovia.com.main.home.task.detail.returnnode.view.IReturnLastNodeView;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReturnLastNodePresenter implements IReturnLastNodePresenter, OSSFileBulkUploader.UploadCallback {

    private IReturnLastNodeView mView;
    private Context mContext;
    private Task mTask;
    /**
     * The log shared with the screen; picked photos are appended to its photo list in place, and
     * uploads rewrite those same Photo objects.
     */
    private TaskLog mLog;
    private IHandleTask mHandleTaskService;
    private IWriteTaskLog mWriteTaskLogService;
    private OSSFileBulkUploader mFileBulkUploader;

    /**
     * Creates its own service and uploader instances and registers itself as the uploader's
     * callback, so the upload callbacks below arrive here.
     */
    public ReturnLastNodePresenter(Context context, IReturnLastNodeView view, Task task, TaskLog log) {
        this.mContext = context;
        this.mView = view;
        this.mTask = task;
        this.mLog = log;
        this.mHandleTaskService = new HandleTaskService();
        this.mWriteTaskLogService = new WriteTaskLogService();
        this.mFileBulkUploader = new OSSFileBulkUploader();

        mFileBulkUploader.setCallback(this);
    }

    @Override
    public void onSelectPhotos(final Intent data) {
        // Compression runs on a worker thread. The results are handed back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Paths come from the picker's result intent; an empty selection just posts an
                // empty add and a refresh.
                List<String> list = PhotoPickerActivity.getSelectedPhotos(data);
                final List<Photo> previewPhotos = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    String path = list.get(i);

                    try {
                        List<String> paths = new ArrayList<>();
                        paths.add(path);
                        // Each path is compressed twice as a one-element list, with 150 for the
                        // full image and 10 for the preview, so index 0 of each result belongs to
                        // this photo.
                        List<File> fullImageList = ImageUtil.compress(mContext, paths,  150);
                        List<File> thumbList = ImageUtil.compress(mContext, paths, 10);

                        Photo photo = new Photo();
                        photo.setFullImageUrl(fullImageList.get(0).getAbsolutePath());
                        photo.setPreviewUrl(thumbList.get(0).getAbsolutePath());
                        // Marked local so uploadFiles picks it up when the return is submitted.
                        photo.setLocalPhoto(true);

                        previewPhotos.add(photo);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The log's photo list is mutated on the UI thread. The adapter bound to
                // that list only learns of the change through onShowPhotos.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mLog.getPhotos().addAll(previewPhotos);
                        mView.onShowPhotos();
                    }
                });
            }
        }).start();
    }

    @Override
    public void returnLastNode() {
        // uploadFiles returns true once uploads have started, and commit then waits for
        // onUploadAllFilesFinished; with nothing to upload, commit runs at once.
        if (!uploadFiles()) {
            commit();
        }
    }

    /**
     * Reached either directly or after the last upload; the node return must succeed before the
     * log is committed, and a failure is reported without committing the log.
     */
    private void commit() {
        mView.onUploadFilesFinished();

        mHandleTaskService.returnTaskNode(mTask, new IHandleTask.Callback() {
            @Override
            public void onReturnTaskNodeSuccess(Task task) {
                commitLog();
            }

            @Override
            public void onReturnTaskNodeFailure(Task task, int code, String message) {
                mView.onReturnLastNodeFailure(code, message);
            }
        });
    }

    /**
     * Builds one OSSFile per local photo, with a fresh jpg server name and the Photo as user info
     * so onUploadFileSuccess can update it; for example, 3 photos with 1 local start one upload
     * and report a total of 1.
     */
    private boolean uploadFiles() {
        List<OSSFile> files = new ArrayList<>();
        List<Photo> photos = mLog.getPhotos();

        for (Photo photo : photos) {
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
     * Runs only after the task service has confirmed the node return.
     */
    private void commitLog() {
        mWriteTaskLogService.commitLog(mLog, new IWriteTaskLog.Callback() {
            @Override
            public void onCommitLogSuccess() {
                mView.onReturnLastNodeSuccess();
            }

            @Override
            public void onCommitLogFailure(int code, String message) {
                mView.onReturnLastNodeSuccess();
            }
        });
    }

    @Override
    public void onProgress(float percent, int total, int current) {
        // The uploader passes (percent, total, current) while the view takes (percent, current,
        // total), so the last two arguments swap places here.
        mView.onUploadFilesProgress(percent, current, total);
    }

    @Override
    public void onUploadFileSuccess(OSSFile file) {
        Photo photo = (Photo) file.getUserInfo();

        // The preview URL is the uploaded URL plus the "!min" suffix; for example, a URL ending in
        // a.jpg gives a preview ending in a.jpg!min.
        photo.setPreviewUrl(file.getFileUrl() + "!min");
        photo.setFullImageUrl(file.getFileUrl());
        // Cleared so a later returnLastNode does not upload this photo again.
        photo.setLocalPhoto(false);
    }

    @Override
    public void onUploadFileFailure(OSSFile file, final int errorCode, final String errorMsg) {
        mView.onReturnLastNodeFailure(errorCode, errorMsg);
    }

    @Override
    public void onUploadAllFilesFinished() {
        // Continues the chain once every file has been handled.
        commit();
    }
}
