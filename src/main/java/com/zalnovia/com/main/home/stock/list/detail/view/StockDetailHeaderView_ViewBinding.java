/*
 * Binds the header view's three text fields by id and clears them again on unbind. Each lookup is
 * required, so a layout missing any of the ids fails at bind time. Unbind may run once; a second
 * call throws.
 */
package com.zalnovia.com.main.home.stock.list.detail.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class StockDetailHeaderView_ViewBinding implements Unbinder {
	private StockDetailHeaderView target;

	public StockDetailHeaderView_ViewBinding(StockDetailHeaderView target) {
		// With one argument, the header view itself is searched for the fields.
		this(target, target);
	}

	public StockDetailHeaderView_ViewBinding(StockDetailHeaderView target, View source) {
		this.target = target;

		target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
		target.mSNOText = Utils.findRequiredViewAsType(source, R.id.tv_sno, "field 'mSNOText'", TextView.class);
		target.mSpecificationText = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'mSpecificationText'", TextView.class);
	}

	@Override
	public void unbind() {
		StockDetailHeaderView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNameText = null;
		target.mSNOText = null;
		target.mSpecificationText = null;
	}
}
