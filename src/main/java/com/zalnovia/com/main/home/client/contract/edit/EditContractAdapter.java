/*
 * Shows an editable contract form as a RecyclerView list: one row for each entry in the field
 * list, followed by a commit-button row. A field's type decides two things: which row widget
 * onCreateViewHolder builds, and which configure method onBindViewHolder calls. Built-in fields
 * show values read from the shared Contract, while custom fields show the content stored on the
 * field model itself. Rows report edits, taps and file or goods actions through
 * EditContractAdapterListener, each tagged with the adapter position. The adapter never writes to
 * the contract or the field list, so the listener owner must apply changes and rebind.
 */
package com.zalnovia.com.main.home.client.contract.edit;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailBaseField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailFileField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailGoodsField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailTextField;
import com.zalnovia.com.main.home.task.edit.view.EditTaskAddressView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskFileView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskGoodsView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskMultilineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskNumberView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSingleLineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSubtitleView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class EditContractAdapter extends RecyclerView.Adapter {

    /**
     * View type for the extra last row (position == mFields.size()). It must differ from every
     * value getType() can return, or that field would be drawn as the commit button.
     */
    private static final int FOOTER_VIEW = -1001;

    /**
     * Read on every bind, so changes the listener makes to the contract show up only once the
     * affected row is bound again.
     */
    private Contract mContract;
    /**
     * Field list in display order, held by reference; positions passed to the listener index
     * straight into it. The caller must notify the adapter after changing it.
     */
    private List<ContractDetailBaseField> mFields;
    /**
     * Optional: every callback checks it for null, so events are dropped until a listener is set.
     */
    private EditContractAdapterListener mListener;

    /**
     * Can be called before or after rows are bound, because each callback reads mListener when it
     * fires, not when the row is bound.
     */
    public void setListener(EditContractAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * Neither argument is null-checked, yet fields must be non-null because getItemCount and
     * getItemViewType call size() on it.
     */
    public EditContractAdapter(Contract contract, List<ContractDetailBaseField> fields) {
        this.mContract = contract;
        this.mFields = fields;
    }

    /**
     * Maps a view type to a row widget. Name, SN, contact, phone and custom single-line share the
     * single-line view; remark and multi-line share the multiline view; number and money share the
     * number view. Any type not listed, such as the client, date and principal types handled in
     * configureSubtitleView, gets the tappable subtitle row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == FOOTER_VIEW) {
            // Inflated with attachToRoot false because RecyclerView attaches rows itself. The
            // parent still supplies layout params, so the ViewHolder leaves them as they are.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commit_button, parent, false);
            // Set once at creation, since the footer carries no per-position data that a rebind
            // would need to refresh.
            itemView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.commit();
                    }
                }
            });
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_NAME
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_SN
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_CONTACT
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_PHONE
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_SINGLE_LINE) {
            itemView = new EditTaskSingleLineTextView(parent.getContext());
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_REMARK
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_MULTI_LINE) {
            itemView = new EditTaskMultilineTextView(parent.getContext());
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_ADDRESS) {
            itemView = new EditTaskAddressView(parent.getContext());
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_NUMBER
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_MONEY) {
            itemView = new EditTaskNumberView(parent.getContext());
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_GOODS) {
            itemView = new EditTaskGoodsView(parent.getContext());
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_ATTACHMENT) {
            itemView = new EditTaskFileView(parent.getContext());
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_ATTACHMENT) {
            itemView = new EditTaskFileView(parent.getContext());
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_GOODS) {
            itemView = new EditTaskGoodsView(parent.getContext());
        } else {
            itemView = new EditTaskSubtitleView(parent.getContext());
        }
        return new ViewHolder(itemView);
    }

    /**
     * Recomputes the view type and dispatches using the same grouping as onCreateViewHolder, so
     * the casts on holder.itemView hold only while both methods agree. The model is cast to the
     * subclass its type implies (text, goods or file field); a field whose class doesn't match its
     * type throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == FOOTER_VIEW) {
            // The footer has no entry in mFields; returning here keeps get(mFields.size()) from
            // running out of bounds.
            return;
        }
        final ContractDetailBaseField model = mFields.get(position);
        if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_NAME
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_SN
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_CONTACT
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_PHONE
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_SINGLE_LINE) {
            configureSingleLineTextView((EditTaskSingleLineTextView) holder.itemView, (ContractDetailTextField) model, position);
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_REMARK
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_MULTI_LINE) {
            configureMultiLineTextView((EditTaskMultilineTextView) holder.itemView, (ContractDetailTextField) model, position);
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_ADDRESS) {
            configureAddressView((EditTaskAddressView) holder.itemView, (ContractDetailTextField) model, position);
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_NUMBER
                || viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_MONEY) {
            configureNumberView((EditTaskNumberView) holder.itemView, (ContractDetailTextField) model, position);
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_GOODS) {
            configureGoodsView((EditTaskGoodsView) holder.itemView, (ContractDetailGoodsField) model, position);
        } else if (viewType == ContractDetailBaseField.CONTRACT_FIELD_TYPE_ATTACHMENT) {
            configureFileView((EditTaskFileView) holder.itemView, (ContractDetailFileField) model, position);
        } else {
            // Every remaining type is bound as a subtitle row and must be a
            // ContractDetailTextField.
            configureSubtitleView((EditTaskSubtitleView) holder.itemView, (ContractDetailTextField) model, position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the commit button. With 3 fields the count is 4, and position 3 is the
        // footer.
        return mFields.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position, so positions 0 to size-1 map one-to-one onto
        // mFields.
        if (position == mFields.size()) {
            return FOOTER_VIEW;
        }
        return mFields.get(position).getType();
    }

    /**
     * Picks the shown value and the maximum length by field type. Built-in types read from the
     * contract, with contact name and phone falling back to empty when there is no contact; a
     * custom single-line field shows its own content. The listener is replaced on every bind so a
     * recycled view reports the position it now shows.
     */
    private void configureSingleLineTextView(EditTaskSingleLineTextView view, ContractDetailTextField model, final int position) {
        // Reset to plain text first, because a recycled view may still carry the number input type
        // set for the SN row.
        view.setInputType(InputType.TYPE_CLASS_TEXT);
        String content = "";
        if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_NAME) {
            content = mContract.getName();
            view.setLimitLength(20);
        } else if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_SN) {
            content = mContract.getSN();
            view.setLimitLength(100);
            // Only the SN row overrides the text input type set above.
            view.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_CONTACT) {
            content = mContract.getContact() != null ? mContract.getContact().getName() : "";
            view.setLimitLength(100);
        } else if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_PHONE) {
            content = mContract.getContact() != null ? mContract.getContact().getPhoneNumber() : "";
            view.setLimitLength(20);
        } else if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_SINGLE_LINE) {
            content = model.getContent();
            view.setLimitLength(500);
        }
        view.update(model.isRequired(), model.getTitle(), content, model.getPlaceholder());
        view.setListener(new EditTaskSingleLineTextView.EditTaskSingleLineTextViewListener() {
            @Override
            public void onInputContent(String content) {
                if (mListener != null) {
                    mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * Remark comes from the contract and a custom multi-line field from its own content. Both
     * forward typed text together with the row position, through a listener re-set on each bind.
     */
    private void configureMultiLineTextView(EditTaskMultilineTextView view, ContractDetailTextField model, final int position) {
        String content = "";
        if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_REMARK) {
            content = mContract.getRemark();
        } else if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_MULTI_LINE) {
            content = model.getContent();
        }
        view.update(model.isRequired(), model.getTitle(), content, model.getPlaceholder());
        view.setListener(new EditTaskMultilineTextView.EditTaskMultiLineTextViewListener() {
            @Override
            public void onInputContent(String content) {
                if (mListener != null) {
                    mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * Read-only summary for fields chosen by tapping. Client and principal show the linked
     * object's name (empty when unset), the type and the three dates show the contract's strings,
     * and any other type shows the field's content. A tap only reports onClickItem(position),
     * leaving the handling to the listener.
     */
    private void configureSubtitleView(EditTaskSubtitleView view, ContractDetailTextField model, final int position) {
        String content = "";
        if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_CLIENT) {
            content = mContract.getClient() != null ? mContract.getClient().getName() : "";
        } else if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_TYPE) {
            content = mContract.getType();
        } else if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_SIGN_TIME) {
            content = mContract.getSignTime();
        } else if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_EFFECTIVE_TIME) {
            content = mContract.getEffectiveTime();
        } else if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_EXPIRED_TIME) {
            content = mContract.getExpiredTime();
        } else if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_PRINCIPAL) {
            content = mContract.getPrincipal() != null ? mContract.getPrincipal().getName() : "";
        } else {
            content = model.getContent();
        }
        view.update(model.isRequired(), model.getTitle(), content, model.getPlaceholder());
        // Set on the whole row view, so a tap anywhere on the row counts.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickItem(position);
                }
            }
        });
    }

    /**
     * Requires the contract to have a contact, since its area and address are read directly from
     * it.
     */
    private void configureAddressView(EditTaskAddressView view, ContractDetailTextField model, final int position) {
        view.update(model.isRequired(), model.getTitle(), mContract.getContact().getArea(), mContract.getContact().getAddress());
        // Three actions, each forwarded with the row position: picking an area, locating, and
        // typing the address text.
        view.setListener(new EditTaskAddressView.EditTaskAddressViewListener() {
            @Override
            public void onSelectArea() {
                if (mListener != null) {
                    mListener.onSelectArea(position);
                }
            }

            @Override
            public void onLocate() {
                if (mListener != null) {
                    mListener.onLocate(position);
                }
            }

            @Override
            public void onInputAddress(String address) {
                if (mListener != null) {
                    mListener.onInputAddress(position, address);
                }
            }
        });
    }

    /**
     * Money is shown with at most two decimals, rounded half up, with trailing zeros dropped. For
     * example, 1234.5 shows as 1234.5, 12.125 as 12.13 and 100.0 as 100. A money value of zero or
     * less shows as empty so the placeholder appears. A custom number field shows its stored text
     * unchanged.
     */
    private void configureNumberView(EditTaskNumberView view, ContractDetailTextField model, final int position) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String content = "";
        if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_MONEY) {
            content = mContract.getMoney() > 0 ? decimalFormat.format(mContract.getMoney()) : "";
        } else if (model.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_NUMBER) {
            content = model.getContent();
        }
        view.update(model.isRequired(), model.getTitle(), content, model.getPlaceholder());
        view.setListener(new EditTaskNumberView.EditTaskNumberViewListener() {
            @Override
            public void onInputContent(String content) {
                if (mListener != null) {
                    mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * Shows the contract's file list rather than one stored on the field. Add, remove and tap are
     * forwarded with the row position; remove and tap also pass the index the view reports.
     */
    private void configureFileView(final EditTaskFileView view, ContractDetailFileField model, final int position) {
        view.update(model.isRequired(), model.getTitle(), model.getPlaceholder(), mContract.getFiles());
        view.setListener(new EditTaskFileView.EditTaskFileViewListener() {
            @Override
            public void onAddFile() {
                if (mListener != null) {
                    mListener.onAddFile(position);
                }
            }

            @Override
            public void onRemoveFile(int index) {
                if (mListener != null) {
                    mListener.onRemoveFile(position, index);
                }
            }

            @Override
            public void onTapFile(int index) {
                if (mListener != null) {
                    mListener.onTapFile(position, index);
                }
            }
        });
    }

    /**
     * Unlike the other rows, this reads everything from the goods field model: the list, both
     * totals and whether to show money. Adding and scanning report only the position; deleting
     * also reports the index the view gives.
     */
    private void configureGoodsView(EditTaskGoodsView view, ContractDetailGoodsField model, final int position) {
        view.update(model.isRequired(), model.getTitle(), model.getGoodsList(),
                model.getTotalNumber(), model.getTotalMoney(), model.isShowGoodsMoney());
        view.setListener(new EditTaskGoodsView.EditTaskGoodsViewListener() {
            @Override
            public void addGoods() {
                if (mListener != null) {
                    mListener.onSelectGoods(position);
                }
            }

            @Override
            public void deleteGoods(int index) {
                if (mListener != null) {
                    mListener.onRemoveGoods(position, index);
                }
            }

            @Override
            public void scanGoods() {
                if (mListener != null) {
                    mListener.onScanGoods(position);
                }
            }
        });
    }

    /**
     * Holds only the row view; binding works on holder.itemView directly.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Rows fill the list's width (a row built in code would otherwise wrap its content).
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

    }

    /**
     * Row callbacks, each with the adapter position, which equals the index into the field list
     * because the footer comes last. Only commit carries no position, since it comes from the
     * footer.
     */
    public interface EditContractAdapterListener {
        void onInputContent(int position, String content);

        void onSelectArea(int position);

        void onInputAddress(int position, String address);

        void onLocate(int position);

        void onSelectGoods(int position);

        void onRemoveGoods(int position, int index);

        void onScanGoods(int position);

        void onAddFile(int position);

        void onRemoveFile(int position, int index);

        void onTapFile(int position, int index);

        void onClickItem(int position);

        void commit();
    }

}
