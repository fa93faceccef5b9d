/*
 * Lays out a contract's detail as list rows: a header at position 0, one row per configured field,
 * then a creator row and a last-update row. The view type of a field row is the field's own type
 * code. onCreateViewHolder turns that code into a widget class, and onBindViewHolder casts the
 * field to the matching subclass and fills the widget from mContract. The field list is fixed at
 * construction, and only the contract changes through update. Taps on the attachment row are
 * forwarded to the listener.
 */
package com.zalnovia.com.main.home.client.contract.detail;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailBaseField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailFileField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailGoodsField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailClientView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailFileView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailGoodsView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailPhoneView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailTextView;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class ContractDetailAdapter extends RecyclerView.Adapter {
    /**
     * The same list instance the activity passes in; the adapter never changes it.
     */
    private List<ContractDetailBaseField> mFields;
    private Contract mContract;

    /**
     * Negative sentinel types for the fixed rows. They must not equal any field type code, and the
     * field codes handled below run from -3 to -15.
     */
    private final int HEADER_VIEW = -1001;
    private final int CREATOR_VIEW = -1002;
    private final int UPDATE_TIME_VIEW = -1003;


    public interface ContractDetailAdapterListener {
        void onTapFile(int position);
    }
    private ContractDetailAdapterListener mListener;

    public ContractDetailAdapter(List<ContractDetailBaseField> fields, Contract contract) {
        this.mFields = fields;
        this.mContract = contract;
    }

    public void setListener(ContractDetailAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * Swaps only the contract and rebinds every row. The row count stays the same, because it
     * depends only on mFields.
     */
    public void update(Contract contract) {
        this.mContract = contract;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            // The inflated header layout's title labels are overwritten with contract wording in
            // configureHeaderView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_storehouse_bill_detail_header, parent, false);
            return new HeaderViewHolder(view);
        }
        FrameLayout view;
        // Only codes -4, -6, -8 and -13 get dedicated widgets. Every other type, including the
        // creator and update-time rows, gets a TaskDetailTextView, which the bind casts rely on.
        if (viewType == -4) { // 客户
            view = new TaskDetailClientView(parent.getContext());
        } else if (viewType == -6) { // 电话
            view = new TaskDetailPhoneView(parent.getContext());
        } else if (viewType == -8) { // 产品
            view = new TaskDetailGoodsView(parent.getContext());
        } else if (viewType == -13) { // 附件
            view = new TaskDetailFileView(parent.getContext());
        } else {
            view = new TaskDetailTextView(parent.getContext());
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == HEADER_VIEW) {
            configureHeaderView(holder);
            return;
        }

        // Fixed rows read the contract directly, with no field object; name and time are joined by
        // two spaces.
        if (viewType == CREATOR_VIEW) {
            TaskDetailTextView view = (TaskDetailTextView)holder.itemView;
            view.updateContent("创建人", mContract.getCreator().getName() + "  " +mContract.getCreateTime());
            return;
        }

        if (viewType == UPDATE_TIME_VIEW) {
            TaskDetailTextView view = (TaskDetailTextView)holder.itemView;
            view.updateContent("最后更新时间", mContract.getUpdater().getName() + "  " +mContract.getUpdateTime());
            return;
        }

        // Field rows are shifted by one for the header, so position 1 reads mFields index 0.
        int dataIndex = position - 1;

        // Every non-header type is created as a ViewHolder in onCreateViewHolder, so this cast
        // holds.
        ViewHolder viewHolder = (ViewHolder)holder;

        if (viewType == -4) {
            // Each type code assumes a specific field subclass: -8 needs a goods field, -13 a file
            // field, and the others a text field, or the cast throws ClassCastException.
            ContractDetailTextField field = (ContractDetailTextField) mFields.get(dataIndex);
            TaskDetailClientView view = (TaskDetailClientView)viewHolder.itemView;
            view.updateContent(field.getTitle(), mContract.getClient().getName(), true);
        } else if (viewType == -6) {
            ContractDetailTextField field = (ContractDetailTextField) mFields.get(dataIndex);
            TaskDetailPhoneView view = (TaskDetailPhoneView)viewHolder.itemView;
            view.updateContent(field.getTitle(), mContract.getContact().getPhoneNumber());
        } else if (viewType == -8) {
            ContractDetailGoodsField field = (ContractDetailGoodsField) mFields.get(dataIndex);
            TaskDetailGoodsView view = (TaskDetailGoodsView)viewHolder.itemView;
            view.update(field.getTitle(), mContract.getGoodsList(), field.isShowGoodsMoney(), field.getTotalMoney(), field.getTotalNumber());
        } else if (viewType == -13) {
            ContractDetailFileField field = (ContractDetailFileField) mFields.get(dataIndex);
            TaskDetailFileView view = (TaskDetailFileView)viewHolder.itemView;
            view.update(field.getTitle(), mContract.getFiles());
            // The listener is set again on every bind, so a recycled file view always reports to
            // the current adapter listener; positions index mContract.getFiles().
            view.setListener(new TaskDetailFileView.TaskDetailFileViewListener() {
                @Override
                public void onTapFile(int position) {
                    if (mListener != null) {
                        mListener.onTapFile(position);
                    }
                }
            });
        } else {
            ContractDetailTextField field = (ContractDetailTextField) mFields.get(dataIndex);
            TaskDetailTextView view = (TaskDetailTextView)viewHolder.itemView;
            if (viewType == -3) {
                view.updateContent(field.getTitle(), mContract.getType());
            } else if (viewType == -5) {
                view.updateContent(field.getTitle(), mContract.getContact().getName());
            } else if (viewType == -9) {
                // Zero or negative amounts show as blank. Otherwise two decimals are used in the
                // default locale, so 1234.5 shows as "1234.50".
                if (mContract.getMoney() > 0) {
                    view.updateContent(field.getTitle(), String.format("%.2f", mContract.getMoney()));
                } else {
                    view.updateContent(field.getTitle(), "");
                }
            } else if (viewType == -10) {
                view.updateContent(field.getTitle(), mContract.getSignTime());
            } else if (viewType == -11) {
                view.updateContent(field.getTitle(), mContract.getEffectiveTime());
            } else if (viewType == -12) {
                view.updateContent(field.getTitle(), mContract.getExpiredTime());
            }  else if (viewType == -15) {
                view.updateContent(field.getTitle(), mContract.getPrincipal().getName());
            }  else if (viewType == -7) {
                view.updateContent(field.getTitle(), mContract.getContact().getFullAddress());
            } else if (viewType == -14) {
                view.updateContent(field.getTitle(), mContract.getRemark());
            } else {
                // 自定义字段
                String value = mContract.getTextFieldContent(field.getKey());
                view.updateContent(field.getTitle(), value);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) { // header
            return HEADER_VIEW;
        }

        int size = mFields.size();

        // Worked example with 5 fields: position 0 is the header, positions 1 to 5 are fields 0 to
        // 4, position 6 is the creator row and position 7 is the update-time row.
        if (position == size + 1) { // 创建人
            return CREATOR_VIEW;
        }

        if (position == size + 2) { // 最后更新时间
            return UPDATE_TIME_VIEW;
        }
        int dataIndex = position - 1;
        // Only positions 1 to size reach this lookup, so dataIndex stays within 0 to size-1.
        ContractDetailBaseField field = mFields.get(dataIndex);

        return field.getType();
    }

    @Override
    public int getItemCount() {
        // Three extra rows: header, creator and last update time; an empty field list still gives
        // 3 rows.
        return mFields.size() + 3;
    }

    private void configureHeaderView(RecyclerView.ViewHolder holder) {
        HeaderViewHolder viewHolder = (HeaderViewHolder)holder;
        TextView identifierTitle = viewHolder.itemView.findViewById(R.id.tv_identifier_title);
        identifierTitle.setText("合同编号:");
        TextView statusTitle = viewHolder.itemView.findViewById(R.id.tv_status_title);
        statusTitle.setText("合同状态:");

        viewHolder.nameText.setText(mContract.getName());
        viewHolder.snText.setText(mContract.getSN());
        viewHolder.statusText.setText(mContract.getStatusDesc());
        // Statuses other than these three leave the status background unchanged.
        if (mContract.getStatus() == Contract.CONTRACT_STATUS_EXECUTING) {
            viewHolder.statusText.setBackground(ShapeUtils.getRoundRectDrawable(10, Color.parseColor("#00D000"), true, 0));
        } else if (mContract.getStatus() == Contract.CONTRACT_STATUS_EXPIRED) {
            viewHolder.statusText.setBackground(ShapeUtils.getRoundRectDrawable(10, Color.parseColor("#ff0000"), true, 0));
        } else if (mContract.getStatus() == Contract.CONTRACT_STATUS_CANCELLED) {
            viewHolder.statusText.setBackground(ShapeUtils.getRoundRectDrawable(10, Color.parseColor("#a2a2a2"), true, 0));
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView snText;
        TextView statusText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // tv_type holds the contract name in this header.
            nameText = itemView.findViewById(R.id.tv_type);
            snText = itemView.findViewById(R.id.tv_identifier);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
