/*
 * Shows one remote file's name, size and type icon, and lets the user download, cancel or open it.
 * initData reads the file from the intent and picks an OSS or HTTP downloader based on isOSSFile.
 * initView then asks LitePal for a FileMap row with the same URL. Such a row means the file was
 * downloaded before, and the screen shows only the Open button. A successful download saves that
 * row, which later supplies the name that openFile uses. fileNotExist, downloadFile and fileExist
 * each set the visibility of all buttons and the progress bar, and these visibility settings are
 * the only state the screen keeps.
 */
package com.zalnovia.com.common.activity.filepreview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.filepreview.bean.FileMap;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.helper.filetransfer.HTTPFileDownloader;
import com.zalnovia.com.helper.filetransfer.IFileDownloader;
import com.zalnovia.com.helper.filetransfer.OSSFileDownloader;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.OpenFileUtil;

import java.util.List;

import org.litepal.LitePal;

public class FilePreviewActivity extends NavigationBackActivity {

    @BindView(R.id.iv_icon)
    ImageView mFileIcon;

    @BindView(R.id.tv_file_name)
    TextView mFileNameText;

    @BindView(R.id.tv_file_size)
    TextView mFileSizeText;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.btn_download)
    Button mDownloadButton;

    @BindView(R.id.btn_cancel)
    Button mCancelButton;

    @BindView(R.id.btn_open)
    Button mOpenButton;

    /**
     * Comes from the intent extra "INTENT_KEY_FILE"; initData and initView both dereference it.
     */
    File mFile;
    String mFileStorePath;
    String mFileSaveName;
    IFileDownloader mFileDownloader;
    /**
     * Set by checkFileExist or by a successful download; openFile reads the saved name from it.
     */
    FileMap mFileMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mFile = getIntent().getParcelableExtra("INTENT_KEY_FILE");
        // The downloader is chosen once, so download and cancel always act on the same instance.
        if (mFile.isOSSFile()) {
            mFileDownloader = new OSSFileDownloader();
        } else {
            mFileDownloader = new HTTPFileDownloader();
        }
    }

    private void initView() {
        configureToolbar("文件预览", true);
        mFileNameText.setText(mFile.getName());
        mFileSizeText.setText(mFile.getFileSize());
        // The switch has no default branch, so any other type value keeps whatever icon the layout
        // declares.
        switch (mFile.getFileType()) {
            case File.FILE_TYPE_WORD:
                mFileIcon.setImageResource(R.drawable.ic_file_preview_word);
                break;
            case File.FILE_TYPE_EXCEL:
                mFileIcon.setImageResource(R.drawable.ic_file_preview_xls);
                break;
            case File.FILE_TYPE_PPT:
                mFileIcon.setImageResource(R.drawable.ic_file_preview_ppt);
                break;
            case File.FILE_TYPE_PDF:
                mFileIcon.setImageResource(R.drawable.ic_file_preview_pdf);
                break;
            case File.FILE_TYPE_UNKNOWN:
                mFileIcon.setImageResource(R.drawable.ic_file_preview_unknown);
                break;
        }
        if (checkFileExist()) {
            fileExist();
        } else {
            fileNotExist();
        }
    }

    private boolean checkFileExist() {
        // The URL is the lookup key; when several rows match, only the first one is used.
        List<FileMap> fileMapList = LitePal.where("url = ?", mFile.getUrl()).find(FileMap.class);
        if (fileMapList.size() > 0) {
            mFileMap = fileMapList.get(0);
            return true;
        } else {
            return false;
        }
    }

    private void fileExist() {
        mProgressBar.setVisibility(View.GONE);
        mDownloadButton.setVisibility(View.GONE);
        mCancelButton.setVisibility(View.GONE);
        mOpenButton.setVisibility(View.VISIBLE);
    }

    private void fileNotExist() {
        mDownloadButton.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mCancelButton.setVisibility(View.GONE);
        mOpenButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_download)
    void downloadFile() {
        mDownloadButton.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        // Element [0] is the storage path handed to the downloader, and element [1] is the save
        // name recorded in the FileMap.
        String[] filePath = FileUtil.getDownloadFilePath(this, mFile.getName());
        mFileStorePath = filePath[0];
        mFileSaveName = filePath[1];
        mFileDownloader.downloadFile(mFile.getUrl(), mFileStorePath, new IFileDownloader.Callback() {
            @Override
            public void onDownloadFileProgress(float progress) {
                // The fraction is scaled by 100 and truncated by the int cast; for example, 0.375
                // gives 37.
                mProgressBar.setProgress((int) (progress * 100));
            }

            @Override
            public void onDownloadFileSuccess() {
                // The row is saved before the UI switch, so reopening this screen for the same URL
                // finds it in checkFileExist.
                FileMap fileMap = new FileMap();
                fileMap.setUrl(mFile.getUrl());
                fileMap.setName(mFileSaveName);
                fileMap.save();
                mFileMap = fileMap;
                // The view change is posted through runOnUiThread so it runs on the main thread
                // whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fileExist();
                    }
                });
            }

            @Override
            public void onDownloadFileFailure(int errCode, String errMessage) {
                showToast(errMessage, 0);
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    void cancelDownload() {
        // After cancelling, the layout returns to the not-downloaded state so the Download button
        // is offered again.
        mFileDownloader.cancel();
        fileNotExist();
    }

    @OnClick(R.id.btn_open)
    void openFile() {
        // The path is built from the app's internal files directory, the "/files/" segment and the
        // name stored in the FileMap.
        String filePath = getFilesDir() + "/files/" + mFileMap.getName();
        OpenFileUtil.openFile(getContext(), filePath);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_file_preview;
    }
}
