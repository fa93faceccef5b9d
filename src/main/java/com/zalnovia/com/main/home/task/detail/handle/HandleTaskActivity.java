package com.zalnovia.com.main.home.task.detail.handle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.PhotoSpaceItemDecoration;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskHandlePermission;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.databinding.ActivityHandleTaskBinding;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.home.task.detail.detail.model.HandleTaskService;
import com.zalnovia.com.main.home.task.detail.handle.presenter.HandleTaskPresenter;
import com.zalnovia.com.main.home.task.detail.handle.presenter.IHandleTaskPresenter;
import com.zalnovia.com.main.home.task.detail.handle.view.IHandleTaskView;
import com.zalnovia.com.main.home.task.detail.log.WriteTaskLogPhotoAdapter;

import java.util.List;

/**
 * Suspends, cancels, fails, closes a task or sends it back to the pool (extra
 * "INTENT_KEY_HANDLE_TASK_TYPE", a HandleTaskService type), with a reason, a note and photos that
 * go into the task's log. Answers RESULT_OK when done.
 */
public class HandleTaskActivity extends NavigationBackActivity implements IHandleTaskView {

    private static final int REQUEST_CODE_SELECT_PHOTO = 1;

    private ActivityHandleTaskBinding mBinding;
    private IHandleTaskPresenter mPresenter;
    private WriteTaskLogPhotoAdapter mAdapter;
    private Task mTask;
    private TaskLog mLog;
    private int mHandleType;
    private String mTitle;
    private String mReason;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_handle_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to views already under R.id.layout rather than inflating a new tree.
        mBinding = ActivityHandleTaskBinding.bind(findViewById(R.id.layout));
        initData();
        initView();
    }

    private void initData() {
        mTask = getIntent().getParcelableExtra("INTENT_KEY_TASK");
        // A missing type is treated as suspend, which matches the default branch of titleForType
        // and permissionTypeForType.
        mHandleType = getIntent().getIntExtra("INTENT_KEY_HANDLE_TASK_TYPE", HandleTaskService.HANDLE_TASK_TYPE_SUSPEND);
        mTitle = titleForType(mHandleType);
        // The log records this handling as an operation. Its photo list is the one the grid edits
        // in place.
        mLog = new TaskLog();
        mLog.setTask(mTask);
        mLog.setType(TaskLog.LOG_TYPE_OPERATION);
        mPresenter = new HandleTaskPresenter(this, this, mTask, mLog);
    }

    private void initView() {
        configureToolbar(mTitle);
        mBinding.etContent.setHint("请输入" + mTitle + "说明");
        mBinding.tvReason.setHint("请选择原因");

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter shares mLog's photo list, so picks and removals change the log directly.
        mAdapter = new WriteTaskLogPhotoAdapter(mLog.getPhotos(), layoutManager);
        mAdapter.setListener(new WriteTaskLogPhotoAdapter.AdapterListener() {
            @Override
            public void onAddPhoto() {
                Intent intent = new PhotoPickerActivity.IntentBuilder(HandleTaskActivity.this)
                        .maxChooseCount(9 - mLog.getPhotos().size())
                        .build();
                startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
            }

            @Override
            public void onRemovePhoto(int position) {
                // Removes from the shared list, then redraws the whole grid because later
                // positions shift.
                mLog.getPhotos().remove(position);
                mAdapter.notifyDataSetChanged();
            }

            // Tapping a thumbnail does nothing on this screen.
            @Override
            public void onTapPhoto(int position) {
            }
        });
        mBinding.rvPhoto.setLayoutManager(layoutManager);
        mBinding.rvPhoto.setAdapter(mAdapter);
        mBinding.rvPhoto.addItemDecoration(new PhotoSpaceItemDecoration(layoutManager.getSpanCount(), 5, 5));

        // The team's preset reasons for this kind of handling; without any the row is hidden
        final List<String> reasons = DataHandler.getInstance().getTaskDataHandler()
                .handleReasonsForType(permissionTypeForType(mHandleType));
        if (reasons == null || reasons.isEmpty()) {
            mBinding.clReason.setVisibility(View.GONE);
        } else {
            mBinding.clReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionSheet sheet = new ActionSheet(HandleTaskActivity.this, R.style.BottomSheetDialog);
                    sheet.setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onClick(int position, String value) {
                            // Only the latest pick is kept. Once picked, a reason cannot be
                            // cleared, only replaced.
                            mReason = value;
                            mBinding.tvReason.setText(value);
                        }

                        @Override
                        public void dismiss() {
                        }
                    });
                    sheet.addItems(reasons);
                    sheet.show();
                }
            });
        }

        mBinding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        String content = mBinding.etContent.getText().toString().trim();
        // The reason sent with the handling: the preset reason and the note, whichever are given
        String reason = TextUtils.isEmpty(mReason) ? content
                : (TextUtils.isEmpty(content) ? mReason : mReason + "，" + content);
        // Example: reason "客户不在" with note "改天再约" sends "客户不在，改天再约". A note alone sends the note.
        // With neither, an empty string is sent.
        mTask.setReason(reason);
        // The log text leads with the title, e.g. "挂起任务：客户不在", or just "挂起任务" when no reason is
        // given.
        mLog.setTextContent(TextUtils.isEmpty(reason) ? mTitle : mTitle + "：" + reason);
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
        mPresenter.handleTask(mHandleType);
    }

    /**
     * The handle types of HandleTaskService; the team's reasons are kept per permission type
     * (TaskHandlePermission).
     */
    private static String titleForType(int type) {
        switch (type) {
            case HandleTaskService.HANDLE_TASK_TYPE_CANCEL:
                return "取消任务";
            case HandleTaskService.HANDLE_TASK_TYPE_FAIL:
                return "任务失败关闭";
            case HandleTaskService.HANDLE_TASK_TYPE_CLOSE:
                return "任务完成关闭";
            case HandleTaskService.HANDLE_TASK_TYPE_RETURN_TASK_POOL:
                return "退回抢单池";
            default:
                return "挂起任务";
        }
    }

    /**
     * Reasons are stored per permission type, so each handle type maps to one. Unknown types fall
     * back to suspend, as in titleForType.
     */
    private static int permissionTypeForType(int type) {
        switch (type) {
            case HandleTaskService.HANDLE_TASK_TYPE_CANCEL:
                return TaskHandlePermission.PERMISSION_TYPE_CANCEL;
            case HandleTaskService.HANDLE_TASK_TYPE_FAIL:
                return TaskHandlePermission.PERMISSION_TYPE_FAIL;
            case HandleTaskService.HANDLE_TASK_TYPE_CLOSE:
                return TaskHandlePermission.PERMISSION_TYPE_CLOSE;
            case HandleTaskService.HANDLE_TASK_TYPE_RETURN_TASK_POOL:
                return TaskHandlePermission.PERMISSION_TYPE_RETURN_TASK_POOL;
            default:
                return TaskHandlePermission.PERMISSION_TYPE_SUSPEND;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing. The HUD stays up until onShowPhotos dismisses it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_PHOTO) {
            showHUD("正在处理图片", KProgressHUD.Style.SPIN_INDETERMINATE);
            mPresenter.onSelectPhotos(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // IHandleTaskView

    @Override
    public void onShowPhotos() {
        // Presenter callbacks may arrive off the UI thread, so the HUD and adapter are touched
        // only inside runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStartUploadingFiles(int totalFileCount) {
        // Starts at 1 because the first file is the one in flight.
        showProgressHUD("正在上传图片(1/" + totalFileCount + ")...");
    }

    @Override
    public void onUploadFilesProgress(float progress, int totalFileCount, int currentFileIndex) {
        // progress is a fraction, so 0.42 shows as 42. The index is 0-based, so index 0 of 3 reads
        // "1/3".
        updateHUDProgress((int) (progress * 100), "正在上传图片(" + (currentFileIndex + 1) + "/" + totalFileCount + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        // All files are up. The HUD goes back to the submit spinner while the handling is sent.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onHandleTaskSuccess() {
        showToast("处理成功", Toast.LENGTH_SHORT);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onHandleTaskFailure(int code, String error) {
        showToast(error, Toast.LENGTH_SHORT);
    }
}
