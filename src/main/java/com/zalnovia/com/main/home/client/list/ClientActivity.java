/*
 * Client list screen. It keeps one request parameter object, lets the filter panel, title menu and
 * sort menu rewrite parts of it, and reloads through the presenter after every change.
 * Pull-to-refresh and load-more send the same parameters to the presenter. Results arrive in
 * onGetClients, which replaces the contents of the list shared with the adapter. Local broadcasts
 * for client create, edit and delete are received while the screen lives, and tapping a row opens
 * that client's detail screen.
 */
package com.zalnovia.com.main.home.client.list;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Date;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.client.detail.ClientDetailActivity;
import com.zalnovia.com.main.home.client.edit.EditClientActivity;
import com.zalnovia.com.main.home.client.list.bean.ClientFilterItem;
import com.zalnovia.com.main.home.client.list.bean.ClientReqParam;
import com.zalnovia.com.main.home.client.list.presenter.ClientPresenter;
import com.zalnovia.com.main.home.client.list.presenter.IClientPresenter;
import com.zalnovia.com.main.home.client.list.receiver.ClientReceiver;
import com.zalnovia.com.main.home.client.list.view.ClientFilterView;
import com.zalnovia.com.main.home.client.list.view.ClientTopMenuBar;
import com.zalnovia.com.main.home.client.list.view.IClientView;
import com.zalnovia.com.main.home.client.search.ClientSearchActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientActivity extends BaseActivity implements IClientView {

    private static final int REQUEST_CODE_CREATE = 1;
    @BindView(R.id.refresh_layout)RefreshLayout mRefreshLayout;
    @BindView(R.id.menu_bar)ClientTopMenuBar mMenuBar;
    @BindView(R.id.client_filter_view)ClientFilterView mFilterView;
    @BindView(R.id.view_menu_background)View mMenuBackgroundView;
    ClientAdapter mAdapter;
    List<Client> mClients;
    private IClientPresenter mPresenter;
    private ClientReceiver mReceiver;

    /**
     * Read from the launching intent. When true, the first query is limited to the current day and
     * the filter panel is told so.
     */
    private boolean mIsToday;
    /**
     * The single parameter object shared by refresh, load-more, the filter panel, the title menu
     * and the sort menu. Each of them mutates it in place before reloading, so settings from one
     * survive changes made by another.
     */
    private ClientReqParam mParam;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the bound views. initData must also run
        // before initView, because initView uses mClients, mParam and mPresenter.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData, so the receiver is removed when the screen is
        // destroyed.
        mPresenter.detachView();
        unregisterReceiver();
    }

    private void initData() {
        mIsToday = getIntent().getBooleanExtra("INTENT_KEY_EXTRA", false);
        mParam = new ClientReqParam();
        mClients = new ArrayList<>();
        mPresenter = new ClientPresenter(this);
        if (mIsToday) {
            // Both ends come from the current day's start and end. They are formatted as
            // yyyy-MM-dd HH:mm:ss, the same format the filter panel uses for its time ranges.
            Date date = new Date(new java.util.Date()).beginningOfDay();
            Date endDate = new Date(new java.util.Date()).endOfDay();
            mParam.setStartTime(DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            mParam.setEndTime(DateUtil.formatDate(endDate, "yyyy-MM-dd HH:mm:ss"));
        }

        registerReceiver();
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#129cff"));

        // The adapter holds the same list object as mClients. onGetClients refills that list in
        // place, so the adapter sees new data without being rebuilt.
        mAdapter = new ClientAdapter(mClients);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new ClientAdapter.ClientAdapterListener() {
            @Override
            public void onClick(int position) {
                lookForClientDetail(position);
            }
        });
        // Shows the loading state until the first onGetClients or onGetClientsFailure clears it.
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);

        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mPresenter.reloadClients(mParam);
            }

            @Override
            public void loadMore() {
                mPresenter.loadMoreClients(mParam);
            }
        });

        mMenuBar.setListener(new ClientTopMenuBar.ClientTopMenuBarListener() {
            @Override
            public void tapMenu(int position) {
                if (position == 0) showFilterView();
                else if (position == 1) sort();
                else if (position == 2) search();
            }
        });

        mFilterView.setToday(mIsToday);
        mFilterView.setListener(new ClientFilterView.ClientFilterViewListener() {
            @Override
            public void onSelectFilterItems(List<ClientFilterItem> filterItems) {
                // Each selection rebuilds the criteria from scratch: time and id lists are
                // cleared, then refilled from the chosen items. If several time items are chosen,
                // the last one wins. Group, tag and status keys accumulate.
                mParam.setStartTime("");
                mParam.setEndTime("");
                mParam.getGroupIds().clear();
                mParam.getTagIds().clear();
                mParam.getStatusIds().clear();
                for (ClientFilterItem item : filterItems) {
                    // subtypes: 1 time, 2 status, 3 tag, 4 group
                    if (item.getItemSubtype() == ClientFilterItem.ITEM_SUBTYPE_TIME) {
                        // If the title matches none of the three known ranges, both ends stay at
                        // the current instant.
                        java.util.Date startDate = new java.util.Date();
                        java.util.Date endDate = new java.util.Date();
                        if (item.getTitle().equals("今日")) {
                            startDate = new Date(new java.util.Date()).beginningOfDay();
                            endDate = new Date(new java.util.Date()).endOfDay();
                        } else if (item.getTitle().equals("本周")) {
                            startDate = new Date(new java.util.Date()).firstDayOfTheWeek().beginningOfDay();
                            endDate = new Date(new java.util.Date()).lastDayOfTheWeek().endOfDay();
                        } else if (item.getTitle().equals("本月")) {
                            startDate = new Date(new java.util.Date()).firstDayOfTheMonth().beginningOfDay();
                            endDate = new Date(new java.util.Date()).lastDayOfTheMonth().endOfDay();
                        }
                        mParam.setStartTime(DateUtil.formatDate(startDate, "yyyy-MM-dd HH:mm:ss"));
                        mParam.setEndTime(DateUtil.formatDate(endDate, "yyyy-MM-dd HH:mm:ss"));
                    }
                    else if (item.getItemSubtype() == ClientFilterItem.ITEM_SUBTYPE_GROUP) {
                        mParam.getGroupIds().add(item.getKey());
                    }
                    else if (item.getItemSubtype() == ClientFilterItem.ITEM_SUBTYPE_TAG) {
                        mParam.getTagIds().add(item.getKey());
                    }
                    else if (item.getItemSubtype() == ClientFilterItem.ITEM_SUBTYPE_STATUS) {
                        mParam.getStatusIds().add(item.getKey());
                    }
                }
                loadAllClients();
            }

            @Override
            public void onReset() {
                mParam.setStartTime("");
                mParam.setEndTime("");
                mParam.getGroupIds().clear();
                mParam.getTagIds().clear();
                mParam.getStatusIds().clear();
                // Same clearing as a selection with no items, followed by a reload.
                loadAllClients();
            }
        });

        // First load, which uses the today range when mIsToday is set.
        loadAllClients();
    }

    private void registerReceiver() {
        mReceiver = new ClientReceiver(this);
        IntentFilter filter = new IntentFilter();
        // The receiver gets this activity as its view. Registration goes through
        // LocalBroadcastManager, so only broadcasts sent within this app process arrive.
        filter.addAction("CREATE_CLIENT_BROADCAST");
        filter.addAction("EDIT_CLIENT_BROADCAST");
        filter.addAction("DELETE_CLIENT_BROADCAST");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }
    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    @Override
    public void loadAllClients() {
        mPresenter.reloadClients(mParam);
    }


    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_create)
    void createClient() {
        // The edit screen is started without a client extra. The filter panel is hidden first so
        // it is not left open behind the new screen.
        mFilterView.hide();
        Intent intent = new Intent(this, EditClientActivity.class);
        startActivity(intent);
    }

    void search() {
        mFilterView.hide();
        Intent intent = new Intent(this, ClientSearchActivity.class);
        startActivity(intent);
        // Passing 0 for both animations turns off the screen transition.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_title)
    void showTopFilter() {
        // The array index doubles as the filter type. Picking the second option, for example,
        // stores 1, reloads, and puts that option's text on the title button.
        final String[] options = {"全部客户", "我负责的", "我创建的"};
        showRadioFilterView(options, mParam.getFilterType(), (ViewGroup) findViewById(R.id.tool_bar), new ClientRadioFilterAdapter.ClientRadioFilterAdapterListener() {
            @Override
            public void onClick(int position) {
                mParam.setFilterType(position);
                loadAllClients();

                String title = options[position];
                Button titleBtn = (Button) findViewById(R.id.btn_title);
                titleBtn.setText(title);
            }
        });
    }

    private void showFilterView() {
        // Acts as a toggle: a second tap on the menu item closes the panel instead of reopening
        // it.
        if (mFilterView.getVisibility() == View.VISIBLE) {
            mFilterView.hide();
            return;
        }
        mFilterView.show();
    }

    private void sort() {
        // Position 0 or 1 is stored as the sort type, and the matching short label is shown on the
        // menu bar.
        String[] options = {"按创建时间排序", "按跟进时间排序"};
        showRadioFilterView(options, mParam.getSortType(), mMenuBar, new ClientRadioFilterAdapter.ClientRadioFilterAdapterListener() {
            @Override
            public void onClick(int position) {
                mParam.setSortType(position);
                loadAllClients();

                // update title
                if (position == 0) {
                    mMenuBar.updateSortTitle("创建时间");
                }
                else if (position == 1) {
                    mMenuBar.updateSortTitle("跟进时间");
                }
            }
        });
    }

    /**
     * Shows options in a dropdown under viewGroup, with defaultIndex marked. The wrapped listener
     * runs the caller's handler and then dismisses the popup. The background view is shown while
     * the popup is open, and the dismiss listener hides it again, including on an outside touch.
     */
    private void showRadioFilterView(String[] options, int defaultIndex, ViewGroup viewGroup, final ClientRadioFilterAdapter.ClientRadioFilterAdapterListener listener) {
        mFilterView.hide();
        final View view = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The final true makes the popup focusable, so it takes touches and back presses while
        // open.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ClientRadioFilterAdapter adapter = new ClientRadioFilterAdapter(this, options, defaultIndex);
        adapter.setListener(new ClientRadioFilterAdapter.ClientRadioFilterAdapterListener() {
            @Override
            public void onClick(int position) {
                if (listener != null) {
                    listener.onClick(position);
                }
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(viewGroup);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });
        mMenuBackgroundView.setVisibility(View.VISIBLE);
    }

    private void lookForClientDetail(int index) {
        // The position indexes mClients directly, which works because the adapter displays that
        // same list.
        Client client = mClients.get(index);
        Intent intent = new Intent(this, ClientDetailActivity.class);
        intent.putExtra("INTENT_KEY_CLIENT", client);
        startActivity(intent);
    }


    /* Callback */
    @Override
    public void onGetClients(final List<Client> clients, final int page, final int totalPage, final boolean stopLoadMore) {
        // runOnUiThread lets this work even when the presenter calls back from another thread. The
        // incoming list replaces what is shown, so for load-more it must already include the
        // earlier pages.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mClients.clear();
                mClients.addAll(clients);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(page, stopLoadMore);
            }
        });
    }

    @Override
    public void onGetClientsFailure(int errorCode, String errorMessage) {
        showToast(errorMessage, 0);
        mAdapter.setLoading(false);
        mAdapter.notifyDataSetChanged();
        // Page 1 with load-more stopped, so a failed request leaves no spinner running.
        mRefreshLayout.complete(1, true); // stop load more
    }
}
