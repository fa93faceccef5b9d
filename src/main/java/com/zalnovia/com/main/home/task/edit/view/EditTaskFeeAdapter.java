/*
 * Shows fee lines from a charge list in a multi-type list. Goods and refund lines get fixed text;
 * plus and minus lines get an editable amount box. For editable rows, convert fills the box, then
 * adds a watcher that reports each parsed amount and the item's current position to
 * EditTaskFeeAdapterListener. It also reformats the box when it loses focus and adds a layout
 * listener that clears focus once the keyboard seems closed. The watcher and the layout listener
 * are stored in tags on the recycled view, so later binds can find them.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.NumberEditText;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class EditTaskFeeAdapter extends BaseMultiItemQuickAdapter<ChargeItem, BaseViewHolder>{

    private EditTaskFeeAdapterListener mListener;
    public void setListener(EditTaskFeeAdapterListener listener) {
        mListener = listener;
    }

    public EditTaskFeeAdapter(List<ChargeItem> data) {
        super(data);

        // types 1 and 2 are editable, negative types are read-only
        addItemType(ChargeItem.FEE_ITEM_TYPE_PLUS, R.layout.item_edit_task_fee_editable);
        addItemType(ChargeItem.FEE_ITEM_TYPE_MINUS, R.layout.item_edit_task_fee_editable);
        addItemType(ChargeItem.FEE_ITEM_TYPE_GOODS_MONEY, R.layout.item_edit_task_fee_non_editable);
        addItemType(ChargeItem.FEE_ITEM_TYPE_REFUND_MONEY, R.layout.item_edit_task_fee_non_editable);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChargeItem item) {
        helper.setText(R.id.tv_title, item.getName());

        // US symbols keep '.' as the decimal separator, so the reformatted text parses back with
        // Double.parseDouble; for example 12.5 becomes "12.50".
        final DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

        if (item.getType() == ChargeItem.FEE_ITEM_TYPE_GOODS_MONEY) {
            // A goods line shows its plain amount and a refund line gets a leading minus. The
            // return skips all of the editing setup below.
            helper.setText(R.id.tv_subtitle, String.format("%.2f", item.getMoney()));
            return;
        } else if (item.getType() == ChargeItem.FEE_ITEM_TYPE_REFUND_MONEY) {
            helper.setText(R.id.tv_subtitle, String.format("-%.2f", item.getMoney()));
            return;
        }

        final NumberEditText editText = helper.getView(R.id.et_subtitle);
        // Rows are recycled, so the watcher left by an earlier bind, possibly for another item, is
        // removed before setText. Otherwise it would report that item's position with this item's
        // amount.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher)editText.getTag());
        }

        // Zero leaves the box empty. A minus line always shows a leading minus: a stored 5 or -5
        // both appear as "-5.00".
        if (item.getMoney() != 0) {
            if (item.getType() == ChargeItem.FEE_ITEM_TYPE_PLUS) {
                helper.setText(R.id.et_subtitle, String.format(Locale.US, "%.2f", item.getMoney()));
            } else if (item.getType() == ChargeItem.FEE_ITEM_TYPE_MINUS) {
                helper.setText(R.id.et_subtitle, String.format(Locale.US, "-%.2f", Math.abs(item.getMoney())));
            }
        } else {
            helper.setText(R.id.et_subtitle, null);
        }

        editText.setMaxmumFilter(99999999.99, 2);

        // Added only after the text is set above, so filling the box here does not report an
        // amount.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newText = editText.getText().toString();
                // Text that will not parse, such as "" or "-", reports 0. "-3.00" reports -3.
                // getItemPosition finds the item's position at edit time, not at bind time.
                double money = 0;
                try {
                    money = Double.parseDouble(newText);
                } catch (Exception e) {}

                if (mListener != null) {
                    mListener.onInputMoney(getItemPosition(item), money);
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);

        // setOnFocusChangeListener replaces the previous bind's listener, so no removal is needed.
        // On blur a plus line turns "3" into "3.00" and a minus line turns "3" into "-3.00". That
        // setText fires the watcher again, which reports the normalized value.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String newText = editText.getText().toString();

                    double money = 0;
                    try {
                        money = Double.parseDouble(newText);
                    } catch (Exception e) {}

                    if (item.getType() == ChargeItem.FEE_ITEM_TYPE_PLUS) {
                        editText.setText(df.format(money));
                    } else if (item.getType() == ChargeItem.FEE_ITEM_TYPE_MINUS) {
                        editText.setText("-" + df.format(Math.abs(money)));
                    }
                }
            }
        });

        // The keyed tag makes sure each recycled EditText gets only one layout listener, however
        // many times it is bound.
        if (!(editText.getTag(R.id.et_subtitle) instanceof ViewTreeObserver.OnGlobalLayoutListener)) {
            final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A difference of at most 200 px between the root height and the visible frame
                    // bottom counts as keyboard closed. For example, root 1920 and bottom 1900
                    // give 20, so focus is cleared and the blur reformat runs. Bottom 1100 gives
                    // 820, so focus is kept.
                    final int softKeyboardHeight = 200;
                    final Rect r = new Rect();
                    editText.getWindowVisibleDisplayFrame(r);
                    final int screenHeight = editText.getRootView().getHeight();
                    final int heightDifference = screenHeight - r.bottom;
                    if (heightDifference <= softKeyboardHeight) {
                        editText.clearFocus();
                    }
                }
            };
            editText.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            editText.setTag(R.id.et_subtitle, listener);
        }
    }

    /**
     * Receives the item position and the parsed amount each time an editable amount box changes.
     */
    public interface EditTaskFeeAdapterListener {
        void onInputMoney(int position, double money);
    }
}
