package com.zalnovia.com.main.message.percentagemessage.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.message.percentagemessage.list.bean.PercentageMessage;

import java.util.List;

/**
 * 提成通知列表适配器
 */
public class PercentageMessageAdapter extends LoadMoreAdapter {

    private static final int VIEW_TYPE_MESSAGE = 1;
    private List<PercentageMessage> mMessages;
    private PercentageMessageAdapterListener mListener;

    public void setListener(PercentageMessageAdapterListener listener) {
        this.mListener = listener;
    }

    public PercentageMessageAdapter(List<PercentageMessage> messages) {
        this.mMessages = messages;
        setBlankNotice("暂无通知");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_MESSAGE) {
            View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_percentage_message, parent, false);
            return new ViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == VIEW_TYPE_MESSAGE) {
            configureMessage(holder, position);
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

    private void configureMessage(RecyclerView.ViewHolder holder, int position) {
        PercentageMessage msg = mMessages.get(position);
        ViewHolder messageHolder = (ViewHolder) holder;
        messageHolder.tvTime.setText(msg.getCreateTime());
        messageHolder.tvType.setText(msg.getTemplateName());
        messageHolder.tvFinishedTime.setText(msg.getCreateTime());
        messageHolder.tvMoney.setText(msg.getMoney() + "");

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

        TextView tvTime;
        TextView tvType;
        TextView tvFinishedTime;
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvType = itemView.findViewById(R.id.tv_type);
            tvFinishedTime = itemView.findViewById(R.id.tv_finish_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }

    public interface PercentageMessageAdapterListener {
        void onClick(int position);
    }
}
