/*
 * Screen listing tasks in six status tabs, filtered by a chosen task template and ordered by a
 * chosen sort type, with all three choices kept in the AllTask preferences. onCreate binds views.
 * initData then builds the local template and sort lists, restores saved choices and starts the
 * template request. initView creates one fragment per status using the restored template id and
 * sort type. When templates arrive, restoreTemplateFromSavedId checks the saved id against them on
 * the UI thread, and the two popup menus later push new choices into every fragment.
 */
package com.zalnovia.com.main.home.task.alltask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.common.widget.ScrollTabBar;
import com.zalnovia.com.main.home.search.SearchActivity;
import com.zalnovia.com.main.home.task.alltask.bean.AllTaskSortItem;
import com.zalnovia.com.main.home.task.template.picker.model.GetTaskTemplateService;
import com.zalnovia.com.main.home.task.template.picker.model.IGetTaskTemplate;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AllTaskActivity extends NavigationBackActivity {

    /**
     * Preference file and keys for the saved template id, tab index and sort type.
     */
    private static final String PREF_NAME = "AllTask";
    private static final String ALL_TASK_TEMPLATE_ID = "ALL_TASK_TEMPLATE_ID";
    private static final String ALL_TASK_TAB_INDEX = "ALL_TASK_TAB_INDEX";
    private static final String ALL_TASK_SORT_TYPE = "ALL_TASK_SORT_TYPE";

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tab_bar)
    ScrollTabBar mTabBar;

    @BindView(R.id.view_menu_background)
    View mMenuBackgroundView;

    /**
     * Index 0 is always the local 全部 entry with id "-1"; enabled templates from the server are
     * appended after it, which lets the fallbacks use get(0).
     */
    List<TaskTemplate> mTemplates;
    TaskTemplate mSelectedTemplate;
    List<AllTaskSortItem> mSortItems;
    AllTaskSortItem mSelectedSortItem;

    /**
     * Built once in initView and handed out by the pager adapter by position; template and sort
     * updates loop over this list.
     */
    List<AllTaskFragment> mFragments;
    PagerAdapter mPagerAdapter;

    IGetTaskTemplate mTemplateService; // 模板服务

    /**
     * Starts as the stored id and is overwritten when a template is picked or when the stored id
     * is not found among the loaded templates.
     */
    String mSavedTemplateId; // 用于保存当前选择的模板ID
    int mSavedTabIndex; // 用于保存当前选择的Tab索引

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView uses them, and initData must run first because
        // initView reads the restored template id and sort item.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initData() {
        // 初始化分类列表
        initTemplates();

        // 初始化排序数据
        initSortItems();

        // 从SharedPreferences中恢复保存的筛选条件
        restoreFilterPreferences();
        
        // 异步请求 templates 数据
        requestTemplates();
    }

    /**
     * The 全部 entry is selected by default, so the title and the fallbacks have a template even
     * before the request returns.
     */
    private void initTemplates() {
        mTemplates = new ArrayList<>();
        TaskTemplate template = new TaskTemplate();
        template.setTitle("全部");
        template.setTemplateId("-1");
        mTemplates.add(template);
        mSelectedTemplate = template;
    }

    private void initSortItems() {
        mSortItems = new ArrayList<>();
        // List order is the menu order and differs from the numeric sort types; the first entry,
        // type 1, is the default.
        addSortItem("预约时间排序", 1);
        addSortItem("更新时间排序", 5);
        addSortItem("创建时间排序", 0);
        addSortItem("接受时间排序", 2);
        addSortItem("完结时间排序", 3);
        addSortItem("执行完成时间排序", 4);

        mSelectedSortItem = mSortItems.get(0);
    }

    private void addSortItem(String title, int sortType) {
        AllTaskSortItem sortItem = new AllTaskSortItem();
        sortItem.setTitle(title);
        sortItem.setSortType(sortType);
        mSortItems.add(sortItem);
    }

    private void restoreFilterPreferences() {
        // Missing keys give template id "-1" (all templates) and tab 0.
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        
        // 恢复保存的模板ID
        mSavedTemplateId = prefs.getString(ALL_TASK_TEMPLATE_ID, "-1");
        
        // 恢复保存的Tab索引
        mSavedTabIndex = prefs.getInt(ALL_TASK_TAB_INDEX, 0);
        
        // With no stored sort type, or a stored type that no item matches, the default first item
        // stays selected.
        if (prefs.contains(ALL_TASK_SORT_TYPE)) {
            int sortType = prefs.getInt(ALL_TASK_SORT_TYPE, 1);
            for (AllTaskSortItem item : mSortItems) {
                if (item.getSortType() == sortType) {
                    mSelectedSortItem = item;
                    break;
                }
            }
        }
    }

    /**
     * apply() writes in the background, so these save helpers return without waiting for the disk.
     */
    private void saveSortSelection() {
        getSharedPreferences(PREF_NAME, MODE_PRIVATE)
                .edit()
                .putInt(ALL_TASK_SORT_TYPE, mSelectedSortItem.getSortType())
                .apply();
    }

    private void saveTemplateSelection() {
        getSharedPreferences(PREF_NAME, MODE_PRIVATE)
                .edit()
                .putString(ALL_TASK_TEMPLATE_ID, mSelectedTemplate.getTemplateId())
                .apply();
    }
    
    private void saveTabIndex(int tabIndex) {
        getSharedPreferences(PREF_NAME, MODE_PRIVATE)
                .edit()
                .putInt(ALL_TASK_TAB_INDEX, tabIndex)
                .apply();
    }

    /**
     * 应用当前选中的模板（切换逻辑）。会更新 Fragment。
     */
    private void applyTemplateSelection(boolean updateFragments) {
        // The title always follows mSelectedTemplate. Fragments change only when asked and only
        // once initView has built them, so a template response that lands before that does not
        // touch them.
        updateToolbarTitle();
        if (updateFragments && mFragments != null) {

            for (AllTaskFragment fragment : mFragments) {
                fragment.updateTemplateId(mSelectedTemplate.getTemplateId());
            }
        }
    }

    /**
     * 更新标题文本（当 mSelectedTemplate 变化时调用）
     */
    private void updateToolbarTitle() {

        if (getTitleText() != null && mSelectedTemplate != null) {
            String templateTitle = mSelectedTemplate.getTitle();

            // 只有当选中的不是“全部”时，才显示具体分类名称
            if (templateTitle == null || TextUtils.isEmpty(templateTitle)
                    || "-1".equals(mSelectedTemplate.getTemplateId()) || "全部".equals(templateTitle)) {
                // Fallback title used when the template has no title, is the "-1" entry or is
                // titled 全部.
                getTitleText().setText("全部任务");
            } else {
                getTitleText().setText(templateTitle);
            }
        }
    }


    /**
     * 根据保存的id恢复选中项（在UI初始化后调用，templates 已加载）
     */
    private void restoreTemplateFromSavedId() {
        // Fragments were created in initView with the saved id, so a found match only needs the
        // title updated, hence false.
        if (TextUtils.isEmpty(mSavedTemplateId) || "-1".equals(mSavedTemplateId)) {
            mSelectedTemplate = mTemplates.get(0);
            applyTemplateSelection(false);
            return;
        }
        // 查找与保存ID匹配的模板
        for (TaskTemplate t : mTemplates) {
            if (mSavedTemplateId.equals(t.getTemplateId())) {
                mSelectedTemplate = t;
                applyTemplateSelection(false);
                return;
            }
        }
        // 未找到，回退到全部
        mSelectedTemplate = mTemplates.get(0);
        // Example: the saved id "7" is not among the enabled templates, so selection falls back to
        // 全部, "-1" is stored, and fragments built with "7" are switched to "-1".
        mSavedTemplateId = "-1";
        saveTemplateSelection();
        applyTemplateSelection(true);
    }


    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("全部任务", Color.parseColor("#129cff"), true, R.drawable.ic_nav_sort);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mTabBar.setBackgroundColor(Color.parseColor("#ffffff"));
        String[] titles = {"全部", "待指派", "待完成", "已完成", "失败终止", "已取消",};
        mTabBar.loadTitles(titles);

        mFragments = new ArrayList<>();
        // Paired by index with titles, so tab i lists status statuses[i]; the loop below builds
        // exactly six fragments, one per entry.
        String[] statuses = {"0", "1", "2", "3", "4", "5"};
        
        // 如果没有保存的模板ID，使用"-1"表示全部
        String initialTemplateId = TextUtils.isEmpty(mSavedTemplateId) ? "-1" : mSavedTemplateId;
        
        for (int i=0; i<6; i++) {
            // Each fragment starts with the saved template id, before templates have been checked,
            // and with the restored sort type.
            AllTaskFragment fragment = AllTaskFragment.newInstance(statuses[i], initialTemplateId, mSelectedSortItem.getSortType());
            mFragments.add(fragment);
        }
        mPagerAdapter = new PagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);

        // Tab taps drive the pager here, and page changes drive the tab bar and the stored index,
        // keeping both in step whether the user swipes or taps.
        mTabBar.setListener(new ScrollTabBar.ScrollTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                mViewPager.setCurrentItem(index, false);
            }
        });
        
        // 恢复之前选择的Tab索引
        if (mSavedTabIndex > 0 && mSavedTabIndex < mFragments.size()) {
            // Index 0 is the pager's default page, so only a stored index from 1 to 5 is restored;
            // anything out of range is ignored.
            mViewPager.setCurrentItem(mSavedTabIndex, false);
            mTabBar.setSelectedIndex(mSavedTabIndex);
        }

        // At this point mSelectedTemplate is still the 全部 entry unless the template response has
        // already come back.
        updateToolbarTitle();
    }

    /**
     * 请求 templates 的网络接口（异步）。当获取到 templates 时：
     * 将 templates 添加到列表，然后根据保存的 id 恢复选中项并更新 UI & Fragments。
     */
    private void requestTemplates() {
        if (mTemplateService == null) {
            mTemplateService = new GetTaskTemplateService();
        }
        mTemplateService.requestTemplates(new IGetTaskTemplate.Callback() {
            @Override
            public void onGetTemplates(JSONArray templateArray) {
                // Only entries whose enabled field is 1 are kept; getIntValue yields 0 for a
                // missing field, so those entries are skipped.
                for (int i = 0; i < templateArray.size(); i++) {
                    JSONObject templateJson = templateArray.getJSONObject(i);
                    if (templateJson.getIntValue("enabled") == 1) {
                        TaskTemplate template = JSONObject.toJavaObject(templateJson, TaskTemplate.class);
                        mTemplates.add(template);
                    }
                }
                // UI 操作要在主线程进行
                runOnUiThread(new Runnable() {
                    // Selection and title changes touch views, so they are posted to the main
                    // thread.
                    @Override
                    public void run() {
                        // 尝试根据保存的 id 恢复选中项
                        restoreTemplateFromSavedId();
                    }
                });
            }

            // On failure only 全部 is listed, while the fragments keep the saved id from initView
            // and the title stays 全部任务.
            @Override
            public void onGetTemplatesFailure(int code, String errMsg) {
                // 忽略失败
            }
        });
    }

    @OnClick(R.id.search_bar)
    void search() {
        startActivity(new Intent(this, SearchActivity.class));
        // Zero animations make the search screen appear without a transition.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_menu)
    void showMenu() {
        // The template popup drops down below the search bar, 250dp tall, and is focusable so it
        // takes touches while open.
        ViewGroup rootView = findViewById(R.id.search_bar);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView menuList = contentView.findViewById(R.id.recycler_view);

        int height = ScreenUtil.dip2px(getContext(), 250);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, height, true);

        // The adapter receives the current selection so the open menu marks it.
        AllTaskTemplateAdapter adapter = new AllTaskTemplateAdapter(this, mTemplates, mSelectedTemplate);
        adapter.setListener(new AllTaskTemplateAdapter.AllTaskTemplateAdapterListener() {
            @Override
            public void onClick(int index) {
                // The selection is stored and pushed to all fragments before the popup closes;
                // closing then hides the dim background.
                mSelectedTemplate = mTemplates.get(index);
                mSavedTemplateId = mSelectedTemplate.getTemplateId();
                saveTemplateSelection();
                applyTemplateSelection(true);
                popupWindow.dismiss();
            }
        });
        menuList.setAdapter(adapter);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();

        popupWindow.setTouchable(true);
        // Touches outside close the popup, which runs the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(rootView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });
        // Shown after the popup opens and hidden only by the dismiss listener, so every way of
        // closing clears it.
        mMenuBackgroundView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.img_btn_right)
    void showSortMenu() {
        // The sort popup reuses the category layout, drops below the toolbar and is 300dp tall.
        ViewGroup parentLayout = findViewById(R.id.tool_bar);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView menuList = contentView.findViewById(R.id.recycler_view);

        int height = ScreenUtil.dip2px(getContext(), 300);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, height, true);

        AllTaskSortAdapter adapter = new AllTaskSortAdapter(this, mSortItems, mSelectedSortItem);
        adapter.setListener(new AllTaskSortAdapter.AllTaskSortAdapterListener() {
            @Override
            public void onClick(int index) {
                // Picking a sort stores its type and sends it to every fragment; the new
                // mSelectedSortItem is what the menu marks the next time it opens.
                mSelectedSortItem = mSortItems.get(index);
                saveSortSelection();
                for (AllTaskFragment fragment : mFragments) {
                    fragment.updateSortType(mSelectedSortItem.getSortType());
                }
                popupWindow.dismiss();
            }
        });
        menuList.setAdapter(adapter);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(parentLayout);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });
        mMenuBackgroundView.setVisibility(View.VISIBLE);
    }


    private class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt fragment for the position instead of creating a new one.
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }

    /**
     * Assigned during field initialization, before onCreate runs, so it exists when initView
     * registers it.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            mTabBar.setSelectedIndex(position);
            // Every page change, by swipe or tab tap, is stored as the tab to reopen.
            saveTabIndex(position);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_task;
    }
}
