package com.zalnovia.com.main.message.atmessage.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.databinding.ActivityAtMessageBinding;
import com.zalnovia.com.main.home.task.alltask.view.AllTaskTabBar;
import com.zalnovia.com.main.message.atmessage.list.bean.AtMessage;
import com.zalnovia.com.main.message.atmessage.list.bean.Message;
import com.zalnovia.com.main.message.atmessage.list.presenter.AtMessagePresenter;
import com.zalnovia.com.main.message.atmessage.list.presenter.IAtMessagePresenter;
import com.zalnovia.com.main.message.atmessage.list.view.IAtMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务消息: messages that mention the user, unread and read tabs, read all from the right button.
 */
public class AtMessageActivity extends NavigationBackActivity implements IAtMessageView {

    private ActivityAtMessageBinding mBinding;

    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mBinding.tabBar.setSelectedIndex(position);
        }
    };

    private List<Fragment> mFragments;

    private AtMessageFragment mUnreadFragment;
    private AtMessageFragment mReadFragment;

    private IAtMessagePresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_at_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAtMessageBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        initData();
        initView();
    }

    private void initData() {
        mPresenter = new AtMessagePresenter(this);
    }

    private void initView() {
        configureToolbar("任务消息", Color.parseColor("#ffffff"), true, "全部已读");
        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.readAllMessages();
            }
        });
        mBinding.tabBar.setBackgroundColor(Color.parseColor("#ffffff"));

        mFragments = new ArrayList<>();
        mUnreadFragment = new AtMessageFragment();
        mReadFragment = new AtMessageFragment();
        mFragments.add(mUnreadFragment);
        mFragments.add(mReadFragment);

        mBinding.viewPager.setAdapter(new PagerAdapter(this));
        mBinding.viewPager.registerOnPageChangeCallback(mPageChangeCallback);

        mBinding.tabBar.setListener(new AllTaskTabBar.AllTaskTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                mBinding.viewPager.setCurrentItem(index, false);
            }
        });

        mUnreadFragment.setListener(new AtMessageFragment.AtMessageFragmentListener() {
            @Override
            public void reloadMessages() {
                mPresenter.reloadUnreadMessages();
            }

            @Override
            public void loadMoreMessages() {
                mPresenter.loadMoreUnreadMessages();
            }

            @Override
            public void readMessage(Message message) {
                mPresenter.readMessage(message);
            }
        });

        mReadFragment.setListener(new AtMessageFragment.AtMessageFragmentListener() {
            @Override
            public void reloadMessages() {
                mPresenter.reloadReadMessages();
            }

            @Override
            public void loadMoreMessages() {
                mPresenter.loadMoreReadMessages();
            }

            @Override
            public void readMessage(Message message) {
            }
        });

        updateUnreadNumber();
    }

    private void updateUnreadNumber() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int unread = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUnreadAtMessageNumber();
                mBinding.tabBar.updateTitle(0, "未读(" + unread + ")");
            }
        });
    }

    @Override
    public void onGetUnreadMessages(List<AtMessage> messages, int page, boolean isLastPage) {
        mUnreadFragment.loadMessages(messages, page, isLastPage);
    }

    @Override
    public void onGetUnreadMessagesFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
        if (mUnreadFragment.getView() != null) {
            mUnreadFragment.mBinding.refreshLayout.complete(1, true);
        }
    }

    @Override
    public void onGetReadMessages(List<AtMessage> messages, int page, boolean isLastPage) {
        mReadFragment.loadMessages(messages, page, isLastPage);
    }

    @Override
    public void onGetReadMessagesFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
        if (mReadFragment.getView() != null) {
            mReadFragment.mBinding.refreshLayout.complete(1, true);
        }
    }

    @Override
    public void onReadMessagesSuccess() {
        updateUnreadNumber();
    }

    @Override
    public void onReadMessagesFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onReadAllMessagesSuccess() {
        updateUnreadNumber();
    }

    @Override
    public void onReadAllMessagesFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    private class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }
}
