/*
 * Edits the money amount for each charge row in a list. When a row is bound, the adapter removes
 * the previous text watcher and fills the field from the item. It then attaches a new watcher that
 * writes parsed input back into the item and reports the row position to the listener. Losing
 * focus reformats the field to two decimals. A single layout listener per field clears focus once
 * the soft keyboard is judged hidden, which in turn triggers that reformat.
 */
package com.zalnovia.com.main.home.task.detail.charge.list.view;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.NumberEditText;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.List;
import java.util.Locale;

/**
 * Input Charge Adapter
 *
 */
public class OrderChargeInputFeeAdapter extends BaseQuickAdapter<ChargeItem, BaseViewHolder> {

	public interface EditTaskFeeAdapterListener {
		void onInputMoney(int position);
	}

	private EditTaskFeeAdapterListener mListener;

	public void setListener(EditTaskFeeAdapterListener listener) {
		mListener = listener;
	}

	public OrderChargeInputFeeAdapter(int layoutResId, List<ChargeItem> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ChargeItem item) {
		helper.setText(R.id.tv_title, item.getName());

		NumberEditText editText = helper.getView(R.id.et_money);
		// Recycled views still carry the watcher from their last item, kept in the plain tag;
		// removing it first stops the setText calls below from writing this row's text into that
		// old item.
		if (editText.getTag() instanceof TextWatcher) {
			editText.removeTextChangedListener((TextWatcher) editText.getTag());
		}
		// Zero shows an empty field rather than "0.0". Any other amount on a non-plus row is shown
		// as "-" plus its absolute value, so -12.5 displays as "-12.5".
		if (item.getMoney() == 0.0) {
			helper.setText(R.id.et_money, null);
		} else if (item.getItemType() == ChargeItem.FEE_ITEM_TYPE_PLUS) {
			helper.setText(R.id.et_money, "" + item.getMoney());
		} else {
			helper.setText(R.id.et_money, "-" + Math.abs(item.getMoney()));
		}
		editText.setMaxmumFilter(99999999.99, 2);
		final TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = editText.getText().toString();
				double money = 0.0;
				try {
					// Text that does not parse, such as "" or a lone "-", leaves money at 0.0.
					money = Double.parseDouble(text);
				} catch (Exception e) {}

				if (item.getType() == ChargeItem.FEE_ITEM_TYPE_PLUS) {
					item.setMoney(money);
				} else {
					// Non-plus rows are always stored as negative, so typing "30" stores -30.0.
					item.setMoney(-Math.abs(money));
				}

				if (mListener != null) {
					// The position is looked up from the item at change time rather than captured
					// at bind time, so it follows the row if the list shifts.
					mListener.onInputMoney(getItemPosition(item));
				}
			}
		};
		editText.addTextChangedListener(watcher);
		editText.setTag(watcher);

		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (item.getType() == ChargeItem.FEE_ITEM_TYPE_PLUS) {
						// Rewriting the text fires the watcher again, which re-parses the same
						// value; for example, 5.0 becomes "5.00".
						editText.setText(String.format(Locale.US, "%.2f", item.getMoney()));
					} else {
						editText.setText(String.format(Locale.US, "-%.2f", Math.abs(item.getMoney())));
					}
				}
			}
		});

		// The listener is kept under a keyed tag so that rebinding the same view does not stack
		// extra global layout listeners.
		if (!(editText.getTag(R.id.et_money) instanceof ViewTreeObserver.OnGlobalLayoutListener)) {
			final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					Rect r = new Rect();
					editText.getWindowVisibleDisplayFrame(r);
					int screenHeight = editText.getRootView().getHeight();

					int heightDifference = screenHeight - r.bottom;
					// With a root height of 1920 and a visible bottom of 1920, the difference is 0
					// and focus is cleared. With the keyboard open and a bottom of 1100, the
					// difference is 820 and focus stays.
					if (heightDifference <= 200) {
						editText.clearFocus();
					}
				}
			};
			editText.getViewTreeObserver().addOnGlobalLayoutListener(listener);
			editText.setTag(R.id.et_money, listener);
		}
	}
}
