/*
 * Hosts the shared form for creating, modifying or completing a node of a task: a RecyclerView
 * shows the task's fields, and the adapter listener routes every tap or input on a row to a
 * handler here. Simple choices (options, dates, signatures, location, multi-level values) are
 * written straight into the field objects of mTask, after which the adapter is refreshed; typed
 * text, removals and every result that comes back from a child activity are handed to mPresenter.
 * Subclasses must set mTitle, mTask, mFields and mPresenter in initData, which onCreate runs
 * before initView builds the adapter, and must implement onCommit, which runs only after
 * flushPendingInput lets focused inputs settle. The presenter reports back through the
 * IEditTaskView callbacks for refreshing, upload progress and the commit outcome.
 */
package com.zalnovia.com.main.home.task.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.filepicker.FilePickerActivity;
import com.zalnovia.com.common.activity.location.LocationActivity;
import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.activity.photopicker.takephoto.TakePhotoActivity;
import com.zalnovia.com.common.activity.scanner.ScannerActivity;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.fragment.multilevel.MultiLevelPickerFragment;
import com.zalnovia.com.common.fragment.multilevel.bean.MultiLevelOption;
import com.zalnovia.com.common.widget.MultipleOptionsPickerView;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.helper.cityparser.AreaItem;
import com.zalnovia.com.main.home.client.picker.ClientPickerActivity;
import com.zalnovia.com.main.home.device.picker.DevicePickerActivity;
import com.zalnovia.com.main.home.device.scanner.DeviceScannerActivity;
import com.zalnovia.com.main.home.goods.picker.GoodsPickerActivity;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailAddressField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailDateField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailGoodsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailLocationField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailMultiLevelField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailOptionsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailPhotoField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailRelatedTaskField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailSignField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTitleField;
import com.zalnovia.com.main.home.task.edit.presenter.IEditTaskPresenter;
import com.zalnovia.com.main.home.task.edit.view.IEditTaskView;
import com.zalnovia.com.main.home.task.edit.view.SignatureDialog;
import com.zalnovia.com.main.home.task.picker.TaskPickerActivity;
import com.zalnovia.com.main.home.task.scan.goods.ScanGoodsActivity;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.PhotoUtil;
import com.zyq.easypermission.EasyPermissionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Abstract base for the edit screens; it owns the field-level interaction, while each subclass
 * decides what data is loaded and what committing means.
 */
