/*
 * Shows a client's details in a RecyclerView. onCreate takes the client from the arguments and
 * parses the field definitions. onViewCreated builds the adapter from both once the view is bound.
 * update stores a new client at once and posts the adapter refresh to the UI thread. Tapping a
 * contact opens EditContactActivity for a result through the host activity.
 */
package com.zalnovia.com.main.home.client.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.helper.ClientParser;
import com.zalnovia.com.main.home.client.contact.edit.EditContactActivity;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailBaseField;

import java.util.List;

public class ClientDetailFragment extends BaseFragment {

    ClientDetailAdapter mAdapter;
    Client mClient;
    List<ClientDetailBaseField> mFields;

    private static final int REQUEST_CODE_CONTACT = 3;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    public static ClientDetailFragment newInstance(Client client) {
        Bundle args = new Bundle();
        args.putParcelable("INTENT_KEY_CLIENT", client);
        ClientDetailFragment fragment = new ClientDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps a client that update set before onCreate from being overwritten by
        // the copy in the arguments.
        if (getArguments() != null && mClient == null) {
            mClient = getArguments().getParcelable("INTENT_KEY_CLIENT");
        }

        // Parsed on each creation and handed to the adapter, which reads it by position, offset by
        // the contact row.
        mFields = ClientParser.parseFields(getContext(), 2, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here rather than in onCreate because mRecyclerView is only bound by ButterKnife in
        // onCreateView.
        mAdapter = new ClientDetailAdapter(mFields, mClient);
        mAdapter.setListener(mAdapterListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void update(final Client client) {
        // Stored right away so that an adapter built later in onViewCreated starts from the newest
        // client.
        mClient = client;
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Called before onViewCreated, mAdapter is still null here and onViewCreated
                    // builds it with mClient.
                    if (mAdapter != null) {
                        mAdapter.update(client);
                    }
                }
            });
        }
    }

    private ClientDetailAdapter.ClientDetailAdapterListener mAdapterListener = new ClientDetailAdapter.ClientDetailAdapterListener() {
        @Override
        public void onClickContact(int index) {
            // The index from the contact view is used directly on the client's contact list, so
            // both must share the same order.
            Contact contact = mClient.getContacts().get(index);
            editContact(contact);
        }
    };

    private void editContact(Contact contact) {
        Intent editContactIntent = new Intent(getContext(), EditContactActivity.class);
        editContactIntent.putExtra("INTENT_KEY_CONTACT", contact);
        // Started from the activity, so the result with REQUEST_CODE_CONTACT arrives in the
        // activity's onActivityResult, not in this fragment's.
        getActivity().startActivityForResult(editContactIntent, REQUEST_CODE_CONTACT);
    }
}
