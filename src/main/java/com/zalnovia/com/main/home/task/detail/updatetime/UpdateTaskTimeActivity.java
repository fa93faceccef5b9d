/*
 * Screen where the user picks a new time for a task, adds optional text and photos, and submits
 * them as an operation log through UpdateTaskTimePresenter. It builds a TaskLog around the task
 * from the intent and shares that log with both the presenter and the photo adapter. The adapter
 * shows the log's photo list directly, so every change to that list is followed by
 * notifyDataSetChanged. Picking a time writes straight into the task, commit assembles the log
 * text and the mentioned users, and the presenter's callbacks drive the progress HUD and close the
 * screen on success.
 */
package com.zalnovia.com.main.home.task.detail.updatetime;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.PhotoSpaceItemDecoration;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.home.task.detail.log.WriteTaskLogPhotoAdapter;
import com.zalnovia.com.main.home.task.detail.updatetime.presenter.IUpdateTaskTimePresenter;
import com.zalnovia.com.main.home.task.detail.updatetime.presenter.UpdateTaskTimePresenter;
import com.zalnovia.com.main.home.task.detail.updatetime.view.IUpdateTaskTimeView;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UpdateTaskTimeActivity extends NavigationBackActivity implements IUpdateTaskTimeView {

    /**
     * Request code for the photo picker; its result is routed in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO = 1;
    /**
     * Permission request code that links onAddPhoto to EasyPermissions; it shares its value with
     * the picker code but is used on a separate channel.
     */
    private static final int PRC_PHOTO_PICKER = 1;

    @BindView(R.id.et_content)  EditText mEditText;
    @BindView(R.id.rv_photo)    RecyclerView mRecyclerView;
    @BindView(R.id.tv_time)     TextView mTimeText;

    WriteTaskLogPhotoAdapter mAdapter;
    IUpdateTaskTimePresenter mPresenter;

    Task mTask;
    TaskLog mTaskLog;
    /**
     * Set only when a time is picked; commit refuses to submit until then, whatever time the task
     * already carries.
     */
    boolean mIsSelectedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initData must run first, because initView builds the adapter on the photo list of the
        // log created there.
        initData();
        initView();
    }

    private void initData() {
        // The task is changed in place by selectTime, and the log refers to this same object.
        mTask = getIntent().getParcelableExtra("INTENT_KEY_TASK");
        mTaskLog = new TaskLog();
        mTaskLog.setTask(mTask);
        mTaskLog.setType(TaskLog.LOG_TYPE_OPERATION);

        mPresenter = new UpdateTaskTimePresenter(this, this, mTask, mTaskLog);
    }

    private void initView() {
        configureToolbar("改约时间", Color.parseColor("#ffffff"), true);

        // Four photos per row; the item decoration is given the same span count.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter receives the log's photo list itself, which the presenter appends to and
        // onRemovePhoto removes from.
        mAdapter = new WriteTaskLogPhotoAdapter(mTaskLog.getPhotos(), layoutManager);
        mAdapter.setListener(mAdapterListener);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new PhotoSpaceItemDecoration(layoutManager.getSpanCount(), 30, 30));
    }

    @OnClick(R.id.tv_time)
    void selectTime() {
        // Six column flags in the picker library's year-to-second order: by default every column
        // except seconds, and for a "yyyy-MM-dd" task format only year, month and day.
        boolean[] type = new boolean[]{true, true, true, true, true, false};

        // getTimeFormat is dereferenced without a check, so the task must carry a format.
        if (mTask.getTimeFormat().equals("yyyy-MM-dd")) {
            type = new boolean[]{true, true, true, false, false, false};
        }

        TimePickerBuilder timePickerView = new TimePickerBuilder(UpdateTaskTimeActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mIsSelectedTime = true;

                // Stored in the full date-time pattern whichever columns were shown.
                String dateString = DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                mTask.setTaskTime(dateString);
                mTimeText.setText(mTask.getTaskTime());
            }
        });

        timePickerView.setType(type).build().show();
    }

    @OnClick(R.id.btn_commit)
    void commit() {
        if (!mIsSelectedTime) {
            showToast("任务时间不能为空", 0);
            return;
        }

        // The log text is a fixed prefix, the new time and a full stop, followed by the user's
        // text if there is any; with an empty box only the first three parts remain.
        String commitString = "改约时间为:" + mTask.getTaskTime() + "。";
        String content = mEditText.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            commitString += content;
        }
        mTaskLog.setTextContent(commitString);

        // Every handler except the logged-in user is mentioned, with equals deciding the match; if
        // the login user is not among the handlers, all of them are mentioned.
        List<User> atUsers = new ArrayList<>();
        User loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        for (int i = 0; i < mTask.getHandlers().size(); i++) {
            User handler = mTask.getHandlers().get(i);
            if (!handler.equals(loginUser)) {
                atUsers.add(handler);
            }
        }
        mTaskLog.setAtUsers(atUsers);

        // The presenter uploads local photos first and then submits; the results come back through
        // the view callbacks below.
        mPresenter.updateTaskTime();
    }

    @Override
    public void onShowPhotos() {
        // runOnUiThread runs this at once when already on the UI thread and posts it otherwise; it
        // dismisses the HUD shown by onSelectPhotos and refreshes the grid after the presenter has
        // appended photos.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStartUploadingFiles(int total) {
        // The first file is shown as 1 of total before any progress arrives.
        showProgressHUD("正在上传图片(1/" + total + ")...");
    }

    @Override
    public void onUploadFilesProgress(float percent, int currentUploadingIndex, int total) {
        // percent is a fraction and the index is zero-based; for example, 0.42 at index 1 of 3
        // shows 42 and 2/3.
        int intPercent = (int) (percent * 100);
        updateHUDProgress(intPercent, "正在上传图片(" + (currentUploadingIndex + 1) + "/" + total + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        // Uploads are done; an indeterminate spinner covers the submit.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onUpdateTaskTimeSuccess() {
        showToast("修改成功", 0);

        // RESULT_OK lets the calling screen know the time changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUpdateTaskTimeFailure(int errorCode, final String msg) {
        // The screen stays open, so the user can submit again.
        showToast("修改失败" + ":" + msg, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored, and the superclass is called in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_PHOTO:
                    onSelectPhotos(data);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onSelectPhotos(Intent data) {
        // The HUD stays up until the presenter's onShowPhotos dismisses it.
        showHUD("正在处理图片...", KProgressHUD.Style.SPIN_INDETERMINATE);
        mPresenter.onSelectPhotos(data);
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void onAddPhoto() {
        Bundle bundle = new Bundle();

        // Remaining slots out of nine; for example, with 6 photos already added the picker allows
        // 3 more.
        int limit = 9 - mTaskLog.getPhotos().size();
        PhotoPickerActivity.IntentBuilder builder = new PhotoPickerActivity.IntentBuilder(this);
        Intent intent = builder.maxChooseCount(limit).build();
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
    }

    private void onRemovePhoto(int position) {
        // Removes the photo from the shared list, so the log and the grid lose it together.
        mTaskLog.getPhotos().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    private void onTapPhoto(int position) {
        // Opens every photo's full-image URL in the browser at the tapped position; this is a
        // local path before upload.
        List<Photo> previewUrls = mTaskLog.getPhotos();
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int index = 0; index < previewUrls.size(); index++) {
            imageUrls.add(previewUrls.get(index).getFullImageUrl());
        }

        GlideImageEngine imageEngine = new GlideImageEngine();
        MNImageBrowser.with(getContext())
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(imageUrls)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(final FragmentActivity fragmentActivity, View view, int position, final String imageUrl) {
                        new AlertDialog.Builder(fragmentActivity)
                                .setTitle("提示")
                                .setMessage("是否保存该图片")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        savePhoto(imageUrl);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }
                })
                .show(getWindow().getDecorView());
    }

    private void savePhoto(String url) {
        // Both callbacks return false, leaving Glide's default handling in place; a failed load
        // shows no message.
        RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Saving happens only after the bitmap has loaded, and it uses a generated
                // temporary file name.
                PhotoUtil.saveBitmap(UpdateTaskTimeActivity.this.getContext(), resource, FileUtil.getImageTempName());
                showToast("已保存至相册", 0);
                return false;
            }
        };
        // preload loads the bitmap without a display target, only to trigger the listener.
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .listener(listener)
                .preload();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call the method annotated with the matching
        // code, here onAddPhoto.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Routes the adapter's add, remove and tap actions to the activity's private handlers.
     */
    private WriteTaskLogPhotoAdapter.AdapterListener mAdapterListener = new WriteTaskLogPhotoAdapter.AdapterListener() {
        @Override
        public void onAddPhoto() {
            UpdateTaskTimeActivity.this.onAddPhoto();

        }

        @Override
        public void onRemovePhoto(int position) {
            UpdateTaskTimeActivity.this.onRemovePhoto(position);
        }

        @Override
        public void onTapPhoto(int position) {
            UpdateTaskTimeActivity.this.onTapPhoto(position);
        }
    };

    /**
     * Adds 10 to the right of each item, plus 10 on top from the second row of four onward; for
     * example, position 5 is in row 1 and gets the top space.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = 10;
            if ((parent.getChildAdapterPosition(view) / 4) > 0) {
                outRect.top = 10;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_task_time;
    }
}
