/*
 * Lets the user pick a client from a paged, pull-to-refresh list. The chosen client is either
 * returned to the caller or, when contact picking is on, sent on to ContactPickerActivity, whose
 * result is returned instead. On create, the activity binds views, reads the INTENT_KEY_EXTRA
 * flag, asks ClientPickerPresenter for clients and installs a ClientPickerAdapter sharing the
 * mClients list. The presenter answers through onGetClients or onGetClientsFailure, which switch
 * to the UI thread before touching the list. Picking via the search bar runs
 * ClientPickerSearchActivity, and its result is routed through onActivityResult.
 */
package com.zalnovia.com.main.home.client.picker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.client.picker.presenter.ClientPickerPresenter;
import com.zalnovia.com.main.home.client.picker.presenter.IClientPickerPresenter;
import com.zalnovia.com.main.home.client.picker.view.IClientPickerView;

import java.util.ArrayList;
import java.util.List;

public class ClientPickerActivity extends NavigationBackActivity implements IClientPickerView {
    /**
     * These request codes tell the two sub-screens apart in onActivityResult; they only need to
     * differ from each other.
     */
    private static final int REQUEST_CODE_SEARCH = 1;
    private static final int REQUEST_CODE_CONTACT = 2;
    @BindView(R.id.refresh_layout)RefreshLayout mRefreshLayout;

    private ClientPickerAdapter mAdapter;
    private List<Client> mClients;
    private IClientPickerPresenter mPresenter;
    /**
     * True when picking a client should lead on to choosing one of its contacts; read once in
     * initData.
     */
    private boolean mChoiceContact;

    private ClientPickerAdapter.ClientPickerAdapterListener mAdapterListener = new ClientPickerAdapter.ClientPickerAdapterListener() {
        @Override
        public void onClickClient(int position) {
            Client client = mClients.get(position);
            // With contact picking on, the client goes to ContactPickerActivity and this screen
            // waits for that result. Otherwise the client is returned at once with RESULT_OK.
            if (mChoiceContact) {
                Intent intent = new Intent(ClientPickerActivity.this, ContactPickerActivity.class);
                intent.putExtra("INTENT_KEY_CLIENT", client);
                startActivityForResult(intent, REQUEST_CODE_CONTACT);
            } else {
                Intent intent = new Intent();
                intent.putExtra("INTENT_KEY_CLIENT", client);
                setResult(RESULT_OK, intent);
                ClientPickerActivity.this.finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData must run first because initView builds the adapter around the mClients list
        // that initData creates.
        initData();
        initView();
    }

    private void initData() {
        // If the caller omits the flag, contact picking defaults to on.
        mChoiceContact = getIntent().getBooleanExtra("INTENT_KEY_EXTRA", true);
        mClients = new ArrayList<>();
        mPresenter = new ClientPickerPresenter(this);
        mPresenter.reloadClients();
    }

    private void initView() {
        configureToolbar("选择客户", true);

        //recycler view
        mAdapter = new ClientPickerAdapter(mClients);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(mAdapterListener);
        mAdapter.setLoading(true);            //首次加载时显示loading filler
        // Because setLoading(true) is called above, the adapter reports a single loading row until
        // onGetClients or onGetClientsFailure clears the flag.
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                //同步数据
                mPresenter.reloadClients();
            }

            @Override
            public void loadMore() {
                //上啦加载
                mPresenter.loadMoreClients();
            }
        });
    }

    @OnClick(R.id.search_bar)
    void search() {
        Intent intent = new Intent(this, ClientPickerSearchActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
        // Passing 0 for both animations opens the search screen with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_picker;
    }


    //region - Interface view

    @Override
    public void onGetClients(final List<Client> clients, final int page, final boolean finished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list is cleared and refilled in place, not reassigned, because the adapter
                // holds this same List instance.
                mClients.clear();
                mClients.addAll(clients);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // Ends the pending refresh or load-more in RefreshLayout, handing on the page and
                // finished values from the presenter.
                mRefreshLayout.complete(page, finished);
            }
        });
    }

    @Override
    public void onGetClientsFailure(int code, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // On failure, the layout is completed as page 1 with finished set to true. The
                // list keeps the clients it already showed.
                mRefreshLayout.complete(1, true);
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sub-screen that returns any result other than RESULT_OK leaves this picker open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CONTACT || !mChoiceContact) {
                // Passes the contact picker's result, or without contact picking the client found
                // by search, straight through to our caller.
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == REQUEST_CODE_SEARCH) {
                // data holds the Client that ClientPickerSearchActivity stored under
                // INTENT_KEY_CLIENT.
                Client client = data.getParcelableExtra("INTENT_KEY_CLIENT");
                Intent intent = new Intent(this, ContactPickerActivity.class);
                intent.putExtra("INTENT_KEY_CLIENT", client);
                startActivityForResult(intent, REQUEST_CODE_CONTACT);
            }
        }
    }
}
