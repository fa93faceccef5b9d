package com.zalnovia.com.main.home.client.sea;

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

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Date;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.databinding.ActivityClientSeaBinding;
import com.zalnovia.com.main.home.client.detail.ClientDetailActivity;
import com.zalnovia.com.main.home.client.list.ClientRadioFilterAdapter;
import com.zalnovia.com.main.home.client.list.bean.ClientFilterItem;
import com.zalnovia.com.main.home.client.list.bean.ClientReqParam;
import com.zalnovia.com.main.home.client.list.receiver.ClientReceiver;
import com.zalnovia.com.main.home.client.list.view.ClientFilterView;
import com.zalnovia.com.main.home.client.search.ClientSearchActivity;
import com.zalnovia.com.main.home.client.sea.presenter.ClientSeaPresenter;
import com.zalnovia.com.main.home.client.sea.view.IClientSeaView;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户公海: the clients nobody owns, with the list's filters, sort and search. A client can be
 * claimed by the user or assigned to an employee; either takes it out of the sea.
 */
public class ClientSeaActivity extends NavigationBackActivity implements IClientSeaView {

    /**
     * Marks the user picker's result as an assignment.
     */
    private static final int REQUEST_CODE_ASSIGN = 1;

    private ActivityClientSeaBinding mBinding;
    private ClientSeaAdapter mAdapter;
    private List<Client> mClients;
    private ClientSeaPresenter mPresenter;
    private ClientReceiver mReceiver;
    private ClientReqParam mParam;
    private boolean mIsToday;
    /**
     * The client being assigned. It is kept across the user picker because the picker's result
     * carries only the chosen users.
     */
    private Client mHandledClient;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_sea;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the first child of the content view. The base class must already have set the
        // layout from getLayoutResId during super.onCreate.
        mBinding = ActivityClientSeaBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // initData must run first, because initView uses mParam, mClients and mPresenter, and its
        // last step loads the list.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Later responses no longer reach this finished activity.
        mPresenter.detachView();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    private void initData() {
        // From the home's "new sea clients" panel the list starts limited to today.
        mIsToday = getIntent().getBooleanExtra("INTENT_KEY_EXTRA", false);
        mParam = new ClientReqParam();
        mClients = new ArrayList<>();
        mPresenter = new ClientSeaPresenter(this);
        if (mIsToday) {
            // Today runs from the start of the day to its end, in the format the request expects.
            mParam.setStartTime(DateUtil.formatDate(new Date(new java.util.Date()).beginningOfDay(), "yyyy-MM-dd HH:mm:ss"));
            mParam.setEndTime(DateUtil.formatDate(new Date(new java.util.Date()).endOfDay(), "yyyy-MM-dd HH:mm:ss"));
        }

        // Registered with LocalBroadcastManager, so only local broadcasts of these actions reach
        // it. It is unregistered in onDestroy.
        mReceiver = new ClientReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("CREATE_CLIENT_BROADCAST");
        filter.addAction("EDIT_CLIENT_BROADCAST");
        filter.addAction("DELETE_CLIENT_BROADCAST");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("客户公海", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.WHITE);
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        // The adapter and the click listeners index the same mClients, which onGetClients refills
        // in place.
        mAdapter = new ClientSeaAdapter(mClients);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new ClientSeaAdapter.ClientSeaAdapterListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(ClientSeaActivity.this, ClientDetailActivity.class);
                intent.putExtra("INTENT_KEY_CLIENT", mClients.get(position));
                startActivity(intent);
            }

