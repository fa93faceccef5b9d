/*
 * Shows one category's goods in a pull-to-refresh list and hands every data and edit action to a
 * host-supplied GoodsFragmentListener, which does the network work and pushes results back through
 * loadGoodsList or loadGoodsListFailure. The category id and list type travel from newInstance
 * through the argument Bundle into onCreate. Tapping a row opens EditGoodsActivity, and the row
 * menu lets the user toggle shelf state or delete after a confirmation dialog. The adapter is
 * built around mGoodsList, so new data changes that list in place rather than replacing it.
 * setListener must be called before the view is created, because initView starts a refresh that
 * calls the listener at once.
 */
package com.zalnovia.com.main.home.goods.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.goods.edit.EditGoodsActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseFragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back, so the two sides must use the
     * same constants.
     */
    private static final String CATEGORY_KEY = "CATEGORY_KEY";
    private static final String LIST_TYPE_KEY = "LIST_TYPE_KEY";

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    GoodsAdapter mAdapter;

    List<Goods> mGoodsList = new ArrayList<>();

    String mCategoryId;

    /**
     * Becomes true on the first success or failure callback, and initView reads it so that a view
     * recreated after data has arrived does not start in the loading state.
     */
    boolean mGetData;

    int mListType;

    /**
     * Required: refresh, load-more and every menu action call it without a null check.
     */
    GoodsFragment.GoodsFragmentListener mListener;

    public void setListener(GoodsFragment.GoodsFragmentListener listener) {
        mListener = listener;
    }

    /**
     * For example, newInstance("12", 1) yields a fragment whose onCreate sets mCategoryId to "12"
     * and mListType to 1.
     */
    public static GoodsFragment newInstance(String categoryId, int listType) {
        Bundle args = new Bundle();
        args.putString(CATEGORY_KEY, categoryId);
        args.putInt(LIST_TYPE_KEY, listType);
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mCategoryId stays null and mListType stays 0.
        if (getArguments() != null) {
            mCategoryId = getArguments().getString(CATEGORY_KEY);
            mListType = getArguments().getInt(LIST_TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods, container, false);
        // Fills mRefreshLayout from the inflated view, which initView needs when onViewCreated
        // runs afterwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first so the adapter built in initView receives the same list instance
        // that loadGoodsList later fills.
        initData();
        initView();
    }

    private void initData() {
        // Gives each new view a fresh empty list, which initView then shares with the adapter.
        mGoodsList = new ArrayList<>();
    }

    private void initView() {
        mAdapter = new GoodsAdapter(mGoodsList);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new GoodsAdapter.GoodsAdapterListener() {
            @Override
            public void onClick(int position) {
                editGoods(position);
            }

            @Override
            public void onShowMenu(int position) {
                showMenu(position);
            }
        });

        // Shows the loading state only while no response has arrived yet.
        mAdapter.setLoading(!mGetData);

        mRefreshLayout.setAdapter(mAdapter);
        // 20dp is converted to pixels for the spacing between items.
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                // Refresh and load-more only ask the host. The rows appear later, when the host
                // calls loadGoodsList.
                mListener.reloadGoodsList();
            }

            @Override
            public void loadMore() {
                mListener.loadMoreGoodsList();
            }
        });

        // Starts the first load immediately, which is why mListener must already be set.
        mRefreshLayout.onRefresh();
    }

    private void editGoods(int position) {
        // The adapter position is used directly as an index into mGoodsList.
        Goods goods = mGoodsList.get(position);
        Intent intent = new Intent(getActivity(), EditGoodsActivity.class);
        intent.putExtra("INTENT_KEY_GOODS", goods);
        startActivityForResult(intent, 0);
    }

    private void showMenu(int position) {
        Goods goods = mGoodsList.get(position);
        ActionSheet actionSheet = new ActionSheet(getContext(), R.style.BottomSheetDialog);
        // The first label depends on isPutaway. Index 0 therefore toggles shelf state: on-shelf
        // goods go to outGoods and the rest go to putawayGoods. Any other index means delete.
        actionSheet.addItems(goods.isPutaway() ? "下架商品" : "上架商品", "删除商品");
        actionSheet.setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onClick(int which, String title) {
                if (which == 0) {
                    if (goods.isPutaway()) {
                        mListener.outGoods(goods);
                    } else {
                        mListener.putawayGoods(goods);
                    }
                } else {
                    deleteGoods(goods);
                }
            }

            @Override
            public void dismiss() {

            }
        });
        actionSheet.show();
    }

    /**
     * The listener's deleteGoods runs only from the positive button. The negative button just
     * closes the dialog.
     */
    private void deleteGoods(Goods goods) {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确认删除该商品")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.deleteGoods(goods);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Replaces the whole list with goodsList rather than appending, so the caller must pass every
     * item accumulated so far. While attached, the list change and the adapter refresh are both
     * posted to the UI thread.
     */
    public void loadGoodsList(final List<Goods> goodsList, final int page, final int count) {
        // Set before the activity check, so a view created later knows that data has already been
        // delivered.
        mGetData = true;

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mGoodsList.clear();
                    mGoodsList.addAll(goodsList);
                    mAdapter.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                    // The second argument is true once the accumulated list reaches the server
                    // count. For example, 20 items against a count of 45 gives false, and 45
                    // against 45 gives true.
                    mRefreshLayout.complete(page, mGoodsList.size() >= count);
                }
            });
        } else {
            // When no activity is attached, only the list contents change. The adapter and refresh
            // layout are left alone.
            mGoodsList.clear();
            mGoodsList.addAll(goodsList);
        }
    }

    /**
     * type and errorMsg are not used here. Existing rows stay, the loading state is cleared and
     * complete is called with page 1 and true. When detached, only mGetData changes.
     */
    public void loadGoodsListFailure(int type, String errorMsg) {
        mGetData = true;

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.complete(1, true);
                }
            });
        }
    }

    /**
     * Implemented by the host. reloadGoodsList and loadMoreGoodsList are expected to answer
     * through loadGoodsList with every item accumulated so far.
     */
    public interface GoodsFragmentListener {
        void outGoods(Goods goods);

        void putawayGoods(Goods goods);

        void deleteGoods(Goods goods);

        void loadMoreGoodsList();

        void reloadGoodsList();
    }
}
