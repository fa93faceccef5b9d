package com.zalnovia.com.main.home.client.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.data.ClientDataHandler;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.databinding.ViewClientFilterBinding;
import com.zalnovia.com.main.home.client.list.bean.ClientFilterItem;
import com.zalnovia.com.main.home.client.list.bean.ClientGroup;
import com.zalnovia.com.main.home.client.list.bean.ClientStatus;
import com.zalnovia.com.main.home.client.list.bean.ClientTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down filter panel of the client list: creation time (one of today / this week / this
 * month), statuses, tags and groups (any number). Confirm hands the checked items on, reset
 * clears them; both close the panel.
 */
public class ClientFilterView extends FrameLayout {

    /**
     * The titles also pick the range. ClientSeaActivity compares against "本周" and "本月", so
     * renaming them changes which range is sent.
     */
    private static final String[] TIME_TITLES = {"今日", "本周", "本月"};

    private List<ClientFilterItem> mItems = new ArrayList<>();
    private FilterAdapter mAdapter;
    /**
     * Kept so that time items built later in show() start with "今日" checked.
     */
    private boolean mToday;
    private ClientFilterViewListener mListener;

    public interface ClientFilterViewListener {
        void onSelectFilterItems(List<ClientFilterItem> filterItems);

        void onReset();
    }

    public ClientFilterView(Context context) {
        this(context, null);
    }

    public ClientFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewClientFilterBinding binding = ViewClientFilterBinding.inflate(LayoutInflater.from(context), this, true);
        mAdapter = new FilterAdapter(mItems);
        // Three options per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Section headers span all three columns.
                return mItems.get(position).isHeader() ? 3 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        binding.btnConfirm.setOnClickListener(v -> confirm());
        binding.btnReset.setOnClickListener(v -> reset());
        // Starts hidden; show() builds the items on first use.
        setVisibility(GONE);
    }

    public void setListener(ClientFilterViewListener listener) {
        mListener = listener;
    }

    /**
     * Marks "今日" as chosen, for a list opened on today's new clients.
     */
    public void setToday(boolean today) {
        // Before the items are built only the flag is stored; buildItems applies it.
        mToday = today;
        for (ClientFilterItem item : mItems) {
            if (item.getItemSubtype() == ClientFilterItem.ITEM_SUBTYPE_TIME) {
                item.setChecked(today && TIME_TITLES[0].equals(item.getTitle()));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void show() {
        // The team's statuses, tags and groups may arrive after this view is made.
        if (mItems.isEmpty()) {
            // Built only once; later show() calls reuse these items and their checked state.
            buildItems();
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void buildItems() {
        ClientDataHandler data = DataHandler.getInstance().getClientDataHandler();
        mItems.add(new ClientFilterItem("创建时间", true));
        for (int i = 0; i < TIME_TITLES.length; i++) {
            // Keys run "time0" to "time2", but the range is chosen by title, not key.
            ClientFilterItem item = new ClientFilterItem(ClientFilterItem.ITEM_SUBTYPE_TIME, "time" + i, TIME_TITLES[i]);
            item.setChecked(mToday && i == 0);
            mItems.add(item);
        }
        mItems.add(new ClientFilterItem("客户状态", true));
        for (ClientStatus status : data.getStatusList()) {
            mItems.add(new ClientFilterItem(ClientFilterItem.ITEM_SUBTYPE_STATUS, status.getStatusId(), status.getName()));
        }
        mItems.add(new ClientFilterItem("客户标签", true));
        for (ClientTag tag : data.getTags()) {
            mItems.add(new ClientFilterItem(ClientFilterItem.ITEM_SUBTYPE_TAG, tag.getTagId(), tag.getName()));
        }
        mItems.add(new ClientFilterItem("客户分组", true));
        for (ClientGroup group : data.getGroups()) {
            mItems.add(new ClientFilterItem(ClientFilterItem.ITEM_SUBTYPE_GROUP, group.getGroupId(), group.getName()));
        }
        mAdapter.notifyDataSetChanged();
    }

    private void tapItem(ClientFilterItem item) {
        // Read before the other time items are cleared, so tapping the checked range unchecks it.
        boolean checked = !item.isChecked();
        // Only one time range at a time.
        if (item.getItemSubtype() == ClientFilterItem.ITEM_SUBTYPE_TIME) {
            for (ClientFilterItem other : mItems) {
                // Headers are skipped; only time options are cleared.
                if (!other.isHeader() && other.getItemSubtype() == ClientFilterItem.ITEM_SUBTYPE_TIME) {
                    other.setChecked(false);
                }
            }
        }
        item.setChecked(checked);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Headers are never passed on. With nothing checked, the listener gets an empty list.
     */
    private void confirm() {
        List<ClientFilterItem> selected = new ArrayList<>();
        for (ClientFilterItem item : mItems) {
            if (!item.isHeader() && item.isChecked()) {
                selected.add(item);
            }
        }
        // Hidden before the listener runs, so the panel is closed while the list reloads.
        hide();
        if (mListener != null) {
            mListener.onSelectFilterItems(selected);
        }
    }

    private void reset() {
        // Clears every item, including a "今日" preset from setToday.
        for (ClientFilterItem item : mItems) {
            item.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
        hide();
        if (mListener != null) {
            mListener.onReset();
        }
    }

    private class FilterAdapter extends BaseSectionQuickAdapter<ClientFilterItem, BaseViewHolder> {

        FilterAdapter(List<ClientFilterItem> data) {
            // Headers use this layout; options use the one added for ITEM_TYPE_NORMAL.
            super(R.layout.view_client_filter_section_header, data);
            // ClientFilterItem reports ITEM_TYPE_NORMAL for its options.
            addItemType(ClientFilterItem.ITEM_TYPE_NORMAL, R.layout.item_client_filter);
        }

        @Override
        protected void convertHeader(@NonNull BaseViewHolder helper, @NonNull ClientFilterItem item) {
            helper.setText(R.id.tv_title, item.getTitle());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, final ClientFilterItem item) {
            TextView titleText = helper.getView(R.id.tv_title);
            titleText.setText(item.getTitle());
            titleText.setSelected(item.isChecked());
            // Set on every bind so the listener holds the item now in this row.
            helper.itemView.setOnClickListener(v -> tapItem(item));
        }
    }
}
