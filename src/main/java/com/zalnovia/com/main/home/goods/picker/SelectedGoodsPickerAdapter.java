/*
 * Shows the goods already picked as a RecyclerView list, with one editable row per goods or a
 * single placeholder row when the list is empty. Each row fills its image, name, code and spec
 * tag, stock, price, quantity and subtotal from a Goods object. It hands every edit back to a
 * SelectedGoodsPickerAdapterListener as a position plus raw text or a button event. Buttons report
 * on click, while the price, number and remark fields report when they lose focus, and a
 * per-holder layout listener clears their focus to trigger that report. The adapter itself never
 * changes the caller's list, so whoever owns the listener must update it and notify the adapter.
 */
package com.zalnovia.com.main.home.goods.picker;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;
import java.util.Locale;

public class SelectedGoodsPickerAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_GOODS = 1;


    /**
     * Any value works here as long as it differs from VIEW_TYPE_GOODS, so that onCreateViewHolder
     * can pick the placeholder layout.
     */
    private static final int VIEW_TYPE_BLANK = 99;

    /**
     * This is the caller's list, held by reference, so changes made by the listener owner show on
     * the next bind.
     */
    private List<Goods> mGoodsList;
    private Context mContext;
    private SelectedGoodsPickerAdapterListener mListener;
    /**
     * When false, the price field is disabled and drawn without the arrow icon.
     */
    private boolean mCanModifyPrice;

    public void setListener(SelectedGoodsPickerAdapterListener listener) {
        this.mListener = listener;
    }

    public SelectedGoodsPickerAdapter(Context context, List<Goods> goods, boolean canModifyPrice) {
        this.mContext = context;
        this.mGoodsList = goods;
        this.mCanModifyPrice = canModifyPrice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BLANK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_blank_placeholder, parent, false);
            // An anonymous holder is enough because the placeholder row keeps no view references;
            // configureBlankPlaceholder looks up its text view on each bind.
            return new RecyclerView.ViewHolder(view) {
            };

        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_goods, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the holder's binding position instead of the position
        // argument, though getItemViewType ignores the position anyway.
        int viewPosition = holder.getBindingAdapterPosition();
        int viewType = getItemViewType(viewPosition);
        if (viewType == VIEW_TYPE_BLANK) {
            configureBlankPlaceholder(holder);
        } else if (viewType == VIEW_TYPE_GOODS) {
            configureGoods(holder, viewPosition);
        }

    }

    @Override
    public int getItemCount() {

        // An empty list still yields one row so the placeholder can show: 0 goods gives a count of
        // 1, and 3 goods gives 3.
        if (mGoodsList.size() == 0) {
            return 1;
        }

        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The position is never consulted, so every row is the placeholder when the list is empty
        // and a goods row otherwise, matching getItemCount.
        if (mGoodsList.size() == 0) {
            return VIEW_TYPE_BLANK;
        }

        return VIEW_TYPE_GOODS;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView goodsImage;
        TextView nameText;
        TextView tagText;
        TextView stockText;
        EditText priceText;
        EditText numberText;
        TextView amountText;
        EditText remarkText;

        ImageButton increaseButton;
        ImageButton decreaseButton;
        ImageButton deleteButton;

        /**
         * Null until the first configureGoods call on this holder, then kept so the listener is
         * registered only once.
         */
        ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        public ViewHolder(View itemView) {

            super(itemView);

            goodsImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            tagText = itemView.findViewById(R.id.tv_tag);
            stockText = itemView.findViewById(R.id.tv_stock);
            priceText = itemView.findViewById(R.id.et_price);
            numberText = itemView.findViewById(R.id.et_number);
            amountText = itemView.findViewById(R.id.tv_amount);
            remarkText = itemView.findViewById(R.id.et_remark);
            increaseButton = itemView.findViewById(R.id.btn_increase);
            decreaseButton = itemView.findViewById(R.id.btn_decrease);
            deleteButton = itemView.findViewById(R.id.btn_delete);

        }
    }


    /**
     * Binds one goods row and installs its listeners. Every callback reports the position captured
     * here, so a row reports the index it had when it was last bound.
     */
    private void configureGoods(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        Goods goods = mGoodsList.get(position);

        viewHolder.nameText.setText(goods.getName());
        viewHolder.priceText.setText(goods.getSalePrice() + "");
        viewHolder.priceText.setEnabled(mCanModifyPrice);

        // Center crop is applied before rounded corners, so the corners are cut from the cropped
        // image; the default goods drawable shows while the cover loads.
        Glide.with(viewHolder.goodsImage).load(goods.getCover()).transform(new CenterCrop(), new RoundedCorners(15)).placeholder(R.drawable.ic_goods_default).into(viewHolder.goodsImage);

        // Whole quantities print without decimals and others with two: 3.0 shows as 3, and 2.5
        // shows as 2.50.
        if (Math.round(goods.getNumber()) == (goods.getNumber())) {
            viewHolder.numberText.setText((int) goods.getNumber() + "");
        } else {
            String numberStr = String.format(Locale.US, "%.2f", goods.getNumber());
            viewHolder.numberText.setText(numberStr);
        }


        String tagString = "";
        // Code and specification each fall back to -- when null or empty, and each part ends with
        // a semicolon.
        tagString = tagString + "编码:" + (TextUtils.isEmpty(goods.getSNO()) ? "--" : goods.getSNO()) + ";";
        tagString = tagString + "规格:" + (TextUtils.isEmpty(goods.getSpecification()) ? "--" : goods.getSpecification()) + ";";
        viewHolder.tagText.setText(tagString);


        // The subtotal is price times quantity and follows the same whole-or-two-decimals rule:
        // 2.5 × 4 = 10.0 shows as 10, and 2.5 × 3 = 7.5 shows as 7.50.
        double amount = goods.getSalePrice() * goods.getNumber();
        if (Math.round(amount) == (amount)) {
            viewHolder.amountText.setText(String.format("小计:        %d", Integer.valueOf((int) amount)));
        } else {
            viewHolder.amountText.setText(String.format("小计:        %.2f", amount));
        }

        // Stock uses the same rule and is followed directly by the unit, with no space between
        // them.
        if (Math.round(goods.getStock()) == goods.getStock()) {
            viewHolder.stockText.setText("当前库存:" + (int) goods.getStock() + goods.getUnit());
        } else {
            String stockString = String.format("%.2f", Double.valueOf(goods.getStock()));
            viewHolder.stockText.setText("当前库存:" + stockString + goods.getUnit());

        }

        if (mCanModifyPrice) {
            Drawable rightIcon = mContext.getResources().getDrawable(R.drawable.ic_about_arrow);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon's
            // minimum size is set first.
            rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
            viewHolder.priceText.setCompoundDrawables(null, null, rightIcon, null);
        } else {
            // Clearing the icon matters because a recycled holder may have shown an editable row
            // before.
            viewHolder.priceText.setCompoundDrawables(null, null, null, null);
        }

        // Listeners are replaced on every bind so they carry the current position, and a null
        // mListener turns each callback into a no-op.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {
                    mListener.onDeleteGoods(position);
                }
            }
        });

        viewHolder.increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onIncreaseGoods(position);
                }
            }
        });

        viewHolder.decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDecreaseGoods(position);
                }
            }
        });

        // Price, number and remark are reported only when focus leaves the field, as unparsed
        // text; validating and storing the value is up to the listener.
        viewHolder.priceText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && mListener != null) {
                    mListener.onInputPrice(position, viewHolder.priceText.getText().toString());
                }
            }
        });

        viewHolder.numberText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && mListener != null) {
                    mListener.onInputNumber(position, viewHolder.numberText.getText().toString());
                }
            }
        });

        viewHolder.remarkText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && mListener != null) {
                    mListener.onInputRemark(position, viewHolder.remarkText.getText().toString());
                }
            }
        });

        // The layout listener is added once per holder, on its first bind; later binds of the
        // recycled view keep that one.
        if (viewHolder.layoutListener == null) {
            viewHolder.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Subtracts the visible frame's bottom from the root view height; when that
                    // gap is 200 or less, all three fields drop focus, which fires the focus
                    // listeners above and reports their current text.
                    Rect r = new Rect();
                    viewHolder.remarkText.getWindowVisibleDisplayFrame(r);
                    int screenHeight = viewHolder.remarkText.getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;

                    if (keypadHeight <= 200) {
                        viewHolder.remarkText.clearFocus();
                        viewHolder.numberText.clearFocus();
                        viewHolder.priceText.clearFocus();
                    }
                }
            };
            // Registered on the view tree observer, so it runs on every global layout of that
            // tree, not only on layouts of this row.
            viewHolder.remarkText.getViewTreeObserver().addOnGlobalLayoutListener(viewHolder.layoutListener);
        }

    }

    /**
     * Only fills the hint text; the placeholder row has no listeners.
     */
    private void configureBlankPlaceholder(RecyclerView.ViewHolder holder) {

        TextView hintText = holder.itemView.findViewById(R.id.tv_blank);
        hintText.setText("暂无已选商品");

    }


    /**
     * Receives row events, where positions index the goods list directly because the placeholder
     * only appears when that list is empty.
     */
    public interface SelectedGoodsPickerAdapterListener {

        void onDeleteGoods(int position);

        void onIncreaseGoods(int position);

        void onDecreaseGoods(int position);

        void onInputPrice(int position, String price);

        void onInputNumber(int position, String number);

        void onInputRemark(int position, String remark);

    }



}
