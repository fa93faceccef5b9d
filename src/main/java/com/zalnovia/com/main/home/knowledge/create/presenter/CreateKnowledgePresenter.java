/*
 * Drives the create-knowledge screen: it builds the fixed list of edit rows, checks the shared
 * KnowledgeDoc that the view fills in, and submits it. A submission without a cover commits at
 * once. With a cover, it first uploads the image through OSSFileUploader, writes the resulting URL
 * back into the doc, and then commits. Each path ends at the view's onCreateKnowledgeSuccess or
 * onCreateKnowledgeFailure; validation failures use status code 0.
 */
package com.zalnovia.com.main.home.knowledge.create.presenter;

import android.text.TextUtils;

import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileUploader;
import com.zalnovia.com.main.home.knowledge.create.bean.EditKnowledgeItem;
import com.zalnovia.com.main.home.knowledge.create.model.CreateKnowledgeService;
import com.zalnovia.com.main.home.knowledge.create.model.ICreateKnowledge;
import com.zalnovia.com.main.home.knowledge.create.view.ICreateKnowledgeView;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;
import com.zalnovia.com.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateKnowledgePresenter implements ICreateKnowledgePresenter {

    private ICreateKnowledgeView mView;
    /**
     * The caller's doc object itself: fields are read only when a submission starts, and the cover
     * field is overwritten after an upload.
     */
    private KnowledgeDoc         mDoc;

    private ICreateKnowledge mCreateKnowledgeService;
    private OSSFileUploader  mFileUploader;

    public CreateKnowledgePresenter(ICreateKnowledgeView view, KnowledgeDoc doc) {
        this.mView = view;
        this.mDoc = doc;

        mCreateKnowledgeService = new CreateKnowledgeService();
        mFileUploader = new OSSFileUploader();
    }

    @Override
    public List<EditKnowledgeItem> loadItems() {
        // The four arrays are parallel and read by the same index; the loop is bounded by
        // fieldTypes.length, so a shorter titles, hints or sectionTypes array would throw
        // ArrayIndexOutOfBoundsException.
        String[] titles = new String[] {
                "标题",
                "",
                "",
                "封面",
                "知识分类",
                "允许对外分享"
        };

        String[] hints = new String[] {
                "请输入标题",
                "请输入内容",
                "",
                "",
                "请选择",
                ""
        };

        // Array order is row order: title, content, a header, then cover, category and share.
        int[] sectionTypes = new int[] {
                EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_TITLE,
                EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_CONTENT,
                EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_HEADER,
                EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_COVER,
                EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_CATEGORY,
                EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_SHARE
        };

        int[] fieldTypes = new int[] {
                EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SINGLE_LINE,
                EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_MULTI_LINE,
                EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_HEADER,
                EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_IMAGE,
                EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SUBTITLE,
                EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SWITCH,
        };

        List<EditKnowledgeItem> list = new ArrayList<>();

        for (int i = 0; i < fieldTypes.length; i++) {
            String title = titles[i];
            String hint = hints[i];
            int type = sectionTypes[i];
            int fieldType = fieldTypes[i];

            // A row is a header exactly when its field type is HEADER, so only the third row gets
            // isHeader true.
            EditKnowledgeItem item = new EditKnowledgeItem(title, hint, type, fieldType, fieldType == EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_HEADER);
            list.add(item);
        }

        return list;
    }

    @Override
    public void createKnowledge() {
        // isValidInfo has already reported its own failure to the view, so this just stops.
        if (!isValidInfo()) {
            return;
        }

        // Whether a cover is set picks the path: none means a direct commit, otherwise commit runs
        // only after the upload succeeds.
        if (TextUtils.isEmpty(mDoc.getCover())) {
            commit();
        } else {
            uploadCover();
        }
    }

    private boolean isValidInfo() {
        // Checks run in order and the first failure returns, so the view gets one message at a
        // time. A category counts only if it is non-null with a non-empty id, the same condition
        // the service uses to send categoryId.
        if (TextUtils.isEmpty(mDoc.getTitle())) {
            mView.onCreateKnowledgeFailure(0, "请填写标题");
            return false;
        }

        if (TextUtils.isEmpty(mDoc.getContent())) {
            mView.onCreateKnowledgeFailure(0, "请填写内容");
            return false;
        }

        if (mDoc.getCategory() == null || TextUtils.isEmpty(mDoc.getCategory().getCategoryId())) {
            mView.onCreateKnowledgeFailure(0, "请选择知识分类");
            return false;
        }

        return true;
    }

    public void uploadCover() {
        // The OSSFile starts with the doc's current cover URL; after a successful upload the doc
        // takes whatever URL this object then holds.
        final OSSFile file = new OSSFile();
        file.setFileUrl(mDoc.getCover());
        // The server file name always gets a jpg extension, whatever the source image format.
        file.setFileName(FileUtil.getServerFileName("jpg", true));

        mFileUploader.uploadFile(file, new OSSFileUploader.Callback() {
            @Override
            public void onUploadFileSuccess() {
                // The cover is replaced before commit so the request carries the uploaded URL. If
                // the commit then fails, the doc keeps this URL, and a retry takes the upload path
                // again because the cover is non-empty.
                mDoc.setCover(file.getFileUrl());
                commit();
            }

            @Override
            public void onUploadFileFailure(int statusCode, String errorMsg) {
                // An upload failure ends the flow here, and commit is never called.
                mView.onCreateKnowledgeFailure(statusCode, errorMsg);
            }

            @Override
            public void onUploadFileProgress(float percent) {

            }
        });
    }

    public void commit() {
        // Service results go straight to the view with no thread switch in this class.
        mCreateKnowledgeService.createKnowledge(mDoc, new ICreateKnowledge.Callback() {
            @Override
            public void onCreateKnowledgeSuccess() {
                mView.onCreateKnowledgeSuccess();
            }

            @Override
            public void onCreateKnowledgeFailure(int statusCode, String errorMsg) {
                mView.onCreateKnowledgeFailure(statusCode, errorMsg);
            }
        });
    }
}
