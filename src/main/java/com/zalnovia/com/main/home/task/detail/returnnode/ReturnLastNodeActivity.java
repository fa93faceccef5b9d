package com.zalnovia.com.main.home.task.detail.returnnode;

import android.content.Intent;
import android.os.Bundle;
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
import com.zalnovia.com.databinding.ActivityReturnLastNodeBinding;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleNode;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.home.task.detail.log.WriteTaskLogPhotoAdapter;
import com.zalnovia.com.main.home.task.detail.returnnode.presenter.IReturnLastNodePresenter;
import com.zalnovia.com.main.home.task.detail.returnnode.presenter.ReturnLastNodePresenter;
import com.zalnovia.com.main.home.task.detail.returnnode.view.IReturnLastNodeView;

/**
 * Sends the task back to its previous node, with a note and photos for the task's log. Answers
 * RESULT_OK when done.
 */
public class ReturnLastNodeActivity extends NavigationBackActivity implements IReturnLastNodeView {

    private static final int REQUEST_CODE_SELECT_PHOTO = 1;

    private ActivityReturnLastNodeBinding mBinding;
    private IReturnLastNodePresenter mPresenter;
    private WriteTaskLogPhotoAdapter mAdapter;
    private TaskLog mLog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_last_node;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the view with id layout inside the content set by super.onCreate.
        mBinding = ActivityReturnLastNodeBinding.bind(findViewById(R.id.layout));

        Task task = getIntent().getParcelableExtra("INTENT_KEY_TASK");
        mLog = new TaskLog();
        mLog.setTask(task);
        mLog.setType(TaskLog.LOG_TYPE_OPERATION);
        // The presenter gets this same mLog, so the note and photos set later are what it submits.
        mPresenter = new ReturnLastNodePresenter(this, this, task, mLog);

        configureToolbar("退回上节点");
        mBinding.etContent.setHint("请输入退回说明");

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter shows mLog's own photo list, so changing that list and notifying is enough
        // to redraw.
        mAdapter = new WriteTaskLogPhotoAdapter(mLog.getPhotos(), layoutManager);
        mAdapter.setListener(new WriteTaskLogPhotoAdapter.AdapterListener() {
            @Override
            public void onAddPhoto() {
                Intent intent = new PhotoPickerActivity.IntentBuilder(ReturnLastNodeActivity.this)
                        .maxChooseCount(9 - mLog.getPhotos().size())
                        .build();
                startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
            }

            @Override
            public void onRemovePhoto(int position) {
                // Removes from the log's list itself, so the removed photo is no longer submitted.
                mLog.getPhotos().remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTapPhoto(int position) {
            }
        });
        mBinding.rvPhoto.setLayoutManager(layoutManager);
        mBinding.rvPhoto.setAdapter(mAdapter);
        mBinding.rvPhoto.addItemDecoration(new PhotoSpaceItemDecoration(layoutManager.getSpanCount(), 5, 5));

        mBinding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit(task);
            }
        });
    }

    private void commit(Task task) {
        // The log names the node the task goes back to, then the user's note
        TaskHandleNode lastNode = task.getPreviousNode();
        // E.g. previous node A and note x give "退回至A：x". An empty or blank note gives just "退回至A".
        // With no previous node, "上节点" stands in for the name.
        String text = "退回至" + (lastNode != null ? lastNode.getName() : "上节点");
        String content = mBinding.etContent.getText().toString().trim();
        mLog.setTextContent(content.isEmpty() ? text : text + "：" + content);
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
        mPresenter.returnLastNode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed photo pick is handled. A cancelled pick leaves the photos as they are.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_PHOTO) {
            showHUD("正在处理图片", KProgressHUD.Style.SPIN_INDETERMINATE);
            mPresenter.onSelectPhotos(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // IReturnLastNodeView

    @Override
    public void onShowPhotos() {
        // Runs on the UI thread because the presenter may report from a worker thread.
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
        // Uploads are shown 1-based, starting at the first file.
        showProgressHUD("正在上传图片(1/" + total + ")...");
    }

    @Override
    public void onUploadFilesProgress(float percent, int currentUploadingIndex, int total) {
        // percent runs 0 to 1 and the index is 0-based. E.g. 0.5 on index 0 of 3 shows 50 and
        // "(1/3)".
        updateHUDProgress((int) (percent * 100), "正在上传图片(" + (currentUploadingIndex + 1) + "/" + total + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        // Uploads are done, so the HUD switches back to a spinner while the return request runs.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onReturnLastNodeSuccess() {
        showToast("退回成功", Toast.LENGTH_SHORT);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // RESULT_OK tells the caller the task moved back.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onReturnLastNodeFailure(int errorCode, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }
}
