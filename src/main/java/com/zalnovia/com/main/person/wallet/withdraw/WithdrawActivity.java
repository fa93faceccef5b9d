/*
 * Screen for withdrawing money from either the personal or the company wallet, chosen by an intent
 * flag. onCreate binds views, creates the presenter and asks it for a fresh balance, then initView
 * shows the cached balance from LoginUser. The withdraw button checks the typed amount against a
 * minimum, a maximum and mBalance, then opens a dialog that either withdraws or starts WeChat
 * binding, depending on whether LoginUser holds an openId. Presenter callbacks close the progress
 * HUD and either show the error or continue the flow. mBalance and mWithdrawMoney carry values
 * between validation, the dialog and the withdraw request.
 */
package com.zalnovia.com.main.person.wallet.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.NumberEditText;
import com.zalnovia.com.main.person.wallet.withdraw.presenter.IWithdrawPresenter;
import com.zalnovia.com.main.person.wallet.withdraw.presenter.WithdrawPresenter;
import com.zalnovia.com.main.person.wallet.withdraw.view.IWithdrawView;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.text.DecimalFormat;

/**
 * 提现界面
 *
 */
public class WithdrawActivity extends NavigationBackActivity implements IWithdrawView {

    /** 金额输入框 **/
    @BindView(R.id.et_money) NumberEditText mMoneyText;

    /** 余额显示框 **/
    @BindView(R.id.tv_balance) TextView mBalanceText;

    /** 钱包界面传入数据，是否为公司钱包，决定了提现的类型 **/
    private boolean mIsCompanyWallet;

    /** 余额，用于计算可提现金额是否超过余额 **/
    private double mBalance;

    /** 提现金额 **/
    private double mWithdrawMoney;

    /** P层 **/
    private IWithdrawPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because initView writes into mBalanceText and the
        // bound fields are null until then.
        ButterKnife.bind(this);

        // 初始化数据
        initData();

        // 初始化View
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        // If the extra is absent the screen treats the wallet as personal.
        mIsCompanyWallet = intent.getBooleanExtra("INTENT_KEY_WALLET", false);

        // 提现金额
        mWithdrawMoney = 1;

        // 初始化P层
        mPresenter = new WithdrawPresenter(this, mIsCompanyWallet);

