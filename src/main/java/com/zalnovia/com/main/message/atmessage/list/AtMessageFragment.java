package com.zalnovia.com.main.message.atmessage.list;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.databinding.FragmentAtMessageBinding;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.message.atmessage.list.bean.AtMessage;
import com.zalnovia.com.main.message.atmessage.list.bean.Message;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the 任务消息 screen (unread or read); tapping a message reads it and opens its task.
 */
public class AtMessageFragment extends BaseFragment {

    FragmentAtMessageBinding mBinding;
    AtMessageAdapter mAdapter;
    AtMessageFragmentListener mListener;
    List<AtMessage> mMessages = new ArrayList<>();

    private AtMessageAdapter.AtMessageAdapterListener mAdapterListener = new AtMessageAdapter.AtMessageAdapterListener() {
        @Override
        public void onClick(int position) {
            AtMessage message = mMessages.get(position);
            mListener.readMessage(message);
            lookForTaskDetail(message.getTaskId());
        }
    };

    public void setListener(AtMessageFragmentListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAtMessageBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new AtMessageAdapter(mMessages);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(mAdapterListener);
        mAdapter.setLoading(true);
        mBinding.refreshLayout.setAdapter(mAdapter);
        mBinding.refreshLayout.addItemDecoration(new MessageSpaceItemDecoration());
        mBinding.refreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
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

    public void loadMessages(List<AtMessage> messages, int page, boolean hasLoadFinished) {
        if (getActivity() != null && mAdapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMessages.clear();
                    mMessages.addAll(messages);
                    mAdapter.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                    mBinding.refreshLayout.complete(page, hasLoadFinished);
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

    public interface AtMessageFragmentListener {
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
