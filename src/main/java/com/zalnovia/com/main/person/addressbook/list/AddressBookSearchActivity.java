/*
 * Lets the user search users by keyword and open a match's detail screen. The keyboard opens on
 * entry. Pressing the search key hides it, puts the adapter into a loading state and calls the
 * search service. The service's success or failure callback refills or empties the shared
 * mSearchUsers list on the UI thread. The adapter reads that list by reference and is handed the
 * keyword and a loading flag before each request.
 */
package com.zalnovia.com.main.person.addressbook.list;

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
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.person.addressbook.list.model.ISearchUser;
import com.zalnovia.com.main.person.addressbook.list.model.SearchUserService;
import com.zalnovia.com.main.person.addressbook.user.detail.UserDetailActivity;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressBookSearchActivity extends BaseActivity {

    @BindView(R.id.et_search) EditText mSearchText;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    AddressBookSearchAdapter mAdapter;
    List<User> mSearchUsers;
    ISearchUser mSearchUserService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        mSearchUsers = new ArrayList<>();
        mSearchUserService = new SearchUserService();
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));

        // The field is made focusable and focused before showSoftInput, because the input method
        // opens only for a focused view.
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)mSearchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mSearchText, 0);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    search();
                }
                // Returning true consumes every editor action, not just search.
                return true;
            }
        });

        mAdapter = new AddressBookSearchAdapter(mSearchUsers);
        mAdapter.setListener(new AddressBookSearchAdapter.AddressBookSearchAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickUser(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
        // Passing 0 for both animations closes the screen without a transition, the same way
        // AddressBookActivity.search opens it.
        overridePendingTransition(0, 0);
    }

    void search() {
        KeyboardUtil.hideKeyboard(this);
        String keyword = mSearchText.getText().toString();
        // An empty keyword never reaches the service: old results are cleared and a toast explains
        // why.
        if(TextUtils.isEmpty(keyword)) {
            mSearchUsers.clear();
            mAdapter.notifyDataSetChanged();
            showToast("关键字不能为空", Toast.LENGTH_SHORT);
        } else {
            mAdapter.setKeyword(keyword);
            // Loading is set and the list redrawn before the request starts, so the adapter can
            // show progress until a callback clears the flag.
            mAdapter.setLoading(true);
            mAdapter.notifyDataSetChanged();
            mSearchUserService.searchUser(keyword, new ISearchUser.Callback() {
                @Override
                public void onSearchUsers(final List<User> users) {
                    // Each callback posts to the UI thread before touching the list or the
                    // adapter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSearchUsers.clear();
                            mSearchUsers.addAll(users);
                            mAdapter.setLoading(false);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onSearchUsersFailure(int code, final String errMsg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Failure empties the results too, so matches from an earlier search
                            // are not left on screen.
                            mSearchUsers.clear();
                            mAdapter.setLoading(false);
                            mAdapter.notifyDataSetChanged();
                            showToast(errMsg, Toast.LENGTH_SHORT);
                        }
                    });
                }
            });
        }
    }

    private void onClickUser(int position) {
        // position indexes mSearchUsers directly, the same list the adapter draws.
        User user = mSearchUsers.get(position);
        Intent intent = new Intent(this, UserDetailActivity.class);
        intent.putExtra("INTENT_KEY_USER", user);
        startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_book_search;
    }
}
