/*
 * Adapts the shared notice list to a RecyclerView and adds two single-row states on top of
 * LoadingAdapter. One is a loading row while a search runs; the other is a no-results row when a
 * keyword was searched but nothing matched. getItemCount and getItemViewType apply the same checks
 * in the same order, loading first, so the count and the types agree. Notice rows are built here,
 * and the other view types go to LoadingAdapter.
 */
package com.zalnovia.com.main.message.notice.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class NoticeSearchAdapter extends LoadingAdapter {
    private final static int VIEW_TYPE_NOTICE = 1;
    private List<Notice> mNotices;
    private NoticeSearchAdapterListener mListener;
    private String mKeyword;
    public void setListener(NoticeSearchAdapterListener listener) {
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public NoticeSearchAdapter(List<Notice> notices){
        mNotices = notices;
        // This is the text LoadingAdapter shows in its no-results row.
        setBlankNotice("无搜索结果");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_NOTICE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
            // Gives each card a rounded background and clips its children to that outline so the
            // corners stay rounded.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, -1, true, 0));
            view.setClipToOutline(true);

            return new NoticeSearchAdapter.ViewHolder(view);
        }else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // super runs for every row so LoadingAdapter can bind its own rows; notice rows are then
        // filled by configure.
        super.onBindViewHolder(holder, position);
        if(getItemViewType(position) == VIEW_TYPE_NOTICE)
            configure(holder, position);
    }

    @Override
    public int getItemCount() {
        // While loading, one row is shown whatever the list holds. An empty list with no keyword
        // shows no rows at all.
        if(isLoading())
            return 1;
        else if(mNotices.size() == 0 && !TextUtils.isEmpty(mKeyword))
            return 1;
        else
            return mNotices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the loading row and -2 the no-results row, and both are created by
        // LoadingAdapter's onCreateViewHolder.
        if(isLoading())
            return -1;
        else if(mNotices.size() == 0 && !TextUtils.isEmpty(mKeyword))
            return -2;
        else
            return VIEW_TYPE_NOTICE;
    }

    private void configure(RecyclerView.ViewHolder viewHolder, int position){
        ViewHolder holder = (ViewHolder) viewHolder;
        Notice notice = mNotices.get(position);
        holder.dateText.setText(notice.getCreateDate());
        // INVISIBLE rather than GONE keeps the status view's space, so the row layout does not
        // shift between read and unread.
        holder.statusText.setVisibility(notice.isRead() ? View.INVISIBLE : View.VISIBLE);
        holder.titleText.setText(notice.getTitle());
        // Each notice needs a creator, since its name is read without a null check.
        holder.subtitleText.setText("发布:" + notice.getCreator().getName()
                + "   已读:" + notice.getReaderNumber());

        // Center-crops the cover, then rounds its corners by 20 px, showing the notice icon until
        // the image loads.
        Glide.with(holder.coverImage).load(notice.getCover())
                .transform(new CenterCrop(), new RoundedCorners(20))
                .placeholder(R.drawable.ic_notice_message)
                .into(holder.coverImage);

        // The listener reports the position captured at bind time, and the activity uses it to
        // index mNotices.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null)
                    mListener.onClick(position);
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        TextView dateText;//日期
        TextView statusText;//状态
        TextView titleText;//标题
        TextView subtitleText;//副标题
        ImageView coverImage;//封面

        public ViewHolder(View view){
            super(view);
            dateText = view.findViewById(R.id.tv_date);
            statusText = view.findViewById(R.id.tv_status);
            titleText = view.findViewById(R.id.tv_title);
            subtitleText = view.findViewById(R.id.tv_subtitle);
            coverImage = view.findViewById(R.id.iv_cover);
        }
    }

    public interface NoticeSearchAdapterListener{
        void onClick(int position);
    }
}
