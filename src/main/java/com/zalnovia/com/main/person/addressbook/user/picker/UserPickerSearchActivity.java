/*
 * Lets the user search for users by keyword and pick one or several of them, returning the picks
 * to the caller as a Parcelable list under EXTRA_SELECTED_USERS. Callers build the start intent
 * with IntentBuilder and read the result with getSelectedUsers. The activity and
 * UserPickerSearchAdapter hold the same two list objects. The activity changes those lists in
 * place and calls notifyDataSetChanged, and the adapter reads them again when it redraws. Search
 * results come back through ISearchUser callbacks and are applied on the UI thread.
 */
package com.zalnovia.com.main.person.addressbook.user.picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class UserPickerSearchActivity extends BaseActivity {

    /**
     * The same key carries the preselected users into the activity and the final selection back
     * out.
     */
    private static final String EXTRA_SELECTED_USERS = "EXTRA_SELECTED_USERS";
    private static final String EXTRA_SINGLE_CHOICE = "EXTRA_SINGLE_CHOICE";

    @BindView(R.id.et_search)
    EditText mSearchText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_complete)
    Button mCompleteButton;
    @BindView(R.id.btn_cancel)
    Button mCancelButton;

    private List<User> mSearchUsers;
    private List<User> mSelectedUsers;
    private UserPickerSearchAdapter mAdapter;
    private boolean mMultiplePicker;

    private ISearchUser mSearchUserService;

    /**
     * Reads the list that complete put into the result intent, for example from the intent handed
     * to onActivityResult.
     */
    public static List<User> getSelectedUsers(Intent intent) {
        return intent.getParcelableArrayListExtra(EXTRA_SELECTED_USERS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to happen before initView, because initView uses the bound views.
        ButterKnife.bind(this);

        initData();
        // initData must run first, because the adapter is built from the lists that initData
        // creates or receives.
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_picker_search;
    }

    private void initData() {
        mSearchUsers = new ArrayList<>();

        // This received list is the very object the adapter checks for selection state and the one
        // complete sends back, so toggles change it directly.
        mSelectedUsers = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED_USERS);
        // With the flag absent, getBoolean returns false, which makes multiple picking the
        // default.
        mMultiplePicker = !getIntent().getExtras().getBoolean(EXTRA_SINGLE_CHOICE, false);

        mSearchUserService = new SearchUserService();
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));

        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) mSearchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mSearchText, 0);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action starts a search, but returning true consumes every editor
                // action.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }

                return true;
            }
        });

        // The adapter gets references to these lists, not copies, so later in-place changes here
        // are what it displays.
        mAdapter = new UserPickerSearchAdapter(mSearchUsers, mSelectedUsers);
        mAdapter.setListener(new UserPickerSearchAdapter.UserPickerSearchAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickUser(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The complete button shows only in multiple mode and the cancel button only in single
        // mode. INVISIBLE keeps each button's layout space.
        mCompleteButton.setVisibility(mMultiplePicker ? View.VISIBLE : View.INVISIBLE);
        mCancelButton.setVisibility(mMultiplePicker ? View.INVISIBLE : View.VISIBLE);
    }

    private void onClickUser(int position) {
        // The position indexes mSearchUsers, and only user rows report clicks.
        User user = mSearchUsers.get(position);

        if (mMultiplePicker) {
            // contains and remove match by User.equals, so tapping a selected user again deselects
            // it.
            if (mSelectedUsers.contains(user)) {
                mSelectedUsers.remove(user);
            } else {
                mSelectedUsers.add(user);
            }

            mAdapter.notifyDataSetChanged();
            return;
        }

        // In single mode the tapped user replaces the whole selection and is returned at once.
        mSelectedUsers.clear();
        mSelectedUsers.add(user);

        complete();
    }

    @OnClick(R.id.btn_complete)
    void complete() {
        Intent intent = new Intent();
        // The cast succeeds because the list came from getParcelableArrayListExtra, which returns
        // an ArrayList.
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_USERS, (ArrayList<? extends Parcelable>) mSelectedUsers);
        setResult(RESULT_OK, intent);
        finish();

        // Passing 0 and 0 after finish suppresses the exit animation.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
        overridePendingTransition(0, 0);
    }

    void search() {
        KeyboardUtil.hideKeyboard(this);

        String keyword = mSearchText.getText().toString();
        // For an empty keyword the adapter keeps its previous keyword. After an earlier search,
        // the now-empty list therefore shows as the single empty-result row.
        if (TextUtils.isEmpty(keyword)) {
            mSearchUsers.clear();
            mAdapter.notifyDataSetChanged();

            showToast("关键字不能为空", 0);
            return;
        }

        mAdapter.setKeyword(keyword);
        // Loading is set before the request, so the adapter shows one loading row until a callback
        // clears it.
        mAdapter.setLoading(true);
        mAdapter.notifyDataSetChanged();
        mSearchUserService.searchUser(keyword, new ISearchUser.Callback() {
            @Override
            public void onSearchUsers(List<User> users) {
                // Each callback posts its work with runOnUiThread, so the shared list and the
                // adapter only change on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSearchUsers.clear();
                        // The contents are replaced in place so the adapter's reference to this
                        // list stays valid.
                        mSearchUsers.addAll(users);
                        mAdapter.setLoading(false);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSearchUsersFailure(int errCode, String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the list is emptied, so the keyword just set yields the
                        // empty-result row, and the error message is shown as a toast.
                        mSearchUsers.clear();
                        mAdapter.setLoading(false);
                        mAdapter.notifyDataSetChanged();

                        showToast(errMsg, 0);
                    }
                });
            }
        });
    }

    public static class IntentBuilder {

        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, UserPickerSearchActivity.class);
        }

        public IntentBuilder selectedUsers(List<User> users) {
            // The cast needs an ArrayList at runtime; any other List type throws
            // ClassCastException.
            mIntent.putParcelableArrayListExtra(EXTRA_SELECTED_USERS, (ArrayList<? extends Parcelable>) users);
            return this;
        }

        /**
         * Passing true switches the picker to single choice; leaving it unset means multiple
         * choice.
         */
        public IntentBuilder singleChoice(boolean choice) {
            mIntent.putExtra(EXTRA_SINGLE_CHOICE, choice);
            return this;
        }

        public Intent build() {
            return mIntent;
        }

    }

}
