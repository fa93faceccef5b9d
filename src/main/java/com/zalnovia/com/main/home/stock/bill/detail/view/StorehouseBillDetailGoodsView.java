/*
 * A compound view for a bill's goods section: a title, a goods list backed by
 * StorehouseBillDetailGoodsAdapter, an empty-state text and a total line. update expects a field
 * with a non-null goods list; it fills the header and total, then hands the field to the adapter.
 */
package com.zalnovia.com.main.home.stock.bill.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailGoodsField;

public class StorehouseBillDetailGoodsView extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.tv_total)
    TextView mTotalText;
    @BindView(R.id.rv_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_arrow)
    ImageButton mDetailButton;

    StorehouseBillDetailGoodsAdapter mAdapter;

    public StorehouseBillDetailGoodsView(@NonNull Context context) {
        this(context, null);
    }

    public StorehouseBillDetailGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View root = inflate(context, R.layout.item_task_detail_goods_list_view, this);
        // inflate with this as root returns this view, so binding against root fills the @BindView
        // fields of this object.
        ButterKnife.bind(root);

        // The arrow button from the shared layout is always hidden in this view.
        mDetailButton.setVisibility(GONE);

        mAdapter = new StorehouseBillDetailGoodsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list stays out of nested scrolling with its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void update(StorehouseBillDetailGoodsField field) {
        mTitleText.setText(field.getTitle());
        // Either the list or the content text is visible, never both; an empty list shows the
        // content text.
        mRecyclerView.setVisibility(field.getGoodsList().size() > 0 ? VISIBLE : GONE);
        mContentText.setVisibility(field.getGoodsList().size() == 0 ? VISIBLE : GONE);
        // totalNumber is a double, so 3 items read "合计:3.0件"; money of 17.0 adds "  ¥17" and 17.5
        // adds "  ¥17.50".
        String totalText = "合计:" + field.getTotalNumber() + "件";
        if (Math.round(field.getTotalMoney()) == field.getTotalMoney()) {
            mTotalText.setText(totalText + String.format("  ¥%d", (int) field.getTotalMoney()));
        } else {
            mTotalText.setText(totalText + String.format("  ¥%.2f", field.getTotalMoney()));
        }
        mAdapter.update(field);
    }

}
