/*
 * Lets the user write a follow-up log on a task. It builds a TaskLog from the task in the
 * launching intent, copies text edits straight into the log, and lets the user pick mentioned
 * users, an address and up to nine photos through picker activities. Picker results return through
 * onActivityResult and are passed to the presenter. The photo grid adapter reads the log's own
 * photo list, so changes show after notifyDataSetChanged. Committing goes through the presenter,
 * which reports upload progress, submission and result back through the IWriteTaskLogView methods,
 * each of which drives the progress HUD. On success the screen sets RESULT_OK and finishes.
 */
package com.zalnovia.com.main.home.task.detail.log;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.PhotoSpaceItemDecoration;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.home.task.detail.log.presenter.IWriteTaskLogPresenter;
import com.zalnovia.com.main.home.task.detail.log.presenter.WriteTaskLogPresenter;
import com.zalnovia.com.main.home.task.detail.log.view.IWriteTaskLogView;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WriteTaskLogActivity extends NavigationBackActivity implements IWriteTaskLogView {

    /**
     * Request codes for the three pickers started with startActivityForResult; they must stay
     * distinct for onActivityResult to route each result.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO = 3;
    private static final int REQUEST_CODE_SELECT_LOCATION = 2;
    private static final int REQUEST_CODE_USER_PICKER = 1;
    private static final int PRC_PHOTO_PICKER = 1;

    /**
     * Bound by ButterKnife.bind in onCreate and null before that.
     */
    @BindView(R.id.et_content) EditText mEditText;
    @BindView(R.id.rv_photo) RecyclerView mRecyclerView;
    @BindView(R.id.tv_address) TextView mAddressText;
    @BindView(R.id.tv_at_user) TextView mAtUserText;

    /**
     * Created in initData and shared by reference with the presenter and, through its photo list,
     * with the adapter.
     */
    private TaskLog mLog;
    private IWriteTaskLogPresenter mPresenter;
    private WriteTaskLogPhotoAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_write_task_log;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the bound views; initData runs before
        // initView because initView hands mLog's photo list to the adapter.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mLog = new TaskLog();
        // The task arrives as a Parcelable extra under INTENT_KEY_TASK; selectAtUsers later reads
        // its handlers, so the caller must supply it.
        Task task = getIntent().getParcelableExtra("INTENT_KEY_TASK");
        mLog.setTask(task);
        mLog.setType(TaskLog.LOG_TYPE_FOLLOW_UP);
        mPresenter = new WriteTaskLogPresenter(this, this, mLog);
    }

    private void initView() {
        configureToolbar("写跟进", Color.parseColor("#ffffff"), true);
        mEditText.addTextChangedListener(mTextWatcher);
        // Four-column grid; the same layout manager feeds the adapter and the spacing decoration,
        // which gets span count 4 and spacing 5 and 5.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new WriteTaskLogPhotoAdapter(mLog.getPhotos(), layoutManager);
        mAdapter.setListener(mListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new PhotoSpaceItemDecoration(layoutManager.getSpanCount(), 5, 5));
    }

    @OnClick(R.id.tv_at_user)
    void selectAtUsers() {
        // Candidates are the task's handlers minus the logged-in user, so nobody can mention
        // themself; List.remove depends on User equality and drops only the first match. Users
        // already mentioned are passed as the preselection.
        List<User> users = new ArrayList<>();
        users.addAll(mLog.getTask().getHandlers());
        users.remove(DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser());
        UserPickerActivity.IntentBuilder builder = new UserPickerActivity.IntentBuilder(this)
                .allUsers(users);
        Intent intent = builder.selectedUsers(mLog.getAtUsers()).build();
        startActivityForResult(intent, REQUEST_CODE_USER_PICKER);
    }

    @OnClick(R.id.tv_address)
    void selectAddress() {
        LocationPickerActivity.IntentBuilder builder = new LocationPickerActivity.IntentBuilder(this);
        startActivityForResult(builder.build(), REQUEST_CODE_SELECT_LOCATION);
    }

    @OnClick(R.id.btn_commit)
    void commitLog() {
        mPresenter.commitLog();
    }

    @Override
    public void onShowPhotos() {
        // runOnUiThread lets these view callbacks be called from any thread; on the UI thread the
        // runnable runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses the HUD shown by onSelectPhotos while the photos were being processed.
                dismissHUD();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onShowAtUserNames() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAtUserText.setText(mLog.getAtUserNames());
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
    public void onStartUploadingFiles(int totalFileCount) {
        // Starts the message at image 1 of the total, before any progress has arrived.
        showProgressHUD("正在上传图片(1/" + totalFileCount + ")...");
    }

    @Override
    public void onUploadFilesProgress(float progress, int totalFileCount, int currentFileIndex) {
        // Example: progress 0.42 with currentFileIndex 1 of 3 gives 42 percent and a message
        // showing 2/3, because the index is zero-based.
        int percent = (int) (progress * 100);
        String message = "正在上传图片(" + (currentFileIndex + 1) + "/" + totalFileCount + ")...";
        updateHUDProgress(percent, message);
    }

    @Override
    public void onUploadFilesFinished() {
        // Switches to an indeterminate spinner for the submit step that follows the uploads.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onCommitLogSuccess() {
        dismissHUD();
        showToast("提交成功", Toast.LENGTH_SHORT);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The screen stays open after a failure, so the user can commit again.
     */
    @Override
    public void onCommitLogFailure(int code, String error) {
        dismissHUD();
        showToast(error, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picker results are ignored; super is still called for every result,
        // including unknown request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_USER_PICKER:
                    onSelectAtUsers(data);
                    break;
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

    private void onSelectAtUsers(Intent data) {
        mPresenter.onSelectAtUsers(data);
    }

    private void onSelectAddress(Intent data) {
        mPresenter.onSelectAddress(data);
    }

    private void onSelectPhotos(Intent data) {
        // The HUD stays up until the presenter's onShowPhotos dismisses it.
        showHUD("正在处理图片", KProgressHUD.Style.SPIN_INDETERMINATE);
        mPresenter.onSelectPhotos(data);
    }

    /**
     * Called by EasyPermissions again once the PRC_PHOTO_PICKER permission is granted.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void onAddPhoto() {
        Bundle extras = new Bundle();
        // Caps the log at nine photos: with 4 already attached, the picker allows 5 more.
        int maxCount = 9 - mLog.getPhotos().size();
        PhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new PhotoPickerActivity.IntentBuilder(this)
                .maxChooseCount(maxCount);
        Intent photoPickerIntent = photoPickerIntentBuilder.build();
        photoPickerIntent.putExtras(extras);
        startActivityForResult(photoPickerIntent, REQUEST_CODE_SELECT_PHOTO);
    }

    /**
     * Removes the photo straight from the log's list, which the adapter shares, then redraws the
     * whole grid.
     */
    private void onRemovePhoto(int position) {
        mLog.getPhotos().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a full-screen browser over every photo's full-image path, starting at the tapped one;
     * a path is either a local compressed file or an uploaded URL. A long press asks before saving
     * that image.
     */
    private void onTapPhoto(final int position) {
        List<Photo> photos = mLog.getPhotos();

        ArrayList<String> photoPaths = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            photoPaths.add(photos.get(i).getFullImageUrl());
        }

        GlideImageEngine imageEngine = new GlideImageEngine();
        MNImageBrowser.with(getContext())
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(photoPaths)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, View view, int imageIndex, final String url) {
                        new AlertDialog.Builder(activity)
                                .setTitle("提示")
                                .setMessage("是否保存该图片")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        savePhoto(url);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }
                })
                .show(getWindow().getDecorView());
    }

    /**
     * Loads the URL as a Bitmap with Glide's preload, so nothing is displayed; on success the
     * bitmap is saved under a temporary image name and a toast is shown. Returning false lets
     * Glide continue its normal handling; a failed load shows nothing to the user.
     */
    private void savePhoto(String photoURL) {
        Glide.with(getContext())
                .asBitmap()
                .load(photoURL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        PhotoUtil.saveBitmap(getContext(), resource, FileUtil.getImageTempName());
                        showToast("已保存至相册", Toast.LENGTH_SHORT);
                        return false;
                    }
                })
                .preload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Copies the whole text on every edit, so the log holds the current content whenever
            // it is committed.
            mLog.setTextContent(mEditText.getText().toString());
        }
    };

    /**
     * Routes adapter events to the activity's private methods; the qualified this is needed
     * because the listener methods share their names.
     */
    private WriteTaskLogPhotoAdapter.AdapterListener mListener = new WriteTaskLogPhotoAdapter.AdapterListener() {
        @Override
        public void onAddPhoto() {
            WriteTaskLogActivity.this.onAddPhoto();
        }

        @Override
        public void onRemovePhoto(int position) {
            WriteTaskLogActivity.this.onRemovePhoto(position);
        }

        @Override
        public void onTapPhoto(int position) {
            WriteTaskLogActivity.this.onTapPhoto(position);
        }
    };
}
