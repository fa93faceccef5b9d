/*
 * Screen for filling in and submitting a customer evaluation of a task, shown as a list of form
 * items. onCreate reads the task from the intent and asks the presenter for its detail, then binds
 * the adapter to the shared item list. The adapter reports user actions through one listener,
 * which routes each action to a private handler. Pickers, star scores and tags edit items in place
 * and refresh the adapter. Text input, photo removal, photo processing and submission go through
 * the presenter, which reports back through the IEvaluateTaskView callbacks.
 */
package com.zalnovia.com.main.home.evaluate.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.zalnovia.com.common.widget.MultipleOptionsPickerView;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.helper.PhoneHelper;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskOptionsItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskPhotoItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskStarItem;
import com.zalnovia.com.main.home.evaluate.edit.presenter.EvaluateTaskPresenter;
import com.zalnovia.com.main.home.evaluate.edit.presenter.IEvaluateTaskPresenter;
import com.zalnovia.com.main.home.evaluate.edit.view.IEvaluateTaskView;
import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.PhotoUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTaskActivity extends NavigationBackActivity implements IEvaluateTaskView {
    /**
     * Request code for the photo picker; onActivityResult only acts on successful results carrying
     * this code.
     */
    private final static int REQUEST_CODE_SELECT_PHOTO = 1;

    // ** UI **
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    // ** ADAPTER **
    private EvaluateTaskAdapter mAdapter;

    // ** DATA **
    private EvaluateTask mTask;
    /**
     * Given to the adapter once and afterwards only changed in place, through clear/addAll in
     * onGetItems and edits to its items; each handler uses the index the adapter reports as a
     * position in this list.
     */
    private List<EvaluateTaskItem> mItems;

    // ** OTHERS **
    private IEvaluateTaskPresenter mPresenter;

    /**
     * Forwards each adapter event to the matching private handler of the activity; onAddPhoto is
     * routed to onSelectPhotos.
     */
    private EvaluateTaskAdapter.EvaluateTaskAdapterListener mAdapterListener = new EvaluateTaskAdapter.EvaluateTaskAdapterListener() {
        @Override
        public void commit() {
            EvaluateTaskActivity.this.commit();
        }

        @Override
        public void phone() {
            EvaluateTaskActivity.this.phone();
        }

        @Override
        public void onLookForTaskDetail() {
            EvaluateTaskActivity.this.lookForTaskDetail();
        }

        @Override
        public void onClickField(int index) {
            EvaluateTaskActivity.this.onClickField(index);
        }

        @Override
        public void onInputContent(int index, String content) {
            EvaluateTaskActivity.this.onInputContent(index, content);
        }

        @Override
        public void onAddPhoto(int index) {
            EvaluateTaskActivity.this.onSelectPhotos(index);
        }

        @Override
        public void onRemovePhoto(int index, int position) {
            EvaluateTaskActivity.this.onRemovePhoto(index, position);
        }

        @Override
        public void onTapPhoto(int index, int position) {
            EvaluateTaskActivity.this.onTapPhoto(index, position);
        }

        @Override
        public void onScore(int index, float score) {
            EvaluateTaskActivity.this.onScore(index, score);
        }

        @Override
        public void onClickTag(int index, int position) {
            EvaluateTaskActivity.this.onClickTag(index, position);
        }
    };

    // ** LIFE CYCLE **
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initData must run before initView, because the adapter is built from mTask and mItems,
        // which initData creates.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        // The task parcel is a precondition: this method and most handlers dereference mTask
        // without a null check.
        mTask = intent.getParcelableExtra("INTENT_KEY_EVALUATE_TASK");

        mItems = new ArrayList<>();

        mPresenter = new EvaluateTaskPresenter(this, this);
        // The detail request starts before the adapter exists; its results arrive later through
        // onGetEvaluateDetail and onGetItems.
        mPresenter.requestDetail(mTask.getInfo().getOrderId());
    }

    private void initView() {
        // 修改状态栏背景
        StatusBarUtil.setStatusBarMode(this, false);

        // 修改Toolbar背景
        configureToolbar("客户评价", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        // 初始化列表
        mAdapter = new EvaluateTaskAdapter(mTask, mItems);
        mAdapter.setListener(mAdapterListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // ** ADAPTER LISTENER **
    private void phone() {
        PhoneHelper.phone(getContext(), mTask.getInfo());
    }

    private void lookForTaskDetail() {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        // The detail screen receives the task's info object under its own intent key.
        intent.putExtra("INTENT_KEY_TASK", mTask.getInfo());
        startActivity(intent);
    }

    private void onClickField(int index) {
        EvaluateTaskItem item = mItems.get(index);
        // Drop-down and radio items both use the single-choice wheel picker, and check-box items
        // use the multi-select sheet; any other type only hides the keyboard.
        if (item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_DROP_OPTIONS
                || item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_RADIO) {
            selectItem((EvaluateTaskOptionsItem) item);
        } else if (item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_CHECK_BOX) {
            selectMultipleOptions((EvaluateTaskOptionsItem) item);
        }
        hideKeyboard();
    }

    /**
     * Single-choice picker over the item's options; the chosen text becomes the item's content and
     * marks the item as answered.
     */
    private void selectItem(final EvaluateTaskOptionsItem field) {
        OptionsPickerView view = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // If the selected index falls outside the option list, the item is left unchanged.
                if (options1 < field.getOptions().size()) {
                    String selectItem = field.getOptions().get(options1);
                    field.setContent(selectItem);
                    field.setHasValue(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }).build();
        view.setPicker(field.getOptions());
        view.show();
    }

    private void selectMultipleOptions(final EvaluateTaskOptionsItem field) {
        // Pre-selects options by matching the item's stored selected strings against its option
        // list, so every option with a matching text is pre-selected, duplicates included.
        List<Integer> selectedIndexes = new ArrayList<>();
        for (int i = 0; i < field.getOptions().size(); i++) {
            String item = field.getOptions().get(i);
            if (field.getSelectedOptions() != null
                    && field.getSelectedOptions().contains(item)) {
                selectedIndexes.add(i);
            }
        }

        MultipleOptionsPickerView view = new MultipleOptionsPickerView(this, R.style.BottomSheetDialog);
        view.setOptions(field.getOptions());
        view.setSelectedIndexes(selectedIndexes);
        view.setListener(new MultipleOptionsPickerView.MultipleOptionsPickerViewListener() {
            @Override
            public void onSelectOptions(List<Integer> indexes) {
                List<String> selectedOptions = new ArrayList<>();
                // Content is each chosen option followed by ';', e.g. indexes [0,2] of [A,B,C]
                // give "A;C;"; an empty selection gives an empty string and still sets hasValue to
                // true.
                String strSelectedOptions = "";
                for (int i = 0; i < indexes.size(); i++) {
                    int index = indexes.get(i);
                    String item = field.getOptions().get(index);
                    selectedOptions.add(item);
                    strSelectedOptions = strSelectedOptions + item + ";";
                }
                field.setSelectedOptions(selectedOptions);
                field.setContent(strSelectedOptions);
                field.setHasValue(true);
                mAdapter.notifyDataSetChanged();
            }
        });
        view.show();
    }

    private void onInputContent(int index, String content) {
        // Text input is not applied to the item here; it is handed to the presenter together with
        // the item index.
        mPresenter.onInputContent(index, content);
    }

    private void onSelectPhotos(int index) {
        hideKeyboard();

        EvaluateTaskPhotoItem field = (EvaluateTaskPhotoItem) mItems.get(index);

        Bundle bundle = new Bundle();
        // The item index is added to the picker intent's extras; onActivityResult later passes the
        // returned data to the presenter as it is.
        bundle.putInt("INTENT_KEY_FIELD_INDEX", index);

        // 最多可选9张图片
        int chosenCount = field.getPhotos().size();
        // Slots left under the cap of 9, e.g. with 3 photos already chosen the picker allows 6
        // more.
        int remainingCount = 9 - chosenCount;
        Intent intent = new PhotoPickerActivity.IntentBuilder(this)
                .maxChooseCount(remainingCount)
                .build();
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
    }

    private void onRemovePhoto(int index, int position) {
        hideKeyboard();

        // Removal is delegated to the presenter with the item index and the photo position.
        mPresenter.onRemovePhoto(index, position);
    }

    private void onTapPhoto(int index, int position) {
        hideKeyboard();

        EvaluateTaskPhotoItem field = (EvaluateTaskPhotoItem) mItems.get(index);
        List<Photo> photos = field.getPhotos();
        // Full-size URLs are kept in the same order as the item's photos, so the tapped position
        // opens the matching image.
        ArrayList<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            imgUrlList.add(photos.get(i).getFullImageUrl());
        }

        GlideImageEngine imageEngine = new GlideImageEngine();
        MNImageBrowser.with(getContext())
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(imgUrlList)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity fragmentActivity, View view, int position, String url) {
                        // A long press asks for confirmation before saving the image at the
                        // pressed URL.
                        new AlertDialog.Builder(fragmentActivity)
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
                                })
                                .create()
                                .show();
                    }
                })
                .show(getWindow().getDecorView());
    }

    /**
     * Loads the image as a bitmap and saves it in onResourceReady; both listener methods return
     * false, so Glide carries on with its normal handling.
     */
    private void savePhoto(String url) {
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,
                                                   Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Each saved image gets a fresh temporary file name from FileUtil.
                        PhotoUtil.saveBitmap(getContext(), resource, FileUtil.getImageTempName());
                        showToast("已保存至相册", Toast.LENGTH_SHORT);
                        return false;
                    }
                })
                .preload();
    }

    private void onScore(int index, float score) {
        EvaluateTaskStarItem item = (EvaluateTaskStarItem) mItems.get(index);

        // 当分数变化时 先清空已选的标签
        if (score != item.getScore()) {
            // Which tags are offered depends on the score band, so a changed score clears the
            // selected tags; tapping the same score again keeps them.
            item.getSelectedTags().clear();
        }

        // 如果是综合分数 同时赋值给Task
        if (item.getType() == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_OVERALL) {
            // The overall item's score is also stored on the task, because commit submits the
            // task's grade.
            mTask.setEvaluateGrade((int) score);
        }

        // Fractional ratings are truncated, e.g. 3.5 is stored as 3; hasValue is true for any
        // rating above 0.
        item.setScore((int) score);
        item.setHasValue(score > 0);

        mAdapter.notifyDataSetChanged();
    }

    private void onClickTag(int index, int position) {
        EvaluateTaskStarItem item = (EvaluateTaskStarItem) mItems.get(index);
        String tag;
        // Scores of 4 and above look up position in the positive tag list; lower scores look it up
        // in the negative list.
        if (item.getScore() >= 4) {
            tag = item.getPositiveTags().get(position);
        } else {
            tag = item.getNegativeTags().get(position);
        }
        // Tapping a tag toggles it: it is removed if already selected and added otherwise.
        if (item.getSelectedTags().contains(tag)) {
            item.getSelectedTags().remove(tag);
        } else {
            item.getSelectedTags().add(tag);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_PHOTO) {
            // The HUD shown here is dismissed in notifyDataSetChanged.
            showHUD("正在处理图片...", KProgressHUD.Style.SPIN_INDETERMINATE);

            mPresenter.onSelectPhotos(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void commit() {
        hideKeyboard();

        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);

        // The presenter call runs 100 ms later through a Handler on the calling thread's looper,
        // after the keyboard is hidden and the HUD is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sends the order id with the grade held on the task, which is set by
                // onGetEvaluateDetail or by scoring the overall item.
                mPresenter.evaluateTask(mTask.getInfo().getOrderId(), mTask.getEvaluateGrade());
            }
        }, 100L);
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    // ** IEvaluateTaskView **
    @Override
    public void notifyDataSetChanged() {
        // Can be called from any thread: the work moves to the UI thread, which also dismisses any
        // HUD.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();

                // RecyclerView rejects adapter notifications during a layout pass, so in that case
                // the refresh is posted to run after the pass.
                if (mRecyclerView.isComputingLayout()) {
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onGetEvaluateDetail(int evaluateScore) {
        // The loaded grade seeds the task's grade, which commit later submits unless the overall
        // score changes it.
        mTask.setEvaluateGrade(evaluateScore);
    }

    @Override
    public void onGetItems(List<EvaluateTaskItem> items) {
        // The list is replaced in place on the calling thread, and only the adapter refresh is
        // moved to the UI thread.
        mItems.clear();
        mItems.addAll(items);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetItemsFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onEvaluateTaskSuccess() {
        showToast("提交成功", Toast.LENGTH_SHORT);
        // A successful submit closes the screen.
        finish();
    }

    @Override
    public void onEvaluateTaskFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onStartUploadingFiles(int count) {
        // The progress HUD starts by showing file 1 of count.
        showProgressHUD("正在上传文件(1/" + count + ")...");
    }

    @Override
    public void onUploadFilesProgress(float progress, int count, int index) {
        // progress is scaled by 100 and index is zero-based, e.g. 0.42 at index 1 of 3 shows 42
        // with "(2/3)".
        updateHUDProgress((int) (progress * 100), "正在上传文件(" + (index + 1) + "/" + count + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        // Once uploads finish, the HUD returns to the indeterminate submitting state.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    // ** GETTERS **
    @Override
    protected int getLayoutResId() {
        // This layout must contain R.id.recycler_view, which the view binding looks up as a
        // required view.
        return R.layout.activity_evaluate_task;
    }
}
