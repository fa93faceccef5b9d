/*
 * Shows the goods from a multi-match scan in a list and lets the user toggle any number of rows
 * before confirming or closing. The goods list comes through the constructor. Selections build up
 * in a list owned by the fragment and shared with the adapter, and each tap toggles one entry and
 * redraws. Confirm hands the selected list to the listener, then removes the fragment the same way
 * close does, so a listener sees onConfirm followed by onDismiss.
 */
package com.zalnovia.com.main.home.task.scan.goods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class ScanGoodsResultFragment extends Fragment {

    /**
     * Host callbacks, both skipped when no listener has been set.
     */
    public interface ScanGoodsResultFragmentListener {
        void onDismiss();
        void onConfirm(List<Goods> goodsList);
    }

    List<Goods> mGoodsList;
    /**
     * Starts empty for each instance built with a goods list, and the adapter reads it for each
     * row's selected state.
     */
    List<Goods> mSelectedGoodsList;
    ScanGoodsResultAdapter mAdapter;
    ScanGoodsResultFragmentListener mListener;
    @BindView(R.id.rv_goods)
    RecyclerView mRecyclerView;

    public ScanGoodsResultFragment() {
        // Required empty public constructor
    }

    public ScanGoodsResultFragment(List<Goods> goodsList) {
        mGoodsList = goodsList;
        mSelectedGoodsList = new ArrayList<>();
    }

    public void setListener(ScanGoodsResultFragmentListener listener) {
        mListener = listener;
    }

    public static ScanGoodsResultFragment newInstance() {
        ScanGoodsResultFragment fragment = new ScanGoodsResultFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_goods_result, container, false);
        // Binds mRecyclerView and the close and confirm clicks, which must happen before
        // onViewCreated configures the recycler.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets both lists by reference, so selectGoods changes show after the next
        // notify.
        mAdapter = new ScanGoodsResultAdapter(R.layout.item_scan_goods_result, mGoodsList, mSelectedGoodsList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                selectGoods(i);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.btn_close)
    void dismiss() {
        // The removal is committed asynchronously, while onDismiss runs right away.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this);
        transaction.commit();
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        if (mListener != null) {
            // Passes the selection list itself rather than a copy.
            mListener.onConfirm(mSelectedGoodsList);
        }
        dismiss();
    }

    /**
     * Toggles the goods at the tapped position, using Goods equality to decide membership: present
     * means remove, absent means add. Tapping the same row twice leaves the selection as it was.
     */
    void selectGoods(int index) {
        Goods goods = mGoodsList.get(index);
        if (mSelectedGoodsList.contains(goods)) {
            mSelectedGoodsList.remove(goods);
        }else {
            mSelectedGoodsList.add(goods);
        }
        // Redraws every row so the picker icons match the updated selection.
        mAdapter.notifyDataSetChanged();
    }
}
