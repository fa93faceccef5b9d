/*
 * Shows the contacts of a client passed in through the intent and returns the chosen one to the
 * caller. onCreate binds views first, then initData reads the client, creates the shared contact
 * list and the presenter, and starts the first request. initView then wraps that same list in the
 * adapter, which starts in loading state. Results arrive through onGetContacts or
 * onGetContactsFailure, which switch to the UI thread, update the list and adapter, and call
 * complete on the refresh layout. Tapping a row puts the client and the contact into the result
 * intent and finishes.
 */
package com.zalnovia.com.main.home.client.picker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.client.picker.presenter.ContactPickerPresenter;
import com.zalnovia.com.main.home.client.picker.presenter.IContactPickerPresenter;
import com.zalnovia.com.main.home.client.picker.view.IContactPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人选择页
 */
public class ContactPickerActivity extends NavigationBackActivity implements IContactPickerView {

    private List<Contact> mContacts;
    private ContactPickerAdapter mAdapter;
    private IContactPickerPresenter mPresenter;
    private Client mClient;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must happen before initView, which uses mRefreshLayout.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The client must be present under this key: its id drives every request, and it is sent
        // back with the chosen contact.
        mClient = getIntent().getParcelableExtra("INTENT_KEY_CLIENT");

        // This same list object is handed to the adapter, so later updates mutate it rather than
        // replace it.
        mContacts = new ArrayList<>();
        mPresenter = new ContactPickerPresenter(this);
        mPresenter.requestContacts(mClient.getClientId());
    }

    private void initView() {
        configureToolbar("选择联系人", true);

        mAdapter = new ContactPickerAdapter(mContacts);
        mAdapter.setListener(mAdapterListener);
        // Loading state makes the adapter show a single loading row until the first response or
        // failure.
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);
        // Pull-to-refresh repeats the full request; loadMore does nothing because the contact
        // request has no paging.
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mPresenter.requestContacts(mClient.getClientId());
            }

            @Override
            public void loadMore() {
            }
        });
    }

    private ContactPickerAdapter.ContactPickerAdapterListener mAdapterListener
            = new ContactPickerAdapter.ContactPickerAdapterListener() {
        @Override
        public void onClickContact(int position) {
            // When not loading, the adapter shows exactly one row per contact, so the row position
            // indexes mContacts directly.
            Contact contact = mContacts.get(position);
            Intent i = new Intent();
            i.putExtra("INTENT_KEY_CLIENT", mClient);
            i.putExtra("INTENT_KEY_CONTACT", contact);
            // The caller receives RESULT_OK with both the "INTENT_KEY_CLIENT" and
            // "INTENT_KEY_CONTACT" extras.
            setResult(RESULT_OK, i);
            finish();
        }
    };

    @Override
    public void onGetContacts(final List<Contact> contacts) {
        // List and view changes are posted to the UI thread because the callback's thread is not
        // fixed here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clear plus addAll keeps the list instance the adapter holds.
                mContacts.clear();
                mContacts.addAll(contacts);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(1, true);
            }
        });
    }

    @Override
    public void onGetContactsFailure(int errCode, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the previous contacts stay; leaving loading mode shows them, or the
                // blank row if there are none, and the message appears as a toast.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(1, true);
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }
}
