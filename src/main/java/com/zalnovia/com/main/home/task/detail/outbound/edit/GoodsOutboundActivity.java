package com.zalnovia.com.main.home.task.detail.outbound.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Storehouse;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.databinding.ActivityGoodsOutboundBinding;
import com.zalnovia.com.main.home.task.detail.outbound.edit.bean.OutboundedGoods;
import com.zalnovia.com.main.home.task.detail.outbound.edit.presenter.GoodsOutboundPresenter;
import com.zalnovia.com.main.home.task.detail.outbound.edit.presenter.IGoodsOutboundPresenter;
import com.zalnovia.com.main.home.task.detail.outbound.edit.view.IGoodsOutboundView;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库节点: lists the task's goods with what is already out, takes this time's numbers and the
 * storehouse, then creates the outbound bill and completes the node.
 */
public class GoodsOutboundActivity extends NavigationBackActivity implements IGoodsOutboundView {

    private ActivityGoodsOutboundBinding mBinding;
    private IGoodsOutboundPresenter mPresenter;
    private GoodsOutboundAdapter mAdapter;

    private Task mTask;
    private List<Storehouse> mStorehouses;
    private Storehouse mStorehouse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the content view's first child, so it needs the layout set up by
        // super.onCreate.
        mBinding = ActivityGoodsOutboundBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        // initView reads mTask, mStorehouse and mPresenter, so the data must be loaded first.
        initData();
        initView();

        // The HUD stays up until onGetGoodsList or onGetGoodsListFailure dismisses it.
        showHUD("正在获取数据...");
        mPresenter.requestSKUSum();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_outbound;
    }

    private void initData() {
        mTask = getIntent().getParcelableExtra("INTENT_KEY_TASK");
        mPresenter = new GoodsOutboundPresenter(this, mTask);
        // loadStorehouses puts the matching list entry on the node, so the node's storehouse is
        // read after it.
        mStorehouses = mPresenter.loadStorehouses();
        mStorehouse = mTask.getCurrentNode().getStorehouse();
    }

    private void initView() {
        configureToolbar(mTask.getCurrentNode().getName());

        // A node set up with its own storehouse keeps it; otherwise the user picks one.
        boolean canModifyStorehouse = mStorehouse == null || TextUtils.isEmpty(mStorehouse.getStorehouseId());
        mAdapter = new GoodsOutboundAdapter(canModifyStorehouse);
        mAdapter.setListener(new GoodsOutboundAdapter.GoodsOutboundAdapterListener() {
            @Override
            public void onInputGoodsNumber(int position, double number) {
                // The adapter writes the number into the goods row itself.
            }

            @Override
            public void onSelectStorehouse() {
                selectStorehouse();
            }

            @Override
            public void commit() {
                KeyboardUtil.hideKeyboard(GoodsOutboundActivity.this);
                showHUD("正在提交...");
                // Sends a null id when nothing is set or picked.
                mPresenter.createStorehouseBill(mStorehouse == null ? null : mStorehouse.getStorehouseId());
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void selectStorehouse() {
        KeyboardUtil.hideKeyboard(this);

        // Names keep the order of mStorehouses, so the picker's index maps straight back to the
        // list.
        List<String> names = new ArrayList<>();
        for (Storehouse storehouse : mStorehouses) {
            names.add(storehouse.getName());
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Ignores an index outside the list, e.g. when the list is empty.
                if (options1 < mStorehouses.size()) {
                    mStorehouse = mStorehouses.get(options1);
                    mAdapter.updateStorehouse(mStorehouse);
                }
            }
        }).build();
        picker.setPicker(names);
        picker.show();
    }

    /********************************* IGoodsOutboundView ***************************************/

    @Override
    public void onGetGoodsList(final List<OutboundedGoods> goodsList) {
        // The adapter and the HUD are touched only on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                // Passes the current storehouse so the rows show it along with the goods.
                mAdapter.updateGoodsList(goodsList, mStorehouse);
            }
        });
    }

    @Override
    public void onGetGoodsListFailure(int code, String errorMessage) {
        dismissHUD();
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCreateStorehouseBill() {
        dismissHUD();
        showToast("出库成功", Toast.LENGTH_SHORT);
        // RESULT_OK tells the caller the node was completed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreateStorehouseBillFailure(int code, String errorMessage) {
        dismissHUD();
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }
}
