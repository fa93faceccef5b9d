package com.zalnovia.com.main.home.goods.picker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;

/**
 * 已选商品 (the cart): change number, price and remark of the picked goods or remove them. Confirm
 * returns the list with RESULT_OK, going back returns it with RESULT_CANCELED; both under
 * INTENT_KEY_SELECTED_GOODS.
 */
public class SelectedGoodsPickerActivity extends NavigationBackActivity {

    RecyclerView mRecyclerView;
    TextView mTotalMoneyText;
    Button mConfirmButton;

    ArrayList<Goods> mGoodsList;
    SelectedGoodsPickerAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_selected_goods_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A list of its own: the picker takes the result back into the list it sent.
        mGoodsList = new ArrayList<>();
        // Without the extra the list stays empty, and the confirm button is disabled.
        ArrayList<Goods> goodsList = getIntent().getParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS");
        if (goodsList != null) {
            mGoodsList.addAll(goodsList);
        }
        initView();
    }

    private void initView() {
        configureToolbar("已选商品");
        mRecyclerView = findViewById(R.id.recycler_view);
        mTotalMoneyText = findViewById(R.id.tv_total_money);
        mConfirmButton = findViewById(R.id.btn_confirm);

        // The third argument is read from INTENT_KEY_EXTRA and is true when the extra is absent.
        mAdapter = new SelectedGoodsPickerAdapter(this, mGoodsList, getIntent().getBooleanExtra("INTENT_KEY_EXTRA", true));
        mAdapter.setListener(new SelectedGoodsPickerAdapter.SelectedGoodsPickerAdapterListener() {
            @Override
            public void onDeleteGoods(int position) {
                // A field still being typed in reports its value first, while positions hold.
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
                // Removing shifts every later position down by one, so the adapter must report
                // current positions.
                mGoodsList.remove(position);
                update();
            }

            @Override
            public void onIncreaseGoods(int position) {
                Goods goods = mGoodsList.get(position);
                goods.setNumber(goods.getNumber() + 1);
                update();
            }

            @Override
            public void onDecreaseGoods(int position) {
                Goods goods = mGoodsList.get(position);
                // Never goes below zero.
                goods.setNumber(Math.max(0, goods.getNumber() - 1));
                update();
            }

            // Typed values arrive when a field loses focus; the list is redrawn only when one
            // changed, as redrawing moves the focus again.
            @Override
            public void onInputPrice(int position, String price) {
                // Positions at or past the end are ignored. Unparsable text is stored as 0.
                if (position < mGoodsList.size() && mGoodsList.get(position).getSalePrice() != parse(price)) {
                    mGoodsList.get(position).setSalePrice(parse(price));
                    update();
                }
            }

            @Override
            public void onInputNumber(int position, String number) {
                if (position < mGoodsList.size() && mGoodsList.get(position).getNumber() != parse(number)) {
                    mGoodsList.get(position).setNumber(parse(number));
                    update();
                }
            }

            @Override
            public void onInputRemark(int position, String remark) {
                // No redraw is done here, since neither the total nor the confirm button depends
                // on the remark.
                if (position < mGoodsList.size()) {
                    mGoodsList.get(position).setRemark(remark);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(RESULT_OK);
            }
        });
        updateBottomBar();
    }

    private void update() {
        // Posted, as edits can arrive from focus changes while the list is laying out.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
        // The bottom bar is updated at once; only the list redraw is posted.
        updateBottomBar();
    }

    private void updateBottomBar() {
        double money = 0;
        for (Goods goods : mGoodsList) {
            // For example, 2 × 12.5 plus 1 × 3 shows "¥28.00".
            money += goods.getSalePrice() * goods.getNumber();
        }
        mTotalMoneyText.setText("\u00a5" + String.format("%.2f", money));
        // An empty list disables confirm and turns the button grey.
        mConfirmButton.setEnabled(mGoodsList.size() > 0);
        mConfirmButton.setBackgroundColor(Color.parseColor(mGoodsList.size() == 0 ? "#4f4f50" : "#01c55a"));
    }

    private void finishWith(int resultCode) {
        Intent intent = new Intent();
        // Both result codes carry the same, possibly edited, list. The caller tells them apart by
        // the code.
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", mGoodsList);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back finishes through finishWith, so the edits still go back, marked RESULT_CANCELED.
        finishWith(RESULT_CANCELED);
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
