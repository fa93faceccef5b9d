/*
 * Drives the charge screen. Picked images become compressed local photos. When payment is
 * confirmed, every photo still marked local is uploaded, and the charge is then submitted through
 * ICharge, with each stage reported to IChargeView. The photo list passed to the constructor is
 * kept and changed in place: selectPhotos appends to it, and each upload success rewrites a Photo
 * to its uploaded URL. A view holding the same list sees both changes. Once the uploader reports
 * that all files are finished, commit sends the updated list.
 */
package com.zalnovia.com.main.home.task.detail.charge.chargecode.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileBulkUploader;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.model.ChargeService;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.model.ICharge;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.view.IChargeView;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChargeCodePayPresenter implements IChargeCodePayPresenter, OSSFileBulkUploader.UploadCallback {

    private IChargeView mView;
    private Context mContext;

    private String mOrderId;
    private boolean mAddSupplementMoney;
    private List<ChargeItem> mItems;
    private double mTotalMoney;
    private String mRemark;
    private int mChannel;
    /**
     * Held by reference, not copied: selectPhotos adds to it and onUploadFileSuccess edits its
     * elements, and both changes are visible to whoever passed it in.
     */
    private List<Photo> mPhotos;

    private ICharge mChargeService;
    private OSSFileBulkUploader mFileBulkUploader;

    public ChargeCodePayPresenter(Context context, IChargeView view, String orderId, boolean addSupplementMoney, List<ChargeItem> items, double totalMoney, String remark, int channel, List<Photo> photos) {
        mContext = context;
        mView = view;

        mOrderId = orderId;
        mAddSupplementMoney = addSupplementMoney;
        mItems = items;
        mTotalMoney = totalMoney;
        mRemark = remark;
        mChannel = channel;
        mPhotos = photos;

        mChargeService = new ChargeService();
        mFileBulkUploader = new OSSFileBulkUploader();
        // Registers this presenter as the uploader's callback, so the progress, per-file and
        // all-finished events arrive in the methods at the end of this class.
        mFileBulkUploader.setCallback(this);
    }

    @Override
    public void selectPhotos(final Intent data) {
        // Compression runs on a background thread. The list is appended to and onShowPhotos is
        // called back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> photoPaths = PhotoPickerActivity.getSelectedPhotos(data);
                List<Photo> photos = new ArrayList<>();
                for (int i=0; i<photoPaths.size(); i++) {
                    String path = photoPaths.get(i);
                    // Each path is compressed twice, once for the full image and once for the
                    // preview. It is wrapped in a one-element list because compress takes a list.
                    try {
                        List<String> p = new ArrayList<>();
                        p.add(path);
                        // 压缩原图
                        List<File> files = ImageUtil.compress(mContext, p, 150);
                        // 压缩预览图
                        List<File> previewFiles = ImageUtil.compress(mContext, p, 10);
                        Photo photo = new Photo();
                        photo.setFullImageUrl(files.get(0).getAbsolutePath());
                        photo.setPreviewUrl(previewFiles.get(0).getAbsolutePath());
                        photo.setLocalPhoto(true);
                        photos.add(photo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The shared list and the view are touched only on the main looper, after every
                // image has been processed. The view therefore gets one onShowPhotos per batch,
                // even when all images failed.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mPhotos.addAll(photos);
                        mView.onShowPhotos();
                    }
                });
            }
        }).start();
    }

    @Override
    public void confirmPay() {
        // uploadFiles returns true when it started an upload; commit then waits for
        // onUploadAllFilesFinished. With no local photos the charge is submitted at once.
        if (!uploadFiles()) {
            commit();
        }
    }

    private boolean uploadFiles() {
        List<OSSFile> files = new ArrayList<>();
        for (Photo photo : mPhotos) {
            // Photos already switched to a remote URL by an earlier upload are skipped, so
            // confirming again after a failed upload sends only the photos still local.
            if (photo.isLocalPhoto()) {
                OSSFile file = new OSSFile();
                file.setFileUrl(photo.getFullImageUrl());
                file.setFileName(FileUtil.getServerFileName("jpg", true));
                // The Photo travels with the file as user info so that onUploadFileSuccess can
                // find and update it.
                file.setUserInfo(photo);

                files.add(file);
            }
        }
        if (files.size() > 0) {
            mView.onStartUploadingFiles(files.size());
            mFileBulkUploader.startUploading(files);
        }
        // True exactly when at least one upload was started.
        return files.size() > 0;
    }

    private void commit() {
        // Called even when nothing was uploaded; the view uses it to switch to its submitting
        // indicator.
        mView.onUploadFilesFinished();
        mChargeService.charge(mOrderId, mAddSupplementMoney, mItems, mTotalMoney, mRemark, mChannel, mPhotos, new ICharge.Callback() {
            @Override
            public void onCommitSuccess() {
                mView.onCommitLogSuccess();
            }

            @Override
            public void onCommitFailure(int code, String errMsg) {
                mView.onCommitLogFailure(code, errMsg);
            }
        });
    }

    @Override
    public void onProgress(float rate, int fileCount, int currentFileIndex) {
        mView.onUploadFilesProgress(rate, fileCount, currentFileIndex);
    }

    @Override
    public void onUploadFileSuccess(OSSFile file) {
        // The cast holds because uploadFiles set each file's user info to its Photo. The file URL
        // read here replaces the local path, and clearing the local flag keeps this photo out of
        // any later upload.
        Photo photo = (Photo) file.getUserInfo();
        photo.setFullImageUrl(file.getFileUrl());
        photo.setLocalPhoto(false);
    }

    @Override
    public void onUploadFileFailure(OSSFile file, int errorCode, String errorMsg) {
        // Upload errors share the view's commit-failure path, so the screen dismisses its progress
        // indicator and shows the message.
        mView.onCommitLogFailure(errorCode, errorMsg);
    }

    @Override
    public void onUploadAllFilesFinished() {
        // The charge is sent only after the uploader reports all files finished, so the photos
        // carry their uploaded URLs.
        commit();
    }

}
