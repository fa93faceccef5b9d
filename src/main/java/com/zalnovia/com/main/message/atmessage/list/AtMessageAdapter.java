package com.zalnovia.com.main.message.atmessage.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.common.bean.NinePhotoSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.databinding.ItemAtMessageBinding;
import com.zalnovia.com.main.home.task.detail.detail.fragment.TaskLogPhotoAdapter;
import com.zalnovia.com.main.message.atmessage.list.bean.AtMessage;

import java.util.List;

/**
 * 任务消息列表适配器: sender, the text with the mentioned users colored, photos and address.
 */
public class AtMessageAdapter extends LoadMoreAdapter {

    private static final int VIEW_TYPE_MESSAGE = 1;
    private List<AtMessage> mMessages;
    private AtMessageAdapterListener mListener;

    public void setListener(AtMessageAdapterListener listener) {
        this.mListener = listener;
    }

    public AtMessageAdapter(List<AtMessage> messages) {
        this.mMessages = messages;
        setBlankNotice("暂无消息");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_MESSAGE) {
            return new ViewHolder(ItemAtMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == VIEW_TYPE_MESSAGE) {
            configureMessage((ViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1; // 显示【加载中...】
        }
        if (mMessages.size() == 0) {
            return 1; // 显示【暂无数据】
        }
        return mMessages.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }
        if (mMessages.size() == 0) {
            return -2;
        }
        if (isShowLoadMore() && position == mMessages.size()) {
            return -3;
        }
        return VIEW_TYPE_MESSAGE;
    }

    private void configureMessage(ViewHolder holder, int position) {
        AtMessage message = mMessages.get(position);
        ItemAtMessageBinding binding = holder.binding;
        binding.tvTime.setText(message.getCreateTime());
        binding.tvTitle.setText(message.getSender() == null ? "" : message.getSender().getName());
        binding.tvContent.setText(message.getSpannableString());

        binding.tvAddress.setText(message.getAddress());
        binding.tvAddress.setVisibility(message.getAddress() == null ? View.GONE : View.VISIBLE);

        boolean hasPhotos = message.getPhotos() != null && message.getPhotos().size() > 0;
        binding.rvPhoto.setVisibility(hasPhotos ? View.VISIBLE : View.GONE);
        if (binding.rvPhoto.getLayoutManager() == null) {
            binding.rvPhoto.setLayoutManager(new GridLayoutManager(binding.rvPhoto.getContext(), 3));
            binding.rvPhoto.addItemDecoration(new NinePhotoSpaceItemDecoration());
        }
        TaskLogPhotoAdapter photoAdapter = new TaskLogPhotoAdapter((GridLayoutManager) binding.rvPhoto.getLayoutManager());
        photoAdapter.setPhotos(message.getPhotos());
        binding.rvPhoto.setAdapter(photoAdapter);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ItemAtMessageBinding binding;

        public ViewHolder(ItemAtMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface AtMessageAdapterListener {
        void onClick(int position);
    }
}
