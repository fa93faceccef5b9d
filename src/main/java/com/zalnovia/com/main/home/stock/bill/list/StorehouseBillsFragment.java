package com.zalnovia.com.main.home.stock.bill.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.stock.bill.detail.StorehouseBillDetailActivity;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One status tab of storehouse bills (not confirmed, confirmed or cancelled). The host loads the
 * pages through the listener and hands back the whole list so far; a tap opens the bill.
 */
public class StorehouseBillsFragment extends BaseFragment {

    RefreshLayout mRefreshLayout;
    StorehouseBillsAdapter mAdapter;
    /**
     * Shared with the adapter and only changed in place, never reassigned, so the adapter always
     * sees the current bills.
     */
    List<StorehouseBill> mBills = new ArrayList<>();
    /**
     * Set once any reply, success or failure, arrives; a view created after that starts without
     * the loading row.
     */
    boolean mGetData;

    StorehouseBillsFragmentListener mListener;

    public interface StorehouseBillsFragmentListener {
        void reloadBills();

        void loadMoreBills();
    }

    /**
     * Must be set before the view is created, which starts the first load.
     */
    public void setListener(StorehouseBillsFragmentListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_storehouse_bills, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mAdapter = new StorehouseBillsAdapter(mBills);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        // If a reply came before the view existed, its bills are shown straight away instead of
        // the loading row.
        mAdapter.setLoading(!mGetData);
        mAdapter.setListener(new StorehouseBillsAdapter.StorehouseBillsAdapterListener() {
            @Override
            public void onClick(int position) {
                lookForBillDetail(position);
            }
        });
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                // mListener is not checked here, so it must be set before the view is created.
                mListener.reloadBills();
            }

            @Override
            public void loadMore() {
                mListener.loadMoreBills();
            }
        });

        // Every view creation starts a fresh first-page load.
        mListener.reloadBills();
    }

    /**
     * bills is the whole list so far; it is copied on the UI thread.
     */
    public void loadBills(final List<StorehouseBill> bills, final int page, final boolean allLoaded) {
        if (getActivity() == null) {
            return;
        }
        // The copy is made on the calling thread before posting, so later changes by the host to
        // bills do not reach the shown list.
        final List<StorehouseBill> copy = new ArrayList<>(bills);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBills.clear();
                mBills.addAll(copy);
                mGetData = true;
                // Before the view exists the bills are only stored; onViewCreated shows them.
                // mRefreshLayout is set along with mAdapter, so it is non-null here.
                if (mAdapter != null) {
                    mAdapter.setLoading(false);
                    mRefreshLayout.complete(page, allLoaded);
                }
            }
        });
    }

    public void loadBillsFailure() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mGetData = true;
                if (mAdapter != null) {
                    mAdapter.setLoading(false);
                    // A failure is completed as page 1 with nothing more to load; mBills is left
                    // as it was.
                    mRefreshLayout.complete(1, true);
                }
            }
        });
    }

    private void lookForBillDetail(int position) {
        // position indexes mBills, the same list the adapter rows are drawn from.
        StorehouseBill bill = mBills.get(position);
        Intent intent = new Intent(getActivity(), StorehouseBillDetailActivity.class);
        intent.putExtra("INTENT_KEY_STOREHOUSE_BILL", bill);
        startActivity(intent);
    }
}
