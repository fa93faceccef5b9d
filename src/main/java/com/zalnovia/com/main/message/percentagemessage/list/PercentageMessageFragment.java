package com.zalnovia.com.main.message.percentagemessage.list;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.message.atmessage.list.bean.Message;
import com.zalnovia.com.main.message.percentagemessage.list.bean.PercentageMessage;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PercentageMessageFragment extends BaseFragment {

    PercentageMessageAdapter mAdapter;
    PercentageMessageFragmentListener mListener;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    List<PercentageMessage> mMessages = new ArrayList<>();

    private PercentageMessageAdapter.PercentageMessageAdapterListener mAdapterListener =
        new PercentageMessageAdapter.PercentageMessageAdapterListener() {
            @Override
            public void onClick(int position) {
                PercentageMessage message = mMessages.get(position);
                mListener.readMessage(message);
                lookForTaskDetail(message.getTaskId());
            }
        };

    public void setListener(PercentageMessageFragmentListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_percentage_message, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new PercentageMessageAdapter(mMessages);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(mAdapterListener);
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new MessageSpaceItemDecoration());
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mListener.reloadMessages();
            }

            @Override
            public void loadMore() {
                mListener.loadMoreMessages();
            }
        });

        mListener.reloadMessages();
    }

    public void loadMessages(List<PercentageMessage> messages, int page, boolean hasLoadFinished) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMessages.clear();
                    mMessages.addAll(messages);
                    mAdapter.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.complete(page, hasLoadFinished);
                }
            });
        }
    }

    private void lookForTaskDetail(String taskId) {
        Task task = new Task();
        task.setTaskId(taskId);

        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    public interface PercentageMessageFragmentListener {
        void reloadMessages();

        void loadMoreMessages();

        void readMessage(Message message);
    }

    public class MessageSpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = ScreenUtil.dip2px(parent.getContext(), 20);
            outRect.right = outRect.left;
            if (parent.getChildAdapterPosition(view) == mMessages.size() - 1) {
                outRect.bottom = outRect.left;
            }
        }
    }
}
