/*
 * Shows one task's details as a scrolling list and turns taps on that list into navigation or
 * actions. The task comes from the fragment arguments. A TaskDetailAdapter is built over that task
 * and the shared mFields list, and each adapter callback goes through mListener to a private
 * handler. Most handlers turn a field position back into a field name through mFields, look that
 * field up on mTask and cast it to the expected field type. updateTask and updateOrder refresh
 * data later and post the redraw to the UI thread, which only does anything once onViewCreated has
 * created the adapter.
 */
package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.activity.filepreview.FilePreviewActivity;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.helper.ClipboardHelper;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.main.home.client.detail.ClientDetailActivity;
import com.zalnovia.com.main.home.device.detail.detail.DeviceDetailActivity;
import com.zalnovia.com.main.home.task.detail.charge.list.OrderChargeActivity;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.Order;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFileField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailPhotoField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailRelatedTaskField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.detail.outbound.list.OutboundLogActivity;
import com.zalnovia.com.main.person.addressbook.user.detail.UserDetailActivity;
import com.zalnovia.com.main.person.proceeds.detail.ProceedsDetailActivity;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailFragment extends BaseFragment {

    /**
     * Stores the task under the same key that onCreate reads back. Because it lives in the
     * arguments bundle, the task is available again when the system recreates the fragment.
     */
    public static TaskDetailFragment newInstance(Task task) {
        Bundle args = new Bundle();
        args.putParcelable("INTENT_KEY_TASK", task);
        TaskDetailFragment fragment = new TaskDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Stays null until onViewCreated runs, which is why both update methods check it before use.
     */
    TaskDetailAdapter mDetailAdapter;
    Task mTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mTask == null check stops the argument copy from overwriting a newer task that
        // updateTask set before onCreate ran.
        if (getArguments() != null && mTask == null) {
            mTask = getArguments().getParcelable("INTENT_KEY_TASK");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter receives this same mFields instance. updateTask clears and refills it rather
        // than replacing it, so the adapter keeps reading the current field names. The list is
        // empty until updateTask first runs.
        mDetailAdapter = new TaskDetailAdapter(mTask, mFields);
        mDetailAdapter.setListener(mListener);
        mRecyclerView.setAdapter(mDetailAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Each callback simply delegates to a private method here. Because this is a field
     * initializer, the listener already exists when onViewCreated hands it to the adapter.
     */
    private TaskDetailAdapter.TaskDetailAdapterListener mListener = new TaskDetailAdapter.TaskDetailAdapterListener() {
        @Override
        public void onTapPhoto(int fieldPosition, int photoPosition) {
            tapPhoto(fieldPosition, photoPosition);
        }

        @Override
        public void onTapFile(int fieldPosition, int filePosition) {
            tapFile(fieldPosition, filePosition);
        }

        @Override
        public void onLookForOutboundLogs() {
            lookForOutboundLogs();
        }

        @Override
        public void onLookForDeviceDetail(int devicePosition) {
            lookForDeviceDetail(devicePosition);
        }

        @Override
        public void onLookForClientDetail() {
            lookForClientDetail();
        }

        @Override
        public void onCharge() {
            charge();
        }

        @Override
        public void onLookForProceedsLogDetail(ProceedsLog log) {
            lookForProceedsLogDetail(log);
        }

        @Override
        public void onLookForRelatedTaskDetail(int fieldPosition, int taskPosition) {
            lookForTaskDetail(fieldPosition, taskPosition);
        }

        @Override
        public void onLongClick(int fieldPosition, View anchor) {
            longClickField(fieldPosition, anchor);
        }

        @Override
        public void onShowSalesmen() {
            showSalesmen();
        }
    };

    /**
     * Field names in display order. Every fieldPosition reported by the adapter indexes this list,
     * and the resulting name is then resolved with mTask.getField.
     */
    List<String> mFields = new ArrayList<>();

    /**
     * Replaces the task and refills mFields on the calling thread, then posts only the adapter
     * refresh to the UI thread. Without an activity the data is still stored but nothing is
     * redrawn; a later onViewCreated builds the adapter from the stored mTask and mFields.
     */
    public void updateTask(final Task task) {
        mTask = task;

        mFields.clear();
        mFields.addAll(task.getContentFields());

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDetailAdapter != null) {
                        mDetailAdapter.update(task);
                    }
                }
            });
        }
    }

    /**
     * Unlike updateTask, nothing is kept here: if there is no activity or no adapter yet, the
     * order is simply dropped.
     */
    public void updateOrder(final Order order) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDetailAdapter != null) {
                        mDetailAdapter.update(order);
                    }
                }
            });
        }
    }

    /**
     * Expects the field at fieldPosition to be a photo field; any other field type makes the cast
     * throw. Full-size URLs are collected in photo order. For example, with three photos and
     * photoPosition 1, the browser opens on the second URL.
     */
    private void tapPhoto(int fieldPosition, int photoPosition) {
        String fieldName = mFields.get(fieldPosition);
        List<Photo> photos = ((TaskDetailPhotoField) mTask.getField(fieldName)).getPhotos();

        ArrayList<String> photoList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            photoList.add(photos.get(i).getFullImageUrl());
        }

        GlideImageEngine glideImageEngine = new GlideImageEngine();
        MNImageBrowser.with(getContext())
                .setCurrentPosition(photoPosition)
                .setImageEngine(glideImageEngine)
                .setImageList(photoList)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, View view, int position, String url) {
                        // A long press in the browser asks for confirmation first; only the
                        // positive button passes the pressed URL on to savePhoto.
                        AlertDialog dialog = new AlertDialog.Builder(activity)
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
                                .create();
                        dialog.show();
                    }
                })
                .show(getView());
    }

    /**
     * Glide loads the URL as a Bitmap with preload(), so nothing is displayed. When the bitmap is
     * ready the listener saves it under a temporary image name and shows a toast. A failed load
     * returns false and shows the user no message.
     */
    private void savePhoto(String url) {
        Glide.with(getContext()).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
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
        }).preload();
    }

    /**
     * Uses the same position-to-field lookup as tapPhoto, but casts to a file field. The chosen
     * File is passed whole as an extra to FilePreviewActivity.
     */
    private void tapFile(int fieldPosition, int filePosition) {
        String fieldName = mFields.get(fieldPosition);
        List<File> files = ((TaskDetailFileField) mTask.getField(fieldName)).getFiles();
        File file = files.get(filePosition);

        Intent intent = new Intent(getContext(), FilePreviewActivity.class);
        intent.putExtra("INTENT_KEY_FILE", file);
        getActivity().startActivity(intent);
    }

    /**
     * Outbound logs are looked up by the task id alone.
     */
    private void lookForOutboundLogs() {
        Intent intent = new Intent(getActivity(), OutboundLogActivity.class);
        intent.putExtra("INTENT_KEY_EXT_ID", mTask.getTaskId());
        startActivity(intent);
    }

    /**
     * devicePosition indexes mTask.getDevices() directly; it does not go through mFields.
     */
    private void lookForDeviceDetail(int devicePosition) {
        Device device = mTask.getDevices().get(devicePosition);
        Intent intent = new Intent(getActivity(), DeviceDetailActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE", device);
        startActivity(intent);
    }

    private void lookForClientDetail() {
        // When the client has no id, the client detail screen is not opened and a short toast is
        // shown instead.
        if (TextUtils.isEmpty(mTask.getClient().getClientId())) {
            showToast("客户未创建", Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(getActivity(), ClientDetailActivity.class);
            intent.putExtra("INTENT_KEY_CLIENT", mTask.getClient());
            startActivity(intent);
        }
    }

    /**
     * The charge screen receives the whole current task, not just its id.
     */
    private void charge() {
        Intent intent = new Intent(getActivity(), OrderChargeActivity.class);
        intent.putExtra("INTENT_KEY_TASK", mTask);
        startActivity(intent);
    }

    private void lookForProceedsLogDetail(ProceedsLog log) {
        // Mutates the log passed in by attaching the task's fee items. The detail screen then gets
        // those items plus the goods, refund, deal and paid amounts taken from the task.
        log.setChargeItems(mTask.getFeeItems());

        Intent intent = new Intent(getActivity(), ProceedsDetailActivity.class);
        intent.putExtra("INTENT_KEY_LOG", log);
        intent.putExtra("INTENT_KEY_GOODS_MONEY", mTask.getGoodsMoney());
        intent.putExtra("INTENT_KEY_REFUND_MONEY", mTask.getRefundMoney());
        intent.putExtra("INTENT_KEY_DEAL_MONEY", mTask.getDealMoney());
        intent.putExtra("INTENT_KEY_PAID_MONEY", mTask.getPaidMoney());
        startActivity(intent);
    }

    /**
     * Opens another task detail screen for a related task. That task is found in a related-task
     * field located the same way as photo and file fields.
     */
    private void lookForTaskDetail(int fieldPosition, int taskPosition) {
        String fieldName = mFields.get(fieldPosition);
        List<Task> tasks = ((TaskDetailRelatedTaskField) mTask.getField(fieldName)).getTasks();
        Task task = tasks.get(taskPosition);

        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    /**
     * Only text fields are expected here. Empty content returns early without touching the
     * clipboard; otherwise the content is copied and a toast confirms it. The anchor view is not
     * used.
     */
    private void longClickField(int fieldPosition, View anchor) {
        String fieldName = mFields.get(fieldPosition);
        TaskDetailTextField field = (TaskDetailTextField) mTask.getField(fieldName);

        if (TextUtils.isEmpty(field.getContent())) {
            return;
        }

        ClipboardHelper.clip(getContext(), field.getContent());

        showToast("复制成功", Toast.LENGTH_SHORT);
    }

    /**
     * Titles are built in salesman order, so a position from the action sheet maps straight back
     * into mTask.getSalesmen(). For example, tapping the second title opens the second User.
     */
    private void showSalesmen() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < mTask.getSalesmen().size(); i++) {
            titles.add(mTask.getSalesmen().get(i).getName());
        }

        ActionSheet dialog = new ActionSheet(getActivity(), R.style.BottomSheetDialog);
        dialog.setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onClick(int position, String title) {
                User user = mTask.getSalesmen().get(position);
                Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                intent.putExtra("INTENT_KEY_USER", user);
                startActivity(intent);
            }

            @Override
            public void dismiss() {
            }
        });
        dialog.addItems(titles);
        dialog.show();
    }

}
