package com.zalnovia.com.main.home.client.contract.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.main.home.client.contract.detail.ContractDetailActivity;
import com.zalnovia.com.main.home.client.contract.list.ContractAdapter;
import com.zalnovia.com.main.home.client.contract.search.presenter.ContractSearchPresenter;
import com.zalnovia.com.main.home.client.contract.search.view.IContractSearchView;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同搜索: searches contracts by keyword from the keyboard's search key and opens the one tapped.
 */
public class ContractSearchActivity extends BaseActivity implements IContractSearchView {

    private EditText mSearchText;
    private ContractAdapter mAdapter;
    private List<Contract> mContracts;
    private ContractSearchPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contract_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContracts = new ArrayList<>();
        mPresenter = new ContractSearchPresenter(this);
        initView();
    }

    private void initView() {
        // Resources.getColor with a theme needs API 23 or later.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));

        mSearchText = findViewById(R.id.et_search);
        // Focus comes first so that showSoftInput has the focused field as its target.
        mSearchText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mSearchText, 0);
        mSearchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returns true for every action, so the keyboard's other actions are consumed and do
            // nothing.
            return true;
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());

        mAdapter = new ContractAdapter(this, mContracts);
        mAdapter.setListener(position -> {
            Intent intent = new Intent(this, ContractDetailActivity.class);
            // The tapped row is looked up in mContracts, the list the results are written into.
            intent.putExtra("INTENT_KEY_CONTRACT", mContracts.get(position));
            startActivity(intent);
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Hides the keyboard and drops focus so the results can be seen. Only an empty string skips
     * the request; a keyword of spaces is sent as typed.
     */
    private void search() {
        KeyboardUtil.hideKeyboard(this);
        mSearchText.clearFocus();
        String keyword = mSearchText.getText().toString();
        // An empty keyword clears the results without a request.
        if (TextUtils.isEmpty(keyword)) {
            mContracts.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Loading shows until onGetContracts or onGetContractsFailure clears it. The previous
        // results stay in the list meanwhile.
        mAdapter.setLoading(true);
        mAdapter.notifyDataSetChanged();
        mPresenter.searchContracts(keyword);
    }

    @Override
    public void onGetContracts(final List<Contract> contracts) {
        // Results may arrive off the UI thread, so the list and adapter are changed only inside
        // runOnUiThread.
        runOnUiThread(() -> {
            mContracts.clear();
            mContracts.addAll(contracts);
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onGetContractsFailure(int status, String errMsg) {
        runOnUiThread(() -> {
            // On failure the earlier results are kept; only the loading state is cleared.
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
            showToast(errMsg, Toast.LENGTH_SHORT);
        });
    }
}
