/*
 * Screen that shows who has and has not read a notice, split into two swipeable pages. onCreate
 * binds the views, reads the notice from the intent and starts the receiver request. It then
 * builds the tab bar, the two list fragments and the pager. When the presenter answers, the counts
 * go into the tab titles and each list into its fragment, while listeners keep the tab bar and the
 * pager on the same index.
 */
package com.zalnovia.com.main.message.notice.detail.receiver;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.widget.ScrollTabBar;
import com.zalnovia.com.main.message.notice.detail.receiver.bean.NoticeReceiver;
import com.zalnovia.com.main.message.notice.detail.receiver.presenter.INoticeReceiverPresenter;
import com.zalnovia.com.main.message.notice.detail.receiver.presenter.NoticeReceiverPresenter;
import com.zalnovia.com.main.message.notice.detail.receiver.view.INoticeReceiverView;
import com.zalnovia.com.main.message.notice.list.bean.Notice;

import java.util.ArrayList;
import java.util.List;

public class NoticeReceiverActivity extends NavigationBackActivity implements INoticeReceiverView {

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tab_bar)
    ScrollTabBar mTabBar;

    INoticeReceiverPresenter mPresenter;
    List<NoticeReceiverFragment> mFragments;
    PagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first: every later step touches mViewPager or mTabBar, which stay null
        // until bound.
        ButterKnife.bind(this);
        initData();
        initView();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_receiver;
    }


    private void initData() {
        // The caller must put a Notice under this key, because getNoticeId is called on it without
        // a check.
        Notice notice = getIntent().getParcelableExtra("INTENT_KEY_NOTICE");
        mPresenter = new NoticeReceiverPresenter(this);
        mPresenter.requestNoticeReceivers(notice.getNoticeId());
    }

    private void initView() {
        configureToolbar("阅读", true);
        initTabBar();
        initFragments();
        initViewPager();
    }

    private void initTabBar() {
        mTabBar.setBackgroundColor(Color.parseColor("#ffffff"));
        // The counts start at zero and are replaced once the receivers arrive. Index 0 is the
        // unread tab and index 1 the read tab, matching the fragment order.
        String[] titles = new String[]{"未读 0", "已读 0"};
        mTabBar.loadTitles(titles);
        mTabBar.setListener(new ScrollTabBar.ScrollTabBarListener() {
            @Override
            public void onSelectIndex(int selectedIndex) {
                // Passing false turns off the scroll animation, so tapping a tab jumps straight to
                // the page.
                mViewPager.setCurrentItem(selectedIndex, false);
            }
        });
    }

    // First page lists unread receivers, second page read ones
    private void initFragments() {
        mFragments = new ArrayList<>();

        NoticeReceiverFragment fragment1 = new NoticeReceiverFragment();
        mFragments.add(fragment1);

        NoticeReceiverFragment fragment2 = new NoticeReceiverFragment();
        mFragments.add(fragment2);
    }

    private void initViewPager() {
        mPagerAdapter = new PagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);
    }
    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Moves the tab highlight to the page reached by swiping, mirroring the tab listener.
            mTabBar.setSelectedIndex(position);
        }
    };

    @Override
    public void onGetNoticeReceivers(List<NoticeReceiver> unreaders, List<NoticeReceiver> readers) {
        // Title and list updates touch views, so they are posted to the UI thread. mFragments must
        // already hold both pages, because indexes 0 and 1 are read directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateTitle(0, "未读 " + unreaders.size());
                mTabBar.updateTitle(1, "已读 " + readers.size());
                mFragments.get(0).loadReceiver(unreaders);
                mFragments.get(1).loadReceiver(readers);
            }
        });
    }

    @Override
    public void onGetNoticeReceiversFailure(int errorCode, String msg) {
        showToast(msg, 0);
    }

    private class PagerAdapter extends FragmentStateAdapter {
        public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instances built in initFragments, so position 0 is the unread list and
            // position 1 the read list.
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }

}
