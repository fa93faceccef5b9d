package com.zalnovia.com.main.message.percentagemessage.list;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.alltask.view.AllTaskTabBar;
import com.zalnovia.com.main.message.atmessage.list.bean.Message;
import com.zalnovia.com.main.message.percentagemessage.list.bean.PercentageMessage;
import com.zalnovia.com.main.message.percentagemessage.list.presenter.IPercentageMessagePresenter;
import com.zalnovia.com.main.message.percentagemessage.list.presenter.PercentageMessagePresenter;
import com.zalnovia.com.main.message.percentagemessage.list.view.IPercentageMessageView;

import java.util.ArrayList;
import java.util.List;

public class PercentageMessageActivity extends NavigationBackActivity implements IPercentageMessageView {

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    @BindView(R.id.tab_bar)
    AllTaskTabBar mTabBar;

    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mTabBar.setSelectedIndex(position);
        }
    };

    private List<Fragment> mFragments;
    private PagerAdapter mPagerAdapter;

    private PercentageMessageFragment mUnreadFragment;
    private PercentageMessageFragment mReadFragment;

    private IPercentageMessagePresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_percentage_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {
        mPresenter = new PercentageMessagePresenter(this);
    }

    private void initView() {
        configureToolbar("提成通知", Color.parseColor("#ffffff"), true,
            "全部已读");
        mTabBar.setBackgroundColor(Color.parseColor("#ffffff"));
        mFragments = new ArrayList<>();
        mUnreadFragment = new PercentageMessageFragment();
        mReadFragment = new PercentageMessageFragment();
        mFragments.add(mUnreadFragment);
        mFragments.add(mReadFragment);

        mPagerAdapter = new PagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);

        mTabBar.setListener(new AllTaskTabBar.AllTaskTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                mViewPager.setCurrentItem(index, false);
            }
        });

        mUnreadFragment.setListener(new PercentageMessageFragment.PercentageMessageFragmentListener() {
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

        mReadFragment.setListener(new PercentageMessageFragment.PercentageMessageFragmentListener() {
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
        int unreadPercentageMessages = DataHandler.getInstance().getUserDataHandler().getLoginUser()
            .getUnreadPercentageMessageNumber();
        mTabBar.updateTitle(0, "未读(" + unreadPercentageMessages + ")"
        );
    }

    @OnClick(R.id.btn_right)
    void readAllMessages() {
        mPresenter.readAllMessages();
    }

    @Override
    public void onGetUnreadMessages(List<PercentageMessage> messages, int page, boolean hasLoadFinished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUnreadFragment.loadMessages(messages, page, hasLoadFinished);
            }
        });
    }

    @Override
    public void onGetUnreadMessagesFailure(int status, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
        if (mUnreadFragment.getView() != null) {
            mUnreadFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    public void onGetReadMessages(List<PercentageMessage> messages, int page, boolean hasLoadFinished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mReadFragment.loadMessages(messages, page, hasLoadFinished);
            }
        });
    }

    @Override
    public void onGetReadMessagesFailure(int status, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
        if (mReadFragment.getView() != null) {
            mReadFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    public void onReadAllMessagesSuccess() {
        updateUnreadNumber();
    }

    @Override
    public void onReadAllMessagesFailure(int status, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onReadMessagesSuccess() {
        updateUnreadNumber();
    }

    @Override
    public void onReadMessagesFailure(int status, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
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
