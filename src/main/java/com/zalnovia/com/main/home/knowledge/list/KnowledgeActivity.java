/*
 * Shows the knowledge list as one KnowledgeFragment per category, with a leading catch-all tab, in
 * a ViewPager2 kept in step with a ScrollTabBar in both directions. onCreate binds views, builds
 * the category and sort lists, builds the views that read them, and then registers a local
 * broadcast receiver that onDestroy removes. The sort menu pushes the chosen sort type to each
 * attached fragment, while reloadKnowledgeList refreshes only the visible one. Clicks on the
 * toolbar button, the search bar and the menu button open the create screen, the search screen and
 * the sort popup.
 */
package com.zalnovia.com.main.home.knowledge.list;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.adapter.CategoryAdapter;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.ScrollTabBar;
import com.zalnovia.com.main.home.knowledge.create.CreateKnowledgeActivity;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeCategory;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeSortType;
import com.zalnovia.com.main.home.knowledge.list.receiver.KnowledgeReceiver;
import com.zalnovia.com.main.home.knowledge.list.view.IKnowledgeListHostView;
import com.zalnovia.com.main.home.knowledge.search.KnowledgeSearchActivity;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeActivity extends NavigationBackActivity implements IKnowledgeListHostView {

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tab_bar)
    ScrollTabBar mTabBar;
    @BindView(R.id.view_menu_background)
    View mMenuBackgroundView;

    PagerAdapter mPagerAdapter;
    /**
     * Swipes move the tab bar, and tab taps move the pager (see initTabBar), so the two stay in
     * sync.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mTabBar.setSelectedIndex(position);
        }
    };

    /**
     * Category i is tab i and fragment i, so this list, the tab titles and mFragments must share
     * the same order and size.
     */
    List<KnowledgeCategory> mKnowledgeCategories;
    List<KnowledgeSortType> mKnowledgeSortTypes;
    /**
     * Current sort option: it is the first entry at start, is used for new fragments and is handed
     * to the sort menu.
     */
    KnowledgeSortType mSelectedSortType;

    List<KnowledgeFragment> mFragments;
    KnowledgeReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Order matters: views must be bound first, and initView builds the tabs and fragments
        // from the lists that initData fills.
        initData();
        initView();
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver; its null check makes a repeated call harmless.
        unregisterReceiver();

        super.onDestroy();
    }

    private void initData() {
        initCategories();
    }

    private void initCategories() {
        mKnowledgeCategories = new ArrayList<>();
        // Catch-all category with only a name set; team categories follow it, so with 3 team
        // categories there are 4 tabs and team category k sits at tab k+1.
        KnowledgeCategory category = new KnowledgeCategory();
        category.setName("全部");
        mKnowledgeCategories.add(category);
        mKnowledgeCategories.addAll(DataHandler.getInstance().getTeamDataHandler().getKnowledgeCategories());

        mKnowledgeSortTypes = new ArrayList<>();
        // Fragments receive the type number (0 or 1), not the label.
        mKnowledgeSortTypes.add(new KnowledgeSortType("按最新发布时间排序", 0));
        mKnowledgeSortTypes.add(new KnowledgeSortType("按最多阅读排序", 1));
        mSelectedSortType = mKnowledgeSortTypes.get(0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_knowledge;
    }

    private void initView() {
        initToolBar();
        initTabBar();
        initFragments();
        initViewPager();
    }

    private void initToolBar() {
        StatusBarUtil.setStatusBarMode(this, false);
        // Assumes a logged-in user, because the chain is dereferenced without null checks.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        // Admins, and roles holding right "28", get the toolbar with the add icon; everyone else
        // gets it without.
        if (user.isAdmin() || user.getRole().hasRight("28")) {
            configureToolbar("知识库", Color.parseColor("#129cff"), true, R.drawable.btn_nav_add_w);
        } else {
            configureToolbar("知识库", Color.parseColor("#129cff"), true);
        }
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);
    }

    private void initTabBar() {
        mTabBar.setBackgroundColor(Color.parseColor("#ffffff"));

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < mKnowledgeCategories.size(); i++) {
            titles.add(mKnowledgeCategories.get(i).getName());
        }
        mTabBar.loadTitles(titles.toArray(new String[titles.size()]));
        mTabBar.setListener(new ScrollTabBar.ScrollTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                // Passing false skips the scroll animation, so a distant tab is shown at once
                // instead of paging through the tabs between.
                mViewPager.setCurrentItem(index, false);
            }
        });
    }

    /**
     * Fragments are created up front, or taken back from the fragment manager after recreation, and
     * kept in a list so that later sort changes and reloads can reach them; the list order must
     * match the tab order.
     */
    private void initFragments() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mKnowledgeCategories.size(); i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + i);
            // A restored fragment is reused as is and keeps the sort type it was built with, since
            // mSelectedSortType restarts at the first option.
            KnowledgeFragment fragment = restored instanceof KnowledgeFragment ? (KnowledgeFragment) restored
                    : KnowledgeFragment.newInstance(mKnowledgeCategories.get(i).getCategoryId(), mSelectedSortType.getType());
            mFragments.add(fragment);
        }
    }

    private void initViewPager() {
        // The adapter reads mFragments, so initFragments must run first.
        mPagerAdapter = new PagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);
    }

    private void registerReceiver() {
        mReceiver = new KnowledgeReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Only this action reaches the receiver, and LocalBroadcastManager carries only broadcasts
        // sent within this app.
        filter.addAction("CREATE_KNOWLEDGE_BROADCAST");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    private void unregisterReceiver() {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @OnClick(R.id.img_btn_right)
    void createKnowledge() {
        startActivity(new Intent(this, CreateKnowledgeActivity.class));
    }

    @OnClick(R.id.search_bar)
    void search() {
        startActivity(new Intent(this, KnowledgeSearchActivity.class));
        // Zero for both animations shows the search screen with no transition.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_menu)
    void showMenu() {
        ViewGroup anchorView = findViewById(R.id.search_bar);

        View contentView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // The popup is full width, as tall as its list, and focusable, so it takes touches and the
        // back key first.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        CategoryAdapter<KnowledgeSortType> adapter = new CategoryAdapter<>(this, mKnowledgeSortTypes, mSelectedSortType);
        adapter.setListener(new CategoryAdapter.CategoryAdapterListener() {
            @Override
            public void onClick(int index) {
                // The choice applies to every tab, not only the visible one; fragments not yet
                // added are skipped and keep the sort type they were built with.
                mSelectedSortType = mKnowledgeSortTypes.get(index);
                for (int i = 0; i < mFragments.size(); i++) {
                    KnowledgeFragment fragment = mFragments.get(i);
                    if (fragment != null && fragment.isAdded()) {
                        fragment.updateSortType(mSelectedSortType.getType());
                    }
                }

                // Dismissal runs the listener below, which hides the backdrop.
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchorView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });
        // The backdrop stays visible while the popup is open and is hidden on any dismissal,
        // whether by a choice or by an outside touch.
        mMenuBackgroundView.setVisibility(View.VISIBLE);
    }

    @Override
    public void reloadKnowledgeList() {
        // Only the tab in view reloads; without a bound pager the index falls back to 0, and the
        // range check skips an index outside mFragments.
        int index = 0;
        if (mViewPager != null) {
            index = mViewPager.getCurrentItem();
        }
        if (mFragments != null && index >= 0 && index < mFragments.size()) {
            KnowledgeFragment fragment = mFragments.get(index);
            if (fragment != null && fragment.isAdded()) {
                fragment.reloadKnowledgeDocs();
            }
        }
    }

    /**
     * Hands out the stored fragments instead of creating new ones, so page count and order follow
     * mFragments.
     */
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
