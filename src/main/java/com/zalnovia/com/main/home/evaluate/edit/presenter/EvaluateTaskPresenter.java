/*
 * Drives the evaluation form: it fetches a previous submission's detail, then the field items,
 * copies the submitted values onto fields with the same item id, and hands the merged list to the
 * view. User edits to text and photos change the shared mItems list in place and update each
 * item's hasValue flag. On submit it checks required fields, then uploads any local photos through
 * the bulk uploader. Each upload callback rewrites its photo's URL, and the whole list is posted
 * only after every file finishes; with no local photos it posts at once.
 */
package com.zalnovia.com.main.home.evaluate.edit.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileBulkUploader;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskOptionsItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskPhotoItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskStarItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskTextItem;
import com.zalnovia.com.main.home.evaluate.edit.model.EvaluateTaskService;
import com.zalnovia.com.main.home.evaluate.edit.model.GetEvaluateTaskDetailService;
import com.zalnovia.com.main.home.evaluate.edit.model.GetEvaluateTaskItemService;
import com.zalnovia.com.main.home.evaluate.edit.model.IEvaluateTask;
import com.zalnovia.com.main.home.evaluate.edit.model.IGetEvaluateTaskDetail;
import com.zalnovia.com.main.home.evaluate.edit.model.IGetEvaluteTaskItem;
import com.zalnovia.com.main.home.evaluate.edit.view.IEvaluateTaskView;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EvaluateTaskPresenter implements IEvaluateTaskPresenter, OSSFileBulkUploader.UploadCallback {
    /**
     * Needed by ImageUtil.compress when picked photos are compressed.
     */
    private Context mContext;
    private IEvaluateTaskView mView;
    private IGetEvaluteTaskItem mGetEvaluteTaskItemService;
    private IGetEvaluateTaskDetail mGetEvaluateTaskDetailService;
    private IEvaluateTask mEvaluateTaskService;

    /**
     * Reports back through this presenter's UploadCallback methods, registered in the constructor.
     */
    private OSSFileBulkUploader mFileBulkUploader;

    /**
     * Field list shown by the view; positions and field indexes coming from the view index into
     * it. requestItems refills this same list object, which is also the one passed to
     * mView.onGetItems.
     */
    private List<EvaluateTaskItem> mItems;
    /**
     * Values from the previous submission; requestItems reads it, so it must be assigned first.
     * Both requestDetail callbacks do that, the failure path with an empty list.
     */
    private List<EvaluateTaskItem> mDetailItems;

    /**
     * Kept with mOverallGrade because commit may run later from onUploadAllFilesFinished and needs
     * both.
     */
    private String mOrderId;
    private int mOverallGrade;

    public EvaluateTaskPresenter(Context context, IEvaluateTaskView view) {
        mContext = context;
        mView = view;
        mGetEvaluteTaskItemService = new GetEvaluateTaskItemService();
        mGetEvaluateTaskDetailService = new GetEvaluateTaskDetailService();
        mEvaluateTaskService = new EvaluateTaskService();

        mFileBulkUploader = new OSSFileBulkUploader();
        // Without this the upload callbacks never reach the presenter and commit after upload
        // never runs.
        mFileBulkUploader.setCallback(this);

        mItems = new ArrayList<>();
    }


    @Override
    public void detachView() {

    }

    @Override
    public void onInputContent(int position, String content) {
        // The cast assumes the item at position is a text item. hasValue is false for null or ""
        // and true for anything else, so a cleared field fails the required check again.
        EvaluateTaskTextItem item = (EvaluateTaskTextItem)mItems.get(position);
        item.setContent(content);
        item.setHasValue(!TextUtils.isEmpty(content));
    }

    @Override
    public void onSelectPhotos(final Intent data) {
        // Runs off the calling thread because every picked path is compressed to files before the
        // item is updated.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bundle extras = data.getExtras();
                // The picker intent must carry the field index, or the wrong item, or a cast
                // failure, results.
                int fieldIndex = extras.getInt("INTENT_KEY_FIELD_INDEX");
                EvaluateTaskPhotoItem item = (EvaluateTaskPhotoItem)mItems.get(fieldIndex);

                List<String> paths = PhotoPickerActivity.getSelectedPhotos(data);
                List<Photo> newPhotos = new ArrayList<>();
                // Starts from the photos already on the item so new picks are appended, e.g. 2
                // existing plus 3 picked gives 5.
                newPhotos.addAll(item.getPhotos());

                for (int i = 0; i < paths.size(); i++) {
                    String path = paths.get(i);
                    try {
                        List<String> list = new ArrayList<>();
                        list.add(path);
                        // Each path is compressed twice, with 150 and with 10, giving the
                        // full-image file and the preview file.
                        List<File> fullImageFiles = ImageUtil.compress(mContext, list, 150);
                        List<File> previewFiles = ImageUtil.compress(mContext, list, 10);
                        Photo photo = new Photo();
                        photo.setFullImageUrl(fullImageFiles.get(0).getAbsolutePath());
                        photo.setPreviewUrl(previewFiles.get(0).getAbsolutePath());
                        photo.setLocalPhoto(true);
                        newPhotos.add(photo);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The item gets a new list; hasValue then follows its size.
                item.setPhotos(newPhotos);
                item.setHasValue(newPhotos.size() > 0);

                mView.notifyDataSetChanged();
            }
        }).start();
    }

    @Override
    public void onRemovePhoto(int fieldIndex, int photoIndex) {
        EvaluateTaskPhotoItem item = (EvaluateTaskPhotoItem)mItems.get(fieldIndex);
        List<Photo> photos = item.getPhotos();
        // Removes in place from the item's own list, so photoIndex must be within it.
        photos.remove(photoIndex);
        item.setHasValue(photos.size() > 0);

        mView.notifyDataSetChanged();
    }



    @Override
    public void requestItems() {
        mGetEvaluteTaskItemService.requestItems(new IGetEvaluteTaskItem.Callback() {
            @Override
            public void onGetItems(List<EvaluateTaskItem> items) {
                // Clears and refills rather than reassigning, keeping the list object the view
                // already holds.
                mItems.clear();
                mItems.addAll(items);

                // Copy the previously submitted values onto the matching fields
                for (EvaluateTaskItem item: mItems) {
                    // Every field is compared against every detail item by item id; if two detail
                    // items share an id, the later one's values win.
                    for (EvaluateTaskItem detailItem: mDetailItems) {
                        if (item.getItemId().equals(detailItem.getItemId())) {
                            // Type decides the cast: photo, then overall or star, then any type
                            // other than radio, check box and drop options is treated as text, and
                            // those three as options.
                            if (item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_PHOTO) {
                                EvaluateTaskPhotoItem photoItem = (EvaluateTaskPhotoItem)item;
                                EvaluateTaskPhotoItem detailPhotoItem = (EvaluateTaskPhotoItem)detailItem;
                                photoItem.setPhotos(detailPhotoItem.getPhotos());

                            }else if (item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_OVERALL ||
                                      item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_STAR) {
                                EvaluateTaskStarItem starItem = (EvaluateTaskStarItem)item;
                                EvaluateTaskStarItem detailStarItem = (EvaluateTaskStarItem)detailItem;

                                starItem.setScore(detailStarItem.getScore());
                                starItem.setSelectedTags(detailStarItem.getSelectedTags());

                            }else if (item.getType() != EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_RADIO &&
                                      item.getType() != EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_CHECK_BOX &&
                                      item.getType() != EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_DROP_OPTIONS){
                                EvaluateTaskTextItem textItem = (EvaluateTaskTextItem)item;
                                EvaluateTaskTextItem detailTextItem = (EvaluateTaskTextItem)detailItem;

                                textItem.setContent(detailTextItem.getContent());

                            }else {

                                EvaluateTaskOptionsItem optionsItem = (EvaluateTaskOptionsItem)item;
                                EvaluateTaskOptionsItem detailOptionsItem = (EvaluateTaskOptionsItem)detailItem;


                                optionsItem.setContent(detailOptionsItem.getContent());
                                optionsItem.setSelectedOptions(detailOptionsItem.getSelectedOptions());

                            }

                            // Copies the stored hasValue so a prefilled required field passes
                            // checkRequiredField without being edited.
                            item.setHasValue(detailItem.isHasValue());
                        }
                    }
                }

                mView.onGetItems(mItems);
            }

            @Override
            public void onGetItemsFailure(int errorCode, String errorMsg) {
                mView.onGetItemsFailure(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void requestDetail(String orderId) {
        mGetEvaluateTaskDetailService.requestEvaluateTaskDetail(orderId, new IGetEvaluateTaskDetail.Callback() {
            @Override
            public void onGetEvaluateTaskDetail(int overallGrade, List<EvaluateTaskItem> items) {
                mOverallGrade = overallGrade;
                mDetailItems = items;
                // The field list is requested only after the detail arrives, because the merge in
                // requestItems needs mDetailItems.
                requestItems();//获取字段项
                mView.onGetEvaluateDetail(overallGrade);
            }

            @Override
            public void onGetEvaluateTaskDetailFailure(int errorCode, String errorMsg) {
                // The error is reported, but the fields still load, left unfilled because the
                // detail list is empty.
                mView.onGetItemsFailure(errorCode, errorMsg);
                mDetailItems = new ArrayList<>();
                requestItems();
            }
        });
    }

    @Override
    public void evaluateTask(String orderId, int overallGrade) {
        mOrderId = orderId;
        mOverallGrade = overallGrade;

        // Validation runs before any upload, so an empty required field stops the submit with
        // nothing sent.
        if (!checkRequiredField()) {
            return;
        }

        // When files are uploading, commit is deferred to onUploadAllFilesFinished; otherwise it
        // runs here.
        boolean hasFiles = uploadFiles();
        if (!hasFiles) {
            commit();
        }
    }


    private boolean checkRequiredField() {
        // Stops at the first required field without a value, in list order, so only one message is
        // shown, built from that item's title.
        for (EvaluateTaskItem item: mItems) {
            if (item.isRequired() && !item.isHasValue()) {
                mView.onEvaluateTaskFailure(0, item.getTitle() + "不能为空");
                return false;
            }
        }
        return true;
    }

    private boolean uploadFiles() {
        List<OSSFile> files = new ArrayList<>();
        for (EvaluateTaskItem item: mItems) {
            if (item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_PHOTO) {
                EvaluateTaskPhotoItem photoItem = (EvaluateTaskPhotoItem)item;
                for (Photo photo: photoItem.getPhotos()) {
                    // Only photos flagged local are uploaded; onUploadFileSuccess clears the flag,
                    // so a photo already uploaded is skipped on a retry.
                    if (photo.isLocalPhoto()) {
                        OSSFile file = new OSSFile();
                        file.setFileUrl(photo.getFullImageUrl());
                        // A server file name with a jpg extension is generated for each upload.
                        file.setFileName(FileUtil.getServerFileName("jpg", true));
                        // The Photo travels with the file so onUploadFileSuccess can update it.
                        file.setUserInfo(photo);
                        files.add(file);
                    }
                }
            }
        }
        if (files.size() > 0) {
            mView.onStartUploadingFiles(files.size());
            mFileBulkUploader.startUploading(files);
        }

        return files.size() > 0;
    }

    private void commit() {
        // Sends mItems as they are now, with uploaded photos already pointing at their uploaded
        // URLs.
        mEvaluateTaskService.evaluateTask(mOrderId, mOverallGrade, mItems, new IEvaluateTask.Callback() {
            @Override
            public void onEvaluateTaskSuccess() {
                mView.onEvaluateTaskSuccess();
            }

            @Override
            public void onEvaluateTaskFailure(int errorCode, String errorMsg) {
                mView.onEvaluateTaskFailure(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onProgress(float progress, int completedCount, int totalCount) {
        mView.onUploadFilesProgress(progress, completedCount, totalCount);
    }

    @Override
    public void onUploadFileSuccess(OSSFile file) {
        // Points the photo's full image at the uploaded file's URL and marks it non-local, so it
        // is sent as uploaded and not uploaded again.
        if (file.getUserInfo() instanceof Photo) {
            Photo photo = (Photo)file.getUserInfo();
            photo.setFullImageUrl(file.getFileUrl());
            photo.setLocalPhoto(false);
        }
    }

    @Override
    public void onUploadFileFailure(OSSFile file, int errorCode, String errorMsg) {
        // A failed file is shown to the user as a failed evaluation.
        mView.onEvaluateTaskFailure(errorCode, errorMsg);
    }

    @Override
    public void onUploadAllFilesFinished() {
        // The deferred submit from evaluateTask, made once the uploader reports all files
        // finished.
        commit();
    }
}
