/*
 * Hub screen for stock management: it shows the count of bills waiting to be handled, opens the
 * stock, user goods and bill lists, and starts a new inbound or outbound bill from a bottom action
 * sheet. onCreate binds views first, then registers a local receiver and fills the header, so
 * mNumberText exists before updateHeaderView reads it. The receiver calls updateHeaderView
 * whenever the misc info broadcast arrives, and onDestroy unregisters it. Both menus share one
 * listener that maps the chosen label to a numeric bill type for the bill creation screen.
 */
package com.zalnovia.com.main.home.stock.manager;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.main.home.stock.bill.create.CreateStorehouseBillActivity;
import com.zalnovia.com.main.home.stock.bill.list.StorehouseBillsActivity;
import com.zalnovia.com.main.home.stock.bill.todo.ToDoStorehouseBillsActivity;
import com.zalnovia.com.main.home.stock.list.list.StockListActivity;
import com.zalnovia.com.main.home.stock.manager.receiver.StockManagerReceiver;
import com.zalnovia.com.main.home.stock.manager.view.IStockManagerView;
import com.zalnovia.com.main.home.stock.usergoods.list.UserGoodsListActivity;
import com.zalnovia.com.utils.StatusBarUtil;

public class StockManagerActivity extends NavigationBackActivity implements IStockManagerView {

    /**
     * Created in registerReceiver and held so the same instance can be unregistered in onDestroy.
     */
    StockManagerReceiver mReceiver;
    @BindView(R.id.tv_number)
    TextView mNumberText;

    /**
     * Shared by both action sheets. It matches on the exact label text, so each label here must
     * equal one added in showOutBoundMenu or showInBoundMenu; any other text starts nothing.
     */
    private ActionSheet.ActionSheetListener mDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onClick(int position, String text) {
            if (text.equals("员工领用出库")) {
                createBill(7);
            } else if (text.equals("其他出库")) {
                createBill(8);
            } else if (text.equals("采购入库")) {
                createBill(1);
            } else if (text.equals("客户退货入库")) {
                createBill(2);
            } else if (text.equals("员工退还入库")) {
                createBill(3);
            } else if (text.equals("其他入库")) {
                createBill(4);
            }
        }

        @Override
        public void dismiss() {

        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must run before initView, because updateHeaderView writes into mNumberText.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with registerReceiver in initData, so broadcasts stop reaching this activity once
        // it is destroyed.
        unregisterReceiver();
    }

    private void initData() {
        registerReceiver();
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("库存管理", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);
        updateHeaderView();
    }

    private void registerReceiver() {
        mReceiver = new StockManagerReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // Must match the action StockManagerReceiver checks in onReceive, or the header would
        // never refresh.
        intentFilter.addAction("GET_MISC_INFO_BROADCAST");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    @Override
    public void updateHeaderView() {
        LoginUser user = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        // Appending "" turns the int into a String; passing the bare int would select the setText
        // overload that treats it as a string resource id.
        mNumberText.setText(user.getToDoBillNumber() + "");
    }

    @OnClick(R.id.header_view)
    void lookForToDoBills() {
        Intent intent = new Intent(StockManagerActivity.this, ToDoStorehouseBillsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_outbound)
    void showOutBoundMenu() {
        ActionSheet actionSheet = new ActionSheet(getContext(), R.style.BottomSheetDialog);
        actionSheet.addItems("员工领用出库", "其他出库");
        actionSheet.setListener(mDialogListener);
        actionSheet.show();
    }

    @OnClick(R.id.btn_inbound)
    void showInBoundMenu() {
        ActionSheet actionSheet = new ActionSheet(getContext(), R.style.BottomSheetDialog);
        actionSheet.addItems("采购入库", "客户退货入库", "员工退还入库", "其他入库");
        actionSheet.setListener(mDialogListener);
        actionSheet.show();
    }

    @OnClick(R.id.stock_layout)
    void lookForStockList() {
        Intent intent = new Intent(StockManagerActivity.this, StockListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.user_goods_layout)
    void lookForUserGoods() {
        Intent intent = new Intent(StockManagerActivity.this, UserGoodsListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bill_layout)
    void lookForBills() {
        Intent intent = new Intent(StockManagerActivity.this, StorehouseBillsActivity.class);
        startActivity(intent);
    }

    private void createBill(int billType) {
        Intent intent = new Intent(StockManagerActivity.this, CreateStorehouseBillActivity.class);
        // The bill type is passed as an int extra under this key; its value comes from the menu
        // listener above.
        intent.putExtra("INTENT_KEY_STOREHOUSE_BILL", billType);
        startActivity(intent);
    }
}
