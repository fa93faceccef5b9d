/*
 * Drives a RecyclerView for editing an outbound. It shows one row per goods item with a quantity
 * input, then a running total row, a storehouse row and a commit button; when the list is empty it
 * shows a single blank placeholder with its own commit button instead. Row kinds come purely from
 * the position compared with the goods list size, so getItemCount and getItemViewType must stay in
 * step. Typed quantities are written straight into the OutboundedGoods objects of the caller's
 * list, and the total row is refreshed from them. Storehouse picking, quantity changes and commits
 * are reported to an optional listener.
 */
package com.zalnovia.com.main.home.task.detail.outbound.edit;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Storehouse;
import com.zalnovia.com.common.widget.NumberEditText;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.outbound.edit.bean.OutboundedGoods;

import java.util.ArrayList;
import java.util.List;

public class GoodsOutboundAdapter extends RecyclerView.Adapter {
    /**
     * Negative types mark rows that are not tied to data. Any type other than these and the goods
     * or amount types falls through to the storehouse branch in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_FOOTER = -1;
    private static final int VIEW_BLANK = -2;
    private static final int VIEW_TYPE_GOODS = 1;
    private static final int VIEW_TYPE_AMOUNT = 2;
    private static final int VIEW_TYPE_STOREHOUSE = 3;

    /**
     * Kept by reference, so edits made through the watchers show up in the caller's list. It
     * starts empty so row counting works before the first update.
     */
    private List<OutboundedGoods> mGoodsList = new ArrayList<>();
    private Storehouse mStorehouse;
    /**
     * Fixed at construction; it decides both whether the storehouse row gets a click handler and
     * whether its arrow is shown.
     */
    private boolean mCanModifyStorehouse;

    private GoodsOutboundAdapterListener mListener;
    /**
     * Captured on attach; the quantity watchers need it to check whether a layout pass is running.
     */
    private RecyclerView mRecyclerView;

    public GoodsOutboundAdapter(boolean canModifyStorehouse) {
        mCanModifyStorehouse = canModifyStorehouse;
    }

