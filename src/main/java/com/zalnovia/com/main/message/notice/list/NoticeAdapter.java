package com.zalnovia.com.main.message.notice.list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class NoticeAdapter extends LoadMoreAdapter {

    private static final int VIEW_TYPE_NOTICE = 1;

    private List<Notice> mNotices;

    public NoticeAdapter(List<Notice> notices) {
        mNotices = notices;

        setBlankNotice("暂无通知");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NOTICE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notice, parent, false);
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);

            return new ViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        int type = getItemViewType(position);
        if (type == VIEW_TYPE_NOTICE) {
            configure(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        }
        if (mNotices.size() == 0) {
            return 1;
        }

        return mNotices.size()
                + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }
        if (mNotices.size() == 0) {
            return -2;
        }
        if (isShowLoadMore() &&
                position == mNotices.size()) {
            return -3;
        }

        return VIEW_TYPE_NOTICE;
    }

    private void configure(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        Notice notice = mNotices.get(position);

        viewHolder.dateText.setText(notice.getCreateDate());
        viewHolder.statusText.setVisibility(notice.isRead() ? View.INVISIBLE : View.VISIBLE);
        viewHolder.titleText.setText(notice.getTitle());
        viewHolder.subtitleText.setText("发布:" + notice.getCreator().getName() + "   已读:" + notice.getReaderNumber());

        Glide.with(viewHolder.coverImage)
                .load(notice.getCover())
                .transform(new CenterCrop(), new RoundedCorners(20))
                .placeholder(R.drawable.ic_notice_message)
                .into(viewHolder.coverImage);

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

        TextView dateText;
        TextView statusText;
        TextView titleText;
        TextView subtitleText;
        ImageView coverImage;

        public ViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.tv_date);

            statusText = itemView.findViewById(R.id.tv_status);

            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);

            coverImage = itemView.findViewById(R.id.iv_cover);
        }
    }

    //----------------------- Listener -----------------------//

    private NoticeAdapterListener mListener;

    public void setListener(NoticeAdapterListener listener) {
        mListener = listener;
    }

    public interface NoticeAdapterListener {

        void onClick(int position);
    }
}