        // 刷新余额
        mPresenter.requestBalance();
    }

    /**
     * 初始化View
     */
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, false);

        // 标题设置、导航栏
        configureToolbar("提现", Color.parseColor("#129cff"), true);
        // 设置标题字体，状态栏
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        // 设置返回按钮
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        // 初始化金额显示
        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        // The cached value is what confirmWithdrawal compares against, so it is only as fresh as
        // the last call to initView.
        mBalance = mIsCompanyWallet ? loginUser.getTeam().getBalance() : loginUser.getBalance();
        // Always two decimals, e.g. 12.5 shows as "12.50" and 3 as "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        mBalanceText.setText(df.format(mBalance));
    }

    /**
     * 确认提现金额，设置提现金额，弹出提现提示框
     */
    @OnClick(R.id.btn_withdrawal)
    void confirmWithdrawal() {
        // 收起键盘
        KeyboardUtil.hideKeyboard(this);

        // An empty field is caught before parsing, so the user sees a prompt rather than a parse
        // error.
        if (TextUtils.isEmpty(mMoneyText.getText().toString())) {
            showToast("请输入提现金额", Toast.LENGTH_SHORT);
            return;
        }
        // 最小提现金额
        double minAmount = 1;
        // The field may hold a partial number such as "."; such input is rejected with a prompt.
        try {
            mWithdrawMoney = Double.parseDouble(mMoneyText.getText().toString());
        } catch (NumberFormatException e) {
            showToast("请输入提现金额", Toast.LENGTH_SHORT);
            return;
        }
        // Example: input "0.5" parses to 0.5, which is below 1, and the toast shows "1元" because
        // the limit is cast to int for display.
        if (mWithdrawMoney < minAmount) {
            showToast("提现金额不能小于" + (int) minAmount + "元", Toast.LENGTH_SHORT);
            return;
        }

        // 最大提现额
        double maxAmount = 5000;
        // The limit is inclusive: 5000 passes, 5000.01 is rejected.
        if (mWithdrawMoney > maxAmount) {
            showToast("每天提现金额不能大于" + (int) maxAmount + "元", Toast.LENGTH_SHORT);
            return;
        }
        // 提现金额不能超过余额
        if (mBalance < mWithdrawMoney) {
            // Equal values pass, so a balance of 100.00 allows withdrawing exactly 100.
            showToast("余额不足", Toast.LENGTH_SHORT);
            return;
        }

        // 取出用户信息
        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();

        // 弹出确认提现框
        View view = LayoutInflater.from(this).inflate(R.layout.view_withdraw_alert, null);

        // 提示框的账号、金额、手续费、绑定提示
        TextView account = view.findViewById(R.id.tv_account);
        TextView money = view.findViewById(R.id.tv_money);
        TextView poundage = view.findViewById(R.id.tv_charge);
        Button oprBtn = view.findViewById(R.id.btn_withdrawal);
        money.setText(String.format("%.2f元", mWithdrawMoney));
        // The fee is the amount times the user's withdrawal rate, e.g. 250 with a rate of 0.01
        // shows "2.50元".
        poundage.setText(String.format("%.2f元", mWithdrawMoney * loginUser.getWithdrawalRate()));

        // 微信OpenId不为空表示已绑定
        final boolean isBond = !TextUtils.isEmpty(loginUser.getWXOpenId());
        // When no openId is stored, the account text and button label keep their layout defaults,
        // and the same button starts binding instead of withdrawing.
        if (isBond) {
            account.setText(loginUser.getWXUserName());
            oprBtn.setText("确认提现");
        }

        // A new dialog is built on every click, each one wired to the isBond value captured at
        // that moment.
        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setView(view);

        // The dialog closes right after the request starts; the HUD shown by withdrawMoney or
        // bindWeChat then shows progress until a presenter callback closes it.
        view.findViewById(R.id.btn_withdrawal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据选项选择提现、绑定
                if (isBond) {
                    withdrawMoney();
                } else {
                    bindWeChat();
                }
                mAlertDialog.dismiss();
            }
        });

        view.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        // Showing a dialog on a window that is being torn down would fail, so the show is skipped
        // once the activity is finishing.
        if (!isFinishing()) {
            mAlertDialog.show();
            // Set after show so the layout's own background is seen in place of the default dialog
            // frame.
            mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * 绑定微信
     */
    void bindWeChat() {
        // The HUD stays up until onBindWeChatSuccess or onBindWeChatFailure dismisses it.
        showHUD("正在绑定微信...", KProgressHUD.Style.SPIN_INDETERMINATE);

        // P层调用绑定微信接口
        mPresenter.bindWeChat();
    }

    /**
     * 提现
     */
    void withdrawMoney() {
        showHUD("正在提现...", KProgressHUD.Style.SPIN_INDETERMINATE);

        // P层调用提现接口
        mPresenter.withdrawMoney(mWithdrawMoney);
    }

    /**
     * V层刷新钱包余额接口回调
     */
    @Override
    public void onRefreshBalance() {
        // initView touches views, so it is posted to the UI thread; it rereads mBalance from
        // LoginUser and also reapplies the toolbar setup.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * V层绑定微信成功回调
     */
    @Override
    public void onBindWeChatSuccess() {
        // 关闭HUD
        dismissHUD();

        // The typed amount is validated again and the dialog reopens; if LoginUser now holds an
        // openId, the dialog appears in withdraw mode.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 弹出提现提示框
                confirmWithdrawal();
            }
        });
    }

    /**
     * V层绑定微信失败回调
     * @param statusCode 状态码
     * @param msg 错误提示
     */
    @Override
    public void onBindWeChatFailure(int statusCode, String msg) {
        // 关闭HUD
        dismissHUD();
        // 显示Toast
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * V层提现成功回调
     */
    @Override
    public void onWithdrawMoneySuccess() {
        // 关闭HUD
        dismissHUD();

        showToast("提现成功", Toast.LENGTH_SHORT);

        // 提现成功后首先刷新余额
        mPresenter.requestBalance();

        // 设置activity的result值
        setResult(Activity.RESULT_OK);
    }

    /**
     * V层提现失败回调
     * @param statusCode 状态码
     * @param msg 错误提示
     */
    @Override
    public void onWithdrawMoneyFailure(int statusCode, String msg) {
        // 关闭HUD
        dismissHUD();
        // 显示Toast
        showToast(msg, Toast.LENGTH_SHORT);
    }

}
