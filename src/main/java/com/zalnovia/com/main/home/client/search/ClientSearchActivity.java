/*
 * Customer search screen. The user types a keyword and presses the keyboard's search action, and
 * the keyword goes to ClientSearchPresenter along with a sea flag taken from the intent. Results
 * arrive through the IClientSearchView callbacks and fill mClients, which ClientSearchAdapter
 * shares by reference, and the adapter is then refreshed on the UI thread. Tapping a row opens
 * ClientDetailActivity for that customer.
 */
package com.zalnovia.com.main.home.client.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.main.home.client.detail.ClientDetailActivity;
import com.zalnovia.com.main.home.client.search.presenter.ClientSearchPresenter;
import com.zalnovia.com.main.home.client.search.presenter.IClientSearchPresenter;
import com.zalnovia.com.main.home.client.search.view.IClientSearchView;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表搜索页面
 */
public class ClientSearchActivity extends BaseActivity implements IClientSearchView {

    @BindView(R.id.et_search)
    EditText mSearchText;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ClientSearchAdapter mAdapter;
    private List<Client> mClients;
    private boolean mIsSea;  // 是否从公海搜索
    private IClientSearchPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before initView, which uses mSearchText and mRecyclerView.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        // Defaults to false when the caller sets no flag, meaning a search outside the sea.
        mIsSea = getIntent().getBooleanExtra("INTENT_KEY_EXTRA", false);
        // This same list instance is handed to the adapter, so every change to it must be followed
        // by notifyDataSetChanged.
        mClients = new ArrayList<>();
        mPresenter = new ClientSearchPresenter(this);
    }

    private void initView() {
        // getColor with a Theme argument needs API level 23 or later.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));

        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();
        // Focus is requested first so the input method can open the soft keyboard on the search
        // box as the page appears.
        InputMethodManager inputManager = (InputMethodManager)mSearchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mSearchText,0);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search, but returning true consumes every
                // editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return true;
            }
        });

        mAdapter = new ClientSearchAdapter(mClients);
        mAdapter.setListener(new ClientSearchAdapter.ClientSearchAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickClient(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void onClickClient(int position) {
        // position indexes mClients directly, because client rows appear only when the adapter is
        // neither loading nor showing its blank row.
        Client client = mClients.get(position);

        Intent intent = new Intent(this, ClientDetailActivity.class);
        // Client must be Parcelable or Serializable for this putExtra overload to compile.
        intent.putExtra("INTENT_KEY_CLIENT", client);
        startActivity(intent);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
    }

    private void search() {
        KeyboardUtil.hideKeyboard(this);
        mSearchText.clearFocus();

        String keyword = mSearchText.getText().toString();
        // An empty keyword clears the shown results and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            mClients.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }

        // Loading is switched on before the request, so the adapter shows its single loading row
        // until onGetClients or onGetClientsFailure turns it off.
        mAdapter.setLoading(true);
        mAdapter.setKeyword(keyword);
        mAdapter.notifyDataSetChanged();

        mPresenter.searchClients(keyword, mIsSea);
    }

    /**
     * 获取客户列表成功
     *
     * @param clients 客户列表
     */
    @Override
    public void onGetClients(List<Client> clients) {
        // Results replace the list rather than being appended; runOnUiThread runs the refresh at
        // once if already on the UI thread, or posts it there from any other thread.
        mClients.clear();
        mClients.addAll(clients);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取客户列表失败
     *
     * @param response 错误码
     * @param message  提示信息
     */
    @Override
    public void onGetClientsFailure(int response, String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the previous contents of mClients stay in place; only the loading row
                // is cleared and the message is shown as a toast.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();

                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }
}
