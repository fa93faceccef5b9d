/*
 * Runs the goods management home screen. It asks a presenter for the user's goods list and two
 * sums, shows the sums in the header, and opens other screens from its buttons. The presenter is
 * created and queried in onCreate. Its result is stored in fields, and the header click later
 * forwards those fields to the list screen. The bill creation and bill listing screens are opened
 * with an integer bill type extra, and the creation screen also receives the logged-in user.
 */
package com.zalnovia.com.main.home.mygoods.manager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.mygoods.bill.MyStorehouseBillsActivity;
import com.zalnovia.com.main.home.mygoods.list.list.MyGoodsListActivity;
import com.zalnovia.com.main.home.mygoods.manager.presenter.IMyGoodsManagerPresenter;
import com.zalnovia.com.main.home.mygoods.manager.presenter.MyGoodsManagerPresenter;
import com.zalnovia.com.main.home.mygoods.manager.view.IMyGoodsManagerView;
import com.zalnovia.com.main.home.stock.bill.create.CreateStorehouseBillActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsManagerActivity extends NavigationBackActivity implements IMyGoodsManagerView{

    @BindView(R.id.tv_plus_number)
    TextView mPlusNumberText;
    @BindView(R.id.tv_minus_number)
    TextView mMinusNumberText;

    IMyGoodsManagerPresenter mPresenter;

    List<Goods> mGoodsList;
    double mSumPlus;
    double mSumMinus;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_goods_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {

        // Passing this lets the presenter report back through onGetGoodsList or
        // onGetGoodsListFailure.
        mPresenter = new MyGoodsManagerPresenter(this);
        mPresenter.requestMyGoodsList();
    }

    private void initView() {


        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("我的备件", Color.parseColor("#129cff"),true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

    }

    @OnClick(R.id.header_view)
    void lookForMyPart() {

        Intent intent = new Intent(this, MyGoodsListActivity.class);
        // Until onGetGoodsList has run, this forwards a null list and sums of 0. The raw cast is
        // needed because the extra takes an ArrayList.
        intent.putParcelableArrayListExtra("INTENT_KEY_GOODS", (ArrayList)mGoodsList);
        intent.putExtra("INTENT_KEY_PLUS_NUMBER", mSumPlus);
        intent.putExtra("INTENT_KEY_MINUS_NUMBER", mSumMinus);
        startActivity(intent);
    }

    @OnClick(R.id.btn_outbound)
    void showOutBoundMenu() {

        // lookForUsedBills passes this same code to lookForBills, so creating and listing share
        // one type value.
        createBill(7);
    }

    @OnClick(R.id.btn_inbound)
    void showInBoundMenu() {

        createBill(3);
    }

    private void createBill(int billType) {

        // The user object travels as an extra, so by the putExtra overloads User must be
        // Parcelable or Serializable.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        Intent intent = new Intent(this, CreateStorehouseBillActivity.class);
        intent.putExtra("INTENT_KEY_STOREHOUSE_BILL", billType);
        intent.putExtra("INTENT_KEY_USER", user);
        startActivity(intent);
    }

    @OnClick(R.id.use_bill_layout)
    void lookForUsedBills() {

        lookForBills(7);
    }

    @OnClick(R.id.give_back_bill_layout)
    void lookForGiveBackBills() {

        lookForBills(3);
    }

    @OnClick(R.id.task_bill_layout)
    void lookForTaskBills() {

        lookForBills(9);
    }

    private void lookForBills(int billType) {

        Intent intent = new Intent(this, MyStorehouseBillsActivity.class);
        intent.putExtra("INTENT_KEY_STOREHOUSE_BILL", billType);
        startActivity(intent);
    }

    @Override
    public void onGetGoodsList(List<Goods> goodsList, double sumPlus, double sumMinus) {

        // The fields are set on the calling thread. Only the text updates are posted to the UI
        // thread, since views may only be touched there.
        mGoodsList = goodsList;
        mSumPlus = sumPlus;
        mSumMinus = sumMinus;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Whole numbers print without decimals and other values with two, so 12.0 shows as
                // 12 and 12.5 shows as 12.50.
                if(Math.round(sumPlus)==sumPlus)
                    mPlusNumberText.setText(((int)sumPlus)+"");
                else
                    mPlusNumberText.setText(String.format("%.2f",sumPlus));

                // The overdraft sum gets the same formatting inside its bracketed label, so 3.0
                // shows without decimals and 3.25 keeps two places.
                if(Math.round(sumMinus)==sumMinus)
                    mMinusNumberText.setText("(透支:"+((int)sumMinus)+")");
                else
                    mMinusNumberText.setText(String.format("(透支:%.2f)",sumMinus));
            }
        });
    }

    @Override
    public void onGetGoodsListFailure(int errorCode, String erroeMsg) {

    }
}
