package com.zalnovia.com.main.home.client.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's follow-up tab: the logs with their photos and files. Deleting a log is confirmed
 * here and carried out by the host through the listener.
 */
public class ClientLogFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private ClientLogAdapter mAdapter;
    private List<ClientLog> mLogs = new ArrayList<>();
    /**
     * May be null. The confirmation then closes without anything being deleted.
     */
    private ClientLogFragmentListener mListener;

    public interface ClientLogFragmentListener {
        void onDeleteLog(ClientLog log);
    }

    public void setListener(ClientLogFragmentListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shares the device tab's layout for its recycler_view.
        View view = inflater.inflate(R.layout.fragment_device_detail, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new ClientLogAdapter(R.layout.item_client_log, mLogs);
        mAdapter.setListener(new ClientLogAdapter.ClientLogAdapterListener() {
            @Override
            public void onTapPhoto(int logIndex, int photoIndex) {
                tapPhoto(logIndex, photoIndex);
            }

            @Override
            public void onTapFile(int logIndex, int fileIndex) {
                Intent intent = new Intent(getContext(), FilePreviewActivity.class);
                // logIndex and fileIndex index mLogs and that log's files, as the adapter reports
                // them.
                intent.putExtra("INTENT_KEY_FILE", mLogs.get(logIndex).getFiles().get(fileIndex));
                startActivity(intent);
            }

            @Override
            public void onDeleteLog(int logIndex) {
                // The log object itself is captured when the dialog opens. The host then receives
                // it even if mLogs is refilled while the dialog is up.
                deleteLog(mLogs.get(logIndex));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Called on the UI thread; before the view exists the logs are kept for it.
     */
    public void update(List<ClientLog> logs) {
        // Refilled in place, never reassigned, so mLogs stays the list handed to the adapter.
        mLogs.clear();
        mLogs.addAll(logs);
        // mAdapter is null until onViewCreated, so the logs wait in mLogs until then.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects every photo of the log so the browser can swipe across them, opening at photoIndex.
     */
    private void tapPhoto(int logIndex, int photoIndex) {
        ArrayList<String> photoUrls = new ArrayList<>();
        for (Photo photo : mLogs.get(logIndex).getPhotos()) {
            photoUrls.add(photo.getFullImageUrl());
        }
        MNImageBrowser.with(getContext())
                .setCurrentPosition(photoIndex)
                .setImageEngine(new GlideImageEngine())
                .setImageList(photoUrls)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .show(getActivity().getWindow().getDecorView());
    }

    private void deleteLog(final ClientLog log) {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确认删除该跟进记录？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onDeleteLog(log);
                    }
                })
                .create().show();
    }
}
