package com.zalnovia.com.main.home.task.scan.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.scanner.ScannerActivity;
import com.zalnovia.com.databinding.ActivityScanGoodsBinding;
import com.zalnovia.com.main.home.goods.picker.SelectedGoodsPickerAdapter;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.scan.goods.fragment.ScanGoodsResultFragment;
import com.zalnovia.com.main.home.task.scan.goods.presenter.IScanGoodsPresenter;
import com.zalnovia.com.main.home.task.scan.goods.presenter.ScanGoodsPresenter;
import com.zalnovia.com.main.home.task.scan.goods.view.IScanGoodsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码选商品: each scanned SKU code adds its goods (or one more of it) to the list below the
 * scanner; several matches are offered for choosing. Confirm hands the list back under
 * INTENT_KEY_SELECTED_GOODS together with the extras the caller put in (INTENT_KEY_FIELD_INDEX),
 * as the goods picker does.
 */
public class ScanGoodsActivity extends ScannerActivity implements IScanGoodsView {

    private ActivityScanGoodsBinding mBinding;
    private IScanGoodsPresenter mPresenter;
    private SelectedGoodsPickerAdapter mAdapter;
    private List<Goods> mGoodsList;
    private boolean mCanModifyPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the content view's first child, so it needs the layout set up by
        // super.onCreate.
        mBinding = ActivityScanGoodsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan_goods;
    }

    private void initData() {
        Intent intent = getIntent();
        // Goods the caller already chose are the starting list; scans add to it.
        mGoodsList = intent.getParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS");
        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        }
        // Prices can be edited unless the caller passes false.
        mCanModifyPrice = intent.getBooleanExtra("INTENT_KEY_EXTRA", true);

        // The presenter works on this same list, so the adapter shows every change it makes.
        mPresenter = new ScanGoodsPresenter(this, mGoodsList);
    }

    private void initView() {
        mAdapter = new SelectedGoodsPickerAdapter(this, mGoodsList, mCanModifyPrice);
        mAdapter.setListener(new SelectedGoodsPickerAdapter.SelectedGoodsPickerAdapterListener() {
            @Override
            public void onDeleteGoods(int position) {
                // Removal goes through the presenter, which finds the row by the goods object.
                mPresenter.unselectGoods(mGoodsList.get(position));
            }

            @Override
            public void onIncreaseGoods(int position) {
                Goods goods = mGoodsList.get(position);
                goods.setNumber(goods.getNumber() + 1);
                mAdapter.notifyItemChanged(position);
                // The totals are recomputed after every change to a number or price.
                mPresenter.calculateNumber();
            }

            @Override
            public void onDecreaseGoods(int position) {
                Goods goods = mGoodsList.get(position);
                // Only numbers above 1 go down, so a row at 1 stays there, e.g. 3 becomes 2. A row
                // is removed only through delete.
                if (goods.getNumber() > 1) {
                    goods.setNumber(goods.getNumber() - 1);
                    mAdapter.notifyItemChanged(position);
                    mPresenter.calculateNumber();
                }
            }

            @Override
            public void onInputPrice(int position, String price) {
                try {
                    mGoodsList.get(position).setSalePrice(Double.parseDouble(price));
                } catch (NumberFormatException e) {
                    // Text that does not parse, e.g. an empty field, sets the price to 0.
                    mGoodsList.get(position).setSalePrice(0);
                }
                mPresenter.calculateNumber();
            }

            @Override
            public void onInputNumber(int position, String number) {
                try {
                    mGoodsList.get(position).setNumber(Double.parseDouble(number));
                } catch (NumberFormatException e) {
                    // Text that does not parse sets the number to 0, which the totals then count.
                    mGoodsList.get(position).setNumber(0);
                }
                mPresenter.calculateNumber();
            }

            @Override
            public void onInputRemark(int position, String remark) {
                // The remark does not affect the totals, so nothing is recomputed.
                mGoodsList.get(position).setRemark(remark);
            }
        });
        mBinding.rvGoods.setAdapter(mAdapter);
        mBinding.rvGoods.setLayoutManager(new LinearLayoutManager(this));

        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        // Shows the totals for the goods passed in before any scan.
        mPresenter.calculateNumber();
    }

    private void confirm() {
        Intent data = new Intent();
        // Carries back every extra the caller sent, e.g. INTENT_KEY_FIELD_INDEX. The list key is
        // then overwritten with the current list.
        if (getIntent().getExtras() != null) {
            data.putExtras(getIntent().getExtras());
        }
        // The cast holds because mGoodsList comes from getParcelableArrayListExtra or is a new
        // ArrayList.
        data.putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", (ArrayList<? extends Parcelable>) mGoodsList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Scanning resumes once the lookup answers. When several goods match, it resumes only
        // after the chooser is dismissed.
        mPresenter.requestGoodsList(result);
    }

    private void restartSpot() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mScanView.startSpotAndShowRect();
            }
        });
    }

    /********************************* IScanGoodsView ***************************************/

    @Override
    public void onGetGoodsList(List<Goods> goodsList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
        // Each single result or failure restarts the scanner for the next code.
        restartSpot();
    }

    @Override
    public void onShowMultipleGoodsList(final List<Goods> goodsList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScanGoodsResultFragment fragment = new ScanGoodsResultFragment(goodsList);
                fragment.setListener(new ScanGoodsResultFragment.ScanGoodsResultFragmentListener() {
                    @Override
                    public void onDismiss() {
                        // Closing the chooser resumes scanning.
                        mScanView.startSpotAndShowRect();
                    }

                    @Override
                    public void onConfirm(List<Goods> selectedGoods) {
                        mPresenter.selectGoods(selectedGoods);
                    }
                });
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.root_layout, fragment);
                transaction.commit();
            }
        });
    }

    @Override
    public void onGetGoodsFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
        restartSpot();
    }

    @Override
    public void onGetNumber(final double totalPrice, final int totalType, final double totalNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Whole numbers drop the ".0", e.g. 3.0 shows "3件" while 2.5 shows "2.5件".
                if (Math.round(totalNumber) == totalNumber) {
                    mBinding.tvTotalNumber.setText("共" + totalType + "种, " + (long) totalNumber + "件");
                } else {
                    mBinding.tvTotalNumber.setText("共" + totalType + "种, " + totalNumber + "件");
                }
                // Two decimals, e.g. 12.5 shows "¥12.50".
                mBinding.tvTotalMoney.setText(String.format("¥%.2f", totalPrice));
            }
        });
    }
}
