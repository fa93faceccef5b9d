/*
 * Binds each ClientLog into a feed row through BaseQuickAdapter's convert. A row shows the
 * handler's avatar and name, the styled content, the address, the time, a three-column photo grid
 * and a file list, with new nested adapters built on every bind. Photo, file and delete taps go to
 * ClientLogAdapterListener together with the log's position, so the host maps the indexes back to
 * its own data. The delete button is shown only for follow-up entries that the logged-in user may
 * remove.
 */
package com.zalnovia.com.main.home.client.detail.fragment;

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
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.task.detail.detail.fragment.TaskLogFileAdapter;
import com.zalnovia.com.main.home.task.detail.detail.fragment.TaskLogPhotoAdapter;

import java.util.List;

public class ClientLogAdapter extends BaseQuickAdapter<ClientLog, BaseViewHolder> {

    private ClientLogAdapterListener mListener;

    private final int VIEW_TYPE_LOG = 1;

    public interface ClientLogAdapterListener {
        void onTapPhoto(int logIndex, int photoIndex);
        void onTapFile(int logIndex, int fileIndex);
        void onDeleteLog(int logIndex);
    }

    public ClientLogAdapter(int layoutResId, @Nullable List<ClientLog> data) {
        super(layoutResId, data);
    }

    public void setListener(ClientLogAdapterListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ClientLog item) {
        // Resolved once per bind and captured by the photo, file and delete callbacks below, so
        // they all report the row now shown.
        final int index = getItemPosition(item);

        ImageView avatarImage = helper.getView(R.id.iv_avatar);
        TextView nameText = helper.getView(R.id.tv_name);
        TextView contentText = helper.getView(R.id.tv_content);
        RecyclerView photoRecyclerView = helper.getView(R.id.rv_photo);
        RecyclerView fileRecyclerView = helper.getView(R.id.rv_file);
        TextView addressText = helper.getView(R.id.tv_address);
        TextView timeText = helper.getView(R.id.tv_time);
        ImageButton deleteButton = helper.getView(R.id.btn_delete);

        //只能删除跟进记录
        if (item.getType() == ClientLog.LOG_TYPE_OPERATION) {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout is the same
            // whether or not delete is offered.
            deleteButton.setVisibility(View.INVISIBLE);

        } else {
            //管理员可以删除任何记录， 普通员工只能删除自己发表的记录
            User login = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
            // An admin may delete any follow-up entry; anyone else needs matching ids. For
            // example, login user 7 sees delete only on entries whose handler id is 7.
            // getHandler() must be non-null here and for the avatar below.
            if (login.isAdmin() || item.getHandler().getUserId() == login.getUserId()) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.INVISIBLE);
            }
        }

        Glide.with(avatarImage)
                .load(item.getHandler().getAvatar())
                .transform(new CenterCrop(), new RoundedCorners(20))
                .placeholder(R.drawable.ic_default_avatar)
                .into(avatarImage);
        nameText.setText(item.getHandler().getName());
        contentText.setText(item.getCompletedContent());
        addressText.setText(item.getAddress());
        timeText.setText(item.getTime());

        // Visibility is set on every bind because rows are recycled; empty or null content,
        // address, photo list or file list collapses its view with GONE.
        contentText.setVisibility(TextUtils.isEmpty(item.getCompletedContent()) ? View.GONE : View.VISIBLE);
        addressText.setVisibility(TextUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE);
        photoRecyclerView.setVisibility(item.getPhotos() == null || item.getPhotos().size() <= 0 ? View.GONE : View.VISIBLE);
        fileRecyclerView.setVisibility(item.getFiles() == null || item.getFiles().size() <= 0 ? View.GONE : View.VISIBLE);

        // A new grid and photo adapter per bind; TaskLogPhotoAdapter also receives the layout
        // manager it is built with.
        GridLayoutManager photoLayoutManger = new GridLayoutManager(photoRecyclerView.getContext(), 3);
        photoLayoutManger.setOrientation(GridLayoutManager.VERTICAL);
        TaskLogPhotoAdapter photoAdapter = new TaskLogPhotoAdapter(photoLayoutManger);
        photoAdapter.setPhotos(item.getPhotos());
        photoAdapter.setListener(new TaskLogPhotoAdapter.AdapterListener() {
            @Override
            public void onTapPhoto(int photoIndex) {
                if (mListener != null) {
                    mListener.onTapPhoto(index, photoIndex);
                }
            }
        });
        photoRecyclerView.setAdapter(photoAdapter);
        photoRecyclerView.setLayoutManager(photoLayoutManger);
        // recycled rows keep their decoration, so add it only once
        if (photoRecyclerView.getItemDecorationCount() == 0) {
            photoRecyclerView.addItemDecoration(new NinePhotoSpaceItemDecoration());
        }


        // An empty file list still gets an adapter, but its view was hidden above.
        TaskLogFileAdapter fileAdapter = new TaskLogFileAdapter(item.getFiles());
        fileAdapter.setListener(new TaskLogFileAdapter.TaskLogFileAdapterListener() {
            @Override
            public void onTapFile(int fileIndex) {
                if (mListener != null) {
                    mListener.onTapFile(index, fileIndex);
                }
            }
        });
        fileRecyclerView.setAdapter(fileAdapter);
        fileRecyclerView.setLayoutManager(new LinearLayoutManager(fileRecyclerView.getContext()));

        // The listener is reset on each bind, so a recycled row reports the index of the entry it
        // now shows.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteLog(index);
                }
            }
        });
    }
}
