/*
 * Lets the user write a follow-up log for the client passed in the launching intent, with typed
 * text, photos and a picked address, and hands submission to a presenter. One ClientLog created in
 * initData is the shared state: the text watcher writes its text, the photo grid is built on its
 * photo list, and the presenter is constructed with it. The picker screens return through
 * onActivityResult, which forwards their data to the presenter. The IWriteClientLogView callbacks
 * implemented here drive the progress HUD, refresh the grid or address label, and finish with
 * RESULT_OK after a successful commit.
 */
package com.zalnovia.com.main.home.client.log;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.client.log.presenter.IWriteClientLogPresenter;
import com.zalnovia.com.main.home.client.log.presenter.WriteClientLogPresenter;
import com.zalnovia.com.main.home.client.log.view.IWriteClientLogView;
import com.zalnovia.com.main.home.task.detail.log.WriteTaskLogPhotoAdapter;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class WriteClientLogActivity extends NavigationBackActivity implements IWriteClientLogView {

    /**
     * Request codes let onActivityResult tell a location pick from a photo pick; they only need to
     * differ from each other.
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 1;
    private static final int REQUEST_CODE_SELECT_PHOTO = 2;

    @BindView(R.id.et_content)
    EditText mEditText;
    @BindView(R.id.rv_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_address)
    TextView mAddressText;

    /**
     * Created in initData before any view is set up, so initView, the watcher and the listeners
     * can assume it is non-null.
     */
    private ClientLog mLog;
    private IWriteClientLogPresenter mPresenter;
    private WriteTaskLogPhotoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Must run before initView, because the adapter is built from mLog.getPhotos() there.
     */
    private void initData() {
        mLog = new ClientLog();
        Client client = (Client)getIntent().getParcelableExtra("INTENT_KEY_CLIENT");
        mLog.setClient(client);
        mLog.setType(2);
        mPresenter = new WriteClientLogPresenter(this, this, mLog);
    }

    private void initView() {
        configureToolbar("写跟进", Color.parseColor("#ffffff"), true);
        mEditText.addTextChangedListener(mTextWatcher);
        // The column count 4 must match the divisor in SpaceItemDecoration, which uses it to work
        // out which row a cell is in.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // onRemovePhoto and onShowPhotos only call notifyDataSetChanged, so the grid shows their
        // changes only if this is the same list they change.
        mAdapter = new WriteTaskLogPhotoAdapter(mLog.getPhotos(), layoutManager);
        mAdapter.setListener(mListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_write_client_log;
    }

    @OnClick(R.id.tv_address)
    void selectAddress() {
        Intent intent = new LocationPickerActivity.IntentBuilder(this).build();
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }

    @OnClick(R.id.btn_commit)
    void commitLog() {
        mPresenter.commitLog();
    }

    @Override
    public void onShowPhotos() {
        // Posted to the UI thread so the callback can arrive from any thread; it also closes the
        // HUD that onSelectPhotos opened.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WriteClientLogActivity.this.dismissHUD();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onShowAddress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAddressText.setText(mLog.getAddress());
            }
        });
    }

    @Override
    public void onStartUploadingFiles(int fileCount) {
        // The label starts at file 1 because onUploadFilesProgress only updates it once progress
        // is reported.
        showProgressHUD("正在上传图片(1/" + fileCount + ")...");
    }

    @Override
    public void onUploadFilesProgress(float progress, int totalFileCount, int fileIndex) {
        // progress is a fraction scaled to a percentage, and fileIndex is zero-based, so progress
        // 0.45 on index 1 of 3 shows 45 with "(2/3)".
        updateHUDProgress((int)(progress * 100), "正在上传图片(" + (fileIndex + 1) + "/" + totalFileCount + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onCommitLogSuccess() {
        showToast("提交成功", 0);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCommitLogFailure(int code, String message) {
        showToast(message, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed picks are ignored, but super is still called so fragments can
        // receive their own results.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_LOCATION:
                    onSelectAddress(data);
                    break;
                case REQUEST_CODE_SELECT_PHOTO:
                    onSelectPhotos(data);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onSelectAddress(Intent data) {
        mPresenter.onSelectAddress(data);
    }

    private void onSelectPhotos(Intent data) {
        // The HUD stays up until onShowPhotos dismisses it.
        showHUD("正在处理图片", KProgressHUD.Style.SPIN_INDETERMINATE);
        mPresenter.onSelectPhotos(data);
    }

    private void onAddPhoto() {
        Bundle bundle = new Bundle();
        // Caps the picker at the slots left out of 9, so a log with 3 photos can add at most 6
        // more.
        int maxChooseCount = 9 - mLog.getPhotos().size();
        Intent intent = new PhotoPickerActivity.IntentBuilder(this).maxChooseCount(maxChooseCount).build();
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
    }

    private void onRemovePhoto(int position) {
        // position must be a valid index into the photo list; the adapter reports it.
        mLog.getPhotos().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * URLs are collected in list order, so the tapped position also indexes the browser's image
     * list.
     */
    private void onTapPhoto(int position) {
        List<Photo> photos = mLog.getPhotos();
        ArrayList<String> images = new ArrayList<>();
        for(int i=0;i<photos.size();i++) {
            images.add(photos.get(i).getFullImageUrl());
        }
        GlideImageEngine imageEngine = new GlideImageEngine();
        MNImageBrowser.with(getContext())
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(images)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, View view, int position, String url) {
                        // A long press in the browser asks for confirmation; only the positive
                        // button saves the image.
                        new AlertDialog.Builder(activity)
                                .setTitle("提示")
                                .setMessage("是否保存该图片")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        savePhoto(url);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                })
                .show(getWindow().getDecorView());
    }

    private void savePhoto(String imageUrl) {
        // preload fetches the bitmap without showing it; the save happens in onResourceReady.
        Glide.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling,
                        // and no toast is shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        PhotoUtil.saveBitmap(getContext(), resource, FileUtil.getImageTempName());
                        showToast("已保存至相册", 0);
                        return false;
                    }
                })
                .preload();
    }

    /**
     * Field initializers run before onCreate, so this watcher exists when initView attaches it.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Copies the whole text on every edit, so the log always holds the current text when
            // commit is pressed.
            mLog.setTextContent(mEditText.getText().toString());
        }
    };

    /**
     * 添加图片Listener
     */
    private WriteTaskLogPhotoAdapter.AdapterListener mListener = new WriteTaskLogPhotoAdapter.AdapterListener() {
        @Override
        public void onAddPhoto() {
            WriteClientLogActivity.this.onAddPhoto();
        }

        @Override
        public void onRemovePhoto(int position) {
            WriteClientLogActivity.this.onRemovePhoto(position);
        }

        @Override
        public void onTapPhoto(int position) {
            WriteClientLogActivity.this.onTapPhoto(position);
        }
    };

    /**
     * Adds a 10-pixel gap to the right of every cell and above every cell not in the first row.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = 10;
            // A view without an adapter position gives -1, and -1/4 is 0 in Java integer division,
            // so it gets no top gap; position 5 gives row 1 and does get one.
            int position = parent.getChildAdapterPosition(view);
            // every row after the first gets top spacing
            int row = position/4;
            if(row > 0) {
                outRect.top = 10;
            }
        }
    }

}
