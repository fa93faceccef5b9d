/*
 * Saves a task's new time together with a log entry. The time is sent first, then any photos still
 * on the device are uploaded, and only then is the log committed. The log object is shared state:
 * picking photos appends to its list, uploads rewrite those photos in place, and the final commit
 * sends it. The presenter is also the uploader's callback, so the upload callbacks carry the save
 * forward.
 */
package com.zalnovia.com.main.home.task.detail.updatetime.presenter;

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
import com.zalnovia.com.main.home.task.detail.log.model.IWriteTaskLog;
import com.zalnovia.com.main.home.task.detail.log.model.WriteTaskLogService;
import com.zalnovia.com.main.home.task.detail.updatetime.model.IUpdateTaskTime;
import com.zalnovia.com.main.home.task.detail.updatetime.model.UpdateTaskTimeService;
import com.zalnovia.com.main.home.task.detail.updatetime.view.IUpdateTaskTimeView;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UpdateTaskTimePresenter implements IUpdateTaskTimePresenter, OSSFileBulkUploader.UploadCallback {
    private Context mContext;
    private IUpdateTaskTime mUpdateTaskTimeService;
    private IUpdateTaskTimeView mView;
    private Task mTask;
    private TaskLog mLog;
    private IWriteTaskLog mWriteTaskLogService;
    private OSSFileBulkUploader mFileBulkUploader;

    /**
     * The task and log are kept by reference, and the log's photo list must not be null, since
     * photo picking and uploading both use it.
     */
    public UpdateTaskTimePresenter(Context context, IUpdateTaskTimeView view, Task task, TaskLog log) {
        mContext = context;
        mView = view;
        mTask = task;
        mLog = log;
        mUpdateTaskTimeService = new UpdateTaskTimeService();
        mWriteTaskLogService = new WriteTaskLogService();
        mFileBulkUploader = new OSSFileBulkUploader();
        // Registering this presenter lets onUploadAllFilesFinished resume the save once uploads
        // end.
        mFileBulkUploader.setCallback(this);
    }

    @Override
    public void onSelectPhotos(Intent data) {
        // Compression does file IO, so it runs off the calling thread; the result is posted back
        // to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> paths = PhotoPickerActivity.getSelectedPhotos(data);
                List<Photo> photos = new ArrayList<>();
                for (int i = 0; i < paths.size(); ++i) {
                    String path = paths.get(i);
                    try {
                        // Each path is compressed twice, once for the full image and once for the
                        // preview, and each call gets a one-element list. A photo whose
                        // compression throws IOException is skipped, and the rest still go ahead.
                        List<String> onePath = new ArrayList<String>();
                        onePath.add(path);
                        List<File> fullFiles = ImageUtil.compress(mContext,
                                onePath, 150);
                        List<File> previewFiles = ImageUtil.compress(mContext,
                                onePath, 10);
                        Photo photo = new Photo();
                        photo.setFullImageUrl(fullFiles.get(0).getAbsolutePath());
                        photo.setPreviewUrl(previewFiles.get(0).getAbsolutePath());
                        // Marked local so uploadFiles picks it up later; its URLs stay file paths
                        // until an upload replaces them.
                        photo.setLocalPhoto(true);
                        photos.add(photo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The log's photo list is changed on the main thread, where the adapter reads it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mLog.getPhotos().addAll(photos);
                        mView.onShowPhotos();
                    }
                });
            }
        }).start();
    }

    @Override
    public void updateTaskTime() {
        // The log is committed only after the time change succeeds. A failed time change ends the
        // flow with no upload and no log.
        mUpdateTaskTimeService.updateTaskTime(mTask, new IUpdateTaskTime.Callback() {

            @Override
            public void onUpdateTaskTimeSuccess() {
                commitLog();
            }

            @Override
            public void onUpdateTaskTimeFailure(int code, String message) {
                mView.onUpdateTaskTimeFailure(code, message);
            }
        });
    }

    private void commitLog() {
        // uploadFiles returns true when an upload has started, and sendLog then runs later from
        // onUploadAllFilesFinished. With no local photos, the log is sent at once.
        if (!uploadFiles()) {
            sendLog();
        }
    }

    /**
     * Collects only local photos. For example, with three photos of which two are local, the view
     * is told 2, both go to the uploader, and true is returned. Each OSSFile carries its Photo as
     * user info, so the success callback can update that photo.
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

    @Override
    public void onProgress(float progress, int totalCount, int succeededCount) {
        // The uploader gives the total before the succeeded count, while the view takes the
        // succeeded count first, so the arguments are swapped here.
        mView.onUploadFilesProgress(progress, succeededCount, totalCount);
    }

    @Override
    public void onUploadFileSuccess(OSSFile file) {
        // The shared Photo is rewritten in place, so the log sent later holds server URLs instead
        // of local paths. The preview URL is the file URL with a fixed suffix added.
        Photo photo = (Photo) file.getUserInfo();
        photo.setPreviewUrl(file.getFileUrl() + "!min");
        photo.setFullImageUrl(file.getFileUrl());
        photo.setLocalPhoto(false);
    }

    @Override
    public void onUploadFileFailure(OSSFile file, int code, String message) {
        // Reported through the same view method as a failed time change.
        mView.onUpdateTaskTimeFailure(code, message);
    }

    @Override
    public void onUploadAllFilesFinished() {
        sendLog();
    }

    private void sendLog() {
        // The view is told uploading finished even on the path where nothing was uploaded.
        mView.onUploadFilesFinished();
        // The view hears of overall success only once the log commit succeeds.
        mWriteTaskLogService.commitLog(mLog, new IWriteTaskLog.Callback() {
            @Override
            public void onCommitLogSuccess() {
                mView.onUpdateTaskTimeSuccess();
            }

            @Override
            public void onCommitLogFailure(int code, String message) {
                mView.onUpdateTaskTimeFailure(code, message);
            }
        });
    }
}