public abstract class EditTaskActivity
        extends NavigationBackActivity
        implements IEditTaskView 
{

    /**
     * Edit modes a subclass may store in mEditTaskType; nothing in this class branches on that
     * field, so the mode only matters to subclasses and the presenter.
     */
    public static final int EDIT_TASK_TYPE_CREATE = 1;
    public static final int EDIT_TASK_TYPE_MODIFY = 2;
    public static final int EDIT_TASK_TYPE_COMPLETE_NODE = 3;

    /**
     * Request codes for startActivityForResult, each matched in onActivityResult to one presenter
     * method. Selecting goods and scanning goods both use REQUEST_CODE_GOODS_PICKER, and principal
     * and salesman picking both use REQUEST_CODE_USER_PICKER, so each pair ends in the same
     * presenter call.
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 1;
    private static final int REQUEST_CODE_SELECT_PHOTO = 2;
    private static final int REQUEST_CODE_SCAN_QRCODE = 3;
    private static final int REQUEST_CODE_SELECT_FILE = 4;
    private static final int REQUEST_CODE_USER_PICKER = 5;
    private static final int REQUEST_CODE_CLIENT_PICKER = 6;
    private static final int REQUEST_CODE_GOODS_PICKER = 7;
    private static final int REQUEST_CODE_DEVICE_PICKER = 8;
    private static final int REQUEST_CODE_DEVICE_SCANNER = 9;
    private static final int REQUEST_CODE_TAKE_PHOTO = 10;
    private static final int REQUEST_CODE_TASK_PICKER = 11;

    /**
     * Compared only in onActivityResult, where a matching request code is forwarded to
     * EasyPermissionHelper whatever the result code is.
     */
    private static final int PERMISSION_TAKE_PHOTO = 1001;

    /**
     * Injected by ButterKnife.bind in onCreate, so it stays null until that call has run.
     */
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    /**
     * Toolbar title; it must be set in initData because initView reads it straight away.
     */
    protected String mTitle;
    /**
     * Assigned by the subclass; it receives typed input, removals and child-activity results, and
     * answers through the IEditTaskView callbacks.
     */
    protected IEditTaskPresenter mPresenter;
    /**
     * Created by getAdapter inside initView, so it is null during initData.
     */
    protected EditTaskAdapter mAdapter;
    protected int mEditTaskType;
    /**
     * The task being edited; the handlers below mutate its field objects in place rather than
     * copying them.
     */
    protected Task mTask;
    /**
     * Ordered field keys; a fieldIndex coming from the adapter is a position in this list, and
     * mTask.getField(mFields.get(fieldIndex)) turns it into the field object.
     */
    protected List<String> mFields;

    /**
     * Order matters here: views must be bound before initData/initView touch them, and initData
     * must fill mTask, mFields and mTitle before initView builds the adapter from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // 隐私合规
        TencentLocationManager.setUserAgreePrivacy(true);

        initData();
        initView();
    }

    /**
     * Subclasses must populate mTitle, mTask, mFields and mPresenter here; initView depends on the
     * first three.
     */
    protected abstract void initData();

    protected void initView() {
        configureToolbar(mTitle);

        // Built through the overridable getAdapter, then the shared listener is attached before
        // the adapter goes onto the list, so no row can send an event without a receiver.
        mAdapter = getAdapter();
        mAdapter.setListener(mAdapterListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Hook a subclass can override to supply its own adapter; the default shows the same mTask
     * fields in mFields order.
     */
    protected EditTaskAdapter getAdapter() {
        return new EditTaskAdapter(mTask, mFields);
    }

    /**
     * Bridges adapter events to this activity. Almost every callback passes its indexes unchanged
     * to the same-named private handler; commit is delayed through flushPendingInput, and the
     * urgency switch is changed directly on mTask.
     */
    private EditTaskAdapter.EditTaskAdapterListener mAdapterListener = new EditTaskAdapter.EditTaskAdapterListener() {

        @Override
        public void commit() {
            // Delays onCommit until the focused input has been cleared and the 300 ms wait has
            // passed, so text still being edited has reached the task before the subclass submits
            // it.
            flushPendingInput(new Runnable() {
                @Override
                public void run() {
                    onCommit();
                }
            });
        }

        @Override
        public void onClickField(final int fieldIndex) {
            EditTaskActivity.this.onClickField(fieldIndex);
        }

        @Override
        public void onInputContent(int fieldIndex, String content) {
            EditTaskActivity.this.onInputContent(fieldIndex, content);
        }

        @Override
        public void onScanQRCode(final int fieldIndex) {
            EditTaskActivity.this.onScanQRCode(fieldIndex);
        }

        @Override
        public void onAddPhoto(int fieldIndex) {
            EditTaskActivity.this.onSelectPhotos(fieldIndex);
        }

        @Override
        public void onRemovePhoto(int fieldIndex, int photoIndex) {
            EditTaskActivity.this.onRemovePhoto(fieldIndex, photoIndex);
        }

        @Override
        public void onTapPhoto(int fieldIndex, int photoIndex) {
            EditTaskActivity.this.onTapPhoto(fieldIndex, photoIndex);
        }

        @Override
        public void onAddFile(int fieldIndex) {
            EditTaskActivity.this.onSelectFiles(fieldIndex);
        }

        @Override
        public void onRemoveFile(int fieldIndex, int fileIndex) {
            EditTaskActivity.this.onRemoveFile(fieldIndex, fileIndex);
        }

        @Override
        public void onTapFile(int fieldIndex, int fileIndex) {
            EditTaskActivity.this.onTapFile(fieldIndex, fileIndex);
        }

        @Override
        public void onAddPrincipal(int fieldIndex) {
            EditTaskActivity.this.onAddPrincipal(fieldIndex);
        }

        @Override
        public void onSelectArea(int fieldIndex) {
            EditTaskActivity.this.onSelectArea(fieldIndex);
        }

        @Override
        public void onSelectAddress(int fieldIndex) {
            EditTaskActivity.this.onSelectAddress(fieldIndex);
        }

        @Override
        public void onInputAddress(int fieldIndex, String address) {
            EditTaskActivity.this.onInputAddress(fieldIndex, address);
        }

        @Override
        public void onSelectClient(int fieldIndex) {
            EditTaskActivity.this.onSelectClient(fieldIndex);
        }

        @Override
        public void onDeleteClient(int fieldIndex) {
            EditTaskActivity.this.onDeleteClient(fieldIndex);
        }

        @Override
        public void onInputClientName(int fieldIndex, String name) {
            EditTaskActivity.this.onInputClientName(fieldIndex, name);
        }

        @Override
        public void onSelectGoods(int fieldIndex) {
            EditTaskActivity.this.onSelectGoods(fieldIndex);
        }

        @Override
        public void onRemoveGoods(int fieldIndex, int goodsIndex) {
            EditTaskActivity.this.onRemoveGoods(fieldIndex, goodsIndex);
        }

        @Override
        public void onScanGoods(int fieldIndex) {
            EditTaskActivity.this.onScanGoods(fieldIndex);
        }

        @Override
        public void onSelectDevice(int fieldIndex) {
            EditTaskActivity.this.onSelectDevice(fieldIndex);
        }

        @Override
        public void onRemoveDevice(int fieldIndex, int deviceIndex) {
            EditTaskActivity.this.onRemoveDevice(fieldIndex, deviceIndex);
        }

        @Override
        public void onScanDevice(int fieldIndex) {
            EditTaskActivity.this.onScanDevice(fieldIndex);
        }

        @Override
        public void onInputMoney(int fieldIndex, int goodsIndex, double money) {
            EditTaskActivity.this.onInputMoney(fieldIndex, goodsIndex, money);
        }

        @Override
        public void onAddTask(int fieldIndex) {
            EditTaskActivity.this.onAddTask(fieldIndex);
        }

        @Override
        public void onRemoveTask(int fieldIndex, int taskIndex) {
            EditTaskActivity.this.onRemoveTask(fieldIndex, taskIndex);
        }

        @Override
        public void onTapTask(int fieldIndex, int taskIndex) {
            EditTaskActivity.this.onLookForTaskDetail(fieldIndex, taskIndex);
        }

        @Override
        public void onSwitchUrgency() {
            // Flips the flag on the task object alone; no adapter refresh or presenter call is
            // made for it.
            mTask.setUrgent(!mTask.isUrgent());
        }

        @Override
        public void onLocate(int fieldIndex) {
            EditTaskActivity.this.onLocate(fieldIndex);
        }

        @Override
        public void onClearLocation(int fieldIndex) {
            EditTaskActivity.this.onClearLocation(fieldIndex);
        }

        @Override
        public void onLookForLocation(int fieldIndex) {
            EditTaskActivity.this.onLookForLocation(fieldIndex);
        }

        @Override
        public void onGetConfirmCode() {
            EditTaskActivity.this.onGetConfirmCode();
        }

        @Override
        public void onInputConfirmCode(String confirmCode) {
            EditTaskActivity.this.onInputConfirmCode(confirmCode);
        }
    };

    /**
     * Dispatches a row tap by field type: single-choice kinds to a wheel picker, check boxes to a
     * multi-select sheet, location to the address picker, date kinds to a time picker, signatures
     * to a dialog, multi-level kinds to a fragment, and salesmen to the user picker. Any other
     * type only hides the keyboard.
     */
    private void onClickField(final int fieldIndex) {

        TaskDetailBaseField field = mTask.getField(mFields.get(fieldIndex));

        if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_DROP_OPTIONS ||
                field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_RADIO ||
                field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TASK_SOURCE) {
            selectItem((TaskDetailOptionsField) field);
        } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CHECK_BOX) {
            selectMultipleOptions((TaskDetailOptionsField) field);
        } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION) {
            selectAddress(fieldIndex);
        } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_DATE ||
                field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TASK_TIME) {
            selectDate((TaskDetailDateField) field);
        } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN) {
            sign(fieldIndex);
        } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_MULTI_LEVEL ||
                (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE && field instanceof TaskDetailTitleField && ((TaskDetailTitleField) field).isMultiLevelType())) {
            selectMultiLevelOption(fieldIndex);
        } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SALESMAN) {
            // 底层将派工人员的信息都存在salesmen中
            List<User> users = mTask.getSalesmen();
            selectUser(fieldIndex, users);
        }

        // Runs for every tap, including types with no branch, so the keyboard never stays over a
        // picker.
        hideKeyboard();
    }

    /**
     * Single-choice wheel fed with one list, so only options1 matters; the chosen string becomes
     * the field content and the whole list is refreshed.
     */
    private void selectItem(final TaskDetailOptionsField field) {
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Guards against an index outside the list, for example an empty options list
                // where the wheel still reports 0: since 0 >= 0 the field is left unchanged.
                if (options1 >= field.getOptions().size()) {
                    return;
                }

                String data = field.getOptions().get(options1);
                field.setContent(data);
                field.setHasValue(true);

                mAdapter.notifyDataSetChanged();
            }
        }).build();

        picker.setPicker(field.getOptions());
        picker.show();
    }

    /**
     * Multi-select sheet. Current choices are kept as strings, so they are turned back into
     * positions by matching each option, for example options [A, B, C] with selected [C] gives
     * indexes [2]; when two options share a string, both are preselected.
     */
    private void selectMultipleOptions(final TaskDetailOptionsField field) {

        List<Integer> selectedIndexes = new ArrayList<>();
        for (int i = 0; i < field.getOptions().size(); i++) {
            String option = field.getOptions().get(i);
            if (field.getSelectedOptions().contains(option)) {
                selectedIndexes.add(i);
            }
        }

        MultipleOptionsPickerView picker = new MultipleOptionsPickerView(this, R.style.BottomSheetDialog);
        picker.setOptions(field.getOptions());
        picker.setSelectedIndexes(selectedIndexes);
        picker.setListener(new MultipleOptionsPickerView.MultipleOptionsPickerViewListener() {
            @Override
            public void onSelectOptions(List<Integer> selectedIndexes) {

                // Content is each chosen option followed by a semicolon, for example indexes [0,
                // 2] give "A;C;". An empty selection yields "" but the field is still marked as
                // having a value.
                List<String> selectedOptions = new ArrayList<>();
                String contents = "";

                for (int i = 0; i < selectedIndexes.size(); i++) {
                    int index = selectedIndexes.get(i);
                    String option = field.getOptions().get(index);
                    selectedOptions.add(option);
                    contents = contents + option + ";";
                }

                field.setSelectedOptions(selectedOptions);
                field.setContent(contents);
                field.setHasValue(true);

                mAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }

    /**
     * The field index travels in the intent, and the chosen place comes back through
     * REQUEST_CODE_SELECT_LOCATION to mPresenter.onSelectAddress.
     */
    private void selectAddress(final int fieldIndex) {
        Intent intent = new LocationPickerActivity.IntentBuilder(this).build();
        intent.putExtra("INTENT_KEY_FIELD_INDEX", fieldIndex);
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }

    /**
     * Column flags follow the pickerview order year, month, day, hour, minute, second; by default
     * everything down to minutes is shown.
     */
    private void selectDate(final TaskDetailDateField field) {
        boolean[] type = {true, true, true, true, true, false};

        // Only the exact format "yyyy-MM-dd" drops the time columns; any other format, for example
        // "yyyy-MM-dd HH:mm", keeps five columns, and the picked date is always formatted back
        // with the field's own format.
        if (field.getDateFormat().equals("yyyy-MM-dd")) {
            type = new boolean[]{true, true, true, false, false, false};
        }

        TimePickerView picker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateString = DateUtil.formatDate(date, field.getDateFormat());
                field.setContent(dateString);
                field.setHasValue(true);

                mAdapter.notifyDataSetChanged();
            }
        }).setType(type).build();
        picker.show();
    }

    /**
     * Opens the signature sheet for a sign field. A signed result stores the image path as content
     * and marks the signature as local and present; an unsigned result clears content to "" and
     * marks both flags false. Only this row is refreshed.
     */
    private void sign(final int fieldIndex) {
        TaskDetailSignField field = (TaskDetailSignField) mTask.getField(mFields.get(fieldIndex));

        SignatureDialog dialog = new SignatureDialog(this, R.style.BottomSheetDialog);
        dialog.show();
        dialog.setListener(new SignatureDialog.SignatureDialogListener() {
            @Override
            public void onSign(String path, boolean signed) {

                if (signed) {
                    field.setContent(path);
                } else {
                    field.setContent("");
                }

                field.setLocalSign(signed);
                field.setHasValue(signed);

                mAdapter.notifyItemChanged(fieldIndex);
            }
        });
    }

    /**
     * Shows the multi-level picker as a fragment over root_layout, seeded with the field's options
     * and current choices. Only the string result is used; the index callback is ignored.
     */
    private void selectMultiLevelOption(final int fieldIndex) {

        final TaskDetailMultiLevelField field = (TaskDetailMultiLevelField) mTask.getField(mFields.get(fieldIndex));

        MultiLevelPickerFragment fragment = MultiLevelPickerFragment.newInstance(field.getTitle(), field.getOptions(), field.getSelectedOptions());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.root_layout, fragment);
        transaction.commit();

        fragment.setListener(new MultiLevelPickerFragment.MultiLevelPickerFragmentListener() {
            @Override
            public void onSelectIndexes(List<Integer> selectedIndexes) {
                // do nothing
            }

            @Override
            public void onSelectOptions(List<String> selectedOptions) {
                field.setHasValue(true);
                field.setSelectedOptions(selectedOptions);

                // Title fields also copy their content into the task title; getContent is read
                // after setSelectedOptions so that it reflects the new choice.
                if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE) {
                    mTask.setTitle(field.getContent());
                }

                mAdapter.notifyItemChanged(fieldIndex);
            }
        });
    }

    /**
     * Launches the user picker with the current users preselected; the result returns under
     * REQUEST_CODE_USER_PICKER to mPresenter.onSelectUsers.
     */
    private void selectUser(final int fieldIndex, List<User> selectedUsers) {

        hideKeyboard();

        Intent intent = new UserPickerActivity.IntentBuilder(this)
                .selectedUsers(selectedUsers)
                .build();
        intent.putExtra("INTENT_KEY_FIELD_INDEX", fieldIndex);
        startActivityForResult(intent, REQUEST_CODE_USER_PICKER);
    }

    /**
     * Typed text is not written to the field here; the presenter stores it.
     */
    private void onInputContent(final int fieldIndex, final String content) {
        mPresenter.onInputContent(fieldIndex, content);
    }

    /**
     * Chooses the photo source from the field: selectType 1 opens the gallery, any other value
     * opens the camera. The field index goes in the bundle for both routes.
     */
    private void onSelectPhotos(final int fieldIndex) {
        hideKeyboard();

        TaskDetailPhotoField field = (TaskDetailPhotoField) mTask.getField(mFields.get(fieldIndex));
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_FIELD_INDEX", fieldIndex);

        if (field.getSelectType() == 1) {
            // The gallery may add only enough photos to reach nine in total, for example four
            // existing photos allow five more. With nine or more already present the count is zero
            // or negative, and this code does not check that case.
            int maxCount = 9 - field.getPhotos().size();
            Intent intent = new PhotoPickerActivity.IntentBuilder(this).maxChooseCount(maxCount).build();
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        } else {
            onTakePhoto(bundle);
        }
    }

    /**
     * Thin wrapper that forwards the bundle to takePhoto unchanged.
     */
    private void onTakePhoto(final Bundle bundle) {
        takePhoto(bundle);
    }

    /**
     * Camera capture with a watermark; the result comes back under REQUEST_CODE_TAKE_PHOTO to
     * mPresenter.onTakePhoto.
     */
    private void takePhoto(final Bundle bundle) {
        Intent intent = new TakePhotoActivity.IntentBuilder(this)
                .showWaterMark(true)
                .build();
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * Removal is delegated; the presenter updates the field and triggers the refresh.
     */
    private void onRemovePhoto(final int fieldIndex, final int photoIndex) {
        hideKeyboard();

        mPresenter.onRemovePhoto(fieldIndex, photoIndex);
    }

    /**
     * Opens a full-screen browser over every photo of the field, starting at the tapped one, using
     * each photo's full-size URL. A long press asks whether to save that image.
     */
    private void onTapPhoto(int fieldIndex, int photoIndex) {
        hideKeyboard();

        TaskDetailPhotoField field = (TaskDetailPhotoField) mTask.getField(mFields.get(fieldIndex));
        List<Photo> photos = field.getPhotos();

        ArrayList<String> imageList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            imageList.add(photos.get(i).getFullImageUrl());
        }

        GlideImageEngine engine = new GlideImageEngine();
        MNImageBrowser
                .with(getContext())
                .setCurrentPosition(photoIndex)
                .setImageEngine(engine)
                .setImageList(imageList)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, View view, int position, String url) {
                        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("提示").setMessage("是否保存该图片")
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
                                }).create();
                        dialog.show();
                    }
                })
                .show(getWindow().getDecorView());
    }

    /**
     * Loads the URL as a bitmap with preload, so nothing is displayed, and saves it from the
     * success callback under a temporary image name before showing the "saved to album" toast. A
     * failed load returns false without any message, so the user sees nothing.
     */
    private void savePhoto(String url) {
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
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
     * File picker rooted at a "files" folder inside the app's private files directory; the picked
     * files go to mPresenter.onSelectFiles.
     */
    private void onSelectFiles(final int fieldIndex) {
        hideKeyboard();

        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_FIELD_INDEX", fieldIndex);

        String dir = getFilesDir().getAbsolutePath() + "/files/";
        Intent intent = new FilePickerActivity.IntentBuilder(this)
                .customPath(dir)
                .build();
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    private void onRemoveFile(int fieldIndex, int fileIndex) {
        hideKeyboard();

        mPresenter.onRemoveFile(fieldIndex, fileIndex);
    }

    private void onTapFile(int fieldIndex, int fileIndex) {

    }

    /**
     * The scanner result returns under REQUEST_CODE_SCAN_QRCODE, with the field index in the
     * extras, to mPresenter.onScanQRCode.
     */
    private void onScanQRCode(final int fieldIndex) {
        hideKeyboard();

        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_FIELD_INDEX", fieldIndex);
        Intent intent = new Intent(this, ScannerActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SCAN_QRCODE);
    }

    /**
     * Same picker and request code as the salesman flow, but it is preselected with the task's
     * handlers; both flows put the field index extra on the intent.
     */
    private void onAddPrincipal(final int fieldIndex) {
        hideKeyboard();

        Intent intent = new UserPickerActivity.IntentBuilder(this)
                .selectedUsers(mTask.getHandlers())
                .build();
        intent.putExtra("INTENT_KEY_FIELD_INDEX", fieldIndex);
        startActivityForResult(intent, REQUEST_CODE_USER_PICKER);
    }

    /**
     * Area picker for an address field, built on the region tree from DataHandler. For a
     * contact-address field, the contact's province, city and district replace the field's areas,
     * but only when all three are non-null.
     */
    private void onSelectArea(final int fieldIndex) {
        hideKeyboard();

        TaskDetailAddressField field = (TaskDetailAddressField) mTask.getField(mFields.get(fieldIndex));

        List<String> selectedAreas = field.getAreas();
        if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS) {
            // 将客户的省 市 区填充到areas中
            Contact contact = mTask.getContact();
            String province = contact.getProvince();
            String city = contact.getCity();
            String district = contact.getDistrict();
            if (province != null && city != null && district != null) {
                selectedAreas = Arrays.asList(province, city, district);
                // Copied into an ArrayList because Arrays.asList returns a fixed-size list.
                selectedAreas = new ArrayList<String>(selectedAreas);
            }
        }

        List<AreaItem> options = DataHandler.getInstance().getRegionDataHandler().getItems();

        // A List<AreaItem> cannot be passed where a List<MultiLevelOption> is expected, so the
        // items are copied into a list of the wider type.
        List<MultiLevelOption> options1 = new ArrayList<>();
        options1.addAll(options);
        MultiLevelPickerFragment fragment = MultiLevelPickerFragment.newInstance(field.getTitle(), options1, selectedAreas);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.root_layout, fragment);
        transaction.commit();

        fragment.setListener(new MultiLevelPickerFragment.MultiLevelPickerFragmentListener() {
            @Override
            public void onSelectIndexes(List<Integer> selectedIndexes) {
                // do nothing
            }

            @Override
            public void onSelectOptions(List<String> selectedOptions) {
                // Expects at least two levels; a third is optional, for example [province, city]
                // gives an empty district. The split parts go to the presenter while the raw list
                // stays on the field.
                field.setAreas(selectedOptions);

                String province = selectedOptions.get(0);
                String city = selectedOptions.get(1);
                String district = "";
                if (selectedOptions.size() > 2) {
                    district = selectedOptions.get(2);
                }

                mPresenter.onSelectArea(province, city, district);

                mAdapter.notifyItemChanged(fieldIndex);
            }
        });
    }

    private void onSelectAddress(int fieldIndex) {
        hideKeyboard();
        selectAddress(fieldIndex);
    }

    /**
     * Only the text reaches the presenter; the field index is not used.
     */
    private void onInputAddress(int fieldIndex, String address) {
        mPresenter.onInputAddress(address);
    }

    /**
     * Launched without a field index; the chosen client returns to mPresenter.onSelectClient.
     */
    private void onSelectClient(int fieldIndex) {
        hideKeyboard();

        startActivityForResult(new Intent(this, ClientPickerActivity.class), REQUEST_CODE_CLIENT_PICKER);
    }

    private void onDeleteClient(int fieldIndex) {
        hideKeyboard();

        mPresenter.onDeleteClient();
    }

    private void onInputClientName(int fieldIndex, String name) {
        mPresenter.onInputClientName(name);
    }

    /**
     * Opens the goods picker preselected with the task's goods and told whether prices may be
     * edited. The cast requires getGoodsList to return an actual ArrayList, or it throws
     * ClassCastException.
     */
    private void onSelectGoods(int fieldIndex) {
        hideKeyboard();

        TaskDetailGoodsField field = (TaskDetailGoodsField) mTask.getField(mFields.get(fieldIndex));

        Intent intent = new Intent(this, GoodsPickerActivity.class);
        intent.putExtra("INTENT_KEY_FIELD_INDEX", fieldIndex);
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", (ArrayList<? extends Parcelable>) mTask.getGoodsList());
        intent.putExtra("INTENT_KEY_EXTRA", field.isCanModifyPrice());
        startActivityForResult(intent, REQUEST_CODE_GOODS_PICKER);
    }

    private void onRemoveGoods(int fieldIndex, int goodsIndex) {
        hideKeyboard();

        mPresenter.onRemoveGoods(fieldIndex, goodsIndex);
    }

    /**
     * Scanning uses the same extras and request code as the picker, so both results end in
     * mPresenter.onSelectGoods.
     */
    private void onScanGoods(int fieldIndex) {
        hideKeyboard();

        TaskDetailGoodsField field = (TaskDetailGoodsField) mTask.getField(mFields.get(fieldIndex));

        Intent intent = new Intent(this, ScanGoodsActivity.class);
        intent.putExtra("INTENT_KEY_FIELD_INDEX", fieldIndex);
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", (ArrayList<? extends Parcelable>) mTask.getGoodsList());
        intent.putExtra("INTENT_KEY_EXTRA", field.isCanModifyPrice());
        startActivityForResult(intent, REQUEST_CODE_GOODS_PICKER);
    }

    /**
     * Passes the current devices as the selection; like the goods cast, this needs an ArrayList at
     * run time.
     */
    private void onSelectDevice(int fieldIndex) {
        hideKeyboard();

        Intent intent = new Intent(this, DevicePickerActivity.class);
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_DEVICES", (ArrayList<? extends Parcelable>) mTask.getDevices());
        startActivityForResult(intent, REQUEST_CODE_DEVICE_PICKER);
    }

    private void onRemoveDevice(int fieldIndex, int deviceIndex) {
        hideKeyboard();

        mPresenter.onRemoveDevice(fieldIndex, deviceIndex);
    }

    /**
     * Scanned devices return under their own request code to mPresenter.onScanDevice, separate
     * from picked devices.
     */
    private void onScanDevice(int fieldIndex) {
        hideKeyboard();

        startActivityForResult(new Intent(this, DeviceScannerActivity.class), REQUEST_CODE_DEVICE_SCANNER);
    }

    /**
     * Price edits go to the presenter with both the field and the goods position, so it can find
     * the item that changed.
     */
    private void onInputMoney(int fieldIndex, int goodsIndex, double price) {
        mPresenter.onInputMoney(fieldIndex, goodsIndex, price);
    }

    /**
     * Task picker preselected with the field's related tasks; the field index rides in the bundle,
     * and the result goes to mPresenter.onSelectTasks.
     */
    private void onAddTask(int fieldIndex) {
        hideKeyboard();

        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_FIELD_INDEX", fieldIndex);
        TaskDetailRelatedTaskField field = (TaskDetailRelatedTaskField) mTask.getField(mFields.get(fieldIndex));
        Intent intent = new TaskPickerActivity.IntentBuilder(this)
                .selectedTasks(field.getTasks())
                .build();
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_TASK_PICKER);
    }

    private void onRemoveTask(int fieldIndex, int taskIndex) {
        hideKeyboard();

        mPresenter.onRemoveTask(fieldIndex, taskIndex);
    }

    /**
     * Opens the detail screen for one related task with a plain startActivity, since nothing is
     * expected back.
     */
    private void onLookForTaskDetail(int fieldIndex, int taskIndex) {
        hideKeyboard();

        TaskDetailRelatedTaskField field = (TaskDetailRelatedTaskField) mTask.getField(mFields.get(fieldIndex));
        Task task = field.getTasks().get(taskIndex);
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    /**
     * Requests one fresh fix with GPS allowed at the admin-area level, which makes an address
     * string available. The listener is called on the main looper, so it may touch the adapter
     * directly.
     */
    private void onLocate(final int fieldIndex) {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        request.setAllowGPS(true);
        request.setLocMode(10);

        TencentLocationManager.getInstance(this).requestSingleFreshLocation(request, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {

                // On success the field gets coordinates, the bare address, and content made of the
                // address followed by the current time in yyyy-MM-dd HH:mm inside parentheses. Any
                // error code only shows a toast asking the user to check the location permission.
                if (error == TencentLocation.ERROR_OK) {
                    String datetime = DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm");
                    TaskDetailLocationField field = (TaskDetailLocationField) mTask.getField(mFields.get(fieldIndex));
                    // The Location object only carries coordinates, so its provider name is left
                    // empty.
                    Location location = new Location("");
                    location.setLatitude(tencentLocation.getLatitude());
                    location.setLongitude(tencentLocation.getLongitude());
                    field.setLocation(location);
                    field.setContent(tencentLocation.getAddress() + "(" + datetime + ")");
                    field.setAddress(tencentLocation.getAddress());
                    field.setHasValue(true);

                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast("定位失败，请检查是否已开启定位权限", 0);
                }
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        }, Looper.getMainLooper());
    }

    /**
     * Shows the stored coordinates and address on a map screen; nothing is returned.
     */
    private void onLookForLocation(int fieldIndex) {
        hideKeyboard();

        TaskDetailLocationField field = (TaskDetailLocationField) mTask.getField(mFields.get(fieldIndex));
        Intent intent = new Intent(this, LocationActivity.class);
        intent.putExtra("INTENT_KEY_EMPLOYEE_LOCATION", field.getLocation());
        intent.putExtra("INTENT_KEY_EXTRA", field.getAddress());
        startActivity(intent);
    }

    /**
     * Resets every part onClear touches, including hasValue, so the row goes back to its empty
     * state.
     */
    private void onClearLocation(int fieldIndex) {
        TaskDetailLocationField field = (TaskDetailLocationField) mTask.getField(mFields.get(fieldIndex));
        field.setLocation(null);
        field.setAddress(null);
        field.setContent(null);
        field.setHasValue(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by the handlers and subclasses so that each picker opens without the soft keyboard
     * covering it.
     */
    protected void hideKeyboard() {
        KeyboardUtil.hideKeyboard(EditTaskActivity.this);
    }

    /**
     * No-op hooks for the confirm-code row; subclasses that show that row override them.
     */
    protected void onGetConfirmCode() {

    }

    protected void onInputConfirmCode(String code) {

    }

    /**
     * May be called by the presenter off the main thread, so the work is moved there. It also
     * dismisses any HUD, such as the one shown while photos are processed.
     */
    @Override
    public void notifyDataSetChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();

                // RecyclerView throws IllegalStateException when notified during layout, so in
                // that case the refresh is posted to run after the current pass.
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

    /**
     * Returns RESULT_OK to the caller before closing, so the screen that opened this one can tell
     * the commit went through.
     */
    @Override
    public void onCommitSuccess() {
        dismissHUD();
        showToast("提交成功", 0);

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Keeps the screen open with all entered data, showing the presenter's message.
     */
    @Override
    public void onCommitFailure(int code, String message) {
        dismissHUD();
        showToast(message, 0);
    }

    /**
     * The counter starts at 1 of fileCount; the progress callback below moves it forward.
     */
    @Override
    public void onStartUploadingFiles(int fileCount) {
        showProgressHUD("正在上传文件(1/" + fileCount + ")...");
    }

    @Override
    public void onUploadFilesProgress(float progress, int fileCount, int fileIndex) {
        // progress is a fraction of the current file and fileIndex is zero-based, for example 0.42
        // on index 1 of 3 shows 42 and "(2/3)".
        updateHUDProgress((int) (progress * 100), "正在上传文件(" + (fileIndex + 1) + "/" + fileCount + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        // After the uploads, an indeterminate spinner covers the actual submit, until
        // onCommitSuccess or onCommitFailure dismisses it.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    /**
     * Called only through flushPendingInput from the adapter's commit event; the subclass decides
     * what to validate and send.
     */
    protected abstract void onCommit();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_task;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled or failed results are ignored, so the presenter only sees real selections.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_LOCATION) {
                mPresenter.onSelectAddress(data);
            } else if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
                // The HUD is shown before the presenter starts work, and notifyDataSetChanged
                // dismisses it once the presenter reports back.
                showHUD("正在处理图片...", KProgressHUD.Style.SPIN_INDETERMINATE);
                mPresenter.onSelectPhotos(data);
            } else if (requestCode == REQUEST_CODE_SCAN_QRCODE) {
                mPresenter.onScanQRCode(data);
            } else if (requestCode == REQUEST_CODE_SELECT_FILE) {
                mPresenter.onSelectFiles(data);
            } else if (requestCode == REQUEST_CODE_USER_PICKER) {
                mPresenter.onSelectUsers(data);
            } else if (requestCode == REQUEST_CODE_CLIENT_PICKER) {
                mPresenter.onSelectClient(data);
            } else if (requestCode == REQUEST_CODE_GOODS_PICKER) {
                mPresenter.onSelectGoods(data);
            } else if (requestCode == REQUEST_CODE_DEVICE_PICKER) {
                mPresenter.onSelectDevice(data);
            } else if (requestCode == REQUEST_CODE_DEVICE_SCANNER) {
                mPresenter.onScanDevice(data);
            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                mPresenter.onTakePhoto(data);
            } else if (requestCode == REQUEST_CODE_TASK_PICKER) {
                mPresenter.onSelectTasks(data);
            }
        }

        // Checked apart from the result code, so returning from the permission flow reaches
        // EasyPermissionHelper whether or not it returned RESULT_OK.
        if (requestCode == PERMISSION_TAKE_PHOTO) {
            EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every permission result is passed to EasyPermissionHelper along with this activity.
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Hides the keyboard and clears focus so the focused field gives up its pending text, then
     * runs the action on the main thread after a fixed 300 ms.
     */
    protected void flushPendingInput(final Runnable runnable) {
        hideKeyboard();
        View focusView = getCurrentFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }

        // 清除焦点后延迟执行，让输入框先提交内容
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, 300);
    }
}
