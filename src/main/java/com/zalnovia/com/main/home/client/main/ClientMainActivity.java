/*
 * Client management home screen. It styles the toolbar, shows or hides the client sea entries
 * according to the logged-in user's rights, and opens the list, create and search screens on
 * clicks. Each onResume asks the presenter for today's counts, which come back through
 * onGetClientOverviewData and are written into four text views on the UI thread. ButterKnife.bind
 * fills the view fields and wires the click handlers, so it runs before initView.
 */
package com.zalnovia.com.main.home.client.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.client.contract.edit.EditContractActivity;
import com.zalnovia.com.main.home.client.contract.list.ContractActivity;
import com.zalnovia.com.main.home.client.edit.EditClientActivity;
import com.zalnovia.com.main.home.client.list.ClientActivity;
import com.zalnovia.com.main.home.client.log.list.ClientLogActivity;
import com.zalnovia.com.main.home.client.log.write.WriteClientLogActivity;
import com.zalnovia.com.main.home.client.main.presenter.ClientMainPresenter;
import com.zalnovia.com.main.home.client.main.presenter.IClientMainPresenter;
import com.zalnovia.com.main.home.client.main.view.IClientMainView;
import com.zalnovia.com.main.home.client.sea.ClientSeaActivity;
import com.zalnovia.com.main.home.client.search.ClientSearchActivity;
import com.zalnovia.com.utils.StatusBarUtil;

public class ClientMainActivity extends NavigationBackActivity implements IClientMainView {

    @BindView(R.id.tv_new_client) TextView mNewClientText;
    @BindView(R.id.tv_new_log) TextView mNewLogText;
    @BindView(R.id.tv_new_contract) TextView mNewContractText;
    @BindView(R.id.tv_new_sea_client) TextView mNewSeaClientText;

    /**
     * Created in initData during onCreate; onResume relies on it already being set.
     */
    private IClientMainPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_main);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are reloaded every time the screen comes back to the foreground, not only on
        // first launch.
        mPresenter.requestClientOverviewData();
    }

    private void initData() {
        mPresenter = new ClientMainPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("客户管理", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        // The title text and back icon are switched to white to sit on the blue toolbar.
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        // Right "29" grants access to the client sea
        User loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        // Admins see the sea whatever their role; other users need the role right. The sea button
        // and the new sea client tile both follow this one flag.
        boolean hasRightViewSea = loginUser.isAdmin() || loginUser.getRole().hasRight("29");
        findViewById(R.id.btn_sea).setVisibility(hasRightViewSea ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_new_sea_client).setVisibility(hasRightViewSea ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_client)
    void lookForClient() {
        startActivity(new Intent(this, ClientActivity.class));
    }

    @OnClick(R.id.btn_log)
    void lookForLog() {
        startActivity(new Intent(this, ClientLogActivity.class));
    }

    @OnClick(R.id.btn_contract)
    void lookForContract() {
        startActivity(new Intent(this, ContractActivity.class));
    }

    @OnClick(R.id.btn_sea)
    void lookForClientSea() {
        startActivity(new Intent(this, ClientSeaActivity.class));
    }

    @OnClick(R.id.btn_create_client)
    void createClient() {
        startActivity(new Intent(this, EditClientActivity.class));
    }

    @OnClick(R.id.btn_create_log)
    void createLog() {
        startActivity(new Intent(this, WriteClientLogActivity.class));
    }

    @OnClick(R.id.btn_create_contract)
    void createContract() {
        startActivity(new Intent(this, EditContractActivity.class));
    }

    @OnClick(R.id.btn_search)
    void search() {
        startActivity(new Intent(this, ClientSearchActivity.class));
        // Passing 0 for both animations opens search with no transition.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.new_client_layout)
    void lookForNewClient() {
        Intent intent = new Intent(this, ClientActivity.class);
        // Sends a boolean true to the client list. lookForNewLog sends an int under the same key,
        // and lookForSea sends a boolean.
        intent.putExtra("INTENT_KEY_EXTRA", true);
        startActivity(intent);
    }

    @OnClick(R.id.new_log_layout)
    void lookForNewLog() {
        Intent intent = new Intent(this, ClientLogActivity.class);
        intent.putExtra("INTENT_KEY_EXTRA", 0);
        startActivity(intent);
    }

    @OnClick(R.id.new_contract_layout)
    void lookForNewContract() {
        // Unlike the client, log and sea tiles, this opens the contract list with no extra.
        startActivity(new Intent(this, ContractActivity.class));
    }

    @OnClick(R.id.layout_new_sea_client)
    void lookForSea() {
        Intent intent = new Intent(this, ClientSeaActivity.class);
        intent.putExtra("INTENT_KEY_EXTRA", true);
        startActivity(intent);
    }

    @Override
    public void onGetClientOverviewData(final int todayCustomer, final int todaySea, final int todayFollow, final int todayContract) {
        // Text views may only be changed on the UI thread, so the update is wrapped in
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Concatenating with an empty string turns each int into text. Mind the mapping:
                // todayFollow fills the new log count and todaySea the new sea client count.
                mNewClientText.setText("" + todayCustomer);
                mNewLogText.setText("" + todayFollow);
                mNewContractText.setText("" + todayContract);
                mNewSeaClientText.setText("" + todaySea);
            }
        });
    }

    @Override
    public void onGetClientOverviewDataFailure(int code, String message) {
        // Shows the failure message as a short toast; the counts keep whatever they showed before.
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_main;
    }

}
