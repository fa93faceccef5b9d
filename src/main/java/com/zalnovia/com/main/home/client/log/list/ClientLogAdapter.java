/*
 * Feeds a RecyclerView with client logs, one row per ClientLog, or else a single loading or blank
 * row from LoadMoreAdapter. It keeps the caller's own list by reference, so callers change its
 * contents and notify rather than pass a new list. getItemCount and getItemViewType agree on three
 * states: loading, empty, and showing logs. Each log row gets fresh photo and file adapters and
 * click listeners, which report the row index, with a photo or file index where one applies,
 * through ClientLogAdapterListener.
 */
package com.zalnovia.com.main.home.client.log.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.NinePhotoSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.client.list.bean.ClientStatus;
import com.zalnovia.com.main.home.task.detail.detail.fragment.TaskLogFileAdapter;
import com.zalnovia.com.main.home.task.detail.detail.fragment.TaskLogPhotoAdapter;

import java.util.List;

public class ClientLogAdapter extends LoadMoreAdapter {

    /**
     * Any other view type is created and bound by LoadMoreAdapter.
     */
    private static final int VIEW_TYPE_LOG = 1;
    private List<ClientLog> mLogs;
    private ClientLogAdapterListener mListener;

    public ClientLogAdapter(List<ClientLog> logs) {
        mLogs = logs;
        // Text for the blank row, shown when loading is off and the list is empty.
        setBlankNotice("暂无跟进");
    }

    public interface ClientLogAdapterListener {
        void onTapPhoto(int row, int position);

        void onTapFile(int row, int position);

        void onTapLocation(int row);

        void onTapClient(int row);
    }

    public void setListener(ClientLogAdapterListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only log rows are inflated here; the loading and blank types fall through to the base
        // class.
        if (viewType == VIEW_TYPE_LOG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_log, parent, false);
            return new ViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The base bind runs first for every position, and log rows are then filled in by
        // configureLog.
        super.onBindViewHolder(holder, position);
        final int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_LOG) {
            configureLog(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: while loading with 5 old logs still in the list the count is 1; after loading
        // with 0 logs it is 1, the blank row; with 5 logs it is 5.
        if (isLoading()) {
            return 1;
        }
        if (mLogs.size() == 0) {
            return 1;
        }
        return mLogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 and -2 are the loading and blank view types handled by LoadMoreAdapter
        if (isLoading()) {
            return -1;
        }
        if (mLogs.size() == 0) {
            return -2;
        }
        return VIEW_TYPE_LOG;
    }

    private void configureLog(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder logHolder = (ViewHolder) holder;
        // position is both the list index and the row index sent to the listener. The listeners
        // below capture it and are replaced on every bind.
        ClientLog log = mLogs.get(position);
        // The handler's avatar is center-cropped with 20 px rounded corners, and the default
        // avatar shows until it loads.
        Glide.with(logHolder.avatarImage).load(log.getHandler().getAvatar()).transform(new CenterCrop(), new RoundedCorners(20)).placeholder(R.drawable.ic_default_avatar).into(logHolder.avatarImage);
        logHolder.nameText.setText(log.getHandler().getName());
        logHolder.contentText.setText(log.getCompletedContent());
        logHolder.addressText.setText(log.getAddress());
        logHolder.timeText.setText(log.getTime());
        // Empty content or address hides its view. A null or empty photo or file list hides its
        // grid, so no photo or file tap can reach the activity for a log with nothing to show.
        logHolder.contentText.setVisibility(TextUtils.isEmpty(log.getCompletedContent()) ? View.GONE : View.VISIBLE);
        logHolder.addressText.setVisibility(TextUtils.isEmpty(log.getAddress()) ? View.GONE : View.VISIBLE);
        logHolder.photoRv.setVisibility((log.getPhotos() == null || log.getPhotos().size() <= 0) ? View.GONE : View.VISIBLE);
        logHolder.fileRv.setVisibility((log.getFiles() == null || log.getFiles().size() <= 0) ? View.GONE : View.VISIBLE);

        // A new three-column grid and photo adapter are built on every bind, and the photo adapter
        // is given the layout manager as well.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(logHolder.photoRv.getContext(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        TaskLogPhotoAdapter photoAdapter = new TaskLogPhotoAdapter(gridLayoutManager);
        photoAdapter.setPhotos(log.getPhotos());
        photoAdapter.setListener(new TaskLogPhotoAdapter.AdapterListener() {
            @Override
            public void onTapPhoto(int photoPosition) {
                if (mListener != null) {
                    mListener.onTapPhoto(position, photoPosition);
                }
            }
        });
        logHolder.photoRv.setAdapter(photoAdapter);
        logHolder.photoRv.setLayoutManager(gridLayoutManager);
        // Decorations add up, so a NinePhotoSpaceItemDecoration is added only once per holder.
        if (logHolder.photoRv.getItemDecorationCount() == 0) {
            logHolder.photoRv.addItemDecoration(new NinePhotoSpaceItemDecoration());
        }

        TaskLogFileAdapter fileAdapter = new TaskLogFileAdapter(log.getFiles());
        fileAdapter.setListener(new TaskLogFileAdapter.TaskLogFileAdapterListener() {
            @Override
            public void onTapFile(int filePosition) {
                if (mListener != null) {
                    mListener.onTapFile(position, filePosition);
                }
            }
        });
        logHolder.fileRv.setAdapter(fileAdapter);
        // The file list also gets a new vertical LinearLayoutManager on every bind.
        logHolder.fileRv.setLayoutManager(new LinearLayoutManager(logHolder.fileRv.getContext()));

        // With no client, the click listener is removed so a recycled row can't open an earlier
        // client. The old name and status text are cleared.
        Client client = log.getClient();
        if (client != null) {
            logHolder.clientText.setText(client.getName());
            ClientStatus status = client.getStatus();
            if (status != null && !TextUtils.isEmpty(status.getName())) {
                logHolder.statusText.setText("[" + status.getName() + "]");
            } else {
                logHolder.statusText.setText("[--]");
            }
            logHolder.clientText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTapClient(position);
                    }
                }
            });
        } else {
            logHolder.clientText.setText("");
            logHolder.statusText.setText("");
            logHolder.clientText.setOnClickListener(null);
        }
        // The address listener is set on every log row, even when the address view is hidden
        // because the address is empty.
        logHolder.addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTapLocation(position);
                }
            }
        });
    }

    /**
     * Looks up the row's views once per inflated item_client_log, so configureLog can refill them
     * when the row is recycled.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarImage;
        TextView nameText;
        TextView contentText;
        RecyclerView photoRv;
        RecyclerView fileRv;
        TextView addressText;
        TextView timeText;
        TextView clientText;
        TextView statusText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            contentText = itemView.findViewById(R.id.tv_content);
            photoRv = itemView.findViewById(R.id.rv_photo);
            fileRv = itemView.findViewById(R.id.rv_file);
            addressText = itemView.findViewById(R.id.tv_address);
            timeText = itemView.findViewById(R.id.tv_time);
            clientText = itemView.findViewById(R.id.tv_client);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
