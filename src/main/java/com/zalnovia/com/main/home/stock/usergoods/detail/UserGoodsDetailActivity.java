/*
 * Shows the users linked to one goods item, which is passed in the launching intent. onCreate
 * binds the views. initData then reads the goods, creates the shared mUsers list and the
 * presenter, and starts the request. initView then builds the adapter over that same list. Results
 * come back through onGetUsers, which refills mUsers in place so the adapter, holding the same
 * list object, sees the new rows. Failures become a toast.
 */
package com.zalnovia.com.main.home.stock.usergoods.detail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.home.stock.usergoods.detail.bean.GoodsRelatedUser;
import com.zalnovia.com.main.home.stock.usergoods.detail.presenter.IUserGoodsDetailPresenter;
import com.zalnovia.com.main.home.stock.usergoods.detail.presenter.UserGoodsDetailPresenter;
import com.zalnovia.com.main.home.stock.usergoods.detail.view.IUserGoodsDetailView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class UserGoodsDetailActivity extends NavigationBackActivity implements IUserGoodsDetailView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    IUserGoodsDetailPresenter mPresenter;
    UserGoodsDetailAdapter mAdapter;

    Goods mGoods;
    List<GoodsRelatedUser> mUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        // The goods must be present under this key, because requestUsers reads its ids straight
        // away and the adapter reads it again when binding.
        mGoods = getIntent().getParcelableExtra("INTENT_KEY_GOODS");

        mUsers = new ArrayList<>();

        mPresenter = new UserGoodsDetailPresenter(this);
        // The request starts before initView creates the adapter, so onGetUsers checks mAdapter
        // for null. An early reply still fills mUsers, and the adapter shows it once it is built.
        mPresenter.requestUsers(mGoods);
    }

    private void initView() {
        configureToolbar("员工分布");

        // The adapter keeps this exact list, not a copy, so onGetUsers must change mUsers in place
        // rather than assign a new list.
        mAdapter = new UserGoodsDetailAdapter(mUsers, mGoods);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_goods_detail;
    }

    @Override
    public void onGetUsers(final List<GoodsRelatedUser> users) {
        // May be called off the UI thread; the list change and the adapter
        // notification are both posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first makes a repeated reply replace the rows instead of appending to
                // them.
                mUsers.clear();
                mUsers.addAll(users);

                if(mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onGetUsersFailure(int code, String desc) {
        showToast(desc, 0);
    }
}
