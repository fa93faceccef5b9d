/*
 * Adapter for a contract list, built on LoadMoreAdapter. It adds one view type for contract cards
 * and leaves all other view types to the base class. getItemCount and getItemViewType must agree:
 * a single row of type -1 while loading, a single row of type -2 when the list is empty, and
 * otherwise one row per contract plus a trailing row of type -3 when isShowLoadMore() is true.
 * Tapping a card reports its position through ContractAdapterListener.
 */
package com.zalnovia.com.main.home.client.contract.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class ContractAdapter extends LoadMoreAdapter {

    private Context mContext;
    /**
     * The caller's list reference is stored, not copied, so changes the caller makes to it show
     * here after a notify call.
     */
    private List<Contract> mContracts;

    /**
     * Matches the value 1 that getItemViewType returns for contract rows.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private ContractAdapterListener mListener;

    public void setListener(ContractAdapterListener listener) {
        mListener = listener;
    }

    public ContractAdapter(Context context, List<Contract> contracts) {
        mContext = context;
        mContracts = contracts;
        setBlankNotice("暂无合同");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract, parent, false);
            // Rounded white card background; setClipToOutline trims the card's children to its
            // rounded outline.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            return new ViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds every row first; only contract rows are then filled from the list.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            configureContract(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        }
        if (mContracts.size() == 0) {
            return 1;
        }
        // For example, 10 contracts with load-more showing give 11 rows, and position 10 is the
        // load-more row.
        return mContracts.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }
        if (mContracts.size() == 0) {
            return -2;
        }
        // Only the extra trailing row has position equal to the list size, because the contract
        // rows run from 0 to size minus 1.
        if (isShowLoadMore() && position == mContracts.size()) {
            return -3;
        }
        return 1;
    }

    private void configureContract(RecyclerView.ViewHolder holder, final int position) {
        Contract contract = mContracts.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameText.setText(contract.getName());
        viewHolder.snText.setText(contract.getSN());
        viewHolder.cTimeText.setText(contract.getCreateTime());
        // Shows "--" when the expired time or the client name is empty.
        viewHolder.eTimeText.setText(TextUtils.isEmpty(contract.getExpiredTime()) ? "--" : contract.getExpiredTime());
        viewHolder.clientText.setText(!TextUtils.isEmpty(contract.getClient().getName()) ? contract.getClient().getName() : "--");
        viewHolder.statusText.setText(contract.getStatusDesc());
        // Only the executing, expired and cancelled statuses set a badge colour: green, red and
        // grey.
        if (contract.getStatus() == Contract.CONTRACT_STATUS_EXECUTING) {
            viewHolder.statusText.setBackground(ShapeUtils.getRoundRectDrawable(10, Color.parseColor("#00D000"), true, 0));
        } else if (contract.getStatus() == Contract.CONTRACT_STATUS_EXPIRED) {
            viewHolder.statusText.setBackground(ShapeUtils.getRoundRectDrawable(10, Color.parseColor("#ff0000"), true, 0));
        } else if (contract.getStatus() == Contract.CONTRACT_STATUS_CANCELLED) {
            viewHolder.statusText.setBackground(ShapeUtils.getRoundRectDrawable(10, Color.parseColor("#a2a2a2"), true, 0));
        }
        // Reports the position this row had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView snText;
        TextView cTimeText;
        TextView eTimeText;
        TextView clientText;
        TextView statusText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            snText = itemView.findViewById(R.id.tv_sn);
            cTimeText = itemView.findViewById(R.id.tv_ctime);
            eTimeText = itemView.findViewById(R.id.tv_etime);
            clientText = itemView.findViewById(R.id.tv_client);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }

    public interface ContractAdapterListener {
        void onClick(int position);
    }
}
