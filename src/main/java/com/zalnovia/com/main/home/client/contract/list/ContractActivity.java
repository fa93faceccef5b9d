/*
 * Shows contracts in four pages (all, executing, be-expired, expired) inside a ViewPager2 that is
 * kept in step with an icon tab bar. Each page is a ContractFragment whose reload and load-more
 * requests go to the presenter along with the current field filter (mFieldType) and type filter
 * (mType). The presenter answers through the IContractView callbacks, which update the counts on
 * every tab and pass the page of results to the matching fragment. The title drop-down and the
 * menu drop-down change the two filters and reload all four lists. A local broadcast receiver for
 * contract create, edit, delete and cancel actions is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.zalnovia.com.main.home.client.contract.list;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;
import com.zalnovia.com.main.home.client.contract.edit.EditContractActivity;
import com.zalnovia.com.main.home.client.contract.list.presenter.ContractPresenter;
import com.zalnovia.com.main.home.client.contract.list.presenter.IContractPresenter;
import com.zalnovia.com.main.home.client.contract.list.view.IContractView;
import com.zalnovia.com.main.home.client.contract.receiver.ContractReceiver;
import com.zalnovia.com.main.home.client.contract.search.ContractSearchActivity;
import com.zalnovia.com.main.home.client.list.ClientRadioFilterAdapter;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ContractActivity extends NavigationBackActivity implements IContractView {

    private static final int REQUEST_CODE_CREATE = 1;
    /**
     * Created in initData, before initView attaches the fragment listeners that call it.
     */
    private IContractPresenter mPresenter;

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tab_bar)
    IconTabBar mTabBar;
    private ContractPagerAdapter mPagerAdapter;
    /**
     * The list order fixes the page indices: 0 all, 1 executing, 2 be-expired, 3 expired. These
     * match the tab indices that the success callbacks pass to updateNumber, and the indices that
     * createFragment serves.
     */
    private List<Fragment> mFragments;
    private ContractFragment mAllContractFragment;
    private ContractFragment mExecutingContractFragment;
    private ContractFragment mBeExpiredContractFragment;
    private ContractFragment mExpiredContractFragment;
    private ContractReceiver mReceiver;

    /**
     * Type filter passed to every presenter call. It is null at start and whenever the first entry
     * of the type menu is chosen; otherwise it holds the chosen type string.
     */
    private String mType;
    /**
     * Index of the chosen title drop-down option, passed to the presenter as-is; it starts at 0,
     * the first option.
     */
    private int mFieldType;
    /**
     * Remembers the chosen row of the type menu so that the menu opens with that row checked.
     */
    private int mTypeSelectedIndex;
    /**
     * Dim layer shown while a filter popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.view_menu_background)
    View mMenuBackgroundView;

    /**
     * Handles swipes by moving the tab highlight; the tab bar listener handles the other direction
     * by moving the pager.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mTabBar.setSelectedIndex(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. initView reads mViewPager and mTabBar, so the bind has to
        // come first.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the receiver stops getting broadcasts once
        // the activity is gone.
        unregisterReceiver();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mPresenter = new ContractPresenter(this);
        registerReceiver();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("全部合同", Color.parseColor("#129cff"), true, R.drawable.btn_nav_add_w);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_title_arrow_w);
        // setCompoundDrawables draws only drawables that have bounds, so the arrow is sized to its
        // minimum size before it is attached to the title.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getTitleText().setCompoundDrawables(null, null, drawable, null);
        getTitleText().setCompoundDrawablePadding(ScreenUtil.dip2px(this, 5));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);
        mFragments = new ArrayList<>();
        mAllContractFragment = new ContractFragment();
        mExecutingContractFragment = new ContractFragment();
        mBeExpiredContractFragment = new ContractFragment();
        mExpiredContractFragment = new ContractFragment();
        mFragments.add(mAllContractFragment);
        mFragments.add(mExecutingContractFragment);
        mFragments.add(mBeExpiredContractFragment);
        mFragments.add(mExpiredContractFragment);
        // createFragment returns the prebuilt instances from mFragments, so the fields such as
        // mAllContractFragment refer to the fragments the pager shows.
        mPagerAdapter = new ContractPagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);
        mTabBar.setListener(new IconTabBar.IconTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                // Jumps without animation. onPageSelected then sets the same index on the tab bar
                // again.
                mViewPager.setCurrentItem(index, false);
            }
        });
        // Each fragment's listener goes to the presenter methods for its own tab. mFieldType and
        // mType are read when the call happens, so pulls and paging after a filter change use the
        // new filters.
        mAllContractFragment.setListener(new ContractFragment.ContractFragmentListener() {
            @Override
            public void reloadContracts() {
                mPresenter.reloadAllContracts(mFieldType, mType);
            }

            @Override
            public void loadMoreContracts() {
                mPresenter.loadMoreAllContracts(mFieldType, mType);
            }
        });
        mExecutingContractFragment.setListener(new ContractFragment.ContractFragmentListener() {
            @Override
            public void reloadContracts() {
                mPresenter.reloadExecutingContracts(mFieldType, mType);
            }

            @Override
            public void loadMoreContracts() {
                mPresenter.loadMoreExecutingContracts(mFieldType, mType);
            }
        });
        mBeExpiredContractFragment.setListener(new ContractFragment.ContractFragmentListener() {
            @Override
            public void reloadContracts() {
                mPresenter.reloadBeExpiredContracts(mFieldType, mType);
            }

            @Override
            public void loadMoreContracts() {
                mPresenter.loadMoreBeExpiredContracts(mFieldType, mType);
            }
        });
        mExpiredContractFragment.setListener(new ContractFragment.ContractFragmentListener() {
            @Override
            public void reloadContracts() {
                mPresenter.reloadExpiredContracts(mFieldType, mType);
            }

            @Override
            public void loadMoreContracts() {
                mPresenter.loadMoreExpiredContracts(mFieldType, mType);
            }
        });
    }

    /**
     * 注册广播接收器
     */
    private void registerReceiver() {
        // The four action strings below must match the actions that senders broadcast, or the
        // receiver never fires.
        mReceiver = new ContractReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CREATE_CONTRACT_BROADCAST");
        intentFilter.addAction("EDIT_CONTRACT_BROADCAST");
        intentFilter.addAction("DELETE_CONTRACT_BROADCAST");
        intentFilter.addAction("CANCEL_CONTRACT_BROADCAST");
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mReceiver, intentFilter);
    }

    /**
     * 取消注册广播接收器
     */
    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    @OnClick(R.id.img_btn_right)
    void createContract() {
        Intent intent = new Intent(this, EditContractActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_navigation_title)
    void showTopFilter() {
        // The position of the chosen option becomes mFieldType; for example, choosing the third
        // option sets it to 2.
        final String[] options = new String[] { "全部合同", "我负责的", "我创建的"};
        showRadioFilterView(options, mFieldType, findViewById(R.id.tool_bar), new ClientRadioFilterAdapter.ClientRadioFilterAdapterListener() {
            @Override
            public void onClick(int position) {
                mFieldType = position;
                // A filter change reloads all four lists so that every page and tab count reflects
                // the new filter; the title then shows the chosen option.
                mPresenter.reloadAllContracts(mFieldType, mType);
                mPresenter.reloadExecutingContracts(mFieldType, mType);
                mPresenter.reloadExpiredContracts(mFieldType, mType);
                mPresenter.reloadBeExpiredContracts(mFieldType, mType);
                String title = options[position];
                ((TextView) findViewById(R.id.tv_navigation_title)).setText(title);
            }
        });
    }

    @OnClick(R.id.btn_menu)
    void showMenu() {
        // The list of types comes from the shared DataHandler. Its first entry is treated as "no
        // type filter".
        List<String> options = DataHandler.getInstance().getClientDataHandler().getContractTypes();
        String[] array = new String[options.size()];
        options.toArray(array);
        showRadioFilterView(array, mTypeSelectedIndex, findViewById(R.id.search_bar), new ClientRadioFilterAdapter.ClientRadioFilterAdapterListener() {
            @Override
            public void onClick(int index) {
                mTypeSelectedIndex = index;
                // For example, index 0 sets mType to null and index 2 sets it to array[2]. The
                // other reloads then use that value.
                mType = index == 0 ? null : array[index];
                mPresenter.reloadAllContracts(mFieldType, mType);
                mPresenter.reloadExecutingContracts(mFieldType, mType);
                mPresenter.reloadExpiredContracts(mFieldType, mType);
                mPresenter.reloadBeExpiredContracts(mFieldType, mType);
            }
        });
    }

    /**
     * Opens a full-width, focusable drop-down under anchorView that lists options, with
     * selectedIndex checked. A tap passes the position to listener, if there is one, and then
     * dismisses the popup, so the listener runs while the popup is still showing.
     */
    private void showRadioFilterView(String[] options, int selectedIndex, ViewGroup anchorView, ClientRadioFilterAdapter.ClientRadioFilterAdapterListener listener) {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ClientRadioFilterAdapter adapter = new ClientRadioFilterAdapter(this, options, selectedIndex);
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
        // Outside touches dismiss the popup too, which also goes through the dismiss listener
        // below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchorView);
        // Hides the dim layer on every dismissal, whether it came from a row tap or an outside
        // touch; the layer is made visible right after the popup is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });
        mMenuBackgroundView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.search_bar)
    void search() {
        startActivity(new Intent(this, ContractSearchActivity.class));
        // Zero animation resources turn off the transition to the search screen.
        overridePendingTransition(0, 0);
    }

    /**
     * Reloads all four tabs with the current field and type filters.
     */
    @Override
    public void reloadAllContracts() {
        mPresenter.reloadAllContracts(mFieldType, mType);
        mPresenter.reloadExecutingContracts(mFieldType, mType);
        mPresenter.reloadBeExpiredContracts(mFieldType, mType);
        mPresenter.reloadExpiredContracts(mFieldType, mType);
    }

    /**
     * Runs the work through runOnUiThread so the presenter may call from any thread. Each success
     * callback rewrites all four tab counts, so the reply that arrives last sets the badges; for
     * example, allNumber 12 and executingNumber 5 show 12 on tab 0 and 5 on tab 1.
     */
    @Override
    public void onGetAllContracts(final List<Contract> contracts, int page, final int allNumber, final int executingNumber, final int beExpiredNumber, final int expiredNumber, int finishNumber, final boolean finished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0, allNumber);
                mTabBar.updateNumber(1, executingNumber);
                mTabBar.updateNumber(2, beExpiredNumber);
                mTabBar.updateNumber(3, expiredNumber);
                mAllContractFragment.loadContracts(contracts, page, finished);
            }
        });
    }

    @Override
    public void onGetAllContractsFailure(int statusCode, String message) {
        // A failure shows a toast and ends the tab's refresh; the fragment keeps its current list.
        showToast(message, Toast.LENGTH_SHORT);
        // getView() is null until the pager has created this page's view, so the refresh layout is
        // completed only once that view exists.
        if (mAllContractFragment.getView() != null) {
            mAllContractFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    public void onGetExecutingContracts(final List<Contract> contracts, int page, final int allNumber, final int executingNumber, final int beExpiredNumber, final int expiredNumber, int finishNumber,final boolean finished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0, allNumber);
                mTabBar.updateNumber(1, executingNumber);
                mTabBar.updateNumber(2, beExpiredNumber);
                mTabBar.updateNumber(3, expiredNumber);
                mExecutingContractFragment.loadContracts(contracts, page, finished);
            }
        });
    }

    @Override
    public void onGetExecutingContractsFailure(int statusCode, String message) {
        showToast(message, Toast.LENGTH_SHORT);
        // Same guard as for the all-contracts tab: the refresh layout is completed only if the
        // page's view exists.
        if (mExecutingContractFragment.getView() != null) {
            mExecutingContractFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    public void onGetBeExpiredContracts(final List<Contract> contracts, int page, final int allNumber, final int executingNumber, final int beExpiredNumber, final int expiredNumber, int finishNumber,final boolean finished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0, allNumber);
                mTabBar.updateNumber(1, executingNumber);
                mTabBar.updateNumber(2, beExpiredNumber);
                mTabBar.updateNumber(3, expiredNumber);
                mBeExpiredContractFragment.loadContracts(contracts, page, finished);
            }
        });
    }

    @Override
    public void onGetBeExpiredContractsFailure(int statusCode, String message) {
        showToast(message, Toast.LENGTH_SHORT);
        if (mBeExpiredContractFragment.getView() != null) {
            mBeExpiredContractFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    public void onGetExpiredContracts(final List<Contract> contracts, int page, final int allNumber, final int executingNumber, final int beExpiredNumber, final int expiredNumber, int finishNumber,final boolean finished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0, allNumber);
                mTabBar.updateNumber(1, executingNumber);
                mTabBar.updateNumber(2, beExpiredNumber);
                mTabBar.updateNumber(3, expiredNumber);
                mExpiredContractFragment.loadContracts(contracts, page, finished);
            }
        });
    }

    @Override
    public void onGetExpiredContractsFailure(int statusCode, String message) {
        showToast(message, Toast.LENGTH_SHORT);
        if (mExpiredContractFragment.getView() != null) {
            mExpiredContractFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contract;
    }

    /**
     * Serves the fixed mFragments list, so the pager always has as many pages as that list has
     * entries (four).
     */
    private class ContractPagerAdapter extends FragmentStateAdapter {
        public ContractPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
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
