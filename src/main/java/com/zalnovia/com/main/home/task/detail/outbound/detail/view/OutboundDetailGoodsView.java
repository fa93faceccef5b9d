package com.zalnovia.com.main.home.task.detail.outbound.detail.view;

import android.content.Context;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailGoodsView;

import java.util.List;

/**
 * The goods of an outbound bill: the task detail's goods section without prices and without the
 * link to the outbound logs.
 */
public class OutboundDetailGoodsView extends TaskDetailGoodsView {

    public OutboundDetailGoodsView(Context context) {
        super(context);
        // Hides the arrow that leads to the outbound logs.
        findViewById(R.id.btn_arrow).setVisibility(GONE);
    }

    public void update(List<Goods> goodsList) {
        double totalNumber = 0;
        for (Goods goods : goodsList) {
            totalNumber += goods.getNumber();
        }
        // No prices are shown here, so 0 is passed for the price. The number is the sum of every
        // row, e.g. 2 + 1.5 gives 3.5.
        update("出库商品", goodsList, false, 0, totalNumber);
    }
}
