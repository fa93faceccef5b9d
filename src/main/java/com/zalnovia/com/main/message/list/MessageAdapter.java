package com.zalnovia.com.main.message.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.message.list.bean.MessageItem;

import java.util.List;

/**
 * Rows of the messages tab: icon, title and the unread count when above zero.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageItem, BaseViewHolder> {

    public MessageAdapter(List<MessageItem> items) {
        super(R.layout.item_message, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItem item) {
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_title, item.getTitle());
        int number = item.getNumber();
        helper.setText(R.id.tv_number, number > 99 ? "99+" : "" + number);
        helper.setGone(R.id.tv_number, number <= 0);
    }
}
