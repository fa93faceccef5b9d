package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.activity.filepreview.FilePreviewActivity;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The task's follow-up logs (跟进), newest as the server sends them. Deleting asks first and is
 * handed to the listener.
 */
public class TaskLogFragment extends BaseFragment {

    /**
     * The host does the actual delete. This fragment only asks for confirmation and does not
     * remove the log from its own list.
     */
    public interface TaskLogFragmentListener {
        void onDeleteLog(TaskLog log);
    }

    private TaskLogFragmentListener mListener;
    private RecyclerView mRecyclerView;
    private TextView mEmptyText;
    private TaskLogAdapter mAdapter;

    /**
     * Shared with the adapter; refilled, never replaced. Logs that arrive before the view exists
     * are kept here and shown once it is built.
     */
    private final List<TaskLog> mLogs = new ArrayList<>();

    /**
     * While no listener is set, a confirmed delete does nothing.
     */
    public void setListener(TaskLogFragmentListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_log, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mEmptyText = view.findViewById(R.id.tv_empty);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter holds mLogs itself, so a refill shows after notifyDataSetChanged without a
        // new adapter.
        mAdapter = new TaskLogAdapter(R.layout.item_task_log, mLogs);
        mAdapter.setListener(new TaskLogAdapter.TaskLogAdapterListener() {
            @Override
            public void onTapPhoto(int position, int photoPosition) {
                tapPhoto(position, photoPosition);
            }

            @Override
            public void onTapFile(int position, int filePosition) {
                tapFile(position, filePosition);
            }

            @Override
            public void onDeleteLog(int position) {
                deleteLog(position);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Covers logs that were stored by updateLogs before the view existed.
        mEmptyText.setVisibility(mLogs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * May be called from any thread. With no activity attached, the list is only refilled, and
     * onViewCreated shows it later.
     */
    public void updateLogs(final List<TaskLog> logs) {
        if (getActivity() == null) {
            mLogs.clear();
            mLogs.addAll(logs);
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLogs.clear();
                mLogs.addAll(logs);
                // The adapter is null until onViewCreated. The data is kept and shown there.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                    mEmptyText.setVisibility(mLogs.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private void tapPhoto(int position, int photoPosition) {
        // position indexes mLogs and must match what the adapter shows. The browser opens at
        // photoPosition among all of that log's photos.
        List<Photo> photos = mLogs.get(position).getPhotos();
        ArrayList<String> urls = new ArrayList<>();
        for (Photo photo : photos) {
            urls.add(photo.getFullImageUrl());
        }
        MNImageBrowser.with(getContext())
                .setCurrentPosition(photoPosition)
                .setImageEngine(new GlideImageEngine())
                .setImageList(urls)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .show(getView());
    }

    private void tapFile(int position, int filePosition) {
        Intent intent = new Intent(getContext(), FilePreviewActivity.class);
        // Both indexes come from the adapter's tap. The chosen file is passed whole in the intent.
        intent.putExtra("INTENT_KEY_FILE", mLogs.get(position).getFiles().get(filePosition));
        startActivity(intent);
    }

    private void deleteLog(int position) {
        // The log is captured now, so the confirm button acts on it even if the list is refilled
        // while the dialog is open.
        final TaskLog log = mLogs.get(position);
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定删除该跟进？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onDeleteLog(log);
                        }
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
}
