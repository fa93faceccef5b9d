package com.zalnovia.com.main.message.notice.list;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.adapter.CategoryAdapter;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeSortType;
import com.zalnovia.com.main.message.notice.create.CreateNoticeActivity;
import com.zalnovia.com.main.message.notice.detail.detail.NoticeDetailActivity;
import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.main.message.notice.list.presenter.INoticePresenter;
import com.zalnovia.com.main.message.notice.list.presenter.NoticePresenter;
import com.zalnovia.com.main.message.notice.list.receiver.NoticeReceiver;
import com.zalnovia.com.main.message.notice.list.view.INoticeView;
import com.zalnovia.com.main.message.notice.search.NoticeSearchActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends NavigationBackActivity implements INoticeView {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.view_menu_background)
    View mMenuBackgroundView;

    List<Notice> mNotices;
    NoticeAdapter mAdapter;

    boolean mGetData;

    int mSelectedCategoryIndex;
    List<KnowledgeSortType> mKnowledgeSortTypes;
    KnowledgeSortType mSelectedCategoryType;

    INoticePresenter mPresenter;

    NoticeReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver();
    }

    private void initData() {
        initCategories();
        mNotices = new ArrayList<>();

        mPresenter = new NoticePresenter(this);

        registerReceiver();
    }

    private void initCategories() {
        mKnowledgeSortTypes = new ArrayList<>();
        mKnowledgeSortTypes.add(new KnowledgeSortType("全部", 0));
        mKnowledgeSortTypes.add(new KnowledgeSortType("我发布的", 1));

        mSelectedCategoryIndex = 0;
        mSelectedCategoryType = mKnowledgeSortTypes.get(0);
    }

    private void initView() {
        initToolBar();
        initRecyclerView();
    }

    private void initToolBar() {
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        if (user.isAdmin() || user.getRole().hasRight("8")) {
            configureToolbar("通知公告", Color.parseColor("#ffffff"), true, R.drawable.btn_nav_add);
        } else {
            configureToolbar("通知公告", Color.parseColor("#ffffff"), true);
        }
    }

    private void initRecyclerView() {
        mAdapter = new NoticeAdapter(mNotices);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new NoticeAdapter.NoticeAdapterListener() {
            @Override
            public void onClick(int position) {
                lookForDetail(position);
            }
        });
        // 设置是否加载中
        mAdapter.setLoading(!mGetData);

        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20.0F)));

        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                reloadNotices();
            }

            @Override
            public void loadMore() {
                loadMoreNotices();
            }
        });

        // 初始化时下拉刷新
        mRefreshLayout.onRefresh();
    }

    private void lookForDetail(int position) {
        Notice notice = mNotices.get(position);

        Intent intent = new Intent(this, NoticeDetailActivity.class);
        intent.putExtra("INTENT_KEY_NOTICE", notice);
        startActivity(intent);
    }

    /**
     * 刷新数据
     */
    @Override
    public void reloadNotices() {
        if (mSelectedCategoryIndex == 0) {
            mPresenter.reloadNotices(0);
        } else {
            User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
            mPresenter.reloadNotices(user.getUserId());
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreNotices() {
        if (mSelectedCategoryIndex == 0) {
            mPresenter.loadMoreNotices(0);
        } else {
            User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
            mPresenter.loadMoreNotices(user.getUserId());
        }
    }

    private void registerReceiver() {
        mReceiver = new NoticeReceiver(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CREATE_NOTICE_BROADCAST");
        intentFilter.addAction("GET_NOTICE_DETAIL_BROADCAST");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(mReceiver);
    }

    @OnClick(R.id.img_btn_right)
    void createNotice() {
        Intent intent = new Intent(this, CreateNoticeActivity.class);
        startActivity(intent);
    }

    /**
     * 搜索
     */
    @OnClick(R.id.search_bar)
    void search() {
        startActivity(new Intent(this, NoticeSearchActivity.class));
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_menu)
    void showMenu() {
        // 父布局
        ViewGroup parentView = (ViewGroup) findViewById(R.id.search_bar);
        // 分类菜单的布局
        View popupView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null, false);

        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recycler_view);

        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        CategoryAdapter adapter = new CategoryAdapter(this, mKnowledgeSortTypes, mSelectedCategoryType);
        adapter.setListener(new CategoryAdapter.CategoryAdapterListener() {
            @Override
            public void onClick(int i) {
                mSelectedCategoryIndex = i;
                mSelectedCategoryType = mKnowledgeSortTypes.get(mSelectedCategoryIndex);
                reloadNotices();

                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter.notifyDataSetChanged();

        popupWindow.setTouchable(true);
        // 点击外部时消失
        popupWindow.setOutsideTouchable(true);

        // 在搜索栏下方弹出
        popupWindow.showAsDropDown(parentView);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });

        mMenuBackgroundView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetNotices(final List<Notice> notices, final int page, final boolean finished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNotices.clear();
                mNotices.addAll(notices);

                mGetData = true;
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();

                mRefreshLayout.complete(page, finished);
            }
        });
    }

    @Override
    public void onGetNoticesFailure(int code, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.complete(1, true);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice;
    }
}
