/*
 * Lets the user pick a path through a tree of options one level at a time, with one tab in
 * ScrollTabBar and one page fragment in ViewPager2 for each level. The arguments carry the title,
 * the option tree and any preselected titles. initData walks those titles down the tree to build
 * three parallel lists: tab titles, the options whose children fill each page, and the index
 * picked on each tab. Picks come back through mPageListener, which trims every list after the
 * picked level and then either appends a placeholder tab for the next level or, at a leaf, reports
 * the path and removes the fragment.
 */
package com.zalnovia.com.common.fragment.multilevel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.common.fragment.multilevel.bean.MultiLevelOption;
import com.zalnovia.com.common.widget.ScrollTabBar;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiLevelPickerFragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tab_bar)
    ScrollTabBar mTabBar;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    String mTitle;
    List<MultiLevelOption> mOptions;
    List<String> mSelectedTitles;

    /**
     * Rebuilt wholesale by loadPageFragments; PagerAdapter serves these instances directly instead
     * of creating pages itself.
     */
    List<MultiLevelPickerPageFragment> mFragments;
    PagerAdapter mPagerAdapter;

    MultiLevelPickerFragmentListener mListener;
    public void setListener(MultiLevelPickerFragmentListener listener) {
        mListener = listener;
    }

    List<String> mTabBarTitles;
    /**
     * Entry 0 is a synthetic root whose items are mOptions. Entry i is the option whose children
     * fill page i, so this list can be one longer than mTabBarTitles.
     */
    List<MultiLevelOption> mSelectedOptions;
    /**
     * Entry i is the position of the pick on tab i within that level's items.
     */
    List<Integer> mSelectedIndexes;

    /**
     * The lists are cast to ArrayList, so callers must pass ArrayList instances. A null list
     * passes the cast and is replaced by an empty list in onCreate.
     */
    public static MultiLevelPickerFragment newInstance(String title,
                                                       List<MultiLevelOption> options,
                                                       List<String> selectedTitles) {
        MultiLevelPickerFragment fragment = new MultiLevelPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putParcelableArrayList("Options", (ArrayList<? extends Parcelable>) options);
        bundle.putStringArrayList("SelectedTitles", (ArrayList<String>) selectedTitles);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments = new ArrayList<>();

        // Assumes arguments were set, as newInstance does.
        mTitle = getArguments().getString("Title");
        mOptions = getArguments().getParcelableArrayList("Options");
        mSelectedTitles = getArguments().getStringArrayList("SelectedTitles");

        if (mOptions == null) mOptions = new ArrayList<>();
        if (mSelectedTitles == null) mSelectedTitles = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_multi_level_picker, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must run first, because initView and loadPageFragments read the lists it
        // builds.
        initData();
        initView();
    }

    private void initData() {
        mTabBarTitles = new ArrayList<>();
        mSelectedOptions = new ArrayList<>();
        mSelectedIndexes = new ArrayList<>();

        MultiLevelOption rootOption = new MultiLevelOption();
        rootOption.setItems(mOptions);
        mSelectedOptions.add(rootOption);

        // With nothing preselected there is one placeholder tab, and its page lists the top-level
        // options.
        if (mSelectedTitles.size() == 0) {
            mTabBarTitles.add("请选择");
        }
        else {
            MultiLevelOption selectedOption = rootOption;
            // Example: titles ["A","B","X"], where B is a child of A and X is not among B's
            // children, give tabs ["A","B","X"], options [root,A,B] and indexes [iA,iB]. The first
            // unmatched title still becomes the last tab, and its page lists B's children.
            for (int i = 0; i < mSelectedTitles.size(); i++) {
                String selectedTitle = mSelectedTitles.get(i);
                MultiLevelOption tempOption = new MultiLevelOption();
                tempOption.setTitle(selectedTitle);
                // The probe carries only the title, so contains and indexOf match through
                // MultiLevelOption's equals.
                if (!selectedOption.getItems().contains(tempOption)) {
                    mTabBarTitles.add(selectedTitle);
                    break;
                }
                else {
                    int index = selectedOption.getItems().indexOf(tempOption);
                    mSelectedIndexes.add(index);
                    selectedOption = selectedOption.getItems().get(index);
                    mTabBarTitles.add(selectedOption.getTitle());
                    mSelectedOptions.add(selectedOption);
                }
            }
        }
    }

    private void initView() {
        mTitleText.setText(mTitle);

        mPagerAdapter = new PagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);

        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // Sized so that four tabs fit across the screen.
        mTabBar.setItemWidth(screenWidth / 4);
        mTabBar.setListener(new ScrollTabBar.ScrollTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                mViewPager.setCurrentItem(index, false);
            }
        });
        mTabBar.loadTitles(mTabBarTitles.toArray(new String[mTabBarTitles.size()]));

        loadPageFragments();
    }

    private void loadPageFragments() {
        mFragments.clear();
        // Page i lists the items of mSelectedOptions.get(i), so that list needs at least as many
        // entries as there are tabs.
        for (int i = 0; i < mTabBarTitles.size(); i++) {
            MultiLevelOption level = mSelectedOptions.get(i);
            String title = mTabBarTitles.get(i);
            MultiLevelPickerPageFragment fragment =
                    new MultiLevelPickerPageFragment(i, level.getItems(), title);
            fragment.setListener(mPageListener);
            mFragments.add(fragment);
        }
        // The item ids are the fragments' hashCodes, so new instances count as new items and the
        // old pages are replaced rather than reused.
        mPagerAdapter.notifyDataSetChanged();

        // Delayed so the pager has taken in the new items first. The position is one past the last
        // index, and ViewPager2 clamps it to the last page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(mTabBarTitles.size(), false);
            }
        }, 100);
    }

    /**
     * Runs on a click on the root layout and after a leaf pick, removing this fragment from its
     * parent manager.
     */
    @OnClick(R.id.root_layout)
    void dismiss() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }


    /**
     * Keeps the tab highlight in step when the user swipes between pages.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    mTabBar.setSelectedIndex(position);
                }
            };


    private MultiLevelPickerPageFragment.MultiLevelPickerPageFragmentListener mPageListener =
            new MultiLevelPickerPageFragment.MultiLevelPickerPageFragmentListener() {
                @Override
                public void onSelectOption(int pageIndex, int optionIndex) {
                    // Taken from the level shown on that page, so optionIndex indexes that page's
                    // list.
                    MultiLevelOption option = mSelectedOptions.get(pageIndex)
                            .getItems().get(optionIndex);
                    mTabBarTitles.set(pageIndex, option.getTitle());

                    // A pick on an earlier tab drops every deeper level, since those levels hung
                    // under the old pick.
                    if (pageIndex < mSelectedOptions.size() - 1) {
                        mSelectedOptions.subList(pageIndex + 1,
                                mSelectedOptions.size()).clear();
                        mTabBarTitles.subList(pageIndex + 1,
                                mTabBarTitles.size()).clear();
                    }
                    // After the trim this lands at pageIndex + 1, the level whose children fill
                    // the next page.
                    mSelectedOptions.add(option);

                    // Indexes from this level on are dropped before adding, so entry i is always
                    // the pick on tab i.
                    if (pageIndex < mSelectedIndexes.size()) {
                        mSelectedIndexes.subList(pageIndex,
                                mSelectedIndexes.size()).clear();
                    }
                    mSelectedIndexes.add(optionIndex);

                    // Example: tabs ["A", placeholder] and options [root,A]. Picking C, which has
                    // children, on page 1 gives tabs ["A","C"] and options [root,A,C]. A new
                    // placeholder is then added, giving three pages.
                    if (pageIndex == mTabBarTitles.size() - 1) {
                        List<MultiLevelOption> children = option.getItems();
                        // A null or empty child list marks a leaf, which ends the selection.
                        if (children == null || children.size() <= 0) {
                            if (mListener != null) {
                                // Passes this fragment's own lists, titles first and then indexes.
                                mListener.onSelectOptions(mTabBarTitles);
                                mListener.onSelectIndexes(mSelectedIndexes);
                            }
                            // The fragment closes even when no listener is set.
                            dismiss();
                        } else {
                            mTabBarTitles.add("请选择");
                            loadPageFragments();
                        }
                    }
                    else {
                        mSelectedOptions.subList(pageIndex + 2,
                                mSelectedOptions.size()).clear();
                        loadPageFragments();
                    }

                    // Also runs after a leaf pick; commit is asynchronous, so the tab bar is still
                    // present here.
                    mTabBar.loadTitles(mTabBarTitles.toArray(new String[mTabBarTitles.size()]));
                    mTabBar.setSelectedIndex(mTabBarTitles.size() - 1);
                }
            };


    /**
     * Serves the page fragments prebuilt in mFragments. The ids come from their hashCodes, so the
     * pager's bookkeeping follows the current list.
     */
    private class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mFragments.get(position).hashCode();
        }

        @Override
        public boolean containsItem(long itemId) {
            for (MultiLevelPickerPageFragment fragment : mFragments) {
                if (fragment.hashCode() == itemId) return true;
            }
            return false;
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }


    /**
     * Both methods are called once in a row, only when a leaf is picked.
     */
    public interface MultiLevelPickerFragmentListener {
        void onSelectOptions(List<String> options);
        void onSelectIndexes(List<Integer> indexes);
    }

}
