/*
 * Header view of the stock detail screen that shows a goods item's name, SKU code and
 * specification. It inflates its own layout into itself at construction and binds the three text
 * fields, so update can be called at any time after that.
 */
package com.zalnovia.com.main.home.stock.list.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

public class StockDetailHeaderView extends FrameLayout {

	private Context mContext;
	@BindView(R.id.tv_name) TextView mNameText;
	@BindView(R.id.tv_sno) TextView mSNOText;
	@BindView(R.id.tv_specification) TextView mSpecificationText;

	public StockDetailHeaderView(Context context) {
		this(context, null);
	}

	public StockDetailHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		View view = inflate(context, R.layout.view_stock_detail_header, this);
		ButterKnife.bind(view);
	}

	public void update(Goods goods) {
		mNameText.setText(goods.getName());
		// An empty or null SKU code shows "--" instead of a blank.
		mSNOText.setText(TextUtils.isEmpty(goods.getSKUCode()) ? "--" : goods.getSKUCode());
		mSpecificationText.setText(goods.getSpecification());
	}
}
