/*
 * A titled goods section. It inflates its layout, binds the views and shows the goods through a
 * TaskDetailGoodsAdapter, with a total line below. update() sets the title, chooses between the
 * list and the content text, builds the total and hands the list to the adapter. A tap on the
 * arrow button asks the listener to show outbound logs.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailGoodsField;

import java.util.List;

public class TaskDetailGoodsView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.rv_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView mTotalText;

    /**
     * Created without a list, so it shows no rows until update() is called.
     */
    TaskDetailGoodsAdapter mAdapter;

    TaskDetailGoodsViewListener mListener;

    public void setListener(TaskDetailGoodsViewListener listener) {
        this.mListener = listener;
    }

    public interface TaskDetailGoodsViewListener {
        void onLookForOutboundLogs();
    }

    public TaskDetailGoodsView(Context context) {
        this(context, null);
    }

    public TaskDetailGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.item_task_detail_goods_list_view, this);

        // Inflating with this as the root returns this view, so binding it fills the @BindView
        // fields before the RecyclerView is set up.
        ButterKnife.bind(view);

        mAdapter = new TaskDetailGoodsAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        // The arrow button is not a bound field, so it is looked up directly. Its handler reads
        // mListener at tap time and does nothing while none is set.
        View expandButton = view.findViewById(R.id.btn_arrow);
        expandButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLookForOutboundLogs();
                }
            }
        });
    }

    public void update(TaskDetailGoodsField field) {
        update(field.getTitle(), field.getGoodsList(), field.isShowGoodsMoney(), field.getTotalMoney(), field.getTotalNumber());
    }

    /**
     * goodsList must not be null, because its size is read before anything else.
     */
    public void update(String text, List<Goods> goodsList, boolean isShowGoodsMoney, double totalMoney, double totalNumber) {
        mTitleText.setText(text);
        mRecyclerView.setVisibility(goodsList.size() > 0 ? VISIBLE : GONE);
        mContentText.setVisibility(goodsList.size() == 0 ? VISIBLE : GONE);
        // Copies the list's visibility after it is set above, so the total is hidden whenever
        // there are no goods.
        mTotalText.setVisibility(mRecyclerView.getVisibility());

        // totalNumber is a double and is appended as is, so a total of 3 shows as "合计:3.0件".
        String total = "合计:" + totalNumber + "件";
        if (isShowGoodsMoney) {
            // The money part is added only when money is shown. For example, 25.0 appends "  ¥25"
            // and 37.5 appends "  ¥37.50".
            if (Math.round(totalMoney) == totalMoney) {
                total += String.format("  ¥%d", (int) totalMoney);
            } else {
                total += String.format("  ¥%.2f", totalMoney);
            }
        }
        mTotalText.setText(total);

        // The adapter keeps this same list and redraws every row.
        mAdapter.update(goodsList, isShowGoodsMoney);
    }
}
