package com.zalnovia.com.main.message.notice.detail.receiver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.main.message.notice.detail.receiver.bean.NoticeReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the notice's receivers (unread or read). The list may come before the page's view
 * exists; it is kept and shown once the view is made.
 */
public class NoticeReceiverFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    List<NoticeReceiver> mReceivers = new ArrayList<>();
    NoticeReceiverAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_notice_receiver, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new NoticeReceiverAdapter(mReceivers);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    public void loadReceiver(List<NoticeReceiver> receivers) {
        mReceivers.clear();
        mReceivers.addAll(receivers);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
