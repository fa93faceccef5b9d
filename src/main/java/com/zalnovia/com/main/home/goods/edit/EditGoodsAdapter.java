package com.zalnovia.com.main.home.goods.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnovia.com.R;
import com.zalnovia.com.databinding.ItemEditGoodsImageBinding;
import com.zalnovia.com.databinding.ItemEditGoodsNumberBinding;
import com.zalnovia.com.main.home.goods.create.bean.EditGoodsItem;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.edit.view.EditTaskScannerView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSingleLineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSubtitleView;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.List;

/**
 * Goods form: one row per item, the row kind from the item's field type (header rows are spacers).
 * Typed values are written straight into the goods; picks go to the listener.
 */
public class EditGoodsAdapter extends RecyclerView.Adapter {

    /**
     * Items fix each row's order and kind; the values themselves live in mGoods.
     */
    private List<EditGoodsItem> mItems;
    private Goods mGoods;
    private EditGoodsAdapterListener mListener;

    public interface EditGoodsAdapterListener {
        void onSelectCategory();

        void onSelectCover();

        void onScanCode();
    }

    public EditGoodsAdapter(List<EditGoodsItem> items, Goods goods) {
        mItems = items;
        mGoods = goods;
    }

    public void setListener(EditGoodsAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Later typing writes into the new goods, and every row is redrawn from it.
     */
    public void setGoods(Goods goods) {
        mGoods = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The field type doubles as the view type, so each kind of row is recycled only into its
        // own kind.
        return mItems.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == EditGoodsItem.EDIT_GOODS_FIELD_TYPE_SINGLE_LINE) {
            view = new EditTaskSingleLineTextView(parent.getContext());
        } else if (viewType == EditGoodsItem.EDIT_GOODS_FIELD_TYPE_IMAGE) {
            view = ItemEditGoodsImageBinding.inflate(inflater, parent, false).getRoot();
        } else if (viewType == EditGoodsItem.EDIT_GOODS_FIELD_TYPE_SUBTITLE) {
            view = new EditTaskSubtitleView(parent.getContext());
        } else if (viewType == EditGoodsItem.EDIT_GOODS_FIELD_TYPE_SCANNER) {
            view = new EditTaskScannerView(parent.getContext());
        } else if (viewType == EditGoodsItem.EDIT_GOODS_FIELD_TYPE_NUMBER) {
            // The watcher is attached once here, not in onBind, so recycling never stacks
            // watchers; it writes to whatever item the holder holds at that moment.
            final NumberViewHolder holder = new NumberViewHolder(ItemEditGoodsNumberBinding.inflate(inflater, parent, false));
            holder.binding.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text set by onBind is not user input.
                    if (holder.updating) {
                        return;
                    }
                    // A failed parse leaves 0, which onBind shows as an empty field.
                    double price = 0;
                    try {
                        price = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        // empty or a lone point counts as no price
                    }
                    setPrice(holder.item, price);
                }
            });
            // The inflated row already has layout params from its parent, so it skips the shared
            // setup below.
            return holder;
        } else {
            // Any other type, header rows included, becomes a 10dp spacer.
            view = new View(parent.getContext());
            view.setMinimumHeight(ScreenUtil.dip2px(parent.getContext(), 10));
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EditGoodsItem item = mItems.get(position);
        int fieldType = getItemViewType(position);
        if (fieldType == EditGoodsItem.EDIT_GOODS_FIELD_TYPE_SINGLE_LINE) {
            EditTaskSingleLineTextView view = (EditTaskSingleLineTextView) holder.itemView;
            // Single-line rows show the name for the name item and the unit for any other item.
            view.update(item.isRequired(), item.getTitle(), item.getType() == EditGoodsItem.EDIT_GOODS_ITEM_TYPE_NAME ? mGoods.getName() : mGoods.getUnit(), item.getHint());
            // The listener is replaced on every bind, so input goes to this position's item.
            view.setListener(new EditTaskSingleLineTextView.EditTaskSingleLineTextViewListener() {
                @Override
                public void onInputContent(String content) {
                    if (item.getType() == EditGoodsItem.EDIT_GOODS_ITEM_TYPE_NAME) {
                        mGoods.setName(content);
                    } else {
                        mGoods.setUnit(content);
                    }
                }
            });
        } else if (fieldType == EditGoodsItem.EDIT_GOODS_FIELD_TYPE_IMAGE) {
            // Binds to the already inflated row instead of inflating it again.
            ItemEditGoodsImageBinding binding = ItemEditGoodsImageBinding.bind(holder.itemView);
            binding.tvTitle.setText(item.getTitle());
            binding.ivRequire.setVisibility(item.isRequired() ? View.VISIBLE : View.INVISIBLE);
            // The add-photo image shows until a cover loads.
            Glide.with(binding.btnCover).load(mGoods.getCover()).placeholder(R.drawable.btn_add_photo).into(binding.btnCover);
            binding.btnCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSelectCover();
                    }
                }
            });
        } else if (fieldType == EditGoodsItem.EDIT_GOODS_FIELD_TYPE_SUBTITLE) {
            EditTaskSubtitleView view = (EditTaskSubtitleView) holder.itemView;
            view.update(item.isRequired(), item.getTitle(), mGoods.getCategoryName(), item.getHint());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSelectCategory();
                    }
                }
            });
        } else if (fieldType == EditGoodsItem.EDIT_GOODS_FIELD_TYPE_SCANNER) {
            EditTaskScannerView view = (EditTaskScannerView) holder.itemView;
            view.update(item.isRequired(), item.getTitle(), mGoods.getSNO(), item.getHint());
            view.setListener(new EditTaskScannerView.EditTaskScannerViewListener() {
                @Override
                public void onScanCode() {
                    if (mListener != null) {
                        mListener.onScanCode();
                    }
                }

                @Override
                public void onInputContent(String content) {
                    mGoods.setSNO(content);
                }
            });
        } else if (fieldType == EditGoodsItem.EDIT_GOODS_FIELD_TYPE_NUMBER) {
            NumberViewHolder numberHolder = (NumberViewHolder) holder;
            // The holder keeps the item so that its watcher knows which price to set.
            numberHolder.item = item;
            numberHolder.binding.tvTitle.setText(item.getTitle());
            numberHolder.binding.ivRequire.setVisibility(item.isRequired() ? View.VISIBLE : View.INVISIBLE);
            numberHolder.binding.etContent.setHint(item.getHint());
            double price = getPrice(item);
            // The updating flag is raised around setText, so the watcher does not write the shown
            // text back as input.
            numberHolder.updating = true;
            // 0 shows as an empty field, and whole numbers drop the decimal: 12.0 shows as 12,
            // while 12.5 stays 12.5.
            numberHolder.binding.etContent.setText(price == 0 ? "" : (Math.round(price) == price ? String.valueOf((long) price) : String.valueOf(price)));
            numberHolder.updating = false;
        }
    }

    /**
     * Any item type other than the three named maps to the settle price; getPrice and setPrice
     * must keep the same mapping.
     */
    private double getPrice(EditGoodsItem item) {
        switch (item.getType()) {
            case EditGoodsItem.EDIT_GOODS_ITEM_TYPE_SALES_PRICE:
                return mGoods.getSalePrice();
            case EditGoodsItem.EDIT_GOODS_ITEM_TYPE_MARKET_PRICE:
                return mGoods.getMarketPrice();
            case EditGoodsItem.EDIT_GOODS_ITEM_TYPE_COST_PRICE:
                return mGoods.getCostPrice();
            default:
                return mGoods.getSettlePrice();
        }
    }

    private void setPrice(EditGoodsItem item, double price) {
        switch (item.getType()) {
            case EditGoodsItem.EDIT_GOODS_ITEM_TYPE_SALES_PRICE:
                mGoods.setSalePrice(price);
                break;
            case EditGoodsItem.EDIT_GOODS_ITEM_TYPE_MARKET_PRICE:
                mGoods.setMarketPrice(price);
                break;
            case EditGoodsItem.EDIT_GOODS_ITEM_TYPE_COST_PRICE:
                mGoods.setCostPrice(price);
                break;
            default:
                mGoods.setSettlePrice(price);
                break;
        }
    }

    /**
     * Holds the binding, the item now shown and the flag that mutes the watcher during onBind.
     */
    private static class NumberViewHolder extends RecyclerView.ViewHolder {
        ItemEditGoodsNumberBinding binding;
        EditGoodsItem item;
        boolean updating;

        NumberViewHolder(ItemEditGoodsNumberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
