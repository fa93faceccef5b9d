/*
 * Screen for searching employees by keyword and opening one result's details. Pressing the
 * keyboard's search action runs search(), which hides the keyboard, puts the adapter into its
 * loading state and asks the presenter for matches. The presenter answers through onGetLocations
 * or onGetLocationsFailure, which refill the shared list and redraw on the UI thread. Tapping a
 * row opens the detail screen for that row's location, and the cancel button closes the screen.
 */
package com.zalnovia.com.main.home.employeelocation.search;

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
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.main.home.employeelocation.detail.EmployeeLocationDetailActivity;
import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;
import com.zalnovia.com.main.home.employeelocation.search.presenter.EmployeeLocationSearchPresenter;
import com.zalnovia.com.main.home.employeelocation.search.presenter.IEmployeeLocationSearchPresenter;
import com.zalnovia.com.main.home.employeelocation.search.view.IEmployeeLocationSearchView;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLocationSearchActivity extends BaseActivity implements IEmployeeLocationSearchView {

    @BindView(R.id.et_search)
    EditText mSearchText;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    EmployeeLocationSearchAdapter mAdapter;

    IEmployeeLocationSearchPresenter mPresenter;

    /**
     * The same list instance is handed to the adapter, so clearing or filling it here changes what
     * the adapter shows after the next notify.
     */
    List<EmployeeLocation> mLocations;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_employee_location_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses mSearchText and mRecyclerView.
        ButterKnife.bind(this);
        // initData runs first because initView passes mLocations to the adapter and needs it to be
        // non-null.
        initData();
        initView();
    }

    private void initData() {
        mLocations = new ArrayList<>();
        mPresenter = new EmployeeLocationSearchPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        // Focus is requested so the keyboard shown just below has a field to type into.
        mSearchText.requestFocus();

        // 显示键盘
        InputMethodManager inputManager = (InputMethodManager)mSearchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mSearchText, 0);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning true consumes every editor action, search or not, so the default
                // handling is skipped.
                return true;
            }
        });

        mAdapter = new EmployeeLocationSearchAdapter(this, mLocations);
        mAdapter.setListener(new EmployeeLocationSearchAdapter.EmployeeLocationSearchAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickLocation(position);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
    }

    private void onClickLocation(int position) {
        // position indexes mLocations directly, which matches the adapter's rows only while
        // results are shown, not while the loading or blank row is shown.
        EmployeeLocation location = mLocations.get(position);
        Intent intent = new Intent(getContext(), EmployeeLocationDetailActivity.class);
        intent.putExtra("INTENT_KEY_EMPLOYEE_LOCATION", location);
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
            mLocations.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }

        // Loading is set before the request so the adapter shows its single loading row until a
        // reply clears it. The keyword lets the adapter tell "no results" apart from "nothing
        // searched".
        mAdapter.setLoading(true);
        mAdapter.setKeyword(keyword);
        mAdapter.notifyDataSetChanged();

        mPresenter.searchUsers(keyword);
    }

    @Override
    public void onGetLocations(List<EmployeeLocation> locations) {
        mLocations.clear();
        mLocations.addAll(locations);
        // Adapter updates are posted to the main thread, since views may only be changed there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetLocationsFailure(int code, String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // The server's error message is shown as a short toast after the loading row is
                // removed.
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }
}
