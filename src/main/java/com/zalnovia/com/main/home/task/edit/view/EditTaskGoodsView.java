/*
 * Compound view for a goods section, with a required marker, title, goods container, list and
 * total line. It feeds the list through an EditTaskGoodsAdapter. Scan and add clicks and the
 * adapter's remove callback all go to one EditTaskGoodsViewListener, and each is ignored while
 * none is set. update() fills the view: it sets the header, hides the container for an empty list,
 * writes the total line and hands the list to the adapter.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public class EditTaskGoodsView extends FrameLayout {

    public interface EditTaskGoodsViewListener {
        void addGoods();
        void scanGoods();
        void deleteGoods(int index);
    }

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.goods_layout)
    ViewGroup mGoodsLayout;
    @BindView(R.id.rv_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView mTotalText;

    boolean mShowAmount = true;

    EditTaskGoodsAdapter mAdapter;
    EditTaskGoodsViewListener mListener;

    public void setListener(EditTaskGoodsViewListener listener) {
        mListener = listener;
    }

    /**
     * This only toggles the total line's visibility. The money part of that text is controlled
     * separately by update's showGoodsMoney argument.
     */
    public void setShowAmount(boolean showAmount) {
        mShowAmount = showAmount;
        mTotalText.setVisibility(showAmount ? View.VISIBLE : View.GONE);
    }

    public EditTaskGoodsView(@NonNull Context context) {
        this(context, null);
    }

    public EditTaskGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as parent attaches the layout and returns this view, so
        // ButterKnife.bind(root) fills this view's own annotated fields.
        View root = inflate(context, R.layout.item_edit_task_goods_list_view, this);
        ButterKnife.bind(root);

        mAdapter = new EditTaskGoodsAdapter();
        // Forwards the adapter's remove callback to deleteGoods, so the owner receives the same
        // index as the adapter row.
        mAdapter.setListener(new EditTaskGoodsAdapter.EditTaskGoodsAdapterListener() {
            @Override
            public void onRemoveGoods(int index) {
                if (mListener != null) {
                    mListener.deleteGoods(index);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @OnClick(R.id.btn_scan)
    void scanGoods() {
        if (mListener != null) {
            mListener.scanGoods();
        }
    }

    @OnClick(R.id.btn_add)
    void addGoods() {
        if (mListener != null) {
            mListener.addGoods();
        }
    }

    public void update(boolean required, String title, List<Goods> goodsList, double totalNumber, double totalPrice, boolean showGoodsMoney) {
        mRequiredImage.setVisibility(required ? View.VISIBLE : View.INVISIBLE);
        mTitleText.setText(title);

        // A null or empty list hides the whole goods container, yet the adapter still receives the
        // list below.
        if (goodsList == null || goodsList.size() == 0) {
            mGoodsLayout.setVisibility(View.GONE);
        } else {
            mGoodsLayout.setVisibility(View.VISIBLE);
        }

        // A whole total shows with a piece unit, so 3.0 gives 合计:3件. A fractional total shows two
        // decimals with no unit, so 2.5 gives 合计:2.50.
        if (Math.round(totalNumber) == totalNumber) {
            mTotalText.setText("合计:" + (int) totalNumber + "件");
        } else {
            mTotalText.setText(String.format("合计:%.2f", totalNumber));
        }

        // The price is appended to the text just set. For example, 合计:3件 with 120 gives 合计:3件
        // ¥120, and with 120.5 gives 合计:3件   ¥120.50.
        if (showGoodsMoney) {
            if (Math.round(totalPrice) == totalPrice) {
                mTotalText.setText(mTotalText.getText() + String.format("   ¥%d", (int) totalPrice));
            } else {
                mTotalText.setText(mTotalText.getText() + String.format("   ¥%.2f", totalPrice));
            }
        }

        mAdapter.loadGoodsList(goodsList, showGoodsMoney);
    }
}
