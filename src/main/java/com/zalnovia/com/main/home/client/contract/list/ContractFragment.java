/*
 * Shows one list of contracts in a refreshable, load-more list and opens a detail screen when a
 * row is clicked. The fragment fetches nothing itself. Pull-to-refresh and load-more go to a
 * ContractFragmentListener set by the host, and the host pushes results back through
 * loadContracts. The local list is given to the adapter and replaced in place on each delivery.
 * mGetData records whether any delivery has happened.
 */
package com.zalnovia.com.main.home.client.contract.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.client.contract.detail.ContractDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ContractFragment extends Fragment {
    @BindView(R.id.refresh_layout) RefreshLayout mRefreshLayout;

    ContractAdapter mAdapter;
    ContractFragmentListener mListener;

    List<Contract> mContracts = new ArrayList<>();
    /**
     * Becomes true once loadContracts has run, and onViewCreated reads it so a view created
     * afterwards does not open in the loading state for data already held.
     */
    boolean mGetData;


    /**
     * Must be called before the view is created, because onViewCreated starts a refresh at once
     * and both refresh callbacks call mListener directly.
     */
    public void setListener(ContractFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new ContractAdapter(getContext(), mContracts);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new ContractAdapter.ContractAdapterListener() {
            @Override
            public void onClick(int position) {
                lookForDetail(position);
            }
        });
        mAdapter.setLoading(!mGetData);

        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mListener.reloadContracts();
            }

            @Override
            public void loadMore() {
                mListener.loadMoreContracts();
            }
        });
        // Starts the first load as soon as the list is set up.
        mRefreshLayout.onRefresh();
    }

    public void loadContracts(List<Contract> contracts, int page, boolean finished) {
        // The list is refilled rather than reassigned, so it stays the same object the adapter was
        // built with; callers must pass the full set for the tab, not just the new page.
        mContracts.clear();
        mContracts.addAll(contracts);

        mGetData = true;
        // While detached the data is still stored, and only the adapter and refresh layout are
        // left alone; a later onViewCreated builds its adapter over the stored list.
        if (getActivity() != null) {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();

            mRefreshLayout.complete(page, finished);
        }
    }

    private void lookForDetail(int position) {
        Contract contract = mContracts.get(position);

        Intent intent = new Intent(getActivity(), ContractDetailActivity.class);
        // The extra key must match the one ContractDetailActivity reads the contract from.
        intent.putExtra("INTENT_KEY_CONTRACT", contract);
        startActivity(intent);
    }

    public interface ContractFragmentListener {
        void reloadContracts();
        void loadMoreContracts();
    }
}