    public void setListener(GoodsOutboundAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces everything and redraws all rows, since the row count and every position can change.
     */
    public void updateGoodsList(List<OutboundedGoods> goodsList, Storehouse storehouse) {
        this.mGoodsList = goodsList;
        this.mStorehouse = storehouse;
        notifyDataSetChanged();
    }

    public void updateStorehouse(Storehouse storehouse) {
        this.mStorehouse = storehouse;
        // The storehouse row sits after all goods rows and the total row, e.g. position 4 when
        // there are 3 goods.
        notifyItemChanged(1 + mGoodsList.size());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // The blank placeholder and the footer both carry a commit button wired to the same
        // listener call, so commit is reachable whether or not there are goods.
        if (viewType == VIEW_BLANK) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_outbound_blank_placeholder, parent, false);
            view.findViewById(R.id.btn_commit)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.commit();
                            }
                        }
                    });
            holder = new RecyclerView.ViewHolder(view) {
            };
        } else if (viewType == VIEW_FOOTER) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_commit_button, parent, false);
            view.findViewById(R.id.btn_commit)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.commit();
                            }
                        }
                    });
            holder = new RecyclerView.ViewHolder(view) {
            };
        } else if (viewType == VIEW_TYPE_GOODS) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_outbound_goods, parent, false);
            holder = new GoodsViewHolder(view);
        } else if (viewType == VIEW_TYPE_AMOUNT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_subtitle, parent, false);
            // The total row reuses the subtitle layout with its title and arrow hidden, so only
            // the sum text remains.
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
            view.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
            holder = new AmountViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_subtitle,
                    parent, false);
            // The click handler is attached only when the holder is created, so the flag is read
            // at that moment.
            if (mCanModifyStorehouse) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onSelectStorehouse();
                        }
                    }
                });
            }
            holder = new StorehouseViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_FOOTER) {
            // nothing to bind
        } else if (viewType == VIEW_BLANK) {
            // nothing to bind
        } else if (viewType == VIEW_TYPE_GOODS) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            goodsViewHolder.updateGoods(mGoodsList.get(position), position);
        } else if (viewType == VIEW_TYPE_AMOUNT) {
            AmountViewHolder amountViewHolder = (AmountViewHolder) holder;
            // Sums the entered quantities, counting negatives as zero. For example, inputs 2 and
            // 1.5 give 3.5, shown as 3.5; inputs 2 and 3 give 5.0, which equals its rounded value
            // and is printed as 5.
            double sum = 0;
            for (int i = 0; i < mGoodsList.size(); i++) {
                sum += Math.max(mGoodsList.get(i).getCurrentNumber(), 0);
            }
            amountViewHolder.numberText.setTextColor(Color.parseColor("#a2a2a2"));
            amountViewHolder.numberText.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_END);
            if (Math.round(sum) == sum) {
                amountViewHolder.numberText.setText("本次出库合计" + (long)sum + "件");
            } else {
                amountViewHolder.numberText.setText("本次出库合计" + sum + "件");
            }
        } else {
            StorehouseViewHolder storehouseViewHolder = (StorehouseViewHolder) holder;
            storehouseViewHolder.titleText.setText("出库仓库");
            storehouseViewHolder.itemView.findViewById(R.id.iv_arrow)
                    .setVisibility(mCanModifyStorehouse ? View.VISIBLE : View.GONE);
            // A storehouse counts as chosen only when it has a non-empty id; otherwise the row
            // prompts the user to pick one.
            if (mStorehouse != null && mStorehouse.getStorehouseId() != null && mStorehouse.getStorehouseId().length() > 0) {
                storehouseViewHolder.subtitleText.setText(mStorehouse.getName());
            } else {
                storehouseViewHolder.subtitleText.setText("请选择本次出库仓库");
            }
        }
    }

    @Override
    public int getItemCount() {
        // With N goods there are N goods rows plus the total, storehouse and footer rows, e.g. 3
        // goods give 6 rows at positions 0–2, 3, 4 and 5. With no goods there is only the
        // placeholder.
        if (mGoodsList.size() > 0) {
            return mGoodsList.size() + 3;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mGoodsList.size() > 0) {
            if (position < mGoodsList.size()) {
                return VIEW_TYPE_GOODS;
            } else if (position == mGoodsList.size()) {
                return VIEW_TYPE_AMOUNT;
            } else if (position == mGoodsList.size() + 1) {
                return VIEW_TYPE_STOREHOUSE;
            } else {
                return VIEW_FOOTER;
            }
        } else {
            return VIEW_BLANK;
        }
    }

    private class GoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView coverImage;
        TextView nameText;
        TextView tagText;
        TextView numberText;
        TextView outboundedNumberText;
        NumberEditText inputText;
        TextView unitText;
        /**
         * Tracks whether the global layout listener is already registered, since holders are
         * recycled and rebound many times.
         */
        boolean layoutListenerAdded;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            tagText = itemView.findViewById(R.id.tv_tag);
            numberText = itemView.findViewById(R.id.tv_total_number);
            outboundedNumberText = itemView.findViewById(R.id.tv_outbounded_number);
            inputText = itemView.findViewById(R.id.et_input_number);
            unitText = itemView.findViewById(R.id.tv_unit);
        }

        public void updateGoods(final OutboundedGoods goods, final int position) {
            Goods info = goods.getInfo();

            Glide.with(coverImage)
                    .load(info.getCover())
                    .transform(new CenterCrop(), new RoundedCorners(15))
                    .placeholder(R.drawable.ic_goods_default)
                    .into(coverImage);
            nameText.setText(info.getName());

            tagText.setText(info.getSpecification());

            outboundedNumberText.setText("已出库" + goods.getOutboundedNumber() + info.getUnit());

            unitText.setText(info.getUnit());

            // The input is capped at what has not yet gone out, e.g. a total of 10 with 4 already
            // out allows up to 6.
            double maxInput = info.getNumber() - goods.getOutboundedNumber();
            inputText.setMaxmumFilter(maxInput, 2);

            // Whole numbers are printed as longs to drop the trailing .0, e.g. 3.0 shows as 3
            // while 2.5 stays 2.5.
            if (Math.round(info.getNumber()) == info.getNumber()) {
                numberText.setText((long)info.getNumber() + info.getUnit());
            } else {
                numberText.setText(info.getNumber() + info.getUnit());
            }

            if (Math.round(goods.getOutboundedNumber()) == goods.getOutboundedNumber()) {
                outboundedNumberText.setText("已出库" + (long)goods.getOutboundedNumber() + info.getUnit());
            } else {
                outboundedNumberText.setText("已出库" + goods.getOutboundedNumber() + info.getUnit());
            }

            // A recycled holder still carries its previous item's watcher in the tag. It must be
            // removed before setText, or the text set here would be written into the old item and
            // would refresh the total.
            if (inputText.getTag() != null && inputText.getTag() instanceof TextWatcher) {
                inputText.removeTextChangedListener((TextWatcher) inputText.getTag());
            }

            // Zero or negative quantities leave the field empty rather than showing 0.
            if (goods.getCurrentNumber() > 0) {
                if (Math.round(goods.getCurrentNumber()) == goods.getCurrentNumber()) {
                    inputText.setText((long)goods.getCurrentNumber() + "");
                } else {
                    inputText.setText(goods.getCurrentNumber() + "");
                }
            } else {
                inputText.setText(null);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field or text that is not a number becomes 0, so deleting the input
                    // clears the item's quantity.
                    String input = s.toString();
                    double number = 0;
                    try {
                        number = Double.parseDouble(input);
                    } catch (Exception e) {
                        // unparseable input counts as zero
                    }
                    goods.setCurrentNumber(number);
                    // RecyclerView refuses change notifications while it is computing a layout, so
                    // in that case the refresh of the total row is posted to run afterwards.
                    if(mRecyclerView.isComputingLayout()){
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(mGoodsList.size());
                            }
                        });
                    } else{
                        notifyItemChanged(mGoodsList.size());
                    }
                    if (mListener != null) {
                        mListener.onInputGoodsNumber(position, goods.getCurrentNumber());
                    }
                }
            };
            inputText.addTextChangedListener(watcher);
            // The tag keeps this watcher so the next bind can find and remove it.
            inputText.setTag(watcher);

            // The layout listener does not depend on the bound item, so one per holder is enough.
            if (layoutListenerAdded) {
                return;
            }
            layoutListenerAdded = true;
            // clear focus once the soft keyboard is hidden
            inputText.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect rect = new Rect();
                            inputText.getWindowVisibleDisplayFrame(rect);
                            int screenHeight = inputText.getRootView().getHeight();
                            // The visible frame shrinks by the keyboard's height, so a gap over
                            // 200 is taken as the keyboard being open; once it closes, the input
                            // loses focus.
                            int keypadHeight = screenHeight - rect.bottom;
                            if (keypadHeight > 200) {
                                return;
                            }
                            inputText.clearFocus();
                        }
                    });
        }
    }

    private class StorehouseViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView subtitleText;

        public StorehouseViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
        }
    }

    private class AmountViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;

        public AmountViewHolder(@NonNull View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.tv_subtitle);
        }
    }

    /**
     * Callbacks from the adapter to its host. The position passed with a quantity is the goods row
     * index captured at bind time, which matches the index in the goods list.
     */
    public interface GoodsOutboundAdapterListener {
        void onInputGoodsNumber(int position, double number);

        void onSelectStorehouse();

        void commit();
    }
}
