/*
 * Drives the create-notice screen: it supplies the fixed list of form rows and, on submit,
 * validates the shared Notice, uploads the cover first if one is set, then hands the notice to the
 * create service. The same Notice object is read by validation, rewritten with the uploaded cover
 * URL, and sent by commit, so the order validate, upload, commit matters. Every outcome, including
 * validation errors, reaches the view through onCreateNoticeSuccess or onCreateNoticeFailure.
 */
package com.zalnovia.com.main.message.notice.create.presenter;

import android.text.TextUtils;

import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileUploader;
import com.zalnovia.com.main.message.notice.create.bean.EditNoticeItem;
import com.zalnovia.com.main.message.notice.create.model.CreateNoticeService;
import com.zalnovia.com.main.message.notice.create.model.ICreateNotice;
import com.zalnovia.com.main.message.notice.create.view.ICreateNoticeView;
import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateNoticePresenter implements ICreateNoticePresenter {

    private ICreateNoticeView mView;
    private OSSFileUploader mFileUploader;
    private ICreateNotice mCreateNoticeService;
    /**
     * Held by reference from the caller and changed in place when the cover upload succeeds.
     */
    private Notice mNotice;

    public CreateNoticePresenter(ICreateNoticeView view, Notice notice) {
        mView = view;
        mNotice = notice;
        mFileUploader = new OSSFileUploader();
        mCreateNoticeService = new CreateNoticeService();
    }

    @Override
    public List<EditNoticeItem> loadItems() {
        // Five rows are built from parallel arrays read at the same index, so every array must be
        // at least as long as titles. Only index 2, whose click value is 0, gets true as the last
        // constructor argument.
        String[] titles = {"标题", "", "", "封面", "通知范围"};
        String[] hints = {"请输入标题", "请输入内容", "", "", ""};
        int[] types = {1, 2, 0, 3, 4};
        int[] clicks = {1, 2, 0, 3, 4};
        List<EditNoticeItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String hint = hints[i];
            int type = types[i];
            int click = clicks[i];
            items.add(new EditNoticeItem(title, hint, type, click, click == 0));
        }
        return items;
    }

    @Override
    public void createNotice() {
        // Validation failures are already reported to the view inside isValidInfo, so nothing is
        // sent.
        if (!isValidInfo()) return;
        if (TextUtils.isEmpty(mNotice.getCover())) {
            // 无封面图
            commit();
        } else {
            // 有封面图
            uploadCover();
        }
    }

    /**
     * Checks the title before the content and stops at the first empty one, reporting it with
     * error code 0.
     */
    private boolean isValidInfo() {
        if (TextUtils.isEmpty(mNotice.getTitle())) {
            mView.onCreateNoticeFailure(0, "请填写标题");
            return false;
        }
        if (TextUtils.isEmpty(mNotice.getContent())) {
            mView.onCreateNoticeFailure(0, "请填写内容");
            return false;
        }
        return true;
    }

    public void uploadCover() {
        final OSSFile file = new OSSFile();
        file.setFileUrl(mNotice.getCover());
        file.setFileName(FileUtil.getServerFileName("jpg", true));
        mFileUploader.uploadFile(file, new OSSFileUploader.Callback() {
            @Override
            public void onUploadFileSuccess() {
                // 保存封面图
                mNotice.setCover(file.getFileUrl());

                // 提交创建通知信息
                commit();
            }

            @Override
            public void onUploadFileProgress(float progress) {

            }

            @Override
            public void onUploadFileFailure(int errorCode, String errorMessage) {
                mView.onCreateNoticeFailure(errorCode, errorMessage);
            }
        });
    }

    public void commit() {
        mCreateNoticeService.createNotice(mNotice, new ICreateNotice.Callback() {
            @Override
            public void onCreateNoticeSuccess() {
                mView.onCreateNoticeSuccess();
            }

            @Override
            public void onCreateNoticeFailure(int errorCode, String errorMessage) {
                mView.onCreateNoticeFailure(errorCode, errorMessage);
            }
        });
    }
}
