/*
 * RecyclerView adapter that shows notice receivers as rows of avatar, name and read time, reusing
 * an address-book user row layout. The list passed to the constructor is kept by reference, so the
 * item count and each bound row read straight from it.
 */
package com.zalnovia.com.main.message.notice.detail.receiver;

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
import com.zalnovia.com.main.message.notice.detail.receiver.bean.NoticeReceiver;

import java.util.List;

public class NoticeReceiverAdapter extends RecyclerView.Adapter {

    /**
     * Only one row kind exists; getItemViewType returns this for every position.
     */
    private static final int VIEW_TYPE_RECEIVER = 1;

    private List<NoticeReceiver> mReceivers;

    public NoticeReceiverAdapter(List<NoticeReceiver> receivers) {
        mReceivers = receivers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_book_user, parent, false);
        UserViewHolder viewHolder = new UserViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds a UserViewHolder.
        UserViewHolder userHolder = (UserViewHolder) holder;
        NoticeReceiver receiver = mReceivers.get(position);
        // Glide crops the avatar to the view and rounds its corners with a 20 pixel radius; the
        // default avatar shows while the image loads.
        Glide.with(userHolder.avatarImage)
                .load(receiver.getInfo().getAvatar())
                .transform(new CenterCrop(), new RoundedCorners(20))
                .placeholder(R.drawable.ic_default_avatar)
                .into(userHolder.avatarImage);
        userHolder.nameText.setText(receiver.getInfo().getName());
        userHolder.timeText.setText("阅读时间:" + receiver.getReadTime());
        // INVISIBLE rather than GONE keeps the time line's space in the row. The text is still set
        // for unread receivers but not shown.
        userHolder.timeText.setVisibility(receiver.isRead() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mReceivers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_RECEIVER;
    }

    private class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView nameText;
        TextView timeText;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            // The role field of the reused layout shows the read time
            timeText = itemView.findViewById(R.id.tv_role);
        }
    }
}
