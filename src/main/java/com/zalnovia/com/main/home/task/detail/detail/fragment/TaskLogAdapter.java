/*
 * Binds each TaskLog into a row showing the handler's avatar and name, the content, address and
 * time, a photo grid, a file list and a delete button. The nested photo and file adapters are
 * rebuilt on every bind. Their taps, and the delete press, reach TaskLogAdapterListener together
 * with this log's position in the outer list. Empty content, address, photos or files hide their
 * views.
 */
package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.NinePhotoSpaceItemDecoration;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;

import java.util.List;

public class TaskLogAdapter extends BaseQuickAdapter<TaskLog, BaseViewHolder> {

    /**
     * Each callback carries the log's position in this adapter first, then the index within that
     * log's photos or files.
     */
    public interface TaskLogAdapterListener {
        void onTapPhoto(int position, int photoPosition);

        void onTapFile(int position, int filePosition);

        void onDeleteLog(int position);
    }

    private TaskLogAdapterListener mListener;

    public void setListener(TaskLogAdapterListener listener) {
        mListener = listener;
    }

    public TaskLogAdapter(int layoutResId, @Nullable List<TaskLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskLog item) {
        // Computed once per bind and captured by every listener below, so a listener reports the
        // position this row had when it was bound.
        int position = getItemPosition(item);

        ImageView headerImageView = helper.getView(R.id.iv_avatar);
        TextView titleTextView = helper.getView(R.id.tv_name);
        TextView contentTextView = helper.getView(R.id.tv_content);
        RecyclerView photosRecyclerView = helper.getView(R.id.rv_photo);
        RecyclerView fileRecyclerView = helper.getView(R.id.rv_file);
        TextView addressTextView = helper.getView(R.id.tv_address);
        TextView descTextView = helper.getView(R.id.tv_time);
        ImageButton deleteButton = helper.getView(R.id.btn_delete);

        // Operation logs never show the delete button. Other logs show it to admins and to the
        // user who handled the log. Everyone else gets INVISIBLE, which keeps the button's space
        // in the layout, unlike GONE.
        if (item.getType() == TaskLog.LOG_TYPE_OPERATION) {
            deleteButton.setVisibility(View.INVISIBLE);
        } else {
            User loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
            if (!loginUser.isAdmin() && item.getHandler().getUserId() != loginUser.getUserId()) {
                deleteButton.setVisibility(View.INVISIBLE);
            } else {
                deleteButton.setVisibility(View.VISIBLE);
            }
        }

        // 头像
        Glide.with(headerImageView).load(item.getHandler().getAvatar()).transform(
                new CenterCrop(),
                new RoundedCorners(20)
        ).placeholder(R.drawable.ic_default_avatar).into(headerImageView);

        // title
        titleTextView.setText(item.getHandler().getName());

        // 内容
        contentTextView.setText(item.getCompletedContent());

        // 地址
        addressTextView.setText(item.getAddress());

        // desc
        descTextView.setText(item.getTime());

        // Hiding empty content and address removes their space from the row.
        contentTextView.setVisibility(TextUtils.isEmpty(item.getCompletedContent()) ? View.GONE : View.VISIBLE);

        addressTextView.setVisibility(TextUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE);

        // photo
        photosRecyclerView.setVisibility(item.getPhotos() != null && item.getPhotos().size() > 0 ? View.VISIBLE : View.GONE);
        fileRecyclerView.setVisibility(item.getFiles() != null && item.getFiles().size() > 0 ? View.VISIBLE : View.GONE);

        // Rows are reused, so the layout manager is only set the first time. The decoration check
        // likewise stops spacing from being added again on each bind.
        if (photosRecyclerView.getLayoutManager() == null) {
            // A vertical grid with three photos per row.
            GridLayoutManager layoutManager = new GridLayoutManager(photosRecyclerView.getContext(), 3);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            photosRecyclerView.setLayoutManager(layoutManager);
        }

        if (photosRecyclerView.getItemDecorationCount() == 0) {
            photosRecyclerView.addItemDecoration(new NinePhotoSpaceItemDecoration());
        }

        // The cast depends on the block above having installed a GridLayoutManager on this
        // RecyclerView.
        TaskLogPhotoAdapter photosAdapter = new TaskLogPhotoAdapter((GridLayoutManager) photosRecyclerView.getLayoutManager());
        photosAdapter.setPhotos(item.getPhotos());
        photosAdapter.setListener(new TaskLogPhotoAdapter.AdapterListener() {
            @Override
            public void onTapPhoto(int photoPosition) {
                if (mListener != null) {
                    mListener.onTapPhoto(position, photoPosition);
                }
            }
        });
        photosRecyclerView.setAdapter(photosAdapter);

        // files
        TaskLogFileAdapter filesAdapter = new TaskLogFileAdapter(item.getFiles());
        filesAdapter.setListener(new TaskLogFileAdapter.TaskLogFileAdapterListener() {
            @Override
            public void onTapFile(int filePosition) {
                if (mListener != null) {
                    mListener.onTapFile(position, filePosition);
                }
            }
        });

        if (fileRecyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(fileRecyclerView.getContext());
            fileRecyclerView.setLayoutManager(layoutManager);
        }

        fileRecyclerView.setAdapter(filesAdapter);

        // Setting a new listener replaces the one left by a previous bind of this reused row.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onDeleteLog(position);
                }
            }
        });
    }

}
