package com.zalnovia.com.common.activity.filepicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.activity.filepicker.adapter.FileAdapter;
import com.zalnovia.com.common.activity.filepicker.bean.FileBean;
import com.zalnovia.com.common.activity.filepicker.util.FileComparator;
import com.zalnovia.com.common.activity.filepicker.util.FilePickerFilter;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.databinding.ActivityFilePickerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks files, from the app's folder (customPath) or from the device's storage: tapping a folder
 * opens it, back goes up a level, tapping a file ticks it. 确定 hands the ticked files back with
 * the caller's extras (e.g. INTENT_KEY_FIELD_INDEX); read them with getSelectedFiles.
 */
public class FilePickerActivity extends BaseActivity {

    private static final String EXTRA_CUSTOM_PATH = "EXTRA_CUSTOM_PATH";
    private static final String EXTRA_SELECTED_FILES = "EXTRA_SELECTED_FILES";

    private ActivityFilePickerBinding mBinding;
    private FileAdapter mAdapter;
    /**
     * Openings refill this list in place. The click listener indexes it by adapter position, so it
     * must stay in step with the adapter.
     */
    private List<FileBean> mFiles = new ArrayList<>();
    /**
     * Holds the ticks across folders and goes into the result as a Serializable. It is matched
     * with FileBean.equals, so a bean rebuilt for a revisited folder shows as ticked only if
     * equals treats it as the same file.
     */
    private ArrayList<FileBean> mSelectedFiles = new ArrayList<>();

    // The folder a segment starts in; back above it closes the picker.
    private java.io.File mRootDir;
    private java.io.File mCurrentDir;

    @SuppressWarnings("unchecked")
    public static List<FileBean> getSelectedFiles(Intent intent) {
        return (List<FileBean>) intent.getSerializableExtra(EXTRA_SELECTED_FILES);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_file_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        // Binds to the first child of the content frame, so the layout from getLayoutResId must
        // already be set by super.onCreate.
        mBinding = ActivityFilePickerBinding.bind(content.getChildAt(0));

        mAdapter = new FileAdapter(mFiles);
        mAdapter.setListener(new FileAdapter.FileAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickFile(mFiles.get(position));
            }
        });
        mBinding.rvFile.setAdapter(mAdapter);
        mBinding.rvFile.setLayoutManager(new LinearLayoutManager(this));

        mBinding.btnBack.setOnClickListener(v -> onBackPressed());
        mBinding.btnConfirm.setOnClickListener(v -> confirm());
        mBinding.segmentControl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                openRoot(checkedId == R.id.btn_device);
            }
        });
        // Checking the segment fires the listener, which opens the first root. The adapter must
        // therefore be set before this line.
        mBinding.btnApp.setChecked(true);
        // Starts the label at zero bytes and 确定(0).
        updateTotalSize();
    }

    private void openRoot(boolean device) {
        String customPath = getIntent().getStringExtra(EXTRA_CUSTOM_PATH);
        // Without a customPath both segments list external storage.
        if (device || customPath == null) {
            mRootDir = Environment.getExternalStorageDirectory();
        } else {
            mRootDir = new java.io.File(customPath);
            // Creates the app folder so that a first visit lists an empty folder. The result is
            // not checked.
            mRootDir.mkdirs();
        }
        openDir(mRootDir);
    }

    private void openDir(java.io.File dir) {
        mCurrentDir = dir;
        mFiles.clear();
        // listFiles returns null for an unreadable folder or an I/O error. The list then stays
        // empty.
        java.io.File[] files = dir.listFiles(new FilePickerFilter());
        if (files != null) {
            Arrays.sort(files, new FileComparator());
            for (java.io.File file : files) {
                FileBean bean = new FileBean();
                bean.setFile(file);
                // The size is kept on the bean so the total can be summed without touching the
                // disk again.
                bean.setBytes(file.length());
                bean.setFileSize(formatSize(file.length()));
                // Keeps a file's tick when its folder is opened again.
                bean.setSelected(mSelectedFiles.contains(bean));
                mFiles.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onClickFile(FileBean bean) {
        if (bean.getFile().isDirectory()) {
            openDir(bean.getFile());
            return;
        }
        bean.setSelected(!bean.isSelected());
        if (bean.isSelected()) {
            mSelectedFiles.add(bean);
        } else {
            mSelectedFiles.remove(bean);
        }
        mAdapter.notifyDataSetChanged();
        updateTotalSize();
    }

    /**
     * Example: two ticked files of 1024 and 2048 bytes give 3072 bytes, formatted by
     * File.getFileSize, and the button reads 确定(2).
     */
    private void updateTotalSize() {
        long bytes = 0;
        for (FileBean bean : mSelectedFiles) {
            bytes += bean.getBytes();
        }
        mBinding.tvTotalSize.setText(formatSize(bytes));
        mBinding.btnConfirm.setText("确定(" + mSelectedFiles.size() + ")");
    }

    /**
     * Reuses the formatting of the File bean instead of keeping a second one.
     */
    private String formatSize(long bytes) {
        File file = new File();
        file.setFileBytes(bytes);
        return file.getFileSize();
    }

    private void confirm() {
        Intent data = new Intent();
        // The caller's extras go in first so it can tell which field the files are for. The
        // selection key is written after them.
        if (getIntent().getExtras() != null) {
            data.putExtras(getIntent().getExtras());
        }
        data.putExtra(EXTRA_SELECTED_FILES, mSelectedFiles);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back climbs one level at a time until it reaches the segment's root or the top of the
        // filesystem. From there it closes the picker with no result set.
        if (mCurrentDir != null && !mCurrentDir.equals(mRootDir) && mCurrentDir.getParentFile() != null) {
            openDir(mCurrentDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    public static class IntentBuilder {

        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, FilePickerActivity.class);
        }

        /**
         * The folder the 应用 segment lists.
         */
        public IntentBuilder customPath(String path) {
            mIntent.putExtra(EXTRA_CUSTOM_PATH, path);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
