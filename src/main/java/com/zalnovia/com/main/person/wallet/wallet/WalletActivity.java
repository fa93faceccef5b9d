package com.zalnovia.com.main.person.wallet.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.proceeds.list.ProceedsActivity;
import com.zalnovia.com.main.person.wallet.detail.WalletDetailActivity;
import com.zalnovia.com.main.person.wallet.wallet.presenter.IWalletPresenter;
import com.zalnovia.com.main.person.wallet.wallet.presenter.WalletPresenter;
import com.zalnovia.com.main.person.wallet.wallet.view.IWalletView;
import com.zalnovia.com.main.person.wallet.withdraw.WithdrawActivity;
import com.zalnovia.com.main.person.wallet.withdrawlrecord.WithdrawalRecordActivity;
import com.zalnovia.com.utils.StatusBarUtil;

import java.text.DecimalFormat;

/**
 * 我的钱包: the user's balance, with withdraw, the balance log, the withdrawal records and the
 * proceeds log. The balance is requested again each time the screen shows.
 */
public class WalletActivity extends NavigationBackActivity implements IWalletView {

    @BindView(R.id.tv_balance)
    TextView mBalanceText;

    private IWalletPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        StatusBarUtil.setStatusBarMode(this, false);
        // The blue bar needs a white title and back icon.
        configureToolbar("我的钱包", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mPresenter = new WalletPresenter(this);
        // Shows the stored balance at once, before any request answers.
        updateBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked again on every resume, so the balance is current after returning from withdraw.
        mPresenter.requestBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after destroy, so late answers do not reach dead views.
        mPresenter.detachView();
    }

    private void updateBalance() {
        double balance = DataHandler.getInstance().getUserDataHandler().getLoginUser().getBalance();
        // Always two decimals: 12.5 shows "12.50" and 0 shows "0.00".
        mBalanceText.setText(new DecimalFormat("0.00").format(balance));
    }

    @OnClick(R.id.btn_withdraw)
    void withdraw() {
        startActivity(walletIntent(WithdrawActivity.class));
    }

    @OnClick(R.id.detail_layout)
    void lookForDetail() {
        startActivity(walletIntent(WalletDetailActivity.class));
    }

    @OnClick(R.id.record_layout)
    void lookForRecords() {
        startActivity(walletIntent(WithdrawalRecordActivity.class));
    }

    @OnClick(R.id.proceeds_layout)
    void lookForProceeds() {
        // No wallet flag is sent to the proceeds screen.
        startActivity(new Intent(this, ProceedsActivity.class));
    }

    /**
     * 个人钱包: INTENT_KEY_WALLET false tells the wallet screens it is not the company wallet.
     */
    private Intent walletIntent(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("INTENT_KEY_WALLET", false);
        return intent;
    }

    @Override
    public void onRefreshBalance() {
        // May be called off the main thread, so the view is touched through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateBalance();
            }
        });
    }
}
