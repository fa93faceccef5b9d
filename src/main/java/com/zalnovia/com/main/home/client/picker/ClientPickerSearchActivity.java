/*
 * Search screen for the client picker. The user types a keyword and submits it from the keyboard
 * or by pulling to refresh, and the matching clients are listed. Tapping one returns it with
 * RESULT_OK; the cancel button returns RESULT_CANCELED. search() sets the adapter's loading and
 * keyword state before calling ClientPickerSearchPresenter. The presenter's replies switch to the
 * UI thread before changing the mClients list that the adapter shares.
 */
package com.zalnovia.com.main.home.client.picker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.client.picker.presenter.ClientPickerSearchPresenter;
import com.zalnovia.com.main.home.client.picker.presenter.IClientPickerSearchPresenter;
import com.zalnovia.com.main.home.client.picker.view.IClientPickerSearchView;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientPickerSearchActivity extends BaseActivity implements IClientPickerSearchView {
    @BindView(R.id.et_search) EditText mSearchText;
    @BindView(R.id.refresh_layout) RefreshLayout mRefreshLayout;

    private ClientPickerSearchAdapter mAdapter;
    private List<Client> mClients;
    private IClientPickerSearchPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mClients = new ArrayList<>();       //数据源
        mPresenter = new ClientPickerSearchPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));

        // Focus is requested and the soft keyboard is shown so typing can begin as soon as the
        // screen opens.
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();

        InputMethodManager imm = (InputMethodManager)mSearchText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchText, 0);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning true marks every editor action as handled, including ones other than
                // search.
                return true;
            }
        });

        //recycler view
        mAdapter = new ClientPickerSearchAdapter(mClients);
        mAdapter.setListener(new ClientPickerSearchAdapter.ClientPickerSearchAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickClient(position);
            }
        });

        mRefreshLayout.setAdapter(mAdapter);
        // Pulling to refresh repeats the search with whatever keyword is currently in the box.
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                //同步数据
                search();
            }

            @Override
            public void loadMore() {
            }
        });
    }

    /**
     * position indexes the shared mClients list. The client is returned under INTENT_KEY_CLIENT,
     * the key that ClientPickerActivity reads.
     */
    private void onClickClient(int position) {
        Client client = mClients.get(position);
        Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_CLIENT", client);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_picker_search;
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void search() {
        KeyboardUtil.hideKeyboard(this);

        mSearchText.clearFocus();
        String keyword = mSearchText.getText().toString();

        // An empty keyword clears the results without calling the presenter. Because the stored
        // keyword is then empty, the adapter shows zero rows rather than the blank notice.
        if (TextUtils.isEmpty(keyword)) {
            mClients.clear();
            mAdapter.setKeyword(keyword);
            mAdapter.notifyDataSetChanged();
            return;
        }

        // Loading is set before the request, so the adapter shows its single loading row until a
        // reply arrives. The keyword is stored so that an empty reply shows the blank notice.
        mAdapter.setLoading(true);
        mAdapter.setKeyword(keyword);
        mAdapter.notifyDataSetChanged();
        mPresenter.searchClients(keyword);
    }

    //region - Interface view

    @Override
    public void onGetClients(final List<Client> clients, final int page, final boolean finished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Results replace the list in place; page and finished are not used on this
                // screen.
                mClients.clear();
                mClients.addAll(clients);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetClientsFailure(int code, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure, the previous results stay, loading ends and the error message is
                // shown as a toast.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    //endregion
}
