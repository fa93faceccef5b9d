/*
 * Shows the bill form as a vertical list: one row per field, with its view class picked from the
 * field's type, plus one footer row holding the commit button. getItemViewType supplies either the
 * field type or FOOTER_VIEW. onCreateViewHolder builds the matching view, and onBindViewHolder
 * fills it from the field. Row interactions go to the listener with the field's list index; the
 * only data the adapter itself writes is the related user row's content.
 */
package com.zalnovia.com.main.home.stock.bill.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailBaseField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailGoodsField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailTextField;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.edit.view.EditTaskGoodsView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskMultilineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSingleLineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSubtitleView;

import java.util.List;

public class CreateStorehouseBillAdapter extends RecyclerView.Adapter {

    /**
     * View type of the trailing commit row; it must differ from every field type value.
     */
    private final int FOOTER_VIEW = -1;

    /**
     * Shared with the activity; the adapter reads this list but never adds or removes fields.
     */
    private List<StorehouseBillDetailBaseField> mFields;
    private StorehouseBill mBill;
    private CreateStorehouseBillAdapterListener mListener;

    public CreateStorehouseBillAdapter(List<StorehouseBillDetailBaseField> fields, StorehouseBill bill) {
        super();
        this.mFields = fields;
        this.mBill = bill;
    }

    /**
     * The listener is optional: every callback checks for null, so without one row interactions
     * are ignored.
     */
    public void setListener(CreateStorehouseBillAdapterListener listener) {
        this.mListener = listener;
    }

    // field types: 2 goods, 3 multi-line text, 5 single-line text, others subtitle
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The footer's click handler is set once here because the footer has no data to bind.
        View convertView;
        if (i == FOOTER_VIEW) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commit_button, viewGroup, false);
            convertView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.commit();
                    }
                }
            });
        } else if (i == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_GOODS) {
            convertView = new EditTaskGoodsView(viewGroup.getContext());
        } else if (i == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_REMARK) {
            convertView = new EditTaskMultilineTextView(viewGroup.getContext());
        } else if (i == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_CLIENT) {
            convertView = new EditTaskSingleLineTextView(viewGroup.getContext());
        } else {
            convertView = new EditTaskSubtitleView(viewGroup.getContext());
        }

        return new ViewHolder(convertView);
    }

    /**
     * The view type decides the casts below, so each field's class must match its type: goods
     * fields must be StorehouseBillDetailGoodsField, and every other type a
     * StorehouseBillDetailTextField.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        final int fViewType = getItemViewType(index);
        if (fViewType == FOOTER_VIEW) {
            // The footer was fully set up when it was created.
            return;
        }

        if (fViewType == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_GOODS) {
            StorehouseBillDetailGoodsField field = (StorehouseBillDetailGoodsField) mFields.get(index);
            configureGoodsView((EditTaskGoodsView) viewHolder.itemView, field, index);
        } else if (fViewType == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_REMARK) {
            StorehouseBillDetailTextField field = (StorehouseBillDetailTextField) mFields.get(index);
            configureMultiLineTextView((EditTaskMultilineTextView) viewHolder.itemView, field, index);
        } else if (fViewType == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_CLIENT) {
            StorehouseBillDetailTextField field = (StorehouseBillDetailTextField) mFields.get(index);
            configureSingleLineTextView((EditTaskSingleLineTextView) viewHolder.itemView, field, index);
        } else {
            StorehouseBillDetailTextField field = (StorehouseBillDetailTextField) mFields.get(index);
            // type 4 is the related user field
            if (fViewType == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_USER && mBill.getRelatedUser() != null) {
                // Rewrites the user row's text from the bill on every bind, so a related user set
                // elsewhere appears after a redraw; with no user, the existing content stays.
                field.setContent(mBill.getRelatedUser().getName());
            }
            configureSubtitleView((EditTaskSubtitleView) viewHolder.itemView, field, index);
        }
    }

    /**
     * The listener captures the row's position at bind time; after the field list changes,
     * notifyDataSetChanged rebinds every row and refreshes that index.
     */
    private void configureSingleLineTextView(EditTaskSingleLineTextView view, StorehouseBillDetailTextField field, final int index) {
        view.update(field.isRequired(), field.getTitle(), field.getContent(), field.getPlaceholder());

        view.setListener(new EditTaskSingleLineTextView.EditTaskSingleLineTextViewListener() {
            @Override
            public void onInputContent(String s) {
                if (mListener != null) {
                    mListener.onInputContent(index, s);
                }
            }
        });
    }

    private void configureMultiLineTextView(EditTaskMultilineTextView view, StorehouseBillDetailTextField field, final int index) {
        view.update(field.isRequired(), field.getTitle(), field.getContent(), field.getPlaceholder());

        view.setListener(new EditTaskMultilineTextView.EditTaskMultiLineTextViewListener() {
            @Override
            public void onInputContent(String s) {
                if (mListener != null) {
                    mListener.onInputContent(index, s);
                }
            }
        });
    }

    /**
     * setOnClickListener replaces the handler from this view's previous binding, so a recycled row
     * reports its new index.
     */
    private void configureSubtitleView(EditTaskSubtitleView view, StorehouseBillDetailTextField field, final int index) {
        view.update(field.isRequired(), field.getTitle(), field.getContent(), field.getPlaceholder());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickField(index);
                }
            }
        });
    }

    /**
     * Maps the goods row's three actions to the listener: add goes to onSelectGoods, delete to
     * onRemoveGoods with the item's position inside the field, and scan to onScanGoods.
     */
    private void configureGoodsView(EditTaskGoodsView view, StorehouseBillDetailGoodsField field, final int index) {
        view.update(field.isRequired(), field.getTitle(), field.getGoodsList(), field.getTotalNumber(), field.getTotalMoney(), true);

        view.setListener(new EditTaskGoodsView.EditTaskGoodsViewListener() {
            @Override
            public void addGoods() {
                if (mListener != null) {
                    mListener.onSelectGoods(index);
                }
            }

            @Override
            public void deleteGoods(int position) {
                if (mListener != null) {
                    mListener.onRemoveGoods(index, position);
                }
            }

            @Override
            public void scanGoods() {
                if (mListener != null) {
                    mListener.onScanGoods(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the number of fields, to make room for the footer.
        return mFields.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Position mFields.size() is the footer; with 4 fields, positions 0 to 3 are fields and 4
        // is the commit row.
        if (position == mFields.size()) {
            return FOOTER_VIEW;
        }

        return mFields.get(position).getType();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            // Rows fill the list's width (a row built in code would otherwise wrap its content).
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * index is the field's position in mFields; onRemoveGoods also gets position, the goods item's
     * place within that field.
     */
    public interface CreateStorehouseBillAdapterListener {

        void commit();
        void onClickField(int index);
        void onInputContent(int index, String s);
        void onSelectGoods(int index);
        void onRemoveGoods(int index, int position);
        void onScanGoods(int index);

    }

}