            @Override
            public void onClickMenu(int position) {
                showMenu(mClients.get(position));
            }
        });
        // Shows a loading row until the first result or failure arrives.
        mAdapter.setLoading(true);
        mBinding.refreshLayout.setAdapter(mAdapter);
        mBinding.refreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mPresenter.reloadClients(mParam);
            }

            @Override
            public void loadMore() {
                mPresenter.loadMoreClients(mParam);
            }
        });

        mBinding.menuBar.setListener(position -> {
            if (position == 0) {
                toggleFilterView();
            } else if (position == 1) {
                sort();
            } else if (position == 2) {
                search();
            }
        });

        // Checks "今日" in the panel to match the today range already in mParam.
        mBinding.clientFilterView.setToday(mIsToday);
        mBinding.clientFilterView.setListener(new ClientFilterView.ClientFilterViewListener() {
            @Override
            public void onSelectFilterItems(List<ClientFilterItem> filterItems) {
                // Starts from no filters, so the panel's selection replaces the previous filters.
                // The sort type is kept.
                clearFilters();
                for (ClientFilterItem item : filterItems) {
                    if (item.getItemSubtype() == ClientFilterItem.ITEM_SUBTYPE_TIME) {
                        // Today is the default range; "本周" and "本月" widen it.
                        Date now = new Date(new java.util.Date());
                        java.util.Date start = now.beginningOfDay();
                        java.util.Date end = now.endOfDay();
                        if (item.getTitle().equals("本周")) {
                            start = new Date(new java.util.Date()).firstDayOfTheWeek().beginningOfDay();
                            end = new Date(new java.util.Date()).lastDayOfTheWeek().endOfDay();
                        } else if (item.getTitle().equals("本月")) {
                            start = new Date(new java.util.Date()).firstDayOfTheMonth().beginningOfDay();
                            end = new Date(new java.util.Date()).lastDayOfTheMonth().endOfDay();
                        }
                        // At most one time item can be checked, so only one range is set.
                        mParam.setStartTime(DateUtil.formatDate(start, "yyyy-MM-dd HH:mm:ss"));
                        mParam.setEndTime(DateUtil.formatDate(end, "yyyy-MM-dd HH:mm:ss"));
                    } else if (item.getItemSubtype() == ClientFilterItem.ITEM_SUBTYPE_STATUS) {
                        mParam.getStatusIds().add(item.getKey());
                    } else if (item.getItemSubtype() == ClientFilterItem.ITEM_SUBTYPE_TAG) {
                        mParam.getTagIds().add(item.getKey());
                    } else if (item.getItemSubtype() == ClientFilterItem.ITEM_SUBTYPE_GROUP) {
                        mParam.getGroupIds().add(item.getKey());
                    }
                }
                // Reloads from page 1 with the new filters.
                loadAllClients();
            }

            @Override
            public void onReset() {
                clearFilters();
                loadAllClients();
            }
        });

        loadAllClients();
    }

    private void clearFilters() {
        // Empty strings count as unset, so no time range is sent.
        mParam.setStartTime("");
        mParam.setEndTime("");
        mParam.getGroupIds().clear();
        mParam.getTagIds().clear();
        mParam.getStatusIds().clear();
    }

    private void toggleFilterView() {
        if (mBinding.clientFilterView.getVisibility() == View.VISIBLE) {
            mBinding.clientFilterView.hide();
        } else {
            mBinding.clientFilterView.show();
        }
    }

    private void sort() {
        // Closes the filter panel so it and the popup are never open together.
        mBinding.clientFilterView.hide();
        final String[] options = {"按创建时间排序", "按跟进时间排序"};
        View view = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Option index equals sort type: 0 is by creation time and 1 is by follow-up time.
        ClientRadioFilterAdapter adapter = new ClientRadioFilterAdapter(this, options, mParam.getSortType());
        adapter.setListener(position -> {
            mParam.setSortType(position);
            loadAllClients();
            // The button title follows the chosen sort.
            mBinding.menuBar.updateSortTitle(position == 0 ? "创建时间" : "跟进时间");
            popupWindow.dismiss();
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        popupWindow.setOutsideTouchable(true);
        // Hides the dim background however the popup closes, including outside taps.
        popupWindow.setOnDismissListener(() -> mBinding.viewMenuBackground.setVisibility(View.GONE));
        popupWindow.showAsDropDown(mBinding.menuBar);
        mBinding.viewMenuBackground.setVisibility(View.VISIBLE);
    }

    private void search() {
        mBinding.clientFilterView.hide();
        Intent intent = new Intent(this, ClientSearchActivity.class);
        // Searches the sea rather than the client list.
        intent.putExtra("INTENT_KEY_EXTRA", true);
        startActivity(intent);
        // Opens the search with no transition animation.
        overridePendingTransition(0, 0);
    }

    private void showMenu(final Client client) {
        ActionSheet sheet = new ActionSheet(this, R.style.BottomSheetDialog);
        // Index 0 claims the client for the user; index 1 assigns it to a picked employee.
        sheet.addItems("领取", "分配");
        sheet.setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onClick(int index, String value) {
                if (index == 0) {
                    // The outcome arrives through onCarryClientSuccess or onCarryClientFailure.
                    mPresenter.carryClient(client.getClientId());
                } else {
                    mHandledClient = client;
                    Intent intent = new UserPickerActivity.IntentBuilder(ClientSeaActivity.this)
                            .singleChoice(true)
                            .build();
                    startActivityForResult(intent, REQUEST_CODE_ASSIGN);
                }
            }

            @Override
            public void dismiss() {

            }
        });
        sheet.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an assignment result with a remembered client is handled.
        if (requestCode == REQUEST_CODE_ASSIGN && resultCode == RESULT_OK && mHandledClient != null) {
            List<User> users = UserPickerActivity.getSelectedUsers(data);
            // With no user chosen, nothing is sent.
            if (users != null && users.size() > 0) {
                // The picker is single choice, so the first user is the chosen one.
                mPresenter.assignClient(mHandledClient.getClientId(), users.get(0).getUserId());
            }
        }
    }

    @Override
    public void loadAllClients() {
        mPresenter.reloadClients(mParam);
    }

    @Override
    public void onGetClients(final List<Client> clients, final int page, int totalPage, final boolean stopLoadMore) {
        // Results may arrive off the UI thread. The presenter sends every client loaded so far, so
        // the list is replaced, not appended.
        runOnUiThread(() -> {
            mClients.clear();
            mClients.addAll(clients);
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
            mBinding.refreshLayout.complete(page, stopLoadMore);
        });
    }

    @Override
    public void onGetClientsFailure(int errorCode, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
        runOnUiThread(() -> {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
            // Page 1 with true ends the refresh and stops load-more after a failure.
            mBinding.refreshLayout.complete(1, true);
        });
    }

    @Override
    public void onCarryClientSuccess() {
        showToast("领取成功", Toast.LENGTH_SHORT);
        // Reloads so the claimed client leaves the sea list.
        loadAllClients();
    }

    @Override
    public void onCarryClientFailure(int response, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAssignClientSuccess() {
        showToast("分配成功", Toast.LENGTH_SHORT);
        // Reloads so the assigned client leaves the sea list.
        loadAllClients();
    }

    @Override
    public void onAssignClientFailure(int response, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }
}
