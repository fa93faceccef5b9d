package com.zalnovia.com.main.message.list;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.stock.bill.todo.ToDoStorehouseBillsActivity;
import com.zalnovia.com.main.message.atmessage.list.AtMessageActivity;
import com.zalnovia.com.main.message.list.bean.MessageItem;
import com.zalnovia.com.main.message.list.receiver.MessageReceiver;
import com.zalnovia.com.main.message.list.view.IMessageView;
import com.zalnovia.com.main.message.notice.list.NoticeActivity;
import com.zalnovia.com.main.message.percentagemessage.list.PercentageMessageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages tab: entries for notices, @ messages, commission messages and (when there are any)
 * bills waiting for the user, each with its unread count from the misc info.
 */
public class MessageFragment extends BaseFragment implements IMessageView {

    @BindView(R.id.rv_message)
    RecyclerView mRecyclerView;

    MessageAdapter mAdapter;
    List<MessageItem> mItems;

    MessageReceiver mReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mItems = loadItems();
        mAdapter = new MessageAdapter(mItems);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        registerReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从消息列表返回时刷新未读数
        if (!isHidden()) {
            requestUnreadNumbers();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestUnreadNumbers();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    private void registerReceiver() {
        mReceiver = new MessageReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("GET_MISC_INFO_BROADCAST");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    /**
     * The answer updates the login user and sends GET_MISC_INFO_BROADCAST, which reaches
     * notifyDataSetChanged through MessageReceiver.
     */
    private void requestUnreadNumbers() {
        DataHandler.getInstance().getMiscDataHandler().requestMiscData(null);
    }

    private List<MessageItem> loadItems() {
        LoginUser user = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        List<MessageItem> items = new ArrayList<>();
        items.add(new MessageItem(R.drawable.ic_notice_message, "通知公告", MessageItem.MESSAGE_ITEM_NOTICE, user.getUnreadNoticeNumber()));
        items.add(new MessageItem(R.drawable.ic_home_todo_task, "任务消息", MessageItem.MESSAGE_ITEM_AT, user.getUnreadAtMessageNumber()));
        items.add(new MessageItem(R.drawable.ic_personal_percentage, "提成通知", MessageItem.MESSAGE_ITEM_PERCENTAGE, user.getUnreadPercentageMessageNumber()));
        if (user.getToDoBillNumber() > 0) {
            items.add(new MessageItem(R.drawable.ic_home_stock, "待我办理", MessageItem.MESSAGE_ITEM_BILL, user.getToDoBillNumber()));
        }
        return items;
    }

    @Override
    public void notifyDataSetChanged() {
        mItems = loadItems();
        mAdapter.setList(mItems);
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            Class<?> target = null;
            switch (mItems.get(position).getType()) {
                case MessageItem.MESSAGE_ITEM_NOTICE:
                    target = NoticeActivity.class;
                    break;

                case MessageItem.MESSAGE_ITEM_AT:
                    target = AtMessageActivity.class;
                    break;

                case MessageItem.MESSAGE_ITEM_PERCENTAGE:
                    target = PercentageMessageActivity.class;
                    break;

                case MessageItem.MESSAGE_ITEM_BILL:
                    target = ToDoStorehouseBillsActivity.class;
                    break;
            }
            if (target != null) {
                startActivity(new Intent(getActivity(), target));
            }
        }
    };
}
